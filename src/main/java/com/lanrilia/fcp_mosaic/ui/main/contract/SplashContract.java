/*
 * Declares the startup contract: five Model requests for the advert, the pay switch, user token
 * info, common settings and customer service info. All five return Observables of BaseDataBean.
 * Each has a View callback and an abstract Presenter method taking a parameter map.
 */
package com.lanrilia.fcp_mosaic.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface SplashContract {

    interface Model extends BaseModel {
        //获取广告
        Observable<BaseDataBean> getSplashAdvertInfo(Map<String, Object> map);

        //获取会员支付开关状态
        Observable<BaseDataBean> getPayStatusInfo(Map<String, Object> map);

        //获取用户token信息
        Observable<BaseDataBean> getUserInformationInfo(Map<String, Object> map);

        //获取通用设置
        Observable<BaseDataBean> getSettingCommonInfo(Map<String, Object> map);

        //获取客服信息
        Observable<BaseDataBean> getSysCustomerService(Map<String, Object> map);


    }

    /**
     * Callback names do not all follow request names: getSplashAdvertInfo pairs with
     * returnSplashAdvertData and getSettingCommonInfo with returnCommonData.
     */
    interface View extends BaseView {
        void returnSplashAdvertData(BaseDataBean baseDataBean);

        void returnPayStatusInfo(BaseDataBean baseDataBean);

        void returnUserInformationInfo(BaseDataBean baseDataBean);

        void returnCommonData(BaseDataBean baseDataBean);

        //客服信息
        void returnGetSysCustomerService(BaseDataBean baseDataBean);

    }

    /**
     * Each Presenter method takes the same map type as its Model counterpart, so the map can be
     * handed straight through.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getSplashAdvertInfo(Map<String, Object> map);

        public abstract void getPayStatusInfo(Map<String, Object> map);

        public abstract void getUserInformationInfo(Map<String, Object> map);

        public abstract void getSettingCommonInfo(Map<String, Object> map);

        public abstract void getSysCustomerService(Map<String, Object> map);


    }


}

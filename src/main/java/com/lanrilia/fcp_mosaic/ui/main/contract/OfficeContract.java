/*
 * Declares the contract that OfficePresenter and OfficeModel serve for the home and find
 * fragments. It has seven Model requests, seven View callbacks and seven abstract Presenter
 * methods, paired by name. The five list requests return BaseBean, and the app info and mosaic
 * video requests return BaseDataBean. Each callback takes the type its request yields.
 */
package com.lanrilia.fcp_mosaic.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.fcp_mosaic.bean.BaseBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface OfficeContract {

    interface Model extends BaseModel {
        //功能界面列表
        Observable<BaseBean> getOfficeList(Map<String, Object> map);
        //功能界面中间列表
        Observable<BaseBean> getOfficeCenterList(Map<String, Object> map);
        //功能界面下方列表
        Observable<BaseBean> getOfficeBottomList(Map<String, Object> map);
        //头图文界面列表
        Observable<BaseBean> getPhotoTextList(Map<String, Object> map);
        //获取标准定格动画
        Observable<BaseBean> getImageList(Map<String, Object> map);
        //获取APP信息
        Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> map);
        //获取马赛克视频列表
        Observable<BaseDataBean> getMosaicVideoInfo(Map<String, Object> map);
    }

    /**
     * Both fragments in this document implement every callback here with an empty body, so results
     * delivered to them have no visible effect.
     */
    interface View extends BaseView {
        void returnOfficeList(BaseBean baseBean);

        void returnOfficeCenterList(BaseBean baseBean);

        void returnOfficeBottomList(BaseBean baseBean);

        void returnPhotoTextList(BaseBean baseBean);

        void returnImageList(BaseBean baseBean);

        /**
         * Unlike the same-named HomeContract.View callback, this one declares no checked
         * exception, so a class implementing both interfaces cannot throw
         * PackageManager.NameNotFoundException from it.
         */
        void returnAppUpdateInfo(BaseDataBean baseDataBean);

        void returnMosaicVideoInfo(BaseDataBean baseDataBean);
    }

    /**
     * Every abstract method takes the request's parameter map; the keys sent are decided by
     * subclasses and callers.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getOfficeList(Map<String, Object> map);

        public abstract void getOfficeCenterList(Map<String, Object> map);

        public abstract void getOfficeBottomList(Map<String, Object> map);

        public abstract void getPhotoTextList(Map<String, Object> map);

        public abstract void getImageList(Map<String, Object> map);

        public abstract void getAppUpdateInfo(Map<String, Object> map);

        public abstract void getMosaicVideoInfo(Map<String, Object> map);

    }


}

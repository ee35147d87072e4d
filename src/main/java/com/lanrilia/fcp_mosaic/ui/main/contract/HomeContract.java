/*
 * Declares the home contract for update info, group info and posting application settings. Each is
 * a Model request returning an Observable, paired with a View callback and an abstract Presenter
 * method that takes a parameter map.
 */
package com.lanrilia.fcp_mosaic.ui.main.contract;

import android.content.pm.PackageManager;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.fcp_mosaic.bean.BaseBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface HomeContract {

    /**
     * putApplicationInfo yields the plain BaseBean while the two lookups yield BaseDataBean, and
     * each callback takes the matching type.
     */
    interface Model extends BaseModel {
        //获取更新信息
        Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> map);

        //获取Q群信息
        Observable<BaseDataBean> getQuestionInfo(Map<String, Object> map);

        //请求设置信息
        Observable<BaseBean> putApplicationInfo(Map<String, Object> map);

    }

    /**
     * returnAppUpdateInfo declares the checked PackageManager.NameNotFoundException, so whatever
     * invokes it must catch or declare that exception.
     */
    interface View extends BaseView {
        //获取更新信息
        void returnAppUpdateInfo(BaseDataBean baseBean) throws PackageManager.NameNotFoundException;

        //获取Q群信息
        void returnQuestionInfo(BaseDataBean baseBean);

        //请求设置信息
        void returnApplicationInfo(BaseBean baseBean);


    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getAppUpdateInfo(Map<String, Object> map);

        public abstract void getQuestionInfo(Map<String, Object> map);

        public abstract void putApplicationInfo(Map<String, Object> map);

    }


}

/*
 * Declares the upload contract: two Model requests returning Observables of BaseDataBean, two
 * matching View callbacks and an abstract Presenter with the same two entry points. One variant
 * takes a ready-built multipart part, the other a parameter map.
 */
package com.lanrilia.fcp_mosaic.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;

import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

public interface FileContract {

    /**
     * getUpFile expects the caller to build the MultipartBody.Part, including its form field name
     * and body.
     */
    interface Model extends BaseModel {
        //获取上传信息
        Observable<BaseDataBean> getUpFile(MultipartBody.Part part);

        //获取上传信息
        Observable<BaseDataBean> getUpFileMap(Map<String, Object> map);

    }

    interface View extends BaseView {

        //图片上传返回
        void returnUpFile(BaseDataBean baseBean);

        //图片上传返回
        void returnUpFileMap(BaseDataBean baseBean);

    }

    /**
     * The Presenter takes the same parameter types as the Model, so each argument can be passed
     * through unchanged.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUpFile(MultipartBody.Part body);

        public abstract void getUpFileMap(Map<String, Object> map);

    }


}

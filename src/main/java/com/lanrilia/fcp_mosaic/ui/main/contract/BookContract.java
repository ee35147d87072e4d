/*
 * Declares the reading contract, which is a Model with six requests that each return an rx
 * Observable, a View with one callback per request, and an abstract Presenter with one method per
 * request. The three share a stem name: for example, Model.getChapterContent and
 * Presenter.getChapterContent pair with View.returngetChapterContent. Every request takes a
 * String-to-Object parameter map, so the keys sent are fixed by callers, not here.
 */
package com.lanrilia.fcp_mosaic.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataListBean;

import java.util.Map;

import rx.Observable;

public interface BookContract {

    /**
     * List-shaped results (the subscription tree and the chapter list) come back as
     * BaseDataListBean, and single records as BaseDataBean.
     */
    interface Model extends BaseModel {
        //获取订阅目录列表
        Observable<BaseDataListBean> getChapterTree(Map<String, Object> map);

        //获取上一章或者下一章内容
        Observable<BaseDataBean> getAdjacentChapterContent(Map<String, Object> map);

        //获取章节列表
        Observable<BaseDataListBean> getChapterList(Map<String, Object> map);

        //获取章节内容
        Observable<BaseDataBean> getChapterContent(Map<String, Object> map);

        //添加阅读记录
        Observable<BaseDataBean> addReadingRecord(Map<String, Object> map);

        //查询阅读记录
        Observable<BaseDataBean> getReadingRecord(Map<String, Object> map);

    }

    /**
     * Each callback takes the same bean type its Model request yields, so a list request must be
     * answered through a BaseDataListBean callback.
     */
    interface View extends BaseView {

        //返回订阅目录列表
        void returngetChapterTree(BaseDataListBean data);

        //返回上一章或者下一章内容
        void returngetAdjacentChapterContent(BaseDataBean data);

        //返回章节列表
        void returngetChapterList(BaseDataListBean data);

        //返回章节内容
        void returngetChapterContent(BaseDataBean data);

        //返回添加阅读记录
        void returnaddReadingRecord(BaseDataBean data);

        //返回查询阅读记录
        void returngetReadingRecord(BaseDataBean data);



    }

    /**
     * Parameters travel in an untyped map, so a missing or misspelled key is not caught at compile
     * time.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getChapterTree(Map<String, Object> map);

        public abstract void getAdjacentChapterContent(Map<String, Object> map);

        public abstract void getChapterList(Map<String, Object> map);

        public abstract void getChapterContent(Map<String, Object> map);

        public abstract void addReadingRecord(Map<String, Object> map);

        public abstract void getReadingRecord(Map<String, Object> map);

    }


}

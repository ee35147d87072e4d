/*
 * Declares the account and membership contract. It covers login, SMS code, registration, code
 * check, password reset, logout, deregistration, member info and rights, two payment requests and
 * the member plan list. Each of the twelve Model requests returns an Observable, the View has one
 * callback per request, and the abstract Presenter has one method per request taking a parameter
 * map.
 */
package com.lanrilia.fcp_mosaic.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.fcp_mosaic.bean.BaseBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;
import com.lanrilia.fcp_mosaic.bean.ListBaseBean;

import java.util.Map;

import rx.Observable;

public interface UserContract {

    /**
     * Result types vary: getMemberJurisdiction yields BaseBean, getAppMemberPlan yields
     * ListBaseBean, and the other ten yield BaseDataBean. Each View callback takes the same type
     * as its request.
     */
    interface Model extends BaseModel {
        //用户登陆
        Observable<BaseDataBean> userLogin(Map<String, Object> map);

        //发送短信验证码
        Observable<BaseDataBean> sendSMS(Map<String, Object> map);

        //注册
        Observable<BaseDataBean> userRegistered(Map<String, Object> map);

        //手机验证码检测
        Observable<BaseDataBean> userLoginCheck(Map<String, Object> map);

        //忘记密码
        Observable<BaseDataBean> forgetPassword(Map<String, Object> map);

        //用户登出状态
        Observable<BaseDataBean> userLogout(Map<String, Object> map);

        //用户注销状态
        Observable<BaseDataBean> userDestory(Map<String, Object> map);


        //获取会员信息
        Observable<BaseDataBean> getMemberInfo(Map<String, Object> map);

        //获取会员权限信息
        Observable<BaseBean> getMemberJurisdiction(Map<String, Object> map);

        //阿里支付
        Observable<BaseDataBean> aliPay(Map<String, Object> map);

        //微信支付
        Observable<BaseDataBean> wxPay(Map<String, Object> map);

        //获取会员列表
        Observable<ListBaseBean> getAppMemberPlan(Map<String, Object> map);

    }

    /**
     * Callback names prefix the capitalised request name with return; getMemberInfo,
     * getMemberJurisdiction and getAppMemberPlan keep their get, as in returnGetMemberInfo.
     */
    interface View extends BaseView {

        void returnUserLogin(BaseDataBean baseBean);

        void returnSendSMS(BaseDataBean baseBean);

        void returnUserRegistered(BaseDataBean baseBean);

        void returnUserLoginCheck(BaseDataBean baseBean);

        void returnForgetPassword(BaseDataBean baseBean);

        void returnUserLogout(BaseDataBean baseBean);

        void returnUserDestory(BaseDataBean baseBean);

        void returnGetMemberInfo(BaseDataBean baseBean);

        void returnGetMemberJurisdiction(BaseBean baseBean);

        void returnAliPay(BaseDataBean baseBean);

        void returnWxPay(BaseDataBean baseBean);

        void returnGetAppMemberPlan(ListBaseBean baseBean);

    }

    /**
     * Login and payment parameters are not fixed here; everything travels in the untyped map built
     * by the caller.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void userLogin(Map<String, Object> map);

        public abstract void sendSMS(Map<String, Object> map);

        public abstract void userRegistered(Map<String, Object> map);

        public abstract void userLoginCheck(Map<String, Object> map);

        public abstract void forgetPassword(Map<String, Object> map);

        public abstract void userLogout(Map<String, Object> map);

        public abstract void userDestory(Map<String, Object> map);

        public abstract void getMemberInfo(Map<String, Object> map);

        public abstract void getMemberJurisdiction(Map<String, Object> map);

        public abstract void aliPay(Map<String, Object> map);

        public abstract void wxPay(Map<String, Object> map);

        public abstract void getAppMemberPlan(Map<String, Object> map);

    }


}

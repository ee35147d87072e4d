/*
 * Settings screen showing the app version, a personalization switch saved to preferences, and
 * logout and account-deletion rows meant only for a logged-in user. Row visibility is set in
 * onStart from the stored "SettingFlag" boolean, and again when the login check sent from initView
 * replies. Logout and deletion each confirm through a MessageDialog before calling the presenter,
 * and each sends the stored "app_sso_token". A successful deletion triggers a logout request. A
 * successful logout clears "SettingFlag" and closes the screen.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.bean.BaseBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;
import com.lanrilia.fcp_mosaic.bean.ListBaseBean;
import com.lanrilia.fcp_mosaic.global.AppConstant;
import com.lanrilia.fcp_mosaic.global.MyApplication;
import com.lanrilia.fcp_mosaic.ui.main.contract.UserContract;
import com.lanrilia.fcp_mosaic.ui.main.model.UserModel;
import com.lanrilia.fcp_mosaic.ui.main.presenter.UserPresenter;
import com.lanrilia.fcp_mosaic.utils.MyUtils;
import com.lanrilia.fcp_mosaic.utils.StatusBarUtil;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.HashMap;

public class SettingActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {



    /**
     * Its checked state mirrors the "personal_switch" preference in both directions: it is loaded
     * in onStart and on a failed login check, and saved on each toggle.
     */
    @BindView(R.id.personal_switch)
    SwitchCompat personal_switch;
    @BindView(R.id.personal)
    LinearLayout personal;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.logout)
    LinearLayout logout;
    @BindView(R.id.user_destory)
    LinearLayout destory;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        // Links presenter replies to this activity's return methods.
        mPresenter.setVM(this, mModel);

    }


    @OnClick(R.id.logout)
    public void setLogout() {

        // Only the confirm button sends the logout request; cancel does nothing here.
        MessageDialog.show(this, "退出登录", "是否要退出登录？", "确认", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        HashMap<String,Object> logout = new HashMap<>();
                        logout.put("app_sso_token",SPUtils.getSharedStringData(MyApplication.getAppContext(),"app_sso_token"));
                        mPresenter.userLogout(logout);
                        return false;
                    }
                });
    }

    @Override
    public void returnUserLogin(BaseDataBean data) {

    }

    @Override
    public void returnUserLoginCheck(BaseDataBean data) {
        // On a failed check, the logout, delete and personal rows are hidden and the switch is
        // reloaded from preferences. On success, only logout and delete are shown, and the
        // personal row keeps whatever onStart set.
        if (!data.getCode().equals("200")){
            logout.setVisibility(View.GONE);
            destory.setVisibility(View.GONE);
            personal.setVisibility(View.GONE);
            personal_switch.setChecked(SPUtils.getSharedBooleanData(MyApplication.getAppContext(),"personal_switch"));
        }else {
            logout.setVisibility(View.VISIBLE);
            destory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void returnUserLogout(BaseDataBean data) {
        if (data.getCode().equals("200")){
            ToastUitl.showShort("您已退出登录");
            // Clearing "SettingFlag" makes the next onStart hide the account rows. The screen then
            // finishes.
            SPUtils.setSharedBooleanData(MyApplication.getAppContext(),"SettingFlag",false);
            finish();
        }else {
            ToastUitl.showShort(data.getMsg());
        }
    }

    @Override
    public void returnUserRegistered(BaseDataBean data) {

    }

    @OnClick(R.id.user_destory)
    public void setDestory() {

        // The confirm dialog warns that deletion removes all user data, which is stronger than a
        // logout.
        MessageDialog.show(this, "注意", "注销账号并非退出登录，将会删除全部用户数据，确认注销吗？", "确认", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        HashMap<String,Object> destory = new HashMap<>();
                        destory.put("app_sso_token",SPUtils.getSharedStringData(MyApplication.getAppContext(),"app_sso_token"));
                        // The deletion request carries the token, the stored phone number and the
                        // app code.
                        destory.put("phonenumber",SPUtils.getSharedStringData(MyApplication.getAppContext(),"phonenumber"));
                        destory.put("appCode",AppConstant.APP_CODE);
                        mPresenter.userDestory(destory);

                        return false;
                    }
                });
    }

    @Override
    public void returnUserDestory(BaseDataBean data) {
    // A successful deletion sends a logout with the same stored token, so returnUserLogout does
    // the flag reset and finish. The screen stays open until that reply arrives.
    if (data.getCode().equals("200")){
        ToastUitl.showShort("账户已注销！");
        HashMap<String,Object> logout = new HashMap<>();
        logout.put("app_sso_token",SPUtils.getSharedStringData(this,"app_sso_token"));
        mPresenter.userLogout(logout);
    }else {
        ToastUitl.showShort(data.getMsg());
    }
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean data) {

    }

    @Override
    public void returnGetAppMemberPlan(ListBaseBean data) {

    }

    @Override
    public void returnForgetPassword(BaseDataBean data) {

    }

    @Override
    public void returnSendSMS(BaseDataBean data) {

    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean data) {

    }

    @Override
    public void returnWxPay(BaseDataBean data) {

    }

    @Override
    public void returnAliPay(BaseDataBean data) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen. returnUserLoginCheck also sets these rows, so
        // whichever runs later decides what is visible.
        if (SPUtils.getSharedBooleanData(MyApplication.getAppContext(),"SettingFlag")){
            personal.setVisibility(View.VISIBLE);
            personal_switch.setChecked(SPUtils.getSharedBooleanData(MyApplication.getAppContext(),"personal_switch"));
            destory.setVisibility(View.VISIBLE);
            logout.setVisibility(View.VISIBLE);
        }else {
            personal.setVisibility(View.GONE);
            destory.setVisibility(View.GONE);
            logout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        HashMap<String,Object> isUserLogined = new HashMap<>();
        isUserLogined.put("app_sso_token",SPUtils.getSharedStringData(this,"app_sso_token"));
        // The reply goes to returnUserLoginCheck, which can override the visibility chosen in
        // onStart.
        mPresenter.userLoginCheck(isUserLogined);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        version.setText(MyUtils.getPackageCodeName(this));
        // Writes on every change, including changes made by the setChecked calls elsewhere, which
        // simply write back the value they just loaded.
        personal_switch.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.setSharedBooleanData(this,"personal_switch",isChecked));
    }

    public void settingback(View view) {
        onBackPressed();
    }
}

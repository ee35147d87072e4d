/*
 * Shows a paid member's account number, expiry date and six privilege lines. initView sends two
 * independent presenter requests: member info keyed by the stored "app_sso_token", and member
 * privileges keyed by the app code. Each reply arrives through its own callback,
 * returnGetMemberInfo or returnGetMemberJurisdiction, which fills the views. Of the other
 * UserContract.View callbacks, only showErrorTip does anything (a toast); the rest are empty
 * because this screen makes no other requests.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.bean.BaseBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;
import com.lanrilia.fcp_mosaic.bean.JsonAllBean;
import com.lanrilia.fcp_mosaic.bean.ListBaseBean;
import com.lanrilia.fcp_mosaic.global.AppConstant;
import com.lanrilia.fcp_mosaic.ui.main.contract.UserContract;
import com.lanrilia.fcp_mosaic.ui.main.model.UserModel;
import com.lanrilia.fcp_mosaic.ui.main.presenter.UserPresenter;
import com.lanrilia.fcp_mosaic.utils.StatusBarUtil;

import java.util.HashMap;

public class PayedMemberCenterActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {


    /**
     * Bound to textView15 and filled with the member's phone number, not a display name.
     */
    @BindView(R.id.textView15)
    TextView name;
    @BindView(R.id.expire)
    TextView expire;
    @BindView(R.id.content1)
    TextView content1;
    @BindView(R.id.content2)
    TextView content2;
    @BindView(R.id.content3)
    TextView content3;
    @BindView(R.id.content4)
    TextView content4;
    @BindView(R.id.content5)
    TextView content5;
    @BindView(R.id.content6)
    TextView content6;



    @Override
    public int getLayoutId() {
        return R.layout.activity_payed_member_center;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so replies to the requests in initView come
        // back to the return methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        // The two requests do not depend on each other, and their replies may arrive in any order.
        HashMap<String,Object> getMemberInfo = new HashMap<>();
        // The token is read from shared preferences, and whatever is stored under "app_sso_token"
        // is sent unchanged.
        getMemberInfo.put("app_sso_token",SPUtils.getSharedStringData(this,"app_sso_token"));
        mPresenter.getMemberInfo(getMemberInfo);
        HashMap<String,Object> getMemberJurisdiction = new HashMap<>();
        getMemberJurisdiction.put("appCode", AppConstant.APP_CODE);
        mPresenter.getMemberJurisdiction(getMemberJurisdiction);
    }

    public void payed_back(View view) {
        onBackPressed();
    }

    /**
     * Opens the plan-purchase screen and finishes this one, so pressing back from there does not
     * return here.
     */
    public void renew(View view) {
        Intent intent = new Intent(this,MemberCenterActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void returnUserLogin(BaseDataBean data) {

    }

    @Override
    public void returnUserLoginCheck(BaseDataBean data) {

    }

    @Override
    public void returnUserLogout(BaseDataBean data) {

    }

    @Override
    public void returnUserRegistered(BaseDataBean data) {

    }

    @Override
    public void returnUserDestory(BaseDataBean data) {

    }

    @Override
    public void returnGetAppMemberPlan(ListBaseBean data) {

    }

    @Override
    public void returnGetMemberInfo(BaseDataBean data) {
        // Only a "200" code fills the views; any other code shows the server message as a short
        // toast and leaves the previous text in place.
        if (data.getCode().equals("200")){
            expire.setText("会员有效期至："+data.getData().getVipExpirationTime());
            name.setText(data.getData().getPhonenumber());
        }else {
            ToastUtils.showShort(data.getMsg());
        }
    }

    @Override
    public void returnForgetPassword(BaseDataBean data) {

    }

    @Override
    public void returnSendSMS(BaseDataBean data) {

    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean data) {
        // Reads list entries 0 to 5 in order, casts each to JsonAllBean and prefixes it with a
        // check mark. There is no code check here, and a list shorter than six entries throws
        // IndexOutOfBoundsException.
        content1.setText("√   "+((JsonAllBean) data.getData().get(0)).getContent());
        content2.setText("√   "+((JsonAllBean) data.getData().get(1)).getContent());
        content3.setText("√   "+((JsonAllBean) data.getData().get(2)).getContent());
        content4.setText("√   "+((JsonAllBean) data.getData().get(3)).getContent());
        content5.setText("√   "+((JsonAllBean) data.getData().get(4)).getContent());
        content6.setText("√   "+((JsonAllBean) data.getData().get(5)).getContent());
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
        // Presenter errors on this screen appear only as a short toast, with no retry.
        ToastUtils.showShort(msg);
    }
}

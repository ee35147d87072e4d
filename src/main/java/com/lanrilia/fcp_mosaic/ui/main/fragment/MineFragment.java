/*
 * Drives the fragment_mine screen: it shows the cache size, clears the cache, and opens two web
 * pages and the contact, help, settings and login screens. Member access runs as a chain of calls.
 * checkMember either sends a user with an empty stored token to login or asks the presenter to
 * verify the token. returnUserLoginCheck then requests member info on success, and
 * returnGetMemberInfo picks the screen from the member flag. The presenter and model are joined in
 * initPresenter, the token is read from shared preferences under "app_sso_token", and the other
 * view callbacks are left empty.
 */
package com.lanrilia.fcp_mosaic.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.bean.BaseBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;
import com.lanrilia.fcp_mosaic.bean.ListBaseBean;
import com.lanrilia.fcp_mosaic.global.MyApplication;
import com.lanrilia.fcp_mosaic.ui.main.activity.ContactActivity;
import com.lanrilia.fcp_mosaic.ui.main.activity.HelpActivity;
import com.lanrilia.fcp_mosaic.ui.main.activity.LoginActivity;
import com.lanrilia.fcp_mosaic.ui.main.activity.MemberCenterActivity;
import com.lanrilia.fcp_mosaic.ui.main.activity.PayedMemberCenterActivity;
import com.lanrilia.fcp_mosaic.ui.main.activity.PrivateFileWebActivity;
import com.lanrilia.fcp_mosaic.ui.main.activity.SettingActivity;
import com.lanrilia.fcp_mosaic.ui.main.activity.UserFileWebActivity;
import com.lanrilia.fcp_mosaic.ui.main.contract.UserContract;
import com.lanrilia.fcp_mosaic.ui.main.model.UserModel;
import com.lanrilia.fcp_mosaic.ui.main.presenter.UserPresenter;
import com.lanrilia.fcp_mosaic.utils.DataCleanManager;

import java.util.HashMap;

public class MineFragment extends BaseFragment<UserPresenter, UserModel> implements UserContract.View {
    public static final String TAG = MineFragment.class.getSimpleName();

    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.user)
    LinearLayout llweb;
    @BindView(R.id.pri)
    LinearLayout llpri;
    @BindView(R.id.user_member_center)
    LinearLayout user_member_center;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter, so the mPresenter calls in checkMember
        // and returnUserLoginCheck have a view to report back to.
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        // Reading the cache size may throw; the error is only printed, and tvCache keeps the text
        // it has in the layout.
        try {
            tvCache.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        llweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserFileWebActivity.class));
            }
        });
        
        llpri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PrivateFileWebActivity.class));
            }
        });

        // The member-center row is shown only when the stored "paySwitch" flag is true; otherwise
        // GONE removes it from the layout.
        if (SPUtils.getSharedBooleanData(getActivity(),"paySwitch")){
            user_member_center.setVisibility(View.VISIBLE);
        }else {
            user_member_center.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cache)
    public void clear_cache() {
        // The label is set to "0Kb" directly before clearing rather than measured afterwards.
        tvCache.setText("0Kb");
        DataCleanManager.clearAllCache(getActivity());
        Toast.makeText(getActivity(), "本地缓存已清除", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.contact)
    public void contact() {
        startActivity(new Intent(getContext(), ContactActivity.class));
    }

    @OnClick(R.id.help)
    public void help() {
        startActivity(new Intent(getContext(), HelpActivity.class));
    }

    @OnClick(R.id.setting)
    public void setting() {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    @OnClick({R.id.tv_mine, R.id.iv_mine})
    public void mine() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // Passes "next" as "main", while the member-center paths pass "member", so the login
        // screen can tell the callers apart.
        intent.putExtra("next", "main");
        startActivity(intent);
    }

    @OnClick(R.id.user_member_center)
    public void checkMember() {
        // An empty stored token sends the user to login with enterMember set to true. Otherwise
        // the token is sent through the presenter, and its answer arrives in returnUserLoginCheck.
        if (SPUtils.getSharedStringData(getActivity(),"app_sso_token").isEmpty()){
            startActivity(new Intent(getContext(), LoginActivity.class).putExtra("next", "member").putExtra("enterMember",true));
        }else{
            HashMap<String,Object> isUserLogined=new HashMap<>();
            isUserLogined.put("app_sso_token", SPUtils.getSharedStringData(getActivity(),"app_sso_token"));
            mPresenter.userLoginCheck(isUserLogined);
        }
    }

    /**
     * The loading and error callbacks are left empty, so this fragment shows no progress or error
     * state.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnUserLoginCheck(BaseDataBean mBean) {
        // Code "200" counts as a passed check, and the same stored token is then sent to fetch
        // member info. Any other code sends the user to login, this time without enterMember.
        if (mBean.getCode().equals("200")){
            HashMap<String,Object> getmemberinfo=new HashMap<>();
            getmemberinfo.put("app_sso_token", SPUtils.getSharedStringData(MyApplication.getAppContext(),"app_sso_token"));
            mPresenter.getMemberInfo(getmemberinfo);
        }else{
            startActivity(new Intent(getContext(), LoginActivity.class).putExtra("next", "member"));
        }
    }

    @Override
    public void returnUserRegistered(BaseDataBean mBean) {

    }

    @Override
    public void returnUserLogin(BaseDataBean mBean) {

    }

    @Override
    public void returnUserLogout(BaseDataBean mBean) {

    }

    @Override
    public void returnUserDestory(BaseDataBean mBean) {

    }

    @Override
    public void returnGetMemberInfo(BaseDataBean mBean) {
        // Only code "200" leads anywhere: flag 1 opens PayedMemberCenterActivity and flag 0 opens
        // MemberCenterActivity. Any other flag or code opens nothing.
        if (mBean.getCode().equals("200")){
            if (mBean.getData().getMemberFlag()==1) {
                startActivity(new Intent(getContext(), PayedMemberCenterActivity.class));
            }else if(mBean.getData().getMemberFlag()==0) {
                startActivity(new Intent(getContext(), MemberCenterActivity.class));
            }
        }
    }

    @Override
    public void returnGetAppMemberPlan(ListBaseBean mBean) {

    }

    @Override
    public void returnForgetPassword(BaseDataBean mBean) {

    }

    @Override
    public void returnSendSMS(BaseDataBean mBean) {

    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean mBean) {

    }

    @Override
    public void returnWxPay(BaseDataBean mBean) {

    }

    @Override
    public void returnAliPay(BaseDataBean mBean) {

    }

}

/*
 * Hosts the home tab, with buttons for de-mosaic, audio extraction and speed change. Each button
 * first passes checkMember, then requests storage read and write permission through AndPermission.
 * The matching activity opens when permission is granted; otherwise a short notice is toasted.
 * checkMember reads three saved boolean flags and may redirect to LoginActivity. The fragment
 * implements OfficeContract.View with empty callbacks, except showErrorTip, which toasts the
 * message.
 */
package com.lanrilia.fcp_mosaic.ui.main.fragment;

import android.content.Intent;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.bean.BaseBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;
import com.lanrilia.fcp_mosaic.ui.main.activity.AudioExtractActivity;
import com.lanrilia.fcp_mosaic.ui.main.activity.ChangeSpeedActivity;
import com.lanrilia.fcp_mosaic.ui.main.activity.DeMosaicActivity;
import com.lanrilia.fcp_mosaic.ui.main.activity.LoginActivity;
import com.lanrilia.fcp_mosaic.ui.main.contract.OfficeContract;
import com.lanrilia.fcp_mosaic.ui.main.model.OfficeModel;
import com.lanrilia.fcp_mosaic.ui.main.presenter.OfficePresenter;
import com.yanzhenjie.permission.AndPermission;

public class HomeFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public static final String TAG = HomeFragment.class.getSimpleName();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {

    }

    /**
     * The click target is a literal resource id, not an R.id field, so it must match the id of the
     * intended view in the fragment_home layout or the handler never fires.
     */
    @OnClick({2131231301})
    public void deMosaic() {
        if (checkMember()) {
            AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(data -> {
                        startActivity(new Intent(getContext(), DeMosaicActivity.class));
                    })
                    .onDenied(permissions -> ToastUtils.showShort("该功能需要您的读写权限"))
                    .start();
        }
    }

    /**
     * Unlike FindFragment.extractAudio, this version requires membership and sends no compress
     * extra.
     */
    @OnClick({2131230816})
    public void extractAudio() {
        if (checkMember()) {
            AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(data -> {
                        startActivity(new Intent(getContext(), AudioExtractActivity.class));
                    })
                    .onDenied(permissions -> ToastUtils.showShort("该功能需要您的读写权限"))
                    .start();
        }
    }

    /**
     * Follows the same membership-then-permission path as FindFragment.changeSpeed, bound through
     * a literal resource id.
     */
    @OnClick({2131230888})
    public void changeSpeed() {
        if (checkMember()) {
            AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(data -> {
                        startActivity(new Intent(getContext(), ChangeSpeedActivity.class));
                    })
                    .onDenied(permissions -> ToastUtils.showShort("该功能需要您的读写权限"))
                    .start();
        }
    }

    /**
     * Binds this fragment as the View, together with the BaseFragment-held model, into the
     * presenter.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Uses the same decision tree as FindFragment.checkMember, except when SettingFlag is false:
     * there it opens LoginActivity with next=main rather than next=member. For example,
     * SettingFlag true, paySwitch true and member false opens login with next=member and returns
     * false.
     */
    private boolean checkMember() {
        if (SPUtils.getSharedBooleanData(getActivity(), "SettingFlag")) {
            if (SPUtils.getSharedBooleanData(getActivity(), "paySwitch")) {
                if (SPUtils.getSharedBooleanData(getActivity(), "member")) {
                    return true;
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class).putExtra("next", "member"));
                }
            } else {
                return true;
            }
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class).putExtra("next", "main"));
        }
        // Every false return follows a LoginActivity launch, so callers simply stop.
        return false;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * The only contract callback here with behaviour: presenter errors surface as a short toast.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void returnOfficeList(BaseBean baseBean) {

    }

    @Override
    public void returnOfficeCenterList(BaseBean baseBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseBean baseBean) {

    }

    @Override
    public void returnImageList(BaseBean baseBean) {

    }

    @Override
    public void returnPhotoTextList(BaseBean baseBean) {

    }

    @Override
    public void returnAppUpdateInfo(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnMosaicVideoInfo(BaseDataBean baseDataBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}

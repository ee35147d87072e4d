/*
 * Hosts the find tab, whose buttons open image selection, compression, audio extraction and speed
 * change screens. Each click first requests storage read and write permission at runtime through
 * AndPermission. The target activity opens only when permission is granted; otherwise a short
 * notice is toasted. Compression and speed change also pass through checkMember, which reads three
 * saved boolean flags and opens LoginActivity instead when membership is required but absent. The
 * fragment implements OfficeContract.View and binds presenter and model in initPresenter, but
 * every contract callback body is empty.
 */
package com.lanrilia.fcp_mosaic.ui.main.fragment;

import android.content.Intent;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.bean.BaseBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;
import com.lanrilia.fcp_mosaic.ui.main.activity.AudioExtractActivity;
import com.lanrilia.fcp_mosaic.ui.main.activity.ChangeSpeedActivity;
import com.lanrilia.fcp_mosaic.ui.main.activity.FakeSelectActivity;
import com.lanrilia.fcp_mosaic.ui.main.activity.LoginActivity;
import com.lanrilia.fcp_mosaic.ui.main.contract.OfficeContract;
import com.lanrilia.fcp_mosaic.ui.main.model.OfficeModel;
import com.lanrilia.fcp_mosaic.ui.main.presenter.OfficePresenter;
import com.yanzhenjie.permission.AndPermission;

public class FindFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {
    public static final String TAG = FindFragment.class.getSimpleName();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find;
    }

    @Override
    public void initView() {

    }

    /**
     * Two buttons share this handler. Both open FakeSelectActivity with no extra and no membership
     * check.
     */
    @OnClick({R.id.image_cut, R.id.rotation})
    public void fake() {
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(data -> {
                    startActivity(new Intent(getContext(), FakeSelectActivity.class));
                })
                .onDenied(permissions -> ToastUtils.showShort("该功能需要您的读写权限"))
                .start();
    }

    @OnClick({R.id.compress})
    public void imageCompress() {
        if (checkMember()) {
            AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(data -> {
                        // The compress extra carries an empty string, so only the key's presence
                        // distinguishes this launch from the one in fake().
                        startActivity(new Intent(getContext(), FakeSelectActivity.class).putExtra("compress", ""));
                    })
                    .onDenied(permissions -> ToastUtils.showShort("该功能需要您的读写权限"))
                    .start();
        }
    }

    /**
     * Unlike imageCompress and changeSpeed, this action has no membership check, yet it still adds
     * the compress extra for AudioExtractActivity.
     */
    @OnClick({R.id.audio_extract})
    public void extractAudio() {
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(data -> {
                    startActivity(new Intent(getContext(), AudioExtractActivity.class).putExtra("compress", ""));
                })
                .onDenied(permissions -> ToastUtils.showShort("该功能需要您的读写权限"))
                .start();
    }

    @OnClick({R.id.change_speed})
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
     * Gates the paid features. If SettingFlag is false, it opens LoginActivity with next=member
     * and returns false. If SettingFlag is true and paySwitch is false, it returns true with no
     * member check. If both are true, it returns true when member is true, and otherwise opens the
     * login screen and returns false.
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
            startActivity(new Intent(getContext(), LoginActivity.class).putExtra("next", "member"));
        }
        // This is reached only after a LoginActivity launch, so every false return means the user
        // was already redirected and the caller just skips the permission request.
        return false;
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

    /**
     * setVM hands this fragment as the View and the BaseFragment-held model to the presenter; both
     * mPresenter and mModel are fields from BaseFragment.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}

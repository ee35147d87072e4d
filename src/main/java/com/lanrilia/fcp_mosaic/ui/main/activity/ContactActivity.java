/*
 * Shows a contact screen whose QR image is fetched from the server and can be saved to storage.
 * initView gives the copy button a rounded red background and asks the presenter for
 * customer-service data. The presenter answers through returnGetSysCustomerService, which loads
 * the returned QR URL into the wx image only when the code is "200". The other SplashContract.View
 * callbacks have empty bodies, so loading, errors and the other results are ignored on this
 * screen.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;
import com.lanrilia.fcp_mosaic.global.AppConstant;
import com.lanrilia.fcp_mosaic.ui.main.contract.SplashContract;
import com.lanrilia.fcp_mosaic.ui.main.model.SplashModel;
import com.lanrilia.fcp_mosaic.ui.main.presenter.SplashPresenter;
import com.lanrilia.fcp_mosaic.utils.MyUtils;
import com.lanrilia.fcp_mosaic.utils.StatusBarUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 联系我们
 */
public class ContactActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    /**
     * Displays the QR image; saveQRcode writes out whatever drawable it currently shows.
     */
    @BindView(R.id.wx)
    ImageView wx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model, so its results come back through the return
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //状态视图适配
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);//shape
        // The radius is in pixels, so on denser screens the corners look smaller.
        gd.setCornerRadius(10);//radius
        gd.setColor(Color.parseColor("#EA3A3B"));//color
        Button copy = findViewById(R.id.copy);
        copy.setBackground(gd);
        // The request is sent with an empty parameter map.
        mPresenter.getSysCustomerService(new HashMap<>());
    }

    public void contact_back(View view) {
        onBackPressed();
    }

    public void saveQRcode(View view) {
        // Without write permission, only the system request dialog appears and nothing is saved;
        // the save happens on a later tap, once permission is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //没有获取到权限，去申请权限，会弹出对话框
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // Writes the image currently in wx as a JPEG to a fixed path built from APP_CODE plus
            // "wx.jpg", e.g. /storage/emulated/0/fcp_mosaicwx.jpg.
            File filePath = MyUtils.drawableToFile(wx.getDrawable(), "/storage/emulated/0/" + AppConstant.APP_CODE + "wx.jpg", Bitmap.CompressFormat.JPEG);
            // A null result from drawableToFile counts as a failed write and is reported to the
            // user.
            if (filePath == null) {
                ToastUtils.showShort("图片保存失败");
            } else {
                MyUtils.savePicture(this, filePath);
            }
        }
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
    public void returnCommonData(BaseDataBean commone) {

    }

    @Override
    public void returnSplashAdvertData(BaseDataBean homePageBean1) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataBean info) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataBean info) {

    }

    @Override
    public void returnGetSysCustomerService(BaseDataBean info) {
        // Any code other than "200" leaves wx unchanged. getCode() is dereferenced, so it must not
        // be null.
        if (info.getCode().equals("200")) {
            Glide.with(this).load(info.getData().getWxQr()).into(wx);
        }
    }
}

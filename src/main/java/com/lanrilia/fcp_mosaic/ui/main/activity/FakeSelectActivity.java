/*
 * Opens the PictureSelector gallery as soon as the view initialises, in one of two modes chosen by
 * the "compress" intent extra. Without the extra, the user picks a single image with the camera
 * and free cropping allowed (request 188). With the extra, several images can be picked and
 * compressed (request 66). onActivityResult either scans the cropped image and shares it through
 * the system share sheet, which comes back as request 666, or scans the compressed file and shows
 * its path.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.utils.GlideEngine;
import com.lanrilia.fcp_mosaic.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.zhy.base.fileprovider.FileProvider7;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.util.List;

public class FakeSelectActivity extends BaseActivity {

    /**
     * Path of the cropped image from the last request-188 result.
     */
    String fileAddr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fake_select;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, false, R.color.audio_extract_bar);
        // Only whether the extra is present matters; its value is never read.
        if (!getIntent().hasExtra("compress")) {

            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .imageSpanCount(3)
                    .isNotPreviewDownload(false)
                    .isSingleDirectReturn(true)
                    .selectionMode(1)
                    .previewImage(true)
                    .isCamera(true)
                    .imageFormat(PictureMimeType.ofJPEG())
                    .isZoomAnim(true)
                    .enableCrop(true)
                    .compress(false)
                    .hideBottomControls(false)
                    .isGif(true)
                    .freeStyleCropEnabled(true)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .previewEggs(true)
                    .cutOutQuality(100)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .isDragFrame(true)
                    .forResult(188);
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .imageSpanCount(3)
                    .isNotPreviewDownload(false)
                    .queryMaxFileSize(10)
                    .selectionMode(2)
                    .previewImage(true)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .hideBottomControls(false)
                    .previewEggs(true)
                    .minimumCompressSize(10)
                    .synOrAsy(true)
                    .forResult(66);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK skip every branch and fall through to finish.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, in both the single-pick and multi-pick
                // flows; Android 10 and later take the path copied for that version, while older
                // versions take the crop path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fileAddr = selectList.get(0).getAndroidQToPath();
                } else {
                    fileAddr = selectList.get(0).getCutPath();
                }
                ToastUtils.showShort("文件已保存在:" + fileAddr);
                // A FileProvider URI is used for sharing with other apps, and a plain file URI for
                // the media-scanner broadcast.
                Uri image = FileProvider7.getUriForFile(this, new File(fileAddr));
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileAddr))));
                Share2.Builder builder = new Share2.Builder(FakeSelectActivity.this)
                        .setShareFileUri(image)
                        .setContentType("image/*")//image/*,video/*,audio*,file/*
                        .setOnActivityResult(666);//如果需要在onActivityResult中处理分享后的回调,请调用该方法并传入你设置的RequestCode
                Share2 shareDialog = builder.build();
                // The return that follows skips finish, so the screen stays open until the share
                // result arrives as request 666.
                shareDialog.shareBySystem();
                // The share's own result (666) ends this screen.
                return;
            } else if (requestCode == 666) {
                ToastUtils.showShort("分享成功!");
                // On a successful share the screen closes, and the selector's cached cropped and
                // compressed images are deleted.
                onBackPressed();
                //清空图片缓存，包括裁剪、压缩后的图片 注意:必须要在上传完成后调用 必须要获取权限
                PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
            } else if (requestCode == 66) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String compressAddr;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    compressAddr = selectList.get(0).getAndroidQToPath();
                } else {
                    compressAddr = selectList.get(0).getCompressPath();
                }
                // The folder is the path up to the last slash; for example "/x/y/z.jpg" gives
                // "/x/y", which is created if it is not already a directory.
                File dir = new File(compressAddr.substring(0, compressAddr.lastIndexOf("/")));
                if (!dir.isDirectory()) {
                    dir.mkdir();
                }
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(Uri.fromFile(new File(compressAddr)));
                FakeSelectActivity.this.sendBroadcast(mediaScanIntent);
                ToastUtils.showShort("压缩完成，文件保存在" + compressAddr);
                onBackPressed();
            }
        }
        // Runs for every result code, including a cancelled picker, so the activity never stays
        // open after the selector or the share returns.
        finish();

    }


    /**
     * Back handler for the screen's back view.
     */
    public void audio_extract_back(View view) {
        onBackPressed();
    }
}

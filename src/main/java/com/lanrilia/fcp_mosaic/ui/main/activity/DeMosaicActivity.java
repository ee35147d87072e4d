/*
 * Turns a pasted or clipboard share text into a playable, saveable video. The extract button pulls
 * a link out of the edit box with UrlUtil and sends it to the presenter, gated first by a login
 * token and then by the pay switch and member flags in shared preferences. The answer arrives in
 * returnMosaicVideoInfo, which plays the URL and arms the save button. Saving downloads the file
 * on a worker thread that reports progress, completion and failure to mUpdateProgressHandler as
 * message codes 1, 2 and 3, so every view change runs on the main thread. Gaining window focus
 * reads the clipboard into shareTextCopy, and onStart then offers to paste it.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.bean.BaseBean;
import com.lanrilia.fcp_mosaic.bean.BaseDataBean;
import com.lanrilia.fcp_mosaic.global.AppConstant;
import com.lanrilia.fcp_mosaic.parse.Parser;
import com.lanrilia.fcp_mosaic.ui.main.contract.OfficeContract;
import com.lanrilia.fcp_mosaic.ui.main.model.OfficeModel;
import com.lanrilia.fcp_mosaic.ui.main.presenter.OfficePresenter;
import com.lanrilia.fcp_mosaic.utils.ClipboardUtil;
import com.lanrilia.fcp_mosaic.utils.DialogUtil;
import com.lanrilia.fcp_mosaic.utils.StatusBarUtil;
import com.lanrilia.fcp_mosaic.utils.UrlUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Acts as the View of OfficeContract; of the presenter callbacks, only returnMosaicVideoInfo,
 * stopLoading and showErrorTip do any work here.
 */
public class DeMosaicActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {


    private StandardGSYVideoPlayer player;
    private ProgressBar proBar;
    private TextView save_video;
    private TextView save_hint;
    /**
     * Latest non-empty clipboard text, written by onWindowFocusChanged and read by onStart to
     * decide whether to show the paste dialog.
     */
    private String shareTextCopy;
    /**
     * Makes onWindowFocusChanged call onStart directly at most once per activity instance;
     * ordinary lifecycle calls to onStart are not limited by it.
     */
    private boolean isFirst = true;
    private int retryCount = 1;
    private Context context;
    private KWebView webView;
    /**
     * URL most recently handed to saveVideo.
     */
    private String url;
    /**
     * Written by the download thread before it sends message 2, then read by the handler to build
     * the share URI.
     */
    private File videoFile;
    /**
     * Percent downloaded, written by the worker before each message 1; the handler reads it when
     * the message is handled, so it may show a later value than the one that was current when the
     * message was sent.
     */
    private int mProgress;
    /**
     * Created without a Looper while the activity field is initialised on the main thread, so it
     * binds to the main looper and is the only route by which the worker thread touches views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    proBar.setProgress(mProgress);
                    break;
                case 2:
                    //下载完成后分享视频
                    Uri excelOutputUri = androidx.core.content.FileProvider.getUriForFile(DeMosaicActivity.this, getPackageName() + ".fileprovider", videoFile);
                    Share2 share2 = new Share2.Builder(DeMosaicActivity.this)
                            .setContentType("video/*")
                            .setShareFileUri(excelOutputUri)
                            .build();
                    share2.shareBySystem();
                    // Hides the progress bar and brings back the save button, so another download
                    // can be started.
                    proBar.setVisibility(View.INVISIBLE);
                    save_video.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ToastUtils.showShort("下载失败");
                    proBar.setVisibility(View.INVISIBLE);
                    save_video.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };
    private EditText editText;
    private TextView tvResult;
    private TextView button;
    private Parser mParser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demosaic;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        // Kept for the download thread, which needs it to call getExternalFilesDir.
        this.context = this;
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        setContentView(R.layout.activity_demosaic);
        tvResult = this.findViewById(R.id.tvResult);
        editText = findViewById(R.id.editText);
        webView = findViewById(R.id.webView);
        button = findViewById(R.id.button);
        proBar = findViewById(R.id.proBar);
        save_video = findViewById(R.id.save_video);
        save_hint = findViewById(R.id.save_hint);
        player = (StandardGSYVideoPlayer) findViewById(R.id.detail_player);
        player.setAutoFullWithSize(true);
        player.getBackButton().setVisibility(View.GONE);
        // Opens the player in window fullscreen; onBackPressed later uses backFromWindowFull to
        // leave that mode.
        player.getFullscreenButton().setOnClickListener(v -> {
            player.startWindowFullscreen(DeMosaicActivity.this, false, true);
        });
        ImageView ivMore = findViewById(R.id.iv_activity_demosaic_more);
        //点击进入更多信息
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeMosaicActivity.this, MosaicMoreActivity.class));
            }
        });
    }

    @OnClick(R.id.iv_activity_demosaic_more)
    public void clickMore() {
        startActivity(new Intent(this, MosaicMoreActivity.class));
    }


    @Override
    public void onBackPressed() {

        // While the player is in window fullscreen, back only exits fullscreen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the player resources shared through GSYVideoManager once the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onStart() {
        super.onStart();
        String shareText = shareTextCopy;
        // Text of 10 characters or fewer never triggers the dialog; a short "hello" is ignored,
        // while a share text that contains a link is longer than that.
        if (shareText != null && !shareText.equals("") && shareText.length() > 10) {

            Dialog dialogConfirm = DialogUtil.showCopyConfig(this);
            dialogConfirm.show();
            TextView tvCancel = dialogConfirm.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView tvConfirm = dialogConfirm.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogConfirm != null) {
                        dialogConfirm.cancel();
                    }
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the clipboard again when the user confirms, rather than using
                    // shareTextCopy, so the text pasted is whatever is on the clipboard at that
                    // moment.
                    String shareText = ClipboardUtil.getClipboardText(DeMosaicActivity.this);
                    editText.setText(shareText);
                    if (dialogConfirm != null) {
                        dialogConfirm.cancel();
                    }
                }
            });

        }

    }

    /**
     * 判断剪贴板的内容
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Android 10 and later let an app read the clipboard only while it has focus, so the read
        // happens here instead of in onCreate or onResume.
        if (!hasFocus) {
            return;
        }
        String shareText = ClipboardUtil.getClipboardText(this);
        if (shareText != null && !shareText.equals("")) {

            shareTextCopy = shareText;

            // The first non-empty clipboard text seen calls onStart by hand to show the dialog;
            // later lifecycle restarts call onStart again and show it for whatever shareTextCopy
            // holds.
            if (isFirst) {
                isFirst = false;
                //复制逻辑判断
                onStart();
            }

        }
    }

    /**
     * Order of checks: no stored token opens login; otherwise, if the pay switch is on and the
     * user is not a member, the member center opens; only then is the extraction request sent.
     */
    public void button(View view) {
        if (SPUtils.getSharedStringData(this, "app_sso_token").equals("")) {
            startActivity(new Intent(DeMosaicActivity.this, LoginActivity.class));
        } else {
            if (SPUtils.getSharedBooleanData(this, "paySwitch") && !SPUtils.getSharedBooleanData(this, "member")) {
                Intent intent = new Intent(DeMosaicActivity.this, MemberCenterActivity.class);
                startActivity(intent);
            } else {
                String url = editText.getText().toString();
                // If no link is found, a toast is shown and the method returns before the button
                // is disabled.
                url = UrlUtil.getUrl(url);
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(this, "未找到分享链接", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The button stays disabled and the wait dialog stays up until
                // returnMosaicVideoInfo, stopLoading or showErrorTip restores them.
                button.setText("解析中...");
                button.setEnabled(false);
                WaitDialog.show(this, "提取中...");

                // The catch only covers exceptions thrown synchronously while building the map or
                // calling the presenter; failures reported later come back through showErrorTip.
                try {
                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("appCode", AppConstant.APP_CODE);
                    map1.put("app_sso_token", SPUtils.getSharedStringData(this, "app_sso_token"));
                    map1.put("url", url);
                    mPresenter.getMosaicVideoInfo(map1);

                } catch (Exception e) {
                    WaitDialog.dismiss();
                    button.setText("提取");
                    button.setEnabled(true);
                }


            }


        }

    }

    /**
     * Each call replaces the save button's listener, so a click always downloads the URL from the
     * latest extraction.
     */
    public void saveVideo(final String url) {
        this.url = url;
        save_video.setOnClickListener(v -> {
            save_hint.setVisibility(View.VISIBLE);
            downloadVideo(url);
            proBar.setVisibility(View.VISIBLE);
            save_video.setVisibility(View.GONE);
            ToastUtils.showShort("保存中...");
        });

    }

    /**
     * Runs the whole download on a new thread and reports back only through mUpdateProgressHandler
     * messages.
     */
    private void downloadVideo(final String url) {
        new Thread(() -> {
            try {
                // With external storage not mounted, nothing is downloaded and no message is sent.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    String mSavePath;
                    // Below Android 11 the file goes under the root of shared external storage;
                    // from Android 11 on it goes in the app-specific external files directory.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        mSavePath = Environment.getExternalStorageDirectory() + "/";
                    } else {
                        mSavePath = context.getExternalFilesDir(null).getPath() + "/";
                    }
                    mSavePath = mSavePath + getString(R.string.app_name) + "/";
                    File mFile = new File(mSavePath);
                    if (!mFile.exists()) {
                        // mkdir creates only this last level, so the parent directory chosen above
                        // must already exist.
                        mFile.mkdir();
                    }
                    URL Urlal = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) Urlal
                            .openConnection(); //连接网络
                    conn.connect();
                    // A non-200 status is thrown into the catch below, which sends message 3.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                    InputStream is = conn.getInputStream();
                    // getContentLength returns -1 when the server sends no length; with a known
                    // length, 524288 bytes read of 1048576 gives (524288 / 1048576) * 100 = 50.
                    int length = conn.getContentLength();
                    int count = 0;

                    // Naming the file by the current time in milliseconds keeps repeated saves
                    // from overwriting one another.
                    videoFile = new File(mSavePath, System.currentTimeMillis()
                            + ".mp4");
                    FileOutputStream fos = new FileOutputStream(videoFile);
                    byte[] buff = new byte[1024];
                    int numread;

                    while (true) {
                        numread = is.read(buff);
                        count += numread;
                        mProgress = (int) (((float) count / length) * 100);
                        // 更新进度条消息
                        mUpdateProgressHandler.sendEmptyMessage(1);
                        if (numread < 0) {
                            break;
                        }
                        fos.write(buff, 0, numread);
                    }
                    // Message 2 makes the handler open the system share sheet for videoFile.
                    mUpdateProgressHandler.sendEmptyMessage(2);
                    fos.close();
                    is.close();

                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including network and file errors, ends with message 3, which shows
                // a failure toast and restores the save button.
                mUpdateProgressHandler.sendEmptyMessage(3);
            }

        }).start();
    }


    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void returnOfficeList(BaseBean data) {

    }

    @Override
    public void returnOfficeCenterList(BaseBean data) {

    }

    @Override
    public void returnOfficeBottomList(BaseBean data) {
    }

    @Override
    public void returnImageList(BaseBean data) {

    }

    @Override
    public void returnPhotoTextList(BaseBean data) {

    }

    @Override
    public void returnAppUpdateInfo(BaseDataBean data) {

    }

    /**
     * Clears the loading state, then plays the returned URL and hands that same URL to saveVideo.
     */
    @Override
    public void returnMosaicVideoInfo(BaseDataBean data) {

        WaitDialog.dismiss();
        button.setText("提取");
        button.setEnabled(true);

        player.setVisibility(View.VISIBLE);
        player.setUp(data.getData().getUrl(), false, null);
        player.startPlayLogic();
        save_video.setVisibility(View.VISIBLE);

        ToastUtils.showShort("已生成无水印视频");
        saveVideo(data.getData().getUrl());
    }

    @Override
    public void showLoading(String title) {

    }

    /**
     * stopLoading and showErrorTip both put the extract button back to its idle, enabled state.
     */
    @Override
    public void stopLoading() {
        WaitDialog.dismiss();
        button.setText("提取");
        button.setEnabled(true);
    }

    @Override
    public void showErrorTip(String msg) {
        WaitDialog.dismiss();
        button.setText("提取");
        button.setEnabled(true);

    }
}

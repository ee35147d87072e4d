/*
 * Lets the user pick one MP4 from the gallery, previews it, turns it into an MP3 beside the source
 * with FFmpeg, then opens the system share sheet for the result. initView opens the picker with
 * request code 188. onActivityResult stores the chosen path in fileAddr and starts playback, or
 * leaves the screen on cancel or on any other code. doExtract is a click handler that reads
 * fileAddr, so it relies on a pick having been made. Each exit this class triggers goes through
 * onBackPressed, which releases all GSY players.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.fcp_mosaic.R;
import com.lanrilia.fcp_mosaic.utils.GlideEngine;
import com.lanrilia.fcp_mosaic.utils.StatusBarUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mobile.ffmpeg.util.FFmpegAsyncUtils;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.base.fileprovider.FileProvider7;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.util.List;

public class AudioExtractActivity extends BaseActivity {
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Path of the picked video; it is assigned only in onActivityResult.
     */
    private String fileAddr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_extract;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Opens the gallery immediately for a single MP4, with camera and previews off, so one tap
     * returns the pick.
     */
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, false, R.color.audio_extract_bar);
        //选择视频
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .isNotPreviewDownload(false)
                .querySpecifiedFormatSuffix(PictureMimeType.ofMP4())
                .isSingleDirectReturn(true)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)//预览图片--或者视频
                .previewVideo(false)//是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)//禁止相机
                .forResult(188); //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Single selection mode means index 0 is the only entry.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // On Q and later, the Q-specific path from the picker is used instead of
                    // getPath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        fileAddr = selectList.get(0).getAndroidQToPath();
                    } else {
                        fileAddr = selectList.get(0).getPath();
                    }
                    videoPlayer.setEnabled(true);
                    // The player's back and fullscreen buttons are hidden; the screen's own back
                    // control calls audio_extract_back.
                    videoPlayer.getBackButton().setVisibility(View.GONE);
                    videoPlayer.getFullscreenButton().setVisibility(View.GONE);
                    // Arguments are the local path, no caching while playing, and no title.
                    videoPlayer.setUp(fileAddr, false, null);
                    videoPlayer.startPlayLogic();
                    break;
                default:
                    // Any request code other than 188 leaves the screen.
                    onBackPressed();
            }
        } else {
            // Cancelling the picker also exits, since there is nothing to work on.
            onBackPressed();
        }
    }

    /**
     * Output path is the input with its extension replaced by ".mp3", e.g. /dcim/clip.MP4 gives
     * /dcim/clip.mp3.
     */
    public void doExtract(View view) {
        // Checks that the picked file is still on disk before the output name is built from it.
        if (!new File(fileAddr).exists()) {
            ToastUitl.showShort("暂不支持该格式");
            onBackPressed();
            return;
        }
        String mp3Addr = fileAddr.substring(0, fileAddr.lastIndexOf(".")) + ".mp3";
        // An existing MP3 is never overwritten: FFmpeg is started only when the .mp3 path is free.
        if (new File(mp3Addr).exists()) {
            ToastUitl.showShort("文件已存在");
        } else {
            // Only input and output are given. FFmpeg picks the audio encoding from the .mp3
            // extension and writes no video, because that output format holds audio only.
            String[] cmd = {"-i", fileAddr, mp3Addr};
            FFmpegAsyncUtils asyncTask = new FFmpegAsyncUtils();
            asyncTask.setCallback(new FFmpegExecuteCallback() {
                @Override
                public void onFFmpegStart() {
                    // Start shows a modal wait dialog; success, failure and cancel each dismiss
                    // it.
                    WaitDialog.show(AudioExtractActivity.this, "正在提取中...");
                }

                @Override
                public void onFFmpegSucceed(@Nullable String info) {
                    // FFmpeg's info text is shown in textView on both success and failure.
                    textView.setText(info);
                    ToastUitl.showShort("音频提取成功");
                    WaitDialog.dismiss();
                    // Shares the new file through a FileProvider URI so other apps can read it.
                    Share2.Builder builder = new Share2.Builder(AudioExtractActivity.this);
                    builder.setContentType("audio/*")
                            .setShareFileUri(FileProvider7.getUriForFile(getApplicationContext(), new File(mp3Addr)))
                            .build()
                            .shareBySystem();
                }

                @Override
                public void onFFmpegFailed(@Nullable String info) {
                    textView.setText(info);
                    ToastUitl.showShort("暂不支持此格式");
                    WaitDialog.dismiss();
                }

                @Override
                public void onFFmpegProgress(@Nullable Integer progress) {

                }

                @Override
                public void onFFmpegCancel() {
                    ToastUitl.showShort("音频提取已中断");
                    WaitDialog.dismiss();
                }
            });
            // The command is passed as a one-element array of String arrays.
            asyncTask.execute(new String[][]{cmd});
        }
    }

    @Override
    public void onBackPressed() {
        // Releases every GSY player after leaving, including on the picker-cancel and missing-file
        // paths.
        super.onBackPressed();
        //释放所有
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Click handler for the screen's back control; going through onBackPressed ensures the players
     * are released.
     */
    public void audio_extract_back(View view) {
        onBackPressed();
    }

}

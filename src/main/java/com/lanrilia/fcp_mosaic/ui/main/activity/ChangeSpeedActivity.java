/*
 * Picks one MP4, previews it, and lets a five-stop seek bar choose a speed from 0.5x to 2x. The
 * speed is applied live to the preview and, on demand, rendered by FFmpeg into a new MP4 next to
 * the source, which is then shared. Picking and preview work as on the audio extraction screen:
 * request code 188, with the path kept in fileAddr. The seek bar listener set in onCreate writes
 * three linked fields, vspeed, aspeed and speed. doExtract later reads them to build the filter
 * graph and the output name. Until the bar is released on one of its stops, all three keep their
 * 1x defaults.
 */
package com.lanrilia.fcp_mosaic.ui.main.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;
import com.zhy.base.fileprovider.FileProvider7;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频倍速
 */
public class ChangeSpeedActivity extends BaseActivity {
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.seekBar)
    TickSeekBar seekBar;

    private String fileAddr;
    /**
     * Output path, built in doExtract and read by the success callback to share the file.
     */
    private String newAddr;
    /**
     * Multiplier applied to video timestamps, the inverse of the chosen speed, because larger
     * timestamps play slower. It may be a fraction expression such as "4/3".
     */
    private String vspeed = "1";
    /**
     * Audio tempo factor, equal to the chosen speed itself, e.g. "1.5" for 1.5x.
     */
    private String aspeed = "1";
    /**
     * Speed label inserted into the output file name.
     */
    private String speed = "1X";

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_speed;
    }

    @Override
    public void initPresenter() {
    }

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
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        fileAddr = selectList.get(0).getAndroidQToPath();
                    } else {
                        fileAddr = selectList.get(0).getPath();
                    }
                    // Silences IJK player logging before playback starts.
                    IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
                    videoPlayer.setEnabled(true);
                    videoPlayer.getBackButton().setVisibility(View.GONE);
                    videoPlayer.getFullscreenButton().setVisibility(View.GONE);
                    videoPlayer.setUp(fileAddr, false, null);
                    videoPlayer.startPlayLogic();
                    break;
                default:
                    onBackPressed();
            }
        } else {
            onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Speed fields change only when a drag ends; values passed through while dragging are
        // ignored.
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {

            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {
                // Only progress 0, 25, 50, 75 and 100 are handled. Any other value leaves all
                // three fields unchanged, yet playback still restarts. Example: releasing at 75
                // sets aspeed 1.5, vspeed 2/3 and label 1.5X. setpts=2/3*PTS shrinks the
                // timestamps so the video runs 1.5 times faster, matching atempo=1.5.
                switch (seekBar.getProgress()) {
                    case 0:
                        aspeed = "0.5";
                        vspeed = "2";
                        speed = "0.5X";
                        // Previews the chosen speed on the player at once, so the user hears it
                        // before rendering.
                        videoPlayer.setSpeedPlaying(0.5f, true);
                        break;
                    case 100:
                        aspeed = "2";
                        vspeed = "0.5";
                        speed = "2X";
                        videoPlayer.setSpeedPlaying(2f, true);
                        break;
                    case 50:
                        aspeed = "1";
                        vspeed = "1";
                        speed = "1X";
                        videoPlayer.setSpeedPlaying(1f, true);
                        break;
                    case 25:
                        aspeed = "0.75";
                        // "4/3" is an FFmpeg expression evaluated by setpts, giving the exact
                        // inverse of 0.75 with no rounded decimal.
                        vspeed = "4/3";
                        speed = "0.75X";
                        videoPlayer.setSpeedPlaying(0.75f, true);
                        break;
                    case 75:
                        aspeed = "1.5";
                        vspeed = "2/3";
                        speed = "1.5X";
                        videoPlayer.setSpeedPlaying(1.5f, true);
                        break;
                }
                // Restarts preview playback after every release, whether or not a speed field
                // changed.
                videoPlayer.startPlayLogic();
            }
        });
    }

    public void doExtract(View view) {
        // Checks that the picked file is still on disk before the output name is built.
        if (!new File(fileAddr).exists()) {
            ToastUitl.showShort("未找到视频文件");
            onBackPressed();
            return;
        }
        // Example: /dcim/clip.mp4 at 1.5X becomes /dcim/clip_1.5X.mp4. The extension is always
        // .mp4, whatever the input's was.
        newAddr = fileAddr.substring(0, fileAddr.lastIndexOf(".")) + "_" + speed + ".mp4";
        // -y overwrites a same-named earlier result. The filter graph scales video timestamps by
        // vspeed and audio tempo by aspeed, then maps both labelled outputs. At 0.5X, setpts=2*PTS
        // doubles the video's length and atempo=0.5 halves the audio speed to match. A video with
        // no audio stream leaves [0:a] unresolved, so FFmpeg fails and onFFmpegFailed runs.
        String[] cmd = {"-y", "-i", fileAddr, "-filter_complex", "[0:v]setpts=" + vspeed + "*PTS[v];[0:a]atempo=" + aspeed + "[a]", "-map", "[v]", "-map", "[a]", newAddr};
        FFmpegAsyncUtils asyncTask = new FFmpegAsyncUtils();
        asyncTask.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFFmpegStart() {
                // Start shows a modal wait dialog; success, failure and cancel each dismiss it.
                WaitDialog.show(ChangeSpeedActivity.this, "正在转换...");
                ToastUitl.showShort("用时取决于手机性能与视频大小，请耐心等待");
            }

            @Override
            public void onFFmpegSucceed(@Nullable String info) {
                // FFmpeg's info text is shown in textView on both success and failure.
                textView.setText(info);
                ToastUitl.showShort("视频转换成功");
                WaitDialog.dismiss();
                // Shares the rendered file as video through a FileProvider URI so other apps can
                // read it.
                Share2.Builder builder = new Share2.Builder(ChangeSpeedActivity.this);
                builder.setContentType("video/*")
                        .setShareFileUri(FileProvider7.getUriForFile(getApplicationContext(), new File(newAddr)))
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
                ToastUitl.showShort("转换已中断");
                WaitDialog.dismiss();
            }
        });
        // The command is passed as a one-element array of String arrays.
        asyncTask.execute(new String[][]{cmd});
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

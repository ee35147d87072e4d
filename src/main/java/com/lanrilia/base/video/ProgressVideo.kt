/*
 * Video player built on StandardGSYVideoPlayer with a progress-style layout, a cover image loaded
 * through Glide, and its own play/pause icons. Each UI-state override runs the superclass first
 * and then forces the bottom container and start button visible, so the controls stay on screen
 * while preparing, playing and buffering. init must run before loadCoverImage, which needs the
 * thumbnail view.
 */
package com.lanrilia.base.video

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanrilia.base.R
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class ProgressVideo : StandardGSYVideoPlayer {
    /**
     * Set in init from R.id.video_iv_thumbImage; reading it earlier throws.
     */
    lateinit var video_iv_thumbImage:ImageView

    constructor(context: Context?) : super(context)
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layout_progress_video
    }
    override fun init(context: Context) {
        super.init(context)
        video_iv_thumbImage=findViewById(R.id.video_iv_thumbImage)
    }

    /**
     * The pause icon is shown only in the playing state; error and every other state show the play
     * icon.
     */
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(com.lanrilia.icon.R.mipmap.ic_vresult_pause)
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(com.lanrilia.icon.R.mipmap.ic_vresult_play)
            } else {
                imageView.setImageResource(com.lanrilia.icon.R.mipmap.ic_vresult_play)
            }
        }
    }
    protected fun touchDoubleUp() {
    }
    /**加载封面*/
    fun loadCoverImage(url: String) {
        // Memory and disk caches are skipped, so each call loads the URL again; on failure the
        // launcher icon is shown.
        Glide.with(context.applicationContext).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(com.lanrilia.icon.R.mipmap.ic_launcher).into(video_iv_thumbImage)
    }

    /**
     * The superclass picks the gesture first, and clearing the flags afterwards turns off seeking,
     * volume and brightness by swipe.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false
        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false
        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false
    }
    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        //做一些隐藏封面显示视频的操作
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE && mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // Overrides whatever the superclass hid, so the controls are visible in the normal state
        // too.
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mStartButton, View.VISIBLE)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        Debuger.printfLog("Sample changeUiToPreparingShow")
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mStartButton, View.VISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        Debuger.printfLog("Sample changeUiToPlayingShow")
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mStartButton, View.VISIBLE)
    }

    /**
     * Also shows the bottom progress bar once playback starts after preparing.
     */
    override fun startAfterPrepared() {
        super.startAfterPrepared()
        Debuger.printfLog("Sample startAfterPrepared")
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow")
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mStartButton, View.VISIBLE)
    }
}

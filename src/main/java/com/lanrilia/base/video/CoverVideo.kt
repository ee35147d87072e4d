/*
 * Video player built on StandardGSYVideoPlayer with its own layout and a cover image loaded
 * through Glide. It reports play and pause events to an optional PlayListener and turns off
 * full-screen swipe gestures. init must finish before loadCoverImage is called.
 */
package com.lanrilia.base.video

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanrilia.base.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class CoverVideo : StandardGSYVideoPlayer {
    /**
     * Set in init from the inflated layout; reading it before init runs throws.
     */
    lateinit var video_iv_thumbImage:ImageView
    var playListener:PlayListener?=null
    constructor(context: Context?) : super(context)
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    override fun getLayoutId(): Int {
        return R.layout.layout_cover_video
    }

    override fun init(context: Context) {
        super.init(context)
        video_iv_thumbImage=findViewById(R.id.video_iv_thumbImage)
    }
    /**加载封面*/
    fun loadCoverImage(url: String) {
        // Both memory and disk caching are skipped, so each call loads the URL again; if loading
        // fails, the launcher icon is shown.
        Glide.with(context.applicationContext).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(com.lanrilia.icon.R.mipmap.ic_launcher).into(video_iv_thumbImage)
    }
    override fun onVideoPause() {
        super.onVideoPause()
        playListener?.onPause()
    }
    override fun onPrepared() {
        super.onPrepared()
        playListener?.onPlay()
    }
    /**
     * Both natural and forced completion are reported as a pause, the same as a user pause.
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        playListener?.onPause()
    }
    override fun onCompletion() {
        super.onCompletion()
        playListener?.onPause()
    }

    override fun onVideoResume() {
        super.onVideoResume()
        playListener?.onPlay()
    }
    protected fun touchDoubleUp() {
    }

    /**
     * The superclass decides which gesture applies, and the three flags are then cleared, so
     * swiping does not seek or change volume or brightness.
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
    /**
     * Does the same as assigning playListener directly.
     */
    fun setPlistener(playListener: PlayListener){
        this.playListener = playListener
    }
    interface PlayListener{
        fun onPlay()
        fun onPause()
    }
}

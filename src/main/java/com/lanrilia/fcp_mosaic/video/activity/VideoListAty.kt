/*
 * Lists device videos in a three-column grid and sends the tapped one on to a video editing
 * screen, or back to the caller. initData loads videos from FileReadUtils.getVideos, keeps only
 * those past both duration and size limits, and hands them to the adapter built in
 * initRecycleView. A tap first rejects any path containing a space, then picks its target by
 * videoType, the value its ARouter injector reads from the "videoType" extra. After any accepted
 * tap the activity closes.
 */
package com.lanrilia.fcp_mosaic.video.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.lanrilia.base.app.BaseViewBindActivity
import com.lanrilia.base.baseutils.FileReadUtils
import com.lanrilia.base.rcytool.SpacesItemDecoration
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.databinding.AtyVideoListBinding
import com.lanrilia.fcp_mosaic.video.adapter.VideoListAdapter
import com.lanrilia.fcp_mosaic.video.viewmodel.VideoViewModel

/**
 * 视频
 */
@Route(path = "/video/activity/VideoListAty")
class VideoListAty : BaseViewBindActivity<VideoViewModel, AtyVideoListBinding>(), View.OnClickListener {


    /**
     * Created on first use in initRecycleView; initData later fills this same instance, so both
     * must see one adapter.
     */
    private val videoListAdapter: VideoListAdapter by lazy {
        VideoListAdapter(R.layout.item_video_list)
    }

    /**
     * A plain public field so the injector can assign it directly. With no extra it keeps its
     * default, no branch below matches, and a tap only closes the screen.
     */
    @JvmField
    var videoType: String = ""

    override fun getViewBinding(): AtyVideoListBinding {
        return AtyVideoListBinding.inflate(layoutInflater)
    }

    override fun initTopBar() {
        _vbinding.topbar.setTitle("视频列表")
        // overridePendingTransition runs right after finish, so the slide-out animation applies to
        // this exit.
        _vbinding.topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(com.lanrilia.base.R.anim.slide_still, com.lanrilia.base.R.anim.slide_out_right)
        }
    }

    override fun initClick() {

    }


    override fun initView(savedInstanceState: Bundle?) {
        initRecycleView()
    }

    override fun initData() {
        // Keeps items whose duration is over 3000 and whose size is over 10240 (10 * 1024); a clip
        // with duration 2500 is dropped. A null duration or size throws at !!.
        FileReadUtils.getVideos().filter {
            it.duration!! > 3 * 1000
        }.filter {
            it.size!! > 10 * 1024
        }.apply {
            // setList swaps the adapter's whole data set for the filtered list.
            videoListAdapter.setList(this)
        }

    }

    override fun onClick(v: View) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only passes the result to the base class; nothing here reacts to it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    private fun initRecycleView() {
        _vbinding.videoRecyclerView.layoutManager =
            GridLayoutManager(this, 3)
        // Both spacing values are 4dp, converted to pixels for the current screen density.
        _vbinding.videoRecyclerView.addItemDecoration(
            SpacesItemDecoration(
                SizeUtils.dp2px(4f),
                SizeUtils.dp2px(4f)
            )
        )
        _vbinding.videoRecyclerView.adapter = videoListAdapter
        videoListAdapter.setOnItemClickListener { adapter, view, position ->
            if (videoListAdapter.data[position].path?.contains(" ") == true) {
                showMessage("请去掉文件名称中的空格再重试")
                return@setOnItemClickListener
            }
            // Types "0" to "3" all open VideoHandleAty, and "4" to "8" each open their own screen.
            // Every route passes videoType and the chosen path as "mVideoPath".
            when (videoType) {
                "0" -> {
                    ARouter.getInstance()
                        .build("/video/activity/VideoHandleAty")
                        .withString("videoType", videoType)
                        .withString("mVideoPath", videoListAdapter.data[position].path)
                        .navigation()
                }
                "1" -> {
                    ARouter.getInstance()
                        .build("/video/activity/VideoHandleAty")
                        .withString("videoType", videoType)
                        .withString("mVideoPath", videoListAdapter.data[position].path)
                        .navigation()
                }
                "2" -> {
                    ARouter.getInstance()
                        .build("/video/activity/VideoHandleAty")
                        .withString("videoType", videoType)
                        .withString("mVideoPath", videoListAdapter.data[position].path)
                        .navigation()
                }
                "3" -> {
                    ARouter.getInstance()
                        .build("/video/activity/VideoHandleAty")
                        .withString("videoType", videoType)
                        .withString("mVideoPath", videoListAdapter.data[position].path)
                        .navigation()
                }
                "4" -> {
                    ARouter.getInstance()
                        .build("/video/activity/VideoCoverAty")
                        .withString("videoType", videoType)
                        .withString("mVideoPath", videoListAdapter.data[position].path)
                        .navigation()
                }
                "5" -> {
                    ARouter.getInstance()
                        .build("/video/activity/VideoTimeCutAty")
                        .withString("videoType", videoType)
                        .withString("mVideoPath", videoListAdapter.data[position].path)
                        .navigation()
                }
                "6" -> {
                    ARouter.getInstance()
                        .build("/video/activity/VideoCutSizeAty")
                        .withString("videoType", videoType)
                        .withString("mVideoPath", videoListAdapter.data[position].path)
                        .navigation()
                }
                "7" -> {
                    ARouter.getInstance()
                        .build("/video/activity/VideoDelWatermarkAty")
                        .withString("videoType", videoType)
                        .withString("mVideoPath", videoListAdapter.data[position].path)
                        .navigation()
                }
                "8" -> {
                    ARouter.getInstance()
                        .build("/video/activity/VideoAddWatermarkAty")
                        .withString("videoType", videoType)
                        .withString("mVideoPath", videoListAdapter.data[position].path)
                        .navigation()
                }
                "9" -> {

                    // Type "9" opens no screen: the path goes back to the caller under "videoPath"
                    // with RESULT_OK.
                    var intent = Intent()
                    intent.putExtra("videoPath", videoListAdapter.data[position].path);
                    setResult(RESULT_OK, intent)
                }
                else -> {}
            }
            // Runs after every branch, including an unmatched type.
            finish()

        }
    }


}

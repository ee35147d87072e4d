/*
 * Binds MediaData items into square grid cells that show the name, the duration, the size in
 * megabytes and a thumbnail Glide loads from the item's path.
 */
package com.lanrilia.fcp_mosaic.video.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrilia.base.baseutils.BigDecimalUtils
import com.lanrilia.base.bean.MediaData
import com.lanrilia.fcp_mosaic.R

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class VideoListAdapter (layoutId: Int): BaseQuickAdapter<MediaData, BaseViewHolder>(layoutId) {

    override fun convert(holder:BaseViewHolder, item:MediaData) {
        //1.创建宽高相等的布局
        val params = holder.getView<RelativeLayout>(R.id.video_list_rel)
        // Three cells per row: the screen width minus 8dp, divided by three; at density 3, 8dp is
        // 24px, so a 1080px screen gives (1080-24)/3 = 352px.
        val imageWidth = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(8f)) / 3
        params.layoutParams.width = imageWidth
        params.layoutParams.height = imageWidth
        holder.getView<TextView>(R.id.video_tv_name).text = item.displayName
        //显示时长
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
        // In GMT+0 the duration is formatted as elapsed milliseconds, so 3725000 shows as
        // 01:01:05.
        sdf.timeZone = TimeZone.getTimeZone("GMT+0")
        holder.getView<TextView>(R.id.video_tv_time).text = sdf.format(item.duration)
        holder.getView<TextView>(R.id.video_tv_size).text =
            item.size?.let { BigDecimalUtils.div(it.toDouble(), 1048576.0) }.toString() + "M"
        Glide.with(context).load(item.path).into(holder.getView<ImageView>(R.id.video_iv_logo))
    }
}

/*
 * Binds each string item, a source Glide can load, into a row's image_iv_logo view, with no
 * caching at any level.
 */
package com.lanrilia.fcp_mosaic.video.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrilia.base.app.BaseApplication
import com.lanrilia.fcp_mosaic.R

class VideoHandleImageAdapter(layouId : Int):BaseQuickAdapter<String, BaseViewHolder>(layouId) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The application context ties the load to the app rather than to a screen, and with both
        // caches skipped each bind reads the source again.
        Glide.with(BaseApplication.instance.applicationContext).load(item)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE) //跳过内存缓存，也不使用磁盘缓存
            .into(holder.getView<ImageView>(R.id.image_iv_logo))
    }

}

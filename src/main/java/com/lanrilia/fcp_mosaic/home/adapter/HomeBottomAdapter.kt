/*
 * Fills each bottom-menu cell: the item's name goes into the text view with its drawable above it,
 * and a second image shows only when the cached pay flag is set.
 */
package com.lanrilia.fcp_mosaic.home.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrilia.base.cache.CacheUtil
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.home.data.BottomTypeData

/**
 * @FileName: com.lanrilia.fcp_mosaic.home.adapter
 */
class HomeBottomAdapter(layoutId:Int): BaseQuickAdapter<BottomTypeData, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: BottomTypeData) {
        val textView = holder.getView<TextView>(R.id.bottom_tv_name)
        val imgView = holder.getView<ImageView>(R.id.bottom_iv_free)
        // Both branches set visibility, since a recycled holder keeps the last item's state.
        if(CacheUtil.getIsPay()){
            imgView.visibility= View.VISIBLE
        }else{
            imgView.visibility=View.GONE
        }
        holder.getView<TextView>(R.id.bottom_tv_name).text = item.name
        val drawable:Drawable? = ContextCompat.getDrawable(context, item.logoRes)?.apply {
            // setCompoundDrawables needs bounds, so the icon is sized to its own minimum width and
            // height.
            setBounds(0, 0, minimumWidth,minimumHeight)
        }
        textView.setCompoundDrawables(null,drawable,null,null)
    }
}

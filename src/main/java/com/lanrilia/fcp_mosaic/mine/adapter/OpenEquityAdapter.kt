/*
 * Binds each EquityData item to a row of the supplied layout in a BaseQuickAdapter list, putting
 * the item's content text into the name view.
 */
package com.lanrilia.fcp_mosaic.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.mine.data.EquityData

class OpenEquityAdapter(layoutId:Int) : BaseQuickAdapter<EquityData, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: EquityData)
    {
        val mLogo=holder.getView<ImageView>(R.id.equity_iv_logo)
        val mName=holder.getView<TextView>(R.id.equity_tv_name)
        // A null content leaves the name view showing no text.
        mName.text = item.content
    }
}

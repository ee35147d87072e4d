/*
 * Binds each MemberPriceData plan to a row: title, current and original price with a yen sign,
 * description, a derived price text, a tip shown only on the first row, and a background picked by
 * the chose flag. The adapter only reads chose, so code that toggles it must also refresh the
 * affected rows.
 */
package com.lanrilia.fcp_mosaic.mine.adapter

import android.graphics.Paint
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrilia.base.baseutils.BigDecimalUtils
import com.lanrilia.fcp_mosaic.R
import com.lanrilia.fcp_mosaic.mine.data.MemberPriceData

class OpenPackageAdapter(layoutId:Int) : BaseQuickAdapter<MemberPriceData, BaseViewHolder>(
    layoutId){
    override fun convert(holder: BaseViewHolder, item: MemberPriceData){
        val mTitle=holder.getView<TextView>(R.id.open_item_tv_title)
        val mPrice=holder.getView<TextView>(R.id.open_item_tv_price)
        val mDesc=holder.getView<TextView>(R.id.open_item_tv_desc)

        val mOldPrice=holder.getView<TextView>(R.id.open_item_tv_oldprice)
        val dayPrice = holder.getView<TextView>(R.id.open_item_tv_dayprice)
        val tv_tip = holder.getView<TextView>(R.id.tv_tip)
        // layoutPosition is the row's place in the current layout, so the tip follows whichever
        // item is first.
        if (holder.layoutPosition==0){
            tv_tip.visibility = VISIBLE
        }else{
            tv_tip.visibility = GONE
        }
        mTitle.text=item.planName
        mPrice.text="￥"+item.actualPrice
        mDesc.text=item.planDescription
        mOldPrice.text="原价￥"+item.proposedPrice
        // Assigning flags replaces any earlier paint flags, leaving only strike-through and
        // anti-aliasing.
        mOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // The checks run in order, so a name holding several keywords takes the last match; a
        // quarterly plan priced 30 shows BigDecimalUtils.div(30.0, 3.0).
        if (item.planName?.contains("月卡") == true){
            dayPrice.text = item.actualPrice
        }
        if (item.planName?.contains("季卡") ==  true){
            dayPrice.text = item.actualPrice?.let { BigDecimalUtils.div(   it.toDouble(), 3.0) }.toString()
        }
        if (item.planName?.contains("年卡") ==  true){
            dayPrice.text = item.actualPrice?.let { BigDecimalUtils.div(   it.toDouble(), 12.0) }.toString()
        }
        val fmLayout = holder.getView<FrameLayout>(R.id.open_fm)
        if (item.chose){
            fmLayout.setBackgroundResource(com.lanrilia.base.R.drawable.bg_conner16_f2d7bc)
        }else{
            fmLayout.setBackgroundResource(com.lanrilia.base.R.drawable.bg_conner16_eeee)
        }

    }
}

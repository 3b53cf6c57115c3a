/*
 * Shows one subscribed activity as a row: a rounded cover image, a short-form booked count, the
 * title and a status line whose text depends on the status code. Views are looked up once in init
 * and refilled on each bindData call, so anything bindData does not set for an item keeps what an
 * earlier item left in the recycled row. Clicks go to the holder's itemClickListener with the
 * position captured at bind time.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class EventViewHolder(itemView: View) : BaseViewHolder<ActivitySubscribeListVo>(itemView) {
    private val cover: ImageView
    private val bookedNum: TextView
    private val title: TextView
    private val status: TextView

    /**
     * Shared by every bind of this holder; it asks the image loader for a 161 by 91 cover.
     */
    private val imageUrlReplace: ImageRequestUrlReplaceImpl = ImageRequestUrlReplaceImpl().setWidth(161).setHeight(91)

    init {
        cover = itemView.findViewById(R.id.iv_cover)
        bookedNum = itemView.findViewById(R.id.booked_num)
        title = itemView.findViewById(R.id.tv_title)
        status = itemView.findViewById(R.id.tv_status)
    }

    override fun bindData(item: ActivitySubscribeListVo?, position: Int) {
        // The background is chosen before the null check, so it is set even when item is null.
        if (CommonUtil.isRtlLocale()){
            bookedNum.setBackgroundResource(R.drawable.shape_follow_event_booked_num_arabic)
        }else{
            bookedNum.setBackgroundResource(R.drawable.shape_follow_event_booked_num)
        }
        item?.let {
            ImageLoadManager.getInstance().with(cover.context)
                .imageRequestUrlReplace(imageUrlReplace)
                .rectRoundCorner(ResourceUtils.getDimensionPixelSize(R.dimen.dp8), 1001)
                .url(it.backgroundUrl)
                .into(cover)

            bookedNum.text = NumberConvertUtil.formatShortCount(it.bookedNum)
            title.text = it.title

            // Codes 1 and 2 fill the first placeholder of their template with the day count and
            // pass that same text as the part to highlight, e.g. days = 5 puts "5" into the
            // template and colors "5"; code 3 uses a fixed string, and any other code leaves the
            // status text unchanged.
            when (it.status) {
                1 -> {
                    val template = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.follow_activity_endtime)
                    val _day = it.days.toString()
                    val statusMsg = TextHelper.replaceFirstPlaceholder(template, _day)
                    TextHelper.setHighlightedText(status, statusMsg, _day, "#622DF7")
                }
                2 -> {
                    val template = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.follow_activity_starttime)
                    val _day = it.days.toString()
                    val statusMsg = TextHelper.replaceFirstPlaceholder(template, _day)
                    TextHelper.setHighlightedText(status, statusMsg, _day, "#622DF7")
                }
                3 -> status.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.follow_acitvity_end)
            }

            itemView.setOnClickListener { view ->
                dispatchClick(this, position, view)
            }
        }
    }

    private fun dispatchClick(holder: EventViewHolder, position: Int, v: View) {
        holder.itemClickListener.onItemClick(v, position)
    }
}

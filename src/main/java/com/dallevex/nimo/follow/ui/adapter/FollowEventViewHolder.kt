/*
 * Shows one activity as a row with a rounded cover, title, start-to-end time range and a colored
 * status label. bindData first resets the label's background shape for the text direction, then
 * recolors a mutated copy of that shape by status code, so those two steps must stay in that
 * order. Rows are recycled, so fields not set for an item keep earlier values, and clicks reach
 * itemClickListener with the bind-time position.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

import java.text.SimpleDateFormat

class FollowEventViewHolder(itemView: View) : BaseViewHolder<ActivitySubscribeListVo>(itemView) {
    private val cover: ImageView
    private val title: TextView
    private val timeRange: TextView
    private val statusLabel: TextView

    /**
     * Only the width, 132, is set for the cover request.
     */
    private val imageUrlReplace = ImageRequestUrlReplaceImpl().setWidth(132)

    init {
        cover = itemView.findViewById(R.id.iv_cover)
        title = itemView.findViewById(R.id.tv_title)
        timeRange = itemView.findViewById(R.id.time_range)
        statusLabel = itemView.findViewById(R.id.iv_status_label)
    }

    override fun bindData(item: ActivitySubscribeListVo?, position: Int) {
        if (CommonUtil.isRtlLocale()){
            statusLabel.setBackgroundResource(R.drawable.shape_follow_event_label_arabic)
        }else{
            statusLabel.setBackgroundResource(R.drawable.shape_follow_event_label)
        }
        item?.let {
            ImageLoadManager.getInstance().with(cover.context)
                    .imageRequestUrlReplace(imageUrlReplace)
                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize(R.dimen.dp8), 1001)
                    .url(it.backgroundUrl)
                    .into(cover)
            title.text = it.title
            // With only a pattern given, the formatter uses the device's default locale and time
            // zone, so both ends come out as year-month-day hour:minute in local time.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val startTime = sdf.format(it.startTime)
            val endTime = sdf.format(it.endTime)

            timeRange.text = "$startTime - $endTime"

            //status
            val mutate = statusLabel.background.mutate()
            // mutate() gives this label its own drawable state, so setColor does not recolor other
            // views sharing the same shape resource; the cast assumes both label backgrounds are
            // GradientDrawable shapes.
            val drawable = mutate as GradientDrawable
            // Codes 1, 2 and 3 map to ongoing, coming and ended text with matching colors; any
            // other code keeps the shape's own color and the label's previous text.
            when (it.status) {
                1 -> {
                    drawable.setColor(ResourceUtils.getColor(R.color.color_f05b59))
                    statusLabel.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.follow_acitivity_ongoing)
                }
                2 -> {
                    drawable.setColor(ResourceUtils.getColor(R.color.color_622DF7))
                    statusLabel.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.follow_activity_coming)
                }
                3 -> {
                    drawable.setColor(ResourceUtils.getColor(R.color.color_999999))
                    statusLabel.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.follow_acitvity_end)
                }
            }
            statusLabel.background = drawable

            itemView.setOnClickListener { view ->
                dispatchClick(this, position, view)
            }
        }
    }

    private fun dispatchClick(holder: FollowEventViewHolder, position: Int, v: View) {
        holder.itemClickListener.onItemClick(v, position)
    }
}

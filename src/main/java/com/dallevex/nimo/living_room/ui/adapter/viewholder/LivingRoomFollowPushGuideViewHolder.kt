/*
 * Shows a guide row that prompts the viewer to open live-start push notifications. It shows a
 * remote image and a tip string ending in a centred arrow icon. Tapping the row opens the push
 * settings page by class name and logs a click event. The parent's onLivingRoomMessage runs first,
 * and only FollowPushNotice data is bound here.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.notice.FollowPushNotice
import com.dallevex.nimo.impl.viewholder.BaseMysteryViewHolder
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

/**
 *  屏蔽关注开播提示
 */
class LivingRoomFollowPushGuideViewHolder(
    context: Context?,
    itemView: View,
    mRoomType: Int
) : BaseMysteryViewHolder(context, itemView, mRoomType) {
    private val guideText: TextView = itemView.findViewById(R.id.follow_push_guide_text)
    private val guideImage: ImageView = itemView.findViewById(R.id.follow_push_guide_image)

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        super.onLivingRoomMessage(messageEvent)
        val notice = messageEvent?.data
        // Any other event type leaves the image, text and click listener as they were.
        val data = if(notice is FollowPushNotice) notice else null
        data?.let {
            ImageLoadManager.getInstance().with(context).url(data.imageUrl).into(guideImage)
            val drawable = context.getDrawable(R.drawable.living_assembly_go_icon)
            // An image span draws within the drawable's bounds, so they are set to a 16dp square
            // here.
            drawable?.apply {
                setBounds(0, 0,
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dp16), ResourceUtils.getDimensionPixelSize2(
                        R.dimen.dp16))
            }
            var go = SpannableStringBuilder(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.not_open_notification_bubble_tips1))
            // The space separates the tip from the icon. The '-' is a placeholder character that
            // the image span below draws over.
            go.append(' ')
            go.append('-')
            val align = CenterAlignImageSpan(drawable)
            // The span covers only the final '-'. For example, a 10-char tip becomes 12 chars
            // after the space and dash, so the span runs from 11 to 12.
            go.setSpan(
                align,
                go.length - 1,
                go.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            guideText.text = go
            itemView.setOnClickListener { openPushSettings(it) }
        }
    }

    private fun openPushSettings(view: View) {
        PageFly.startPage(context, "com.dallevex.nimo.features.push.ui.PushSettingActivity")
        val data = HashMap<String, String>()
        // The tracking payload carries the current anchor id under "udbid" and pendingAnchorId
        // under "category_id".
        data["udbid"] = "${LivingRoomManager.getInstance().currentAnchorId}"
        data["category_id"] = "${LivingRoomManager.getInstance().pendingAnchorId}"
        DataTrackerManager.getInstance().track("click/open_live_broadcast_guide",data)
    }

}

/*
 * Shows a card purchase or renewal notice as one styled line in the living-room chat, and opens a
 * transparent web dialog when the line is tapped. The constructor sets the look by room kind: game
 * rooms get a rounded 8dp background, while other rooms show the speaker icon, use the tip text
 * color and drop the text padding. onLivingRoomMessage builds the text from the notice's
 * anchorName, type and userName. It then adds spans whose offsets depend on the same isGameRoom()
 * branch that padded the text, so the padding and span code must change together.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.base.viewcache.contextToActivity
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.notice.BlackCardNotice
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R
import huya.com.libcommon.utils.Constant

/**
 * 买卡通知消息展示
 */
class BlackCardNoticeViewHolder(
    context: Context?,
    itemView: View,
    roomType: Int
) : BaseLivingRoomViewHolder(context, itemView, roomType) {

    private val messageText = itemView.findViewById<TextView>(R.id.tv_message_text)
    private val iconView = itemView.findViewById<ImageView>(R.id.iv_speaker)
    private val iconSizePx = DensityUtil.dp2px(this.context, 16f)

    init {
        if (isGameRoom()) {
            itemView.background = CornersDrawable(
                ResourceUtils.getColor2(R.color.black_card_public_item_bg),
                8f.dpToPx().toFloat()
            )
        } else {
            iconView.visibility = View.VISIBLE
            messageText.setTextColor(ResourceUtils.getColor2(R.color.liveroom_liveshow_comment_text_tips_important))
            messageText.setPadding(0, 0, 0, 0)
        }
        itemView.setOnClickListener {
            openBlackCardDialog()
        }
    }

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        // A null event, or data that is not a BlackCardNotice, leaves the text from the previous
        // bind in place.
        val data = messageEvent?.data as? BlackCardNotice ?: return
        val prefix = "${data.anchorName}:"
        // Type 1 uses the renew string. Every other type, unknown ones included, uses the buy
        // string.
        val template = if (data.type == 1) {
            ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.card_public_message_renew)
        } else {
            ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.card_public_message_buy)
        }
        // userName fills the placeholder in the resource string; the prefix is not part of the
        // format. The span ranges below assume the prefix stays at the start.
        var text = prefix + String.format(template, data.userName)
        if (isGameRoom()) {
            // The leading and trailing spaces are slots for the two image spans below. Example:
            // with prefix "ab:" (3 chars), the first icon covers index 0 and the name color covers
            // indexes 1 to 4, which is prefix.length + 1.
            text = " $text "
        }
        val spannable = SpannableString(text)
        if (isGameRoom()) {
            val firstIcon = ResourceUtils.getDrawable2(R.drawable.ic_public_message_reward)
            firstIcon.setBounds(0, 0, 16f.dpToPx(), 16f.dpToPx())
            val secondIcon = ResourceUtils.getDrawable2(R.drawable.ic_private_message_reward)
            secondIcon.setBounds(0, 0, 16f.dpToPx(), 16f.dpToPx())
            spannable.setSpan(VerticalImageSpan(firstIcon), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(ResourceUtils.getColor2(R.color.color_8186CA)), 1, prefix.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Covers the trailing space at length - 1.
            spannable.setSpan(VerticalImageSpan(secondIcon), spannable.length - 1, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            // There is no padding space here, so the prefix starts at 0 and the name color covers
            // the anchor name and its colon.
            spannable.setSpan(ForegroundColorSpan(ResourceUtils.getColor2(R.color.liveroom_liveshow_nickname_text)), 0, prefix.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        messageText.text = spannable
    }

    private fun openBlackCardDialog() {
        // The dialog needs a BaseActivity's fragment manager. Taps from any other context, or from
        // an activity that CommonViewUtil reports as not valid, do nothing.
        if (context.contextToActivity() is BaseActivity<*, *>
            && CommonViewUtil.isActivityValid(context.contextToActivity())
        ) {
            // The cast requires the host room property to already hold a RoomBean, or it throws
            // ClassCastException. The bean and the card URL, with app params added, go to
            // H5InfoUtil to build the page address.
            val roomBean = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue as RoomBean
            val url = H5InfoUtil.buildH5Url(UrlUtil.appendAppParams(Constant.BLACK_CARD_URL), roomBean, 2)
            LivingWebViewDialogManager.getInstance()
                .showTransparentWebView((context.contextToActivity() as BaseActivity<*, *>).supportFragmentManager, url, "bottom_vote_for_next_time", false)
        }
    }
}

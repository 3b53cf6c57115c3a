/*
 * Renders a "pick me" chat row: a title, plus a background and icon styled from the current
 * message notice, and an OK button that posts a bus event. Binding comes in through two overrides.
 * appendFilteredText passes the plain text to bindMessage, which sets the text and colour and
 * picks a style from the fan-activity flag or iExtraStyle. appendExpressionContent writes
 * expression-rendered text into the same title view and applies the fan styling again. Both read
 * the inherited messageNotice, context and textColor rather than anything they are passed.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.impl.util.appendExpressionsSized
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil

import huya.com.libcommon.R

class LivingRoomPickMeViewHolder constructor(context: Context, itemView: View, roomType: Int) :
    LivingRoomChatViewHolder(context, itemView, roomType) {
    private val pickMeText: TextView

    private val pickMeBackground: View

    private val pickMeIcon: ImageView

    init {
        val okButton = itemView.findViewById<View>(R.id.btn_pick_me_ok)
        pickMeText = itemView.findViewById(R.id.tv_pick_me_title)
        pickMeBackground = itemView.findViewById(R.id.view_pick_me_background)
        pickMeIcon = itemView.findViewById(R.id.iv_pick_me_icon)

        // Tapping OK only posts an event. Nothing about this particular row is sent with it.
        okButton.setOnClickListener { view -> postPickMeEvent(view) }
    }

    private fun postPickMeEvent(v: View) {
        // Posts an EventCenter with code 1051 and no payload through EventBusManager.
        EventBusManager.postIfHasSubscriber(EventCenter<Any>(1051))
    }

    private fun bindMessage(msg: String) {
        pickMeText.text = msg
        // The inherited text colour is applied first so that non-fan rows keep it. The fan branch
        // below replaces it.
        val textColor: Int = this.textColor
        pickMeText.setTextColor(textColor)

        pickMeBackground.visibility = View.VISIBLE
        // A missing notice or style falls back to 0, which selects the plain style with no
        // background or icon.
        val iExtraStyle = messageNotice?.iExtraStyle ?: 0
        LogUtil.debugFormat("dq-pick-me", "iExtraStyle=%s", iExtraStyle)

        // Resets the icon to 10dp on every bind because holders are recycled. Without this, a row
        // that once showed the 19dp fan icon would keep that height.
        pickMeIcon.layoutParams.height = DensityUtil.dip2px(context, 10f)
        val bussInfo = messageNotice.tMessageBussInfo
        // The fan flag takes priority over iExtraStyle. For example, iIsFanActivity = 1 with
        // iExtraStyle = 2 shows the fan background, not the kid one.
        if (bussInfo != null && bussInfo.iIsFanActivity == 1) {
            pickMeText.setTextColor(itemView.context.resources.getColor(R.color.color_FED67D))
            pickMeBackground.setBackgroundResource(R.drawable.nm_living_room_background_pick_me_fan)
            pickMeIcon.setImageResource(R.drawable.nm_living_room_icon_pick_me_fan)
            pickMeIcon.layoutParams.height = DensityUtil.dip2px(context, 19f)
        } else {
            if (iExtraStyle == 0) {
                // Resource id 0 clears the background and icon, so a recycled row does not keep
                // the drawables from an earlier styled message.
                pickMeBackground.setBackgroundResource(0)
                pickMeIcon.setImageResource(0)
            } else if (iExtraStyle == 1) {
                pickMeBackground.setBackgroundResource(R.drawable.nm_pick_me_background_game)
                // The game-room icon comes from the libpayment R class, while every other drawable
                // here comes from libcommon.
                pickMeIcon.setImageResource(com.dallevex.nimo.libpayment.R.drawable.nm_pick_me_ic_game_room)
            } else if (iExtraStyle == 2) {
                pickMeBackground.setBackgroundResource(R.drawable.nm_pick_me_background_kid)
                pickMeIcon.setImageResource(R.drawable.nm_pick_me_ic_kid_room)
            } else if (iExtraStyle == 3) {
                pickMeBackground.setBackgroundResource(R.drawable.nm_pick_me_background_pet)
                pickMeIcon.setImageResource(R.drawable.nm_pick_me_ic_pet_room)
            }

        }

    }

    override fun appendExpressionContent(
        msg: String,
        spannableString: SpannableStringBuilder,
        nickSpanEnd: Int
    ) {
        // Renders msg with expressions directly into pickMeText, using a fresh single-space
        // builder and size argument 1. The caller's spannableString is not touched here.
        appendExpressionsSized(
            msg,
            SpannableStringBuilder(" "),
            1,
            eventId,
            pickMeText
        )

        val bussInfo = messageNotice.tMessageBussInfo
        // Only the fan case is restyled on this path. Non-fan rows keep whatever bindMessage last
        // applied.
        if (bussInfo != null && bussInfo.iIsFanActivity == 1) {
            pickMeBackground.visibility = View.VISIBLE
            pickMeText.setTextColor(itemView.context.resources.getColor(R.color.color_FED67D))
            pickMeBackground.setBackgroundResource(R.drawable.nm_living_room_background_pick_me_fan)
            pickMeIcon.setImageResource(R.drawable.nm_living_room_icon_pick_me_fan)
            pickMeIcon.layoutParams.height = DensityUtil.dip2px(context, 19f)
        }
    }

    /**
     * The filtered-text path ignores the builder and binds msg as plain text through bindMessage.
     */
    override fun appendFilteredText(msg: String, spannableString: SpannableStringBuilder) {
        bindMessage(msg)
    }


}

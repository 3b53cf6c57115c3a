/*
 * Binds a live-room message of type 2 that carries a MessageNotice into one chat row.
 * onRoomMessage checks the message and stores the notice. buildMessage then puts an optional
 * anchor badge, decorations, the colored nickname and ": " into msgText. showPickMeMsg puts the
 * message content into a separate bubble, styled by iExtraStyle. The notice field is set on each
 * bind and read with !! only after those checks pass. A tap anywhere on the row posts a
 * PickMeChatClickedEvent.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.calnorel.wup.nimobase.MessageNotice
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.event.PickMeChatClickedEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.widget.longclickspan.LongClickLinkMovementMethod
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 * 显示PickMe Show 消息到Show入口
 */
class LivingRoomShowPickMeViewHolder(context: Context, itemView: View, viewType: Int) : BaseLivingRoomViewHolder(context, itemView, viewType) {
    /**
     * Notice of the current bind; buildMessage and showPickMeMsg dereference it with !!, so they
     * must only run after onRoomMessage has validated it.
     */
    private var messageNotice: MessageNotice? = null

    private val msgText: TextView = itemView.findViewById(R.id.tv_msg)
    private val pickMeMsgText: TextView = itemView.findViewById(R.id.tv_pick_me_msg)
    private val pickMeWrap: View = itemView.findViewById(R.id.wrap_pick_me_msg)
    private val pickMeIcon: ImageView = itemView.findViewById(R.id.iv_pick_me_icon)
    private val msgRoot: View = itemView.findViewById(R.id.show_pick_me_msg_root)

    /**
     * Holds the message's createTime, which is passed to appendDecorations for both prefix and
     * suffix decorations.
     */
    private var eventId: Long = 0
    private var position2: Int = 0

    companion object {
        private const val SPAN_FLAGS = 17
    }

    init {
        applyShadow(msgText)

        // Every tap on the row posts the same event, whatever message is bound.
        msgRoot.setOnClickListener {
            EventBusManager.post(PickMeChatClickedEvent(1051))
        }
    }

    override fun onRoomMessage(messageEvent: LivingRoomMessageEvent<*>) {
        // Hidden first, so a recycled row does not keep showing an earlier message when this one
        // is rejected below.
        msgRoot.visibility = View.GONE
        if (messageEvent.messageType != 2) {
            return
        }
        // A failed cast, or null data cast to the non-null type, is caught here and replaced by an
        // empty MessageNotice. That notice must still pass the user-info and nickname checks below
        // before the row becomes visible.
        try {
            messageNotice = messageEvent.data as MessageNotice
        } catch (e: Exception) {
            messageNotice = MessageNotice()
        }

        eventId = messageEvent.createTime
        if (messageNotice?.getTUserInfo() == null) {
            return
        }
        if (messageNotice?.getTUserInfo()?.sNickName == null) {
            return
        }

        msgRoot.visibility = View.VISIBLE

        buildMessage()

        // For the logged-in user's own message, a clone rather than the bound notice is stored in
        // preChatMsg.
        val uid = messageNotice!!.getTUserInfo().lUid
        if (uid == UserMgr.getInstance().getUserId()) {
            val lastObj = messageNotice!!.clone() as MessageNotice
            LivingRoomManager.getInstance().preChatMsg.setPropertiesValue(lastObj)
        }

        // Gives msgText a movement method so the clickable spans in it can react to touches.
        msgText.movementMethod = LongClickLinkMovementMethod.getLongClickInstance()
    }

    override fun onDisplayModeChanged(position: Int) {
        position2 = position
    }


    private fun buildMessage() {
        var msg = messageNotice!!.sContent
        if (TextUtils.isEmpty(msg)) {
            msg = ""
        }

        var nickname = ellipsizeNickname(messageNotice!!.tUserInfo.sNickName)
        if (TextUtils.isEmpty(nickname)) {
            nickname = ""
        }
        val customNickColor: Int
        val uidColor = messageNotice!!.tUserInfo.lUid
        // The user's own messages get one default nickname color and everyone else another,
        // compared by udbUserId against the sender uid.
        if (UserMgr.getInstance().isLogin() && UserMgr.getInstance().getUserInfo().udbUserId != null && UserMgr.getInstance().getUserInfo().udbUserId == uidColor) {
            customNickColor = ResourceUtils.getColor(mContext, com.dallevex.nimo.R.color.color_FDE9AD)
        } else {
            customNickColor = ResourceUtils.getColor(mContext, com.dallevex.nimo.R.color.color_6decff)
        }
        var color = customNickColor

        // VIP senders with a nickname format use its night or normal color; -1 means unset. For
        // example, a night-mode VIP with iNightModeColor -1 keeps customNickColor.
        if (messageNotice!!.getBIsVIP()) {
            if (messageNotice!!.getTNickNameFormat() != null) {
                if (NightShiftManager.getInstance().isNightMode()) {
                    color = messageNotice!!.getTNickNameFormat().getINightModeColor()
                    if (color == -1) {
                        color = customNickColor
                    }
                } else {
                    color = messageNotice!!.getTNickNameFormat().getINormalModeColor()
                    if (color == -1) {
                        color = customNickColor
                    }
                }
            }
        }

        val builder = SpannableStringBuilder("")
        var anchorDecoration: Bitmap?
        val anchorUid = LivingRoomManager.getInstance().getAnchorUid()
        // The anchor's own message gets a badge: a one-character placeholder is appended, then
        // covered by an image span. The span uses the pooled bitmap when it exists and is not
        // recycled. Otherwise the resource is decoded, scaled to iconSize and pooled under the
        // same key for later rows.
        if (anchorUid == messageNotice!!.tUserInfo.lUid ) {
            anchorDecoration = (BitmapPoolUtil.getInstance().getBitmap("public_decoration_anchor_show"))

            builder.append("0")
            val iconName = "public_decoration_anchor_show"
            if (anchorDecoration != null && !anchorDecoration.isRecycled) {
                builder.setSpan(VerticalImageSpan(NiMoApplication.getContext(), anchorDecoration, true), builder.length - 1, builder.length, SPAN_FLAGS)
            } else {
                val bitmap = BitmapFactory.decodeResource(mContext.resources, com.dallevex.nimo.R.drawable.room_chat_ic_anchor_for_show)
                anchorDecoration = (BitmapUtils.scaleBitmap(bitmap, iconSize))
                if (anchorDecoration != null && !anchorDecoration.isRecycled) {
                    builder.setSpan(VerticalImageSpan(NiMoApplication.getContext(), anchorDecoration, true), builder.length - 1, builder.length, SPAN_FLAGS)
                    BitmapPoolUtil.getInstance().putBitmap(iconName, anchorDecoration)
                }
            }
        }

        if (messageNotice!!.vDecorationPrefix != null && messageNotice!!.vDecorationPrefix.size > 0) {
            appendDecorations(messageNotice!!, eventId, false, builder, msgText)
        }

        builder.append(nickname)

        if (messageNotice!!.vDecorationSuffix != null && messageNotice!!.vDecorationSuffix.size > 0) {
            appendDecorations(messageNotice!!, eventId, true, builder, msgText)
        }

        // The message content never enters this builder; it goes to pickMeMsgText through
        // showPickMeMsg.
        builder.append(": ")

        // Length of everything before the content. For example, badge "0" + nickname "Ann" + ": "
        // gives 6 when there are no decorations.
        val startSpanIndex = builder.length

        showPickMeMsg(msg)

        applyNicknameSpan(nickname, color, uidColor, 1, builder, startSpanIndex)

        linkifyUrls(builder)
        msgText.text = builder
    }

    /**
     * The bubble is made visible on every bind. Its background and icon depend on iExtraStyle.
     */
    private fun showPickMeMsg(text: String) {
        pickMeMsgText.text = text
        pickMeWrap.visibility = View.VISIBLE

        val style = messageNotice!!.iExtraStyle
        LogUtil.log("dq-pick-me", "iExtraStyle=%s", style)
        // Style 0 clears both background and icon, and styles 1–3 each set a matching pair. Any
        // other value leaves whatever an earlier bind of this recycled row set.
        if (style == 0) {
            pickMeWrap.setBackgroundResource(0)
            pickMeIcon.setImageResource(0)
        } else if (style == 1) {
            pickMeWrap.setBackgroundResource(com.dallevex.nimo.R.drawable.nm_room_show_pickme_msg_bg_sharp)
            pickMeIcon.setImageResource(com.dallevex.nimo.R.drawable.nm_pick_me_ic_show_room)
        } else if (style == 2) {
            pickMeWrap.setBackgroundResource(com.dallevex.nimo.R.drawable.nm_room_show_pickme_msg_bg_sharp2)
            pickMeIcon.setImageResource(com.dallevex.nimo.R.drawable.nm_pick_me_icon_v2)
        } else if (style == 3) {
            pickMeWrap.setBackgroundResource(com.dallevex.nimo.R.drawable.nm_room_pickme_msg_bg_sharp3)
            pickMeIcon.setImageResource(com.dallevex.nimo.R.drawable.nm_pick_me_icon_v3)
        }
    }
}

/*
 * Renders an "inter gift" chat row. A nickname line carries an optional anchor icon, decorations
 * and a coloured nickname span, and a separate message text sits on a badge background. Tapping
 * the row posts bus event 1057. onLivingRoomMessage casts the event data to a MessageNotice,
 * falling back to an empty one. When user info and a nickname exist, it calls buildMessage, then
 * stores a clone in LivingRoomManager if the signed-in user sent the message. buildMessage chooses
 * the nickname colour and assembles the spannable in a fixed order before setting it on
 * nicknameText.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.longclickspan.LongClickLinkMovementMethod
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.impl.viewholder.BaseMysteryViewHolder
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.MessageNotice

import huya.com.libcommon.R

class LivingRoomShowInterGiftViewHolder constructor(context: Context, itemView: View, mRoomType: Int) : BaseMysteryViewHolder(context, itemView, mRoomType) {
    private val nicknameText: TextView
    private val messageText: TextView
    private val badgeView: View
    /**
     * Assigned on every bind. buildMessage must only run after onLivingRoomMessage has set it.
     */
    private lateinit var messageNotice: MessageNotice
    private var messageTimestamp: Long = 0
    private val lineLimit = 17


    init {
        nicknameText = itemView.findViewById(R.id.tv_nickname)
        messageText = itemView.findViewById(R.id.tv_message)
        badgeView = itemView.findViewById(R.id.view_foreground)

        applyTextShadow(nicknameText)

        // The whole row is clickable, and a click only posts event 1057 with no payload.
        itemView.setOnClickListener { v -> postInterGiftEvent(v) }
    }

    private fun postInterGiftEvent(v: View) {
        EventBusManager.postIfHasSubscriber(EventCenter<Any>(1057))
    }

    private fun bindContent(msg: String) {
        messageText.text = msg

        badgeView.visibility = View.VISIBLE
        // The badge is shown with the inter-gift background on every bind.
        badgeView.setBackgroundResource(R.drawable.nm_living_room_bg_inter_gift)
    }

    private fun buildMessage() {
        var content: String? = messageNotice.sContent
        if (TextUtils.isEmpty(content)) {
            content = ""
        }

        // If the shortened nickname comes back null or empty, it becomes an empty string, so
        // ssb.append never receives null.
        var nickname: String? = BaseLivingRoomViewHolder.shortNickname(messageNotice.tUserInfo.sNickName)
        if (TextUtils.isEmpty(nickname)) {
            nickname = ""
        }

        val uid: Long = messageNotice.tUserInfo.lUid

        // myUid is null for guests, so for them every message uses color_6decff. The signed-in
        // user's own messages use color_FDE9AD.
        val myUid: Long? = if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().getUserInfo().udbUserId else null
        val defaultColor = if (myUid != null && myUid == uid) {
            ResourceUtils.getColorOrDefault(context, R.color.color_FDE9AD)
        } else {
            ResourceUtils.getColorOrDefault(context, R.color.color_6decff)
        }

        // A VIP notice with a nickname format uses the colour for the current night or normal
        // mode, and -1 means fall back to the default. For example, VIP in night mode with
        // iNightModeColor = -1 gives defaultColor. Non-VIP notices always get defaultColor.
        val nicknameColor = if (messageNotice.getBIsVIP()) {
            val nickNameFormat = messageNotice.getTNickNameFormat()
            if (nickNameFormat != null) {
                if (NightShiftManager.getInstance().isNightMode()) {
                    if (nickNameFormat.iNightModeColor == -1) {
                        defaultColor
                    } else {
                        nickNameFormat.iNightModeColor
                    }
                } else {
                    if (nickNameFormat.iNormalModeColor == -1) {
                        defaultColor
                    } else {
                        nickNameFormat.iNormalModeColor
                    }
                }
            } else {
                defaultColor
            }
        } else {
            defaultColor
        }

        val ssb: SpannableStringBuilder = SpannableStringBuilder("")
        val currentAnchorId: Long = LivingRoomManager.getInstance().currentAnchorId
        // The anchor icon is prepended only when the sender is the anchor of the current room.
        if (currentAnchorId == messageNotice.tUserInfo.lUid) {
            appendAnchorIcon(ssb)
        }

        if (messageNotice.vDecorationPrefix != null) {
            if (messageNotice.vDecorationPrefix.size > 0) {
                appendNoticeDecorations(
                    messageNotice,
                    messageTimestamp,
                    false,
                    ssb,
                    nicknameText
                )
            }
        }

        // start and end are taken after the prefix decorations and before the suffix, so
        // appendNickname colours only the nickname text.
        val start: Int = ssb.length
        ssb.append(nickname)
        val end: Int = ssb.length

        if (messageNotice.vDecorationSuffix != null) {
            if (messageNotice.vDecorationSuffix.size > 0) {
                appendNoticeDecorations(
                    messageNotice,
                    messageTimestamp,
                    true,
                    ssb,
                    nicknameText
                )
            }
        }

        ssb.append(": ")

        // content is non-null here because of the empty check above. It goes to messageText, not
        // into ssb.
        bindContent(content!!)

        appendNickname(nickname, nicknameColor, uid, 1, ssb, start, end)

        linkifyUrls(ssb)

        nicknameText.setText(ssb)
    }


    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        super.onLivingRoomMessage(messageEvent)
        if (messageEvent == null) {
            return
        }

        // If the cast fails, an empty MessageNotice is used instead, and the guard below decides
        // whether anything is drawn.
        messageNotice = try {
            messageEvent.data as MessageNotice
        } catch (e: Exception) {
            MessageNotice()
        }
        messageTimestamp = messageEvent.timestamp
        // When this check fails, the views keep the previous bind's content, and the movement
        // method is left unchanged.
        if (messageNotice.tUserInfo != null && messageNotice.tUserInfo.sNickName != null) {
            buildMessage()

            if (messageNotice.getTUserInfo().lUid == UserMgr.getInstance().udbUserId) {
                // Only the signed-in user's own messages are published, as a clone, to
                // messageNoticeProperty.
                val notice: MessageNotice = messageNotice.clone() as MessageNotice
                LivingRoomManager.getInstance().messageNoticeProperty.setPropertiesValue(notice)
            }

            // LongClickLinkMovementMethod lets the nickname and link spans in nicknameText respond
            // to touches.
            nicknameText.movementMethod = LongClickLinkMovementMethod.getInstance()
        }
    }
}

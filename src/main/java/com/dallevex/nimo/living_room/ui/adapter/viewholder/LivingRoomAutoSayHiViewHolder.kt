/*
 * Binds one say-hi chat message from a live room event into a row: an avatar, a styled nickname,
 * the message text with expressions, an optional royal light overlay, a background and an optional
 * follow button. onLivingRoomMessage is the entry point: it stores the MessageNotice and
 * timestamp, sets the avatar layout, chooses the background and royal light visibility, then calls
 * bindSayHiContent. bindSayHiContent builds one SpannableStringBuilder whose colors come from
 * resolveContentColor and resolveNicknameColor. The companion's click handlers take the holder as
 * a parameter and read its messageNotice when clicked, so a recycled holder acts on whichever
 * message was bound last. lastFollowClickTime is the only state the follow handler keeps between
 * clicks.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.graphics.BlurMaskFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.MaskFilterSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.impl.event.LivingPublicAtEvent
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.longclickspan.LongClickLinkMovementMethod
import com.dallevex.nimo.impl.util.NinePatchHelper
import com.dallevex.nimo.impl.util.WebpSetting
import com.dallevex.nimo.impl.util.appendExpressionsSized
import com.dallevex.nimo.impl.util.expression.ExpressionFilter
import com.dallevex.nimo.impl.util.expression.ExpressionManager
import com.dallevex.nimo.impl.view.RoyalLightTextView
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.impl.viewholder.BaseMysteryViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomChatWithAvatarViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowChatViewHolder
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimobase.MessageNotice
import com.calnorel.wup.nimobase.UidNickName
import huya.com.libcommon.R as CommonR

/**
 * roomType goes to the base class and is compared with 3 when the background is chosen.
 */
class LivingRoomAutoSayHiViewHolder(context: Context, itemView: View, roomType: Int) :
    BaseMysteryViewHolder(context, itemView, roomType) {

    /**
     * Log tag used by the follow-state logging in onLivingRoomMessage.
     */
    private val TAG = "LivingRoomChatViewHolder"
    /**
     * Null until the first onLivingRoomMessage and replaced on every bind; the color resolvers,
     * the content builder and all click handlers read it.
     */
    private var messageNotice: MessageNotice? = null
    /**
     * Holds a color resource id, not a color value; 0 means none was given, and
     * resolveContentColor then falls back to white.
     */
    private var defaultTextColor: Int = 0
    /**
     * Timestamp of the bound event, handed to the decoration and expression helpers; it is only
     * updated for message type 57.
     */
    private var messageTime = 0L

    companion object {
        @JvmStatic
        private fun onAvatarClick(holder: LivingRoomAutoSayHiViewHolder, view: View) {
            // The dialog opens only when tUserInfo is present, so the 0 fallback uid is never
            // shown in the dialog.
            val lUid = holder.messageNotice?.tUserInfo?.lUid ?: 0L
            holder.messageNotice?.tUserInfo?.let {
                BaseLivingRoomViewHolder.showUserInfoDialog(
                    lUid,
                    1,
                    holder.isShowRoom(),
                    holder.isMystery()
                )
            }
        }

        @JvmStatic
        private fun onAvatarLongClick(holder: LivingRoomAutoSayHiViewHolder, view: View): Boolean {
            // Posts an at-mention event only for a non-empty nickname, but always returns true, so
            // the long press is consumed either way.
            val nickName = if (holder.messageNotice?.tUserInfo != null) {
                holder.messageNotice?.tUserInfo?.sNickName
            } else null
            if (!TextUtils.isEmpty(nickName)) {
                val uid = holder.messageNotice?.tUserInfo?.lUid ?: 0L
                val nick = holder.messageNotice?.tUserInfo?.sNickName ?: ""
                val user = UidNickName(uid, nick)
                EventBusManager.postIfHasSubscriber(LivingPublicAtEvent(user))
            }
            return true
        }
        @JvmStatic
        private fun onFollowClick(holder: LivingRoomAutoSayHiViewHolder, isFollowType: Boolean, view: View) {
            // Example: a click at 10000 ms stores 10000; a click at 12500 ms is 2500 ms later,
            // which is under 3000, so it returns without resetting the time; a click at 13000 ms
            // goes through.
            if (System.currentTimeMillis() - holder.lastFollowClickTime < 3000) {
                LogUtil.info("LivingRoomChatViewHolder", "${"LivingRoomChatViewHolder"} : setSpannableContent isFollowType: ${isFollowType}, click return")
                return
            }
            // The time is stored before the login check, so a tap that only opens login also
            // starts the 3-second window.
            holder.lastFollowClickTime = System.currentTimeMillis()
            // The click is tracked before the login check, so taps from logged-out users are
            // counted too.
            val params = HashMap<String, String>()
            params["stream_uid"] = LivingRoomManager.getInstance().currentAnchorId.toString()
            params["message"] = holder.messageNotice?.sContent ?: ""
            DataTrackerManager.getInstance().track("click/sayhi_message_follow", params)
            val isLogin = UserMgr.getInstance().hasUserInfo()
            if (isLogin) {
                // The follow request's result arrives in onFollowResult, which hides this holder's
                // button on success.
                LivingRoomUtil.followAnchor(
                    LivingRoomManager.getInstance().currentAnchorId,
                    LivingRoomManager.getInstance().currentRoomId,
                    LivingRoomUtil.ContentType.LIVE,
                    "autoSayHi"
                ) { result -> onFollowResult(holder, result) }
            }
            else {
                // The "from" extra tells the login flow that it was opened from this follow
                // button.
                val bundle = Bundle()
                bundle.putString("from", "auto_say_hi_follow")
                LoginUtil.openLoginFromContext(holder.context, bundle)
            }
        }

        @JvmStatic
        private fun onFollowResult(holder: LivingRoomAutoSayHiViewHolder, result: FollowResult) {
            // A relationShip of 1 or 2 counts as followed: autoPlayState is set true, which
            // onLivingRoomMessage reads later to keep the button hidden on later binds. Any other
            // relationShip with responseCode 0 does nothing.
            if (result.relationShip == 1 || result.relationShip == 2) {
                LivingRoomManager.getInstance().autoPlayState.setPropertiesValue(true, true)
                holder.followButton.visibility = View.GONE
            } else if (result.responseCode != 0) {
                ToastUtil.showShortResource(R.string.follow_failed)
            }
        }
    }

    /**
     * Container that receives the chat background unless the message has a bubble resource.
     */
    private val container: ViewGroup = itemView.findViewById(R.id.pay_msg_container)
    private val avatarView: AvatarView = itemView.findViewById(R.id.pay_msg_avatar)
    private val contentView: TextView = itemView.findViewById(R.id.pay_msg_content)
    private val royalLightView: RoyalLightTextView = itemView.findViewById(R.id.royal_view)
    /**
     * The layout's original left margins are read once at construction, so showing avatars again
     * can restore them after a bind with hidden avatars set them to 0.
     */
    private val contentLeftMargin = (contentView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
    private val royalLeftMargin = (royalLightView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin


    /**
     * Per-holder time of the last accepted follow click, used for the 3-second debounce.
     */
    private var lastFollowClickTime = 0L
    private val followButton: TextView = itemView.findViewById(R.id.bt_follow_anchor)

    init {
        CommonUtil.applyLayoutDirection(itemView, true)
    }

    /**
     * Returns true only when a message is bound and its user's iIsOfficial equals 1.
     */
    fun isPrivateRoom(): Boolean {
        messageNotice?.run {
            return tUserInfo?.iIsOfficial == 1
        }
        return false
    }

    /**
     * Stores the given value as a resource id for resolveContentColor's last fallback.
     */
    override fun onItemChanged(textColor: Int) {
        defaultTextColor = textColor
    }

    /**
     * Checks in priority order: official user; game play (2 gives E1F9FF, any other positive value
     * white); royal level 1 to 5 when not pick-me or inter-gift (mystery man white, otherwise the
     * level's VipStyle); a chat bubble color string; defaultTextColor; white.
     */
    private fun resolveContentColor(): Int {
        var textColor: Int

        if (messageNotice?.tUserInfo?.iIsOfficial == 1) {
            textColor =
                ResourceUtils.getColorOrDefault(context, CommonR.color.liveroom_liveshow_comment_text_official)
        } else if (messageNotice?.tMessageBussInfo != null
            && messageNotice?.tMessageBussInfo?.iIsGamePlay!! > 0
        ) {
            if (messageNotice?.tMessageBussInfo?.iIsGamePlay == 2) {
                textColor = ResourceUtils.getColorOrDefault(context, CommonR.color.color_E1F9FF)
            } else {
                textColor = ResourceUtils.getColorOrDefault(context, CommonR.color.common_text_color_white)
            }
        } else if (messageNotice != null
            && !messageNotice!!.bIsPickMe
            && !LivingTempUtil.isInterGift(messageNotice!!.tMessageBussInfo)
            && messageNotice!!.iRoyalLevel > 0 && messageNotice!!.iRoyalLevel < 6
        ) {
            if (messageNotice?.tMessageBussInfo != null && messageNotice?.tMessageBussInfo?.iIsMysteryMan == 1) {
                textColor =
                    ResourceUtils.getColorOrDefault(context, CommonR.color.common_text_color_white)
            } else {
                // The style list is indexed directly by royal level, e.g. level 3 reads entry 3's
                // textColorResId; the enclosing check limits the level to 1 to 5.
                val vipStyle: NobleVipStyleUtil.VipStyle =
                    NobleVipStyleUtil.getLiveShowStyles()[messageNotice!!.iRoyalLevel] as NobleVipStyleUtil.VipStyle
                textColor = ResourceUtils.getColorOrDefault(context, vipStyle.textColorResId)
            }
        } else {
            if (messageNotice != null && messageNotice!!.tChatBubbleInfo != null && !TextUtils.isEmpty(
                    messageNotice!!.tChatBubbleInfo.sColor
                )
            ) {
                // The bubble's sColor is parsed as a color string, while every other branch
                // resolves a resource id.
                textColor =
                    ResourceUtils.parseColorOrDefault(messageNotice!!.tChatBubbleInfo.sColor)
            } else {
                if (defaultTextColor != 0) {
                    textColor = ResourceUtils.getColorOrDefault(context, defaultTextColor)
                } else {
                    textColor =
                        ResourceUtils.getColorOrDefault(context, CommonR.color.common_text_color_white)
                }
            }
        }
        return textColor
    }

    /**
     * An official user's color wins. A VIP with no nickname format uses offsetY as a resource id
     * when positive, else the subscriber color. A VIP with a format uses the night or normal mode
     * color unless it is -1. Everyone else, including that -1 case, falls through to offsetX or
     * the default.
     */
    private fun resolveNicknameColor(): Int {
        if (messageNotice?.tUserInfo?.iIsOfficial == 1) {
            return ResourceUtils.getColorOrDefault(context, CommonR.color.liveroom_game_comment_text_official)
        }
        if (messageNotice != null && messageNotice!!.bIsVIP) {
            if (messageNotice!!.tNickNameFormat == null) {
                return if (offsetY > 0) {
                    ResourceUtils.getColorOrDefault(context, offsetY)
                } else {
                    ResourceUtils.getColor2(CommonR.color.liveroom_game_nickname_text_subscriber)
                }
            }
            if (NightShiftManager.getInstance().isNightMode) {
                // These format colors are returned as color values without resource lookup; -1
                // marks an unset color.
                if (messageNotice!!.tNickNameFormat.iNightModeColor != -1) {
                    return messageNotice!!.tNickNameFormat.iNightModeColor
                }
            } else {
                if (messageNotice!!.tNickNameFormat.iNormalModeColor != -1) {
                    return messageNotice!!.tNickNameFormat.iNormalModeColor
                }
            }
        }
        return if (offsetX > 0) {
            ResourceUtils.getColorOrDefault(context, offsetX)
        } else {
            ResourceUtils.getColorOrDefault(context, CommonR.color.liveroom_game_nickname_text)
        }
    }

    /**
     * Expression text is built separately and colored across its whole length before it is
     * appended, so the color span cannot touch the nickname part already in the builder.
     */
    private fun appendExpressionContent(msg: String, spannableString: SpannableStringBuilder) {
        val expressionContent =
            ExpressionFilter.buildExpressionText(msg, ExpressionManager.getInstance().expressions)
        expressionContent.setSpan(
            ForegroundColorSpan(resolveContentColor()),
            0,
            expressionContent.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.append(expressionContent)
    }

    /**
     * Requires messageNotice and its tUserInfo to be non-null, which onLivingRoomMessage checks
     * first. Builds anchor icon, voice member icon, prefix decorations, nickname, suffix
     * decorations, ": " and the content, in that order.
     */
    private fun bindSayHiContent(isAtMe: Boolean) {
        val notice = messageNotice!!
        var content = notice.sContent
        if (TextUtils.isEmpty(content)) {
            content = ""
        }
        var pureNickname = BaseLivingRoomViewHolder.shortNickname(notice.tUserInfo.sNickName)
        if (TextUtils.isEmpty(pureNickname)) {
            pureNickname = ""
        }
        val nicknameUid = notice.tUserInfo.lUid
        val combined = SpannableStringBuilder("")
        if (LivingRoomManager.getInstance().currentAnchorId == notice.tUserInfo.lUid) {
            appendAnchorIcon(combined)
        }
        if (notice.tUserInfo?.iIsVoiceMember == 1) {
            appendVoiceMemberIcon(combined)
        }
        if (notice.vDecorationPrefix != null && notice.vDecorationPrefix.size > 0) {
            appendNoticeDecorationsTo(messageNotice, messageTime, false, combined, contentView, royalLightView)
        }
        // Taken after the icons and prefix decorations, and the suffix decorations come after the
        // name, so the clickable span that starts here and runs for the nickname's length covers
        // only the name.
        val nameStart = combined.length
        combined.append(pureNickname)
        if (notice.vDecorationSuffix != null && notice.vDecorationSuffix.size > 0) {
            appendNoticeDecorationsTo(messageNotice, messageTime, true, combined, contentView, royalLightView)
        }
        combined.append(": ")
        // Content starts right after ": "; the color, blur and link spans below all start from
        // this offset.
        val contentStart = combined.length
        if (WebpSetting.getInstance().isExpressionWebpEnabled) {
            appendExpressionsSized(content, combined, contentStart, messageTime, contentView)
            val color = resolveContentColor()
            // The color span covers content.length characters from contentStart, counted on the
            // raw content string.
            combined.setSpan(ForegroundColorSpan(color), contentStart, contentStart + content.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        } else {
            appendExpressionContent(content, combined)
        }
        if (isAtMe) {
            highlightSelfNickname(combined)
        }
        val nicknameColor = resolveNicknameColor()
        appendClickableNickname(pureNickname, nicknameColor, nicknameUid, 1, combined, nameStart, nameStart + pureNickname.length, isMystery())
        // Only the exact string "true" under the "forbidden" key marks the content as forbidden.
        val forbidden = notice.mExtraData != null && "true" == notice.mExtraData["forbidden"]
        // With forbidden content, everything from contentStart to the end is blurred with radius
        // 10 and URLs are not linked. The length check skips the blur when the content is empty;
        // linkifyUrls then runs instead.
        if (forbidden && contentStart < combined.length) {
            combined.setSpan(MaskFilterSpan(BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)),
                contentStart, combined.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            linkifyUrls(combined)
        }
        if (forbidden) {
            clearTextShadow(contentView)
            // The blur comes from a MaskFilter, which hardware-accelerated drawing may not render,
            // so the view draws through a software layer.
            contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        } else {
            applyTextShadow(contentView)
        }
        contentView.text = combined
        // The link movement method lets clickable spans such as the nickname receive touches.
        contentView.movementMethod = LongClickLinkMovementMethod.getInstance()
        // The royal light copy gets the same spans only while it is visible.
        if (royalLightView.visibility == View.VISIBLE) {
            royalLightView.text = combined
            royalLightView.movementMethod = LongClickLinkMovementMethod.getInstance()
        }

    }

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        super.onLivingRoomMessage(messageEvent)
        messageEvent ?: return
        // super runs before the early return, so it also sees a null event.
        messageNotice = messageEvent.data as MessageNotice

        // isAvatarHidden is a shared flag of another holder class. Everything after the margin
        // reset, including the content, background and follow button, is bound only in the else
        // branch.
        if (LivingRoomChatWithAvatarViewHolder.isAvatarHidden) {
            avatarView.visibility = View.GONE
            val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = 0
            contentView.layoutParams = params
            val royalParams = royalLightView.layoutParams as ViewGroup.MarginLayoutParams
            royalParams.leftMargin = 0
            royalLightView.layoutParams = royalParams
        } else {
            avatarView.visibility = View.VISIBLE
            val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = contentLeftMargin
            contentView.layoutParams = params
            val royalParams = royalLightView.layoutParams as ViewGroup.MarginLayoutParams
            royalParams.leftMargin = royalLeftMargin
            royalLightView.layoutParams = royalParams
            // The listeners are set again on every bind; the handlers read messageNotice when
            // clicked, not when bound.
            avatarView.setOnClickListener { v -> onAvatarClick(this, v) }
            avatarView.setOnLongClickListener { v -> onAvatarLongClick(this, v) }

            avatarView.setAvatarAndCrown(messageNotice?.sAvatar ?: "", messageNotice?.tAvatarBox?.sAvatarBoxUrl ?: "")

            royalLightView.paint.isFakeBoldText = true
            contentView.paint.isFakeBoldText = true

            // Any message type other than 57 hides the content and stops here, leaving the
            // background, royal light and follow button as they were.
            if (messageEvent.messageType != 57) {
                contentView.visibility = View.GONE
                return
            }

            messageTime = messageEvent.timestamp

            // This guard ensures the non-null tUserInfo and nickname that bindSayHiContent
            // dereferences.
            if (messageNotice == null || messageNotice!!.tUserInfo == null || messageNotice!!.tUserInfo.sNickName == null) {
                contentView.visibility = View.GONE
                return
            }

            contentView.visibility = View.VISIBLE
            val isAtMe = isAtMe(messageNotice)
            val isPickMeOrInterGift =
                messageNotice!!.bIsPickMe || LivingTempUtil.isInterGift(messageNotice!!.tMessageBussInfo)
            val isOfficial = messageNotice?.tUserInfo?.iIsOfficial == 1
            val hasBubbleResource =
                messageNotice?.tChatBubbleInfo != null && !TextUtils.isEmpty(messageNotice?.tChatBubbleInfo?.sResource)
            // Official, bubble-resource, pick-me and inter-gift messages never show royal light;
            // only levels 1 to 5 may, and when royalLightEnabled is false the visibility is left
            // as it was.
            if (isOfficial || hasBubbleResource || isPickMeOrInterGift) {
                royalLightView.visibility = View.GONE

            } else if (messageNotice!!.iRoyalLevel > 0 && messageNotice!!.iRoyalLevel < 6) {
                if (LivingRoomShowChatViewHolder.royalLightEnabled) {
                    // the royal light only plays for messages that arrived within the last 1.5 seconds
                    royalLightView.isPlaying = System.currentTimeMillis() - messageEvent.timestamp < 1500L
                    // isPlaying must be set first, because it is read back right after for the visibility.
                    royalLightView.visibility =
                        if (royalLightView.isPlaying) View.VISIBLE else View.GONE
                }
            } else {
                royalLightView.visibility = View.GONE
            }

            // A bubble nine-patch is set on contentView, not on the container, and skips the
            // background choice below.
            if (hasBubbleResource) {
                NinePatchHelper.setNinePatchBackground(
                    messageNotice!!.tChatBubbleInfo.sResource,
                    contentView
                )
            } else {
                if (roomType == 3) {
                    container.setBackgroundResource(R.drawable.liveroom_show_bg_chat_message_game)
                } else if (isAtMe) {
                    container.setBackgroundResource(R.drawable.minibar_icon_mention)
                } else {
                    if (messageNotice!!.tMessageBussInfo != null
                        && messageNotice!!.tMessageBussInfo.iIsAutoSayHi == 1
                    ) {
                        container.setBackgroundResource(R.drawable.liveroom_show_bg_chat_message_live)
                    } else {
                        container.setBackgroundResource(R.drawable.liveroom_show_bg_chat_message_live)
                    }
                }
                // Game play messages from non-official users replace the background chosen above
                // and always hide royal light.
                if (messageNotice!!.tMessageBussInfo != null
                    && messageNotice!!.tMessageBussInfo.iIsGamePlay > 0
                    && !isOfficial
                ) {
                    if (messageNotice!!.tMessageBussInfo.iIsGamePlay == 2) {
                        container.setBackgroundResource(R.drawable.popwindow_room_message0528)
                    } else {
                        container.setBackgroundResource(R.drawable.icon_message_hunu)
                    }
                    royalLightView.visibility = View.GONE
                }
            }
            bindSayHiContent(isAtMe)
            // When the sender is the logged-in user, a clone of the notice is posted to
            // messageNoticeProperty.
            if (messageNotice!!.tUserInfo.lUid == UserMgr.getInstance().udbUserId) {
                val newNotice = messageNotice!!.clone() as MessageNotice
                LivingRoomManager.getInstance().messageNoticeProperty.setPropertiesValue(newNotice)
            }
            if (messageNotice?.tMessageBussInfo?.iIsSayHello == 1) {
                DataTrackerManager.getInstance().track("sys/show/sayhi_response", null)
            }
            if (messageNotice?.tMessageBussInfo?.iIsAutoSayHi == 1) {
                LogUtil.info(
                    "LivingRoomShowChatViewHolder",
                    "LivingRoomShowChatViewHolder : iIsAutoSayHi"
                )
            }
            // Example: iIsAutoSayHi 1, autoPlayState not true and the extra type "follow" show the
            // button; if any one of these fails, the button is hidden.
            val isNeedAutoSayHi =
                messageNotice?.tMessageBussInfo != null && messageNotice?.tMessageBussInfo?.iIsAutoSayHi == 1
            var isHasFollowAnchor = false
            if (LivingRoomManager.getInstance().autoPlayState != null &&
                true == LivingRoomManager.getInstance().autoPlayState.value) {
                isHasFollowAnchor = true
            }
            // A missing extra map or key gives an empty type, so the message is not a follow type.
            val type = messageNotice?.mExtraData?.get("AUTO_SAY_HI_MESSAGE_TYPE") ?: ""
            val isFollowType = type == "follow"
            LogUtil.info(TAG, "$TAG : setSpannableContent isFollowType: $isFollowType, isHasFollowAnchor: $isHasFollowAnchor, type: $type")
            if (isNeedAutoSayHi && !isHasFollowAnchor && isFollowType) {
                followButton.visibility = View.VISIBLE
                followButton.setOnClickListener { v -> onFollowClick(this, isFollowType, v) }
            } else {
                followButton.visibility = View.GONE
            }
        }
    }

}

/*
 * Renders a public-screen line saying a viewer followed the anchor: an optional avatar, a coloured
 * clickable nickname and guide text. When autoPlayState is not true, it adds a yellow "follow +"
 * tag. Tapping the tag follows the current anchor, or sends a logged-out user to login. Each bind
 * stores the TransDownUserFollow in follow, and the avatar and tag handlers later read that field.
 * They therefore rely on the most recent bind having carried such a message. Avatar visibility
 * follows the shared isAvatarHidden flag, which also toggles the text's left margin. A successful
 * follow rebuilds the text and shows a toast.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.impl.event.LivingPublicAtEvent
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.longclickspan.LongClickLinkMovementMethod
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomChatWithAvatarViewHolder
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.TransDownUserFollow
import com.calnorel.wup.nimobase.UidNickName

/**
 * 显示关注主播的信息
 */
class LivingRoomNewFollowAnchorViewHolder(
    context: Context?,
    itemView: View,
    mRoomType: Int
) : BaseLivingRoomViewHolder(context, itemView, mRoomType) {

    private var messageTime: Long = 0
    private var follow: TransDownUserFollow? = null
    private var contentText: TextView = itemView.findViewById(R.id.content)
    /**
     * Captured once from the inflated layout so it can be restored after the hidden-avatar branch
     * sets the margin to 0. Reading it later, from a recycled row, could give 0.
     */
    private val defaultLeftMargin = (contentText.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
    private var avatarView: AvatarView = itemView.findViewById(R.id.avatar_view)

    init {
        CommonUtil.applyLayoutDirection(itemView, true)
    }

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>) {
        // 拿到数据
        val message = messageEvent.data
        // A safe cast, so any other data type sets follow to null and the check below returns.
        follow = (message as? TransDownUserFollow)
        messageTime = messageEvent.timestamp

        follow ?: return

        contentText.setBackgroundResource(R.drawable.liveshow_chat_follow_default_bg)
        bindFollowText()

        // Both branches rewrite the margin because rows are recycled. Without the reset, a row
        // last bound with a hidden avatar would keep a 0 margin.
        if (LivingRoomChatWithAvatarViewHolder.isAvatarHidden) {
            avatarView.visibility = View.GONE
            val params = contentText.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = 0
            contentText.layoutParams = params
        } else {
            avatarView.visibility = View.VISIBLE
            val params = contentText.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = defaultLeftMargin
            contentText.layoutParams = params
            avatarView.setOnClickListener { onAvatarClick(it) }
            avatarView.setOnLongClickListener { onAvatarLongClick(it) }
            follow?.apply {
                // A null avatar URL is passed as an empty string; the box URL is passed as-is.
                avatarView.setAvatarAndCrown(fansAvatarUrl ?: "", follow?.fansAvatarBoxUrl)
            }
        }
        // A null autoPlayState counts as not true, so the show event is tracked in that case too.
        if (LivingRoomManager.getInstance().autoPlayState.propertiesValue != true) {
            DataTrackerManager.getInstance().track("sys/show/others_follow_guide", null)
        }
    }

    private fun bindFollowText() {
        var nickName = shortNickname(follow!!.fansName)
        if (TextUtils.isEmpty(nickName)) {
            nickName = ""
        }
        val uid = follow!!.fansId
        val ss = SpannableStringBuilder("")
        val begin = ss.length
        var subStr = nickName
        // Long names are cut to 16 chars plus "...". For example, a 20-char name becomes 19 chars,
        // while 16 chars or fewer stay unchanged.
        if (subStr.length > 16) {
            subStr = subStr.substring(0, 16)
            subStr = "$subStr..."
        }
        ss.append(subStr)
        ss.append(": ")
        val content = ResourceUtils.getString2(R.string.othersfollow_guide_text1)
        ss.append(content)
        ss.append(" ")

        val subNickName = subStr
        // ss started empty, so begin is 0. The range begin to begin+subStr.length covers exactly
        // the nickname appended above.
        appendNickname(subNickName,
            ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.liveroom_liveshow_nickname_text),uid,  3,ss,begin,begin+subStr.length)
        if (LivingRoomManager.getInstance().autoPlayState.propertiesValue != true) {

            // end is taken before the tag is appended, so the span starts at the tag's first
            // character and covers the tag plus its "+".
            val end = ss.length
            val followAtTags = ResourceUtils.getString2(R.string.othersfollow_guide_text2)   + "+"
            ss.append(followAtTags)
            var clickSpannableTagName: ClickableSpan? = null

            clickSpannableTagName = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onFollowClick()
                }

                // Not calling super leaves out the default link colour and underline, so the tag
                // draws only in this yellow.
                override fun updateDrawState(ds: TextPaint) {
                    ds.setColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_FFE14D))
                }
            }

            ss.setSpan(
                clickSpannableTagName, end, end + followAtTags.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        contentText.setText(ss)
        // A link movement method is what lets clickable spans in a TextView receive taps. Without
        // it, neither the nickname nor the follow tag reacts.
        val movementMethod = LongClickLinkMovementMethod.getInstance()
        contentText.movementMethod = movementMethod
    }

    fun onFollowClick() {
        if (LivingRoomManager.getInstance().autoPlayState.propertiesValue) {
            return
        }
        DataTrackerManager.getInstance().track("usr/click/others_follow_guide", null)
        // A logged-in user follows the current anchor and room. Otherwise a toast is shown and
        // login opens with request code 4001. That path requires context to be an Activity, or the
        // cast throws.
        if (UserMgr.getInstance().hasUserInfo()) {
            LivingRoomUtil.followAnchor(LivingRoomManager.getInstance().currentAnchorId,
                LivingRoomManager.getInstance().currentRoomId,
                LivingRoomUtil.ContentType.LIVE,
                "others_follow_guide"
            ) { result -> onFollowResult(result) }
        } else {
            ToastUtil.showShortResource(R.string.login_first)
            val bundle = Bundle()
            bundle.putString("from", "show_follow_anchor")
            LoginUtil.openLogin(
                context as Activity,
                4001,
                bundle
            )
        }
    }

    /**
     * A failed result is silent. A success rebuilds the text from the currently stored follow.
     */
    private fun onFollowResult(result: FollowResult) {
        if (result.isSuccess) {
            bindFollowText()
            ToastUtil.showShortResource(R.string.othersfollow_guide_text3)
        }
    }

    private fun onAvatarClick(view: View) {
        showUserInfo(follow!!.fansId, 1, isShowRoom)
    }

    private fun onAvatarLongClick(view: View): Boolean {
        // With an empty fansName no event is posted. The method still returns true, so the long
        // press is always consumed.
        if (!TextUtils.isEmpty(follow!!.fansName)) {
            val atSomeoneTag = UidNickName(follow!!.fansId, follow!!.fansName)
            EventBusManager.postIfHasSubscriber(LivingPublicAtEvent(atSomeoneTag))
        }
        return true
    }
}

/*
 * Chat row that shows the sender's avatar and its box, or hides them for all rows when the shared
 * isAvatarHidden flag is set. Hiding sets the left margins of chatMsgText and royalLightText to
 * zero, after saving their original values on first use. Showing restores those saved margins.
 * When visible, a tap opens the user info dialog, and a long press opens the public-screen dialog
 * if the sender has a nickname.
 */
package com.dallevex.nimo.impl.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.component.publicscreen_impl.R
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.utils.CommonUtil

/**
 * 直播间公屏基类
 * 1.带头像，头像点击即查看用户信息
 * 2.头像长按, 调用openPublicScreenDialog()
 */
open class LivingRoomChatWithAvatarViewHolder(context: Context?, itemView: View?, mRoomType: Int) : LivingRoomShowChatViewHolder(context, itemView, mRoomType) {
    private val avatarView: AvatarView = itemView!!.findViewById(R.id.avatar)
    /**
     * -1 means the original margin has not been saved yet. It is saved only the first time the
     * avatar is hidden, so a later restore uses the layout's own value.
     */
    private var chatMsgTextLeftMargin = -1
    private var royalLightTextLeftMargin = -1

    /**
     * Shared by every instance and read on each bind, so a change affects rows only as they are
     * next bound.
     */
    companion object {
        //是否隐藏头像，和头像框
        var isAvatarHidden = false
    }

    val avatarView1: AvatarView
        get() = avatarView

    init {
        CommonUtil.applyLayoutDirection(itemView, true)
    }

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        super.onLivingRoomMessage(messageEvent)
        if (isAvatarHidden) {
            avatarView.setVisibility(View.GONE)
            var lp = chatMsgText.getLayoutParams() as ViewGroup.MarginLayoutParams
            if (chatMsgTextLeftMargin < 0) chatMsgTextLeftMargin = lp.leftMargin
            lp.leftMargin = 0
            chatMsgText.setLayoutParams(lp)
            lp = royalLightText.getLayoutParams() as ViewGroup.MarginLayoutParams
            if (royalLightTextLeftMargin < 0) royalLightTextLeftMargin = lp.leftMargin
            lp.leftMargin = 0
            royalLightText.setLayoutParams(lp)
            // The early return skips the listeners and avatar loading; the avatar stays gone until
            // a bind with the flag cleared.
            return
        }
        avatarView.setVisibility(View.VISIBLE)
        // A negative value means the margin was never zeroed, so the layout needs no restore.
        if (chatMsgTextLeftMargin >= 0) {
            val lp = chatMsgText.getLayoutParams() as ViewGroup.MarginLayoutParams
            lp.leftMargin = chatMsgTextLeftMargin
            chatMsgText.setLayoutParams(lp)
        }
        if (royalLightTextLeftMargin >= 0) {
            val lp = royalLightText.getLayoutParams() as ViewGroup.MarginLayoutParams
            lp.leftMargin = royalLightTextLeftMargin
            royalLightText.setLayoutParams(lp)
        }
        // Listeners are set again on each bind, so they act on this holder's current
        // messageNotice.
        avatarView.setOnClickListener { v -> onAvatarClick(this, v) }
        avatarView.setOnLongClickListener { v -> onAvatarLongClick(this, v) }
        messageNotice?.let {
            // A missing avatar URL or avatar box URL is passed as an empty string.
            val url = it.sAvatar ?: ""
            val sImgBoxUrl = it.tAvatarBox?.sAvatarBoxUrl ?: ""

            avatarView.setAvatarAndCrown(url, sImgBoxUrl)
        }
    }

    private fun onAvatarClick(holder: LivingRoomChatWithAvatarViewHolder, view: View) {
        val userInfo = holder.messageNotice.tUserInfo
        if (userInfo != null) {
            // Passes the mystery flag from the base class along with the uid.
            BaseLivingRoomViewHolder.showUserInfoDialog(userInfo.lUid, 1, isShowRoom, mysteryMan)
        }
    }

    private fun onAvatarLongClick(holder: LivingRoomChatWithAvatarViewHolder, view: View): Boolean {
        val userInfo = holder.messageNotice.tUserInfo
        // Nothing opens when the sender has no user info or an empty nickname.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.sNickName)) {
            val userInfo1 = holder.messageNotice.tUserInfo
            holder.openPublicScreenDialog(userInfo1.lUid, userInfo1.sNickName)
        }
        // Returning true consumes the long press, so no click fires after it, even when no dialog
        // opened.
        return true
    }

}

/*
 * Shows a paid-room entry notice as an avatar and a welcome line. onLivingRoomMessage accepts only
 * type-53 events and keeps their PayViewerNotice in viewerNotice. When that notice has user info
 * with a nickname, it calls bindAvatar and then bindWelcomeText. Tapping the avatar or the
 * nickname opens the user's info. A long press on the avatar opens the public-screen dialog, and a
 * long press on the nickname posts an @-mention event. Every handler reads viewerNotice when it
 * fires, so it acts on the notice bound last to this recycled row.
 */
package com.dallevex.nimo.impl.viewholder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.component.publicscreen_impl.R
import com.dallevex.nimo.impl.event.LivingPublicAtEvent
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.longclickspan.LongClickableSpan
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.PayViewerNotice
import com.calnorel.wup.nimobase.UidNickName

class LivingRoomShowPayUserEnterViewHolder(context: Context?, itemView: View, mRoomType: Int) :
    BaseLivingRoomViewHolder(context, itemView, mRoomType) {

    private var timestamp: Long = 0
    /**
     * The handlers dereference this with !!. They are installed only after it has been assigned
     * and checked for user info.
     */
    private var viewerNotice: PayViewerNotice? = null

    private val avatarView: AvatarView = itemView.findViewById(R.id.avatar)
    private val messageView: TextView = itemView.findViewById(R.id.tv_show_chat_msg)

    init {
        CommonUtil.applyLayoutDirection(itemView, true)
    }

    private fun onAvatarClick(holder: LivingRoomShowPayUserEnterViewHolder, view: View) {
        if (holder.viewerNotice!!.tUserInfo != null) {
            showUserInfo(
                holder.viewerNotice!!.tUserInfo.lUserId,
                1,
                holder.isShowRoom
            )
        }
    }

    /**
     * Returns true even when no dialog opens, so the long press is consumed and no normal click
     * follows.
     */
    private fun onAvatarLongClick(holder: LivingRoomShowPayUserEnterViewHolder, view: View) =
        true.also {
            if (holder.viewerNotice!!.tUserInfo != null && !TextUtils.isEmpty(holder.viewerNotice!!.tUserInfo.sNickName)) {
                holder.openPublicScreenDialog(holder.viewerNotice!!.tUserInfo.lUserId, holder.viewerNotice!!.tUserInfo.sNickName)
            }
        }

    private fun bindAvatar() {
        avatarView.setOnClickListener { onAvatarClick(this, it) }
        avatarView.setOnLongClickListener { onAvatarLongClick(this, it) }

        if (viewerNotice != null && viewerNotice!!.tUserInfo != null) {
            avatarView.setAvatarAndCrown(viewerNotice!!.tUserInfo.sAvatarUrl ?: "", viewerNotice!!.tUserInfo.sAvatarBoxUrl
                    ?: "")
        }
    }

    private fun bindWelcomeText() {
        var nostr = viewerNotice!!.tUserInfo.sNickName
        nostr = shortNickname(nostr)
        if (TextUtils.isEmpty(nostr)) {
            nostr = ""
        }
        val str: String
        // For users other than the anchor, the name is inserted into a format resource. For the
        // anchor, the text is the name, a colon and a second resource, so the name starts at index
        // 0.
        if (viewerNotice!!.lAnchorId != viewerNotice!!.tUserInfo.lUserId) {
            val welcome_str = ResourceUtils.getString2(R.string.room_type_paid_welcome_user)
            str = String.format(welcome_str, nostr)
        } else {
            val welcome_str = ResourceUtils.getString2(R.string.room_type_paid_welcome2_user)
            str = nostr + ":" + welcome_str
        }
        // Takes the first occurrence of the name. An empty name gives index 0 and a zero-length
        // span. For the anchor named "Bob", the span covers 0 to 3.
        val index = str.indexOf(nostr, startIndex = 0, ignoreCase = false)
        val posted = SpannableStringBuilder(str)
        // The span colours the name without an underline and opens user info on tap. On a long
        // press it posts the user id and the shown nickname, unless the nickname is empty.
        posted.setSpan(object : LongClickableSpan() {
            override fun onLongClick(view: View) {
                if (!TextUtils.isEmpty(nostr)) {
                    val uidNickName = UidNickName(this@LivingRoomShowPayUserEnterViewHolder.viewerNotice!!.tUserInfo
                            .lUserId, nostr)
                    EventBusManager.postIfHasSubscriber(LivingPublicAtEvent(uidNickName))
                }
            }

            override fun onClick(widget: View) {
                showUserInfo(this@LivingRoomShowPayUserEnterViewHolder.viewerNotice!!.tUserInfo.lUserId, 1, this@LivingRoomShowPayUserEnterViewHolder.isShowRoom)
            }

            public override fun updateDrawState(ds: TextPaint) {
                ds.color = ResourceUtils.getColor2(R.color.color_ffb44a)
                ds.isUnderlineText = false
            }
        }, index, index + nostr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        messageView.text = posted
    }

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        messageView.paint.isFakeBoldText = true
        when (messageEvent!!.type) {
            53 -> {
                viewerNotice = messageEvent.data as PayViewerNotice
                timestamp = messageEvent.timestamp
                // Binding is skipped without user info or a nickname, so both bind methods can
                // read tUserInfo without further checks.
                if (viewerNotice != null && viewerNotice!!.tUserInfo != null && viewerNotice!!.tUserInfo.sNickName != null) {
                    bindAvatar()
                    bindWelcomeText()
                }
            }
        }
    }
}

/*
 * Shows a paid-chat rich-text notice on the public screen. onLivingRoomMessage accepts only a
 * PayChatRichTextNotice that has both a rich-text title and content. It first sets up the detail
 * container's option styling. It then picks one of three renderers by iSource: an input-style view
 * for iSource 0 or 3 when a "content" extra is present, a badge view for iSource 2 that reads its
 * level, name and icon from extra data, and a plain rich-text view for everything else. The
 * container is looked up once, on first use. The user-info click is re-bound on every message.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.view.View
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.widget.LayoutFrom
import com.dallevex.nimo.living_room.ui.widget.PayChatDetailContainer
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.paychat.PayChatRichTextNotice

/**
 * 付费聊天富文本消息
 */
class LivingRoomExpensivePayChatViewHolder(
    context: Context, itemView: View, roomType: Int
) : BaseLivingRoomViewHolder(context, itemView, roomType) {

    companion object

    private val mContext: Context = context

    /**
     * The lazy lookup means findViewById runs only on the first bind. The same container is reused
     * for every later message bound to this recycled row.
     */
    private val detailContainerLazy = lazy {
        findDetailContainer(itemView)
    }

    private val detailContainer by detailContainerLazy

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        val messageNotice = messageEvent?.data
        val data = if (messageNotice is PayChatRichTextNotice) messageNotice else null
        // A wrong notice type or a missing title or content returns before any view work. The row
        // then keeps whatever the previous message put there.
        if (data == null || data.tRichTextItem?.tContent == null || data.tRichTextItem?.tTitle == null) return
        // This flag is true only when the "forbidden" extra is exactly "true" and iSource is 0.
        // For example, iSource 3 with forbidden "true" gives false. The flag is passed to every
        // render path below.
        val sourceIm = data.mExtraData?.get("forbidden") == "true" && data.iSource == 0
        // Horizontal colours are used only when this property is true and chat mode two is active.
        // adjustLayout runs only in the live-playing case without mode two.
        if (LivingRoomManager.getInstance().livePlayingProperty.propertiesValue!!) {
            if (LandBarrageChatStatusHelper.getInstance().isChatModeTwo()) {
                detailContainer.bindOption(
                    data.tOption, 0.0f, useHorizontalColor = true,
                    layoutFrom = LayoutFrom.PublicScreen
                )
            } else {
                detailContainer.bindOption(
                    data.tOption, 0.0f, useHorizontalColor = false,
                    layoutFrom = LayoutFrom.PublicScreen
                )
                detailContainer.adjustLayout()
            }
        } else {
            detailContainer.bindOption(
                data.tOption, 0.0f, useHorizontalColor = false,
                layoutFrom = LayoutFrom.PublicScreen
            )
        }
        // Only the key's presence is checked. A key mapped to null still takes this path and shows
        // an empty string, via orEmpty.
        if ((data.iSource == 0 || data.iSource == 3) && data.mExtraData.containsKey(
                "content"
            )
        ) {
            detailContainer.showInput(
                data.tOption,
                data.mExtraData["content"].orEmpty(),
                isCurrentUserMentioned(data),
                data.sNickName, data.sAvatarUrl,
                false,
                sourceIm
            )
        } else if (data.iSource == 2) {
            var level = 0
            // A missing "level" gives 0. A non-numeric value such as "abc" throws
            // NumberFormatException, which is caught and also gives 0.
            level = try {
                data.mExtraData["level"]?.toInt() ?: 0
            } catch (e: Exception) {
                0
            }
            val senderNickname = data.mExtraData["name"].orEmpty()
            val senderAvatar = data.mExtraData["icon"].orEmpty()
            // The badge path shows the notice's own nickname and avatar, plus a sender name and
            // icon taken from the "name" and "icon" extras. Missing extras become empty strings.
            detailContainer.bindWithBadge(
                PushRichTextUtil.getInstance()
                    .parseRichTextSafe(data.tRichTextItem.tContent),
                data.tRichTextItem.tTitle, data.sNickName, data.sAvatarUrl,
                level, senderNickname, senderAvatar,
                if (data.iSource == 1) DensityUtil.dip2px(mContext, 20f) else DensityUtil.dip2px(mContext, 14f),
                sourceIm
            )
        } else {
            // This is the fallback for every other case, including iSource 0 or 3 without
            // "content" and iSource 1. Source 1 gets a 20dp size value; all others get 14dp.
            detailContainer.showRichText(
                PushRichTextUtil.getInstance()
                    .parseRichTextSafe(data.tRichTextItem.tContent),
                data.tRichTextItem.tTitle,
                data.sNickName,
                data.sAvatarUrl,
                if (data.iSource == 1) DensityUtil.dip2px(mContext, 20f)
                else DensityUtil.dip2px(mContext, 14f),
                sourceIm
            )
        }
        // The listener is reassigned on each bind, so it captures this message's notice rather
        // than one left over from recycling.
        detailContainer.onUserInfoClickListener = { openUserInfo(data, messageEvent!!, this) }
    }

    private fun findDetailContainer(view: View): PayChatDetailContainer {
        return view.findViewById(R.id.detail_container)
    }

    /**
     * Scans vAtSomeone for an entry whose lUid equals the logged-in udbUserId and stops at the
     * first match. A null notice, a null list or an empty list all yield false.
     */
    private fun isCurrentUserMentioned(messageNotice: PayChatRichTextNotice?): Boolean {
        var isCurrentUserMentioned = false
        if (messageNotice != null && messageNotice.vAtSomeone != null && !messageNotice.vAtSomeone.isEmpty()) {
            for (user in messageNotice.vAtSomeone) {
                if (user.lUid == UserMgr.getInstance().udbUserId) {
                    isCurrentUserMentioned = true
                    break
                }
            }
        }
        return isCurrentUserMentioned
    }

    private fun openUserInfo(notice: PayChatRichTextNotice, event: LivingRoomMessageEvent<*>, holder: LivingRoomExpensivePayChatViewHolder) {
        // Opens the profile for the notice's lUid, passing along the event type and this holder's
        // isShowRoom flag.
        BaseLivingRoomViewHolder.showUserInfo(notice.lUid, event.type, holder.isShowRoom)
    }

}

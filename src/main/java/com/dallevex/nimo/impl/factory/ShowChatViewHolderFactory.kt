/*
 * Builds view holders for the show party room's chat list on top of the decorating factory.
 * onCreateViewHolder first offers each view type to the subclass hook createViewHolderForType and,
 * if that returns null, picks a layout and holder from a fixed chain of type checks, ending in an
 * empty holder for anything unmatched. Every holder gets the room type from getRoomType. The init
 * block adds two registrations after the superclass's own, since superclass initializers run
 * first.
 */
package com.dallevex.nimo.impl.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dallevex.nimo.component.publicscreen_impl.R
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.impl.viewholder.LivingChatBotViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomChatWithAvatarViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomEmptyViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomFollowAnchorViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomGiftViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomManagerViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomSensitiveWordViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShareComboViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowGiftWallLightViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowLoveViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowPayChatViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowPayUserEnterViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowPickMeViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowSystemMsgViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowSystemNoticeViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowUserEnterViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowWishViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomSystemForbidViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomWinningViewHolder
import com.dallevex.nimo.impl.viewholder.livingRoomAnchorLevelUpViewHolder

/**
 * show派对房下的消息列表
 *
 *
 */
abstract class ShowChatViewHolderFactory: DecorateChatViewHolderFactory() {

    /**
     * Returns 2 here; subclasses may override it, and onCreateViewHolder reads it once per call,
     * passing the same value to the hook and to every holder it builds.
     */
    override fun getRoomType(): Int {
        return 2
    }

    init {
        // Runs after the init block of DecorateChatViewHolderFactory, so these registrations come
        // after that class's five.
        registerViewType(56, typeUserEnterExtra)
        registerViewType(100, 50)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup?, viewType: Int
    ): BaseLivingRoomViewHolder? {

        // parent must not be null: the !! throws a NullPointerException before any holder is
        // built.
        val context = parent!!.context
        val inflater = LayoutInflater.from(context)

        val mRoomType = getRoomType()
        // The subclass hook gets first say; only a null result falls through to the built-in cases
        // below, so a subclass can replace any built-in type, including ones that would otherwise
        // get the empty holder.
        var handlerByPlugin: BaseLivingRoomViewHolder?
        handlerByPlugin =
            createViewHolderForType(parent, viewType, context, inflater!!, mRoomType)


        if (handlerByPlugin != null) {
            return handlerByPlugin
        }
        // The checks run in order and the first equal constant wins; if two named constants shared
        // a value, only the earlier branch could ever be reached.
        return if (viewType == typeChatWithAvatar) {
            // Every inflate passes parent with attachToRoot false, so the item gets the parent's
            // layout params but is left for the list to attach itself.
            val itemView = inflater.inflate(
                R.layout.living_public_voice_chat_item, parent, false
            )
            handlerByPlugin = LivingRoomChatWithAvatarViewHolder(context, itemView, mRoomType)
            handlerByPlugin
        } else if (viewType == typeGift) {
            val itemView =
                inflater.inflate(R.layout.living_public_gift_item, parent, false)
            LivingRoomGiftViewHolder(context, itemView, mRoomType, false)
        } else if (viewType == typeFollowAnchor) {
            val itemView = inflater.inflate(
                R.layout.living_public_follow_anchor_item_show, parent, false
            )
            LivingRoomFollowAnchorViewHolder(context, itemView, mRoomType)
        } else if (viewType == typeSystemMsg) {
            val itemView = inflater.inflate(
                R.layout.living_public_show_system_msg_item, parent, false
            )
            LivingRoomShowSystemMsgViewHolder(context, itemView, mRoomType)
        } else if (viewType == typeChatBot) {
            val itemView = inflater.inflate(
                R.layout.living_public_show_chat_bot_item,
                parent,
                false
            )
            LivingChatBotViewHolder(context, itemView, mRoomType)
        } else if (viewType == typeSystemForbid) {
            val itemView = inflater.inflate(
                R.layout.living_public_system_forbid_item, parent, false
            )
            LivingRoomSystemForbidViewHolder(context, itemView, mRoomType)
        } else if (viewType == typeWinning) {
            val itemView = inflater.inflate(
                R.layout.living_public_winning_msg_item, parent, false
            )
            LivingRoomWinningViewHolder(context, itemView, mRoomType)
        } else if (viewType == typeRoomManager) {
            val itemView = inflater.inflate(
                R.layout.living_public_room_manager_msg_item, parent, false
            )
            LivingRoomManagerViewHolder(context, itemView, mRoomType)
        } else if (viewType == typeSensitiveWord) {
            val itemView = inflater.inflate(
                R.layout.living_public_sensitive_word_item, parent, false
            )
            LivingRoomSensitiveWordViewHolder(context, itemView, mRoomType)
        } else if (viewType == typeUserEnter) {
            val itemView = inflater.inflate(
                R.layout.living_public_show_normal_msg_item, parent, false
            )
            LivingRoomShowUserEnterViewHolder(context, itemView, mRoomType)
        } else if (viewType == typeUserEnterExtra) {
            // typeUserEnterExtra, registered in init, is built exactly like typeUserEnter: same
            // layout and same holder class.
            val itemView = inflater.inflate(
                R.layout.living_public_show_normal_msg_item, parent, false
            )
            LivingRoomShowUserEnterViewHolder(context, itemView, mRoomType)
        } else if (viewType == typeAnchorLevelUp) {
            val itemView = inflater.inflate(
                R.layout.living_show_anchor_level_up_item, parent, false
            )
            livingRoomAnchorLevelUpViewHolder(context, itemView, mRoomType)
        } else if (viewType == typePickMe) {
            val itemView = inflater.inflate(
                R.layout.living_public_show_pick_me_item, parent, false
            )
            LivingRoomShowPickMeViewHolder(context!!, itemView, mRoomType)
        } else if (viewType == typeShareCombo) {
            val itemView =
                inflater.inflate(R.layout.living_show_share_combo_item, parent, false)
            // Also receives parent.right, the parent's right edge in pixels at creation time; if
            // the parent has not been laid out yet this is 0.
            LivingRoomShareComboViewHolder(
                context, itemView, mRoomType, false, parent!!.right
            )
        } else if (viewType == typeSystemNotice) {
            val itemView = inflater.inflate(
                R.layout.living_public_show_system_rich_msg_item, parent, false
            )
            // The rich message layout is shared by system notice, wish and gift wall light rows,
            // each with its own holder class.
            LivingRoomShowSystemNoticeViewHolder(context, itemView, mRoomType)
        } else if (viewType == typeWish) {
            val itemView = inflater.inflate(
                R.layout.living_public_show_system_rich_msg_item, parent, false
            )
            LivingRoomShowWishViewHolder(context, itemView, mRoomType)
        } else if (viewType == 38) {
            //付费聊天消息适用normal的viewheadler
            val itemView = inflater.inflate(
                R.layout.living_public_show_normal_msg_item, parent, false
            )
            // Shares living_public_show_normal_msg_item with both user enter types; only the
            // holder class differs.
            LivingRoomShowPayChatViewHolder(context!!, itemView, mRoomType)
        } else if (viewType == 44) {
            val itemView = inflater.inflate(
                R.layout.living_public_show_love_msg_item, parent, false
            )
            // Type 44 is checked by literal value rather than a named constant, like 38 above.
            LivingRoomShowLoveViewHolder(context!!, itemView, mRoomType)
        } else if (viewType == typePayUserEnter) {
            val itemView = inflater.inflate(
                R.layout.living_public_payroom_enter_item, parent, false
            )
            LivingRoomShowPayUserEnterViewHolder(context, itemView, mRoomType)
        } else if (viewType == typeGiftWallLight){
            val itemView = inflater.inflate(
                R.layout.living_public_show_system_rich_msg_item, parent, false
            )
            LivingRoomShowGiftWallLightViewHolder(context, itemView, mRoomType)
        }else {
            // Any view type not matched above and not handled by the hook lands here and gets the
            // block view with an empty holder instead of failing.
            val itemView = inflater.inflate(
                R.layout.nm_room_chat_block_view, parent, false
            )
            LivingRoomEmptyViewHolder(context, itemView, mRoomType)
        }

    }

    /**
     * 根据viewType生成ViewHolder
     */
    abstract fun createViewHolderForType(
        parent: ViewGroup?,
        viewType: Int,
        context: Context?,
        layoutInflater: LayoutInflater?,
        mRoomType: Int
    ): BaseLivingRoomViewHolder?

}

/*
 * Builds the view holders for the voice-room chat list. createViewHolder maps each view type to a
 * layout, inflates that layout into the parent without attaching it, and wraps it in the matching
 * holder class with a span count of 3. Types are tested one after another in an if/else chain, so
 * the first matching branch wins. Any unmatched type falls through to an empty holder instead of
 * failing. Several holders built here are the ones AudienceShowBubbleBackDecoratorShow treats as
 * chat bubbles, and LivingRoomShowLoveViewHolder is the one BubbleBackgroundDecorationGame
 * decorates.
 */
package com.dallevex.nimo.living_room.ui.adapter.factory

import android.view.LayoutInflater
import com.dallevex.nimo.R
import android.view.ViewGroup

import com.dallevex.nimo.impl.factory.DecorateChatViewHolderFactory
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
import com.dallevex.nimo.impl.viewholder.LivingRoomShowPickMeViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowSystemMsgViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowSystemNoticeViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomShowUserEnterViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomSystemForbidViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomVoiceUpGuideViewHolder
import com.dallevex.nimo.impl.viewholder.LivingRoomWinningViewHolder
import com.dallevex.nimo.impl.viewholder.livingRoomAnchorLevelUpViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BlackCardNoticeViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingAudioAssemblyViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomAuthViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomBoxGiftWinnerViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomQuizRecordViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomQuizWinnerViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomRankUpGuestViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomResAnchorRankUpViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShakeChatViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowFansLevelUpViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowInterGiftViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowRankUpViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowSpeakGuideViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowUserEnterViewInvitationHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomVoiceGifGameViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomShowFollowGuideViewHolder

class VoiceChatViewHolderFactory : DecorateChatViewHolderFactory(true) {
    /**
     * Fixed at 3 for this factory; createViewHolder reads it once and hands the same value to
     * every holder it builds.
     */
    override fun getSpanCount(): Int {
        return 3
    }

    /**
     * Returns a new non-null holder on every call. layoutId is assigned exactly once in whichever
     * branch runs, which is why it can be a val declared ahead of the chain.
     */
    override fun createViewHolder(viewGroup: ViewGroup?, viewType: Int): BaseLivingRoomViewHolder {
        // The parent is required: a null viewGroup throws NullPointerException here before any
        // inflation. Its context is reused both for the inflater and for each holder.
        val context = viewGroup!!.context
        val inflater = LayoutInflater.from(context)
        val layoutId: Int
        val spanCount = getSpanCount()
        // Layouts are referenced either by R.layout names or by plain integer resource ids, and
        // both are passed to inflate unchanged. attachToRoot false leaves adding the view to the
        // RecyclerView itself.
        if (viewType == TYPE_GIFT) {
            layoutId = 2131493415
            // Gift holders take a fourth false argument that most holders here do not receive; its
            // effect lies inside LivingRoomGiftViewHolder.
            return LivingRoomGiftViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount,
                false
            )
        } else if (viewType == TYPE_FOLLOW_ANCHOR) {
            layoutId = 2131493413
            return LivingRoomFollowAnchorViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_SYSTEM_MSG) {

            // The same integer layout id is used again for TYPE_FANS_LEVEL_UP further down. Both
            // message kinds therefore inflate one layout and differ only in the holder class that
            // binds it.
            layoutId = 2131493439
            return LivingRoomShowSystemMsgViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_CHAT_BOT) {
            layoutId = 2131493432
            return LivingChatBotViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_SYSTEM_FORBID) {
            layoutId = 2131493438
            return LivingRoomSystemForbidViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_RANK_UP) {
            // LivingRoomShowRankUpViewHolder, built here, is one of the holders
            // AudienceShowBubbleBackDecoratorShow counts as a chat bubble, as is
            // LivingRoomVoiceGifGameViewHolder further down.
            layoutId = R.layout.living_show_rank_up_item
            return LivingRoomShowRankUpViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_RANK_UP_GUEST) {
            layoutId = R.layout.living_public_rank_up_msg_item
            return LivingRoomRankUpGuestViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_WINNING) {
            layoutId = 2131493440
            return LivingRoomWinningViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_MANAGER) {
            layoutId = 2131493436
            return LivingRoomManagerViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_SENSITIVE_WORD) {
            layoutId = 2131493437
            return LivingRoomSensitiveWordViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_USER_ENTER) {
            layoutId = 2131493434
            return LivingRoomShowUserEnterViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_FOLLOW_GUIDE) {
            // The follow-guide holder created here and the speak-guide holder in the next branch
            // are the ones whose text AudienceShowBubbleBackDecoratorShow forces to white.
            layoutId = R.layout.living_show_follow_guide_item
            return livingRoomShowFollowGuideViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_SPEAK_GUIDE) {
            layoutId = R.layout.living_show_speak_guide_item
            return LivingRoomShowSpeakGuideViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_VOICE_UP_GUIDE) {
            layoutId = R.layout.living_show_voice_up_guide_item
            return LivingRoomVoiceUpGuideViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_ANCHOR_LEVEL_UP) {
            layoutId = 2131493506
            return livingRoomAnchorLevelUpViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_BOX_GIFT_WINNER) {
            layoutId = R.layout.living_public_box_gift_winner
            return LivingRoomBoxGiftWinnerViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_QUIZ_RECORD) {
            layoutId = R.layout.living_public_quiz_record
            return LivingRoomQuizRecordViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_QUIZ_WINNER) {
            layoutId = R.layout.living_public_quiz_winner
            return LivingRoomQuizWinnerViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_FANS_LEVEL_UP) {
            layoutId = 2131493439
            return LivingRoomShowFansLevelUpViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_RES_ANCHOR_RANK_UP) {
            layoutId = R.layout.living_public_anchor_res_rankup
            return LivingRoomResAnchorRankUpViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_PICK_ME) {
            layoutId = 2131493435
            return LivingRoomShowPickMeViewHolder(
                context!!,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_INTER_GIFT) {
            layoutId = R.layout.living_show_inter_gift_item
            return LivingRoomShowInterGiftViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_CHAT_WITH_AVATAR) {
            layoutId = 2131493433
            return LivingRoomChatWithAvatarViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_VOICE_GIF_GAME) {
            layoutId = R.layout.living_public_voice_gif_game
            return LivingRoomVoiceGifGameViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_AUTH) {
            layoutId = R.layout.living_show_voice_auth_item
            // Like the gift branch, the auth holder gets an extra false flag after the span count.
            return LivingRoomAuthViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount,
                false
            )
        } else if (viewType == TYPE_SHARE_COMBO) {
            layoutId = 2131493502
            // Passes the parent's right edge in pixels, read at creation time. View.getRight is 0
            // if the parent has not been laid out yet, and the passed value does not follow later
            // layout changes.
            return LivingRoomShareComboViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount,
                false,
                viewGroup.right
            )
        } else if (viewType == TYPE_SYSTEM_NOTICE) {
            // Shares its integer layout id with the TYPE_GIFT_WALL_LIGHT branch below, so the two
            // differ only in holder class.
            layoutId = 2131493429
            return LivingRoomShowSystemNoticeViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )

        } else if (viewType == 41) {
            layoutId = R.layout.living_audio_assembly_notice_item
            return LivingAudioAssemblyViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == 39) {
            layoutId = R.layout.living_public_black_card_notice
            return BlackCardNoticeViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == 38) {    //付费消息
            layoutId = 2131493426
            return LivingRoomShowPayChatViewHolder(
                context!!,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )

        } else if (viewType == 42) {   // 摇色子
            layoutId = R.layout.living_public_voice_shake_chat_item
            return LivingRoomShakeChatViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == 43) {
            layoutId = R.layout.living_public_voice_invitation_item
            return LivingRoomShowUserEnterViewInvitationHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == 44) {
            // Holders from this branch are the ones BubbleBackgroundDecorationGame gives a
            // confession background and 6dp padding when their payload is a
            // ConfessionMessageNotice.
            layoutId = 2131493425
            return LivingRoomShowLoveViewHolder(
                context!!,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else if (viewType == TYPE_GIFT_WALL_LIGHT) {
            layoutId = 2131493429
            return LivingRoomShowGiftWallLightViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        } else {
            // Fallback for every view type not matched above, including unknown ones, so the list
            // always gets a holder; it inflates a fixed integer layout into
            // LivingRoomEmptyViewHolder.
            layoutId = 2131493664
            return LivingRoomEmptyViewHolder(
                context,
                inflater.inflate(layoutId, viewGroup, false),
                spanCount
            )
        }
    }
}

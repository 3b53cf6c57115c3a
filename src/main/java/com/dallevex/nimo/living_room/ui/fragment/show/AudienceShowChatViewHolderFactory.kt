/*
 * Builds the chat-list view holders for the audience show room, with one holder class per message
 * view type. createViewHolderForType compares viewType against type constants inherited from
 * ShowChatViewHolderFactory, plus the literal types 39, 51 and 52. It inflates the matching row
 * layout without attaching it to parent, then wraps it in its holder together with the context and
 * room type. It returns null when the inflater or context is missing or the type is not handled
 * here.
 */
package com.dallevex.nimo.living_room.ui.fragment.show

import android.content.Context
import android.view.LayoutInflater
import com.dallevex.nimo.R
import android.view.View
import android.view.ViewGroup

import com.dallevex.nimo.impl.factory.ShowChatViewHolderFactory
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BlackCardNoticeViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomAuthViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomAutoSayHiViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomBoxGiftWinnerViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomFollowPushGuideViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomNewFollowAnchorViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomQuizRecordViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomQuizWinnerViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomRankUpGuestViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomResAnchorRankUpViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomSayHelloViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowFansLevelUpViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowGifGameViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowInterGiftViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowRankUpViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowSpeakGuideViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomShowFollowGuideViewHolder

/**
 * Only createViewHolderForType is overridden, and the TYPE_ constants it tests are inherited from
 * the ShowChatViewHolderFactory superclass.
 */
class AudienceShowChatViewHolderFactory : ShowChatViewHolderFactory() {

    /**
     * Every branch inflates with attachToRoot false, so parent only supplies layout parameters and
     * the new view is returned unattached inside its holder.
     */
    override fun createViewHolderForType(
        parent: ViewGroup?,
        viewType: Int,
        context: Context?,
        layoutInflater: LayoutInflater?,
        mRoomType: Int
    ): BaseLivingRoomViewHolder? {
        // The base factory always hands in the parent's context and an inflater from it.
        val inflater = layoutInflater ?: return null
        // Each holder needs ctx and each branch needs the inflater, so a null for either gives no
        // holder at all, whatever the view type.
        val ctx = context ?: return null
        // Branches are tested top to bottom and the first match wins, so if two constants ever
        // shared a value, only the earlier branch would run.
        return if(viewType == TYPE_SHOW_SPEAK_GUIDE){
            val view: View? = inflater.inflate(R.layout.living_show_speak_guide_item, parent, false)
            LivingRoomShowSpeakGuideViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_SHOW_RANK_UP){
            val view: View? = inflater.inflate(R.layout.living_show_rank_up_item, parent, false)
            LivingRoomShowRankUpViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_RANK_UP_GUEST){
            val view: View? = inflater.inflate(R.layout.living_public_rank_up_msg_item, parent, false)
            LivingRoomRankUpGuestViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_SHOW_FANS_LEVEL_UP){
            val view: View? = inflater.inflate(2131493428, parent, false)
            LivingRoomShowFansLevelUpViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_AUTH){
            val view: View? = inflater.inflate(R.layout.living_show_auth_item, parent, false)
            // Unlike the other holders, the auth holder takes a fourth constructor argument,
            // passed as false here.
            LivingRoomAuthViewHolder(ctx, view, mRoomType, false)
        }else if(viewType == TYPE_NEW_FOLLOW_ANCHOR){
            val view: View = inflater.inflate(R.layout.living_public_room_new_follow_anchor_item, parent, false)
            LivingRoomNewFollowAnchorViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_SAY_HELLO){
            val view: View = inflater.inflate(R.layout.living_public_say_hello_item, parent, false)
            LivingRoomSayHelloViewHolder(ctx, view, mRoomType)
        }else if(viewType == 39){
            val view: View = inflater.inflate(R.layout.living_public_black_card_notice, parent, false)
            BlackCardNoticeViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_SHOW_GIF_GAME){
            val view: View? = inflater.inflate(R.layout.living_public_gif_game_item, parent, false)
            LivingRoomShowGifGameViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_SHOW_INTER_GIFT){
            val view: View = inflater.inflate(R.layout.living_show_inter_gift_item, parent, false)
            LivingRoomShowInterGiftViewHolder(ctx, view, mRoomType)
        } else if(viewType == TYPE_RES_ANCHOR_RANK_UP){
            val view: View? = inflater.inflate(R.layout.living_public_anchor_res_rankup, parent, false)
            LivingRoomResAnchorRankUpViewHolder(ctx, view, mRoomType)
        } else if(viewType == TYPE_BOX_GIFT_WINNER){
            val view: View? = inflater.inflate(R.layout.living_public_box_gift_winner, parent, false)
            LivingRoomBoxGiftWinnerViewHolder(ctx, view, mRoomType)
        } else if(viewType == TYPE_QUIZ_RECORD){
            val view: View? = inflater.inflate(R.layout.living_public_quiz_record, parent, false)
            LivingRoomQuizRecordViewHolder(ctx, view, mRoomType)
        } else if(viewType == TYPE_QUIZ_WINNER){
            val view: View? = inflater.inflate(R.layout.living_public_quiz_winner, parent, false)
            LivingRoomQuizWinnerViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_SHOW_FOLLOW_GUIDE){
            val view: View? = inflater.inflate(R.layout.living_show_follow_guide_item, parent, false)
            livingRoomShowFollowGuideViewHolder(ctx, view, mRoomType)
        }else if(viewType == 51){
            val view: View = inflater.inflate(R.layout.living_public_room_auto_say_hi_item, parent, false)
            LivingRoomAutoSayHiViewHolder(ctx, view, mRoomType)
        }else if (viewType == 52) {
            val view: View =
                inflater.inflate(R.layout.item_follow_push_guide, parent, false)
            LivingRoomFollowPushGuideViewHolder(ctx, view, mRoomType)
        } else {
            // Any type not listed gets null instead of a holder, the same result as a missing
            // inflater or context.
            null
        }
    }
}

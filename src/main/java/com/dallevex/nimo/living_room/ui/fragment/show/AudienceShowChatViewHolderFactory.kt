package com.dallevex.nimo.living_room.ui.fragment.show

import android.content.Context
import android.view.LayoutInflater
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
 * Builds view holders for the show-room chat item types handled here. Each layout is inflated with
 * attachToRoot false, so the parent only supplies layout params and the view is returned
 * unattached.
 */
class AudienceShowChatViewHolderFactory : ShowChatViewHolderFactory() {

    override fun createViewHolderForType(
        parent: ViewGroup?,
        viewType: Int,
        context: Context?,
        layoutInflater: LayoutInflater?,
        mRoomType: Int
    ): BaseLivingRoomViewHolder? {
        // The base factory always hands in the parent's context and an inflater from it.
        val inflater = layoutInflater ?: return null
        val ctx = context ?: return null
        // Branches are tested in order and the first match wins, so two type constants with the
        // same value would hide the later branch.
        return if(viewType == TYPE_SHOW_SPEAK_GUIDE){
            val view: View? = inflater.inflate(1979974091, parent, false)
            LivingRoomShowSpeakGuideViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_SHOW_RANK_UP){
            val view: View? = inflater.inflate(1979974090, parent, false)
            LivingRoomShowRankUpViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_RANK_UP_GUEST){
            val view: View? = inflater.inflate(1979973982, parent, false)
            LivingRoomRankUpGuestViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_SHOW_FANS_LEVEL_UP){
            val view: View? = inflater.inflate(2131493428, parent, false)
            LivingRoomShowFansLevelUpViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_AUTH){
            val view: View? = inflater.inflate(1979974059, parent, false)
            // Only the auth holder takes an extra flag, and it is always false here.
            LivingRoomAuthViewHolder(ctx, view, mRoomType, false)
        }else if(viewType == TYPE_NEW_FOLLOW_ANCHOR){
            val view: View = inflater.inflate(1979973984, parent, false)
            LivingRoomNewFollowAnchorViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_SAY_HELLO){
            val view: View = inflater.inflate(1979973985, parent, false)
            LivingRoomSayHelloViewHolder(ctx, view, mRoomType)
        }else if(viewType == 39){
            val view: View = inflater.inflate(1979973966, parent, false)
            BlackCardNoticeViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_SHOW_GIF_GAME){
            val view: View? = inflater.inflate(1979973973, parent, false)
            LivingRoomShowGifGameViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_SHOW_INTER_GIFT){
            val view: View = inflater.inflate(1979974069, parent, false)
            LivingRoomShowInterGiftViewHolder(ctx, view, mRoomType)
        } else if(viewType == TYPE_RES_ANCHOR_RANK_UP){
            val view: View? = inflater.inflate(1979973964, parent, false)
            LivingRoomResAnchorRankUpViewHolder(ctx, view, mRoomType)
        } else if(viewType == TYPE_BOX_GIFT_WINNER){
            val view: View? = inflater.inflate(1979973967, parent, false)
            LivingRoomBoxGiftWinnerViewHolder(ctx, view, mRoomType)
        } else if(viewType == TYPE_QUIZ_RECORD){
            val view: View? = inflater.inflate(1979973979, parent, false)
            LivingRoomQuizRecordViewHolder(ctx, view, mRoomType)
        } else if(viewType == TYPE_QUIZ_WINNER){
            val view: View? = inflater.inflate(1979973980, parent, false)
            LivingRoomQuizWinnerViewHolder(ctx, view, mRoomType)
        }else if(viewType == TYPE_SHOW_FOLLOW_GUIDE){
            val view: View? = inflater.inflate(1979974065, parent, false)
            livingRoomShowFollowGuideViewHolder(ctx, view, mRoomType)
        }else if(viewType == 51){
            val view: View = inflater.inflate(1979973983, parent, false)
            LivingRoomAutoSayHiViewHolder(ctx, view, mRoomType)
        }else if (viewType == 52) {
            val view: View =
                inflater.inflate(1979973846, parent, false)
            LivingRoomFollowPushGuideViewHolder(ctx, view, mRoomType)
        } else {
            // Unknown view types yield null rather than throwing, and callers must handle a null
            // holder.
            null
        }
    }
}

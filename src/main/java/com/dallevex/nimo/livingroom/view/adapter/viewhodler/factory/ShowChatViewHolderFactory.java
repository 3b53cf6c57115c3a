/*
 * Builds and binds chat-list view holders for show live rooms. The base resolveViewType runs with
 * show mode on, so a chat message is never given the VIP type. Only the sensitive-word and pick-me
 * flags can divert it from plain chat. Three extra message types (15, 18, 19) are mapped to
 * show-only view types. onCreateViewHolder inflates show-styled layouts where they exist, and
 * onBindViewHolder decorates and then binds, with no margin handling. Constructing the factory
 * also sets a static animation switch used by show chat holders.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomBoxGiftWinnerViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomFollowAnchorViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomGiftViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomLuckyGiftWinnerViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomManagerViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomQuizRecordViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomQuizWinnerViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomRankUpGuestViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomResAnchorRankUpViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomSensitiveWordViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomSystemForbidViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomWinningViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.decorator.ChatViewDecorator;
import com.dallevex.nimo.impl.viewholder.livingRoomAnchorLevelUpViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.show.LivingRoomEmptyViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.show.LivingRoomShowChatViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.show.LivingRoomShowFansLevelUpViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.show.LivingRoomShowFavorViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.show.LivingRoomShowPickMeViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.show.LivingRoomShowRankUpViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.show.LivingRoomShowSystemMsgViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.show.LivingRoomShowUserEnterViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomShowFollowGuideViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.show.livingRoomShowSpeakGuideViewHolder;

/**
 * Every holder created here gets 2 as its trailing int argument, where the game factory passes 1
 * to many of the same classes.
 */
public class ShowChatViewHolderFactory extends ViewHolderFactory {
    /**
     * Optional decorator. When null, binding only calls bindData.
     */
    private ChatViewDecorator decorator;

    public ShowChatViewHolderFactory() {
        // Passing true turns on show mode in the base class. The royal-level check is skipped, so
        // typeChatVip (24) is never resolved here.
        super(true);

        // Message type 15 maps to view type 13, 18 to 15, and 19 to 16. Message numbers and view
        // numbers are separate spaces, so view type 15 here is the follow guide and not message
        // 15.
        mapViewType(15, typeShowFavor);
        mapViewType(18, typeShowFollowGuide);
        mapViewType(19, typeShowSpeakGuide);

        // Because the field is static, the value read from the A/B manager at this moment applies
        // to every show chat holder in the process until another instance of this factory is
        // constructed.
        LivingRoomShowChatViewHolder.isAnimEnabled = ABTestManager.getInstance().isAnimEnabled();
    }

    /**
     * Delegates to the base resolution; the result is the viewType passed to onCreateViewHolder.
     */
    @Override
    public int getItemViewType(LivingRoomMessageEvent event) {
        return resolveViewType(event);
    }

    /**
     * View types with no branch here fall to the empty block holder. These include
     * typeGreetingCard (11), which message type 14 still resolves to through the base map, and
     * typeChatVip (24). Inflating with attachToRoot false leaves attaching to the RecyclerView.
     */
    @Override
    public BaseLivingRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == typeGift) {
            // The gift holder gets false for its extra flag, where the game factory passes true.
            return new LivingRoomGiftViewHolder(context, inflater.inflate(R.layout.living_public_gift_item, parent, false), 2, false);
        } else if (viewType == typeFollowAnchor) {
            return new LivingRoomFollowAnchorViewHolder(context, inflater.inflate(R.layout.living_public_follow_anchor_item, parent, false), 2);
        } else if (viewType == typeSystemMsg) {
            // System messages use a show-specific holder and layout. The fans level-up branch
            // below reuses the same layout with its own holder.
            return new LivingRoomShowSystemMsgViewHolder(context, inflater.inflate(R.layout.living_public_show_system_msg_item, parent, false), 2);
        } else if (viewType == typeSystemForbid) {
            return new LivingRoomSystemForbidViewHolder(context, inflater.inflate(R.layout.living_public_system_forbid_item, parent, false), 2);
        } else if (viewType == typeAnchorLevelUp) {
            return new livingRoomAnchorLevelUpViewHolder(context, inflater.inflate(R.layout.living_show_anchor_level_up_item, parent, false), 2);
        } else if ( viewType == typeRankUp){
            return new LivingRoomShowRankUpViewHolder(context, inflater.inflate(R.layout.living_show_rank_up_item, parent, false), 2);
        } else if (viewType == typeRankUpGuest){
            return new LivingRoomRankUpGuestViewHolder(context, inflater.inflate(R.layout.living_public_rank_up_msg_item, parent, false), 2);
        } else if ( viewType == typeWinning){
            return new LivingRoomWinningViewHolder(context, inflater.inflate(R.layout.living_public_winning_msg_item, parent, false), 2);
        } else if (viewType == typeManager){
            return new LivingRoomManagerViewHolder(context, inflater.inflate(R.layout.living_public_room_manager_msg_item, parent, false), 2);
        } else if(viewType == typeSensitiveWord){
            return new LivingRoomSensitiveWordViewHolder(context, inflater.inflate(R.layout.living_public_sensitive_word_item,parent, false), 2);
        } else if (viewType == typeShowFavor){
            return new LivingRoomShowFavorViewHolder(context, inflater.inflate(R.layout.living_public_show_favor_item, parent, false), 2);
        }else if(viewType == typeRankTopEnter) {
            // Rank-top entry is drawn with the show user-enter holder and the normal message
            // layout, not the rank-up message layout the game factory uses.
            return new LivingRoomShowUserEnterViewHolder(context, inflater.inflate(R.layout.living_public_show_normal_msg_item, parent, false), 2);
        } else if (viewType == typeShowFollowGuide) {
            return new livingRoomShowFollowGuideViewHolder(context, inflater.inflate(R.layout.living_show_follow_guide_item, parent, false), 2);
        } else if (viewType == typeShowSpeakGuide) {
            return new livingRoomShowSpeakGuideViewHolder(context, inflater.inflate(R.layout.living_show_speak_guide_item, parent, false), 2);
        }
        else if (viewType == typeBoxGiftWinner) {
            return new LivingRoomBoxGiftWinnerViewHolder(context, inflater.inflate(R.layout.living_public_box_gift_winner, parent, false), 2);
        }
        else if (viewType == typeQuizRecord) {
            return new LivingRoomQuizRecordViewHolder(context, inflater.inflate(R.layout.living_public_quiz_record, parent, false), 2);
        } else if (viewType == typeQuizWinner) {
            return new LivingRoomQuizWinnerViewHolder(context, inflater.inflate(R.layout.living_public_quiz_winner, parent, false), 2);
        } else if (viewType == typeFansLevelUp) {
            return new LivingRoomShowFansLevelUpViewHolder(context, inflater.inflate(R.layout.living_public_show_system_msg_item, parent, false), 2);
        } else if (viewType == typeResAnchorRankUp) {
            return new LivingRoomResAnchorRankUpViewHolder(context, inflater.inflate(R.layout.living_public_anchor_res_rankup, parent, false), 2);
        } else if (viewType == typeLuckyGiftWinner) {
            return new LivingRoomLuckyGiftWinnerViewHolder(context, inflater.inflate(R.layout.living_public_lucky_gift_winner, parent, false), 2);
        } else if (viewType == typePickMe) {
            return new LivingRoomShowPickMeViewHolder(context, inflater.inflate(R.layout.living_public_show_pick_me_item, parent, false), 2);
        } else if (viewType == typeChat) {
            // Plain chat, reached for message type 2 when neither the sensitive-word flag nor the
            // pick-me flag is set.
            return new LivingRoomShowChatViewHolder(context, inflater.inflate(R.layout.living_public_show_chat_item, parent, false), 2);
        } else {
            return new LivingRoomEmptyViewHolder(context, inflater.inflate(R.layout.nm_room_chat_block_view, parent, false), 2);
        }
    }

    /**
     * Decorates before binding so bindData runs on the decorated holder; a null holder is skipped.
     * Unlike the game factory, no margins are touched, so item margins come from the inflated
     * layouts.
     */
    @Override
    public void onBindViewHolder(BaseLivingRoomViewHolder holder, int position, final LivingRoomMessageEvent data) {
        if (holder != null) {
            if (decorator != null) {
                decorator.decorate(holder, data);
            }
            holder.bindData(data);
        }
    }

    /**
     * Setting null turns decoration off; the change applies from the next bind.
     */
    public void setDecorator(ChatViewDecorator decorator) {
        this.decorator = decorator;
    }
}

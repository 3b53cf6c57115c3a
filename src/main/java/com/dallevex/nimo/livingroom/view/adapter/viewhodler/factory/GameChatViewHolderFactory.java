/*
 * Builds and binds chat-list view holders for game live rooms. The shared resolveViewType logic
 * runs with show mode off, so chat from royal-level users becomes the VIP view type.
 * onCreateViewHolder then inflates one layout per view type. onBindViewHolder runs the optional
 * decorator, applies a fixed side margin to most holders, and finally binds the event. The
 * decorator and the precomputed margin are the only state kept between calls.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.factory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomBoxGiftWinnerViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomChatViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomChatVipViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomFansLevelUpViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomFollowAnchorViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomGiftViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomGreetingCardViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomLuckyGiftWinnerViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomManagerViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomPickMeViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomQuizRecordViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomQuizWinnerViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomRankTopEnterRoomViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomRankUpGuestViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomRankUpViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomResAnchorRankUpViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomSensitiveWordViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomSystemForbidViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomSystemMsgViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingRoomWinningViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.decorator.ChatViewDecorator;
import com.dallevex.nimo.impl.viewholder.livingRoomAnchorLevelUpViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.show.LivingRoomEmptyViewHolder;

import huya.com.libcommon.utils.DensityUtil;

/**
 * Every holder created here gets 1 as its trailing int argument, where the show-room factory
 * passes 2 to many of the same holder classes.
 */
public class GameChatViewHolderFactory extends ViewHolderFactory {
    /**
     * Optional. When null, binding skips decoration. It is replaced through setDecorator and takes
     * effect from the next bind.
     */
    private ChatViewDecorator decorator;
    /**
     * Horizontal margin in pixels, converted once from 12dp with the application context. On a
     * screen with density 2.0 this is 24px for both start and end.
     */
    private int marginPx;

    public GameChatViewHolderFactory() {
        // Passing false turns show mode off in the base class, which enables the royal-level check
        // that yields typeChatVip (24) for chat messages.
        super(false);

        // Ties message type 14 to the greeting-card view type (11) for this factory; mapViewType
        // replaces any existing entry for that key.
        mapViewType(14, typeGreetingCard);
        marginPx = DensityUtil.dip2px(NiMoApplication.getContext(), 12.0F);
    }

    /**
     * Delegates entirely to the base resolution; the returned value is the viewType later handed
     * to onCreateViewHolder.
     */
    @Override
    public int getItemViewType(LivingRoomMessageEvent event) {
        return resolveViewType(event);
    }

    /**
     * Each branch inflates with attachToRoot false so the RecyclerView attaches the view itself,
     * while the parent still supplies the layout params that onBindViewHolder later casts. Any
     * view type with no branch, including typeNone (0) from an unmapped message, gets the empty
     * block holder instead of failing.
     */
    @Override
    public BaseLivingRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == typeGift) {
            // Only the gift holder takes an extra flag: true here, false in the show factory.
            return new LivingRoomGiftViewHolder(context, inflater.inflate(R.layout.living_public_gift_item, parent, false), 1, true);
        } else if (viewType == typeFollowAnchor) {
            return new LivingRoomFollowAnchorViewHolder(context, inflater.inflate(R.layout.living_public_follow_anchor_item, parent, false), 1);
        } else if (viewType == typeSystemMsg) {
            return new LivingRoomSystemMsgViewHolder(context, inflater.inflate(R.layout.living_public_system_msg_item, parent, false), 1);
        } else if (viewType == typeSystemForbid) {
            return new LivingRoomSystemForbidViewHolder(context, inflater.inflate(R.layout.living_public_system_forbid_item, parent, false), 1);
        } else if(viewType == typeSensitiveWord){
            return new LivingRoomSensitiveWordViewHolder(context, inflater.inflate(R.layout.living_public_sensitive_word_item,parent, false), 1);
        } else  if (viewType == typeManager) {
            return new LivingRoomManagerViewHolder(context, inflater.inflate(R.layout.living_public_room_manager_msg_item, parent, false), 1);
        } else if (viewType == typeFansLevelUp) {
            // Fans level-up reuses the system message layout with its own holder class.
            return new LivingRoomFansLevelUpViewHolder(context, inflater.inflate(R.layout.living_public_system_msg_item, parent, false), 1);
        } else if (viewType == typeGreetingCard) {
            // The room is read from the manager singleton when the holder is created, not at each
            // bind, so the holder is given the room current at creation time.
            RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue();
            return new LivingRoomGreetingCardViewHolder(context, inflater.inflate(R.layout.living_public_greeting_card_item, parent, false), 1, roomBean);
        }
        else if (viewType == typeRankUpGuest){
            // Shares its layout with the rank-top entry branch below; each uses its own holder
            // class.
            return new LivingRoomRankUpGuestViewHolder(context, inflater.inflate(R.layout.living_public_rank_up_msg_item, parent, false), 1);
        }else if (viewType == typeBoxGiftWinner) {
            return new LivingRoomBoxGiftWinnerViewHolder(context, inflater.inflate(R.layout.living_public_box_gift_winner, parent, false), 1);
        } else if (viewType == typeResAnchorRankUp) {
            return new LivingRoomResAnchorRankUpViewHolder(context, inflater.inflate(R.layout.living_public_anchor_res_rankup, parent, false), 1);
        } else if (viewType == typeLuckyGiftWinner) {
            return new LivingRoomLuckyGiftWinnerViewHolder(context, inflater.inflate(R.layout.living_public_lucky_gift_winner, parent, false), 1);
        } else if (viewType == typeWinning){
            return new LivingRoomWinningViewHolder(context, inflater.inflate(R.layout.living_public_winning_msg_item, parent, false), 1);
        } else if (viewType == typeRankUp){
            return new LivingRoomRankUpViewHolder(context, inflater.inflate(R.layout.living_public_rank_up_item, parent, false), 1);
        } else if(viewType == typeRankTopEnter) {
            return new LivingRoomRankTopEnterRoomViewHolder(context, inflater.inflate(R.layout.living_public_rank_up_msg_item, parent, false), 1);
        } else if (viewType == typeAnchorLevelUp){
            return new livingRoomAnchorLevelUpViewHolder(context, inflater.inflate(R.layout.living_public_anchor_level_up_item, parent, false), 1);
        } else if (viewType == typeQuizRecord){
            return new LivingRoomQuizRecordViewHolder(context, inflater.inflate(R.layout.living_public_quiz_record, parent, false), 1);
        } else if (viewType == typeQuizWinner) {
            return new LivingRoomQuizWinnerViewHolder(context, inflater.inflate(R.layout.living_public_quiz_winner, parent, false), 1);
        } else if (viewType == ViewHolderFactory.typeChatVip) {
            // Reached only in game mode, for a chat notice with iRoyalLevel above 0 and no
            // sensitive word.
            return new LivingRoomChatVipViewHolder(context, inflater.inflate(R.layout.living_game_vip_chat_item, parent, false), 1);
        } else if (viewType == typeChat) {
            return new LivingRoomChatViewHolder(context, inflater.inflate(R.layout.living_public_chat_item, parent, false), 1);
        } else if (viewType == typePickMe) {
            return new LivingRoomPickMeViewHolder(context, inflater.inflate(R.layout.living_public_pick_me_item, parent, false), 1);
        } else {
            return new LivingRoomEmptyViewHolder(context, inflater.inflate(R.layout.nm_room_chat_block_view, parent, false), 1);
        }
    }

    /**
     * The decorator runs first, then the margins are set, then bindData, so binding sees the
     * decorated holder. A null holder is ignored without error.
     */
    @Override
    public void onBindViewHolder(BaseLivingRoomViewHolder holder, int position, final LivingRoomMessageEvent data) {
        if (holder != null) {
            if (decorator != null) {
                decorator.decorate(holder, data);
            }

            // VIP chat items keep their own margins
            if (!holder.hasCustomMargin()) {
                // The cast relies on the item view having been inflated against a RecyclerView
                // parent. Margins are rewritten on every bind because RecyclerView reuses a holder
                // across positions of the same view type.
                if (!(holder instanceof LivingRoomChatVipViewHolder)) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    lp.setMarginStart(marginPx);
                    lp.setMarginEnd(marginPx);
                }
            }

            holder.bindData(data);
        }
    }

    /**
     * Can be set or cleared at any time; null disables decoration. Items already on screen keep
     * what the previous decorator applied until they are bound again.
     */
    public void setDecorator(ChatViewDecorator decorator) {
        this.decorator = decorator;
    }
}

/*
 * Chooses, creates and binds the view holders for a single-column live-room chat list. getViewType
 * turns a message into an integer type through the base factory. createViewHolder inflates the
 * layout and builds the holder class for that type, and falls back to an empty holder for unknown
 * types. bindViewHolder runs the optional decorator first, then sets side margins, then passes the
 * message to the holder, so the holder's own binding runs last. The gameMode flag is fixed at
 * construction; it is passed to several holders and decides whether type 14 gets a real holder.
 */
package com.dallevex.nimo.living_room.ui.adapter.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.impl.decotator.ChatViewDecorator;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.factory.ViewHolderFactory;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingChatBotViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomEmptyViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomFollowAnchorViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomGiftViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomManagerViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomSensitiveWordViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomShareComboViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomShowLoveViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomSystemForbidViewHolder;
import com.dallevex.nimo.impl.viewholder.LivingRoomWinningViewHolder;
import com.dallevex.nimo.impl.viewholder.livingRoomAnchorLevelUpViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BlackCardNoticeViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomAuthViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomAutoChatViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomBoxGiftWinnerViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomChatViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomChatVipViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomExpensivePayChatViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomFansLevelUpViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomFollowPushGuideViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomGameGiftWallLightViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomGameSystemNoticeViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomGameUserEnterViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomGreetingCardViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomGroupUpViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomInterGiftViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomMarqueeViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomPayChatViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomPickMeViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomQuizRecordViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomQuizWinnerViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomRankUpGuestViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomRankUpViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomResAnchorRankUpViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomSystemMsgViewHolder;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;

public class GameChatViewHolderFactory extends ViewHolderFactory {

    /**
     * Optional; when null, binding skips decoration.
     */
    private ChatViewDecorator decorator;
    private boolean gameMode;
    private int chatMargin;

    /**
     * The three registerTypeMapping pairs are added to the base factory in the constructor, before
     * any view type is resolved through it.
     */
    public GameChatViewHolderFactory(boolean gameMode) {
        super(false);
        registerTypeMapping(14, 11);
        registerTypeMapping(29, 26);
        registerTypeMapping(35, 29);
        // The side margin is converted to pixels once and reused for every bind.
        chatMargin = DensityUtil.dpToPx(CommonApplication.getContext(), 12);
        this.gameMode = gameMode;
    }

    @Override
    public void bindViewHolder(BaseLivingRoomViewHolder holder, int position, LivingRoomMessageEvent data) {
        if (holder != null) {
            // The decorator sets background, padding and colors before onLivingRoomMessage runs.
            // Anything the holder then sets on the same view comes after the decorator's values.
            if (decorator != null) {
                decorator.decorate(holder, data);
            }
            // Selected holders, VIP chat holders and pay chat holders keep the margins from their
            // layout. Margins are only ever set here and never cleared, so a holder that got
            // margins on one bind keeps them on later binds, even if it is selected by then.
            if (!holder.isSelected() && !(holder instanceof LivingRoomChatVipViewHolder) && !(holder instanceof LivingRoomPayChatViewHolder)) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setMarginStart(chatMargin);
                layoutParams.setMarginEnd(chatMargin);
            }
            // The message is handed to the holder last, after decoration and margins, and only
            // when the holder is non-null.
            holder.onLivingRoomMessage(data);
        }
    }

    @Override
    public int getViewType(LivingRoomMessageEvent livingRoomMessageEvent) {
        // Returns whatever the base factory resolves. The numbers it returns are the ones
        // createViewHolder tests below.
        return resolveViewType(livingRoomMessageEvent);
    }

    @Override
    public int getSpanCount() {
        // One span, so every holder created below gets a span count of 1.
        return 1;
    }

    @Override
    public BaseLivingRoomViewHolder createViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        int spanCount = getSpanCount();

        // The tests run in order, but each type number appears in only one test. Order matters
        // only for type 14, whose test also checks gameMode. For example, type 7 gets a rank-up
        // holder, while a type not listed, such as 6, reaches the final else and gets the empty
        // holder.
        if (viewType == 2) {
            return new LivingRoomGiftViewHolder(context, layoutInflater.inflate(2131493414, parent, false), spanCount,true);
        } else if (viewType == 3) {
            return new LivingRoomFollowAnchorViewHolder(context, layoutInflater.inflate(2131493411, parent, false), spanCount);
        } else if (viewType == 4) {
            return new LivingRoomSystemMsgViewHolder(context, layoutInflater.inflate(R.layout.living_public_system_msg_item, parent, false), spanCount);
        } else if (viewType == 5) {
            return new LivingRoomSystemForbidViewHolder(context, layoutInflater.inflate(2131493430, parent, false), spanCount);
        } else if (viewType == 12) {
            return new LivingRoomSensitiveWordViewHolder(context, layoutInflater.inflate(2131493419, parent, false), spanCount);
        } else if (viewType == 10) {
            return new LivingRoomManagerViewHolder(context, layoutInflater.inflate(2131493418, parent, false), spanCount);
        } else if (viewType == 32) {
            // Type 32 inflates the same layout resource as type 10 but wraps it in a chat-bot
            // holder.
            return new LivingChatBotViewHolder(context, layoutInflater.inflate(2131493418, parent, false), spanCount);
        } else if (viewType == 21) {
            return new LivingRoomFansLevelUpViewHolder(context, layoutInflater.inflate(R.layout.living_public_fans_level_up_item, parent, false), spanCount);
        } else if (viewType == 11) {
            // The host room bean is read from the manager singleton when the holder is created. A
            // recycled greeting-card holder keeps the room bean it was built with.
            RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
            return new LivingRoomGreetingCardViewHolder(context, layoutInflater.inflate(R.layout.living_public_greeting_card_item, parent, false), spanCount, roomBean);
        } else if (viewType == 8) {
            return new LivingRoomRankUpGuestViewHolder(context, layoutInflater.inflate(R.layout.living_public_rank_up_msg_item, parent, false), spanCount);
        } else if (viewType == 18) {
            return new LivingRoomBoxGiftWinnerViewHolder(context, layoutInflater.inflate(R.layout.living_public_box_gift_winner, parent, false), spanCount);
        } else if (viewType == 22) {
            return new LivingRoomResAnchorRankUpViewHolder(context, layoutInflater.inflate(R.layout.living_public_anchor_res_rankup, parent, false), spanCount);
        } else if (viewType == 9) {
            return new LivingRoomWinningViewHolder(context, layoutInflater.inflate(2131493441, parent, false), spanCount);
        } else if (viewType == 7) {
            return new LivingRoomRankUpViewHolder(context, layoutInflater.inflate(R.layout.living_public_rank_up_item, parent, false), spanCount);
        } else if (viewType == 14 && !gameMode) {
            return new LivingRoomGameUserEnterViewHolder(context, layoutInflater.inflate(R.layout.living_public_chat_item, parent, false), spanCount, gameMode);
        } else if (viewType == 17) {
            return new livingRoomAnchorLevelUpViewHolder(context, layoutInflater.inflate(2131493410, parent, false), spanCount);
        } else if (viewType == 19) {
            return new LivingRoomQuizRecordViewHolder(context, layoutInflater.inflate(R.layout.living_public_quiz_record, parent, false), spanCount);
        } else if (viewType == 20) {
            return new LivingRoomQuizWinnerViewHolder(context, layoutInflater.inflate(R.layout.living_public_quiz_winner, parent, false), spanCount);
        } else if (viewType == 34 || viewType == 38) {
            return new LivingRoomExpensivePayChatViewHolder(context, layoutInflater.inflate(R.layout.living_game_expensive_pay_chat_item, parent, false), spanCount);
        } else if (viewType == 40) {
            return new LivingRoomAutoChatViewHolder(context, layoutInflater.inflate(R.layout.living_public_chat_item_auto, parent, false), spanCount);
        } else if (viewType == 24) {
            return new LivingRoomChatVipViewHolder(context, layoutInflater.inflate(R.layout.living_game_vip_chat_item, parent, false), spanCount);
        } else if (viewType == 1) {
            return new LivingRoomChatViewHolder(context, layoutInflater.inflate(R.layout.living_public_chat_item, parent, false), spanCount);
        } else if (viewType == 25) {
            return new LivingRoomPickMeViewHolder(context, layoutInflater.inflate(R.layout.living_public_pick_me_item, parent, false), spanCount);
        } else if (viewType == 30) {
            return new LivingRoomInterGiftViewHolder(context, layoutInflater.inflate(R.layout.living_public_inter_gift_item, parent, false), spanCount);
        } else if (viewType == 26) {
            return new LivingRoomMarqueeViewHolder(context, layoutInflater.inflate(R.layout.living_public_marquee_item, parent, false), spanCount);
        } else if (viewType == 27) {
            return new LivingRoomAuthViewHolder(context, layoutInflater.inflate(R.layout.living_public_auth_item, parent, false), spanCount, gameMode);
        } else if (viewType == 28) {
            // The parent's right edge is read once, when the holder is created. Before the list
            // has been laid out, View.getRight returns 0.
            return new LivingRoomShareComboViewHolder(context, layoutInflater.inflate(2131493420, parent, false), spanCount, gameMode, parent.getRight());
        } else if (viewType == 29) {
            return new LivingRoomGroupUpViewHolder(context, layoutInflater.inflate(R.layout.living_public_group_up_item, parent, false), spanCount, gameMode);
        } else if (viewType == 33) {
            return new LivingRoomGameSystemNoticeViewHolder(context, layoutInflater.inflate(R.layout.living_public_game_system_notice, parent, false), spanCount);
        } else if (viewType == 39) {
            return new BlackCardNoticeViewHolder(context, layoutInflater.inflate(R.layout.living_public_black_card_notice, parent, false), spanCount);
        } else if (viewType == 44) {
            return new LivingRoomShowLoveViewHolder(context, layoutInflater.inflate(2131493425, parent, false), spanCount);
        } else if (viewType == 48) {
            return new LivingRoomGameGiftWallLightViewHolder(context, layoutInflater.inflate(R.layout.living_public_game_gift_wall_light, parent, false), spanCount);
        } else if (viewType == 52) {
            return new LivingRoomFollowPushGuideViewHolder(context, layoutInflater.inflate(R.layout.item_follow_push_guide, parent, false), spanCount);
        } else {
            return new LivingRoomEmptyViewHolder(context, layoutInflater.inflate(2131493664, parent, false), spanCount);
        }
    }

    /**
     * Replaces any earlier decorator and applies from the next bind. Passing null turns decoration
     * off.
     */
    public void setDecorator(ChatViewDecorator decorator) {
        this.decorator = decorator;
    }
}

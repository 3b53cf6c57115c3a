/*
 * Shows a type 11 ranking-change message: the formatted nickname, the rank number and the avatar
 * loaded from its URL. A tap anywhere on the row marks the rank as clicked in the living-room
 * manager and logs a click event. It also posts 1 on the "show_user_rank" message-bus channel.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.show;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

/**
 * 排行榜变化viewholder
 */
public class LivingRoomShowRankUpViewHolder extends BaseLivingRoomViewHolder {

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView rankView;
    private TextView rankTextView;

    public LivingRoomShowRankUpViewHolder(Context context, View itemView, int messageType) {
        super(context, itemView, messageType);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        nicknameView = itemView.findViewById(R.id.tv_nickname);
        rankView = itemView.findViewById(R.id.tv_rank);
        rankTextView = itemView.findViewById(R.id.txt_rank);

        this.initTextView(nicknameView);
        this.initTextView(rankView);
        this.initTextView(rankTextView);


        // The listener is set once and reads no bound data, so it behaves the same whatever
        // message the row shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LivingRoomManager.getInstance().setRankClicked(true);
                DataTrackerManager.getInstance().onEvent("live_rank_message_click", null);
                NiMoMessageBus.getInstance().with("show_user_rank").post(Integer.valueOf(1));
            }
        });
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {
        if (messageEvent.messageType != 11) {
            return;
        }
        // The cast relies on type 11 events carrying a TransDownRankUpRsp.
        TransDownRankUpRsp rankRsp = (TransDownRankUpRsp) messageEvent.getData();
        String nick = rankRsp.getNickName();
        nick = formatNickName(nick);
        nicknameView.setText(nick);
        // The rank goes through String.valueOf because setText(int) would treat the number as a
        // string resource id.
        rankView.setText(String.valueOf(rankRsp.getRank()));
        String avatarUrl = rankRsp.getAvatarUrl();
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoadManager.getInstance().with(context).url(avatarUrl).into(avatarView);
        } else {
            // Clearing the image keeps a recycled row from showing the previous message's avatar.
            avatarView.setImageDrawable(null);
        }
    }

    /**
     * Only the static rank label is recoloured; the nickname and rank number keep their own
     * colours.
     */
    @Override
    public void setTextColorRes(int textColorRes) {
        if (rankTextView != null) {
            rankTextView.setTextColor(ResourceUtils.getColor(context, textColorRes));
        }
    }

}

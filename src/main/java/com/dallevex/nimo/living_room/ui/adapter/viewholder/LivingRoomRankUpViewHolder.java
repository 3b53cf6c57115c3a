/*
 * Shows a rank-up card (message type 11) with separate views for the avatar, the shortened
 * nickname and the rank number. Tapping anywhere on the row records a tracking event and posts an
 * event-bus message, but only when a subscriber exists.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.libpayment.R;

import huya.com.image.manager.ImageLoadManager;

public class LivingRoomRankUpViewHolder extends BaseLivingRoomViewHolder {

    private ImageView avatarView;
    private TextView nickView;
    private TextView rankView;

    public LivingRoomRankUpViewHolder(Context pContext, View itemView, int roomMode) {
        super(pContext, itemView, roomMode);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        nickView = itemView.findViewById(R.id.tv_nick);
        rankView = itemView.findViewById(R.id.tv_rank);
        // The click listener is set once per holder, so it does not depend on which message is
        // bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataTrackerManager.getInstance().track("live_rank_message_click", null);
                // postIfHasSubscriber posts nothing when no subscriber is registered, so a tap
                // then only records the tracking event.
                EventBusManager.postIfHasSubscriber(new EventCenter<>(14, 2));
            }
        });
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent livingRoomMessage) {
        switch (livingRoomMessage.messageType) {
            case 11:
                // For type 11 the data must be a TransDownRankUpRsp, or this cast throws.
                TransDownRankUpRsp danmuMsg = (TransDownRankUpRsp) livingRoomMessage.getData();
                String nickname = shortNickname(danmuMsg.getNickName());

                nickView.setText(nickname);
                rankView.setText(String.valueOf(danmuMsg.getRank()));

                String url = danmuMsg.getAvatarUrl();
                // The avatar loads only for a non-empty URL. Otherwise the image view is cleared.
                if (!TextUtils.isEmpty(url)) {
                    ImageLoadManager.getInstance().with(context).url(url).into(avatarView);
                } else {
                    avatarView.setImageDrawable(null);
                }
                break;
        }
    }
}

/*
 * Binds a rank-up card for type 11 events: the formatted nickname, the bare rank number and an
 * avatar loaded by URL, each in its own view. The click listener is set once in the constructor
 * and serves every later bind. Tapping the row sets the rank-message-clicked flag on the
 * LivingRoomManager singleton, logs 'live_rank_message_click' and posts an EventCenter with code
 * 14 and value 2 on the event bus.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingRoomRankUpViewHolder extends BaseLivingRoomViewHolder {

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView rankView;

    public LivingRoomRankUpViewHolder(Context context, View itemView, int mode) {
        super(context, itemView, mode);
        avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
        nicknameView = (TextView) itemView.findViewById(R.id.tv_nickname);
        rankView = (TextView) itemView.findViewById(R.id.tv_rank);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is already set when the event is posted, so handlers of that event can
                // read it.
                LivingRoomManager.getInstance().setRankMessageClicked(true);
                DataTrackerManager.getInstance().onEvent("live_rank_message_click", null);
                EventBusManager.post(new EventCenter<>(14, 2));

            }
        });
    }

    @Override
    public void bindEvent(LivingRoomMessageEvent message) {
        // Other event types change none of the three views.
        if (message.messageType == 11) {
            TransDownRankUpRsp data = (TransDownRankUpRsp) message.getData();
            String nick = formatName(data.getNickName());
            nicknameView.setText(nick);
            // The rank is shown as its plain decimal value, with no 'No.' or 'Top' wording.
            rankView.setText(String.valueOf(data.getRank()));
            String avatarUrl = data.getAvatarUrl();
            // The avatar loads only for a non-empty URL. Otherwise the image view is cleared.
            if(!TextUtils.isEmpty(avatarUrl)){
                ImageLoadManager.getInstance().with(context)
                        .url(avatarUrl)
                        .into(avatarView);

            } else {
                // Clearing the image keeps a reused row from showing the previous message's
                // avatar.
                avatarView.setImageDrawable(null);
            }
        }
    }
}

/*
 * Shows a rank-up notice for type-11 messages: the shortened nickname, the rank number and the
 * avatar. A tap anywhere on the row logs a tracking event and posts 1 to the "show_user_rank"
 * observable on the message bus. Font gear changes recolor only the level text.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.transdown.TransDownRankUpRsp;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

public class LivingRoomShowRankUpViewHolder extends BaseLivingRoomViewHolder {
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView rankView;
    private TextView levelView;

    public LivingRoomShowRankUpViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        avatarView = itemView.findViewById(R.id.rank_up_avatar_view);
        nicknameView = itemView.findViewById(R.id.rank_up_nickname_text_view);
        rankView = itemView.findViewById(R.id.rank_up_rank_text_view);
        levelView = itemView.findViewById(R.id.rank_up_level_text_view);

        applyTextShadow(nicknameView);
        applyTextShadow(rankView);
        applyTextShadow(levelView);

        // The click action does not depend on the bound data, so it is set once here and not on
        // each bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataTrackerManager.getInstance().track("live_rank_message_click", null);
                NiMoMessageBus.getInstance().getObservable("show_user_rank").setValue(1);
            }
        });
    }

    @Override
    public void onItemChanged(int fontGear) {
        // The font gear value is passed to getColorOrDefault as a color resource id.
        if (levelView!=null){
            levelView.setTextColor(ResourceUtils.getColorOrDefault(context, fontGear));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        // Other message types leave the views as they were, and levelView is never filled by this
        // bind.
        if (event.type == 11) {
            TransDownRankUpRsp rankUpRsp = (TransDownRankUpRsp) event.getData();
            String nickname = BaseLivingRoomViewHolder.shortNickname(rankUpRsp.getNickName());
            nicknameView.setText(nickname);
            rankView.setText(String.valueOf(rankUpRsp.getRank()));

            String avatarUrl = rankUpRsp.getAvatarUrl();
            // An empty URL clears the image, so a recycled row does not keep the previous user's
            // avatar.
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoadManager.getInstance().with(context).url(avatarUrl).into(avatarView);
            } else {
                avatarView.setImageDrawable(null);
            }
        }
    }
}

/*
 * Shows a share-reward notice for message code 35 as a "nickname:" label followed by a content
 * line. The nickname gets a distinct color when the notice belongs to the current user. The
 * content switches to a fixed white color only when the holder was built with whiteContent set.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimotransdown.ShareRewardNotice;

import huya.com.libcommon.R;

public class LivingRoomGroupUpViewHolder extends BaseLivingRoomViewHolder {

    private final TextView nicknameText;
    private final TextView contentText;
    private boolean whiteContent;

    public LivingRoomGroupUpViewHolder(Context context, View itemView, int channelType, boolean whiteContent) {
        super(context, itemView, channelType);

        this.context = context;
        this.whiteContent = whiteContent;
        nicknameText = itemView.findViewById(R.id.THVH23_tvName);
        contentText = itemView.findViewById(R.id.THVH23_tvContent);
    }

    @Override
    public void onItemChanged(int position) {

    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent chatData) {
        if (chatData.code == 35) {
            ShareRewardNotice data = (ShareRewardNotice) chatData.getData();
            long udbUserId = data.getUdbUserId();
            int color;
            // The udbUserId > 0 test keeps a zero or negative id from ever being treated as the
            // current user, even if the current user id is also zero.
            if (udbUserId > 0 && udbUserId == AppProvider.getUserInfo().getUserId()) {
                color = ResourceUtils.getColorOrDefault(context,R.color.liveroom_liveshow_nickname_text_me);
            } else {
                color = ResourceUtils.getColorOrDefault(context,R.color.liveroom_game_nickname_text);
            }
            nicknameText.setTextColor(color);
            nicknameText.setText(data.getNickName() + ":");
            // When whiteContent is false the content color is not set here, so the view keeps the
            // color it already has.
            if (whiteContent) {
                contentText.setTextColor(ResourceUtils.getColorOrDefault(context,R.color.color_f0ffffff));
            }
            contentText.setText(data.getNoticeContent());
        }
    }
}

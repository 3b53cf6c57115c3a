/*
 * Shows a fan-club join or level-up notice (message type 24) inside the system-info template and
 * decorates it through the base class's appendHelperDecoration. Each bind also changes the row's
 * top margin by adapter position. The first row keeps the original margin, saved on the first
 * bind, and later rows get none.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.FansLevelUpNotice;

public class LivingRoomShowFansLevelUpViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;
    /**
     * The value is null until the first bind, then holds the layout's original top margin for the
     * life of the holder.
     */
    private Integer defaultTopMargin;

    public LivingRoomShowFansLevelUpViewHolder(Context context, View itemView, int roomMode) {
        super(context, itemView, roomMode);
        // roomType is forced to 2 here whatever roomMode is passed in.
        roomType = 2;
        messageView = itemView.findViewById(R.id.tv_show_fans_level_up_message);
        applyTextShadow(messageView);
    }

    @Override
    public void onItemChanged(int color) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColorOrDefault(context, color));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent messageEvent) {
        switch (messageEvent.messageType) {
            case 24:
                FansLevelUpNotice notice = (FansLevelUpNotice)messageEvent.getData();
                if (notice != null) {
                    String nickName = shortNickname(notice.sUserNick);
                    String levelUpString = "";
                    // Levels above 1 use the level-up template with the level number; level 1 or
                    // less uses the join template with only the nickname.
                    if (notice.iFansLevel > 1) {
                        String LevelupFormatter = ResourceUtils.getString2(R.string.fan_join_messege2);
                        levelUpString =  String.format(LevelupFormatter,nickName,String.valueOf(notice.iFansLevel));
                    } else {
                        String JoinFormatter = ResourceUtils.getString2(R.string.fan_join_messege1);
                        levelUpString =  String.format(JoinFormatter,nickName);
                    }

                    String systemFormatter = ResourceUtils.getString2(R.string.system_info);
                    // This is where the formatted message starts inside the system-info text, and
                    // appendHelperDecoration receives it.
                    int index = systemFormatter.indexOf("%");
                    String systemMessageString = String.format(systemFormatter, levelUpString);
                    SpannableStringBuilder systemMessageSpan = new SpannableStringBuilder(systemMessageString);
                    appendHelperDecoration(index,systemMessageSpan);
                    messageView.setText(systemMessageSpan);
                    // The top margin is zeroed for every row after the first and restored to its
                    // original value for the first row.
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)messageView.getLayoutParams();
                    if (defaultTopMargin == null) {
                        defaultTopMargin = params.topMargin;
                    }
                    // getAdapterPosition() returns NO_POSITION (-1) for a detached holder, and
                    // that case also gets the saved default margin.
                    if(getAdapterPosition() > 0) {
                        params.topMargin = 0;
                    } else {
                        params.topMargin = defaultTopMargin;
                    }
                }
                break;
            default:
                break;
        }
    }
}

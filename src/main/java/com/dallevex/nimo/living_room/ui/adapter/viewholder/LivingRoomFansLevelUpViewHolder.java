/*
 * Shows a fan-club join or level-up system line for event code 24. The nickname and level are
 * formatted into a localized string, which is wrapped in the system info template, with a helper
 * decoration added in game rooms.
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

/**
 * 粉丝升级消息 ViewHolder
 */
public class LivingRoomFansLevelUpViewHolder extends BaseLivingRoomViewHolder {

    private TextView joinText;

    /**
     * Top margin from the layout params, captured on the first bind; null until then, so later
     * binds can restore it.
     */
    private Integer defaultTopMargin;

    public LivingRoomFansLevelUpViewHolder(Context context, View parent, int position) {
        super(context, parent, position);
        joinText = parent.findViewById(R.id.join);
    }

    /**
     * Applies the theme colour resource to the line text.
     */
    @Override
    public void onItemChanged(int colorRes) {
        joinText.setTextColor(ResourceUtils.getColorOrDefault(context, colorRes));
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        switch (event.code) {
            case 24:
                FansLevelUpNotice notice = (FansLevelUpNotice) event.getData();
                if (notice != null) {
                    String name = shortNickname(notice.sUserNick);
                    String info;
                    // Level 1 or below uses the join message with only the name; higher levels
                    // also fill in the level, e.g. level 5 passes "5".
                    if (notice.iFansLevel <= 1) {
                        info = String.format(ResourceUtils.getString2(R.string.fan_join_messege1), name);
                    } else {
                        info = String.format(ResourceUtils.getString2(R.string.fan_join_messege2), name, String.valueOf(notice.iFansLevel));
                    }
                    String formatText = ResourceUtils.getString2(R.string.system_info);
                    info = String.format(formatText, info);
                    SpannableStringBuilder content = new SpannableStringBuilder(info);
                    if (isGameRoom()) {
                        // The decoration goes at the first % of the template, the point where the
                        // formatted info starts.
                        int index = formatText.indexOf("%");
                        appendHelperDecoration(index, content);
                    }
                    joinText.setText(content);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) joinText.getLayoutParams();
                    if (defaultTopMargin == null) {
                        defaultTopMargin = params.topMargin;
                    }
                    // Only adapter position 0 keeps the captured top margin; every later position
                    // gets 0.
                    params.topMargin = getAdapterPosition() > 0 ? 0 : defaultTopMargin;
                }
                break;
            default:
        }
    }
}

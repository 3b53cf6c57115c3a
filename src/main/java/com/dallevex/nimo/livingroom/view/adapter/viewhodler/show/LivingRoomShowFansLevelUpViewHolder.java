/*
 * Shows a type 24 fans-level notice as a system-info line. The nickname, and above level 1 the
 * level too, are formatted into a join message, which is then wrapped in the system_info template.
 * The base helper styles the result starting from the template's first "%". On first bind the
 * row's layout top margin is saved, and every later bind reapplies it or zero depending on adapter
 * position.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.show;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.duowan.Nimo.FansLevelUpNotice;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.BaseLivingRoomViewHolder;

import huya.com.libcommon.utils.ResourceUtils;

/**
 * 粉丝等级提升消息
 */
public class LivingRoomShowFansLevelUpViewHolder extends BaseLivingRoomViewHolder {

    private TextView infoView;
    /**
     * Stays null until the first bind reads the layout's own top margin; the Integer type lets
     * null mark "not read yet".
     */
    private Integer defaultTopMargin;

    public LivingRoomShowFansLevelUpViewHolder(Context context, View itemView, int messageType) {
        super(context, itemView, messageType);
        textType = 2;   // type text 底部类型

        infoView = itemView.findViewById(R.id.tv_info);

        this.initTextView(infoView);
    }

    @Override
    public void bindMessage(LivingRoomMessageEvent messageEvent) {
        if (messageEvent.messageType != 24) {
            return;
        }
        FansLevelUpNotice notice = (FansLevelUpNotice) messageEvent.getData();
        if (notice != null) {
            String name = notice.sUserNick;
            name = formatNickName(name);
            String joinMessage;
            // Level 1 or below uses the one-argument wording with no level number.
            if (notice.iFansLevel > 1) {
                joinMessage = String.format(ResourceUtils.getString(R.string.fan_join_messege2), name, String.valueOf(notice.iFansLevel));
            } else {
                joinMessage = String.format(ResourceUtils.getString(R.string.fan_join_messege1), name);
            }
            String sysInfo = ResourceUtils.getString(R.string.system_info);
            // The text before the first "%" is unchanged by formatting, so this index is where the
            // inserted join message begins in the formatted string.
            int index =sysInfo.indexOf("%");
            String msg = String.format(sysInfo, joinMessage);
            SpannableStringBuilder builder = new SpannableStringBuilder(msg);
            setSystemInfoStyle(index,builder);
            infoView.setText(builder);
            // Rows after the first drop the top margin; position 0 and NO_POSITION (-1) get it back.
            RecyclerView.LayoutParams momi = (RecyclerView.LayoutParams) infoView.getLayoutParams();
            if (defaultTopMargin == null) {
                defaultTopMargin = momi.topMargin;
            }
            momi.topMargin = this.getAdapterPosition() > 0 ? 0 : defaultTopMargin;
        }
    }

    /**
     * Recolours infoView at once. The text itself has no colour span to rebuild.
     */
    @Override
    public void setTextColorRes(int textColorRes) {
        if (infoView != null) {
            infoView.setTextColor(ResourceUtils.getColor(context, textColorRes));
        }
    }

}

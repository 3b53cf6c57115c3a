package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * A plain system message line whose text comes from the helper's formatter.
 */
public class LivingRoomShowSystemMsgViewHolder extends BaseLivingRoomViewHolder {
    private TextView msgText;
    // The layout's own top margin. The factories inflate with the list as parent, so the
    // params exist here.
    private final int defaultTopMargin;

    public LivingRoomShowSystemMsgViewHolder(Context context, View itemView, int type) {
        super(context, itemView, type);
        msgText = itemView.findViewById(R.id.tv_info);
        defaultTopMargin = ((RecyclerView.LayoutParams) msgText.getLayoutParams()).topMargin;
        applyTextShadow(msgText);
    }

    @Override
    public void onItemChanged(int textColor) {
        if (null != msgText) {
            msgText.setTextColor(ResourceUtils.getColorOrDefault(context, textColor));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        if (null == event) {
            return;
        }
        msgText.getPaint().setFakeBoldText(true);
        // For type 1 below the first row, the top margin is removed; every other row keeps its
        // layout margin.
        ((RecyclerView.LayoutParams) msgText.getLayoutParams()).topMargin =
                (event.type == 1 && getAdapterPosition() > 0) ? 0 : defaultTopMargin;
        msgText.setText(helper.getSysMsgHandler().buildMessage(event));
    }
}

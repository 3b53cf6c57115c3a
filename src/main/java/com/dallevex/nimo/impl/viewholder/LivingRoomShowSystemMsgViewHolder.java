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
    private Integer savedTopMargin;

    public LivingRoomShowSystemMsgViewHolder(Context context, View itemView, int type) {
        super(context, itemView, type);
        msgText = itemView.findViewById(R.id.tv_info);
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
        if (event.type == 1) {
            // For type 1 below the first row, the top margin is removed; the first row keeps its
            // layout margin.
            if (getAdapterPosition() > 0) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) msgText.getLayoutParams();
                if (savedTopMargin == null) {
                    savedTopMargin = params.topMargin;
                }
                params.topMargin = 0;
            } else {
                restoreTopMargin();
            }
        } else {
            restoreTopMargin();
        }
        msgText.setText(helper.getSysMsgHandler().buildMessage(event));
    }

    private void restoreTopMargin() {
        if (savedTopMargin != null) {
            ((RecyclerView.LayoutParams) msgText.getLayoutParams()).topMargin = savedTopMargin;
            savedTopMargin = null;
        }
    }
}

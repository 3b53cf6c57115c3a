/*
 * Draws system info rows whose text comes from the inherited sysMsgHandler, and sets viewType to 2
 * whatever the caller passed. For type 1 messages, the first adapter row keeps the layout's
 * original top margin and later rows get zero; other types restore that margin once it has been
 * recorded.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomShowSystemMsgViewHolder extends BaseLivingRoomViewHolder {
    private TextView infoView;
    /**
     * Null until the first type 1 bind records the layout's original top margin; it is never
     * overwritten after that.
     */
    private Integer defaultTopMargin;

    public LivingRoomShowSystemMsgViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        // Overrides the viewType given to the constructor.
        this.viewType = 2;
        infoView = (TextView) itemView.findViewById(R.id.tv_info);
        applyShadow(infoView);
    }

    @Override
    public void onDisplayModeChanged(int mode) {
        if(infoView != null){
            infoView.setTextColor(ResourceUtils.resolveColor(context, mode));
        }
    }



    @Override
    public void onRoomMessage(LivingRoomMessageEvent eventBus) {
        if(eventBus == null){
            return;
        }
        infoView.getPaint().setFakeBoldText(true);
        // For example, a type 1 message at position 0 keeps the default margin and at position 3
        // gets 0; other types restore the default only after it has been recorded.
        if (eventBus.messageType == 1) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) infoView.getLayoutParams();
            if (defaultTopMargin == null) {
                defaultTopMargin = params.topMargin;
            }
            params.topMargin = this.getAdapterPosition() > 0 ? 0 : defaultTopMargin;
            infoView.setLayoutParams(params);
        } else if (defaultTopMargin != null) {
            ((RecyclerView.LayoutParams) infoView.getLayoutParams()).topMargin = defaultTopMargin;
        }
        // The text is built by sysMsgHandler for every message type, not only type 1.
        infoView.setText(sysMsgHandler.buildMessage(eventBus));
    }
}

/*
 * Declares the contract for a sticky message: creating and binding its view holder, showing it,
 * asking by list position whether an item is sticky and which message it holds, and toggling its
 * visibility.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;

public interface ISticky {

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    void bindViewHolder(RecyclerView.ViewHolder holder, LivingRoomMessageEvent comment);

    void showSticky(LivingRoomMessageEvent item);

    boolean isSticky(int position);

    LivingRoomMessageEvent getStickyMessage(int position);

    void setVisible(boolean stickVisible);

}

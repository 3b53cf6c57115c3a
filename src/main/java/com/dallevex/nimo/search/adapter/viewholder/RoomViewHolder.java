/*
 * A room row view holder type that exposes only a protected no-argument constructor.
 */
package com.dallevex.nimo.search.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

public class RoomViewHolder extends RecyclerView.ViewHolder {
    protected RoomViewHolder() {
        super(null);
    }
}

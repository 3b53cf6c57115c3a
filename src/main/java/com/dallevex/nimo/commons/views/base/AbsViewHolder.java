/*
 * A RecyclerView view holder base adding one selection flag, false until setSelected changes it,
 * with no effect on the item view itself.
 */
package com.dallevex.nimo.commons.views.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsViewHolder extends RecyclerView.ViewHolder {
    private boolean selected;

    public AbsViewHolder(View itemView) {
        super(itemView);
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Plain RecyclerView view holder that only wraps the given item view, with no binding logic.
 */
package com.dallevex.nimo.homepage.widget.StickyWidget;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class BaseStickyViewHolder extends RecyclerView.ViewHolder {
    public BaseStickyViewHolder(View itemView) {
        super(itemView);
    }
}

package com.dallevex.nimogameassist.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid layout manager (spanCount columns) that survives the "inconsistency detected" crash a
 * RecyclerView raises when its adapter's data changes during layout: that layout pass is dropped
 * and the next one draws the new data.
 */
public class CatchLinearLayoutManager extends GridLayoutManager {

    public CatchLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}

package com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.videoPositonAdjust;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The clip strip's layout manager: a layout pass that meets an adapter changed under it (the
 * RecyclerView inconsistency that throws IndexOutOfBoundsException) is logged and skipped
 * instead of crashing the editor.
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewNoBugLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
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

package com.dallevex.nimo.demand.activity.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PkTopItemDecoration extends RecyclerView.ItemDecoration {
    private int topOffset;

    public PkTopItemDecoration(int offset) {
        topOffset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the first included, gets the same top gap and no other offset.
        outRect.set(0, topOffset, 0, 0);
    }
}

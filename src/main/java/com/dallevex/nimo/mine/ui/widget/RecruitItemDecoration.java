/*
 * Gives every list item the same margins: dp8 on the left and right, and dp6 on the top and
 * bottom. The values are read from application-context dimension resources on each call. Two
 * neighbouring items therefore end up one dp6 plus one dp6 apart, since one item's bottom offset
 * and the next item's top offset add up.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class RecruitItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // left, top, right, bottom
        outRect.set(CommonApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp8),
                CommonApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp6),
                CommonApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp8),
                CommonApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp6));
    }
}

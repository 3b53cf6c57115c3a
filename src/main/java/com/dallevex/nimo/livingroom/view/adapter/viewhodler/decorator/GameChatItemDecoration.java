/*
 * Computes the gaps around chat list rows in a RecyclerView, optionally split across columns.
 * getItemOffsets starts from a top gap of spacing and halves it for rows tagged 24. It uses the
 * edge gap on the first row, adds a small bottom gap on the last row and shares horizontal spacing
 * between columns. Last, it zeroes vertical gaps for hidden rows and TableLayout rows.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.decorator;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TableLayout;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.DensityUtil;

/**
 * 聊天列表分割线
 */
public class GameChatItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Marks a list without columns: horizontal spacing is skipped, and every position counts as
     * both first and last row.
     */
    private static final int UNLIMITED_SPAN_COUNT = Integer.MAX_VALUE;
    private static final int SPACING_PX = DensityUtil.dip2px(CommonApplication.getContext(), 2);

    private boolean edgeSpacingEnabled = true;
    private int edgeSpacing = DensityUtil.dip2px(CommonApplication.getContext(), 10);
    private int spacing;
    private int spanCount;
    private boolean isSpecial;

    public GameChatItemDecoration(int spacing, int spanCount, boolean edgeSpacingEnabled) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.edgeSpacingEnabled = edgeSpacingEnabled;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;

        /**Items tagged with message type 24 get half the top spacing*/
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            int messageType2 = (int) tag;
            if (messageType2 == 24) {
                outRect.top = spacing / 2;
                isSpecial = true;
            } else {
                isSpecial = false;
            }
            Log.d("dq-chat", messageType2 + ", chat item bottom " + outRect.top);
        }

        int position = parent.getChildLayoutPosition(view);
        // The last-row test compares positions with the adapter's item count.
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;

        if (isFirstRow(position)) {
            outRect.top = edgeSpacingEnabled ? edgeSpacing : 0;
        }

        if (isLastRow(position, count)) {
            // The last-row bottom gap is a fixed 5 pixels, not converted from dp.
            outRect.bottom = edgeSpacingEnabled ? 5 : 0;
        }

        if (spanCount != UNLIMITED_SPAN_COUNT) {
            // Each column gives up an equal share of the gaps. Example: spacing 8, spanCount 2
            // gives totalSpacing 4; position 0 gets left 0 and right 4, position 1 gets left 4 and
            // right 0.
            float totalSpacing = spacing * (spanCount - 1) * 1.0f / spanCount;
            outRect.left = (int) (position % spanCount * (spacing - totalSpacing));
            outRect.right = (int) (totalSpacing - position % spanCount * (spacing - totalSpacing));
        }

        int visibility = view.getVisibility();
        // Runs last, so hidden and table rows take no vertical gap whatever was set above; their
        // left and right offsets are kept.
        if (view instanceof TableLayout || visibility == View.GONE || visibility == View.INVISIBLE) {
            outRect.top = 0;
            outRect.bottom = 0;
            Log.d("dq-chat", "chat item height 0");
        }
    }

    private boolean isFirstRow(int position) {
        return position < spanCount;
    }

    private boolean isLastRow(int position, int count) {
        // True for the final spanCount positions; with count 10 and spanCount 3 that is positions
        // 7, 8 and 9.
        return (count - position) <= spanCount;
    }

    private boolean isFirstColumn(int position) {
        return position % spanCount == 0;
    }

    boolean isSecondColumn(int position) {
        // With spanCount 3, position 4 checks position 3, and 3 % 3 == 0, so it is true.
        return isFirstColumn(position - 1);
    }

    boolean isLastColumn(int position) {
        // With spanCount 3, position 2 checks position 3, so it is true.
        return isFirstColumn(position + 1);
    }

    boolean isSecondToLastColumn(int position) {
        // With spanCount 3, position 1 checks whether position 2 is last, so it is true.
        return isLastColumn(position + 1);
    }
}

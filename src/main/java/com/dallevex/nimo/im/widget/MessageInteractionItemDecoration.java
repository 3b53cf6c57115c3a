package com.dallevex.nimo.im.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of the interaction message list: a one-pixel line of the given colour under each row
 * but the last, drawn in the list whose id is given.
 */
public class MessageInteractionItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int listId;

    public MessageInteractionItemDecoration(int color, int listId) {
        paint.setColor(color);
        this.listId = listId;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getId() == listId) {
            outRect.set(0, 0, 0, 1);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getId() != listId) {
            return;
        }
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
        }
    }
}

/*
 * For each attached child, one strip is drawn under it and another along its right side. The
 * bottom strip is widened by the divider's width so it fills the corner square where the two
 * strips meet. Only children currently attached to the RecyclerView are covered, so off-screen
 * items get no divider until they are laid out.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider below and to the right of every visible child; the divider is the theme's
 * listDivider, read on the first onDrawOver.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };


    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i ++){
            View child = parent.getChildAt(i);
            // Every child of a RecyclerView carries RecyclerView.LayoutParams, which is why this
            // cast holds.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The extra intrinsic width carries the bottom strip under the right-side strip drawn
            // by drawVertical, so the corner has no gap.
            int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left,top,right,bottom);
            divider.draw(c);
        }
    }


    public void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i ++){
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            int left = child.getRight() + params.rightMargin;
            int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left,top,right,bottom);
            divider.draw(c);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The drawable is loaded from the parent's theme the first time this runs and then cached.
        // Later theme changes are therefore not picked up.
        if (divider == null) {
            TypedArray a = parent.getContext().obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            a.recycle();
        }
        drawHorizontal(c,parent);
        drawVertical(c,parent);
    }
}

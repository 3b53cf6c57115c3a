/*
 * An item decoration that gives every cell the same fixed inset on each side, whatever its
 * position.
 */
package com.dallevex.nimogameassist.view.beauty;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BeauytStickerItemDecoration extends RecyclerView.ItemDecoration {

    private int top;
    private int bottom;
    private int left;
    private int right;

    /**
     * Arguments come in left, bottom, right, top order; the portrait sticker grid passes 13 dp, 25
     * dp, 13 dp and 0.
     */
    public BeauytStickerItemDecoration(int left, int bottom, int right, int top) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = top;
    }
}

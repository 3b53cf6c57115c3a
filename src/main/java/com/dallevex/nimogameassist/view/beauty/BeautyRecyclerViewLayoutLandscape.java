/*
 * The landscape form of the sticker grid. It swaps in its own layout and reports landscape, so the
 * base initView builds a 2-column vertical grid with landscape spacing and a landscape adapter.
 */
package com.dallevex.nimogameassist.view.beauty;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimogameassist.R;

public class BeautyRecyclerViewLayoutLandscape extends BeautyRecyclerViewLayout {

    public BeautyRecyclerViewLayoutLandscape(@NonNull Context context) {
        super(context);
    }

    public BeautyRecyclerViewLayoutLandscape(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BeautyRecyclerViewLayoutLandscape(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.br_icon_recycler_landscape_layout;
    }

    /**
     * Returns a constant because the base constructor calls it before this class's fields exist.
     */
    @Override
    protected boolean isLandscape() {
        return true;
    }
}

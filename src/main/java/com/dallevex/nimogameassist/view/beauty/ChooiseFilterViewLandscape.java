/*
 * Landscape variant of the filter chooser that swaps in the landscape layout and a vertical list.
 * Both overrides return constants because the base constructor calls them before this class
 * finishes constructing.
 */
package com.dallevex.nimogameassist.view.beauty;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.nimogameassist.R;

public class ChooiseFilterViewLandscape extends ChooiseFilterView {
    public ChooiseFilterViewLandscape(Context context) {
        super(context);
    }

    public ChooiseFilterViewLandscape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooiseFilterViewLandscape(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.br_beauty_adjustement_filter_lanscape;
    }

    @Override
    public boolean isVerticalOrientation() {
        return true;
    }
}

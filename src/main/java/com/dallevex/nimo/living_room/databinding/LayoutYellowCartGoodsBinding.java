/*
 * Gives this layout's ViewBinding root as a plain View, with no narrower type.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutYellowCartGoodsBinding implements ViewBinding {
    private View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }
}

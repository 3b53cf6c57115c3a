/*
 * Gives this layout's ViewBinding root typed as RelativeLayout, so callers need no cast.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LivingAnchorRecommendItemBinding implements ViewBinding {
    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

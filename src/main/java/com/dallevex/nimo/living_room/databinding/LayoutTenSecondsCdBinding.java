/*
 * Gives this layout's ViewBinding root, which is a NiMoAnimationView, so callers get that type
 * without casting.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

public final class LayoutTenSecondsCdBinding implements ViewBinding {
    private NiMoAnimationView rootView;

    @Override
    public NiMoAnimationView getRoot() {
        return rootView;
    }
}

/*
 * Exposes a FrameLayout as the binding root, returning the stored rootView field from getRoot.
 */
package com.dallevex.nimo.gift.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class TeamPkGroupGiftPanelItemBinding implements ViewBinding {
    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}

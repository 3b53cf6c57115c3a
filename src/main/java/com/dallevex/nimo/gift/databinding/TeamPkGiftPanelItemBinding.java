/*
 * Exposes a RelativeLayout as the binding root, returning the stored rootView field from getRoot.
 */
package com.dallevex.nimo.gift.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class TeamPkGiftPanelItemBinding implements ViewBinding {
    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

}

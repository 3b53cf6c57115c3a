/*
 * Implements ViewBinding with a single private ConstraintLayout root field, which getRoot returns
 * under the covariant ConstraintLayout type rather than View.
 */
package com.dallevex.nimo.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code home_live_show_playing_layout} layout.
 */
@SuppressWarnings("unused")
public final class HomeLiveShowPlayingLayoutBinding implements ViewBinding {
    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

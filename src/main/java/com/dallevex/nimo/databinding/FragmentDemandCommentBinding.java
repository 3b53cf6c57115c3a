/*
 * Implements ViewBinding with one private FrameLayout root field, which getRoot returns under the
 * covariant FrameLayout type instead of View.
 */
package com.dallevex.nimo.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code fragment_demand_comment} layout.
 */
@SuppressWarnings("unused")
public final class FragmentDemandCommentBinding implements ViewBinding {
    private FrameLayout root;

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

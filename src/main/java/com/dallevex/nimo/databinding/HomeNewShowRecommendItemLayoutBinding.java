/*
 * Implements ViewBinding with a single private FrameLayout root field, which getRoot hands back
 * typed as FrameLayout rather than plain View.
 */
package com.dallevex.nimo.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code home_new_show_recommend_item_layout} layout.
 */
@SuppressWarnings("unused")
public final class HomeNewShowRecommendItemLayoutBinding implements ViewBinding {
    private FrameLayout root;

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

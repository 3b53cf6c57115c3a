/*
 * Implements ViewBinding; getRoot hands back the FrameLayout stored in the private root field
 * unchanged.
 */
package com.dallevex.nimo.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityJalderelRenderBinding implements ViewBinding {
    private FrameLayout root;

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

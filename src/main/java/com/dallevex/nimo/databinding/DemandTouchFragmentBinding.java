/*
 * Implements ViewBinding by returning the FrameLayout stored in this binding's private root field.
 */
package com.dallevex.nimo.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DemandTouchFragmentBinding implements ViewBinding {
    private FrameLayout root;

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}

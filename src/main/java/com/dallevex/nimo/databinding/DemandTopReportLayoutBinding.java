/*
 * Implements ViewBinding, with getRoot returning the FrameLayout held in the private root field.
 */
package com.dallevex.nimo.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DemandTopReportLayoutBinding implements ViewBinding {
    private FrameLayout root;

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

/*
 * Implements ViewBinding; getRoot returns the LinearLayout stored in the private root field.
 */
package com.dallevex.nimo.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DemandReportMainLayoutBinding implements ViewBinding {
    private LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

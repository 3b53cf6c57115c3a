/*
 * Implements ViewBinding by returning the LinearLayout kept in its private root field.
 */
package com.dallevex.nimo.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogFirstPayHorizontalBBinding implements ViewBinding {
    private LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Implements ViewBinding, with getRoot returning the LinearLayout kept in the private root field.
 */
package com.dallevex.nimo.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DemandPortraitDefinitionItemLayoutBinding implements ViewBinding {
    private LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

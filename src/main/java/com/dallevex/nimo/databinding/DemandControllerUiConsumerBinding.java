/*
 * Implements ViewBinding, with getRoot returning the RelativeLayout kept in the private root
 * field.
 */
package com.dallevex.nimo.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DemandControllerUiConsumerBinding implements ViewBinding {
    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

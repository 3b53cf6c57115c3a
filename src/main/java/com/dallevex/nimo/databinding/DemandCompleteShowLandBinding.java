/*
 * Implements ViewBinding; getRoot returns the plain View held in the private root field.
 */
package com.dallevex.nimo.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DemandCompleteShowLandBinding implements ViewBinding {
    private View root;

    @Override
    public View getRoot() {
        return root;
    }
}

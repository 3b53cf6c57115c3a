/*
 * Implements ViewBinding by returning the plain View kept in its private root field.
 */
package com.dallevex.nimo.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DemandDefinitionLayoutBinding implements ViewBinding {
    private View root;

    @Override
    public View getRoot() {
        return root;
    }
}

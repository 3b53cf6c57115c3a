/*
 * Implements ViewBinding by returning the plain View held in its private root field.
 */
package com.dallevex.nimo.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DemandPortraitDefinitionLayoutBinding implements ViewBinding {
    private View root;

    @Override
    public View getRoot() {
        return this.root;
    }
}

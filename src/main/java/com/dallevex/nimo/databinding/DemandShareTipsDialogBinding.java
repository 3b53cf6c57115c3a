/*
 * Implements ViewBinding by returning the ConstraintLayout kept in its private root field as root.
 */
package com.dallevex.nimo.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DemandShareTipsDialogBinding implements ViewBinding {
    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}

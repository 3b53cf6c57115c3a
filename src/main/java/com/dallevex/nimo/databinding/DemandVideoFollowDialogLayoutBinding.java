/*
 * Implements ViewBinding, where getRoot narrows its return type to the ConstraintLayout kept in
 * the private root field.
 */
package com.dallevex.nimo.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DemandVideoFollowDialogLayoutBinding implements ViewBinding {
    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}

/*
 * Implements ViewBinding, where getRoot returns the ConstraintLayout stored in the private root
 * field as is.
 */
package com.dallevex.nimo.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

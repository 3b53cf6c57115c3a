/*
 * Implements ViewBinding by returning the ConstraintLayout stored in its private root field as the
 * root.
 */
package com.dallevex.nimo.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DemandLoadingUiConsumerBinding implements ViewBinding {
    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

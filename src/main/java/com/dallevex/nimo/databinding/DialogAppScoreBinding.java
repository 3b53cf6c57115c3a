/*
 * Implements ViewBinding; getRoot hands back the ConstraintLayout stored in the private root
 * field.
 */
package com.dallevex.nimo.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogAppScoreBinding implements ViewBinding {
    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

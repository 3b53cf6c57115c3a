/*
 * ViewBinding for a ConstraintLayout root; getRoot hands back the private rootLayout field typed
 * as ConstraintLayout.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCoupleMatchResultBinding implements ViewBinding {
    private ConstraintLayout rootLayout;

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

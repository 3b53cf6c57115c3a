/*
 * Exposes a ConstraintLayout as the binding root, returning the stored rootView field from the
 * ViewBinding getRoot method.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LivingRoomTreashureIntroductionBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

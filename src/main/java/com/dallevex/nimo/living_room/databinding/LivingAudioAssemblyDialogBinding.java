/*
 * Exposes the root of this layout's ViewBinding as a ConstraintLayout, so callers get that type
 * without casting.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LivingAudioAssemblyDialogBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Gives this layout's ViewBinding root, typed as ConstraintLayout so callers need no cast.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LivingAudioAssemblyItemBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

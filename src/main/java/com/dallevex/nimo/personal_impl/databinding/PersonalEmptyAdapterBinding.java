/*
 * Implements ViewBinding by returning the stored ConstraintLayout as the root view, so callers
 * receive the concrete layout type.
 */
package com.dallevex.nimo.personal_impl.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PersonalEmptyAdapterBinding implements ViewBinding {

    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

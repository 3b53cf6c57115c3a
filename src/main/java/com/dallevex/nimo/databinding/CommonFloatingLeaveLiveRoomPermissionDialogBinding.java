/*
 * Implements ViewBinding, with getRoot narrowing the return type to the ConstraintLayout kept in
 * the private root field.
 */
package com.dallevex.nimo.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonFloatingLeaveLiveRoomPermissionDialogBinding implements ViewBinding {
    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

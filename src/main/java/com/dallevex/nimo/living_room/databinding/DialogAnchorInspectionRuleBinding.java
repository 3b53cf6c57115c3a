/*
 * ViewBinding whose root is a LinearLayout; getRoot returns the private rootLayout field with that
 * narrower type.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogAnchorInspectionRuleBinding implements ViewBinding {
    private LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}

/*
 * ViewBinding for a FrameLayout root; getRoot returns rootLayout with that type, so callers need
 * no cast.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogLivehouseInfoBinding implements ViewBinding {
    private FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}

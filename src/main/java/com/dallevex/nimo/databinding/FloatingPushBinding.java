/*
 * Implements ViewBinding by holding a private RelativeLayout root and returning it from getRoot
 * with the narrower RelativeLayout type.
 */
package com.dallevex.nimo.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code floating_push} layout.
 */
@SuppressWarnings("unused")
public final class FloatingPushBinding implements ViewBinding {
    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

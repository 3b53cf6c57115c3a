/*
 * Implements ViewBinding by holding a private LinearLayout root and returning it from getRoot with
 * the covariant LinearLayout type.
 */
package com.dallevex.nimo.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code dialog_recall_noble} layout.
 */
@SuppressWarnings("unused")
public final class DialogRecallNobleBinding implements ViewBinding {
    private LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

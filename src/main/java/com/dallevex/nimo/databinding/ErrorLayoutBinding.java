package com.dallevex.nimo.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code error_layout} layout.
 */
@SuppressWarnings("unused")
public final class ErrorLayoutBinding implements ViewBinding {
    private LinearLayout root;

    /**
     * Returns the layout's outermost view, typed as LinearLayout for callers.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

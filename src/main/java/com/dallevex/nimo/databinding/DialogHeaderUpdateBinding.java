package com.dallevex.nimo.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, with getRoot returning the LinearLayout held in the private root field.
 */
public final class DialogHeaderUpdateBinding implements ViewBinding {
    private LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

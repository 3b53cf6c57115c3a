/*
 * Implements ViewBinding by returning the RelativeLayout stored in this binding's private root
 * field.
 */
package com.dallevex.nimo.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogCornerWebBinding implements ViewBinding {
    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}

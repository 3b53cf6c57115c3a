/*
 * Implements ViewBinding by returning the RelativeLayout stored in its private root field as root.
 */
package com.dallevex.nimo.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CommonLayoutEmptyBinding implements ViewBinding {
    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

/*
 * Implements ViewBinding by returning the RelativeLayout held in its private root field.
 */
package com.dallevex.nimo.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DemandMainPublicAnchorTipsBinding implements ViewBinding {
    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

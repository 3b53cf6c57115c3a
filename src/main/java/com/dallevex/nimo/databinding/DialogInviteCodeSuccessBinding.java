package com.dallevex.nimo.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding by returning the RelativeLayout held in its private root field as root.
 */
public final class DialogInviteCodeSuccessBinding implements ViewBinding {
    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

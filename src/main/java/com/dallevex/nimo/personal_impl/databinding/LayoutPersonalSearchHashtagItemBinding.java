/*
 * Implements ViewBinding by returning the stored RelativeLayout as the root view, so callers need
 * no cast.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutPersonalSearchHashtagItemBinding implements ViewBinding {

    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

}

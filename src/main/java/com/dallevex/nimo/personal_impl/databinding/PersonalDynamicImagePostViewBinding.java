/*
 * Implements ViewBinding by returning the stored FrameLayout as the root view, so callers need no
 * cast.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class PersonalDynamicImagePostViewBinding implements ViewBinding {

    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}

/*
 * Implements ViewBinding by returning the stored LinearLayout as the root view, so callers need no
 * cast.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PersonalAtRankTabBinding implements ViewBinding {

    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}

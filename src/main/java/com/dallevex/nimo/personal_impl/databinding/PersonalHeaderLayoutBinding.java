/*
 * Implements ViewBinding by returning the stored root as a plain View, with no layout-specific
 * type.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PersonalHeaderLayoutBinding implements ViewBinding {

    private View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }

}

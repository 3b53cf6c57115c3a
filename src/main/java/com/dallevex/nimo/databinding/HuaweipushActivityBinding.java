/*
 * Implements ViewBinding with one private RelativeLayout root field, which getRoot hands back as
 * the covariant RelativeLayout return type.
 */
package com.dallevex.nimo.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code huaweipush_activity} layout.
 */
@SuppressWarnings("unused")
public final class HuaweipushActivityBinding implements ViewBinding {
    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

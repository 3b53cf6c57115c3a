/*
 * Implements ViewBinding by returning the plain View stored in its private root field.
 */
package com.dallevex.nimo.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BaseRechargeLoadingLayoutBinding implements ViewBinding {
    private View root;

    @Override
    public View getRoot() {
        return root;
    }
}

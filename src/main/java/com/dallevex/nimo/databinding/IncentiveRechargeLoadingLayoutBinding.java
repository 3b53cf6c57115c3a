/*
 * Implements ViewBinding with one private root field of plain View type, returned from getRoot
 * unchanged under the type that ViewBinding declares.
 */
package com.dallevex.nimo.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code incentive_recharge_loading_layout} layout.
 */
@SuppressWarnings("unused")
public final class IncentiveRechargeLoadingLayoutBinding implements ViewBinding {
    private View root;

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Implements ViewBinding with one private NiMoAutoAdjustFrameLayout root field, which getRoot
 * returns as that custom frame layout type rather than View.
 */
package com.dallevex.nimo.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;

/**
 * View binding for the {@code expression_recharge_fragment} layout.
 */
@SuppressWarnings("unused")
public final class ExpressionRechargeFragmentBinding implements ViewBinding {
    private NiMoAutoAdjustFrameLayout root;

    @Override
    public NiMoAutoAdjustFrameLayout getRoot() {
        return root;
    }
}

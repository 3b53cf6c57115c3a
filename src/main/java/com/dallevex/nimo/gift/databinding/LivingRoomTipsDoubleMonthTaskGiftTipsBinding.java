/*
 * Exposes the DoubleMonthTaskTipsLayout root of a view binding by returning the stored rootView
 * field through getRoot.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.gift.view.DoubleMonthTaskTipsLayout;

public final class LivingRoomTipsDoubleMonthTaskGiftTipsBinding implements ViewBinding {
    private DoubleMonthTaskTipsLayout rootView;

    @Override
    public DoubleMonthTaskTipsLayout getRoot() {
        return rootView;
    }

}

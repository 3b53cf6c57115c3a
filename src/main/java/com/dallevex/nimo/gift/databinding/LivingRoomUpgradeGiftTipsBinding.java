/*
 * Exposes an UpgradeGiftsLayout as the binding root, returning the stored rootView field from the
 * ViewBinding getRoot method.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.gift.view.UpgradeGiftsLayout;

public final class LivingRoomUpgradeGiftTipsBinding implements ViewBinding {
    private UpgradeGiftsLayout rootView;

    @Override
    public UpgradeGiftsLayout getRoot() {
        return rootView;
    }

}

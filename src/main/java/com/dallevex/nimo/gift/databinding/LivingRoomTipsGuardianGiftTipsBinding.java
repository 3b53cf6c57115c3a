/*
 * Exposes a GuardGiftTipsLayout as the binding root, returning the stored rootView field from the
 * ViewBinding getRoot method.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.gift.view.GuardGiftTipsLayout;

public final class LivingRoomTipsGuardianGiftTipsBinding implements ViewBinding {
    private GuardGiftTipsLayout rootView;

    @Override
    public GuardGiftTipsLayout getRoot() {
        return rootView;
    }

}

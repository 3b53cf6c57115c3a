/*
 * Exposes a RoyalGiftTipsView as the binding root, returning the stored rootView field from the
 * ViewBinding getRoot method.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.gift.view.RoyalGiftTipsView;

public final class ViewStubRoyalTipsLayoutBinding implements ViewBinding {
    private RoyalGiftTipsView rootView;

    @Override
    public RoyalGiftTipsView getRoot() {
        return rootView;
    }

}

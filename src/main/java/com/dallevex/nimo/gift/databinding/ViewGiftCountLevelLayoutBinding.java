/*
 * Exposes a plain View as the binding root through the getRoot method.
 */
package com.dallevex.nimo.gift.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewGiftCountLevelLayoutBinding implements ViewBinding {
    private View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }

}

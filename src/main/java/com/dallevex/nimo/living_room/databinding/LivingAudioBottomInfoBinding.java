/*
 * Gives the ViewBinding root of this layout as a LinearLayout, so callers get that type without
 * casting.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LivingAudioBottomInfoBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

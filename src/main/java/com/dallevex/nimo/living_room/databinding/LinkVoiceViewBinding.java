/*
 * Gives this layout's ViewBinding root as a FrameLayout, so callers get that type without casting.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LinkVoiceViewBinding implements ViewBinding {
    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

/*
 * Gives this layout's ViewBinding root as a FrameLayout, so callers need no cast.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LivingAudioMcFragmentBinding implements ViewBinding {
    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

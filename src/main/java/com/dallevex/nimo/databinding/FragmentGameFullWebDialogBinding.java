/*
 * Implements ViewBinding with one private FrameLayout root field, which getRoot hands back under
 * the narrower FrameLayout type instead of View.
 */
package com.dallevex.nimo.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code fragment_game_full_web_dialog} layout.
 */
@SuppressWarnings("unused")
public final class FragmentGameFullWebDialogBinding implements ViewBinding {
    private FrameLayout root;

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

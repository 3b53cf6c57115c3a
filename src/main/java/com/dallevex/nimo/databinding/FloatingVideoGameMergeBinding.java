package com.dallevex.nimo.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code floating_video_game_merge} layout.
 */
@SuppressWarnings("unused")
public final class FloatingVideoGameMergeBinding implements ViewBinding {
    private View root;

    /**
     * Typed only as View, so callers must cast before using container methods.
     */
    @Override
    public View getRoot() {
        return root;
    }
}

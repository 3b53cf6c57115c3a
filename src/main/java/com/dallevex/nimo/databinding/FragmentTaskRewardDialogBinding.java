/*
 * Implements ViewBinding by holding a private LinearLayout root and returning it from getRoot with
 * the covariant LinearLayout type.
 */
package com.dallevex.nimo.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code fragment_task_reward_dialog} layout.
 */
@SuppressWarnings("unused")
public final class FragmentTaskRewardDialogBinding implements ViewBinding {
    private LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

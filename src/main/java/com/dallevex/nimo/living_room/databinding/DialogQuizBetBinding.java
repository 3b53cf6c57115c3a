/*
 * ViewBinding whose root is a LivingKeyBoardRelativeLayout; getRoot returns rootLayout under that
 * type, so callers need no cast.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.widget.LivingKeyBoardRelativeLayout;

public final class DialogQuizBetBinding implements ViewBinding {
    private LivingKeyBoardRelativeLayout rootLayout;

    @Override
    public LivingKeyBoardRelativeLayout getRoot() {
        return rootLayout;
    }
}

/*
 * Implements ViewBinding with one private UserCardNewBottomLayout root field, which getRoot
 * returns as that custom layout type rather than plain View.
 */
package com.dallevex.nimo.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.usercard.ui.UserCardNewBottomLayout;

/**
 * View binding for the {@code dialog_user_info_new_bottom} layout.
 */
@SuppressWarnings("unused")
public final class DialogUserInfoNewBottomBinding implements ViewBinding {
    private UserCardNewBottomLayout root;

    @Override
    public UserCardNewBottomLayout getRoot() {
        return root;
    }
}

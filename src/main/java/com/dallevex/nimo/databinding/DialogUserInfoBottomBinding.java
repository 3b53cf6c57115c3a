/*
 * Implements ViewBinding with one private UserCardBottomLayout root field, which getRoot hands
 * back as that custom view type instead of View.
 */
package com.dallevex.nimo.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.usercard.ui.UserCardBottomLayout;

/**
 * View binding for the {@code dialog_user_info_bottom} layout.
 */
@SuppressWarnings("unused")
public final class DialogUserInfoBottomBinding implements ViewBinding {
    private UserCardBottomLayout root;

    @Override
    public UserCardBottomLayout getRoot() {
        return root;
    }
}

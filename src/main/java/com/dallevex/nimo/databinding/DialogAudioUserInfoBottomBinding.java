/*
 * Implements ViewBinding, returning the app's own UserCardBottomAudioLayout from the private root
 * field as the root view.
 */
package com.dallevex.nimo.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.usercard.ui.UserCardBottomAudioLayout;

public final class DialogAudioUserInfoBottomBinding implements ViewBinding {
    private UserCardBottomAudioLayout root;

    @Override
    public UserCardBottomAudioLayout getRoot() {
        return root;
    }
}

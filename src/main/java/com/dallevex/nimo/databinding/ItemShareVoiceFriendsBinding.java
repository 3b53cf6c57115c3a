/*
 * Exposes the root LinearLayout of the voice friends share item through getRoot, as ViewBinding
 * requires.
 */
package com.dallevex.nimo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for item_share_voice_friends.xml
 */
public final class ItemShareVoiceFriendsBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}

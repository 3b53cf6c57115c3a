package com.dallevex.nimo.living_room.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for {@link android.widget.FrameLayout} instances that
 * doesn't contain any binding data.
 */
public final class ContactsListLayoutBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  /**
   * Narrowed to FrameLayout so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

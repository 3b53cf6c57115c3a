package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout} instances that
 * doesn't contain any binding data.
 */
public final class ContactsItemLayoutBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  /**
   * Narrowed to ConstraintLayout so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

package com.dallevex.nimo.living_room.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for {@link android.widget.LinearLayout} instances that
 * doesn't contain any binding data.
 */
public final class ShareImActivityLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  /**
   * Narrowed to LinearLayout so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

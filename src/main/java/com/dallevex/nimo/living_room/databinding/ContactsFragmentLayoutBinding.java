package com.dallevex.nimo.living_room.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for {@link android.widget.RelativeLayout} instances that
 * doesn't contain any binding data.
 */
public final class ContactsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  /**
   * Narrowed to RelativeLayout so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

/*
 * getRoot returns rootView, the LinearLayout kept here, so code holding this ViewBinding can reach
 * the top of the layout.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityNicknameEditBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

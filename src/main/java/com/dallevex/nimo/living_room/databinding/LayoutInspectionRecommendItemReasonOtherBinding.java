/*
 * View binding whose whole layout is one EditText, so getRoot returns an input field callers can
 * read.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutInspectionRecommendItemReasonOtherBinding implements ViewBinding {
  @NonNull
  private EditText rootView;

  @NonNull
  @Override
  public EditText getRoot() {
    return rootView;
  }
}

/*
 * Meets ViewBinding through getRoot, which returns rootView declared as
 * MineAccountBindPhoneLayout, so callers need no cast to use it.
 */
package com.dallevex.nimo.mine.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.mine.ui.widget.MineAccountBindPhoneLayout;

public final class LayoutViewStubMineBindLayoutBinding implements ViewBinding {
  @NonNull
  private MineAccountBindPhoneLayout rootView;

  @Override
  @NonNull
  public MineAccountBindPhoneLayout getRoot() {
    return rootView;
  }
}

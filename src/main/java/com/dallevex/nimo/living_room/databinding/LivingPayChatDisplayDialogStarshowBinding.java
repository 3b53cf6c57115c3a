/*
 * A ViewBinding whose single member method, getRoot, returns the ConstraintLayout held in
 * rootView; no child views or factory methods are declared.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 付费公屏dialog
 */
public final class LivingPayChatDisplayDialogStarshowBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

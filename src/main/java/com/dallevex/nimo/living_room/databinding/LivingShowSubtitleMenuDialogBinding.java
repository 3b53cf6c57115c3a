/*
 * Holds a ConstraintLayout in a private field and returns it from getRoot, so callers receive the
 * stored root view typed as ConstraintLayout.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LivingShowSubtitleMenuDialogBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}

/*
 * Holds a ConstraintLayout in a private field and exposes it through getRoot, which returns that
 * reference to ViewBinding callers unchanged.
 */
package com.dallevex.nimo.living_room.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LivingShowSubtitleLanguageDialogBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}

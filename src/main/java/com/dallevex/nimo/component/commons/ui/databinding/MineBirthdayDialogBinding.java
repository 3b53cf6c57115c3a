/*
 * Exposes a LinearLayout as the root view of this view binding, returned unchanged by getRoot.
 */
package com.dallevex.nimo.component.commons.ui.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MineBirthdayDialogBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}

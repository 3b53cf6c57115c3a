/*
 * Exposes a LinearLayout as the root view of this view binding, returned as stored by getRoot.
 */
package com.dallevex.nimo.component.commons.ui.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CommonLoadingExceptionBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}

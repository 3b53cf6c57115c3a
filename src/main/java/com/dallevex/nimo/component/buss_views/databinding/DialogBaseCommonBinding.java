/*
 * Binding that returns its LinearLayout rootView from getRoot, typed as LinearLayout.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogBaseCommonBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

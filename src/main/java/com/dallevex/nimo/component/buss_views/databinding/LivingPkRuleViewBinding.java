/*
 * getRoot returns the LinearLayout in the private rootView field; this binding declares no child
 * views and no inflate or bind methods.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * PK规则描述
 */

public final class LivingPkRuleViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

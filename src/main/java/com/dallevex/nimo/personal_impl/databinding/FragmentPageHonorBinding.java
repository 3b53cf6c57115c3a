/*
 * Holds one public final ConstraintLayout, rootLayout, which the protected constructor sets once
 * after ViewDataBinding has received the binding component, root and local field count.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPageHonorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected FragmentPageHonorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}

/*
 * Abstract data binding base that stores the ConstraintLayout root in a public final field, after
 * passing the binding component, root view and local field count up to ViewDataBinding.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGameTabGuradBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  protected FragmentGameTabGuradBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}

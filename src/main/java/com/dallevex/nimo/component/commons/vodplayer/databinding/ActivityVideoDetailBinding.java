/*
 * Abstract data-binding holder for the video detail activity layout; it exposes the root
 * ConstraintLayout as a public final field, which the generated implementation fills through the
 * constructor.
 */
package com.dallevex.nimo.component.commons.vodplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}

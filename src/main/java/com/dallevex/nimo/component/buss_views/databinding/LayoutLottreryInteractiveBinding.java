/*
 * Declares the data-binding base for the lottery interactive layout: it keeps the animation view
 * and the countdown TextView as public fields, and its static inflate factories have the
 * data-binding library build the concrete binding. The three-argument inflate only adds the
 * default component and forwards to the four-argument one, which does the actual inflation.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.component.buss_views.R;

public abstract class LayoutLottreryInteractiveBinding extends ViewDataBinding {
  @NonNull
  public final NiMoAnimationView anim;

  @NonNull
  public final TextView countDown;

  /**
   * Subclasses find the child views themselves and pass them in; the root and local field count go
   * to ViewDataBinding unchanged.
   */
  protected LayoutLottreryInteractiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NiMoAnimationView anim, TextView countDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anim = anim;
    this.countDown = countDown;
  }

  @NonNull
  public static LayoutLottreryInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered on DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLottreryInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_lottrery_interactive through DataBindingUtil, which creates
    // the generated binding registered for that layout, and casts it to this type.
    return ViewDataBinding.<LayoutLottreryInteractiveBinding>inflateInternal(inflater, R.layout.layout_lottrery_interactive, root, attachToRoot, component);
  }
}

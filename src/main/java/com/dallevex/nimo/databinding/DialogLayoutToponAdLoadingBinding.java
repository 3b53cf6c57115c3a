/*
 * Abstract data-binding base for a loading layout that keeps four views as public final fields; a
 * subclass supplies them through the protected constructor, along with the binding component, the
 * root view and the observed-field count that are passed on to ViewDataBinding.
 */
package com.dallevex.nimo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

public abstract class DialogLayoutToponAdLoadingBinding extends ViewDataBinding {
  public final NiMoAnimationView animationView;

  public final FrameLayout container;

  public final ImageView icon;

  public final TextView textView;

  protected DialogLayoutToponAdLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NiMoAnimationView animationView, FrameLayout container,
      ImageView icon, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.container = container;
    this.icon = icon;
    this.textView = textView;
  }
}

/*
 * Abstract data-binding type that exposes an activate button, an icon, the root LinearLayout and a
 * MarqueeTextView tips view as public final fields. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the double-month-task layout, and a concrete subclass fills
 * the fields through the protected constructor.
 */
package com.dallevex.nimo.gift.databinding;

import com.dallevex.nimo.gift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimogameassist.view.MarqueeTextView;

public abstract class LayoutGiftTipsDoubleMonthTaskBinding extends ViewDataBinding {
  public final Button activateButton;

  public final ImageView icon;

  public final LinearLayout rootLayout;

  public final MarqueeTextView tipsView;

  protected LayoutGiftTipsDoubleMonthTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button activateButton, ImageView icon, LinearLayout rootLayout,
      MarqueeTextView tipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateButton = activateButton;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.tipsView = tipsView;
  }

  public static LayoutGiftTipsDoubleMonthTaskBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered through DataBindingUtil, which is null unless the app
    // has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGiftTipsDoubleMonthTaskBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent decides whether the inflated view is added to parent, and the call returns
    // the binding that DataBindingUtil maps to this layout.
    return ViewDataBinding.<LayoutGiftTipsDoubleMonthTaskBinding>inflateInternal(inflater, R.layout.layout_gift_tips_double_month_task, parent, attachToParent, component);
  }
}

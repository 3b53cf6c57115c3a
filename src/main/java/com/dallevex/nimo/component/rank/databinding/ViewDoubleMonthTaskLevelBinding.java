/*
 * Abstract data binding for the view_double_month_task_level layout, exposing its icon, level row,
 * root container and two marquee text views as final fields. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, the shorter one supplying DataBindingUtil's default component.
 * The concrete subclass builds the view references and fills these fields through the protected
 * constructor.
 */
package com.dallevex.nimo.component.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimogameassist.view.MarqueeTextView;
import com.dallevex.nimo.component.rank.R;

public abstract class ViewDoubleMonthTaskLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MarqueeTextView tvContent;

  @NonNull
  public final MarqueeTextView tvUpgradeScore;

  /**
   * Passes the binding component, root and count of observed local fields to ViewDataBinding, then
   * stores each view; the subclass supplies these views already cast from its bindings array.
   */
  protected ViewDoubleMonthTaskLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout levelLayout, LinearLayout container, MarqueeTextView tvContent,
      MarqueeTextView tvUpgradeScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.levelLayout = levelLayout;
    this.container = container;
    this.tvContent = tvContent;
    this.tvUpgradeScore = tvUpgradeScore;
  }

  @NonNull
  public static ViewDoubleMonthTaskLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDoubleMonthTaskLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<ViewDoubleMonthTaskLevelBinding>inflateInternal(inflater, R.layout.view_double_month_task_level, root, attachToRoot, component);
  }
}

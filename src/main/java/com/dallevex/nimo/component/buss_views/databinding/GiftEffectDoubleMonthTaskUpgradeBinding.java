/*
 * Abstract data binding for the gift_effect_double_month_task_upgrade layout. It exposes the
 * avatar, tips container, marquee message, level text and background view as final fields that the
 * generated subclass supplies through the constructor. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout. The three-argument form supplies
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimogameassist.view.MarqueeTextView;
import com.dallevex.nimo.component.buss_views.R;

public abstract class GiftEffectDoubleMonthTaskUpgradeBinding extends ViewDataBinding {
  public final AvatarView avAvatar;

  public final ConstraintLayout clTips;

  public final MarqueeTextView mtvMsg;

  public final TextView tvLevel;

  public final View viewBg;

  protected GiftEffectDoubleMonthTaskUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarView avAvatar, ConstraintLayout clTips, MarqueeTextView mtvMsg,
      TextView tvLevel, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avAvatar = avAvatar;
    this.clTips = clTips;
    this.mtvMsg = mtvMsg;
    this.tvLevel = tvLevel;
    this.viewBg = viewBg;
  }

  public static GiftEffectDoubleMonthTaskUpgradeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GiftEffectDoubleMonthTaskUpgradeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast relies on DataBinderMapperImpl creating a
    // GiftEffectDoubleMonthTaskUpgradeBindingImpl for this layout once the root's tag matches.
    return (GiftEffectDoubleMonthTaskUpgradeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gift_effect_double_month_task_upgrade, root, attachToRoot, bindingComponent);
  }
}

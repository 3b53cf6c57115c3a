/*
 * Declares the abstract data-binding holder for the layout_gift_tips_guardian layout. It has seven
 * final view references, which a subclass constructor fills once. Its static inflate methods pass
 * the layout id to ViewDataBinding.inflateInternal, which builds the concrete binding and returns
 * it typed as this class.
 */
package com.dallevex.nimo.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar;
import com.dallevex.nimo.gift.R;

/**
 * @description : 礼物tips，守护显示
 */
public abstract class LayoutGiftTipsGuardianBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextRoundCornerProgressBar progressView;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the binding tracks, and it goes straight to ViewDataBinding.
   */
  protected LayoutGiftTipsGuardianBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ImageView ivIcon,
      RelativeLayout relativeLayout, TextRoundCornerProgressBar progressView,
      TextView tvActivate, TextView tvTips, TextView tvTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivIcon = ivIcon;
    this.relativeLayout = relativeLayout;
    this.progressView = progressView;
    this.tvActivate = tvActivate;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
  }

  @NonNull
  public static LayoutGiftTipsGuardianBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGiftTipsGuardianBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated tree stays
    // detached.
    return ViewDataBinding.<LayoutGiftTipsGuardianBinding>inflateInternal(inflater, R.layout.layout_gift_tips_guardian, root, attachToRoot, component);
  }
}

package com.dallevex.nimo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the sign-in result dialog's views as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class LayoutDialogNewUserSignSuccessBinding extends ViewDataBinding {
  public final TextView actionText;

  public final ImageView closeIcon;

  public final TextView confirmButton;

  public final LinearLayout container;

  public final LinearLayout guideRewardsLayout;

  public final RecyclerView listRecycler;

  public final RecyclerView rewardRecycler;

  public final TextView tvDesc;

  protected LayoutDialogNewUserSignSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, ImageView closeIcon, TextView confirmButton, LinearLayout container, LinearLayout guideRewardsLayout, RecyclerView listRecycler, RecyclerView rewardRecycler, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.container = container;
    this.guideRewardsLayout = guideRewardsLayout;
    this.listRecycler = listRecycler;
    this.rewardRecycler = rewardRecycler;
    this.tvDesc = tvDesc;
  }
}

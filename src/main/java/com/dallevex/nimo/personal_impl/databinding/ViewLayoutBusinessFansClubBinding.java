package com.dallevex.nimo.personal_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.personal_impl.R;

/**
 * Binding of the business page's fans club block: the club badge, the member count and the title.
 */
public abstract class ViewLayoutBusinessFansClubBinding extends ViewDataBinding {
  @NonNull
  public final FansBadgeView fansBadge;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  protected ViewLayoutBusinessFansClubBinding(Object _bindingComponent, View _root, int _localFieldCount, FansBadgeView fansBadge, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fansBadge = fansBadge;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static ViewLayoutBusinessFansClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ViewLayoutBusinessFansClubBinding>inflateInternal(inflater, R.layout.view_layout_business_fans_club, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

package com.dallevex.nimo.personal_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.personal_impl.R;

/**
 * Binding of the business page's gift wall block: the lighting icon, the lit/available count and the title.
 */
public abstract class ViewLayoutBusinessFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  protected ViewLayoutBusinessFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static ViewLayoutBusinessFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ViewLayoutBusinessFunctionBinding>inflateInternal(inflater, R.layout.view_layout_business_function, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

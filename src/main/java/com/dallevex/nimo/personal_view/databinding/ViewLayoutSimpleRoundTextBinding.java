/*
 * Abstract data-binding base for the simple round text layout that holds its FrameLayout root and
 * TextView. Its static inflate helpers return the generated implementation.
 */
package com.dallevex.nimo.personal_view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.personal_view.R;

public abstract class ViewLayoutSimpleRoundTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  /**
   * Subclasses pass in the views they have already found in the inflated layout; _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected ViewLayoutSimpleRoundTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.textView = textView;
  }

  @NonNull
  public static ViewLayoutSimpleRoundTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLayoutSimpleRoundTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and resolves its binding through the registered mappers.
    // The cast holds because DataBinderMapperImpl returns ViewLayoutSimpleRoundTextBindingImpl for
    // this layout id.
    return (ViewLayoutSimpleRoundTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_layout_simple_round_text, root, attachToRoot, component);
  }
}

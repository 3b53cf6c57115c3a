/*
 * Connects ManagementSearchFragment to its inflated layout. Each annotated field is looked up by
 * id in the source view and cast to its type. The search and clear views get debounced click
 * listeners that call onViewClicked. Those two views are also kept here, so unbind can remove
 * their listeners after clearing the fragment's fields.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class ManagementSearchFragment_ViewBinding implements Unbinder {
  private ManagementSearchFragment target;

  /**
   * Kept only so unbind can detach the click listener from the search view.
   */
  private View viewSearch;

  private View viewClearText;

  @UiThread
  public ManagementSearchFragment_ViewBinding(final ManagementSearchFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, so every view listed here
    // must exist in the fragment's layout.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    // Clicks pass through a debouncing listener, so a quick second tap is dropped rather than
    // running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.managerRcv = Utils.findRequiredViewAsType(source, R.id.manager_rcv, "field 'managerRcv'", SnapPlayRecyclerView.class);
    target.fltResult = Utils.findRequiredViewAsType(source, R.id.flt_result, "field 'fltResult'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.iv_clear_text, "field 'ivClearText'", ImageView.class);
    viewClearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementSearchFragment target = this.target;
    // Calling unbind twice throws. The target reference is cleared first, so a second call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvSearch = null;
    target.managerRcv = null;
    target.fltResult = null;
    target.ivClearText = null;

    // Listeners are removed through the stored views, because the fragment's fields are already
    // null at this point.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClearText.setOnClickListener(null);
    viewClearText = null;
  }
}

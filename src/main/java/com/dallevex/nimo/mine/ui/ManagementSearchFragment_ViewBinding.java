/*
 * Connects ManagementSearchFragment's five layout views to its fields, sends tv_search and
 * iv_clear_text clicks to onViewClicked, and clears fields and listeners in unbind. Each lookup
 * throws if the id is missing or the view has a different type, so the layout must provide all
 * five ids.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libpayment.R;

public class ManagementSearchFragment_ViewBinding implements Unbinder {
  private ManagementSearchFragment target;

  /**
   * The two clickable views are kept so unbind can remove the listeners from the exact views that
   * received them.
   */
  private View tvSearchView;

  private View ivClearTextView;

  @UiThread
  public ManagementSearchFragment_ViewBinding(final ManagementSearchFragment target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Debounced, so a rapid double tap on the search button starts one search, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.managerRcv = Utils.findRequiredViewAsType(source, R.id.manager_rcv, "field 'managerRcv'", SnapPlayRecyclerView.class);
    target.fltResult = Utils.findRequiredViewAsType(source, R.id.flt_result, "field 'fltResult'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.iv_clear_text, "field 'ivClearText'", ImageView.class);
    ivClearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ManagementSearchFragment target = this.target;
    // Calling unbind a second time throws, and the target reference is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvSearch = null;
    target.managerRcv = null;
    target.fltResult = null;
    target.ivClearText = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
  }
}

/*
 * Connects SearchMainFragment's fields to views in its inflated layout and sends taps on the
 * history-clear text to the fragment's onViewClicked. The constructor looks up each view by id and
 * fails with the quoted field description when a view is missing or has another type. unbind
 * undoes this once, nulling the fields and detaching the listener.
 */
package com.dallevex.nimo.search.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchMainFragment_ViewBinding implements Unbinder {
  private SearchMainFragment target;

  /**
   * Kept apart from target.tvHistoryClear so unbind can still reach the view to remove its
   * listener after the fragment's fields have been nulled.
   */
  private View tvHistoryClearView;

  @UiThread
  public SearchMainFragment_ViewBinding(final SearchMainFragment target, View source) {
    this.target = target;

    View view;
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", SnapPlayRecyclerView.class);
    target.llyHistory = Utils.findRequiredViewAsType(source, R.id.lly_history, "field 'llyHistory'", LinearLayout.class);
    target.searchHot = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'searchHot'", SnapPlayRecyclerView.class);
    target.llyHot = Utils.findRequiredViewAsType(source, R.id.lly_hot, "field 'llyHot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_history_clear, "field 'tvHistoryClear' and method 'onViewClicked'");
    target.tvHistoryClear = Utils.castView(view, R.id.tv_history_clear, "field 'tvHistoryClear'", TextView.class);
    tvHistoryClearView = view;
    // The debouncing listener collapses a burst of quick taps, so onViewClicked is not run several
    // times for one rapid series of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewItemDecoration = Utils.findRequiredView(source, R.id.view_item_decoration, "field 'viewItemDecoration'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMainFragment target = this.target;
    // A second call to unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHistory = null;
    target.llyHistory = null;
    target.searchHot = null;
    target.llyHot = null;
    target.tvHistoryClear = null;
    target.viewItemDecoration = null;

    tvHistoryClearView.setOnClickListener(null);
    tvHistoryClearView = null;
  }
}

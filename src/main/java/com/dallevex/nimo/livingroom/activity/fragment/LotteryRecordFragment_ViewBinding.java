/*
 * Binds LotteryRecordFragment's list, root layout, back button and title, and routes back-button
 * taps to onViewClicked through a debounced listener. unbind clears the fields and the listener.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LotteryRecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and checked there to reject a second call.
   */
  private LotteryRecordFragment target;

  private View viewBack;

  @UiThread
  public LotteryRecordFragment_ViewBinding(final LotteryRecordFragment target, View source) {
    this.target = target;

    View view;
    target.lotteryList = Utils.findRequiredViewAsType(source, R.id.lottery_list, "field 'lotteryList'", SnapPlayRecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // The back view is kept in viewBack as well as in the typed field, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryRecordFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryList = null;
    target.root = null;
    target.ivBack = null;
    target.tvTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Connects the dialog's tv_rebound and iv_close views to its onViewClick method through debouncing
 * click listeners. Both views are required, so a missing one fails the bind. The views are kept so
 * that unbind can remove the listeners and clear every reference.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExitRecommendRoomDialog_ViewBinding implements Unbinder {
  private ExitRecommendRoomDialog target;

  private View recommendClickView;

  private View closeView;

  @UiThread
  public ExitRecommendRoomDialog_ViewBinding(final ExitRecommendRoomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_rebound, "method 'onViewClick'");
    recommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    recommendClickView.setOnClickListener(null);
    recommendClickView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

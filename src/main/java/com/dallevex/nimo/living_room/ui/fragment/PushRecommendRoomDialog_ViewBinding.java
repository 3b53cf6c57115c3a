/*
 * Wires the dialog's three click targets. For each id the constructor looks up the required view
 * in source and installs a debouncing listener that forwards to onViewClick. unbind drops the
 * target and every listener, and it throws if called a second time.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class PushRecommendRoomDialog_ViewBinding implements Unbinder {
  private PushRecommendRoomDialog target;

  private View viewCloseBtn;

  private View viewBtnEnterRoom;

  private View viewDialogDismiss;

  @UiThread
  public PushRecommendRoomDialog_ViewBinding(final PushRecommendRoomDialog target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id. The string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClick'");
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enter_room, "method 'onViewClick'");
    viewBtnEnterRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_dismiss, "method 'onViewClick'");
    viewDialogDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings already cleared, so a repeated unbind throws instead of
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewBtnEnterRoom.setOnClickListener(null);
    viewBtnEnterRoom = null;
    viewDialogDismiss.setOnClickListener(null);
    viewDialogDismiss = null;
  }
}

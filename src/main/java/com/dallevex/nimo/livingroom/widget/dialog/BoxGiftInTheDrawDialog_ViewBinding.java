/*
 * Connects BoxGiftInTheDrawDialog to its views: the constructor finds the close button, avatar and
 * sender text in the inflated layout and wires the close tap to onViewClicked, and unbind clears
 * all of it. Unbind may run once; a second call throws.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

/**
 * @Description 宝箱礼物抽中dialog布局
 */
public class BoxGiftInTheDrawDialog_ViewBinding implements Unbinder {
  private BoxGiftInTheDrawDialog target;

  private View closeView;

  @UiThread
  public BoxGiftInTheDrawDialog_ViewBinding(final BoxGiftInTheDrawDialog target, View source) {
    this.target = target;

    View closeView;
    closeView = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(closeView, R.id.iv_close, "field 'ivClose'", ImageView.class);
    this.closeView = closeView;
    // The debouncing listener drops rapid repeat taps, so one close does not fire twice.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxGiftInTheDrawDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivAvatar = null;
    target.tvSender = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

/*
 * Binds GiftTreasureDialog's back image from the layout and sends its clicks to onViewClicked;
 * unbind clears the field and the listener.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class GiftTreasureDialog_ViewBinding implements Unbinder {
  private GiftTreasureDialog target;

  private View backView;

  @UiThread
  public GiftTreasureDialog_ViewBinding(GiftTreasureDialog target, View source) {
    this.target = target;

    // Fails with an IllegalStateException naming the field if the layout has no iv_back view.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Repeat taps before the first click is handled are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftTreasureDialog target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

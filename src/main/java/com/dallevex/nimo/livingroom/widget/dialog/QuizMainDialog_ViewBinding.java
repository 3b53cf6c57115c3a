/*
 * Finds the holder view, casts it to NiMoAutoAdjustFrameLayout and stores it in the dialog. A
 * DebouncingOnClickListener, which filters rapid repeated clicks, forwards taps to onViewClicked.
 * The view is kept here so unbind can remove that listener.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.NiMoAutoAdjustFrameLayout;

public class QuizMainDialog_ViewBinding implements Unbinder {
  private QuizMainDialog target;

  private View fltHolderView;

  @UiThread
  public QuizMainDialog_ViewBinding(final QuizMainDialog target, View source) {
    this.target = target;

    View view;
    // The holder is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.flt_holder, "field 'fltHolder' and method 'onViewClicked'");
    target.fltHolder = Utils.castView(view, R.id.flt_holder, "field 'fltHolder'", NiMoAutoAdjustFrameLayout.class);
    fltHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizMainDialog target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fltHolder = null;

    // The listener holds the dialog, so it is cleared before the view reference is dropped.
    fltHolderView.setOnClickListener(null);
    fltHolderView = null;
  }
}

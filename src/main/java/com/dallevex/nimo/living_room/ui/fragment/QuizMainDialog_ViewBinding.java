/*
 * Binds the dialog's flt_holder view into fltHolder and routes its clicks, debounced, to
 * onViewClicked. unbind nulls the field, detaches the listener, and throws IllegalStateException
 * if called a second time.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;

public class QuizMainDialog_ViewBinding implements Unbinder {
  private QuizMainDialog target;

  private View holderView;

  @UiThread
  public QuizMainDialog_ViewBinding(final QuizMainDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.flt_holder, "field 'fltHolder' and method 'onViewClicked'");
    target.fltHolder = Utils.castView(view, R.id.flt_holder, "field 'fltHolder'", NiMoAutoAdjustFrameLayout.class);
    // The view is kept here so unbind can remove its listener after the target field has been
    // cleared.
    holderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuizMainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fltHolder = null;

    holderView.setOnClickListener(null);
    holderView = null;
  }
}

/*
 * ButterKnife binding that fills the dialog's title, list and button fields and sends got-it taps
 * to onViewClicked. It keeps the button view so unbind can later remove its listener.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.widget.MaxHeightRecyclerView;

public class QuizResultDialog_ViewBinding implements Unbinder {
  private QuizResultDialog target;

  private View gotItView;

  @UiThread
  public QuizResultDialog_ViewBinding(final QuizResultDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", MaxHeightRecyclerView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_got_it, "field 'btnGotIt' and method 'onViewClicked'");
    target.btnGotIt = Utils.castView(view, R.id.btn_got_it, "field 'btnGotIt'", TextView.class);
    gotItView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuizResultDialog target = this.target;
    // Clearing target first marks the binding as used, so a second unbind fails at once instead of
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcvResult = null;
    target.btnGotIt = null;

    // Removing the listener releases the anonymous class, which still references the dialog.
    gotItView.setOnClickListener(null);
    gotItView = null;
  }
}

/*
 * Binds the title, the result list and the "got it" button by id, and sends debounced button taps
 * to onViewClicked. unbind clears all three fields and the stored button's listener, and throws on
 * a second call.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.MaxHeightRecyclerView;

public class QuizResultDialog_ViewBinding implements Unbinder {
  private QuizResultDialog target;

  private View btnGotItView;

  @UiThread
  public QuizResultDialog_ViewBinding(final QuizResultDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", MaxHeightRecyclerView.class);
    View view;
    // The button is looked up once and used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.btn_got_it, "field 'btnGotIt' and method 'onViewClicked'");
    target.btnGotIt = Utils.castView(view, R.id.btn_got_it, "field 'btnGotIt'", TextView.class);
    // The view is kept so unbind can remove the listener, which holds the dialog.
    btnGotItView = view;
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
    QuizResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcvResult = null;
    target.btnGotIt = null;

    // The listener is cleared before the reference is dropped, so the button no longer points at
    // the dialog.
    btnGotItView.setOnClickListener(null);
    btnGotItView = null;
  }
}

/*
 * Adds the bottom view binding for RDiamondAccountDetailFragment on top of the parent's bindings
 * and sends debounced clicks to onViewClicked. The view is kept in a separate field so unbind can
 * clear its click listener.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.balance.ui.activity.AbsAccountDetailsFragment_ViewBinding;

public class RDiamondAccountDetailFragment_ViewBinding extends AbsAccountDetailsFragment_ViewBinding {
  private RDiamondAccountDetailFragment target;

  private View bottomViewListener;

  @UiThread
  public RDiamondAccountDetailFragment_ViewBinding(RDiamondAccountDetailFragment target,
      View source) {
    // The parent binds the inherited views first, so mDetailsList is set before this class binds
    // anything.
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView' and method 'onViewClicked'");
    target.bottomView = view;
    bottomViewListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RDiamondAccountDetailFragment target = this.target;
    // A second unbind call throws instead of failing partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomView = null;

    // Clears the listener before the parent unbinds, because the listener holds the fragment
    // reference.
    bottomViewListener.setOnClickListener(null);
    bottomViewListener = null;

    super.unbind();
  }
}

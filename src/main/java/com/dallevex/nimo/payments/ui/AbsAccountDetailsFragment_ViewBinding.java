/*
 * A Butter Knife binder. Its constructor finds the content view and the details list in the source
 * view and writes them into the fragment. The lookup fails if either id is missing or the list is
 * not a SnapPlayRecyclerView. unbind clears both fields and the target reference. A second unbind
 * throws IllegalStateException.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libpayment.R;

public class AbsAccountDetailsFragment_ViewBinding implements Unbinder {
  private AbsAccountDetailsFragment target;

  @UiThread
  public AbsAccountDetailsFragment_ViewBinding(AbsAccountDetailsFragment target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.account_details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    AbsAccountDetailsFragment target = this.target;
    // Clearing target right after this check makes any repeated unbind fail here instead of
    // writing to a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mDetailsList = null;
  }
}

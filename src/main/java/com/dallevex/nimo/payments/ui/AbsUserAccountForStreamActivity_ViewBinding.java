/*
 * A Butter Knife binder that finds the tips ViewStub in the source view and stores it in the
 * activity. The lookup fails if the id is missing or the view is not a ViewStub. unbind clears the
 * field and the target reference, and calling it twice throws IllegalStateException.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class AbsUserAccountForStreamActivity_ViewBinding implements Unbinder {
  private AbsUserAccountForStreamActivity target;

  @UiThread
  public AbsUserAccountForStreamActivity_ViewBinding(AbsUserAccountForStreamActivity target,
      View source) {
    this.target = target;

    target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.vs_account_tips, "field 'mTipsLayout'", ViewStub.class);
  }

  @Override
  public void unbind() {
    AbsUserAccountForStreamActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipsLayout = null;
  }
}

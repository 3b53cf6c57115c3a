/*
 * Binds the tab strip and view pager of MultiAccountDetailsActivity from the given root view and
 * nulls both on unbind. Each lookup throws an exception naming the field when its id is missing.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.libpayment.R;

public class MultiAccountDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it.
   */
  private MultiAccountDetailsActivity target;

  @UiThread
  public MultiAccountDetailsActivity_ViewBinding(MultiAccountDetailsActivity target, View source) {
    this.target = target;

    target.accountTab = Utils.findRequiredViewAsType(source, R.id.account_tab, "field 'accountTab'", NiMoPagerSlidingTabStrip.class);
    target.accountPager = Utils.findRequiredViewAsType(source, R.id.account_pager, "field 'accountPager'", NiMoViewPager.class);
  }

  @Override
  public void unbind() {
    MultiAccountDetailsActivity target = this.target;
    // Only the first unbind succeeds, because it sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountTab = null;
    target.accountPager = null;
  }
}

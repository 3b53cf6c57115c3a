/*
 * Binds the WebChargeFragment toolbar after the parent's bindings and clears it on unbind, which
 * can run only once.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.ui.team.H5Fragment_ViewBinding;

public class WebChargeFragment_ViewBinding extends H5Fragment_ViewBinding {
  private WebChargeFragment target;

  @UiThread
  public WebChargeFragment_ViewBinding(WebChargeFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws when common_toolbar is missing or is not a Toolbar, so the fragment's mToolbar null
    // check never sees a missing toolbar while bound.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WebChargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    super.unbind();
  }
}

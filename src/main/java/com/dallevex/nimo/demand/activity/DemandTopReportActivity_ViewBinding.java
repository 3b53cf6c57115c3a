/*
 * Binds the report activity's container frame by id from the given view, failing through
 * ButterKnife's lookup if it is missing or not a FrameLayout. unbind nulls it and throws if called
 * twice.
 */
package com.dallevex.nimo.demand.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DemandTopReportActivity_ViewBinding implements Unbinder {
  private DemandTopReportActivity target;

  @UiThread
  public DemandTopReportActivity_ViewBinding(DemandTopReportActivity target, View source) {
    this.target = target;

    target.mReportContainer = Utils.findRequiredViewAsType(source, R.id.mReportContainer, "field 'mReportContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DemandTopReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportContainer = null;
  }
}

/*
 * Binds the report fragment's root frame, no-reason text and reason list by id from the given
 * view. ButterKnife's lookup throws, naming the field, if any of them is missing or of another
 * type. The constructor must run on the UI thread. unbind nulls all three fields and throws if
 * called a second time.
 */
package com.dallevex.nimo.demand.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DemandTopReportFragment_ViewBinding implements Unbinder {
  private DemandTopReportFragment target;

  @UiThread
  public DemandTopReportFragment_ViewBinding(DemandTopReportFragment target, View source) {
    this.target = target;

    target.livingRoomReportRoot = Utils.findRequiredViewAsType(source, R.id.livingRoomReportRoot, "field 'livingRoomReportRoot'", FrameLayout.class);
    target.mTvNoReason = Utils.findRequiredViewAsType(source, R.id.mTvNoReason, "field 'mTvNoReason'", TextView.class);
    target.mRcvReason = Utils.findRequiredViewAsType(source, R.id.mRcvReason, "field 'mRcvReason'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DemandTopReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livingRoomReportRoot = null;
    target.mTvNoReason = null;
    target.mRcvReason = null;
  }
}

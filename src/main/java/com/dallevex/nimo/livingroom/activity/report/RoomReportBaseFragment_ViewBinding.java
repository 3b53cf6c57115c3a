/*
 * Binds three views from a report layout into fields of the target fragment when this object is
 * constructed, and sets those fields back to null on unbind. The layout must already be inflated
 * when the constructor runs, and unbind may be called only once.
 */
package com.dallevex.nimo.livingroom.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class RoomReportBaseFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value marks the bindings as
   * already released.
   */
  private RoomReportBaseFragment target;

  @UiThread
  public RoomReportBaseFragment_ViewBinding(RoomReportBaseFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source has no view with that id or the
    // view is of another type.
    target.livingRoomReportRoot = Utils.findRequiredViewAsType(source, R.id.fl_livingRoom_report_root, "field 'livingRoomReportRoot'", FrameLayout.class);
    target.mTvNoReason = Utils.findRequiredViewAsType(source, R.id.tv_no_reason, "field 'mTvNoReason'", TextView.class);
    target.mRcvReason = Utils.findRequiredViewAsType(source, R.id.rcv_reason_list, "field 'mRcvReason'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomReportBaseFragment target = this.target;
    // A second call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livingRoomReportRoot = null;
    target.mTvNoReason = null;
    target.mRcvReason = null;
  }
}

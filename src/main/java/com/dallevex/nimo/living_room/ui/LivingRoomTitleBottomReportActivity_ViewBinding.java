/*
 * Binds report_container from the source view into mReportContainer as a FrameLayout, the view the
 * activity uses as its fragment container and loading target, and clears it on unbind.
 */
package com.dallevex.nimo.living_room.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LivingRoomTitleBottomReportActivity_ViewBinding implements Unbinder {
  private LivingRoomTitleBottomReportActivity target;

  @UiThread
  public LivingRoomTitleBottomReportActivity_ViewBinding(LivingRoomTitleBottomReportActivity target,
      View source) {
    this.target = target;

    target.mReportContainer = Utils.findRequiredViewAsType(source, R.id.report_container, "field 'mReportContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LivingRoomTitleBottomReportActivity target = this.target;
    // Nulling target before the field makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportContainer = null;
  }
}

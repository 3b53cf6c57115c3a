/*
 * Butter Knife binding that fills the fragment's five @BindView fields from the inflated layout
 * and clears them again in unbind. findRequiredViewAsType fails if an id is missing or its view
 * has another type. Unbinding drops the target reference first, so a second unbind call throws.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingRoomUserReportFragment_ViewBinding implements Unbinder {
  private LivingRoomUserReportFragment target;

  @UiThread
  public LivingRoomUserReportFragment_ViewBinding(LivingRoomUserReportFragment target,
      View source) {
    this.target = target;

    target.mReportContainer = Utils.findRequiredViewAsType(source, R.id.ln_setting_land_report_root, "field 'mReportContainer'", LinearLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_setting_land_report_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitleReportBarrage = Utils.findRequiredViewAsType(source, R.id.tv_setting_report_barrage, "field 'mTvTitleReportBarrage'", TextView.class);
    target.mTvTitleReportRoom = Utils.findRequiredViewAsType(source, R.id.tv_setting_report_room, "field 'mTvTitleReportRoom'", TextView.class);
    target.mVpReport = Utils.findRequiredViewAsType(source, R.id.vp_setting_report, "field 'mVpReport'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomUserReportFragment target = this.target;
    // A null target means unbind already ran, so the repeated call is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding on to the destroyed view hierarchy.
    target.mReportContainer = null;
    target.mIvBack = null;
    target.mTvTitleReportBarrage = null;
    target.mTvTitleReportRoom = null;
    target.mVpReport = null;
  }
}

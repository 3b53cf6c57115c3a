/*
 * Binds PushSettingActivity's root layout, back icon and push list, and wires the back icon's
 * clicks to the activity's onClick. The back view is also kept in this object so unbind can remove
 * its listener after the activity's fields are nulled. A second unbind throws.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.R;

public final class PushSettingActivity_ViewBinding implements Unbinder {
  private PushSettingActivity target;

  /**
   * Kept separately from target.mIvBack so the click listener can still be removed after the
   * target's fields are cleared.
   */
  private View ivBackView;

  public PushSettingActivity_ViewBinding(PushSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushSettingActivity_ViewBinding(final PushSettingActivity target, View source) {
    this.target = target;

    target.mPushSettingRoot = Utils.findRequiredViewAsType(source, R.id.wrap_push_setting_root, "field 'mPushSettingRoot'", ViewGroup.class);
    // One lookup serves both the mIvBack field and the onClick wiring, so the error text names
    // both.
    View view = Utils.findRequiredView(source, R.id.iv_push_toolbar_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = view;
    ivBackView = view;
    // DebouncingOnClickListener forwards to target.onClick only through doClick, which filters
    // rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvFollowPushList = Utils.findRequiredViewAsType(source, R.id.rv_setting_push_list, "field 'rvFollowPushList'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    PushSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPushSettingRoot = null;
    target.mIvBack = null;
    target.rvFollowPushList = null;

    // Removing the listener drops the anonymous listener's reference to the target activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

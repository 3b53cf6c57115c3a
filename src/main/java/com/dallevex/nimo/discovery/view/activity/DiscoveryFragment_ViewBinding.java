/*
 * Assigns DiscoveryFragment's four bound view fields from the inflated layout, and nulls them
 * again on unbind.
 */
package com.dallevex.nimo.discovery.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  @UiThread
  public DiscoveryFragment_ViewBinding(DiscoveryFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the field when
    // the id is not found in source.
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.discovery_main_root_container, "field 'mRootContainer'", CoordinatorLayout.class);
    target.mDiscoveryRvView = Utils.findRequiredViewAsType(source, R.id.discovery_main_rv, "field 'mDiscoveryRvView'", SnapPlayRecyclerView.class);
    target.mTagRvView = Utils.findRequiredViewAsType(source, R.id.rv_live_tag, "field 'mTagRvView'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_live_main, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.mDiscoveryRvView = null;
    target.mTagRvView = null;
    target.mAppBarLayout = null;
  }
}

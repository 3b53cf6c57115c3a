/*
 * Finds HomeTabFragment's root container and anchor list by ID when constructed, failing if either
 * is missing or has another type, and nulls both fields in unbind.
 */
package com.dallevex.nimo.home.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import huya.com.libcommon.R;

public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  @UiThread
  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRootContainer'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_anchor_list, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeTabFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.mRecyclerView = null;
  }
}

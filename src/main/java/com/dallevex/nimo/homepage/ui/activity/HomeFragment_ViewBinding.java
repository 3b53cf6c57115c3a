/*
 * Binds HomeFragment's recycler view and root container from a view the caller passes, and clears
 * both on unbind.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * There is no window-based constructor here, so the caller always supplies the root view to
   * search.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
    target.mHomeRootContainer = Utils.findRequiredViewAsType(source, R.id.home_root_container, "field 'mHomeRootContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding twice throws, since target is already null the second time.
    this.target = null;

    target.mRecyclerView = null;
    target.mHomeRootContainer = null;
  }
}

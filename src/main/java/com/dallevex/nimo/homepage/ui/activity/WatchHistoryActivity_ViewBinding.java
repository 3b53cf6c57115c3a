/*
 * Connects WatchHistoryActivity's list and root-layout fields to views looked up by id. Each
 * lookup fails if its view is missing or of the wrong type. unbind clears both fields and the
 * stored target, so a second call throws IllegalStateException.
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

public class WatchHistoryActivity_ViewBinding implements Unbinder {
  private WatchHistoryActivity target;

  @UiThread
  public WatchHistoryActivity_ViewBinding(WatchHistoryActivity target) {
    // Uses the activity window's decor view as the root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchHistoryActivity_ViewBinding(WatchHistoryActivity target, View source) {
    this.target = target;

    target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'mHistoryListView'", SnapPlayRecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.llt_watch_history, "field 'mRootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoryListView = null;
    target.mRootView = null;
  }
}

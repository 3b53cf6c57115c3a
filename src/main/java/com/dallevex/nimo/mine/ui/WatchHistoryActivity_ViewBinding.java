/*
 * Binds the watch-history activity's list and root frame from its layout into two fields, and
 * nulls both on unbind; a second unbind throws because target is already null.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public final class WatchHistoryActivity_ViewBinding implements Unbinder {
  private WatchHistoryActivity target;

  @UiThread
  public WatchHistoryActivity_ViewBinding(WatchHistoryActivity target, View source) {
    this.target = target;

    // Throws if history_list is missing or is not a SnapPlayRecyclerView.
    target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'mHistoryListView'", SnapPlayRecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.rootView, "field 'mRootView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WatchHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoryListView = null;
    target.mRootView = null;
  }
}

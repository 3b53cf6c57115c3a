/*
 * Butterknife binding for MatchReplayActivity. The constructor assigns the recycler view, the root
 * view and the empty view from source, and unbind nulls all three.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libpayment.R;

public final class MatchReplayActivity_ViewBinding implements Unbinder {
  private MatchReplayActivity target;

  @UiThread
  public MatchReplayActivity_ViewBinding(MatchReplayActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    // The stub_empty_view id must resolve to a LinearLayout when binding runs, or
    // findRequiredViewAsType throws.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.stub_empty_view, "field 'mEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchReplayActivity target = this.target;
    // Guards against a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRootView = null;
    target.mEmptyView = null;
  }
}

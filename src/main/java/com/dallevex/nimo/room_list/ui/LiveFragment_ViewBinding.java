/*
 * Butterknife binding for LiveFragment. The constructor assigns the root CoordinatorLayout and the
 * SnapPlayRecyclerView from source to the fragment's fields, and unbind sets them back to null.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libpayment.R;

public final class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a different view type throws while the fragment
    // binds.
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", CoordinatorLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // Unbinding twice throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.mRecyclerView = null;
  }
}

/*
 * Binds SearchRoomFragment's list and outer FrameLayout by id and fails with the quoted field
 * description if either view is missing or has another type. unbind clears both fields and may run
 * only once; a second call throws IllegalStateException because target is already null.
 */
package com.dallevex.nimo.search.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchRoomFragment_ViewBinding implements Unbinder {
  private SearchRoomFragment target;

  @UiThread
  public SearchRoomFragment_ViewBinding(SearchRoomFragment target, View source) {
    this.target = target;

    target.roomRcv = Utils.findRequiredViewAsType(source, R.id.room_rcv, "field 'roomRcv'", SnapPlayRecyclerView.class);
    target.searchRoomLly = Utils.findRequiredViewAsType(source, R.id.search_room_lly, "field 'searchRoomLly'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomRcv = null;
    target.searchRoomLly = null;
  }
}

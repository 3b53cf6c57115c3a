/*
 * Binds SearchUserFragment's list and root FrameLayout by id and fails with the quoted field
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

public class SearchUserFragment_ViewBinding implements Unbinder {
  private SearchUserFragment target;

  @UiThread
  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    this.target = target;

    target.userRcv = Utils.findRequiredViewAsType(source, R.id.user_rcv, "field 'userRcv'", SnapPlayRecyclerView.class);
    target.searchUserRoot = Utils.findRequiredViewAsType(source, R.id.search_user_root, "field 'searchUserRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRcv = null;
    target.searchUserRoot = null;
  }
}

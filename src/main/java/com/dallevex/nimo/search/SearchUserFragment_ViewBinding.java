/*
 * Assigns the user list and its root frame from the inflated layout to the fragment's fields, and
 * on unbind nulls both so the fragment no longer references those views.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchUserFragment_ViewBinding implements Unbinder {
  private SearchUserFragment target;

  @UiThread
  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.userRcv = Utils.findRequiredViewAsType(source, R.id.user_rcv, "field 'userRcv'", SnapPlayRecyclerView.class);
    target.searchUserRoot = Utils.findRequiredViewAsType(source, R.id.search_user_root, "field 'searchUserRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRcv = null;
    target.searchUserRoot = null;
  }
}

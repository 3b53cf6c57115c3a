/*
 * Binds AllGameListActivity's list and content views from its window and clears them again on
 * unbind.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class AllGameListActivity_ViewBinding implements Unbinder {
  private AllGameListActivity target;

  @UiThread
  public AllGameListActivity_ViewBinding(AllGameListActivity target) {
    // Looks views up in the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllGameListActivity_ViewBinding(AllGameListActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type; the field text only
    // labels that error.
    target.mGameList = Utils.findRequiredViewAsType(source, R.id.game_list, "field 'mGameList'", SnapPlayRecyclerView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGameListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameList = null;
    target.mContentView = null;
  }
}

/*
 * Connects AllGameListActivity's mGameList and mContentView fields to the game_list and
 * content_view views found under a source view, and clears them again on unbind. ButterKnife's
 * findRequired lookups fail if either id is missing or if game_list is not a SnapPlayRecyclerView.
 * unbind may run only once: a second call throws IllegalStateException because target is already
 * null.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class AllGameListActivity_ViewBinding implements Unbinder {
  private AllGameListActivity target;

  @UiThread
  public AllGameListActivity_ViewBinding(AllGameListActivity target, View source) {
    this.target = target;

    target.mGameList = Utils.findRequiredViewAsType(source, R.id.game_list, "field 'mGameList'", SnapPlayRecyclerView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
  }

  @Override
  public void unbind() {
    AllGameListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameList = null;
    target.mContentView = null;
  }
}

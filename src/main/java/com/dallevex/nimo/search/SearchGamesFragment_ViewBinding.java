/*
 * Connects SearchGamesFragment's two view fields to its inflated layout and clears them again on
 * unbind. findRequiredViewAsType throws when the view is absent or has another type, so layout
 * mistakes surface at bind time.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchGamesFragment_ViewBinding implements Unbinder {
  private SearchGamesFragment target;

  @UiThread
  public SearchGamesFragment_ViewBinding(SearchGamesFragment target, View source) {
    this.target = target;

    target.gamesRcv = Utils.findRequiredViewAsType(source, R.id.gamesRcv, "field 'gamesRcv'", SnapPlayRecyclerView.class);
    target.searchGameRootLly = Utils.findRequiredViewAsType(source, R.id.search_game_root_lly, "field 'searchGameRootLly'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchGamesFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gamesRcv = null;
    target.searchGameRootLly = null;
  }
}

/*
 * Binds SearchGamesFragment's games list and root container by id, throwing if either view is
 * missing or has the wrong type. unbind nulls them, and a second unbind throws
 * IllegalStateException.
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

public class SearchGamesFragment_ViewBinding implements Unbinder {
    private SearchGamesFragment target;

    @UiThread
    public SearchGamesFragment_ViewBinding(SearchGamesFragment target, View source) {
        this.target = target;

        target.gamesRcv = Utils.findRequiredViewAsType(source, R.id.games_rcv, "field 'gamesRcv'", SnapPlayRecyclerView.class);
        target.searchGameRootLly = Utils.findRequiredViewAsType(source, R.id.search_game_root_lly, "field 'searchGameRootLly'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGamesFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view references held by the fragment.
        target.gamesRcv = null;
        target.searchGameRootLly = null;
    }
}

/*
 * Wires views from a given root view into fields of FollowEvent2ndActivity and later clears them.
 * The constructor looks up each required view by id and expected type and stores it in the
 * matching field. unbind drops the target and those fields, and it may succeed only once.
 */
package com.dallevex.nimo.follow.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.follow.R;

public final class FollowEvent2ndActivity_ViewBinding implements Unbinder {
    private FollowEvent2ndActivity target;

    @UiThread
    public FollowEvent2ndActivity_ViewBinding(FollowEvent2ndActivity target, View view) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_recycler_view, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
        target.mRootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FollowEvent2ndActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any repeat call to unbind reach the exception above.
            this.target = null;
            target.mRecyclerView = null;
            target.mRootView = null;
        }
    }
}

/*
 * Copies GameInviteUserListFragment's error layout and recycler view from the source view into its
 * fields and sets them back to null on unbind. Both views must exist, and the recycler view must
 * also be a SnapPlayRecyclerView. Because the first unbind drops the target, a second call throws.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public final class GameInviteUserListFragment_ViewBinding implements Unbinder {
    private GameInviteUserListFragment target;

    @UiThread
    public GameInviteUserListFragment_ViewBinding(GameInviteUserListFragment target, View source) {
        this.target = target;

        // The error layout is bound as a plain View, so only its presence is checked, not its
        // type.
        target.mErrorLayout = Utils.findRequiredView(source, R.id.ll_error_layout, "field 'mErrorLayout'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
    }

    @Override
    public void unbind() {
        GameInviteUserListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mErrorLayout = null;
        target.mRecyclerView = null;
    }
}

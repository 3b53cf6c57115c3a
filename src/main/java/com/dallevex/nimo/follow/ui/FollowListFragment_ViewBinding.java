/*
 * Connects FollowListFragment's two view fields to their layout views, and clears them again when
 * unbind is called.
 */
package com.dallevex.nimo.follow.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huya.com.libcommon.R;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class FollowListFragment_ViewBinding implements Unbinder {
    private FollowListFragment target;

    @UiThread
    public FollowListFragment_ViewBinding(FollowListFragment target, View source) {
        this.target = target;

        target.mRootView  = Utils.findRequiredViewAsType(source, R.id.rl_follow_list, "field 'mRootView'", RelativeLayout.class);
        target.mRcvFollow = Utils.findRequiredViewAsType(source, R.id.rcv_follow_type_list, "field 'mRcvFollow'", SnapPlayRecyclerView.class);
    }

    @Override
    public void unbind() {
        FollowListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView  = null;
        target.mRcvFollow = null;
    }
}

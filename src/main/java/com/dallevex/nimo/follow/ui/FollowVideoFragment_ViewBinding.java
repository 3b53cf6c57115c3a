/*
 * Binds FollowVideoFragment's root layout, recycler view and empty-state text to their layout
 * views, and releases them in unbind.
 */
package com.dallevex.nimo.follow.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huya.com.libcommon.R;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class FollowVideoFragment_ViewBinding implements Unbinder {
    private FollowVideoFragment target;

    @UiThread
    public FollowVideoFragment_ViewBinding(FollowVideoFragment target, View source) {
        this.target = target;

        target.mRoot         = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ConstraintLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
        target.mVideoEmpty   = Utils.findRequiredViewAsType(source, R.id.tv_video_empty, "field 'mVideoEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        FollowVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoot         = null;
        target.mRecyclerView = null;
        target.mVideoEmpty   = null;
    }
}

/*
 * Binds FeedbackListActivity's recycler view and root frame from a view tree, by default the
 * window's decor view, and nulls them in unbind. No click listeners are attached here, so unbind
 * only clears the two fields.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class FeedbackListActivity_ViewBinding implements Unbinder {
    private FeedbackListActivity target;

    @UiThread
    public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackListActivity_ViewBinding(FeedbackListActivity target, View source) {
        this.target = target;

        target.mRcvFeedbackList = Utils.findRequiredViewAsType(source, R.id.rcv_feedback_list, "field 'mRcvFeedbackList'", SnapPlayRecyclerView.class);
        target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackListActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvFeedbackList = null;
        target.mFlRoot = null;
    }
}

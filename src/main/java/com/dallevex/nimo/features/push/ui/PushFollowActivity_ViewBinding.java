/*
 * Binds the following-live list view of a PushFollowActivity. The constructor looks the list up in
 * the given view tree and stores it on the activity, and unbind clears it again, once only.
 */
package com.dallevex.nimo.features.push.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.features.push.R;

public final class PushFollowActivity_ViewBinding implements Unbinder {
    private PushFollowActivity target;

    @UiThread
    public PushFollowActivity_ViewBinding(PushFollowActivity target, View source) {
        this.target = target;

        target.rvFollowPushList = Utils.findRequiredViewAsType(source, R.id.rv_following_live, "field 'rvFollowPushList'", SnapPlayRecyclerView.class);
    }

    @Override
    public void unbind() {
        PushFollowActivity target = this.target;
        // A second unbind finds target already cleared and throws rather than silently running
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvFollowPushList = null;
    }
}

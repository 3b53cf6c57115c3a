/*
 * Binds ImFollowsActivity's recycler view, list frame and empty-state layout from a view tree, by
 * default the window's decor view, and nulls them in unbind. No listeners are attached here.
 * target is cleared on the first unbind, so a second call throws IllegalStateException.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class ImFollowsActivity_ViewBinding implements Unbinder {
    private ImFollowsActivity target;

    @UiThread
    public ImFollowsActivity_ViewBinding(ImFollowsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImFollowsActivity_ViewBinding(ImFollowsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the quoted field.
        target.rcv_follows = Utils.findRequiredViewAsType(source, R.id.rcv_follows, "field 'rcv_follows'", SnapPlayRecyclerView.class);
        target.flt_follows = Utils.findRequiredViewAsType(source, R.id.flt_follows, "field 'flt_follows'", FrameLayout.class);
        target.llt_no_follows = Utils.findRequiredViewAsType(source, R.id.llt_no_follows, "field 'llt_no_follows'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImFollowsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_follows = null;
        target.flt_follows = null;
        target.llt_no_follows = null;
    }
}

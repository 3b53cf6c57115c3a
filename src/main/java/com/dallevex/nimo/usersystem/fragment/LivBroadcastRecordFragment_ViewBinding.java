/*
 * Fills the record fragment's root frame and recycler fields from the layout by id, and unbind
 * nulls them again; a second unbind throws IllegalStateException because the first one clears the
 * target reference.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivBroadcastRecordFragment_ViewBinding implements Unbinder {
    private LivBroadcastRecordFragment target;
    @UiThread
    public LivBroadcastRecordFragment_ViewBinding(LivBroadcastRecordFragment target, View source) {
        this.target = target;
        // Either lookup fails with an error naming the quoted field if its id is absent from the
        // layout.
        target.live_record_fragment_root = Utils.findRequiredViewAsType(source,R.id.rlt_liv_record_fragment_root, "field 'live_record_fragment_root'", FrameLayout.class);
        target.live_record_recycler = Utils.findRequiredViewAsType(source,R.id.live_record_recycler, "field 'live_record_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivBroadcastRecordFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that repeated unbinding is caught above.
        this.target = null;

        target.live_record_fragment_root = null;
        target.live_record_recycler = null;
    }
}

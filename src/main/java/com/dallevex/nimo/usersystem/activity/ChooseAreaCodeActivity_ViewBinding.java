/*
 * Binds the three views of ChooseAreaCodeActivity by id, throwing if any is missing or of the
 * wrong type. It clears them again in unbind, which throws IllegalStateException if called twice.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.QuickIndexView;

public class ChooseAreaCodeActivity_ViewBinding implements Unbinder {
    private ChooseAreaCodeActivity target;

    @UiThread
    public ChooseAreaCodeActivity_ViewBinding(ChooseAreaCodeActivity target) {
        // With no root given, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseAreaCodeActivity_ViewBinding(ChooseAreaCodeActivity target, View source) {
        this.target = target;

        target.mRcvCodes = Utils.findRequiredViewAsType(source, R.id.rcv_codes, "field 'mRcvCodes'", RecyclerView.class);
        target.mIndexView = Utils.findRequiredViewAsType(source, R.id.quick_index_view, "field 'mIndexView'", QuickIndexView.class);
        target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseAreaCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target marks the binding as cleared for the check above.
        this.target = null;

        target.mRcvCodes = null;
        target.mIndexView = null;
        target.mTvIndex = null;
    }
}

/*
 * View binding for NewCustomerSystemActivity: finds the container FrameLayout by id and clears
 * that field on unbind.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class NewCustomerSystemActivity_ViewBinding implements Unbinder {
    private NewCustomerSystemActivity target;

    @UiThread
    public NewCustomerSystemActivity_ViewBinding(NewCustomerSystemActivity target) {
        // The window's decor view is the root for the id search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCustomerSystemActivity_ViewBinding(NewCustomerSystemActivity target, View source) {
        this.target = target;
        // Fails when the id is missing or the view has a different type.
        target.mRootFrame = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mRootFrame'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewCustomerSystemActivity target = this.target;
        // A second unbind throws, because the target was cleared on the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRootFrame = null;
    }
}

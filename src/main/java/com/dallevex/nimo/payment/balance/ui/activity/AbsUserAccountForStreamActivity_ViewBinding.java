/*
 * Fills in the activity's tips ViewStub, either from the window's decor view or from a given root,
 * and clears it on unbind. The lookup throws if the id is missing or the view is not a ViewStub,
 * and calling unbind twice throws IllegalStateException.
 */
package com.dallevex.nimo.payment.balance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class AbsUserAccountForStreamActivity_ViewBinding implements Unbinder {
    private AbsUserAccountForStreamActivity target;

    @UiThread
    public AbsUserAccountForStreamActivity_ViewBinding(AbsUserAccountForStreamActivity target) {
        // Searches the whole window, so it has to run after the activity's content view has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AbsUserAccountForStreamActivity_ViewBinding(AbsUserAccountForStreamActivity target, View source) {
        this.target = target;

        target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'mTipsLayout'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbsUserAccountForStreamActivity target = this.target;
        // The target is nulled before the field is cleared, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipsLayout = null;
    }
}

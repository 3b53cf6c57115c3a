/*
 * Binds five views of an ExpressionPageFragment out of a source view when constructed and clears
 * them again in unbind, which may run only once because a second call throws
 * IllegalStateException.
 */
package com.dallevex.nimo.livingroom.widget.expression;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class ExpressionPageFragment_ViewBinding implements Unbinder {
    private ExpressionPageFragment target;

    @UiThread
    public ExpressionPageFragment_ViewBinding(ExpressionPageFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
        // type, and the quoted field name goes into that error message, so a layout missing any of
        // these ids fails here rather than later.
        target.rlv_expression = Utils.findRequiredViewAsType(source, R.id.rlv_expression, "field 'rlv_expression'", RecyclerView.class);
        target.remindFrame = Utils.findRequiredViewAsType(source, R.id.remind_frame, "field 'remindFrame'", FrameLayout.class);
        target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", RelativeLayout.class);
        target.subscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribe'", TextView.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressionPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields so that any repeat call to unbind hits
        // the check above instead of touching the fragment again.
        this.target = null;

        target.rlv_expression = null;
        target.remindFrame = null;
        target.remind = null;
        target.subscribe = null;
        target.des = null;
    }
}

/*
 * Attaches the page's emoticon list, the reminder frame and layout, the recharge view and two text
 * views to the page fragment's fields, and sets them back to null on unbind. The target is cleared
 * first, so a second unbind throws IllegalStateException instead of acting on the fragment again.
 */
package com.dallevex.nimo.living_room.ui.widget.expression;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpressionPageFragment_ViewBinding implements Unbinder {
    private ExpressionPageFragment target;

    @UiThread
    public ExpressionPageFragment_ViewBinding(ExpressionPageFragment target, View source) {
        this.target = target;

        target.rlv_expression = Utils.findRequiredViewAsType(source, R.id.rlv_expression, "field 'rlv_expression'", RecyclerView.class);
        target.remindFrame = Utils.findRequiredViewAsType(source,R.id.remind_frame,"field 'remindFrame'",FrameLayout.class);
        // The expression_frame id must be an ExpressionRechargeView in the layout, not a plain
        // frame, or the lookup fails.
        target.expressionFrame = Utils.findRequiredViewAsType(source, R.id.expression_frame, "field 'expressionFrame'", ExpressionRechargeView.class);
        target.remind = Utils.findRequiredViewAsType(source,R.id.remind,"field 'remind'",RelativeLayout.class);
        target.subscribe = Utils.findRequiredViewAsType(source,R.id.subscribe,"field 'subscribe'",TextView.class);
        target.des = Utils.findRequiredViewAsType(source,R.id.des,"field 'des'",TextView.class);
    }

    @Override
    public void unbind() {
        ExpressionPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv_expression = null;
        target.remindFrame = null;
        target.expressionFrame = null;
        target.remind = null;
        target.subscribe = null;
        target.des = null;
    }
}

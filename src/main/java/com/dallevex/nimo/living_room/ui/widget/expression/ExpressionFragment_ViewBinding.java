/*
 * Attaches the pager, dot container and empty-state layout from the inflated view to the
 * fragment's fields, and clears them again on unbind. A second unbind throws
 * IllegalStateException, because the target is set to null on the first call.
 */
package com.dallevex.nimo.living_room.ui.widget.expression;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpressionFragment_ViewBinding implements Unbinder {
    private ExpressionFragment target;

    @UiThread
    public ExpressionFragment_ViewBinding(ExpressionFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, so the layout must
        // contain all three views.
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.llt_dot_container = Utils.findRequiredViewAsType(source, R.id.llt_dot_container, "field 'llt_dot_container'", LinearLayout.class);
        target.llt_no_content = Utils.findRequiredViewAsType(source, R.id.llt_no_content, "field 'llt_no_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExpressionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_pager = null;
        target.llt_dot_container = null;
        target.llt_no_content = null;
    }
}

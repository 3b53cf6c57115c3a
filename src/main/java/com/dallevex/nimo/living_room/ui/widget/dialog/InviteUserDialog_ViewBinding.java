/*
 * Binds the tab strip and view pager of an InviteUserDialog from its root view, and clears them
 * again on unbind. Construction looks up each view by id and casts it, failing with a message
 * naming the field if the view is absent. unbind nulls the fields and may be called only once.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.libpayment.R;

public final class InviteUserDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the binding as cleared.
     */
    private InviteUserDialog target;

    @UiThread
    public InviteUserDialog_ViewBinding(InviteUserDialog target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", NiMoPagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NiMoViewPager.class);
    }

    @Override
    public void unbind() {
        InviteUserDialog target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mViewPager = null;
    }
}

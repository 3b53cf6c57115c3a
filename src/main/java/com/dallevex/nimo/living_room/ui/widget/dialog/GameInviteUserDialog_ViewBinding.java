/*
 * Fills the dialog's tab strip and view pager fields from the source layout when constructed, and
 * clears them again on unbind.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.libpayment.R;

public final class GameInviteUserDialog_ViewBinding implements Unbinder {
    private GameInviteUserDialog target;

    @UiThread
    public GameInviteUserDialog_ViewBinding(GameInviteUserDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.dash_live_settings_tab, "field 'mTab'", NiMoPagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dash_live_living_setting_viewpager, "field 'mViewPager'", NiMoViewPager.class);
    }

    @Override
    public void unbind() {
        GameInviteUserDialog target = this.target;
        // Target is cleared before the fields, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mViewPager = null;
    }
}

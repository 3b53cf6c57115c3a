/*
 * Connects EnterFanGroupDialog's four view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.libpayment.R;

public class EnterFanGroupDialog_ViewBinding implements Unbinder {
    private EnterFanGroupDialog target;

    @UiThread
    public EnterFanGroupDialog_ViewBinding(EnterFanGroupDialog target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type, naming the field in the
        // message.
        target.tvFanMsg = Utils.findRequiredViewAsType(source, R.id.tv_fan_msg, "field 'tvFanMsg'", TextView.class);
        target.fansBadgeView = Utils.findRequiredViewAsType(source, R.id.fan_badge_view, "field 'fansBadgeView'", FansBadgeView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvJoinClub = Utils.findRequiredViewAsType(source, R.id.tv_join_club, "field 'tvJoinClub'", TextView.class);
    }

    @Override
    public void unbind() {
        EnterFanGroupDialog target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFanMsg = null;
        target.fansBadgeView = null;
        target.tvCancel = null;
        target.tvJoinClub = null;
    }
}

/*
 * Connects EnterFanGroupDialog to its four views: the constructor looks each one up by id in the
 * inflated layout and checks its type, failing if any is absent. unbind sets them all back to
 * null. No listeners are attached here, since the dialog sets its own in onViewCreated.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;

/**
 * 礼物专属票弹窗布局
 */

public class EnterFanGroupDialog_ViewBinding implements Unbinder {
    private EnterFanGroupDialog target;

    @UiThread
    public EnterFanGroupDialog_ViewBinding(EnterFanGroupDialog target, View source) {
        this.target = target;

        target.tvFanMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg_fans, "field 'tvFanMsg'", TextView.class);
        target.fansBadgeView = Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'fansBadgeView'", FansBadgeView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvJoinClub = Utils.findRequiredViewAsType(source, R.id.tv_join_club, "field 'tvJoinClub'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterFanGroupDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFanMsg = null;
        target.fansBadgeView = null;
        target.tvCancel = null;
        target.tvJoinClub = null;
    }
}

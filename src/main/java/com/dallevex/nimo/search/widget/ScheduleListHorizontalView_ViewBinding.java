/*
 * Binds fields of a ScheduleListHorizontalView to views found by id inside a source view, and
 * clears those fields again on unbind, following the ButterKnife binding pattern.
 */
package com.dallevex.nimo.search.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;

public final class ScheduleListHorizontalView_ViewBinding implements Unbinder {
    private ScheduleListHorizontalView target;

    /**
     * Must run on the UI thread. ButterKnife's findRequiredView throws if an id is absent from
     * source, and the AsType variant also checks the view's class, so a layout that drops or
     * retypes one of these views fails here. The quoted field name appears in that error message.
     */
    @UiThread
    public ScheduleListHorizontalView_ViewBinding(ScheduleListHorizontalView target, View source) {
        this.target = target;
        target.rlt_schedule_user_info = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.rlt_schedule_user_info, "field 'rlt_schedule_user_info'", RelativeLayout.class);
        target.rlt_match_list = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.rlt_match_list, "field 'rlt_match_list'", RelativeLayout.class);
        target.txt_user_name = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
        // Bound as a plain View, so there is no class check for this field.
        target.view_authed_bg = Utils.findRequiredView(source, com.dallevex.nimo.R.id.view_authed_bg, "field 'view_authed_bg'");
        target.txt_follower_count = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.txt_follower_count, "field 'txt_follower_count'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.iv_follow_btn = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.iv_follow_btn, "field 'iv_follow_btn'", ImageView.class);
        target.tv_anchor = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.tv_anchor, "field 'tv_anchor'", AvatarView.class);
        target.txt_date = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.txt_date, "field 'txt_date'", TextView.class);
        target.txt_pre = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.txt_pre, "field 'txt_pre'", TextView.class);
        target.txt_next = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.txt_next, "field 'txt_next'", TextView.class);
        target.rlv_match = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.rlv_match, "field 'rlv_match'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied into a local so the field can be nulled before the views are cleared; because the
        // field is now null, a second unbind throws instead of silently running again.
        ScheduleListHorizontalView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the target from holding onto views from the source hierarchy
        // after unbinding.
        target.rlt_schedule_user_info = null;
        target.rlt_match_list = null;
        target.txt_user_name = null;
        target.view_authed_bg = null;
        target.txt_follower_count = null;
        target.tv_desc = null;
        target.iv_follow_btn = null;
        target.tv_anchor = null;
        target.txt_date = null;
        target.txt_pre = null;
        target.txt_next = null;
        target.rlv_match = null;
    }
}

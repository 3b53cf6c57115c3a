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

/**
 * Binds ScheduleListHorizontalView fields to child views of source; unbind clears them.
 */
public final class ScheduleListHorizontalView_ViewBinding implements Unbinder {
    private ScheduleListHorizontalView target;

    @UiThread
    public ScheduleListHorizontalView_ViewBinding(ScheduleListHorizontalView target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.rlt_schedule_user_info = Utils.findRequiredViewAsType(source, 2030174261, "field 'rlt_schedule_user_info'", RelativeLayout.class);
        target.rlt_match_list = Utils.findRequiredViewAsType(source, 2030174260, "field 'rlt_match_list'", RelativeLayout.class);
        target.txt_user_name = Utils.findRequiredViewAsType(source, 2030174315, "field 'txt_user_name'", TextView.class);
        target.view_authed_bg = Utils.findRequiredView(source, 2030174321, "field 'view_authed_bg'");
        target.txt_follower_count = Utils.findRequiredViewAsType(source, 2030174308, "field 'txt_follower_count'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, 2030174288, "field 'tv_desc'", TextView.class);
        target.iv_follow_btn = Utils.findRequiredViewAsType(source, 2030174238, "field 'iv_follow_btn'", ImageView.class);
        target.tv_anchor = Utils.findRequiredViewAsType(source, 2030174285, "field 'tv_anchor'", AvatarView.class);
        target.txt_date = Utils.findRequiredViewAsType(source, 2030174307, "field 'txt_date'", TextView.class);
        target.txt_pre = Utils.findRequiredViewAsType(source, 2030174311, "field 'txt_pre'", TextView.class);
        target.txt_next = Utils.findRequiredViewAsType(source, 2030174310, "field 'txt_next'", TextView.class);
        target.rlv_match = Utils.findRequiredViewAsType(source, 2030174265, "field 'rlv_match'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScheduleListHorizontalView target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops target's references to the bound views.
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

/*
 * Assigns AnchorInspectionDialog's view fields from views found under a source view, and clears
 * those fields again on unbind.
 */
package com.dallevex.nimo.living_room.ui.inspection.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class AnchorInspectionDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog while it is bound; unbind sets it to null to mark the bindings as cleared.
     */
    private AnchorInspectionDialog target;

    @UiThread
    public AnchorInspectionDialog_ViewBinding(AnchorInspectionDialog target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", ImageView.class);
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // The btnRecommendList field is bound to the tv_record_list id, not to an id matching its
        // own name.
        target.btnRecommendList = Utils.findRequiredViewAsType(source, R.id.tv_record_list, "field 'btnRecommendList'", TextView.class);
        target.tvFollowerNum = Utils.findRequiredViewAsType(source, R.id.tv_follower_num, "field 'tvFollowerNum'", TextView.class);
        target.tvAudienceNum = Utils.findRequiredViewAsType(source, R.id.tv_audience_num, "field 'tvAudienceNum'", TextView.class);
        target.tvInteractionNum = Utils.findRequiredViewAsType(source, R.id.tv_interaction_num, "field 'tvInteractionNum'", TextView.class);
    }

    @Override
    public void unbind() {
        AnchorInspectionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.smartTabLayout = null;
        target.viewPager = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvStatus = null;
        target.btnRecommendList = null;
        target.tvFollowerNum = null;
        target.tvAudienceNum = null;
        target.tvInteractionNum = null;
    }
}

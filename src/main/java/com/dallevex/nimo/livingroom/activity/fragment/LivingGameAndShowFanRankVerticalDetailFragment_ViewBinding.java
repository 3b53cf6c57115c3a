/*
 * Connects the fan rank fragment to the eleven views of its layout and releases them again. The
 * constructor finds each view by id under the source view and writes it, cast to the declared
 * type, into the fragment's package-visible field, so the fragment must not touch those fields
 * before binding. unbind drops the stored target first and then nulls the same eleven fields, so
 * the fragment must not use them after its view is torn down.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LivingGameAndShowFanRankVerticalDetailFragment_ViewBinding implements Unbinder {
    private LivingGameAndShowFanRankVerticalDetailFragment target;

    @UiThread
    public LivingGameAndShowFanRankVerticalDetailFragment_ViewBinding(LivingGameAndShowFanRankVerticalDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view has another
        // type, naming the quoted field in the message, so layout ids and these fields must change
        // together.
        target.rankListView = Utils.findRequiredViewAsType(source, R.id.fan_rank_list_view, "field 'rankListView'", SnapPlayRecyclerView.class);

        target.fltNotFan = Utils.findRequiredViewAsType(source, R.id.flt_not_fan, "field 'fltNotFan'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);

        target.lltNoFanGroup = Utils.findRequiredViewAsType(source, R.id.llt_no_fan_group, "field 'lltNoFanGroup'", LinearLayout.class);
        target.tvJoinFans = Utils.findRequiredViewAsType(source, R.id.tv_join_fans, "field 'tvJoinFans'", TextView.class);
        target.tvFanLink = Utils.findRequiredViewAsType(source, R.id.tv_fan_link, "field 'tvFanLink'", TextView.class);
        target.tvFansDescription = Utils.findRequiredViewAsType(source,R.id.tv_fans_description,"field 'tvFansDescription'",TextView.class);
        target.gameFanRankRoot = Utils.findRequiredViewAsType(source, R.id.game_fan_rank_root, "field 'gameFanRankRoot'", FrameLayout.class);

        target.lltNotJoinGroup = Utils.findRequiredViewAsType(source,R.id.llt_not_join,"field 'lltNotJoinGroup'",LinearLayout.class);
        target.tvSelfJoin = Utils.findRequiredViewAsType(source,R.id.tv_self_join,"field 'tvSelfJoin'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingGameAndShowFanRankVerticalDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes a repeated unbind hit the check above
        // instead of nulling the fields twice.
        this.target = null;

        target.rankListView = null;
        target.fltNotFan = null;
        target.ivAvatar = null;
        target.tvEmptyTip = null;
        target.lltNoFanGroup = null;
        target.tvJoinFans = null;
        target.tvFanLink = null;
        target.tvFansDescription = null;
        target.gameFanRankRoot = null;
        target.lltNotJoinGroup = null;
        target.tvSelfJoin = null;
    }
}

/*
 * Connects the fragment's view fields to the inflated layout. The constructor finds each of the
 * fifteen views by id in the source view and assigns it to the matching field, and unbind sets all
 * those fields back to null. The ids match the @BindView ids on the fragment, and unbind may run
 * only once for each binding.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingShowRankPKTopFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; a null value marks a binding that was already cleared.
     */
    private LivingShowRankPKTopFragment target;

    public LivingShowRankPKTopFragment_ViewBinding(LivingShowRankPKTopFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, and the quoted field name appears in the message. A layout that no longer matches
        // therefore fails at bind time rather than later.
        target.rankRoot = Utils.findRequiredViewAsType(source, R.id.rank_root, "field 'rankRoot'", RelativeLayout.class);
        target.mvpIconImg = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mvpIconImg'", ImageView.class);
        target.mvpMvpIconImg = Utils.findRequiredViewAsType(source, R.id.icon_mvp, "field 'mvpMvpIconImg'", ImageView.class);
        target.mvpNameTv = Utils.findRequiredViewAsType(source, R.id.name_mvp, "field 'mvpNameTv'", TextView.class);
        target.mvpDiamondImg = Utils.findRequiredViewAsType(source, R.id.diamond_img, "field 'mvpDiamondImg'", ImageView.class);
        target.mvpDiamondCountTv = Utils.findRequiredViewAsType(source, R.id.diamond_num, "field 'mvpDiamondCountTv'", TextView.class);
        target.mvpHelpImg = Utils.findRequiredViewAsType(source, R.id.pk_help, "field 'mvpHelpImg'", ImageView.class);
        target.mvpRuleTv = Utils.findRequiredViewAsType(source, R.id.pk_rule, "field 'mvpRuleTv'", TextView.class);
        target.pkLeadingBg = Utils.findRequiredViewAsType(source, R.id.pk_leading_bg, "field 'pkLeadingBg'", RelativeLayout.class);
        target.pkLeftLeadingTv = Utils.findRequiredViewAsType(source, R.id.left_leading, "field 'pkLeftLeadingTv'", TextView.class);
        target.pkRightLeadingTv = Utils.findRequiredViewAsType(source, R.id.right_leading, "field 'pkRightLeadingTv'", TextView.class);
        target.pkLeftFrame = Utils.findRequiredViewAsType(source, R.id.left_recycler_frame, "field 'pkLeftFrame'", FrameLayout.class);
        target.pkLeftRv = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'pkLeftRv'", RecyclerView.class);
        target.pkRightFrame = Utils.findRequiredViewAsType(source, R.id.right_recycler_frame, "field 'pkRightFrame'", FrameLayout.class);
        target.pkRightRv = Utils.findRequiredViewAsType(source, R.id.right_recycler, "field 'pkRightRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields, so a second unbind hits the null check and
        // throws instead of running again.
        LivingShowRankPKTopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be released while the fragment object itself
        // lives on.
        target.rankRoot = null;
        target.mvpIconImg = null;
        target.mvpMvpIconImg = null;
        target.mvpNameTv = null;
        target.mvpDiamondImg = null;
        target.mvpDiamondCountTv = null;
        target.mvpHelpImg = null;
        target.mvpRuleTv = null;
        target.pkLeadingBg = null;
        target.pkLeftLeadingTv = null;
        target.pkRightLeadingTv = null;
        target.pkLeftFrame = null;
        target.pkLeftRv = null;
        target.pkRightFrame = null;
        target.pkRightRv = null;
    }
}

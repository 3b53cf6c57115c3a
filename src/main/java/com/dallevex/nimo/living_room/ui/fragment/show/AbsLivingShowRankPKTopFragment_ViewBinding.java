package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AbsLivingShowRankPKTopFragment_ViewBinding implements Unbinder {
  private AbsLivingShowRankPKTopFragment target;

  @UiThread
  public AbsLivingShowRankPKTopFragment_ViewBinding(AbsLivingShowRankPKTopFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing from the layout or has a different type,
    // so the layout must contain all sixteen views.
    target.rankRoot = Utils.findRequiredViewAsType(source, 1979909247, "field 'rankRoot'", RelativeLayout.class);
    target.mvpIconImg = Utils.findRequiredViewAsType(source, 1979908682, "field 'mvpIconImg'", ImageView.class);
    target.mvpMvpIconImg = Utils.findRequiredViewAsType(source, 1979908559, "field 'mvpMvpIconImg'", ImageView.class);
    target.mvpNameTv = Utils.findRequiredViewAsType(source, 1979909167, "field 'mvpNameTv'", TextView.class);
    target.mvpDiamondImg = Utils.findRequiredViewAsType(source, 1979908314, "field 'mvpDiamondImg'", ImageView.class);
    target.mvpDiamondCountTv = Utils.findRequiredViewAsType(source, 1979908315, "field 'mvpDiamondCountTv'", TextView.class);
    target.mvpHelpImg = Utils.findRequiredViewAsType(source, 1979909219, "field 'mvpHelpImg'", ImageView.class);
    target.mvpRuleTv = Utils.findRequiredViewAsType(source, 1979909225, "field 'mvpRuleTv'", TextView.class);
    target.pkLeadingBg = Utils.findRequiredViewAsType(source, 1979909221, "field 'pkLeadingBg'", RelativeLayout.class);
    target.pkLeftLeadingTv = Utils.findRequiredViewAsType(source, 1979908932, "field 'pkLeftLeadingTv'", TextView.class);
    target.pkRightLeadingTv = Utils.findRequiredViewAsType(source, 1979909296, "field 'pkRightLeadingTv'", TextView.class);
    target.pkLeftFrame = Utils.findRequiredViewAsType(source, 1979908937, "field 'pkLeftFrame'", FrameLayout.class);
    target.pkLeftRv = Utils.findRequiredViewAsType(source, 1979908936, "field 'pkLeftRv'", RecyclerView.class);
    target.pkRightFrame = Utils.findRequiredViewAsType(source, 1979909300, "field 'pkRightFrame'", FrameLayout.class);
    target.pkRightRv = Utils.findRequiredViewAsType(source, 1979909299, "field 'pkRightRv'", RecyclerView.class);
    target.pkIcon = Utils.findRequiredViewAsType(source, 1979909222, "field 'pkIcon'", ImageView.class);
  }

  /**
   * Nulls every bound field so the fragment holds no views after its view is destroyed. A second
   * call throws. Any fragment method that touches these views after unbind fails with a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    AbsLivingShowRankPKTopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.pkIcon = null;
  }
}

/*
 * Butter Knife binding for LivingGameRoyalAudienceFragment: the constructor finds each required
 * view in source, casts it and assigns the fragment's field, and wires btn_gift to onViewClicked
 * through a debouncing listener. unbind nulls the same fields and detaches that listener;
 * vipNumText is absent because the fragment fills it from its inflated header.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LivingGameRoyalAudienceFragment_ViewBinding implements Unbinder {
  private LivingGameRoyalAudienceFragment target;
  /**
   * Kept only so unbind can detach the click listener from the gift button.
   */
  private View giftButtonView;

  @UiThread
  public LivingGameRoyalAudienceFragment_ViewBinding(final LivingGameRoyalAudienceFragment target,
      View source) {
    this.target = target;

    View view;
    target.mAudienceList = Utils.findRequiredViewAsType(source, R.id.audience_list, "field 'mAudienceList'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    // Found untyped first so the same view serves as both the btnGift field and the click target.
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
    giftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'tvPic'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.flt_info, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingGameRoyalAudienceFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAudienceList = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.btnGift = null;
    target.tvPic = null;
    target.emptyLayout = null;

    giftButtonView.setOnClickListener(null);
    giftButtonView = null;
  }
}

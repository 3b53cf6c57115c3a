/*
 * Connects the fragment's six view fields to views found by id in its layout and routes clicks on
 * the gift button to onViewClicked through a debouncing listener. Each lookup fails at once if the
 * id is missing or the view has another type. unbind nulls the fields, detaches the click
 * listener, and may run only once.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LivingGameHorRoyalAudienceFragment_ViewBinding implements Unbinder {
  private LivingGameHorRoyalAudienceFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View btnGiftView;

  @UiThread
  public LivingGameHorRoyalAudienceFragment_ViewBinding(
      final LivingGameHorRoyalAudienceFragment target, View source) {
    this.target = target;

    target.mAudienceList = Utils.findRequiredViewAsType(source, R.id.audience_list, "field 'mAudienceList'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    View view;
    // The view is looked up once, then cast for the field and reused for the listener, so both
    // refer to the same button.
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'tvPic'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rlt_empty_dialog, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingGameHorRoyalAudienceFragment target = this.target;
    // target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudienceList = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.btnGift = null;
    target.tvPic = null;
    target.emptyLayout = null;

    // Removing the listener drops the reference to the fragment that the button held through it.
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
  }
}

/*
 * Binds the rank fragment's view fields from its root view and routes gift-button clicks to
 * onViewClicked through a debouncing listener. unbind nulls each bound field and removes the click
 * listener, and a second call throws IllegalStateException.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LivingRoomRankFragment_ViewBinding implements Unbinder {
  private LivingRoomRankFragment target;

  /**
   * Kept so unbind can detach the click listener from the gift button.
   */
  private View btnGiftView;

  @UiThread
  public LivingRoomRankFragment_ViewBinding(final LivingRoomRankFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name in its message when the id is missing or the view has
    // another type.
    target.rankListView = Utils.findRequiredViewAsType(source, R.id.rank_list_view, "field 'rankListView'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
    btnGiftView = view;
    // Debouncing drops a click that closely follows an earlier one, so a fast double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rankRoot = Utils.findRequiredViewAsType(source, R.id.rank_root, "field 'rankRoot'", FrameLayout.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'tvPic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails the check above.
    this.target = null;

    target.rankListView = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.btnGift = null;
    target.rankRoot = null;
    target.tvPic = null;

    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
  }
}

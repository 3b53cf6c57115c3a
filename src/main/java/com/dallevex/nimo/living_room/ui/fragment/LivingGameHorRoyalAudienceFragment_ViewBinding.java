/*
 * Binds six views of the royal audience fragment's layout to its fields and sends gift-button
 * clicks to the fragment's onViewClicked. unbind sets those fields to null, removes the click
 * listener, and may run only once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class LivingGameHorRoyalAudienceFragment_ViewBinding implements Unbinder {
  private LivingGameHorRoyalAudienceFragment target;

  /**
   * Kept so unbind can remove the click listener it attaches.
   */
  private View btnGiftView;

  public LivingGameHorRoyalAudienceFragment_ViewBinding(final LivingGameHorRoyalAudienceFragment target,
      View source) {
    this.target = target;

    target.mAudienceList = Utils.findRequiredViewAsType(source, R.id.audience_list, "field 'mAudienceList'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    View view;
    // The view is fetched once, then cast for the field and also used for the listener; the
    // message names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
    btnGiftView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'tvPic'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rlt_empty_dialog, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LivingGameHorRoyalAudienceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudienceList = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.btnGift = null;
    target.tvPic = null;
    target.emptyLayout = null;

    // Removing the listener drops the anonymous listener's reference to the fragment held by the
    // button.
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
  }
}

/*
 * Assigns the fragment's annotated fields from views found by id in the inflated layout, and
 * routes btn_gift clicks through a debouncing listener to onViewClicked. The constructor fails if
 * any required view is missing or has another type. unbind nulls those fields and removes the
 * click listener. A second unbind call throws because target is already null. vipNumText is not
 * handled here; addListHeader sets it.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class LivingGameRoyalAudienceFragment_ViewBinding implements Unbinder {
  private LivingGameRoyalAudienceFragment target;

  private View btnGiftView;

  public LivingGameRoyalAudienceFragment_ViewBinding(final LivingGameRoyalAudienceFragment target,
      View source) {
    this.target = target;

    View view;
    target.mAudienceList = Utils.findRequiredViewAsType(source, R.id.audience_list, "field 'mAudienceList'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
    // Kept so unbind can remove the click listener after the target's btnGift field is cleared.
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'tvPic'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.flt_info, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LivingGameRoyalAudienceFragment target = this.target;
    // target is nulled right after this check, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudienceList = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.btnGift = null;
    target.tvPic = null;
    target.emptyLayout = null;

    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
  }
}

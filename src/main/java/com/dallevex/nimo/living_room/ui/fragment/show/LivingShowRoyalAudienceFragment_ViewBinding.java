/*
 * Binds the fragment's annotated views from the inflated layout and wires the gift button to
 * onViewClicked through a debouncing click listener. unbind reverses this and throws if called a
 * second time.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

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

public class LivingShowRoyalAudienceFragment_ViewBinding implements Unbinder {
  private LivingShowRoyalAudienceFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View btnGiftView;

  public LivingShowRoyalAudienceFragment_ViewBinding(final LivingShowRoyalAudienceFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the field name in its message if the id is missing or has
    // the wrong type.
    target.mAudienceList = Utils.findRequiredViewAsType(source, R.id.audience_list, "field 'mAudienceList'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
    btnGiftView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.flt_info, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LivingShowRoyalAudienceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudienceList = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.btnGift = null;
    target.emptyLayout = null;

    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
  }
}

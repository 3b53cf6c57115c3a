/*
 * Binds LivingRoomRankFragment's views by id, including the gift button. The gift button is stored
 * as a field and also sends clicks to onViewClicked through a debouncing listener. unbind clears
 * every bound field and removes the listener. The constructor must run before the fragment uses
 * its views, and unbind can run only once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class LivingRoomRankFragment_ViewBinding implements Unbinder {
  private LivingRoomRankFragment target;

  /**
   * Kept so unbind can remove the listener, even after the fragment's btnGift field has been set
   * to null.
   */
  private View btnGiftView;

  public LivingRoomRankFragment_ViewBinding(final LivingRoomRankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has the wrong type, and its message
    // names the field.
    target.rankListView = Utils.findRequiredViewAsType(source, R.id.rank_list_view, "field 'rankListView'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    // One lookup serves both the btnGift field and the click target. castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
    btnGiftView = view;
    // Rapid repeat taps are suppressed, so a burst of clicks calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rankRoot = Utils.findRequiredViewAsType(source, R.id.rank_root, "field 'rankRoot'", FrameLayout.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'tvPic'", TextView.class);
  }

  @Override
  public void unbind() {
    LivingRoomRankFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankListView = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.btnGift = null;
    target.rankRoot = null;
    target.tvPic = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
  }
}

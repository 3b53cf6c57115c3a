/*
 * Binds LivingRoomHorizontalRankFragment's view fields by id from the inflated layout and sends
 * btn_gift clicks to onViewClicked through a debouncing listener. unbind clears those fields and
 * removes the listener. The constructor must run before the fragment uses its views, and unbind
 * can run only once.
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

public class LivingRoomHorizontalRankFragment_ViewBinding implements Unbinder {
  private LivingRoomHorizontalRankFragment target;

  /**
   * Kept only so unbind can remove the click listener. This fragment has no field for the gift
   * button.
   */
  private View btnGiftView;

  public LivingRoomHorizontalRankFragment_ViewBinding(final LivingRoomHorizontalRankFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has the wrong type, and its message
    // names the field.
    target.rankListView = Utils.findRequiredViewAsType(source, R.id.rank_list_view, "field 'rankListView'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    target.rankRoot = Utils.findRequiredViewAsType(source, R.id.rank_root, "field 'rankRoot'", FrameLayout.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'tvPic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "method 'onViewClicked'");
    btnGiftView = view;
    // A debouncing listener suppresses rapid repeat taps, so one burst of clicks calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LivingRoomHorizontalRankFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankListView = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.rankRoot = null;
    target.tvPic = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
  }
}

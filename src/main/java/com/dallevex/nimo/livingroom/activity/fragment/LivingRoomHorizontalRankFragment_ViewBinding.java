/*
 * Binds the five view fields of LivingRoomHorizontalRankFragment and wires the gift button to
 * onViewClicked with debounced taps. unbind then clears the fields and the listener, and it may
 * run only once.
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

public class LivingRoomHorizontalRankFragment_ViewBinding implements Unbinder {
  private LivingRoomHorizontalRankFragment target;

  /**
   * The gift button has no field in the fragment, so this reference is the only handle unbind has
   * to detach its listener.
   */
  private View giftButtonView;

  @UiThread
  public LivingRoomHorizontalRankFragment_ViewBinding(final LivingRoomHorizontalRankFragment target,
      View source) {
    this.target = target;

    View view;
    target.rankListView = Utils.findRequiredViewAsType(source, R.id.rank_list_view, "field 'rankListView'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    target.rankRoot = Utils.findRequiredViewAsType(source, R.id.rank_root, "field 'rankRoot'", FrameLayout.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'tvPic'", TextView.class);
    // Looked up untyped because only its click is bound; the description names the method in the
    // exception thrown if btn_gift is missing.
    view = Utils.findRequiredView(source, R.id.btn_gift, "method 'onViewClicked'");
    giftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomHorizontalRankFragment target = this.target;
    // Throws on a second call, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankListView = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.rankRoot = null;
    target.tvPic = null;

    // Drops the listener, so the button no longer calls into the fragment.
    giftButtonView.setOnClickListener(null);
    giftButtonView = null;
  }
}

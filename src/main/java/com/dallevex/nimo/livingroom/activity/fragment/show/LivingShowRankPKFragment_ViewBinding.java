/*
 * Binds the PK ranking fragment's views by id into its fields and routes taps on btn_gift to
 * onViewClicked through a debouncing listener; unbind clears both.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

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

public class LivingShowRankPKFragment_ViewBinding implements Unbinder {
  private LivingShowRankPKFragment target;

  /**
   * Held separately so that unbind can detach the click listener after the fragment's btnGift
   * field is nulled.
   */
  private View btnGiftView;

  @UiThread
  public LivingShowRankPKFragment_ViewBinding(final LivingShowRankPKFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // without any of these six ids fails at bind time.
    target.rankListView = Utils.findRequiredViewAsType(source, R.id.rank_list_view, "field 'rankListView'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rankRoot = Utils.findRequiredViewAsType(source, R.id.rank_root, "field 'rankRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingShowRankPKFragment target = this.target;
    // Calling unbind twice throws, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankListView = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.btnGift = null;
    target.tvEmpty = null;
    target.rankRoot = null;

    // Removing the listener keeps a debounced tap from reaching a fragment whose views are already
    // released.
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
  }
}

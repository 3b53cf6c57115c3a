/*
 * Binds LivingShowRankListFragment's views by id from a source view and routes debounced clicks on
 * btn_gift to onViewClicked. The constructor fills the fragment's six view fields, and
 * findRequiredView throws if any of them is missing. It also keeps the gift view so that unbind
 * can detach its listener. unbind clears the fields and the listener, and it may run only once; a
 * second call throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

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

public class LivingShowRankListFragment_ViewBinding implements Unbinder {
  private LivingShowRankListFragment target;

  private View giftView;

  public LivingShowRankListFragment_ViewBinding(final LivingShowRankListFragment target,
      View source) {
    this.target = target;

    target.rankListView = Utils.findRequiredViewAsType(source, R.id.rank_list_view, "field 'rankListView'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
    // Kept only so that unbind can remove the click listener afterwards.
    giftView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked does not fire twice in
    // quick succession.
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
  public void unbind() {
    LivingShowRankListFragment target = this.target;
    // Clearing target first makes any later call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankListView = null;
    target.ivAvatar = null;
    target.fltNotRank = null;
    target.btnGift = null;
    target.tvEmpty = null;
    target.rankRoot = null;

    giftView.setOnClickListener(null);
    giftView = null;
  }
}

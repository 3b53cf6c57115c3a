/*
 * Connects a LotteryRecordDetailFragment to its layout: the constructor finds and casts the back
 * icon, result texts, award unit icon and winner list into the fragment's fields, and gives the
 * back icon a debounced listener that calls onBackIconClick. unbind nulls those fields, removes
 * the listener and may be called only once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LotteryRecordDetailFragment_ViewBinding implements Unbinder {
  private LotteryRecordDetailFragment target;
  /**
   * Kept so unbind can remove the back icon's listener after the fragment's ivBack field has been
   * nulled.
   */
  private View backIconView;

  @UiThread
  public LotteryRecordDetailFragment_ViewBinding(LotteryRecordDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Despite the tv_ prefix, the view with this id must be an ImageView, or the cast that follows
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_lottery_back, "field 'ivBack' and method 'onBackIconClick'");
    target.ivBack = Utils.castView(view, R.id.tv_lottery_back, "field 'ivBack'", ImageView.class);
    backIconView = view;
    // Debounced so a rapid double tap triggers only one switch to the record list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackIconClick();
      }
    });
    target.tvLotteryFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tvLotteryFinished'", TextView.class);
    target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'tvResultDesc'", TextView.class);
    target.tvResultAward = Utils.findRequiredViewAsType(source, R.id.tv_result_award, "field 'tvResultAward'", TextView.class);
    target.ivAwardUnit = Utils.findRequiredViewAsType(source, R.id.iv_award_unit, "field 'ivAwardUnit'", ImageView.class);
    target.rcvUserList = Utils.findRequiredViewAsType(source, R.id.rcv_award_users, "field 'rcvUserList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LotteryRecordDetailFragment target = this.target;
    // A second call fails here instead of dereferencing the already cleared backIconView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLotteryFinished = null;
    target.tvResultDesc = null;
    target.tvResultAward = null;
    target.ivAwardUnit = null;
    target.rcvUserList = null;

    // The listener captures the fragment, so removing it stops the back icon from keeping the
    // fragment reachable.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}

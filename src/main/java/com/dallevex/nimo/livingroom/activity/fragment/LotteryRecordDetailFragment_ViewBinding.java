/*
 * Binds LotteryRecordDetailFragment's back button, result texts, award-unit icon and winner list
 * from the inflated layout, and wires the back button to onBackIconClick. unbind clears those
 * fields and the listener, and it throws if called a second time.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LotteryRecordDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null and uses that to reject a repeated
   * call.
   */
  private LotteryRecordDetailFragment target;

  private View viewBack;

  @UiThread
  public LotteryRecordDetailFragment_ViewBinding(final LotteryRecordDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The view with id tv_lottery_back is cast to ImageView for the field ivBack. Its raw
    // reference is kept so unbind can remove the click listener.
    view = Utils.findRequiredView(source, R.id.tv_lottery_back, "field 'ivBack' and method 'onBackIconClick'");
    target.ivBack = Utils.castView(view, R.id.tv_lottery_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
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
  @CallSuper
  public void unbind() {
    LotteryRecordDetailFragment target = this.target;
    // Failing on a cleared target makes a double unbind show up as an error instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLotteryFinished = null;
    target.tvResultDesc = null;
    target.tvResultAward = null;
    target.ivAwardUnit = null;
    target.rcvUserList = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

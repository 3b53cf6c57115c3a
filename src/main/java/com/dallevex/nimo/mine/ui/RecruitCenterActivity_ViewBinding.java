/*
 * Connects the recruit-center activity to its inflated layout. The constructor finds four required
 * views by id, casts them to the field types and stores them on the activity. It also attaches a
 * debounced click listener to the go-live button that calls onGoLiveClick. unbind clears those
 * fields and detaches the listener, and may be called only once.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class RecruitCenterActivity_ViewBinding implements Unbinder {
  private RecruitCenterActivity target;

  /**
   * Holds the go-live view so unbind can remove its click listener; it is the same view stored in
   * mBtnGoLive.
   */
  private View goLiveButton;

  @UiThread
  public RecruitCenterActivity_ViewBinding(final RecruitCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mLnRoot = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.ln_root, "field 'mLnRoot'", FrameLayout.class);
    target.mRcvRecruit = Utils.findRequiredViewAsType(source, R.id.rcv_recruit, "field 'mRcvRecruit'", SnapPlayRecyclerView.class);
    target.mNoDataPanel = Utils.findRequiredView(source, R.id.no_data_panel, "field 'mNoDataPanel'");
    // Fetched as a plain View first because one view serves both the field and the click handler;
    // the description names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_go_live, "field 'mBtnGoLive' and method 'onGoLiveClick'");
    target.mBtnGoLive = Utils.castView(view, R.id.btn_go_live, "field 'mBtnGoLive'", TextView.class);
    goLiveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoLiveClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecruitCenterActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here rather than touching
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnRoot = null;
    target.mRcvRecruit = null;
    target.mNoDataPanel = null;
    target.mBtnGoLive = null;

    goLiveButton.setOnClickListener(null);
    goLiveButton = null;
  }
}

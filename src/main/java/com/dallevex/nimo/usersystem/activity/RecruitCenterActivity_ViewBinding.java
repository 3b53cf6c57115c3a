/*
 * Connects RecruitCenterActivity's four bound view fields to views looked up by id under a root
 * view, and routes taps on the go-live text to onGoLiveClick through ButterKnife's debouncing
 * listener. unbind clears the fields and the listener and may run only once.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class RecruitCenterActivity_ViewBinding implements Unbinder {
  private RecruitCenterActivity target;

  private View goLiveView;

  @UiThread
  public RecruitCenterActivity_ViewBinding(RecruitCenterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitCenterActivity_ViewBinding(final RecruitCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.fn_root, "field 'mLnRoot'", FrameLayout.class);
    target.mRcvRecruit = Utils.findRequiredViewAsType(source, R.id.rcv_recruit, "field 'mRcvRecruit'", SnapPlayRecyclerView.class);
    target.mNoDataPanel = Utils.findRequiredView(source, R.id.panel_no_data, "field 'mNoDataPanel'");
    // The same view backs both the field and the click handler, so it is kept in goLiveView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_go_live, "field 'mBtnGoLive' and method 'onGoLiveClick'");
    target.mBtnGoLive = Utils.castView(view, R.id.tv_go_live, "field 'mBtnGoLive'", TextView.class);
    goLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoLiveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitCenterActivity target = this.target;
    // A second unbind fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnRoot = null;
    target.mRcvRecruit = null;
    target.mNoDataPanel = null;
    target.mBtnGoLive = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    goLiveView.setOnClickListener(null);
    goLiveView = null;
  }
}

/*
 * Connects MyMessageCenterActivity's four view fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches from the activity window's decor view.
 * ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type. A second
 * unbind throws because the target reference is cleared on the first call.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class MyMessageCenterActivity_ViewBinding implements Unbinder {
  private MyMessageCenterActivity target;

  @UiThread
  public MyMessageCenterActivity_ViewBinding(MyMessageCenterActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageCenterActivity_ViewBinding(MyMessageCenterActivity target, View source) {
    this.target = target;

    target.llt_messageCenter_root = Utils.findRequiredViewAsType(source, R.id.messageCenter_root, "field 'llt_messageCenter_root'", LinearLayout.class);
    target.llt_no_data_message = Utils.findRequiredViewAsType(source, R.id.llt_no_message, "field 'llt_no_data_message'", LinearLayout.class);
    target.mRev_nimo_message_list = Utils.findRequiredViewAsType(source, R.id.rcv_activity_nimo_message_list, "field 'mRev_nimo_message_list'", RecyclerView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageCenterActivity target = this.target;
    // Unbinding twice throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_messageCenter_root = null;
    target.llt_no_data_message = null;
    target.mRev_nimo_message_list = null;
    target.mTvTips = null;
  }
}

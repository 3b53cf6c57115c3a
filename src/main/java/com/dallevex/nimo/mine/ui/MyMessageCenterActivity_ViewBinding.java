/*
 * Binds MyMessageCenterActivity's four view fields from a root view and clears them on unbind.
 * Each lookup is required, so a missing or mistyped view fails during construction instead of
 * leaving a null field. After unbind the activity's fields are null, which is why the activity
 * null-checks llt_no_data_message.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class MyMessageCenterActivity_ViewBinding implements Unbinder {
  private MyMessageCenterActivity target;

  public MyMessageCenterActivity_ViewBinding(MyMessageCenterActivity target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageCenterActivity_ViewBinding(MyMessageCenterActivity target, View source) {
    this.target = target;

    // The quoted field description is what the error message reports if the id is missing or has
    // another type.
    target.llt_messageCenter_root = Utils.findRequiredViewAsType(source, R.id.messageCenter_root, "field 'llt_messageCenter_root'", LinearLayout.class);
    target.llt_no_data_message = Utils.findRequiredViewAsType(source, R.id.llt_no_message, "field 'llt_no_data_message'", LinearLayout.class);
    target.mRev_nimo_message_list = Utils.findRequiredViewAsType(source, R.id.rcv_activity_nimo_message_list, "field 'mRev_nimo_message_list'", RecyclerView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMessageCenterActivity target = this.target;
    // A second unbind throws instead of silently clearing again; target is nulled before the
    // fields so the state is marked cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_messageCenter_root = null;
    target.llt_no_data_message = null;
    target.mRev_nimo_message_list = null;
    target.mTvTips = null;
  }
}

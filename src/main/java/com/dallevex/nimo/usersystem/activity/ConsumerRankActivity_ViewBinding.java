/*
 * Butter Knife binding for ConsumerRankActivity. It looks up the rank list, avatar image, info
 * panel and content panel by id, in the decor view or in a given view, and assigns them to the
 * activity's fields. mAdapter is not a view and is not bound here. unbind sets all four fields to
 * null and throws if called again after target was cleared.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class ConsumerRankActivity_ViewBinding implements Unbinder {
  private ConsumerRankActivity target;

  @UiThread
  public ConsumerRankActivity_ViewBinding(ConsumerRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerRankActivity_ViewBinding(ConsumerRankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when a view is missing or has the wrong
    // type.
    target.rankList = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'rankList'", SnapPlayRecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.fltInfo = Utils.findRequiredViewAsType(source, R.id.rlt_info, "field 'fltInfo'", RelativeLayout.class);
    target.rltContent = Utils.findRequiredViewAsType(source, R.id.rlt_content, "field 'rltContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankList = null;
    target.ivAvatar = null;
    target.fltInfo = null;
    target.rltContent = null;
  }
}

/*
 * Connects the six @BindView fields of AnchorCenterActivity to the views with their ids, and sets
 * them back to null on unbind. Each lookup throws if the view is missing or is not of the named
 * type, and the message names the field.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.AnchorLevelView;

public class AnchorCenterActivity_ViewBinding implements Unbinder {
  private AnchorCenterActivity target;

  @UiThread
  public AnchorCenterActivity_ViewBinding(AnchorCenterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorCenterActivity_ViewBinding(AnchorCenterActivity target, View source) {
    // The target is kept so that unbind can clear the same fields.
    this.target = target;

    target.imv_avatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imv_avatar'", ImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.btn_broadcast = Utils.findRequiredViewAsType(source, R.id.btn_broadcast, "field 'btn_broadcast'", Button.class);
    target.mRcvAnchorCenter = Utils.findRequiredViewAsType(source, R.id.rcv_anchor_center, "field 'mRcvAnchorCenter'", RecyclerView.class);
    target.tv_nick_id = Utils.findRequiredViewAsType(source, R.id.nick_id, "field 'tv_nick_id'", TextView.class);
    target.anchorLevelView = Utils.findRequiredViewAsType(source, R.id.flt_level_data, "field 'anchorLevelView'", AnchorLevelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorCenterActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.imv_avatar = null;
    target.tv_nick_name = null;
    target.btn_broadcast = null;
    target.mRcvAnchorCenter = null;
    target.tv_nick_id = null;
    target.anchorLevelView = null;
  }
}

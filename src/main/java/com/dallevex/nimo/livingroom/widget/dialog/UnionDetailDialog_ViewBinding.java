/*
 * Looks up the seven views of the union detail layout by id and assigns each to the matching field
 * of the dialog. unbind sets them all back to null.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class UnionDetailDialog_ViewBinding implements Unbinder {
  private UnionDetailDialog target;

  @UiThread
  public UnionDetailDialog_ViewBinding(UnionDetailDialog target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing from the layout or has another type, so a
    // layout change cannot leave a field silently null. The quoted name labels the error.
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    target.tvGuildId = Utils.findRequiredViewAsType(source, R.id.guildId, "field 'tvGuildId'", TextView.class);
    target.tvClanCountry = Utils.findRequiredViewAsType(source, R.id.clan_country, "field 'tvClanCountry'", TextView.class);
    target.tvGuildName = Utils.findRequiredViewAsType(source, R.id.tv_guildName, "field 'tvGuildName'", TextView.class);
    target.rltRecrument = Utils.findRequiredViewAsType(source, R.id.rlt_recrument, "field 'rltRecrument'", RelativeLayout.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'imvAvatar'", ImageView.class);
    target.tvClanPage = Utils.findRequiredViewAsType(source, R.id.rv_clan_page, "field 'tvClanPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionDetailDialog target = this.target;
    // Clearing target first makes unbind single-use: the next call finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.tvGuildId = null;
    target.tvClanCountry = null;
    target.tvGuildName = null;
    target.rltRecrument = null;
    target.imvAvatar = null;
    target.tvClanPage = null;
  }
}

/*
 * Fills the five @BindView fields of AnchorThirdAccountDetailActivity, including the two
 * ItemCellView switch rows, and clears them again. The one-argument constructor searches the
 * window's decor view. The two-argument constructor looks up each ID under the given source and
 * casts it to the field's declared type. unbind drops its target reference before nulling the
 * fields, so calling it twice throws IllegalStateException instead of clearing twice.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.widget.ItemCellView;

public class AnchorThirdAccountDetailActivity_ViewBinding implements Unbinder {
  private AnchorThirdAccountDetailActivity target;

  @UiThread
  public AnchorThirdAccountDetailActivity_ViewBinding(
      AnchorThirdAccountDetailActivity target) {
    // The decor view holds the content layout only after it has been set, so binding must come
    // after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorThirdAccountDetailActivity_ViewBinding(
      AnchorThirdAccountDetailActivity target, View source) {
    this.target = target;

    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mIvPlatform =
        Utils.findRequiredViewAsType(source, R.id.iv_platform_icon, "field 'mIvPlatform'", ImageView.class);
    target.mTvPlatformName =
        Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'mTvPlatformName'", TextView.class);
    target.mItemDisplay =
        Utils.findRequiredViewAsType(source, R.id.item_display_switch, "field 'mItemDisplay'", ItemCellView.class);
    // The custom ItemCellView type is cast the same way as the platform widgets.
    target.mItemDisconnect =
        Utils.findRequiredViewAsType(source, R.id.item_disconnect_switch, "field 'mItemDisconnect'", ItemCellView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorThirdAccountDetailActivity target = this.target;
    // target was reset on the first call, so any repeat ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnRoot = null;
    target.mIvPlatform = null;
    target.mTvPlatformName = null;
    target.mItemDisplay = null;
    target.mItemDisconnect = null;
  }
}

/*
 * Binds five views of AnchorThirdAccountDetailActivity, including two ItemCellView switch rows,
 * into its fields, and nulls them in unbind. The constructors search the window's decor view or a
 * given root, and each lookup throws if its id is missing or has a different view type.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;

public class AnchorThirdAccountDetailActivity_ViewBinding implements Unbinder {
  private AnchorThirdAccountDetailActivity mTarget;

  public AnchorThirdAccountDetailActivity_ViewBinding(AnchorThirdAccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnchorThirdAccountDetailActivity_ViewBinding(AnchorThirdAccountDetailActivity target,
      View source) {
    this.mTarget = target;

    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mIvPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform_icon, "field 'mIvPlatform'", ImageView.class);
    target.mTvPlatformName = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'mTvPlatformName'", TextView.class);
    target.mItemDisplay = Utils.findRequiredViewAsType(source, R.id.item_display_switch, "field 'mItemDisplay'", ItemCellView.class);
    target.mItemDisconnect = Utils.findRequiredViewAsType(source, R.id.item_disconnect_switch, "field 'mItemDisconnect'", ItemCellView.class);
  }

  @Override
  public void unbind() {
    AnchorThirdAccountDetailActivity target = this.mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // mTarget is cleared before the fields, so a second unbind hits the check above and throws
    // instead of silently nulling again.
    this.mTarget = null;

    target.mLnRoot = null;
    target.mIvPlatform = null;
    target.mTvPlatformName = null;
    target.mItemDisplay = null;
    target.mItemDisconnect = null;
  }
}

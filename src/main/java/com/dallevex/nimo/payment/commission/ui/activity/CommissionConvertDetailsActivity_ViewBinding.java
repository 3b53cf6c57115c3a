/*
 * Connects the view fields of CommissionConvertDetailsActivity to the views in its layout with
 * ButterKnife, and clears them again. The constructor looks up each id under the source view and
 * assigns the result to the matching field. unbind sets the same fields back to null and drops the
 * activity reference. The two lists must be kept in step whenever a bound field is added or
 * removed.
 */
package com.dallevex.nimo.payment.commission.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class CommissionConvertDetailsActivity_ViewBinding implements Unbinder {
  private CommissionConvertDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public CommissionConvertDetailsActivity_ViewBinding(
      CommissionConvertDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionConvertDetailsActivity_ViewBinding(
      CommissionConvertDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the field name appears in the message. The first failure stops binding, so the fields
    // after it stay unset.
    target.mLoadingTarget = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingTarget'", LinearLayout.class);
    target.mGemLayout = Utils.findRequiredViewAsType(source, R.id.gem_amount_layout, "field 'mGemLayout'", LinearLayout.class);
    target.gemstoneLayout = Utils.findRequiredViewAsType(source, R.id.gem_layout, "field 'gemstoneLayout'", LinearLayout.class);
    target.operativeLayout = Utils.findRequiredViewAsType(source, R.id.operative_layout, "field 'operativeLayout'", LinearLayout.class);
    target.operativeCountText = Utils.findRequiredViewAsType(source, R.id.operative_count, "field 'operativeCountText'", TextView.class);
    target.mDesLayout = Utils.findRequiredViewAsType(source, R.id.des_layout, "field 'mDesLayout'", LinearLayout.class);
    target.mGemCount = Utils.findRequiredViewAsType(source, R.id.gem_count, "field 'mGemCount'", TextView.class);
    target.mGemConvertTime = Utils.findRequiredViewAsType(source, R.id.gem_convert_time, "field 'mGemConvertTime'", TextView.class);
    target.mUsdCount = Utils.findRequiredViewAsType(source, R.id.usd_count, "field 'mUsdCount'", TextView.class);
    target.mUsdConvertTime = Utils.findRequiredViewAsType(source, R.id.usd_convert_time, "field 'mUsdConvertTime'", TextView.class);
    target.mUsdLayout = Utils.findRequiredViewAsType(source, R.id.usd_item_layout, "field 'mUsdLayout'", RelativeLayout.class);
    target.mBoxDecor = Utils.findRequiredViewAsType(source, R.id.box_decoration, "field 'mBoxDecor'", ImageView.class);
    target.mArrowDecor = Utils.findRequiredViewAsType(source, R.id.arrow_decoration, "field 'mArrowDecor'", ImageView.class);
    target.mCommissionStatus = Utils.findRequiredViewAsType(source, R.id.commission_status, "field 'mCommissionStatus'", TextView.class);
    target.mCommissionDes = Utils.findRequiredViewAsType(source, R.id.commission_des, "field 'mCommissionDes'", TextView.class);
    target.mTipsImageView = Utils.findRequiredViewAsType(source, R.id.tips_image, "field 'mTipsImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionConvertDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds the views, so any later use of these fields in the
    // activity finds null.
    target.mLoadingTarget = null;
    target.mGemLayout = null;
    target.gemstoneLayout = null;
    target.operativeLayout = null;
    target.operativeCountText = null;
    target.mDesLayout = null;
    target.mGemCount = null;
    target.mGemConvertTime = null;
    target.mUsdCount = null;
    target.mUsdConvertTime = null;
    target.mUsdLayout = null;
    target.mBoxDecor = null;
    target.mArrowDecor = null;
    target.mCommissionStatus = null;
    target.mCommissionDes = null;
    target.mTipsImageView = null;
  }
}

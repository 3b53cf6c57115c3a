/*
 * Copies sixteen views from the inflated details layout into the matching fields of a
 * CommissionConvertDetailsActivity, each through a required, typed lookup by its R id, and later
 * sets all of them back to null. Binding must happen on the UI thread once source holds the
 * layout. unbind may run only once, and a second call throws because target is already null.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class CommissionConvertDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the fields were already released.
   */
  private CommissionConvertDetailsActivity target;

  @UiThread
  public CommissionConvertDetailsActivity_ViewBinding(CommissionConvertDetailsActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the field, so a
    // layout lacking any of these views fails at bind time.
    target.mLoadingTarget = Utils.findRequiredViewAsType(source, R.id.loading_target, "field 'mLoadingTarget'", LinearLayout.class);
    target.mGemLayout = Utils.findRequiredViewAsType(source, R.id.gem_layout, "field 'mGemLayout'", LinearLayout.class);
    target.gemstoneLayout = Utils.findRequiredViewAsType(source, R.id.gemstone_layout, "field 'gemstoneLayout'", LinearLayout.class);
    target.operativeLayout = Utils.findRequiredViewAsType(source, R.id.operative_layout, "field 'operativeLayout'", LinearLayout.class);
    target.operativeCountText = Utils.findRequiredViewAsType(source, R.id.operative_count_text, "field 'operativeCountText'", TextView.class);
    target.mDesLayout = Utils.findRequiredViewAsType(source, R.id.des_layout, "field 'mDesLayout'", LinearLayout.class);
    target.mGemCount = Utils.findRequiredViewAsType(source, R.id.tv_gem_count, "field 'mGemCount'", TextView.class);
    target.mGemConvertTime = Utils.findRequiredViewAsType(source, R.id.tv_gem_convert_time, "field 'mGemConvertTime'", TextView.class);
    // The view with id id_gem_amount goes into mUsdCount, which the activity fills with the
    // commission amount.
    target.mUsdCount = Utils.findRequiredViewAsType(source, R.id.id_gem_amount, "field 'mUsdCount'", TextView.class);
    target.mUsdConvertTime = Utils.findRequiredViewAsType(source, R.id.tv_usd_convert_time, "field 'mUsdConvertTime'", TextView.class);
    target.mUsdLayout = Utils.findRequiredViewAsType(source, R.id.usd_layout, "field 'mUsdLayout'", RelativeLayout.class);
    target.mBoxDecor = Utils.findRequiredViewAsType(source, R.id.iv_box_decor, "field 'mBoxDecor'", ImageView.class);
    target.mArrowDecor = Utils.findRequiredViewAsType(source, R.id.iv_arrow_decor, "field 'mArrowDecor'", ImageView.class);
    target.mCommissionStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mCommissionStatus'", TextView.class);
    target.mCommissionDes = Utils.findRequiredViewAsType(source, R.id.tv_commission_des, "field 'mCommissionDes'", TextView.class);
    target.mTipsImageView = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'mTipsImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommissionConvertDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any later call to unbind.
    this.target = null;

    // From here on the activity holds no reference to views of the released layout and must not
    // use these fields until bound again.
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

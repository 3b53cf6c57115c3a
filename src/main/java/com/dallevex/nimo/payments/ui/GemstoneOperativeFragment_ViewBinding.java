/*
 * Binds fourteen views of a GemstoneOperativeFragment layout to the fragment's fields, then clears
 * them again. The constructor looks up each id under the given source view with Butterknife's
 * required-view lookup. That lookup throws an exception naming the field when a view is missing or
 * has the wrong type. unbind nulls every field, so the fragment holds no views after teardown. The
 * binding keeps its target only until the first unbind.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.payments.ui.widget.GemstoneOperativeCardView;

public class GemstoneOperativeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  private GemstoneOperativeFragment target;

  @UiThread
  public GemstoneOperativeFragment_ViewBinding(GemstoneOperativeFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.commissionLayout = Utils.findRequiredViewAsType(source, R.id.comission_root, "field 'commissionLayout'", RelativeLayout.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balanceText'", TextView.class);
    // Both card fields use the same card view class, bound from two different ids.
    target.gemstoneLayout = Utils.findRequiredViewAsType(source, R.id.card_layout_gemstone, "field 'gemstoneLayout'", GemstoneOperativeCardView.class);
    target.operativeLayout = Utils.findRequiredViewAsType(source, R.id.card_layout_operative, "field 'operativeLayout'", GemstoneOperativeCardView.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'tipsText'", TextView.class);
    target.withDrawText = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'withDrawText'", TextView.class);
    target.flWithDraw = Utils.findRequiredViewAsType(source, R.id.fl_withdraw, "field 'flWithDraw'", FrameLayout.class);
    target.tvBindCardTips = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_tips, "field 'tvBindCardTips'", TextView.class);
    target.exchangeDiamondText = Utils.findRequiredViewAsType(source, R.id.tv_exchange_diamond, "field 'exchangeDiamondText'", TextView.class);
    target.tvRelieveTrusteeship = Utils.findRequiredViewAsType(source, R.id.tv_relieve_trusteeship, "field 'tvRelieveTrusteeship'", TextView.class);
    target.notifyPanel = Utils.findRequiredViewAsType(source, R.id.layout_notify, "field 'notifyPanel'", ConstraintLayout.class);
    target.notifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'notifyTitle'", TextView.class);
    target.notifyContent = Utils.findRequiredViewAsType(source, R.id.tv_notify_content, "field 'notifyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GemstoneOperativeFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this binding stops referencing the
    // fragment even if a later step fails.
    this.target = null;

    target.root = null;
    target.commissionLayout = null;
    target.balanceText = null;
    target.gemstoneLayout = null;
    target.operativeLayout = null;
    target.tipsText = null;
    target.withDrawText = null;
    target.flWithDraw = null;
    target.tvBindCardTips = null;
    target.exchangeDiamondText = null;
    target.tvRelieveTrusteeship = null;
    target.notifyPanel = null;
    target.notifyTitle = null;
    target.notifyContent = null;
  }
}

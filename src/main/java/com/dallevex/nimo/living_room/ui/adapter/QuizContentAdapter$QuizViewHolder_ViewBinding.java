/*
 * Binds each of the sixteen view fields of QuizContentAdapter.QuizViewHolder to the matching child
 * of the inflated item view, and clears them again on unbind. The constructor looks up every id
 * with findRequiredViewAsType, which throws when a view is missing or is not of the requested
 * class, so the item layout must contain all sixteen. After unbind the holder no longer references
 * its views, and the binding cannot be used again.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.widget.RadiusButton;

public class QuizContentAdapter$QuizViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private QuizContentAdapter.QuizViewHolder target;

  @UiThread
  public QuizContentAdapter$QuizViewHolder_ViewBinding(QuizContentAdapter.QuizViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the exception text when the id is absent or has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOp1 = Utils.findRequiredViewAsType(source, R.id.tv_op_1, "field 'tvOp1'", TextView.class);
    target.tvOp2 = Utils.findRequiredViewAsType(source, R.id.tv_op_2, "field 'tvOp2'", TextView.class);
    target.tvOdd1 = Utils.findRequiredViewAsType(source, R.id.tv_odd_1, "field 'tvOdd1'", TextView.class);
    target.tvOdd2 = Utils.findRequiredViewAsType(source, R.id.tv_odd_2, "field 'tvOdd2'", TextView.class);
    // Both option buttons must be RadiusButton views in the layout, and mRoot below must be a
    // RelativeLayout, or the lookup throws.
    target.btnOp1 = Utils.findRequiredViewAsType(source, R.id.tbtn_op_1, "field 'btnOp1'", RadiusButton.class);
    target.btnOp2 = Utils.findRequiredViewAsType(source, R.id.tbtn_op_2, "field 'btnOp2'", RadiusButton.class);
    target.tvPool = Utils.findRequiredViewAsType(source, R.id.tv_pool, "field 'tvPool'", TextView.class);
    target.tvResult1 = Utils.findRequiredViewAsType(source, R.id.tv_result_op_1, "field 'tvResult1'", TextView.class);
    target.tvResult2 = Utils.findRequiredViewAsType(source, R.id.tv_result_op_2, "field 'tvResult2'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.rlt_root, "field 'mRoot'", RelativeLayout.class);
    target.tvPoolTitle = Utils.findRequiredViewAsType(source, R.id.tv_pool_title, "field 'tvPoolTitle'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.ivLargeCurrency = Utils.findRequiredViewAsType(source, R.id.iv_large_currency, "field 'ivLargeCurrency'", ImageView.class);
    target.ivSmallCurrency = Utils.findRequiredViewAsType(source, R.id.iv_small_currency, "field 'ivSmallCurrency'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuizContentAdapter.QuizViewHolder target = this.target;
    // Clearing the reference before nulling the fields makes a second unbind call throw rather
    // than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's hold on the item views, so none of them can be
    // touched through it afterwards.
    target.tvTitle = null;
    target.tvOp1 = null;
    target.tvOp2 = null;
    target.tvOdd1 = null;
    target.tvOdd2 = null;
    target.btnOp1 = null;
    target.btnOp2 = null;
    target.tvPool = null;
    target.tvResult1 = null;
    target.tvResult2 = null;
    target.mRoot = null;
    target.tvPoolTitle = null;
    target.tvVs = null;
    target.tvTimer = null;
    target.ivLargeCurrency = null;
    target.ivSmallCurrency = null;
  }
}

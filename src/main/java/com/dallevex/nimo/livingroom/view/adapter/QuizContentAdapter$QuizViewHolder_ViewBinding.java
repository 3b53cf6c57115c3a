/*
 * Binds the views of a quiz row holder. The constructor looks up each child of the row view by id,
 * checks its type and stores it in the matching holder field, and unbind clears them all again.
 * unbind may run only once per binding, since it drops the holder reference first and throws on a
 * second call.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.RadiusButton;

public class QuizContentAdapter$QuizViewHolder_ViewBinding implements Unbinder {
  private QuizContentAdapter.QuizViewHolder target;

  @UiThread
  public QuizContentAdapter$QuizViewHolder_ViewBinding(QuizContentAdapter.QuizViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted field name is used in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOp1 = Utils.findRequiredViewAsType(source, R.id.tv_op1, "field 'tvOp1'", TextView.class);
    target.tvOp2 = Utils.findRequiredViewAsType(source, R.id.tv_op2, "field 'tvOp2'", TextView.class);
    target.btnOp1 = Utils.findRequiredViewAsType(source, R.id.btn_op1, "field 'btnOp1'", RadiusButton.class);
    target.btnOp2 = Utils.findRequiredViewAsType(source, R.id.btn_op2, "field 'btnOp2'", RadiusButton.class);
    target.tvPool = Utils.findRequiredViewAsType(source, R.id.tv_pool, "field 'tvPool'", TextView.class);
    target.tvResult1 = Utils.findRequiredViewAsType(source, R.id.tv_result1, "field 'tvResult1'", TextView.class);
    target.tvResult2 = Utils.findRequiredViewAsType(source, R.id.tv_result2, "field 'tvResult2'", TextView.class);
    // The root is typed RelativeLayout here, so the row layout must use that class for rlt_root.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.rlt_root, "field 'mRoot'", RelativeLayout.class);
    target.tvPoolTitle = Utils.findRequiredViewAsType(source, R.id.tv_pool_title, "field 'tvPoolTitle'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizContentAdapter.QuizViewHolder target = this.target;
    // A second unbind finds the reference already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views.
    target.tvTitle = null;
    target.tvOp1 = null;
    target.tvOp2 = null;
    target.btnOp1 = null;
    target.btnOp2 = null;
    target.tvPool = null;
    target.tvResult1 = null;
    target.tvResult2 = null;
    target.mRoot = null;
    target.tvPoolTitle = null;
    target.tvVs = null;
    target.tvTimer = null;
  }
}

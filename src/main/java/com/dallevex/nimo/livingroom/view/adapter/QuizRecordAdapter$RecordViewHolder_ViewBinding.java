/*
 * Binds the views of a bet record row holder. The constructor finds each child of the row by id,
 * checks its type and assigns it to the holder field, and unbind nulls those fields. A binding can
 * be unbound only once; the second call throws.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class QuizRecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private QuizRecordAdapter.RecordViewHolder target;

  @UiThread
  public QuizRecordAdapter$RecordViewHolder_ViewBinding(QuizRecordAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBet = Utils.findRequiredViewAsType(source, R.id.tv_bet, "field 'tvBet'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // view1 and view2 are bound as TextView, so those ids must refer to TextViews in the record
    // layout.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.lltRoot = Utils.findRequiredViewAsType(source, R.id.llt_root, "field 'lltRoot'", LinearLayout.class);
    // A missing id or a view of another class makes findRequiredViewAsType throw
    // IllegalStateException naming the quoted field.
    target.ctlContent = Utils.findRequiredViewAsType(source, R.id.ctl_content, "field 'ctlContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizRecordAdapter.RecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.tvDate = null;
    target.tvTitle = null;
    target.tvBet = null;
    target.tvResult = null;
    target.view1 = null;
    target.tvContent = null;
    target.view2 = null;
    target.lltRoot = null;
    target.ctlContent = null;
  }
}

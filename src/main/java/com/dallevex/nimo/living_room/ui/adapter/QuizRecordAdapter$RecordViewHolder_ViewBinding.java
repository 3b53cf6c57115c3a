/*
 * Binds the nine view fields of QuizRecordAdapter.RecordViewHolder to children of the inflated
 * record row and clears them on unbind. Each lookup throws when an id is missing or the view is
 * not of the requested class, so the row layout must contain all nine. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class QuizRecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected.
   */
  private QuizRecordAdapter.RecordViewHolder target;

  @UiThread
  public QuizRecordAdapter$RecordViewHolder_ViewBinding(QuizRecordAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBet = Utils.findRequiredViewAsType(source, R.id.tv_bet, "field 'tvBet'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // view1 and view2 are required to be TextView instances, despite their generic names.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", TextView.class);
    target.lltRoot = Utils.findRequiredViewAsType(source, R.id.llt_root, "field 'lltRoot'", LinearLayout.class);
    target.ctlContent = Utils.findRequiredViewAsType(source, R.id.ctl_content, "field 'ctlContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    QuizRecordAdapter.RecordViewHolder target = this.target;
    // The reference is cleared before the fields, so only the first unbind call does any work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

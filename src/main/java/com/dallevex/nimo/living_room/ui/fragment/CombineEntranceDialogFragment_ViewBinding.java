/*
 * Fills the four image fields of CombineEntranceDialogFragment from an inflated view and nulls
 * them again on unbind. Each lookup fails, with the quoted field name in the error, when no view
 * with that id exists.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class CombineEntranceDialogFragment_ViewBinding implements Unbinder {
  private CombineEntranceDialogFragment target;

  public CombineEntranceDialogFragment_ViewBinding(CombineEntranceDialogFragment target,
      View source) {
    this.target = target;

    target.ivPickMe = Utils.findRequiredViewAsType(source, R.id.iv_pick_me, "field 'ivPickMe'", ImageView.class);
    target.ivQuiz = Utils.findRequiredViewAsType(source, R.id.iv_quiz, "field 'ivQuiz'", ImageView.class);
    target.ivVote = Utils.findRequiredViewAsType(source, R.id.iv_vote, "field 'ivVote'", ImageView.class);
    target.ivLottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'ivLottery'", ImageView.class);
  }

  @Override
  public void unbind() {
    CombineEntranceDialogFragment target = this.target;
    // unbind works once only: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPickMe = null;
    target.ivQuiz = null;
    target.ivVote = null;
    target.ivLottery = null;
  }
}

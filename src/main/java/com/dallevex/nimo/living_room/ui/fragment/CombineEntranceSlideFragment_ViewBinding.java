/*
 * Fills the title text and the four image fields of CombineEntranceSlideFragment from the inflated
 * view. unbind nulls them all so the fragment keeps no views after it. Each lookup fails, naming
 * the field, when the id is missing.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class CombineEntranceSlideFragment_ViewBinding implements Unbinder {
  private CombineEntranceSlideFragment target;

  public CombineEntranceSlideFragment_ViewBinding(CombineEntranceSlideFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPickMe = Utils.findRequiredViewAsType(source, R.id.iv_pick_me, "field 'ivPickMe'", ImageView.class);
    target.ivQuiz = Utils.findRequiredViewAsType(source, R.id.iv_quiz, "field 'ivQuiz'", ImageView.class);
    target.ivVote = Utils.findRequiredViewAsType(source, R.id.iv_vote, "field 'ivVote'", ImageView.class);
    target.ivLottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'ivLottery'", ImageView.class);
  }

  @Override
  public void unbind() {
    CombineEntranceSlideFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPickMe = null;
    target.ivQuiz = null;
    target.ivVote = null;
    target.ivLottery = null;
  }
}

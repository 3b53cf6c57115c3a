/*
 * Binds QAActivity's two question lists and its root layout to their views through ButterKnife's
 * Unbinder contract, and sets all three fields back to null on unbind.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class QAActivity_ViewBinding implements Unbinder {
  private QAActivity target;

  @UiThread
  public QAActivity_ViewBinding(QAActivity target) {
    // Views are searched in the window's decor view, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QAActivity_ViewBinding(QAActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of a different class fails here
    // instead of later on.
    target.mRcvQuestions = Utils.findRequiredViewAsType(source, R.id.rcv_questions, "field 'mRcvQuestions'", SnapPlayRecyclerView.class);
    target.mRcvQuestionTypes = Utils.findRequiredViewAsType(source, R.id.rcv_question_types, "field 'mRcvQuestionTypes'", SnapPlayRecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ln_root_content, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QAActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvQuestions = null;
    target.mRcvQuestionTypes = null;
    target.mRootView = null;
  }
}

/*
 * Butter Knife binding for CompetitionCenterActivity. The constructors look up the root frame and
 * the competition list by id, either in the window's decor view or in a given view, and store them
 * on the activity; unbind clears them again.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class CompetitionCenterActivity_ViewBinding implements Unbinder {
  private CompetitionCenterActivity target;

  @UiThread
  public CompetitionCenterActivity_ViewBinding(CompetitionCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionCenterActivity_ViewBinding(CompetitionCenterActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.llt_competition_root, "field 'mRootView'", FrameLayout.class);
    target.mRcvCompetition = Utils.findRequiredViewAsType(source, R.id.rcv_competition, "field 'mRcvCompetition'", SnapPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionCenterActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRcvCompetition = null;
  }
}

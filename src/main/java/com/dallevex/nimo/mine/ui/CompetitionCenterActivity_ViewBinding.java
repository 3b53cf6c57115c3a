/*
 * Fills the activity's root view and recycler fields from the inflated layout, and sets them back
 * to null on unbind. findRequiredViewAsType fails if either id is absent or the view has a
 * different type.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libpayment.R;

public class CompetitionCenterActivity_ViewBinding implements Unbinder {
  private CompetitionCenterActivity target;

  @UiThread
  public CompetitionCenterActivity_ViewBinding(CompetitionCenterActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
    target.mRcvCompetition = Utils.findRequiredViewAsType(source, R.id.competition_rcv, "field 'mRcvCompetition'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    CompetitionCenterActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRcvCompetition = null;
  }
}

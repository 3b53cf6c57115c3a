/*
 * Binds the recommendation fragment's recycler view and root frame by id from the given view.
 * ButterKnife's lookup throws if either view is missing or of the wrong type. unbind nulls both
 * fields and throws if called a second time.
 */
package com.dallevex.nimo.demand.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class DemandRecommendFragment_ViewBinding implements Unbinder {
  private DemandRecommendFragment target;

  @UiThread
  public DemandRecommendFragment_ViewBinding(DemandRecommendFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.mRoot, "field 'mRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DemandRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRoot = null;
  }
}

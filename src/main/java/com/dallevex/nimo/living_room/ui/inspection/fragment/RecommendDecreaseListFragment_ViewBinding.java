/*
 * Binds RecommendDecreaseListFragment's container frame and content list from its root view, and
 * unbind reverses this once; calling unbind again throws.
 */
package com.dallevex.nimo.living_room.ui.inspection.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class RecommendDecreaseListFragment_ViewBinding implements Unbinder {
  private RecommendDecreaseListFragment target;

  @UiThread
  public RecommendDecreaseListFragment_ViewBinding(RecommendDecreaseListFragment target,
      View source) {
    this.target = target;

    // The content list is looked up under the plain recyclerview id, so the source layout must
    // carry that id or the required lookup throws.
    target.contentContainer = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.recyclerview, "field 'contentRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendDecreaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind stops at the check
    // above.
    this.target = null;

    target.contentContainer = null;
    target.contentRecyclerView = null;
  }
}

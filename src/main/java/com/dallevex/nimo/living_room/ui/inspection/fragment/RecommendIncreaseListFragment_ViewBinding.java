/*
 * Binds RecommendIncreaseListFragment's container frame and its two lists, positions and content,
 * from the root view, and unbind clears all three fields the one time it is allowed.
 */
package com.dallevex.nimo.living_room.ui.inspection.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class RecommendIncreaseListFragment_ViewBinding implements Unbinder {
  private RecommendIncreaseListFragment target;

  @UiThread
  public RecommendIncreaseListFragment_ViewBinding(RecommendIncreaseListFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or holds a view of another class, so the
    // layout must supply all three rv_ ids.
    target.contentContainer = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.rv_content_container, "field 'contentContainer'", FrameLayout.class);
    target.posRecyclerView = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.rv_pos_list, "field 'posRecyclerView'", RecyclerView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.rv_content_list, "field 'contentRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendIncreaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above and does not clear them twice.
    this.target = null;

    target.contentContainer = null;
    target.posRecyclerView = null;
    target.contentRecyclerView = null;
  }
}

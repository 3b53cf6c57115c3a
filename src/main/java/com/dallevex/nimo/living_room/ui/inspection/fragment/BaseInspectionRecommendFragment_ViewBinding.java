/*
 * Fills the fragment's recyclerView and tvConfirm fields from an inflated root view, and unbind
 * clears them so the fragment no longer holds its views.
 */
package com.dallevex.nimo.living_room.ui.inspection.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseInspectionRecommendFragment_ViewBinding implements Unbinder {
  private BaseInspectionRecommendFragment target;

  @UiThread
  public BaseInspectionRecommendFragment_ViewBinding(BaseInspectionRecommendFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.inspection_recommend_list, "field 'recyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.inspection_recommend_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseInspectionRecommendFragment target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvConfirm = null;
  }
}

/*
 * Binds DefinitionConsumer's view fields and its report-button click in the ButterKnife manner,
 * and clears them again on unbind.
 */
package com.dallevex.nimo.demand.consumer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class DefinitionConsumer_ViewBinding implements Unbinder {
  private DefinitionConsumer target;

  private View reportView;

  @UiThread
  public DefinitionConsumer_ViewBinding(final DefinitionConsumer target, View source) {
    this.target = target;

    View view;
    target.mDemandRoot = Utils.findRequiredViewAsType(source, R.id.demand_root, "field 'mDemandRoot'", ConstraintLayout.class);
    target.mDefinitionItemContainer = Utils.findRequiredViewAsType(source, R.id.definition_item_container_layout, "field 'mDefinitionItemContainer'", LinearLayout.class);
    target.mDefinitionBg = Utils.findRequiredView(source, R.id.definition_bg, "field 'mDefinitionBg'");
    target.mDefinitionList = Utils.findRequiredViewAsType(source, R.id.definition_list, "field 'mDefinitionList'", RecyclerView.class);
    target.mDefinitionTitle = Utils.findRequiredViewAsType(source, R.id.definition_title_tv, "field 'mDefinitionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_tv, "field 'mDefinitionReport' and method 'onViewClick'");
    target.mDefinitionReport = Utils.castView(view, R.id.report_tv, "field 'mDefinitionReport'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DefinitionConsumer target = this.target;
    // Because target is set to null on the first unbind, a second call throws; clearing the fields
    // and the click listener drops the references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDemandRoot = null;
    target.mDefinitionItemContainer = null;
    target.mDefinitionBg = null;
    target.mDefinitionList = null;
    target.mDefinitionTitle = null;
    target.mDefinitionReport = null;

    reportView.setOnClickListener(null);
    reportView = null;
  }
}

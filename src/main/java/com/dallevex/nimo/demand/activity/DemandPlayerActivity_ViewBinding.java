/*
 * Wires the player activity's five view fields to views found by id under a given root, and later
 * clears them. The constructor looks up each id under source and casts the view to the field's
 * type. ButterKnife's lookup throws, naming the field from the description string, if a view is
 * missing or of another type. unbind nulls every field.
 */
package com.dallevex.nimo.demand.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.demand.widget.DemandAutoFrameLayout;

public class DemandPlayerActivity_ViewBinding implements Unbinder {
  private DemandPlayerActivity target;

  @UiThread
  public DemandPlayerActivity_ViewBinding(DemandPlayerActivity target, View source) {
    this.target = target;

    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", DemandAutoFrameLayout.class);
    target.mDefinitionContainer = Utils.findRequiredViewAsType(source, R.id.definition_container, "field 'mDefinitionContainer'", FrameLayout.class);
    target.land_recommend_container = Utils.findRequiredViewAsType(source, R.id.land_recommend_container, "field 'land_recommend_container'", FrameLayout.class);
    target.main_root = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'main_root'", ConstraintLayout.class);
    // The blocked mask is bound as the unexpanded ViewStub, so after inflation this field still
    // holds the stub, not the view it became.
    target.view_stub_blocked_mask = Utils.findRequiredViewAsType(source, R.id.view_stub_blocked_mask, "field 'view_stub_blocked_mask'", ViewStub.class);
  }

  @Override
  public void unbind() {
    DemandPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the null check above and throw
    // instead of running again.
    this.target = null;

    target.mPlayerContainer = null;
    target.mDefinitionContainer = null;
    target.land_recommend_container = null;
    target.main_root = null;
    target.view_stub_blocked_mask = null;
  }
}

/*
 * Connects StarWallFragment's two @BindView fields to views looked up by id under the given root.
 * Each lookup fails if its view is missing or of another type. unbind clears the fields and the
 * stored target.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class StarWallFragment_ViewBinding implements Unbinder {
  private StarWallFragment target;

  @UiThread
  public StarWallFragment_ViewBinding(StarWallFragment target, View source) {
    this.target = target;

    target.llt_root_container = Utils.findRequiredViewAsType(source, R.id.llt_root_container, "field 'llt_root_container'", LinearLayout.class);
    target.rcv_star_wall = Utils.findRequiredViewAsType(source, R.id.rcv_star_wall, "field 'rcv_star_wall'", SnapPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarWallFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_root_container = null;
    target.rcv_star_wall = null;
  }
}

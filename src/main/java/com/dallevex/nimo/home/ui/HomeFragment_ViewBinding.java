/*
 * Connects a fragment to its inflated view: the constructor looks up two views by id and stores
 * them in the fragment's fields, and unbind later clears those fields.
 */
package com.dallevex.nimo.home.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.home.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a view of another type fails here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
    target.mHomeRootContainer = Utils.findRequiredViewAsType(source, R.id.home_root_container, "field 'mHomeRootContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Because target is nulled below, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHomeRootContainer = null;
  }
}

/*
 * Binds the fragment's two view fields from the inflated layout by resource id when it is
 * constructed, and sets them back to null in unbind.
 */
package com.dallevex.nimo.star_wall.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.star_wall.R;

public class StarWallFragment_ViewBinding implements Unbinder {
  private StarWallFragment target;

  public StarWallFragment_ViewBinding(StarWallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in the message, if the id is missing or the
    // view has another type.
    target.llt_root_container = Utils.findRequiredViewAsType(source, R.id.llt_root_container, "field 'llt_root_container'", LinearLayout.class);
    target.rcv_star_wall = Utils.findRequiredViewAsType(source, R.id.rcv_star_wall, "field 'rcv_star_wall'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    StarWallFragment target = this.target;
    // Because the first unbind clears target, a second unbind throws; each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_root_container = null;
    target.rcv_star_wall = null;
  }
}

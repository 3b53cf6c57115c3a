/*
 * Binds StarWallActivity's five view fields to views looked up by id, and clears them again in
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root.
 */
package com.dallevex.nimo.star_wall.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.star_wall.R;

public class StarWallActivity_ViewBinding implements Unbinder {
  private StarWallActivity target;

  @UiThread
  public StarWallActivity_ViewBinding(StarWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarWallActivity_ViewBinding(StarWallActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.llt_root_container = Utils.findRequiredViewAsType(source, R.id.llt_root_container, "field 'llt_root_container'", LinearLayout.class);
    target.tab_star_wall = Utils.findRequiredViewAsType(source, R.id.tab_star_wall, "field 'tab_star_wall'", NiMoPagerSlidingTabStrip.class);
    target.page_star_wall = Utils.findRequiredViewAsType(source, R.id.page_star_wall, "field 'page_star_wall'", NiMoViewPager.class);
    target.imv_star_wall_bg = Utils.findRequiredViewAsType(source, R.id.imv_star_wall_bg, "field 'imv_star_wall_bg'", ImageView.class);
    target.flt_star_wall = Utils.findRequiredViewAsType(source, R.id.flt_star_wall, "field 'flt_star_wall'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarWallActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call; the fields are then
    // nulled so the views can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_root_container = null;
    target.tab_star_wall = null;
    target.page_star_wall = null;
    target.imv_star_wall_bg = null;
    target.flt_star_wall = null;
  }
}

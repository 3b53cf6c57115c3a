/*
 * Binds StarWallActivity's five view fields to views found by id, either under an explicit source
 * view or, through the one-argument constructor, under the activity window's decor view. Each
 * lookup fails if its view is missing or has another type. unbind sets all five fields to null and
 * clears the target, so a second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;

public class StarWallActivity_ViewBinding implements Unbinder {
  private StarWallActivity target;

  /**
   * Searching the decor view covers the whole window content, so the activity's content view must
   * already be set when this runs.
   */
  @UiThread
  public StarWallActivity_ViewBinding(StarWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarWallActivity_ViewBinding(StarWallActivity target, View source) {
    this.target = target;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_root_container = null;
    target.tab_star_wall = null;
    target.page_star_wall = null;
    target.imv_star_wall_bg = null;
    target.flt_star_wall = null;
  }
}

/*
 * Binds seven views from the float view fragment's inflated layout into its fields by resource id
 * and type, and clears them again on unbind. No click handling is attached, so binding is pure
 * lookup and assignment. The constructor must finish before the fragment reads those fields, and
 * unbind may run only once per binding.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.floating.layout.BoxGiftLayout;
import com.dallevex.nimo.livingroom.widget.floating.layout.FloatingLayoutContainer;
import com.dallevex.nimo.livingroom.widget.floating.layout.YearDoorLayout;

public class LivingShowFloatViewFragment_ViewBinding implements Unbinder {
  private LivingShowFloatViewFragment fragment;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class,
   * and the message names the field. A layout change therefore fails at bind time rather than
   * later as a null or cast error.
   */
  @UiThread
  public LivingShowFloatViewFragment_ViewBinding(LivingShowFloatViewFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.mOperationLayout = Utils.findRequiredViewAsType(source, R.id.op_layout, "field 'mOperationLayout'", FrameLayout.class);
    fragment.mRoot = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'mRoot'", FrameLayout.class);
    fragment.lltFloatRoot = Utils.findRequiredViewAsType(source, R.id.layout_func, "field 'lltFloatRoot'", RelativeLayout.class);
    fragment.mFloatingLayoutContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFloatingLayoutContainer'", FloatingLayoutContainer.class);
    fragment.boxGiftLayout = Utils.findRequiredViewAsType(source, R.id.box_gift, "field 'boxGiftLayout'", BoxGiftLayout.class);
    fragment.yearDoorLayout = Utils.findRequiredViewAsType(source, R.id.brazil_year_door, "field 'yearDoorLayout'", YearDoorLayout.class);
    fragment.imv_web_icon = Utils.findRequiredViewAsType(source, R.id.imv_web_icon, "field 'imv_web_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingShowFloatViewFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the back-reference first makes any later unbind call hit the check above.
    this.fragment = null;

    // Nulling every field lets the views be released while the fragment lives on. The fragment
    // must not use them after this point.
    fragment.mOperationLayout = null;
    fragment.mRoot = null;
    fragment.lltFloatRoot = null;
    fragment.mFloatingLayoutContainer = null;
    fragment.boxGiftLayout = null;
    fragment.yearDoorLayout = null;
    fragment.imv_web_icon = null;
  }
}

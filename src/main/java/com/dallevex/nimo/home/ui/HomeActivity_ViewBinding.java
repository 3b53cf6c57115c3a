/*
 * Fills HomeActivity's view fields from the source view by ID at construction and nulls them again
 * on unbind. Every lookup is required, so a missing or wrongly typed view throws during
 * construction, and the message quotes the field name.
 */
package com.dallevex.nimo.home.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import huya.com.libcommon.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mBottomTabStub = Utils.findRequiredViewAsType(source, R.id.bottom_tab_stub, "field 'mBottomTabStub'", ViewStub.class);
    target.mIvBottomTabBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_tab_bg, "field 'mIvBottomTabBg'", ImageView.class);
    target.mMainPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mMainPager'", NimoNoScrollViewPager.class);
    // The divider is looked up without a type check because its field takes a plain View.
    target.mDivider = Utils.findRequiredView(source, R.id.divider_line, "field 'mDivider'");
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ViewGroup.class);
    target.splashLayout = Utils.findRequiredViewAsType(source, R.id.splash_layout, "field 'splashLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // unbind may run only once. The target reference is cleared first, so a second call throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomTabStub = null;
    target.mIvBottomTabBg = null;
    target.mMainPager = null;
    target.mDivider = null;
    target.mainLayout = null;
    target.splashLayout = null;
  }
}

/*
 * Binds the activity's tab indicator and no-scroll pager fields to views looked up by id in the
 * source view, and nulls them again on unbind. The constructor fills the fields. Unbind clears
 * them along with the held target, so a second unbind finds the target null and throws.
 */
package com.dallevex.nimo.home.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;

import huya.com.libcommon.R;

/**
 * 人气榜
 */

public final class PopularityActivity_ViewBinding implements Unbinder {
  private PopularityActivity target;


  @UiThread
  public PopularityActivity_ViewBinding(PopularityActivity target, View source) {
    this.target = target;
      this.target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MagicIndicator.class);
      this.target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_content, "field 'mViewPager'", NimoNoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PopularityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
      target.mTabLayout = null;
      target.mViewPager = null;
  }
}

/*
 * Pulls the tab strip and the view pager out of the inflated layout into the container fragment's
 * fields, and nulls them on unbind.
 */
package com.dallevex.nimo.search;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;

public class SearchViewPageFragment_ViewBinding implements Unbinder {
  private SearchViewPageFragment target;

  @UiThread
  public SearchViewPageFragment_ViewBinding(SearchViewPageFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so binding fails at
    // once instead of leaving a null field.
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabStrip'", NiMoPagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage_comtent, "field 'viewPager'", NiMoViewPager.class);
  }

  @Override
  public void unbind() {
    SearchViewPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStrip = null;
    target.viewPager = null;
  }
}

/*
 * Binds CategoriesListActivity's content view, list and sticky layout, then clears them on unbind
 * so the activity keeps no view references.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.widget.StickyWidget.StickyLayout;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class CategoriesListActivity_ViewBinding implements Unbinder {
  private CategoriesListActivity target;

  @UiThread
  public CategoriesListActivity_ViewBinding(CategoriesListActivity target) {
    // Uses the window's decor view as the search root for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoriesListActivity_ViewBinding(CategoriesListActivity target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    // findRequiredViewAsType throws if living_list is missing or is not a SnapPlayRecyclerView;
    // stick_layout is checked the same way against StickyLayout.
    target.mCategoriesList = Utils.findRequiredViewAsType(source, R.id.living_list, "field 'mCategoriesList'", SnapPlayRecyclerView.class);
    target.mStickyLayout = Utils.findRequiredViewAsType(source, R.id.stick_layout, "field 'mStickyLayout'", StickyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.contentView = null;
    target.mCategoriesList = null;
    target.mStickyLayout = null;
  }
}

/*
 * Attaches three CategoriesListActivity fields to views found by id under a source view: content
 * to contentView, living_list to mCategoriesList and stick_layout to mStickyLayout. Each lookup is
 * required, so a missing id or a wrong view type fails at bind time. unbind nulls the fields and
 * clears target, so any second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.room_list.ui.widget.stick.StickyLayout;

public class CategoriesListActivity_ViewBinding implements Unbinder {
  private CategoriesListActivity target;

  @UiThread
  public CategoriesListActivity_ViewBinding(CategoriesListActivity target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.mCategoriesList = Utils.findRequiredViewAsType(source, R.id.living_list, "field 'mCategoriesList'", SnapPlayRecyclerView.class);
    target.mStickyLayout = Utils.findRequiredViewAsType(source, R.id.stick_layout, "field 'mStickyLayout'", StickyLayout.class);
  }

  @Override
  public void unbind() {
    CategoriesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.mCategoriesList = null;
    target.mStickyLayout = null;
  }
}

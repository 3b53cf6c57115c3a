/*
 * Binds the fragment's recycler view and root frame layout fields to views found by id in the
 * source view, then releases them on unbind. Unbind drops the target reference first, so calling
 * it twice throws an IllegalStateException instead of clearing again.
 */
package com.dallevex.nimo.home.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import huya.com.libcommon.R;

/**
 * 人气榜
 */

public final class PopularityFragment_ViewBinding implements Unbinder {
  private PopularityFragment target;


  @UiThread
  public PopularityFragment_ViewBinding(PopularityFragment target, View source) {
    this.target = target;
      this.target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
      this.target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PopularityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
      target.mRecyclerView = null;
      target.layRoot = null;
  }
}

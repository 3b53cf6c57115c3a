/*
 * Connects LivingMultiLineFragment to its layout by finding five views by id and storing them in
 * the fragment's bound fields: the container, the list wrapper, the recycler view, the empty view
 * and the tips text. The portrait title is not bound here; the fragment looks it up itself. unbind
 * sets the same five fields to null, and a second call throws.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LivingMultiLineFragment_ViewBinding implements Unbinder {
  private LivingMultiLineFragment target;

  @UiThread
  public LivingMultiLineFragment_ViewBinding(LivingMultiLineFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under its id, or it fails with the quoted
    // field name.
    target.mMultiLineContainer = Utils.findRequiredViewAsType(source, R.id.living_multiline_container, "field 'mMultiLineContainer'", FrameLayout.class);
    target.mLivingMultiline = Utils.findRequiredViewAsType(source, R.id.llt_living_multiline, "field 'mLivingMultiline'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.living_multiline, "field 'mRecycleView'", SnapPlayRecyclerView.class);
    target.mMultiLineEmpty = Utils.findRequiredViewAsType(source, R.id.living_multiline_empty, "field 'mMultiLineEmpty'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_common_no_dta, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingMultiLineFragment target = this.target;
    // Rejects a second unbind, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiLineContainer = null;
    target.mLivingMultiline = null;
    target.mRecycleView = null;
    target.mMultiLineEmpty = null;
    target.mTvTips = null;
  }
}

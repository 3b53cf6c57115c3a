/*
 * Binds the six views of QuizRecordFragment's layout to its fields, and wires iv_back to
 * onViewClicked through a debouncing listener. unbind nulls the six fields, detaches that listener
 * and drops the kept back view. Calling unbind again throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;

public class QuizRecordFragment_ViewBinding implements Unbinder {
  private QuizRecordFragment target;

  /**
   * backView keeps the back view separately, so unbind can still remove its listener after
   * target.ivBack has been nulled.
   */
  private View backView;

  @UiThread
  public QuizRecordFragment_ViewBinding(final QuizRecordFragment target, View source) {
    this.target = target;

    View view;
    // If iv_back is missing from source this throws, with the description naming both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining views are bound as fields only, with no listeners attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lltTitle = Utils.findRequiredViewAsType(source, R.id.llt_title, "field 'lltTitle'", RelativeLayout.class);
    target.lltRoot = Utils.findRequiredViewAsType(source, R.id.llt_root, "field 'lltRoot'", LinearLayout.class);
    target.niMoPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'niMoPagerSlidingTabStrip'", NiMoPagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_record, "field 'viewPager'", NiMoViewPager.class);
  }

  @Override
  public void unbind() {
    QuizRecordFragment target = this.target;
    // Nulling target first turns a repeated unbind into an exception rather than a second pass
    // over cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lltTitle = null;
    target.lltRoot = null;
    target.niMoPagerSlidingTabStrip = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

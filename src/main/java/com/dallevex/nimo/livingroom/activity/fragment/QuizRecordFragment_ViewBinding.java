/*
 * ButterKnife's binder for QuizRecordFragment: it looks up the six views in the inflated layout,
 * assigns them to the fragment's fields, and sends clicks on the back button to onViewClicked.
 * unbind clears those fields and the click listener.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class QuizRecordFragment_ViewBinding implements Unbinder {
  private QuizRecordFragment target;

  /**
   * Kept so that unbind can take the click listener back off.
   */
  private View ivBackView;

  @UiThread
  public QuizRecordFragment_ViewBinding(final QuizRecordFragment target, View source) {
    this.target = target;

    View view;
    // Throws at once if the layout has no view with this id, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that follow too closely on one another, so a double tap
    // cannot run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lltTitle = Utils.findRequiredViewAsType(source, R.id.llt_title, "field 'lltTitle'", LinearLayout.class);
    target.rclRecord = Utils.findRequiredViewAsType(source, R.id.rcl_record, "field 'rclRecord'", SnapPlayRecyclerView.class);
    target.lltRoot = Utils.findRequiredViewAsType(source, R.id.llt_root, "field 'lltRoot'", LinearLayout.class);
    target.fltContainer = Utils.findRequiredViewAsType(source, R.id.flt_container, "field 'fltContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizRecordFragment target = this.target;
    // A binder can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lltTitle = null;
    target.rclRecord = null;
    target.lltRoot = null;
    target.fltContainer = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

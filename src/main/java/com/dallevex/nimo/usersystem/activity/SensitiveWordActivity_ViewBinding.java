/*
 * Connects SensitiveWordActivity's annotated fields to views found under a source view, and routes
 * taps on the add button to onViewClicked. The one-argument constructor uses the activity's window
 * decor view as the source. Each lookup throws, naming the field, if the id is missing or the view
 * has the wrong type. unbind clears the fields and the click listener and may run only once.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SensitiveWordActivity_ViewBinding implements Unbinder {
  private SensitiveWordActivity target;

  /**
   * Kept so unbind can remove the click listener after target.tvAdd has been set to null.
   */
  private View viewTvAdd;

  @UiThread
  public SensitiveWordActivity_ViewBinding(SensitiveWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensitiveWordActivity_ViewBinding(final SensitiveWordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    // The debouncing listener drops a tap that comes before the previous one has been let through,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.barrier = Utils.findRequiredViewAsType(source, R.id.barrier, "field 'barrier'", Barrier.class);
    target.viewDecoration = Utils.findRequiredView(source, R.id.view_decoration, "field 'viewDecoration'");
    target.fltHolder = Utils.findRequiredViewAsType(source, R.id.flt_holder, "field 'fltHolder'", FrameLayout.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", SnapPlayRecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensitiveWordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.etInput = null;
    target.tvHint = null;
    target.barrier = null;
    target.viewDecoration = null;
    target.fltHolder = null;
    target.rcvList = null;
    target.root = null;

    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}

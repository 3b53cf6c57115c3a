/*
 * Binds a SensitiveWordActivity to its layout. It fills the activity's eight view fields from the
 * given root, and it routes debounced taps on the add button to onViewClicked with the tapped
 * view, which the activity checks by id. unbind nulls those fields, removes the single listener
 * and throws if called again.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SensitiveWordActivity_ViewBinding implements Unbinder {
  private SensitiveWordActivity target;

  /**
   * Kept only so unbind can remove the add button's listener.
   */
  private View viewTvAdd;

  public SensitiveWordActivity_ViewBinding(SensitiveWordActivity target) {
    // Uses the window's decor view, so the activity's content must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public SensitiveWordActivity_ViewBinding(final SensitiveWordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through because onViewClicked checks its id before acting.
        target.onViewClicked(v);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.barrier = Utils.findRequiredViewAsType(source, R.id.barrier, "field 'barrier'", Barrier.class);
    // viewDecoration is a plain View field, so it is found without any type cast.
    target.viewDecoration = Utils.findRequiredView(source, R.id.view_decoration, "field 'viewDecoration'");
    target.fltHolder = Utils.findRequiredViewAsType(source, R.id.flt_holder, "field 'fltHolder'", FrameLayout.class);
    // The list must be a SnapPlayRecyclerView, or the lookup throws for the rcvList field.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", SnapPlayRecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SensitiveWordActivity target = this.target;
    // A null target means this binding was already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvAdd = null;
    target.etInput = null;
    target.tvHint = null;
    target.barrier = null;
    target.viewDecoration = null;
    target.fltHolder = null;
    target.rcvList = null;
    target.root = null;

    // Removing the listener drops its captured reference to the activity.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}

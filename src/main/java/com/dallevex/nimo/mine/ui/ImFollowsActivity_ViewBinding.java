/*
 * Fills ImFollowsActivity's three @BindView fields from the window's decor view or a given root,
 * throwing if a view is missing or has the wrong type, and nulls them in unbind.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.R;

public class ImFollowsActivity_ViewBinding implements Unbinder {
  private ImFollowsActivity mTarget;

  public ImFollowsActivity_ViewBinding(ImFollowsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImFollowsActivity_ViewBinding(ImFollowsActivity target, View source) {
    this.mTarget = target;

    target.rcv_follows = Utils.findRequiredViewAsType(source, R.id.rcv_follows, "field 'rcv_follows'", SnapPlayRecyclerView.class);
    target.flt_follows = Utils.findRequiredViewAsType(source, R.id.flt_follows, "field 'flt_follows'", FrameLayout.class);
    target.llt_no_follows = Utils.findRequiredViewAsType(source, R.id.llt_no_follows, "field 'llt_no_follows'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImFollowsActivity target = this.mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing mTarget first makes any second unbind throw at the check above.
    this.mTarget = null;

    target.rcv_follows = null;
    target.flt_follows = null;
    target.llt_no_follows = null;
  }
}

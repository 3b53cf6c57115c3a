/*
 * Connects EmptyViewHolder.rootView to the ll_live_empty view and clears it again on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.discovery.view.adpater.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class EmptyViewHolder_ViewBinding implements Unbinder {
  private EmptyViewHolder target;

  @UiThread
  public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
    this.target = target;

    // Fails if that view is missing or not a LinearLayout; the quoted text names the field in the
    // error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_live_empty, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.rootView = null;
  }
}

/*
 * Links EmptyViewHolder's rootView field to the ll_empty_root view found in the row, and clears
 * the link again on unbind.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huya.com.libcommon.R;

public class EmptyViewHolder_ViewBinding implements Unbinder {
  private EmptyViewHolder target;

  @UiThread
  public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a LinearLayout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_empty_root, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmptyViewHolder target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}

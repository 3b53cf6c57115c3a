/*
 * Connects LiveTagViewHolder.tvTagName to the tv_live_tag_name view and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.discovery.view.adpater.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LiveTagViewHolder_ViewBinding implements Unbinder {
  private LiveTagViewHolder target;

  @UiThread
  public LiveTagViewHolder_ViewBinding(LiveTagViewHolder target, View source) {
    this.target = target;

    // Fails if that id is missing or is not a TextView.
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_live_tag_name, "field 'tvTagName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tvTagName = null;
  }
}

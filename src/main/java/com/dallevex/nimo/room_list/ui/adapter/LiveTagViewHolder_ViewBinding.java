/*
 * Butter Knife binding that fills a LiveTagViewHolder's tag-name TextView from its view and clears
 * it again on unbind.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huya.com.libcommon.R;

public class LiveTagViewHolder_ViewBinding implements Unbinder {
  private LiveTagViewHolder target;

  @UiThread
  public LiveTagViewHolder_ViewBinding(LiveTagViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view is not a TextView.
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_live_tag_name, "field 'tvTagName'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTagViewHolder target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagName = null;
  }
}

/*
 * Binds the video fragment's tag list and video list fields to the views with those ids in the
 * source view, and nulls both on unbind. Each binding may be unbound once; a second call finds
 * target null and throws.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public final class LivingVideoFragment_ViewBinding implements Unbinder {
  /**
   * The reference is non-null from construction until the first unbind.
   */
  private LivingVideoFragment target;

  @UiThread
  public LivingVideoFragment_ViewBinding(LivingVideoFragment target, View source) {
    this.target = target;

    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    LivingVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTag = null;
    target.rvVideos = null;
  }
}

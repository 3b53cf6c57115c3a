/*
 * Attaches CommunityFragment's postImg, rvTag and rvContent fields to the post_img, rv_tag and
 * rv_content views under a source view, and checks each one against its expected type. The
 * fragment is held only until unbind, which nulls the three fields; unbinding twice throws
 * IllegalStateException.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public final class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.postImg = Utils.findRequiredViewAsType(source, R.id.post_img, "field 'postImg'", ImageView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postImg = null;
    target.rvTag = null;
    target.rvContent = null;
  }
}

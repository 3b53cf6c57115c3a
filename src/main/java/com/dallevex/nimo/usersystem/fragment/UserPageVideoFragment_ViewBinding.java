/*
 * Binds the fragment's video grid and root frame from the inflated view, and clears those fields
 * again on unbind.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class UserPageVideoFragment_ViewBinding implements Unbinder {
  private UserPageVideoFragment fragment;

  @UiThread
  public UserPageVideoFragment_ViewBinding(UserPageVideoFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if the layout lacks the id or the view has another type. The quoted text
    // names the field in that error message.
    fragment.videoRcv = Utils.findRequiredViewAsType(source, R.id.video_rcv, "field 'videoRcv'", SnapPlayRecyclerView.class);
    fragment.fltRoot = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'fltRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPageVideoFragment fragment = this.fragment;
    // A second unbind throws, because the first one nulls the stored fragment.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.videoRcv = null;
    fragment.fltRoot = null;
  }
}

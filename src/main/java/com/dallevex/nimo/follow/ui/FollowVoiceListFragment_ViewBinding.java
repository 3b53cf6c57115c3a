/*
 * Binds a FollowVoiceListFragment's views from its inflated layout: the constructor looks up the
 * recycler view and the empty-notice text by ID, with ButterKnife failing if either is missing,
 * and unbind() clears both fields again.
 */
package com.dallevex.nimo.follow.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libpayment.R;

public final class FollowVoiceListFragment_ViewBinding implements Unbinder {
  private FollowVoiceListFragment target;

  @UiThread
  public FollowVoiceListFragment_ViewBinding(FollowVoiceListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerView, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
    target.mVideoEmpty = Utils.findRequiredViewAsType(source, R.id.noticeTxtView, "field 'mVideoEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowVoiceListFragment target = this.target;
    // A second unbind() call throws because the first one cleared target; nulling the fragment
    // fields lets the views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mVideoEmpty = null;
  }
}

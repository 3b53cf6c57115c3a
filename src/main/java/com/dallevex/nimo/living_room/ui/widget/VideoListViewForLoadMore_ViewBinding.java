/*
 * Connects a VideoListViewForLoadMore to its layout. The constructor looks up the more label, the
 * title label and the video RecyclerView by id in the source view and stores them in the target's
 * fields; it fails if any of them is missing or of the wrong type. unbind clears those fields and
 * the target reference.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public final class VideoListViewForLoadMore_ViewBinding implements Unbinder {
  private VideoListViewForLoadMore target;

  @UiThread
  public VideoListViewForLoadMore_ViewBinding(VideoListViewForLoadMore target, View source) {
    this.target = target;

    target.mTvVideoMore = Utils.findRequiredViewAsType(source, R.id.txt_video_more, "field 'mTvVideoMore'", TextView.class);
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoListViewForLoadMore target = this.target;
    // Nulling the target makes unbind one-shot, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVideoMore = null;
    target.mTvVideoTitle = null;
    target.mRecyclerView = null;
  }
}

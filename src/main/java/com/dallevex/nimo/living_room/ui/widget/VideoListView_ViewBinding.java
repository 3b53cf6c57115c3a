/*
 * Connects a VideoListView to the same three view ids as the load-more variant, but stores them in
 * its txt_video_more, txt_video_title and rv_videos fields. A missing or wrongly typed view makes
 * the constructor fail. unbind nulls those fields and the target.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public final class VideoListView_ViewBinding implements Unbinder {
  private VideoListView target;

  @UiThread
  public VideoListView_ViewBinding(VideoListView target, View source) {
    this.target = target;

    target.txt_video_more = Utils.findRequiredViewAsType(source, R.id.txt_video_more, "field 'txt_video_more'", TextView.class);
    target.txt_video_title = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txt_video_title'", TextView.class);
    target.rv_videos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rv_videos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoListView target = this.target;
    // The target is cleared before the fields, so any later unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_video_more = null;
    target.txt_video_title = null;
    target.rv_videos = null;
  }
}

/*
 * Binds the video list and its enclosing frame from the layout into the fragment, and on unbind
 * clears both fields; the ids used are room_rcv and search_room_lly, so the video fragment's
 * layout must carry those ids.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public final class SearchVideoFragment_ViewBinding implements Unbinder {
  private SearchVideoFragment target;

  @UiThread
  public SearchVideoFragment_ViewBinding(SearchVideoFragment target, View source) {
    this.target = target;

    target.videoRcv = Utils.findRequiredViewAsType(source, R.id.room_rcv, "field 'videoRcv'", SnapPlayRecyclerView.class);
    target.searchVideoLly = Utils.findRequiredViewAsType(source, R.id.search_room_lly, "field 'searchVideoLly'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchVideoFragment target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoRcv = null;
    target.searchVideoLly = null;
  }
}

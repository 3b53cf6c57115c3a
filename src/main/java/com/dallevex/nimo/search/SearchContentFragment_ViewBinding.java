/*
 * Binds the contentRcv, searchContentLly, recommendRcv and layEmpty fields of
 * SearchContentFragment by id from a root view, and clears them on unbind. A required view that is
 * absent or of the wrong type makes binding throw. A second unbind throws because the target is
 * already null.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchContentFragment_ViewBinding implements Unbinder {
  private SearchContentFragment target;

  @UiThread
  public SearchContentFragment_ViewBinding(SearchContentFragment target, View source) {
    this.target = target;

    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.contentRcv, "field 'contentRcv'", SnapPlayRecyclerView.class);
    target.searchContentLly = Utils.findRequiredViewAsType(source, R.id.search_content_lly, "field 'searchContentLly'", FrameLayout.class);
    target.recommendRcv = Utils.findRequiredViewAsType(source, R.id.recommendRcv, "field 'recommendRcv'", SnapPlayRecyclerView.class);
    target.layEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
  }

  @Override
  public void unbind() {
    SearchContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call fails fast.
    this.target = null;

    target.contentRcv = null;
    target.searchContentLly = null;
    target.recommendRcv = null;
    target.layEmpty = null;
  }
}

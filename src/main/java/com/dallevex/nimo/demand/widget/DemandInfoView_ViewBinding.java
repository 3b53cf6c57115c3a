/*
 * Binds four child views of a DemandInfoView to its fields by resource id, and clears those fields
 * again in unbind. The constructor needs a view tree that holds each id with the stated view type,
 * because every lookup is required. unbind may succeed only once.
 */
package com.dallevex.nimo.demand.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.MaxLinesFlexBoxLayout;

public class DemandInfoView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private DemandInfoView target;

  @UiThread
  public DemandInfoView_ViewBinding(DemandInfoView target, View source) {
    this.target = target;

    target.flt_hashtag = Utils.findRequiredViewAsType(source, R.id.flt_hashtag, "field 'flt_hashtag'", LinearLayout.class);
    target.tv_hashtag = Utils.findRequiredViewAsType(source, R.id.tv_hashtag, "field 'tv_hashtag'", TextView.class);
    target.fblt_video_tag = Utils.findRequiredViewAsType(source, R.id.fblt_video_tag, "field 'fblt_video_tag'", MaxLinesFlexBoxLayout.class);
    target.llt_empty = Utils.findRequiredViewAsType(source, R.id.llt_empty, "field 'llt_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DemandInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind call throws at the null check
    // above.
    this.target = null;

    target.flt_hashtag = null;
    target.tv_hashtag = null;
    target.fblt_video_tag = null;
    target.llt_empty = null;
  }
}

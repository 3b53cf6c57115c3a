/*
 * Butterknife binding for ESportsLiveAllActivity. The constructor looks up llt_root and
 * rlv_live_all by id in source and assigns them to the activity's fields, and unbind clears both.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libpayment.R;

public class ESportsLiveAllActivity_ViewBinding implements Unbinder {
  private ESportsLiveAllActivity target;

  @UiThread
  public ESportsLiveAllActivity_ViewBinding(ESportsLiveAllActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.llt_root = Utils.findRequiredViewAsType(source, R.id.llt_root, "field 'llt_root'", LinearLayout.class);
    target.rlv_live_all = Utils.findRequiredViewAsType(source, R.id.rlv_live_all, "field 'rlv_live_all'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    ESportsLiveAllActivity target = this.target;
    // A second unbind fails, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_root = null;
    target.rlv_live_all = null;
  }
}

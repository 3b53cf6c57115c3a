/*
 * Looks up the fragment's root container and recycler view in the given source view and assigns
 * them to its fields, and unbind reverses this by setting them to null. Each lookup throws if the
 * view is missing or of the wrong type.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import huya.com.libcommon.R;

public class ESportsFragment_ViewBinding implements Unbinder {
  private ESportsFragment target;

  @UiThread
  public ESportsFragment_ViewBinding(ESportsFragment target, View source) {
    this.target = target;

    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.esports_main_root_container, "field 'mRootContainer'", RelativeLayout.class);
    target.mEsportsRvView = Utils.findRequiredViewAsType(source, R.id.discovery_main_rv, "field 'mEsportsRvView'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    ESportsFragment target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.mEsportsRvView = null;
  }
}

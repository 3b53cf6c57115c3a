/*
 * Points the fragment's rlv_badge field at the RecyclerView with that id under the given root;
 * unbind clears it again.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class FanCardListFragment_ViewBinding implements Unbinder {
  private FanCardListFragment target;

  @UiThread
  public FanCardListFragment_ViewBinding(FanCardListFragment target, View source) {
    this.target = target;

    target.rlv_badge = Utils.findRequiredViewAsType(source, R.id.rlv_badge, "field 'rlv_badge'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FanCardListFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_badge = null;
  }
}

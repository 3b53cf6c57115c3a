/*
 * Butter Knife binding for the landscape dialog fragment's input bar. The constructor looks up
 * five views by id and assigns them to fragment fields, throwing if any is missing or of the wrong
 * type. unbind nulls the same fields and can run only once. No click listeners are bound, so no
 * source view is kept.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.livingroom.widget.LivingHomeKeyRelativeLayout;

public class LivingLandDialogFragment_ViewBinding implements Unbinder {
  private LivingLandDialogFragment target;

  @UiThread
  public LivingLandDialogFragment_ViewBinding(LivingLandDialogFragment fragment, View source) {
    this.target = fragment;

    fragment.mLandDialogContainer = Utils.findRequiredViewAsType(source, R.id.landscape_input_bar_container, "field 'mLandDialogContainer'", LivingHomeKeyRelativeLayout.class);
    fragment.llt_fbv = Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'llt_fbv'", FansBadgeView.class);
    fragment.imv_face = Utils.findRequiredViewAsType(source, R.id.imv_face, "field 'imv_face'", ImageView.class);
    // Bound as a plain View, so only the lookup is checked and no type cast is done.
    fragment.view_holder = Utils.findRequiredView(source, R.id.view_holder, "field 'view_holder'");
    fragment.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LivingLandDialogFragment fragment = target;
    // A second call throws because target was already cleared.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fragment.mLandDialogContainer = null;
    fragment.llt_fbv = null;
    fragment.imv_face = null;
    fragment.view_holder = null;
    fragment.mRecyclerViewQuickChat = null;

  }
}

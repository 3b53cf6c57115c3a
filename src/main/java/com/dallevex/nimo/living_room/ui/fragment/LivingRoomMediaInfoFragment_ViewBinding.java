/*
 * Binds the media info fragment's info container and its two stubs from the inflated root and
 * nulls all three on unbind. Binding throws IllegalStateException if any id is absent or holds a
 * view of the wrong class.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LivingRoomMediaInfoFragment_ViewBinding implements Unbinder {
  private LivingRoomMediaInfoFragment target;

  @UiThread
  public LivingRoomMediaInfoFragment_ViewBinding(LivingRoomMediaInfoFragment target, View source) {
    this.target = target;

    target.mRoomMediaInfo = Utils.findRequiredViewAsType(source, R.id.mRoomMediaInfo, "field 'mRoomMediaInfo'", FrameLayout.class);
    // These fields hold ViewStubs, which detach from their parent once inflated, so the stubs must
    // still be in place when binding runs.
    target.vs_match_notice = Utils.findRequiredViewAsType(source, R.id.vs_match_notice, "field 'vs_match_notice'", ViewStub.class);
    target.view_stub_penalties = Utils.findRequiredViewAsType(source, R.id.view_stub_penalties, "field 'view_stub_penalties'", ViewStub.class);
  }

  @Override
  public void unbind() {
    LivingRoomMediaInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomMediaInfo = null;
    target.vs_match_notice = null;
    target.view_stub_penalties = null;
  }
}

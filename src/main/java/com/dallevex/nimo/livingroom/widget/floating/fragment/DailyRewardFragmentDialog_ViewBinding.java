/*
 * Binds the dialog's dailyReward field to the R.id.daily_reward view, failing if that view is
 * missing or has another type, and clears the field on unbind. Unbinding works once; a second call
 * throws IllegalStateException.
 */
package com.dallevex.nimo.livingroom.widget.floating.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.floating.layout.DailyRewardLayout;

public class DailyRewardFragmentDialog_ViewBinding implements Unbinder {
  private DailyRewardFragmentDialog target;

  @UiThread
  public DailyRewardFragmentDialog_ViewBinding(DailyRewardFragmentDialog target, View source) {
    this.target = target;

    target.dailyReward = Utils.findRequiredViewAsType(source, R.id.daily_reward, "field 'dailyReward'", DailyRewardLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRewardFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyReward = null;
  }
}

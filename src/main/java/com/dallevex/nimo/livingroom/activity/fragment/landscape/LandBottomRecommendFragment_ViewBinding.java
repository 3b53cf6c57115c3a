/*
 * Looks up the fragment's annotated views by id in the given root view and assigns them to its
 * fields; unbind clears those fields again.
 */
package com.dallevex.nimo.livingroom.activity.fragment.landscape;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LandBottomRecommendFragment_ViewBinding implements Unbinder {
  private LandBottomRecommendFragment target;

  @UiThread
  public LandBottomRecommendFragment_ViewBinding(LandBottomRecommendFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, naming the field in the
    // message.
    target.mRootContainer = Utils.findRequiredView(source, R.id.root_land_live_recommend, "field 'mRootContainer'");
    target.mLiveRecommendContainer = Utils.findRequiredView(source, R.id.live_recommend_container, "field 'mLiveRecommendContainer'");
    target.mTouchOutContainer = Utils.findRequiredView(source, R.id.land_live_recommend_touch_out_view, "field 'mTouchOutContainer'");
    target.rvLiveRecommend = Utils.findRequiredViewAsType(source, R.id.rv_live_recommend, "field 'rvLiveRecommend'", SnapPlayRecyclerView.class);
    target.mEnterShowRoomView = Utils.findRequiredView(source, R.id.tv_enter_show_live, "field 'mEnterShowRoomView'");
    target.mEnterShowRoomView2 = Utils.findRequiredView(source, R.id.tv_enter_show_live2, "field 'mEnterShowRoomView2'");
    target.mIvLivingLandBack = Utils.findRequiredViewAsType(source, R.id.living_land_back, "field 'mIvLivingLandBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandBottomRecommendFragment target = this.target;
    // A second unbind throws; target is cleared before the fields, so this binding no longer
    // refers to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.mLiveRecommendContainer = null;
    target.mTouchOutContainer = null;
    target.rvLiveRecommend = null;
    target.mEnterShowRoomView = null;
    target.mEnterShowRoomView2 = null;
    target.mIvLivingLandBack = null;
  }
}

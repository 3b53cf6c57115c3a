/*
 * Looks up the recommend panel's seven views in a given root view, stores them in the fields of a
 * LandBottomRecommendFragment, and clears them again on unbind. The constructor does every lookup
 * at once. findRequiredView throws if an id is absent, and findRequiredViewAsType also casts, so
 * the list view and the back button arrive already typed. unbind may run only once per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public final class LandBottomRecommendFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; null afterwards marks the binding as cleared.
     */
    private LandBottomRecommendFragment target;

    @UiThread
    public LandBottomRecommendFragment_ViewBinding(LandBottomRecommendFragment target, View source) {
        this.target = target;

        target.mRootContainer = Utils.findRequiredView(source, R.id.root_land_live_recommend, "field 'mRootContainer'");
        target.mLiveRecommendContainer = Utils.findRequiredView(source, R.id.live_recommend_container, "field 'mLiveRecommendContainer'");
        target.mTouchOutContainer = Utils.findRequiredView(source, R.id.land_live_recommend_touch_out_view, "field 'mTouchOutContainer'");
        target.rvLiveRecommend = Utils.findRequiredViewAsType(source, R.id.rv_live_recommend, "field 'rvLiveRecommend'", SnapPlayRecyclerView.class);
        target.mEnterShowRoomView = Utils.findRequiredView(source, R.id.tv_enter_show_live, "field 'mEnterShowRoomView'");
        target.mEnterShowRoomView2 = Utils.findRequiredView(source, R.id.tv_enter_show_live2, "field 'mEnterShowRoomView2'");
        target.mIvLivingLandBack = Utils.findRequiredViewAsType(source, R.id.living_land_back, "field 'mIvLivingLandBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        LandBottomRecommendFragment target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that are no longer bound.
        target.mRootContainer = null;
        target.mLiveRecommendContainer = null;
        target.mTouchOutContainer = null;
        target.rvLiveRecommend = null;
        target.mEnterShowRoomView = null;
        target.mEnterShowRoomView2 = null;
        target.mIvLivingLandBack = null;
    }
}

/*
 * Hosts the landscape root fragment in its container and forwards single-tap events to it.
 * initViewsAndEvents reuses a child already registered under the tag before creating and adding a
 * new one, so a rebuilt view does not stack a second copy. performLandscapeClick depends on that
 * field having been set.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.livingroom.event.SingleTapEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomInteractFragment extends LivingRoomBaseFragment {

    public static final String TAG = "LivingRoomInteractFragment";

    @BindView(R.id.living_interact_area_container)
    FrameLayout mInteractRootContainer;

    private LivingRoomLandRootFragment landRootFragment;

    public static LivingRoomInteractFragment newInstance() {
        return new LivingRoomInteractFragment();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter is used, because the fragment only hosts a child and forwards taps to it.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_room_interact;
    }

    @Override
    protected void initViewsAndEvents() {

        // Looking up the tag first keeps a single LivingRoomLandRootFragment when this fragment's
        // view is rebuilt with the child still attached.
        landRootFragment = (LivingRoomLandRootFragment) findFragmentByTag("LivingRoomLandRootFragment");
        if (landRootFragment == null) {
            landRootFragment = LivingRoomLandRootFragment.getAttachNodeTags();
            addFragment(R.id.living_interact_area_container, landRootFragment, "LivingRoomLandRootFragment");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mInteractRootContainer;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int netWorkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void performLandscapeClick(SingleTapEvent tapEvent) {
        LogManager.i(TAG, "performLandscapeClick");
        // A tap is forwarded only when the event is non-null, the land root's nodes are visible
        // and LivingRoomManager has not disabled landscape clicks; initViewsAndEvents must already
        // have set landRootFragment.
        if (tapEvent != null && landRootFragment.isNodesVisible() && !LivingRoomManager.getInstance().isLandscapeClickDisabled()) {
            landRootFragment.performOnClick(tapEvent.getData());
        }
    }

}

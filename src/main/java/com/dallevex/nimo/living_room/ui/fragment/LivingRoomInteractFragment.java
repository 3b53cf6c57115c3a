/*
 * Hosts the landscape control layer. initViews attaches one LivingRoomLandRootFragment under the
 * interact container and reuses it if the fragment manager already holds one with the same tag. It
 * also observes the "messagebus_living_touch_direction" channel. A direction of 4 while
 * LandBottomRecommendFragment is showing becomes a SingleTapEvent. That event goes to the same
 * handler as tap events from the event bus, which toggles the land root's controls unless it
 * reports they cannot toggle or the manager has them locked.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandBottomRecommendFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomInteractFragment extends LivingRoomBaseFragment {

    public static final String TAG="LivingRoomInteractFragment";

    @BindView(com.dallevex.nimo.living_room.R.id.living_interact_area_container)
    FrameLayout mInteractRootContainer;

    private LivingRoomLandRootFragment landRootFragment;

    public static LivingRoomInteractFragment newInstance() {
        return new LivingRoomInteractFragment();
    }

    @Override
    protected void initViews() {

        // Looking the child up by tag first keeps a recreated fragment from adding a second copy.
        landRootFragment = (LivingRoomLandRootFragment) findChildFragment("LivingRoomLandRootFragment");
        if (landRootFragment == null) {
            landRootFragment = LivingRoomLandRootFragment.newInstance();
            addChildFragment(com.dallevex.nimo.living_room.R.id.living_interact_area_container,landRootFragment,"LivingRoomLandRootFragment");
        }
        // Observing with this fragment as the lifecycle owner ties the subscription to the
        // fragment's lifecycle.
        NiMoMessageBus.getInstance().with("messagebus_living_touch_direction", Integer.class).observe(this, integer -> {
            onTouchDirection(integer);
        });
    }

    private void onTouchDirection(Integer integer) {
        // Only the value 4 counts, and only while the bottom recommend panel is showing. Null and
        // all other values are ignored.
        if (LandBottomRecommendFragment.sIsShowing) {
            if (integer != null) {
                if ( integer == 4) {
                    // The event's flag, which performLandscapeClick passes to toggleControls, is
                    // false here.
                    performLandscapeClick(new SingleTapEvent(1000, false));
                }
            }
        }
    }

    @Override
    protected boolean shouldLoadData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.living_room.R.layout.living_room_interact;
    }

    @Override
    protected void onStateChanged(int state) {
        
    }

    @Override
    protected View getContentView() {
        return mInteractRootContainer;
    }

    @Override
    protected void onEvent(EventCenter event) {

    }

    /**
     * Reached from the event bus and from onTouchDirection. landRootFragment is set in initViews,
     * so a tap event must not arrive before that.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void performLandscapeClick(SingleTapEvent event) {
        LogUtil.e(TAG,"performLandscapeClick");
        if (event != null) {
            if (landRootFragment.canToggleControls() && !LivingRoomManager.getInstance().isControlsLocked()) {
                landRootFragment.toggleControls(event.getFlag());
            }
        }

    }

    @Override
    protected void onVisible() {

        
    }

    @Override
    protected void onInvisible() {
        
    }

    /**
     * No presenter is created for this fragment.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

}

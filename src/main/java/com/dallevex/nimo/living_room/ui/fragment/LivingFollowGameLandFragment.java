/*
 * Shows a landscape popup asking the viewer to follow the current anchor, driven by
 * FollowLandEvent from the event bus. When a visible event arrives, the popup is filled from
 * LivingRoomManager's host room and follow state, timestamped, tracked and given a five second
 * hide timer that restartHideTimer resets on each show. initViews must run before any show, since
 * it creates the hide runnable and subscribes to follow state and host room changes, which hide
 * the popup once the anchor is followed or the anchor changes. The tracking helpers report show,
 * close and follow clicks with the shown time, and each catches its own exceptions so tracking
 * cannot break the UI.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FollowLandEvent;
import com.dallevex.nimo.event.FollowLandTipsEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.widget.FollowGameLandView;
import com.dallevex.nimo.living_room.ui.widget.FollowText;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingGameRoomFollowType;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:    全屏开播关注的提示页面
 */

public class LivingFollowGameLandFragment extends LivingRoomBaseFragment {

    @BindView(R.id.rl_follow)
    protected FollowGameLandView followGameLandView;
    @BindView(R.id.fl_root)
    protected FrameLayout rootLayout;

    /**
     * Anchor id seen last; compared with each new host room to detect a room switch while the
     * popup is open.
     */
    private long anchorId = 0;
    /**
     * Set when the popup is shown; trackPopupClick subtracts it to report how long the popup was
     * open.
     */
    private long popupShowTime = 0;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment.
     */
    private Handler hideHandler = new Handler();
    /**
     * Stays null until initViews, so restartHideTimer and onDestroyView do nothing before then.
     */
    private Runnable hideRunnable = null;

    private void trackPopupShow() {
        try {
            HashMap<String, String> trackParams = new HashMap<>();
            trackParams.put("screen", "landscape");
            trackParams.put("type", UserMgr.getInstance().isLoggedIn() ? "login" : "nologin");
            trackParams.put("position", "online_landscape");

            DataTrackerManager.getInstance().track("sys/show/follow_popup", trackParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clickType 1 reports the close event; 0 reports the follow event and first records the follow
     * type; any other value reports the follow event without setting the type.
     */
    private void trackPopupClick(int clickType) {
        try {
            String eventId = "usr/click/follow_popup_follow";
            if (clickType == 1) {
                eventId = "usr/click/follow_popup_close";
            } else if (clickType == 0) {
                LivingGameRoomFollowType.setFollowType("online_landscape_popup");
            }

            HashMap<String, String> trackParams = new HashMap<>();
            trackParams.put("screen", "landscape");
            trackParams.put("type", UserMgr.getInstance().isLoggedIn() ? "login" : "nologin");
            trackParams.put("position", "online_landscape");
            // Example: shown at 10,000 ms and clicked at 17,900 ms gives 7,900 ms, and integer
            // division by 1000 sends "7". If no show has happened, popupShowTime is 0 and the
            // value is seconds since the epoch.
            long eventDuration = System.currentTimeMillis() - popupShowTime;
            LogUtil.info("FollowFragmentDialog", "jdoe LivingRoomUtil : eventClick eventId : " + eventId + "     params : online_landscape");
            trackParams.put("lasting_time", String.valueOf((int) (eventDuration / 1000)));
            DataTrackerManager.getInstance().track(eventId, trackParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * result is the state before the click: true means the viewer was following and tapped
     * unfollow, so state becomes "following"; false gives "follow".
     */
    private void trackFollowClick(boolean result) {
        try {
            HashMap<String, String> trackParams = new HashMap<>();
            trackParams.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "nologin");
            trackParams.put("screen", "full");
            trackParams.put("result", "follow");
            trackParams.put("way", "game");
            trackParams.put("state", result ? "following" : "follow");
            trackParams.put("position", "online_landscape_popup");
            trackParams.put("from", LivingRoomManager.getInstance().getCurrentPageTag());
            DataTrackerManager.getInstance().track("live_follow_click", trackParams);
            // A second, separate event is sent through trackAll with no parameters on every follow
            // or unfollow click.
            DataTrackerManager.getInstance().trackAll("market_follow", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LivingFollowGameLandFragment newInstance() {
        return new LivingFollowGameLandFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_game_land;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Expects the host room property to already hold a RoomBean; a null value would throw at
        // the avatar lookup.
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        followGameLandView.setUrl(roomBean.anchorAvatarUrl);
        followGameLandView.setStatus((Boolean) LivingRoomManager.getInstance().getFollowStateProperty().getPropertiesValue());
        // The close button reports click type 1 and hides the popup; the pending hide timer is
        // left and later finds the popup already gone.
        followGameLandView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackPopupClick(1);
                rootLayout.setVisibility(View.GONE);
            }
        });

        // The follow text can be absent, in which case follow and unfollow taps are neither
        // tracked nor posted.
        if (followGameLandView.getFollowText() != null) {
            followGameLandView.getFollowText().setListener(new FollowText.IFollowListener() {
                @Override
                public void onFollowClick() {
                    // trackPopupClick(0) runs first so the follow type is set before the follow
                    // click is tracked and the tips event is posted.
                    trackPopupClick(0);
                    trackFollowClick(false);
                    EventBusManager.postIfHasSubscriber(new FollowLandTipsEvent(true));
                }

                @Override
                public void onUnfollowClick() {
                    trackFollowClick(true);
                    EventBusManager.postIfHasSubscriber(new FollowLandTipsEvent(false));
                }
            });
        }

        //倒计时销毁
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                // The timer can fire after the fragment leaves or the activity dies, so it hides
                // the popup only while both are still alive.
                if (isAdded() && !CommonViewUtil.isActivityDestroyed(getActivity())) {
                    if (rootLayout != null && rootLayout.getVisibility() == View.VISIBLE) {
                        rootLayout.setVisibility(View.GONE);
                    }
                }
            }
        };

        addDisposable(LivingRoomManager.getInstance().getFollowStateProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean followStatus) {
                if (isAdded() && !CommonViewUtil.isActivityDestroyed(getActivity())) {
                    if (followGameLandView != null && followStatus != null) {
                        followGameLandView.setStatus(followStatus);
                        // Once the anchor is followed the popup has no purpose, so it hides at
                        // once; an unfollow only updates the button.
                        if (followStatus) {
                            rootLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }));

        addDisposable(LivingRoomManager.getInstance().getHostRoomProperty().subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomBean) {
                if (roomBean == null) {
                    return;
                }

                if (isAdded() && !CommonViewUtil.isActivityDestroyed(getActivity())) {
                    // Hides the popup only when the anchor really changed; a repeat of the same
                    // room leaves it open.
                    if (anchorId != roomBean.anchorId && rootLayout != null && rootLayout.getVisibility() == View.VISIBLE) {
                        rootLayout.setVisibility(View.GONE);
                    }

                    // The stored id comes from getCurrentAnchorId rather than from the RoomBean
                    // just received.
                    anchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
                }
            }
        }));

        // Set after the subscriptions so the first comparison uses the anchor current when the
        // views were built.
        anchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
    }

    /**
     * Removing before posting keeps a single countdown. Example: shown at 0 s and again at 3 s,
     * the popup hides at 8 s, not at 5 s.
     */
    private void restartHideTimer() {
        if (hideHandler != null && hideRunnable != null) {
            hideHandler.removeCallbacks(this.hideRunnable);
            hideHandler.postDelayed(this.hideRunnable, 5000);
        }
    }

    /**
     * Delivered on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void followLandEvent(FollowLandEvent followLandEvent) {
        if (rootLayout != null && isAdded() && !CommonViewUtil.isActivityDestroyed(getActivity())) {
            if (followLandEvent != null && followLandEvent.isVisible()) {
                rootLayout.setVisibility(View.VISIBLE);
                // Recorded on every show, so a repeat show restarts the lasting_time measured by
                // trackPopupClick.
                popupShowTime = System.currentTimeMillis();
                trackPopupShow();
                if (followGameLandView != null) {
                    // Refreshed on each show because the room or follow state may have changed
                    // since initViews.
                    RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
                    followGameLandView.setUrl(roomBean.anchorAvatarUrl);
                    followGameLandView.setStatus((Boolean) LivingRoomManager.getInstance().getFollowStateProperty().getPropertiesValue());
                }

                restartHideTimer();
            } else {
                // A hide event only changes visibility; any pending timer still runs and finds the
                // popup gone.
                rootLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int presentNetwork) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void onDestroyView() {
        // Removing the runnable before super ensures no hide runs against a view that is being
        // torn down.
        if (hideHandler != null && hideRunnable != null) {
            hideHandler.removeCallbacks(this.hideRunnable);
        }

        super.onDestroyView();
    }
}

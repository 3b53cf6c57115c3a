package com.dallevex.nimo.living_room.ui.fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.subscribe.ShowSubscribeTipTopManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FloatingShowEvent;
import com.dallevex.nimo.event.LivingCaptureFrameEvent;
import com.dallevex.nimo.event.LivingOnCaptureFrameEvent;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.giftbanner.GiftBannerHelper;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomPublicAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingChatPanelManager;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.presenter.GetPullPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.dallevex.nimo.living_room.ui.viewmodel.VisitRoomViewModel;
import com.dallevex.nimo.living_room.ui.widget.FollowAnimView;
import com.dallevex.nimo.living_room.ui.widget.FollowGuildPop;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.RoomReplayPlayer;
import com.dallevex.nimo.livingroom.viewmodel.GuardianViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.server.EnvelopeViewModel;
import com.dallevex.nimo.usercard.ui.UserCardBanTimeDialog;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent;
import java.util.HashMap;
import java.util.Map;

public class LivingRoomMainFragment extends LivingRoomFloatPermissionBaseFragment<IGetPullInfoView, GetPullPresenterImpl> implements IGetPullInfoView, View.OnClickListener, NiMoAutoAdjustFrameLayout.NiMoAdjustSizeChangeListener, OnPlayerEventListener {
    private static final String TAG = "LivingRoomMainFragment";

    private static final String TAG_ANIMTAG = "AnimTag";


    @BindView(1979908966)
    ConstraintLayout mLivingFragmentRoot;

    @BindView(1979908487)
    FrameLayout fragmentFullWebView;

    @BindView(1979909187)
    NiMoViewPager mViewPager;

    @BindView(1979908512)
    FrameLayout giftPanel;

    private NiMoPagerSlidingTabStrip tabStrip;
    private LinearLayout landscapeContainer;
    private FrameLayout subscribeBar;
    private View bannerView;

    private TextView adHintText;


    private TurntableManager turntableManager;
    private LivingChatPanelManager chatPanelManager;

    private GiftPanelFragment giftPanelFragment;
    private BaseCommonDialog commonDialog;

    private boolean fromPlayback;

    private int currentTab = 0;
    private boolean isFirstLoad3 = true;

    private GuardianViewModel guardianViewModel;

    private YellowCartViewModel yellowCartViewModel;


    private LinearLayout followedLayout;

    private LinearLayout followLayout;

    private TextView subscribeTextView;


    private FollowAnimView followAnimView;

    private FollowGuildPop followGuildPop;

    private FollowRunnable followRunnable;

    private boolean followGuideShowing = false;


    private LivingRoomPublicAdapter publicAdapter;

    private int fansLevel = -1;
    private boolean canScroll = true;

    private int savedPageIndex = 0;

    private VisitRoomViewModel visitRoomViewModel;

    private EnvelopeViewModel envelopeViewModel;


    /**
     * Maps capture-request codes to result codes: 3002 is answered with 1062 and 3001 with 1014.
     * Any other code posts nothing, and the event is only posted when something subscribes.
     */
    private static void sendCaptureFrameEvent(LivingCaptureFrameEvent event, Bitmap bitmap) {
        if (event.getEventCode() == 3002) {
            EventCenter<Bitmap> center = new LivingOnCaptureFrameEvent(1062);
            center.setData(bitmap);
            EventBusManager.postIfHasSubscriber(center);

        } else if (event.getEventCode() == 3001) {

            EventCenter<Bitmap> center = new LivingOnCaptureFrameEvent(1014);
            center.setData(bitmap);
            EventBusManager.postIfHasSubscriber(center);
        }
    }

    /**
     * With no replay player the callback is never registered, so no frame is captured and no
     * result event follows.
     */
    private static void addReplayCaptureCallback(NiMoCaptureFrameCallback callback) {
        RoomReplayPlayer replayPlayer = LivingMediaSessionManager.getInstance().getReplayPlayer();
        if (replayPlayer != null) {
            replayPlayer.captureFrame(callback);
        }
    }

    private static void removeLiveCaptureCallback(NiMoCaptureFrameCallback callback) {
        LivingMediaSessionManager.getInstance().getMainPlayer().removeCaptureCallback(callback);
    }





    /**
     * Shows the follow guide at most once per stored preference. It is skipped while isFirstLoad3
     * is still true, while the popup is up, or when a guide for the same anchorId is already
     * scheduled.
     */
    private void showFollowGuide() {
        if (isFirstLoad3)
            return;
        if (followGuildPop != null && followGuildPop.isShowing()) {
            return;
        }
        // a guide for this anchor is already pending
        if (followRunnable != null && followRunnable.getSaveAnchorId() == anchorId) {
            return;
        }
        boolean isFirstFollow = SharedPreferenceManager.getBoolean("living_preference", "first_follow_guide", true);
        LogUtil.debugWithTag(TAG, "huehn LivingRoomMainFragment : run isFirstFollow 1 : " + isFirstFollow);
        if (isAdded() && isFirstFollow && !CommonViewUtil.isActivityInvalid(getActivity())) {
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    // The preference is read again after the 1500 ms delay. Another path may have
                    // cleared it, or the fragment may have been detached, in the meantime.
                    boolean isFirstFollow = SharedPreferenceManager.getBoolean("living_preference", "first_follow_guide", true);
                    LogUtil.debugWithTag(TAG, "huehn LivingRoomMainFragment : run isFirstFollow 2 : " + isFirstFollow);
                    if (isFirstFollow && isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
                        startFollowGuide();
                    }
                }
            }, 1500);
        }
    }


    /**
     * Three outcomes. Not followed shows the follow button. Followed without subscription shows
     * the "followed" label. Followed with subscription shows the subscribe bar and logs one
     * "sys/show/sub_button" event each time.
     */
    private void updateFollowState(boolean followed, boolean canSubscribe, int subscribeStatus) {
        if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        // These views may not be inflated yet. In that case nothing changes and no tracking is
        // sent.
        if (followedLayout == null || subscribeBar == null || followLayout == null) {
            return;
        }
        if (followed) {
            if (!canSubscribe) {
                followedLayout.setVisibility(View.VISIBLE);
                subscribeBar.setVisibility(View.GONE);
            } else {
                followedLayout.setVisibility(View.GONE);
                subscribeBar.setVisibility(View.VISIBLE);
                showSubscribeTip();
                Map<String, String> params = new HashMap<>();
                // Only status 3 is drawn as subscribed. Every other value shows the active
                // subscribe button.
                if (subscribeStatus == 3) {
                    params.put("state", "subscribed");
                    landscapeContainer.setBackgroundColor(getActivity().getResources()
                            .getColor(huya.com.libcommon.R.color.color_e5e5e5));
                    subscribeTextView.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.subscribed));
                    subscribeTextView.setTextColor(getResources().getColor(huya.com.libcommon.R.color.color_999999));
                } else {
                    params.put("state", "subscribe");
                    landscapeContainer.setBackground(getActivity().getResources().getDrawable(2131234937));
                    subscribeTextView.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.subscribe_room_button));
                    subscribeTextView.setTextColor(getResources().getColor(huya.com.libcommon.R.color.common_text_white));
                }
                DataTrackerManager.getInstance().track("sys/show/sub_button", params);
            }
        } else {
            subscribeBar.setVisibility(View.GONE);
            followedLayout.setVisibility(View.GONE);
            followLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The flag is cleared before anything is shown. If showing throws, the guide is still never
     * offered again.
     */
    private void startFollowGuide() {
        try {
            SharedPreferenceManager.putBoolean("living_preference", "first_follow_guide", false);
            // An existing popup is reused only while it is showing. Otherwise a new one is built.
            if (followGuildPop == null || !followGuildPop.isShowing()) {
                followGuildPop = new FollowGuildPop(getContext());
            }
            followGuildPop.showAt(followLayout);
            followGuildPop.setCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
                        if (followAnimView != null) {
                            followAnimView.hideAnim();
                        }
                    }
                }
            });
            followGuideShowing = true;
            inflateFollowGuide();
            if (followAnimView != null) {
                followAnimView.showAnim();
            }
            // The anchorId stored here is what showFollowGuide compares against to avoid a second
            // schedule. After 8000 ms the landscape layout is moved forward, but only if the
            // fragment is still attached.
            followRunnable = new FollowRunnable(TAG_ANIMTAG, anchorId, 8000L) {
                @Override
                public void run() {
                    if (isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
                        forwardLandLayout(LivingRoomMainFragment.this);
                    }
                }
            };
            postDelayedTask(followRunnable, 8000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Pins all four edges of the container that holds LivingRoomMediaInfoFragment to 1979908980.
     * Every other constraint in the root is copied unchanged by clone.
     */
    private void applyFloatingConstraints() {
        ConstraintSet floatingSet = new ConstraintSet();
        floatingSet.clone(mLivingFragmentRoot);
        floatingSet.connect(1979908982, ConstraintSet.START, 1979908980, ConstraintSet.START);
        floatingSet.connect(1979908982, ConstraintSet.TOP, 1979908980, ConstraintSet.TOP);
        floatingSet.connect(1979908982, ConstraintSet.END, 1979908980, ConstraintSet.END);
        floatingSet.connect(1979908982, ConstraintSet.BOTTOM, 1979908980, ConstraintSet.BOTTOM);

        floatingSet.applyTo(mLivingFragmentRoot);
    }

    /**
     * Counterpart of applyFloatingConstraints. It pins the same container's four edges back to
     * 1979908981.
     */
    private void applyFloatingConstraintsRestore() {
        ConstraintSet floatingSet = new ConstraintSet();
        floatingSet.clone(mLivingFragmentRoot);
        floatingSet.connect(1979908982, ConstraintSet.START, 1979908981, ConstraintSet.START);
        floatingSet.connect(1979908982, ConstraintSet.TOP, 1979908981, ConstraintSet.TOP);
        floatingSet.connect(1979908982, ConstraintSet.END, 1979908981, ConstraintSet.END);
        floatingSet.connect(1979908982, ConstraintSet.BOTTOM, 1979908981, ConstraintSet.BOTTOM);
        floatingSet.applyTo(mLivingFragmentRoot);

    }

    private void setupViewPager() {

        mViewPager.setAdapter(publicAdapter);

        // Coming from playback, the page comes from the shared view-state property. Otherwise
        // savedPageIndex is restored only when above 0, and index 0 leaves the adapter's default
        // page.
        if (fromPlayback == true) {
            mViewPager.setCurrentItem((int) LivingRoomManager.getInstance().getViewStateProperty().getPropertiesValue());
        } else {
            if (savedPageIndex > 0) {
                mViewPager.setCurrentItem(savedPageIndex);
            }
        }
    }

    private void showBanTimeDialog(long forbidUid) {
        UserCardBanTimeDialog userCardBanTimeDialog = new UserCardBanTimeDialog(getActivity());
        // Only confirming sends the ban request. Choosing a time alone sends nothing.
        userCardBanTimeDialog.setOnClickListener(new UserCardBanTimeDialog.IOnClickListener() {
            @Override
            public void onConfirm(long lCodeMsgTime, long lHours) {
                presenter.forbidUserMessage(anchorId, lHours, roomId, lCodeMsgTime);
            }

            @Override
            public void onTimeSelected(long lCodeMsgTime, long lHours) {
            }
        });
        userCardBanTimeDialog.showForUser(forbidUid);
    }

    private void setupTabStrip() {
        tabStrip.setViewPager(mViewPager);
        publicAdapter.setCurrentTab(currentTab);
        // The guardian count is pushed only once the list has loaded. Before that the adapter
        // keeps whatever count it had.
        if (null != guardianViewModel && null != guardianViewModel.getGuardianListLive().getValue()) {
            publicAdapter.setGuardianCount(guardianViewModel.getGuardianListLive().getValue().iAllGuardianCount);
        }
    }


    private void openGiftPanelDefault(boolean clicked) {
        openGiftPanel(clicked, 0, 0);
    }

    private void reportGiftBannerShown(WorldGiftBannerEvent event) {
        Map<String, String> params = new HashMap<>();
        params.put("from", "game");
        params.put("giftid", String.valueOf(event.propsItem.iGiftId));
        // "type" is sent only when isPlay is 0. For any other value the key is left out.
        if (event.isPlay == 0) params.put("type", "1");
        DataTrackerManager.getInstance().track("giftbanner_shown", params);
    }


    private void updateTurntable(){
        if(turntableManager != null){
            turntableManager.updateUserId(roomId);
        }
    }


    private void resetLayoutState() {

        dismissLotteryDialog();



        dismissVoteDialog();

        hideFullWebView();

    }

    private void refreshRoomInfo() {
        if (presenter != null) {
            presenter.loadAdWatchTogether(anchorId);
        }
    }

    /**
     * Without user info this opens login with request code 4004 and returns. The panel is not
     * shown and none of the notifications below are sent.
     */
    private void openGiftPanel(boolean clicked, int tap, int tabIndex) {
        if (!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "click_bottom_send_gift");
            bundle.putInt("templateType", 1);
            bundle.putBoolean("is_skip_welcome", true);
            LoginUtil.openLoginFromFragment(this, 4004, bundle);
            return;
        }
        if (giftPanelFragment != null) {
            giftPanelFragment.selectTab(tap);
            giftPanelFragment.setTabIndexSelect(tabIndex);
            // A hidden panel is re-shown. A visible or never-attached one is added to the panel
            // container again. commitAllowingStateLoss avoids an exception after state has been
            // saved, at the cost of losing this change if the state is restored.
            if (giftPanelFragment.isHidden()) {
                getCompatFragmentManager().beginTransaction().show(giftPanelFragment).commitAllowingStateLoss();
            } else {
                addFragment(1979908512, giftPanelFragment, "GiftPanelFragment");
            }
            giftPanelFragment.restoreFromTabs();
        } else {
            // initGiftPanel must assign giftPanelFragment, because the lines below dereference it.
            initGiftPanel();
            giftPanelFragment.selectTab(tap);
            giftPanelFragment.setTabIndexSelect(tabIndex);
            addFragment(1979908512, giftPanelFragment, "GiftPanelFragment");

        }
        // Listeners on "messagebus_gift_panel" and FloatingShowEvent 5005 are told the panel is
        // open. This runs on every open, including reuse.
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_panel", Boolean.class).setValue(Boolean.TRUE);
        GiftBannerHelper.INSTANCE.setInitialized(true);
        giftPanelFragment.onPanelShow(clicked);
        EventBusManager.postIfHasSubscriber(new FloatingShowEvent(5005, Boolean.TRUE));
        trackGiftClick();
        // A clickable container consumes touches, so taps on the panel area do not reach views
        // beneath it.
        giftPanel.setClickable(true);
    }

    private void dismissFollowGuide() {
        try {
            // The flag is reset first, so it reads false even when the activity is gone and the
            // popup is left undismissed.
            followGuideShowing = false;
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // The invalid-activity check applies only to BaseActivity hosts. Other activities go
            // straight to dismissal.
            if (activity instanceof BaseActivity) {
                if (CommonViewUtil.isActivityInvalid(activity)) {
                    return;
                }
            }
            if (followGuildPop != null && followGuildPop.isShowing()) {
                followGuildPop.dismiss();
            }
            if (followAnimView != null) {
                followAnimView.hideAnim();
            }
        } catch (Exception e) {
            LogUtil.error("dismissFollowGuide", e.getStackTrace().toString());
        }
    }

    private void refreshFollowStatus() {
        reportPlayEvent(anchorId);
    }

    private void hideFullWebView() {

        fragmentFullWebView.setVisibility(View.GONE);
    }

    private void refreshGuardian() {
        if (guardianViewModel != null) {
            guardianViewModel.fetchGuardianList(anchorId);
        }
    }

    private void refreshYellowCart() {
        if (yellowCartViewModel != null) {
            yellowCartViewModel.loadShelfGoods(anchorId);
        }
    }

    private void showCommonTextDialog(String content) {
        // One dialog is built and reused with the negative button hidden. Positive only dismisses.
        // While the dialog is already showing, the new content is not applied.
        if (commonDialog == null) {
            commonDialog = new CommonTextDialog(getActivity())
                    .setMessage(content)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        }
                    })
                    .setNegativeVisible(false);
        } else if (!commonDialog.isShowing()) {
            commonDialog.setMessage(content);
        }
        commonDialog.show();
    }

    private void refreshVisitRoom() {
        if (visitRoomViewModel != null) {
            visitRoomViewModel.requestRoomStatus(anchorId);
        }
    }

    private void setChatPanelVisible(boolean visible) {
        if (chatPanelManager != null) {
            chatPanelManager.updateChatPanelVisibility(visible);
        }
    }

    /**
     * Child fragments are attached only with a valid activity and a fragment manager. Otherwise
     * the marquee, banner, share timer, pending gift and pending page URL steps are skipped as
     * well.
     */
    private void addChildFragments() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if (getCompatFragmentManager() == null) {
            LogUtil.info(TAG, "getCompatFragmentManager is null");
            return;
        }
        showFragment(1979908985, LivingRoomTouchFragment.newInstance(), "LivingRoomTouchFragment");

        showFragment(1979908982, LivingRoomMediaInfoFragment.newInstance(), LivingRoomMediaInfoFragment.class.getSimpleName());
        AirborneMainFragment airborneFragment = AirborneMainFragment.newInstance(roomId);
        // The airborne fragment is shown in mode 1 here.
        airborneFragment.setMode(1);
        showFragment(1979908449, airborneFragment, "AirborneMainFragment");

        showFragment(1979908443, LivingGiftEffectFragment.newInstance(), "LivingGiftEffectFragment");

        inflateWorldMarquee();
        inflateBannerEffect();
        startShareGuideTimer();
        handlePendingGift();
        dispatchPendingPageUrl();
    }

    private void fetchUserPull() {
        if (presenter != null) {
            presenter.checkRoomManager(0, UserMgr.getInstance().getUdbUserId(), roomId);
        }
    }

    /**
     * Runs only when the manager allows a tip for the current anchor and the room is not live. The
     * anchor id is captured so the delayed check can tell whether the room changed.
     */
    private void showSubscribeTip() {
        if (ShowSubscribeTipTopManager.getInstance().canShowSubscribeTip(LivingRoomManager.getInstance().getCurrentAnchorId())
                && (!(boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue())) {
            //未开播状态 开启订阅
            {
                long currentAnchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
                // After 600000 ms (10 minutes), the tip shows only if the room is still not live
                // and the anchor is unchanged. Switching rooms in between drops it.
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        if ((!(boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue())
                                && currentAnchorId == LivingRoomManager.getInstance().getCurrentAnchorId()) {

                            showSubscribeGuide();
                            showSubscribeTop(LivingRoomMainFragment.this);
                            // Recording the shown tip lets canShowSubscribeTip limit repeats for
                            // this anchor.
                            ShowSubscribeTipTopManager.getInstance().recordTopSubscribe(LivingRoomManager.getInstance().getCurrentAnchorId());
                            // The popup stays for 8000 ms. Then the room status is refreshed and
                            // the popup is dismissed.
                            postDelayedTask(new Runnable() {
                                @Override
                                public void run() {
                                    refreshRoomStatus(LivingRoomMainFragment.this);

                                    dismissSubscribePop();
                                }
                            }, 8000);
                        }

                    }
                }, 600000);

            }
        }
    }
}

package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.GuideManager;
import com.dallevex.nimo.common.widget.webview.NiMoWebViewViewPager;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomPublicAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.presenter.GetPullPresenterImpl;
import com.dallevex.nimo.living_room.ui.reporter.MatchReporter;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RecordWatchViewModel;
import com.dallevex.nimo.living_room.ui.widget.VotingWindow;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.livingroom.widget.land.LiveVideoScaleMoveHelper;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.TouchInfo;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.sdk.api.HYConstant;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import java.util.HashMap;
import java.util.Random;

public class LivingRoomMainFragment extends LivingRoomFloatPermissionBaseFragment<IGetPullInfoView, GetPullPresenterImpl>
        implements IGetPullInfoView, View.OnClickListener, NiMoAutoAdjustFrameLayout.NiMoAdjustSizeChangeListener, OnPlayerEventListener {


    private long anchorIdCache;

    private int fansLevel = -1;
    //公屏适配器
    private LivingRoomPublicAdapter publicAdapter;

    private int currentTab = 0;

    private boolean adapterFlag;

    private int anchorStatus = -1;

    private boolean fromPlayback;

    private boolean isFirstLoad = true;
    private boolean isFirstLoad2 = false;

    private boolean canScroll = true;

    private int replayInterval;
    private boolean isPlayback;
    private long lastPlayPosition = -1;
    private String deepLinkType;
    private String screenshotUrl;
    private FollowRunnable followRunnable2;
    private boolean isRequestPending;
    private GiftPanelFragment giftPanelFragment;
    private LivingPlayBackViewModel playBackViewModel;

    private NiMoPagerSlidingTabStrip tabStrip;

    @BindView(1979909187)
    NiMoViewPager mViewPager;

    TextView blockedMaskText;

    private LinearLayout bottomLayout;


    /**
     * These keys are the contract with whatever reads the arguments. Note that pictureUrl is
     * stored as "loading_pic_url" and liveShowSubscribe as "living_show_subscribe".
     */
    public static LivingRoomMainFragment newInstance(long roomId, long anchorId,
                                                     String from, String type, String pictureUrl,
                                                     boolean orientation, boolean floatPlaying, boolean isTaskRoot,
                                                     boolean followStatus, long fanCount, boolean liveShowSubscribe,
                                                     boolean fromDpLink, boolean jumpFromSplashClick, int offlineJumpType) {
        LivingRoomMainFragment fragment = new LivingRoomMainFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putString("from", from);
        bundle.putString("type", type);
        bundle.putString("loading_pic_url", pictureUrl);
        bundle.putBoolean("orientation", orientation);
        bundle.putBoolean("floatPlaying", floatPlaying);
        bundle.putBoolean("taskRoot", isTaskRoot);
        bundle.putBoolean("followStatus", followStatus);
        bundle.putLong("fanCount", fanCount);
        bundle.putBoolean("living_show_subscribe", liveShowSubscribe);
        bundle.putBoolean("fromDpLink", fromDpLink);
        bundle.putBoolean("jumpFromSplashClick", jumpFromSplashClick);
        bundle.putInt("offlineJumpType", offlineJumpType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * anchorId is read when the runnable runs, not when it is created.
     */
    private Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            postRoomRefresh(LivingRoomMainFragment.this, anchorId);
        }
    };

    private void scheduleFollowTips(long anchorId) {
        LogUtil.info("LivingRoomMainFragment", "huehn LivingRoomMainFragment : followTips nowAnchorId : " + anchorId);

        // Cancel any earlier follow prompt first, so only one is pending per room. Without this,
        // switching anchors would leave the old prompt queued.
        if (followRunnable2 != null) removeTask(followRunnable2);

        // The tag matches the delay: 300000 ms is 5 minutes and 600000 ms is 10 minutes.
        if (ScoreUtils.useShortFollowTip()) {
            followRunnable2 = createFollowRunnable("time5min", 300000, anchorId);
            postDelayedTask(followRunnable2, 300000);
        } else {
            followRunnable2 = createFollowRunnable("time10min", 600000, anchorId);
            postDelayedTask(followRunnable2, 600000);
        }

    }

    /**
     * The bitmap is saved first, and the restart is posted afterwards.
     */
    private void applyScreenshot(Bitmap bitmap) {
        LivingTempUtil.saveBitmap(bitmap, true);
        postTask(this::restartPlayVideo);
    }

    /**
     * getActivity() must be non-null here, since the dialog dismissal dereferences it.
     */
    private void onRoomEnd() {

        EventBusManager.post(new EventCenter(14, 1));

        LivingMediaSessionManager.getInstance().release();

        reportDeepLinkEnter("end");

        LivingWebViewDialogManager.getInstance().dismissDialog(getActivity().getSupportFragmentManager(), "yellow_cart_full_screen_web_view_fragment");
    }

    /**
     * The callback can fire long after scheduling, so it rechecks that the fragment is still added
     * and the activity is valid. followStatus is read when the callback runs, not when it is
     * scheduled, so a user who followed in the meantime sees no dialog. Any exception is printed
     * and swallowed.
     */
    private FollowRunnable createFollowRunnable(final String tag, long delay, final long anchorId) {
        return new FollowRunnable(tag, anchorId, delay) {
            @Override
            public void run() {
                LogUtil.info("LivingRoomMainFragment", "huehn LivingRoomMainFragment : followTips Begin run callback " + tag);
                try {
                    if (isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
                        if (getActivity() instanceof LivingRoomActivity) {
                            if (!LivingRoomMainFragment.this.followStatus) {
                                ((LivingRoomActivity) getActivity()).showFollowDialog(false);
                                LogUtil.info("LivingRoomMainFragment", "huehn LivingRoomMainFragment : followTips Begin run tag : " + tag);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * isFirstLoad is cleared before delayInitRunnable is posted to run 1000 ms later.
     */
    private void scheduleDelayedRefresh() {
        isFirstLoad = false;
        postDelayedTask(delayInitRunnable, 1000);
    }

    private void setAdapterPage(int page) {
        if (publicAdapter != null) {
            publicAdapter.setCurrentTab(page);
        }
    }

    private void requestRoomInfo() {
        if (presenter != null) {
            ((GetPullPresenterImpl) presenter).requestPullInfo(anchorId);
        }

    }

    /**
     * The local names do not match their contents: anchorNickName holds the pending jump URL and
     * anchorAvatarUrl holds the pending jump type. Both are reset before dispatch, so a second
     * call does nothing until a new jump is stored. Type "1" posts event 48 with the URL; any
     * other type opens the web dialog.
     */
    private void handlePendingGift() {
        String anchorNickName = LivingRoomManager.getInstance().getPendingJumpUrl();
        String anchorAvatarUrl = LivingRoomManager.getInstance().getPendingJumpType();

        if (!TextUtils.isEmpty(anchorNickName)) {
            LivingRoomManager.getInstance().setPendingJumpUrl("");
            LivingRoomManager.getInstance().setPendingJumpType("0");
            if ("1".equals(anchorAvatarUrl)) {
                EventBusManager.post(new EventCenter(48, anchorNickName));
            } else {
                LivingWebViewDialogManager.getInstance().showDialog(getCompatFragmentManager(), anchorNickName, "bottom_of_player_activity_gift_fragment", true);
            }

            trackPushRoomClick();
        }

    }

    private void setAdapterEnabled(boolean flag) {
        if (publicAdapter != null) {
            publicAdapter.setTabEnabled(flag);
        }
    }

    /**
     * This always returns page 0, not the selected page. It returns null when the pager has no
     * adapter, the adapter is some other type, or item 0 is not a LivingPublicFragment.
     */
    private LivingPublicFragment getCurrentLivingFragment() {
        if (mViewPager == null || mViewPager.getAdapter() == null || !(mViewPager.getAdapter() instanceof LivingRoomPublicAdapter)) {
            return null;
        }

        LivingRoomPublicAdapter adapter = (LivingRoomPublicAdapter) mViewPager.getAdapter();
        if (adapter.getCount() > 0 && adapter.getItem(0) instanceof LivingPublicFragment) {
            return (LivingPublicFragment) adapter.getItem(0);
        }
        return null;
    }

    private void trackRoomEnter(final RoomBean liveRoomStatus) {
        // A room sort of 1 marks an esports room, which gets its own enter event.
        if (liveRoomStatus.getRoomSort() == 1) {//电竞直播间统计
            HashMap<String, String> params = new HashMap<>();
            params.put("from", LivingRoomManager.getInstance().getFrom());
            DataTrackerManager.getInstance().onEvent("esport_live_enter", params);
        }

        // The watch record and the enter report need a positive room id. The flush sends the enter
        // event right away.
        if (liveRoomStatus.getId() > 0) {

            //进入直播间，后台加入历史记录
            ViewModelProviders.of(getActivity()).get(RecordWatchViewModel.class)
                    .addWatchRecord(liveRoomStatus);

            if (TextUtils.equals(LivingRoomManager.getInstance().getFrom(), "discover")) {
                DataTrackerManager.getInstance().reportDiscoverRoomEnter(
                        liveRoomStatus.getAnchorId(),
                        liveRoomStatus.getRoomType(),
                        liveRoomStatus.getRoomSort(),
                        liveRoomStatus.getId(),
                        liveRoomStatus.getFanCount(),
                        liveRoomStatus.getViewerNum(),
                        "直播间",
                        "Live页/" + LivingRoomManager.getInstance().getSourcePage(),
                        6,
                        5,
                        LivingRoomManager.getInstance().getSourcePosition(),
                        LivingRoomManager.getInstance().getSourceExtra());
            } else {
                DataTrackerManager.getInstance().reportRoomEnter(
                        liveRoomStatus.getAnchorId(),
                        liveRoomStatus.getRoomType(),
                        liveRoomStatus.getRoomSort(),
                        liveRoomStatus.getId(),
                        liveRoomStatus.getFanCount(),
                        liveRoomStatus.getViewerNum());
            }
            DataTrackerManager.getInstance().flush();
        }
        // Only the first screenshot URL is kept, and only while none is set. The lookup is skipped
        // when fromPlayback and isPlayback are both true. The first entry with key 2 wins.
        if (TextUtils.isEmpty(screenshotUrl) && !(fromPlayback && isPlayback)) {
            if (liveRoomStatus.getRoomScreenshots() != null) {
                for (HomeRoomScreenShotBean data : liveRoomStatus.getRoomScreenshots()) {
                    if (data.getKey() == 2) {
                        screenshotUrl = data.getUrl();
                        LivingTempUtil.saveScreenshotUrl(screenshotUrl);
                        break;
                    }
                }
            }
        }
    }


    /**
     * nextInt(200) yields 0..199, so the result is 300..499 ms.
     */
    private int randomDelay() {
        return 300 + random.nextInt(200);
    }

    /**
     * Instance initializers run before any method call, so random is set before randomDelay can
     * use it.
     */
    private final Random random = new Random();

    private void reportPlayEvent(long viewDuration) {
        reportPlayerState(viewDuration, 0, null);
    }

    /**
     * Read the new room and anchor ids before loadRoomData so the request targets the new room.
     * The flags are cleared so no state from the previous room carries over.
     */
    private void resetRoomState() {
        roomId = LivingRoomManager.getInstance().getCurrentRoomId();
        anchorId = LivingRoomManager.getInstance().getCurrentAnchorId();

        adapterFlag = false;
        isRequestPending = false;
        replayInterval = 0;
        isPlayback = false;
        followStatus = false;
        LogUtil.info("LivingRoomMainFragment", "huehn LivingRoomMainFragment : followTips sendLivingRoomRequest 2 from openNewLiveRoom");
        loadRoomData();

    }


    /**
     * This needs the playback view model and the realtime replay switch; otherwise nothing is
     * requested.
     */
    private void reportPlayerState(long viewDuration, int f, NiMoPlayState playError) {
        if (playBackViewModel != null && ABTestManager.getInstance().isRealtimeReplayEnabled()) {
            int code = MultiCodeUtil.getSelectedMultiCode(1);
            playBackViewModel.requestRealtimeReplay(viewDuration, f, code, playError);
        }
    }

    /**
     * The frame is captured only while the fragment is added and room info exists. pausePlayVideo
     * is passed as the callback.
     */
    private void requestScreenshot() {
        if (isAdded() && LivingRoomManager.getInstance().getLiveRoomInfo() != null) {
            captureFrameAsync(this::pausePlayVideo);
        }
    }

    private TurntableManager turntableManager;
    private VotingWindow votingWindow;

    /**
     * Skip the request when the logged-in user is both the room's anchor and the requested uid.
     */
    private void requestAnchorInfo(long currentUid, boolean isFans) {
        if (UserMgr.getInstance().getUdbUserId() == LivingRoomManager.getInstance().getCurrentAnchorId() && UserMgr.getInstance().getUdbUserId() == currentUid) {
            return;
        }
        ((GetPullPresenterImpl) presenter).requestAnchorInfo(currentUid, roomId, isFans);
    }

    private void notifyActivityReady() {
        if (isAdded() && getActivity() instanceof LivingRoomActivity) {
            ((LivingRoomActivity) getActivity()).showFansGroupDialog();
        }
    }

    /**
     * blockedMaskText may be unset, so return early. A null isReplay counts as not replaying. With
     * replay text "R" and theme "T", the title becomes "[R]T".
     */
    private void setRoomTitle(Boolean isReplay, String indexMsg) {
        if (blockedMaskText == null) {
            return;
        }
        if (isReplay != null && isReplay) {
            String replayText = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.app_replaying);
            blockedMaskText.setText(String.format("[%s]%s", replayText, ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getRoomTheme()));
        } else {
            blockedMaskText.setText(((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getRoomTheme());
        }

    }

    private void resetDataSession() {
        LivingDataSessionManager.getInstance().setSessionActive(false);
        LivingRoomManager.getInstance().getMicStatusProperty().setPropertiesValue(true);
    }

    /**
     * A businessType of 1 refreshes the pull info in place. Any other value releases the media
     * session and relaunches LivingRoomActivity. In that case the incoming value goes in the
     * templateType extra, and the businessType extra is always 2.
     */
    private void refreshRoomInfo(GetLiveRoomInfoRsp paramGetLiveRoomInfoRsp, long localAnchorId, int businessType) {
        LogUtil.debugFormat("LivingRoomMainFragment", "refreshRoom localAnchorId: %s businessType:%d", "" + localAnchorId, businessType);
        if (businessType == 1) {
            NiMoMessageBus.getInstance().with("messagebus_living_playback_status", Boolean.class).postValue(false);
            postLivingStatus(LivingStatus.Channel_Starting, false);
            if (presenter != null) {
                ((GetPullPresenterImpl) presenter).refreshPullInfo(localAnchorId);
            }
        } else {
            LivingMediaSessionManager.getInstance().release();
            Bundle bundle = new Bundle();
            bundle.putLong("roomId", roomId);
            bundle.putLong("anchorId", localAnchorId);
            bundle.putInt("templateType", businessType);
            bundle.putInt("businessType", 2);
            bundle.putString("from", "show_anchor_restart_live");
            Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
            intent.putExtras(bundle);
            LivingFloatingVideoUtil.startLivingRoom(getActivity(), intent);
        }
    }

    private void initAdapter() {

        publicAdapter = new LivingRoomPublicAdapter(getCompatFragmentManager(), getActivity(), adapterFlag);

        // Up to 6 pages on each side stay alive, so tab fragments are not rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(6);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i2) {
                // This matches only when the pager has fully settled on page 2 (offset 0). Because
                // this callback can repeat while at rest, the report is gated by Lock.tryLock.
                if (i == 2 && v == 0 && i2 == 0) {
                    if (Lock.tryLock(1532500252, 2000)) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("type", "slide");
                        params.put("way", "game");
                        DataTrackerManager.getInstance().onEvent("live_rank_enter", params);
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
                /*** 设置tab状态*/
                LivingRoomManager.getInstance().getViewStateProperty().setPropertiesValue(i, true);
                NiMoMessageBus.getInstance().with("messagebus_gift_switch_tab", Integer.class).setValue(i);
                if (GuideManager.getInstance().needShowGuide()) {
                    publicAdapter.showGuide(i);
                }
                if (turntableManager != null) {
                    turntableManager.setPlayState(i);
                }

                // The cast requires the bound pager to be a NiMoWebViewViewPager, otherwise it
                // throws ClassCastException. Web content may scroll only on the match tab, or on a
                // page of type 4 while currentTab is 1.
                if ((currentTab == 1 && publicAdapter.getPageType(i) == 4)
                        || publicAdapter.getPageType(i) == 5) {
                    MatchReporter.getInstance().reportMatchTabShow(roomId, ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).eventId);
                    ((NiMoWebViewViewPager) mViewPager).setCanWebScroll(true);
                } else {
                    ((NiMoWebViewViewPager) mViewPager).setCanWebScroll(false);
                }
                if (publicAdapter != null) {
                    publicAdapter.onPageSelected(i);
                }

            }


            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // Both setup steps are posted rather than run inline. The count logged below is read
        // before they run.
        postTask(this::setupViewPager);
        postTask(this::setupTabStrip);
        LogUtil.debug("LivingRoomMainFragment", "LivingRoomPublicAdapter.getCount() : " + publicAdapter.getCount());
    }

    private void applyScaleMode(int orientation) {
        HYConstant.ScaleMode mode = HYConstant.ScaleMode.AspectFit;
        // 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape fills the view; any other
        // orientation keeps the aspect ratio. The zoom is then reapplied without resetting the
        // offset.
        if (orientation == 2) {//横屏
            mode = HYConstant.ScaleMode.FillParent;
        }

        LivingMediaSessionManager.getInstance().setScaleMode(mode);
        applyTouchInfo(null, false);
    }

    /**
     * The reference is dropped as soon as the async removal is requested, and only if the panel
     * was added.
     */
    private void removeGiftPanel() {
        if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
            removeFragmentAsync("GiftPanelFragment");
            giftPanelFragment = null;
        }
    }

    private LiveVideoScaleMoveHelper scaleMoveHelper;

    /**
     * The scale helper is driven only in landscape.
     */
    private void updateScaleHelper(boolean pointUp) {
        if (isLandscape && scaleMoveHelper != null) {
            scaleMoveHelper.setPointUp(pointUp);
        }
    }

    /**
     * When reset is true, the scale offset is cleared before the zoom is applied. With no helper,
     * nothing happens.
     */
    private void applyTouchInfo(TouchInfo touchInfo, boolean reset) {
        if (scaleMoveHelper != null) {
            if (reset) {
                scaleMoveHelper.clearScaleOffset();
            }
            scaleMoveHelper.onTouchZoom(touchInfo);
        }

    }

    private void trackGiftClick() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Login", UserMgr.getInstance().hasUserInfo() ? "login" : "not_login");
        if (getResources().getConfiguration().orientation == 2) {
            params.put("place", "mobile_fullscreen");
        } else {
            params.put("place", "mobile_halfscreen");
        }

        DataTrackerManager.getInstance().onEvent("room_gift_click", params);

        HashMap<String, String> params2 = new HashMap<>();
        params2.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "nologin");
        params2.put("screen", "non_full");
        params2.put("way", "game");
        DataTrackerManager.getInstance().onEvent("live_gift_click", params2);
    }

    /**
     * This reports only for rooms entered through a deep link, meaning deepLinkType is non-empty.
     */
    private void reportDeepLinkEnter(String status) {
        if (!TextUtils.isEmpty(deepLinkType)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", deepLinkType);
            params.put("roomId", String.valueOf(roomId));
            params.put("status", status);

            DataTrackerManager.getInstance().onEvent("defdeeplink_room_enter", params);
        }
    }

    /**
     * Touch moves pan the video only in landscape.
     */
    private void dispatchTouch(TouchInfo touchInfo) {
        if (isLandscape && scaleMoveHelper != null) {
            scaleMoveHelper.onTouchMove(touchInfo);
        }
    }

}

package com.dallevex.nimo.living_room.ui.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.TransDownPacketUtils;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.LivingRoomBean;
import com.dallevex.nimo.entity.transdown.TransDownPacketRsp;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5PublicInputEvent;
import com.dallevex.nimo.event.LivingAnchorFollowEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.impl.event.LivingPublicAtEvent;
import com.dallevex.nimo.impl.event.UserCardParams;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.presenter.GetPullPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LotteryViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VisitRoomViewModel;
import com.dallevex.nimo.living_room.ui.widget.FollowGuildPop;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.share.event.ShareReportData;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.calnorel.wup.checkroombase.CheckRooomStatusNotify;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.VIPLevelChangeNotice;
import huya.com.libcommon.utils.Constant;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main living-room fragment. Most room events reach it through onEventComing by numeric code.
 * Follow, gift banner and input events arrive as EventBus subscriptions on the main thread.
 */
public class LivingRoomMainFragment extends LivingRoomFloatPermissionBaseFragment<IGetPullInfoView, GetPullPresenterImpl>
        implements IGetPullInfoView, View.OnClickListener, NiMoAutoAdjustFrameLayout.NiMoAdjustSizeChangeListener, OnPlayerEventListener {

    @BindView(R.id.fragment_pick_me_web_view)
    FrameLayout fragmentPickMeWebView;
    @BindView(R.id.fragment_full_web_view)
    FrameLayout fragmentFullWebView;
    @BindView(R.id.fragment_activity_full_web_view)
    FrameLayout fragmentActivityFullWebView;
    @BindView(R.id.view_pager)
    NiMoViewPager mViewPager;

    private String emptyString = "";
    private boolean fromPlayback;
    private LinearLayout followLayout, followedLayout;
    ConstraintLayout blockedMaskLayout;
    private FansViewModel fansViewModel;
    private RoomBean roomBean;
    /**
     * Stays -1 until a status is known, so it counts as not living.
     */
    private int anchorStatus = -1;
    private int retryCount;
    private boolean isFirstLoad2 = false;
    /**
     * -1 means no level change has been handled yet.
     */
    private int currentVipLevel = -1;
    private WorldGiftEffectView worldGiftEffectView;
    private FollowGuildPop followGuildPop;
    private FragmentTaskFullFragment fullTaskFragmentAlt;
    private GiftPanelFragment giftPanelFragment;
    private FragmentTaskFullFragment taskFullFragment;
    private VisitRoomViewModel visitRoomViewModel;
    private int loadCount = 0;
    private boolean hasPendingFollowSource = false;
    private int savedPageIndex = 0;

    /**
     * Dispatches room events by code. Unknown codes fall through with no effect.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Events are ignored after detaching, because the handlers below use the activity and the
        // child fragment manager.
        if (eventCenter == null || !isAdded()) {
            return;
        }
        switch (eventCenter.getCode()) {
            case 1:
                // A request is made only once user info is present.
                if (UserMgr.getInstance().hasUserInfo()) {
                    requestRoomInfo();
                }
                break;
            case 6:
                TransDownPacketRsp transDownPacketRsp = TransDownPacketUtils.getTransDownResponse(eventCenter);
                ApplicationOrder.getInstance().handlePacket(getActivity(),transDownPacketRsp);
                break;
            case 10:
                // The data is either a UserCardParams, which carries the mystery flag, or a bare
                // user id. A bare id is unboxed as a long and requested as not mystery.
                if (eventCenter.getData() != null) {
                    if (eventCenter.getData() instanceof UserCardParams) {
                        UserCardParams eventData = (UserCardParams) eventCenter.getData();
                        requestAnchorInfo(eventData.getUid(), eventData.isMystery());
                    } else {
                        long udbUserId = (long) eventCenter.getData();
                        requestAnchorInfo(udbUserId, false);
                    }

                }
                break;
            case 14:
                // The requested index is stored before switching pages, so savedPageIndex follows
                // the last page asked for.
                if (eventCenter.getData() != null &&mViewPager != null) {
                    savedPageIndex =(int) eventCenter.getData();
                    mViewPager.setCurrentItem(savedPageIndex);
                }
                break;
            case 38:
                VIPLevelChangeNotice notice = (VIPLevelChangeNotice) eventCenter.getData();
                LogUtil.info("LivingRoomMainFragment", "vip level up now level: " + notice.iVIPLevel);
                // only react to a level change of the current user in this room
                if (roomId == notice.lRoomId && UserMgr.getInstance().getUserId() == notice.lUid
                        && currentVipLevel != notice.iVIPLevel) {
                    // The level starts at -1, so the first matching notice always refreshes fans
                    // info. A repeated notice with the same level is ignored.
                    currentVipLevel = notice.iVIPLevel;
                    fansViewModel.requestFansInfo(anchorId, roomId, 1);
                    if (presenter != null) {
                        ((GetPullPresenterImpl) presenter).requestVipSubscribeStatus(anchorId, roomId);
                    }
                }
                break;
            case 46:
                String pickMeUrl = (String) eventCenter.getData();
                FragmentManager childFragmentManager = getChildFragmentManager();
                // Dialog presence and container visibility are read only for the log line. The
                // dialog is shown whichever values they have.
                Boolean hasDialog = childFragmentManager.findFragmentByTag("PickMeWebDialogFragment") != null;
                int visibility = fragmentPickMeWebView != null ? fragmentPickMeWebView.getVisibility() : -1;
                LogUtil.infoFormat("PickMeChain",
                        "LivingRoomMainFragment open pickMe dialog url=%s hasDialog=%s containerVisibility=%s", pickMeUrl, hasDialog, visibility);
                PickMeWebDialogFragment.show3(getChildFragmentManager(),pickMeUrl);
                break;
            case 48:
                String url = (String) eventCenter.getData();
                // One instance is kept and reused. If it is attached, only the new url is loaded.
                // If it is detached, the url is set and it is inserted again. A new instance is
                // built only the first time.
                if (fullTaskFragmentAlt == null){
                    fullTaskFragmentAlt = new FragmentTaskFullFragment();
                    fullTaskFragmentAlt.enableCloseOnSingleTap();
                    fullTaskFragmentAlt.enableFragmentMode();
                    fullTaskFragmentAlt.setUrl(url);
                    fullTaskFragmentAlt.setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
                    fullTaskFragmentAlt.setJustHide();
                    fullTaskFragmentAlt.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                        @Override
                        public void onOpenFragment(String tabType) {
                            // Only tab type "01" refreshes this fragment's state.
                            if (TextUtils.equals("01",tabType)){
                                refreshFragmentState(LivingRoomMainFragment.this);
                            }
                        }

                        @Override
                        public void onGiftPanelOpened(int tabType) {
                            NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype")
                                    .setValue(tabType);
                        }

                        @Override
                        public void onGiftPanelClosed(int width) {
                            // The closed panel width is forwarded as event 5001, and only when
                            // something subscribes.
                            EventBusManager.postIfHasSubscriber(new EventCenter<>(5001, Integer.valueOf(width)));
                        }

                        @Override
                        public void onOpenDialog(String livingId, String openFrom, String cateId) {

                        }
                    });
                    replaceFragment(R.id.fragment_full_web_view, fullTaskFragmentAlt, "FragmentTaskFullFragmentForFull");
                }else if (fullTaskFragmentAlt.isAdded()){
                    fullTaskFragmentAlt.setUrlAndLoad(url);
                } else {
                    fullTaskFragmentAlt.setUrl(url);
                    replaceFragment(R.id.fragment_full_web_view, fullTaskFragmentAlt, "FragmentTaskFullFragmentForFull");
                }
                // The container is shown in all three branches, including when the existing page
                // only reloads.
                fragmentFullWebView.setVisibility(View.VISIBLE);
                break;
            case 56:
                String url1 = (String) eventCenter.getData();
                // A new fragment is built on every event, each with a fixed height of 373 dp.
                FragmentTaskFullFragment fragmentTaskFullFragment = new FragmentTaskFullFragment();
                fragmentTaskFullFragment.enableCloseOnSingleTap();
                fragmentTaskFullFragment.enableFragmentMode();
                fragmentTaskFullFragment.setHeightDp(373);
                fragmentTaskFullFragment.setBackgroundRes(0);
                fragmentTaskFullFragment.setUrl(url1);
                replaceFragment(R.id.fragment_pick_me_web_view, fragmentTaskFullFragment, "FragmentTaskFullFragment");
                fragmentPickMeWebView.setVisibility(View.VISIBLE);
                break;
            case 59:

                String activityUrl = (String) eventCenter.getData();
                ActivityWebFullFragment activityWebFullFragment = new ActivityWebFullFragment();
                activityWebFullFragment.enableSingleTapClose();
                activityWebFullFragment.setUrl(activityUrl);
                activityWebFullFragment.setFullMode();
                activityWebFullFragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                    @Override
                    public void onOpenFragment(String tabType) {
                        if (TextUtils.equals("01",tabType)){
                            refreshFragmentState(LivingRoomMainFragment.this);
                        }
                    }

                    @Override
                    public void onGiftPanelOpened(int tabType) {
                        NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype")
                                .setValue(tabType);
                    }

                    @Override
                    public void onGiftPanelClosed(int width) {

                    }

                    @Override
                    public void onOpenDialog(String livingId, String openFrom, String cateId) {

                    }
                });
                // The url is marked before the fragment is inserted into the container.
                NiMoWebViewCollectorHelper.markPending(activityUrl);
                replaceFragment(R.id.fragment_activity_full_web_view, activityWebFullFragment, "ActivityWebFullFragment");
                fragmentActivityFullWebView.setVisibility(View.VISIBLE);
                break;
            case 78:
                final int tabIndex = (int) eventCenter.getData();
                String fullScreenUrl = new JsUrlBuilder().startUrl(Constant.LUCKY_BAG_GAME)
                        .append("_type", String.valueOf(tabIndex))
                        .append("_roomId", String.valueOf(roomId))
                        .append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()))
                        .build();
                // A new fragment is built on every event. The url carries the tab index, the room
                // id and the current anchor id.
                FragmentTaskFullFragment fullTaskFragment = new FragmentTaskFullFragment();
                fullTaskFragment.enableCloseOnSingleTap();
                fullTaskFragment.enableFragmentMode();
                fullTaskFragment.setBackgroundColor(getContext().getResources().getColor(huya.com.libcommon.R.color.color_transparent));
                fullTaskFragment.setBackgroundRes(huya.com.libcommon.R.color.color_transparent);
                fullTaskFragment.setUrl(fullScreenUrl);
                fullTaskFragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                    @Override
                    public void onOpenFragment(String tabType) {

                    }

                    @Override
                    public void onGiftPanelOpened(int tabType) {
                        NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype")
                                .setValue(tabType);
                    }

                    @Override
                    public void onGiftPanelClosed(int width) {
                        EventBusManager.postIfHasSubscriber(new EventCenter<>(5001, Integer.valueOf(width)));
                    }

                    @Override
                    public void onOpenDialog(String livingId, String openFrom, String cateId) {

                    }
                });
                // Uses the same container and tag as the reusable fragment of case 48. So after
                // this runs, that fragment is no longer added, and case 48 takes its last branch
                // to put it back.
                replaceFragment(R.id.fragment_full_web_view, fullTaskFragment, "FragmentTaskFullFragmentForFull");
                fragmentFullWebView.setVisibility(View.VISIBLE);
                break;
            case 1030:
                showVoteDialog(false);
                break;
            case 1060:
                showVoteDialog(true);
                break;
            case 1033:
               dismissVoteDialog();
               break;
            case 1058:
                dismissVoteDialog();
                break;
            case 1091:
               initVideoView();
                break;
            case 1054:
                // Room and anchor ids are stored before the video view is rebuilt.
                LivingRoomManager.getInstance().setRoomInfo(roomId,anchorId);
                initVideoView();
                break;
            case 1056:
                if (LivingMediaSessionManager.getInstance().isAutoPlay()) {
                    LogUtil.info("LivingRoomMainFragment","EVENT_LIVING_MEDIA_SDK_VERIFY_SUCCESS");
                    // The flag is cleared before retrying, so one verify-success event restarts
                    // the stream at most once per set flag.
                    LivingMediaSessionManager.getInstance().setAutoPlay(false);
                    if (!LivingMediaSessionManager.getInstance().isPlaying()) {
                        LogUtil.info("LivingRoomMainFragment","SDK_VERIFY_SUCCESS and retry to pullStream");
                        // Channels are left before the pull restarts from the room info.
                        LivingMediaSessionManager.getInstance().leaveAllChannel();
                        startPlayVideoFromInfo(false);
                    }
                }
               break;
            case 1021:
                // The loading state is set to true even when the data is not a LotteryEventData
                // and the handler returns early.
                ViewModelProviders.of(getActivity())
                        .get(LotteryViewModel.class)
                        .getLoading().setValue(Boolean.TRUE);
                if (!(eventCenter.getData() instanceof LotteryEventData)) {
                    return ;
                }
                showLotteryDialog((LotteryEventData)eventCenter.getData());
                break;
            case 1032:
               dismissLotteryDialog();
                break;
            case 1022:
                if (eventCenter.getData() instanceof ShareReportData) {
                    ShareReportData shareReportData = (ShareReportData) eventCenter.getData();
                    retryCount = shareReportData.getRetryCount();
                    int shareType = shareReportData.getShareType();
                    if (presenter != null) {
                        ((GetPullPresenterImpl) presenter).reportShare(LivingRoomManager.getInstance().getCurrentRoomId(), retryCount, shareType);
                    }

                    if ((Boolean) LivingRoomManager.getInstance().getQuickChatEnabledProperty().getPropertiesValue()
                            && LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue() != null
                            && ((LotteryEventData) LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue()).getIEventType() == 2) {
                        DataTrackerManager.getInstance().track("live_prizeshare_wayclick", null);
                    }
                }
                break;
            case 1038:
                // Handled only while the host is a LivingRoomActivity that is resumed. The event
                // object itself is read as a UserInfoEvent.
                if (getActivity() instanceof LivingRoomActivity && eventCenter.getData() != null) {
                    LivingRoomActivity activity = (LivingRoomActivity) getActivity();
                    if (activity.isResumed) {
                        UserInfoEvent userInfoEvent = (UserInfoEvent) eventCenter;
                        UserInfoEvent.UserInfoData userInfoData = userInfoEvent.getData();
                        // Ids of zero or below are dropped.
                        if (userInfoData.userId > 0) {
                            requestAnchorInfo(userInfoData.userId, userInfoData.loggedIn);
                        }
                    }
                }
                break;
            case 69:
                RoomBean roomBean = this.roomBean;
                long viewerNum = roomBean != null ? roomBean.getViewerNum() : 0L;

                // the A/B limit is given in seconds
                final long maxDelayMillis = Math.min((viewerNum / 10000 + 1) * 500,
                        ABTestManager.getInstance().getAdWatchTogetherMaxDelay() * 1000);
                // Spreads the delayed handling over a window that grows by 500 ms for every full
                // 10,000 viewers, capped by the A/B limit. For example, 25,000 viewers gives (2 +
                // 1) * 500 = 1500 ms, and a 1 s limit lowers that to 1000 ms. The current time
                // modulo that window then picks a delay between 0 and 999 ms.
                long delayMillis = System.currentTimeMillis() % maxDelayMillis;
                LogUtil.infoFormat("LivingRoomMainFragment", "onADWatchTogetherData viewerNum: %d, maxDelayMillis: %d, delayMillis: %d",
                        viewerNum, maxDelayMillis, delayMillis);
                postDelayedTask(() -> onWatchTogetherEvent(eventCenter), delayMillis);
                break;
            case 79:
                LogUtil.debugWithTag("LivingRoomMainFragment", "主播查房状态变更");
                // Any other payload posts null, so observers see the status cleared.
                if (eventCenter.getData() instanceof CheckRooomStatusNotify) {
                    CheckRooomStatusNotify checkRooomStatusNotify = (CheckRooomStatusNotify) eventCenter.getData();
                    visitRoomViewModel.getStatusLiveData().setValue(checkRooomStatusNotify.tStatus);
                } else {
                    visitRoomViewModel.getStatusLiveData().setValue(null);
                }
                break;
            case 1016:
                // A LivingRoomBean payload resets the room and closes the follow guide. Any other
                // payload reloads the room data instead.
                if (eventCenter.getData() instanceof LivingRoomBean) {
                    resetRoomState();
                    dismissFollowGuide();
                } else {
                    LogUtil.debugWithTag("LivingRoomMainFragment",
                            "jdoe LivingRoomMainFragment : followTips sendLivingRoomRequest 2 from event");
                    loadRoomData();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowFromAnchorEvent(LivingAnchorFollowEvent event) {
        // Does nothing once detached or when the host activity is no longer usable.
        if (!isAdded() || CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        if (event != null) {
            // Statuses 2 and 3 count as living.
            boolean isLiving = anchorStatus == 2 || anchorStatus == 3;
            // An unfollow event that names an anchor stores that id and sets the pending flag
            // before any click is made.
            if (!event.isFollow() && !TextUtils.isEmpty(event.getAnchorId())) {
                emptyString = event.getAnchorId();
                hasPendingFollowSource = true;
            }

            if (event.isFollow() && followedLayout != null && followedLayout.isClickable()) {
                // A hidden button is still clicked while the anchor counts as living. Otherwise a
                // hidden button ends the handler.
                if (followedLayout.getVisibility() != View.VISIBLE && !isLiving) {
                    return;
                }
                // Clicking the layout sends the event down the same path as a tap on the button.
                followedLayout.performClick();
            } else if (!event.isFollow() && followLayout != null && followLayout.isClickable()) {
                if (followLayout.getVisibility() != View.VISIBLE && !isLiving) {
                    return;
                }
                followLayout.performClick();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        LogUtil.debugWithTag("LivingRoomMainFragment", "jdoe LivingRoomMainFragment LivingRoomMainFragment 1 : follow : " + event.status);
        // Any follow status change refetches the room info.
        requestRoomInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannerEventReceived(WorldGiftBannerEvent event) {
        // Without the effect view, the event is neither queued nor reported.
        if (worldGiftEffectView == null) {
            return;
        }

        worldGiftEffectView.addGiftEvent(event);
        reportGiftBannerShown(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5PublicInput(H5PublicInputEvent event) {
        // Reacts only in landscape.
        if (!isAdded()||!CommonViewUtil.isLandscape(getActivity())){
            return;
        }
        LivingInputBarManager.getInstance().showLandDialog(getChildFragmentManager(),1,false);
        // The toast is skipped when the room category is empty.
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getRoomCategory())) {
            ToastUtil.showTextToast(LivingRoomManager.getInstance().getRoomCategory(), Toast.LENGTH_LONG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingPublicAtEvent(LivingPublicAtEvent event) {
        // Events are dropped while the fragment is not visible.
        if (!isVisible() || event == null) {
            return;
        }
        // The nickname is added before the dialog opens in both branches. Only the last argument
        // differs with full screen.
        if(isFullScreen()){
            LivingInputBarManager.getInstance().addNickName(event.atUser);
            LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(),1,true);
        }else{
            LivingInputBarManager.getInstance().addNickName(event.atUser);
            LivingInputBarManager.getInstance().showLandDialog(getCompatFragmentManager(),1,false);
        }
    }
}

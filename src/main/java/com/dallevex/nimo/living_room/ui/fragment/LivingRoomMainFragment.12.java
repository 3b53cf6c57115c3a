package com.dallevex.nimo.living_room.ui.fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.ExpressionBuyEvent;
import com.dallevex.nimo.event.FansFirstChargeEvent;
import com.dallevex.nimo.event.FollowStatusCountEvent;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.GoSubscribeEvent;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.LineChangeEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.event.ShowSubscribeVipDesEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.presenter.GetPullPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VisitRoomViewModel;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.RoomReplayPlayer;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.GetVipSubscribeStatusRsp;
import com.calnorel.wup.nimobase.UserInfo;
import huya.com.libcommon.utils.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间主界面
 */

public class LivingRoomMainFragment extends LivingRoomFloatPermissionBaseFragment<IGetPullInfoView, GetPullPresenterImpl>
        implements IGetPullInfoView, View.OnClickListener, NiMoAutoAdjustFrameLayout.NiMoAdjustSizeChangeListener, OnPlayerEventListener {


    private LinearLayout followLayout;
    private LinearLayout followedLayout;
    private FrameLayout subscribeBar;
    private TextView followCountText;
    private TextView followCountTextCopy;

    private EventsSubscriptionDialog eventsSubscriptionDialog;
    private ExpressionBuyEvent expressionBuyEvent;
    private VisitRoomViewModel visitRoomViewModel;
    private LivingPlayBackViewModel playBackViewModel;
    private BaseCommonDialog commonDialog;

    private String lastTag;
    private boolean isLandscapeChat;
    private boolean stateFlag;
    private boolean isFirstLoad3 = true;
    private int fansLevel = -1;
    private boolean canScroll = true;
    private int anchorStatus = -1;
    private int lastPagePosition = -1;

    private final Random random = new Random();
    /**
     * Kept in a field so that removeTask gets the same instance that was scheduled; leaving full
     * screen in setFullScreen cancels it through this reference.
     */
    private Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            LivingRoomMainFragment.runDelayedTask(LivingRoomMainFragment.this);
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFlvParam(LineChangeEvent currentEnableData) {
        // Events that arrive while the fragment is detached are logged and dropped, so no playback
        // or view work runs without an attached view.
        if (!isAdded() || currentEnableData == null) {
            LogUtil.info("LivingRoomMainFragment", "setFlvParam");
            return;
        }
        switch (currentEnableData.getEventCode()) {
            case 1003:
            case 1007:
                // Line codes 1003 and 1007 restart playback only when room info has loaded;
                // otherwise the event is ignored.
                if (LivingRoomManager.getInstance().getLiveRoomInfo() == null) {
                    break;
                }
                startPlayVideoFromInfo(true);
                break;
            case 1011:
                // The payload is cast straight to int, so a 1011 event must carry a numeric
                // definition. The stored value is then reused by later startPlayVideo calls.
                definition = (int) currentEnableData.getData();
                LogUtil.info("LivingRoomMainFragment", "LIVING_ROOM_CHANGE_DEFINITION：" + definition);
                // For the "full" and "non_full" line names, a frame is captured and passed to
                // applyScreenshot instead of restarting the stream with the new definition.
                if (("full".equals(currentEnableData.lineName)) || "non_full".equals(currentEnableData.lineName)) {
                    captureFrameAsync(this::applyScreenshot);
                } else {
                    startPlayVideo(LivingRoomManager.getInstance().getLiveRoomInfo(), definition, true);
                }
                break;
            case 1008:
                int playStatus = (int) currentEnableData.getData();
                // Any status above zero means play; zero or below means pause.
                boolean isPlay = playStatus > 0;
                // With slide direction 0 in on-demand mode, the replay player is resumed or paused
                // in place rather than restarting the stream.
                if (LivingRoomManager.getInstance().getSlideDirection() == 0 && LivingMediaSessionManager.getInstance().isDemand()) {
                    RoomReplayPlayer vodPlayer = LivingMediaSessionManager.getInstance().getReplayPlayer();
                    if(vodPlayer != null){
                        if (isPlay) {
                            vodPlayer.resume();
                        } else {
                            vodPlayer.pause();
                        }
                    }
                }else if (isPlay) {
                    // In landscape chat, play rewinds the replay to the start. Otherwise the live
                    // stream restarts, and it autoplays only when a playback view model exists and
                    // is not paused.
                    if (isLandscapeChat) {
                        RoomReplayPlayer vodPlayer = LivingMediaSessionManager.getInstance().getReplayPlayer();
                        if(vodPlayer != null){
                            vodPlayer.seekTo(0L);
                        }
                    }else{
                        startPlayVideoFromInfo(playBackViewModel != null && !playBackViewModel.paused);
                    }
                } else {
                    requestScreenshot();
                }
                break;
        }
    }

    /**
     * Stays -1 until the first 1011 line event sets it.
     */
    public int definition = -1;

    @Override
    public void onPullInfoEnd() {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("way", "game");
        DataTrackerManager.getInstance().track("live_manager_cancel", properties);
        showCommonTextDialog(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_cancelmanager_popup));
    }

    //获取用户信息
    @Override
    public void onUserInfoLoaded(UserInfo rsp) {
        showUserCard(rsp);
    }

    //加管理员
    @Override
    public void onRoomStatusChanged(int roomSatus) {
        String dialogString = "";
        switch (roomSatus) {
            case 0:
                HashMap<String, String> properties = new HashMap<>();
                properties.put("way", "game");
                DataTrackerManager.getInstance().track("live_manager_set", properties);
                dialogString = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_addmanager_popup);
                break;
            case 619:
                dialogString = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_enough_text);
                break;
            default:
                // do nothing
        }
        // Only codes 0 and 619 produce a message, so any other status shows no dialog.
        if (!dialogString.equals("")) {
            CommonTextDialog commonDialog = new CommonTextDialog(getActivity());
            commonDialog.setMessage(dialogString);
            commonDialog.setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View view) {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View view) {

                }
            }).setNegativeVisible(false).show();
        }
    }

    @Override
    public void onViewerCountChanged(int value) {
        showCommonTextDialog(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_cancelfail_text));
    }

    //获取是否是vip
    @Override
    public void onVipSubscribeStatus(GetVipSubscribeStatusRsp rsp) {
        // A null response is treated as status 1: the level property is set to 1 and the subscribe
        // bar is hidden.
        if (rsp != null) {
            inflateSlideTabContainer();
            switch (rsp.vipSubscribeStatus) {
                case 2:
                case 3:
                    anchorStatus = rsp.vipSubscribeStatus;
                    LogUtil.info("LivingRoomManager", "status:" + rsp.vipSubscribeStatus);
                    //是vip
                    LivingRoomManager.getInstance().getLevelProperty().setPropertiesValue(rsp.vipSubscribeStatus, true);
                    updateSubscribeButton(followStatus, true, rsp.vipSubscribeStatus);
                    break;
                case 1:
                    anchorStatus = rsp.vipSubscribeStatus;
                    LogUtil.info("LivingRoomManager", "status1:");
                    LivingRoomManager.getInstance().getLevelProperty().setPropertiesValue(rsp.vipSubscribeStatus, true);
                    subscribeBar.setVisibility(View.GONE);
                    updateSubscribeButton(followStatus, false, 1);
                    break;
            }
            // Tracked once only, because canScroll is cleared after the first send. It needs a
            // known status and a fans level of zero or more. Status 1 still sends an event, with
            // no "type" key.
            if (anchorStatus > 0 && fansLevel >= 0 && canScroll) {
                HashMap<String, String> properties = new HashMap<>();
                if (anchorStatus == 3) {
                    properties.put("type", "vip");
                } else if (anchorStatus == 2) {
                    // In this event a fans level of exactly 8 counts as "fans".
                    if (fansLevel >= 8) {
                        properties.put("type", "fans");
                    } else {
                        properties.put("type", "novip");
                    }
                }
                DataTrackerManager.getInstance().track("usr/click/vip/liveroom", properties);
                canScroll = false;
            }
        } else {
            LogUtil.info("LivingRoomManager", "status1:");
            LivingRoomManager.getInstance().getLevelProperty().setPropertiesValue(1);
            anchorStatus = 1;
            subscribeBar.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showExpressionWeb(ExpressionBuyEvent event) {
        if (event == null) {
            return;
        }
        this.expressionBuyEvent = event;
        // The stored event is re-posted as a full-screen request only in landscape when it comes
        // from the living room. In all other cases it is just kept.
        if (isLandscape && event.isFromLivingRoom()) {//是横屏
            FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
            fullScreenBean.setShouldShowExpression(true);
            EventBusManager.postIfHasSubscriber(new FullScreenEvent(1001, fullScreenBean));
            return;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFullScreen(FullScreenEvent fullScreenEvent) {
        // Only code 1001 is handled, and none of it runs while recommendations are enabled.
        if (fullScreenEvent == null || fullScreenEvent.getEventCode() != 1001
                || LivingRoomManager.getInstance().isRecommendEnabled()) {
            LogUtil.info("LivingRoomMainFragment", "Event_Axn.FullScreenEvent setFullScreen, arg 0 == null");
            return;
        }
        LogUtil.info("LivingRoomMainFragment", "Event_Axn.FullScreenEvent setFullScreen, isFull: " + ((FullScreenBean) fullScreenEvent.getData()).isFullScreen() +
                " ,enableRotate:" + ((FullScreenBean) fullScreenEvent.getData()).isEnableRotate());
        boolean isFull = ((FullScreenBean) fullScreenEvent.getData()).isFullScreen();

        // Entering full screen builds the landscape UI and starts the visit timer. Leaving cancels
        // the pending delayedTask so it cannot fire in portrait.
        if (isFull) {
            initLandUi();
            scheduleVisitTimer();
        } else {
            removeTask(delayedTask);
        }
        boolean isEnableRotate = ((FullScreenBean) fullScreenEvent.getData()).isEnableRotate();
        boolean isShouldShowSubscribe = ((FullScreenBean) fullScreenEvent.getData()).isShouldShowSubscribe();
        // The shared full-screen and playing properties are updated before applyDisplayMode runs.
        LivingRoomBaseFragment.isFullScreenProperty.setPropertiesValue(Boolean.valueOf(isFull));
        LivingRoomManager.getInstance().getLivePlayingProperty().setPropertiesValue(Boolean.valueOf(isFull));


        applyDisplayMode(isFull, isEnableRotate, ((FullScreenBean) fullScreenEvent.getData()).isFirstIn());


        if (isShouldShowSubscribe) {//需要显示订阅
            ShowSubscribeEvent showSubscribeEvent = new ShowSubscribeEvent();
            // Selected count 4 is reported as "sbuttom" by shouldShowSubscribe.
            showSubscribeEvent.setSelectedCount(4);
            //vip剩余
            showSubscribeEvent.setRemainCount(((FullScreenBean) fullScreenEvent.getData()).getVipLevelNum());
            shouldShowSubscribe(showSubscribeEvent);
            HashMap properties = new HashMap<String, String>();
            if (anchorStatus == 3) {
                properties.put("type", "vip");
            } else if (anchorStatus == 2) {
                if (fansLevel < 8) {
                    properties.put("type", "novip");
                } else {
                    properties.put("type", "fans");
                }
            }
            DataTrackerManager.getInstance().track("usr/click/s-subsbutton/liveroom", properties);
        }
        if (((FullScreenBean) fullScreenEvent.getData()).isShouldShowSubscribeVip()) {//显示vip 订阅预览
            shouldShowSubscribeVip(new ShowSubscribeVipDesEvent());
        }

        if (((FullScreenBean) fullScreenEvent.getData()).isShouldShowExpression()) {//购买表情包
            showExpressionWebView();
        }

        if (((FullScreenBean) fullScreenEvent.getData()).isShouldShowJoinFansGroupDialog()) {
            notifyActivityReady();
        }
    }


    //订阅&加入粉丝团 弹框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldShowSubscribe(ShowSubscribeEvent event) {
        // Without an attached fragment and loaded user info, neither the tracking event nor the
        // subscription page is shown.
        if (!isAdded() || !UserMgr.getInstance().hasUserInfo()) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        long anchor = LivingRoomManager.getInstance().getCurrentAnchorId();
        properties.put("streamer", "" + anchor);
        // Counts 1 to 6 map to a "from" source. Any other value leaves "from" out of the tracked
        // properties.
        int type = event.getSelectedCount();
        if (type == 1) {
            properties.put("from", "push");
        } else if (type == 2) {
            properties.put("from", "emoji");
        } else if (type == 3) {
            properties.put("from", "vbuttom");
        } else if (type == 4) {
            properties.put("from", "sbuttom");
        } else if (type == 5) {
            properties.put("from", "comment");
        } else if (type == 6) {
            properties.put("from", "lottery");
        }

        // VIP status 3 reports the last page position as rank only once it has been set (0 or
        // more). Every other status needs a fans level above 8 to report "fans"; otherwise the
        // rank is "0".
        if (anchorStatus == 3) {
            if(lastPagePosition >= 0){
                properties.put("rank", "" + lastPagePosition);
            }
        } else if (anchorStatus == 2) {
            if (fansLevel > 8) {
                properties.put("rank", "fans");
            } else {
                properties.put("rank", "0");
            }
        } else {
            if (fansLevel > 8) {
                properties.put("rank", "fans");
            } else {
                properties.put("rank", "0");
            }
        }

        DataTrackerManager.getInstance().track("sys/pageshow/subscribe/liveroom", properties);


        RoomBean hostRoomNew = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue();

        String anchorName = "";
        String iconUrl = "";
        // The anchor name and avatar URL are URL-encoded for the query string. Empty values, or an
        // encoding failure, leave them as empty parameters.
        try {
            if (hostRoomNew != null) {
                anchorName = CommonUtil.isEmptyString(hostRoomNew.getAnchorName()) ? "" : URLEncoder.encode(hostRoomNew.getAnchorName(), "utf-8");
            }
            if (hostRoomNew != null && !CommonUtil.isEmptyString(hostRoomNew.getAnchorAvatarUrl())) {
                iconUrl = URLEncoder.encode(hostRoomNew.getAnchorAvatarUrl(), "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The remaining count goes into _levelType. For the delayed lottery event, it is whatever
        // a fresh ShowSubscribeEvent holds.
        String url = H5InfoUtil.buildH5Url(Constant.WEB_SUBSCRIBE + "?anchorNickName=" + anchorName + "&_levelType="
                + event.getRemainCount() + "&anchorImage=" + iconUrl, hostRoomNew, 1);
        LivingWebViewDialogManager.getInstance().showSubscriptionFragment(getCompatFragmentManager(), url, event.isShowVipDes());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldShowSubscribeVip(ShowSubscribeVipDesEvent event) {
        if (!isAdded()) {
            return;
        }
        WebBrowserActivity.launch(getActivity(), Constant.WEB_SUBCRIBE_DESCRIPTION, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFansFirstChargeFragment(FansFirstChargeEvent event) {
        if (event == null) {
            return;
        }
        firstFansChargeContainer.setVisibility(View.VISIBLE);
        // The container id is the same as the bound firstFansChargeContainer, so the web fragment
        // goes into the layout made visible just above.
        showFragment(1979908376, WebViewFragment.newInstanceWithStatus(new JsUrlBuilder().startUrl(Constant.FANS_FIRST_CHARGE).build(), 2), "firstFansChargeContainer");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoldSlotFragment(GoldSlotEvent event) {
        // An event already marked consumed is skipped, so one request does not open the panel
        // twice.
        if (event == null || event.isConsumed()) {
            return;
        }
        String tag = event.getTag();
        LogUtil.debugWithTag("LivingRoomMainFragment", "GoldSlotEvent LivingRoomMainFragment : showGoldSlotFragment tag : " + tag);
        Fragment goldSlotFragment = findFragment(tag);
        if (event.isShow()) {
            // A panel that is already added and visible is left as it is. A found but hidden one
            // is shown again rather than recreated.
            if (goldSlotFragment != null && goldSlotFragment.isAdded() && goldSlotFragment.isVisible()) {
                return;
            } else if (goldSlotFragment != null) {
                showOrHideFragment(goldSlotFragment, tag, true);
            } else {
                // The tag selects both the layout and the URL. Each container id matches the
                // @BindView id of the layout made visible. An unknown tag does nothing.
                if ("GoldWebFragment".equals(tag)) {
                    goldSlotLayout.setVisibility(View.VISIBLE);
                    // Gold, roulette and fishing URLs carry the current anchor id. The LuTurn URL
                    // carries no parameters.
                    String url = new JsUrlBuilder().startUrl(Constant.GOLD_GAME).append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId())).build();
                    showFragment(1979908530, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("LuTurnWebFragment".equals(tag)) {
                    luTurnLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder().startUrl(Constant.LU_TURN_GAME).build();
                    showFragment(1979909140, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("RouletteWebFragment".equals(tag)) {
                    goldRouletteLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder().startUrl(Constant.GOLD_ROULETTE_GAME).append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId())).build();
                    showFragment(1979908532, GoldWebFragment.Companion.newInstance(url, tag), tag);
                } else if ("FishingWebFragment".equals(tag)) {
                    fishingLayout.setVisibility(View.VISIBLE);
                    String url = new JsUrlBuilder().startUrl(Constant.FISHING_GAME).append("_anchorId", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId())).build();
                    showFragment(1979908380, GoldWebFragment.Companion.newInstance(url, tag), tag);
                }
            }
        } else {
            // Hiding acts only when the fragment exists. The layout matching the tag is hidden
            // only if its view is bound.
            if (goldSlotFragment != null) {
                removeFragmentAsync(tag);
                if ("GoldWebFragment".equals(tag) && goldSlotLayout != null) {
                    goldSlotLayout.setVisibility(View.GONE);
                } else if ("LuTurnWebFragment".equals(tag) && luTurnLayout != null) {
                    luTurnLayout.setVisibility(View.GONE);
                } else if ("RouletteWebFragment".equals(tag) && goldRouletteLayout != null) {
                    goldRouletteLayout.setVisibility(View.GONE);
                } else if ("FishingWebFragment".equals(tag) && fishingLayout != null) {
                    fishingLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @BindView(1979908530)
    FrameLayout goldSlotLayout;
    @BindView(1979909140)
    FrameLayout luTurnLayout;
    @BindView(1979908532)
    FrameLayout goldRouletteLayout;
    @BindView(1979908380)
    FrameLayout fishingLayout;

    @BindView(1979908376)
    FrameLayout firstFansChargeContainer;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(FollowStatusCountEvent event) {
        inflateSlideTabContainer();
        LogUtil.debugWithTag("LivingRoomMainFragment", "jdoe LivingRoomMainFragment LivingRoomMainFragment 2 : follow : " + event.followed);
        boolean isVip = anchorStatus == 2 || anchorStatus == 3;
        HashMap<String, String> properties = new HashMap<>();
        // isFirstLoad3 mirrors the latest follow state and is what gets published to the follow
        // property below.
        followStatus = isFirstLoad3 = event.followed;
        followCount = event.count;
        followCountText.setVisibility(View.VISIBLE);
        followCountTextCopy.setVisibility(View.VISIBLE);
        followCountText.setText(String.valueOf(followCount));
        followCountTextCopy.setText(String.valueOf(followCount));
        if (!event.followed) {
            followedLayout.setVisibility(View.GONE);
            followLayout.setVisibility(View.VISIBLE);
            showFollowTip();
            subscribeBar.setVisibility(View.GONE);
            properties.put("state", "follow");
            properties.put("position", "main_button");
        } else {
            followedLayout.setVisibility(View.VISIBLE);
            followLayout.setVisibility(View.GONE);
            // A follower with VIP status 2 or 3 sees the subscribe bar in place of the followed
            // layout. That case adds no properties, so no follow-button event is tracked.
            if (isVip) {
                followedLayout.setVisibility(View.GONE);
                subscribeBar.setVisibility(View.VISIBLE);
                showSubscribeTip();
            } else {
                subscribeBar.setVisibility(View.GONE);
                properties.put("state", "following");
                properties.put("position", "main_button");
            }
        }
        // Skips tracking when no branch filled the properties, which is the followed VIP case.
        if (!properties.isEmpty()) {
            DataTrackerManager.getInstance().track("sys/show/follow_button", properties);
        }
        LivingRoomManager.getInstance().getFollowProperty().setPropertiesValue(Boolean.valueOf(isFirstLoad3), true);
    }

    /**
     * 处理订阅页面返回数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(GoSubscribeEvent event) {
        // Calls setFullScreen directly, not through the event bus, using the same bean that
        // showExpressionWeb posts.
        FullScreenEvent fullScreenEvent = new FullScreenEvent(1001);
        fullScreenEvent.setData(new FullScreenBean(false, true, false));
        setFullScreen(fullScreenEvent);
        // After 500 ms the subscription page reopens with selected count 6, which is reported as
        // "lottery".
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                ShowSubscribeEvent showSubscribeEvent = new ShowSubscribeEvent();
                showSubscribeEvent.setSelectedCount(6);
                LivingRoomMainFragment.this.shouldShowSubscribe(showSubscribeEvent);
            }
        }, 500L);
    }
}

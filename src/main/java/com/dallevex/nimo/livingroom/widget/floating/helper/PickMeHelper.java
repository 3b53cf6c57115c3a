/*
 * Drives the PickMe entry icon in a live room: start and end broadcasts arrive through onEventBus,
 * countdown and award state live in an activity-scoped PickMeViewModel, and the round ends in a
 * winner dialog or an end-result dialog. init must run first, because it obtains the view model
 * and registers onUiStatusChanged as its observer. The click handlers read viewModel without a
 * null check. Icon visibility goes through the fragment's showWidget and hideWidget with id 3, and
 * hiding the icon also closes the result, winner and web dialogs. Static report methods send stats
 * events that carry the stream type.
 */
package com.dallevex.nimo.livingroom.widget.floating.helper;

import android.arch.lifecycle.ViewModelProviders;
import android.text.TextUtils;
import android.view.View;

import com.duowan.Nimo.PMAwardInfo;
import com.calnorel.wup.pickmestruct.PickMeAwardInfo;
import com.calnorel.wup.pickmestruct.PickMeEndBroadcast;
import com.duowan.Nimo.PickMePartic;
import com.duowan.Nimo.PickMeRestInfo;
import com.duowan.Nimo.PickMeStartBroadcast;
import com.duowan.NimoStreamer.PickMeWinner;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.PickMeEndResultDialog;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.livingroom.event.LivingShareEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.widget.dialog.WinnerDialog;
import com.dallevex.nimo.livingroom.widget.floating.layout.PickMeLayout;
import com.dallevex.nimo.livingroom.widget.floating.viewholder.PickMeViewModel;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.FullScreenBean;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.eventbus.entity.FullScreenEvent;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description 处理 PickMe 入口图标、倒计时及结果弹窗，状态保存在 PickMeViewModel 中
 */
public class PickMeHelper {
    private static final String LOG_TAG = "pick-me";

    private LivingShowFloatViewFragment fragment;
    private PickMeLayout layout;
    private PickMeViewModel viewModel;
    /**
     * Values compared with PickMeUIStatus.eventState; onUiStatusChanged hides the icon for any
     * other value.
     */
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_FINISHED = 2;
    /**
     * Static, so it is shared by every helper instance; onPickMeClicked clears it on each click
     * and sets it only when it posts the full-screen event from landscape.
     */
    public static boolean shownFullScreen = false;
    /**
     * Stops the icon from being re-shown on every countdown tick while running; it is cleared when
     * the panel is visible, on finish and on any other state.
     */
    private boolean countdownShown = false;
    /**
     * Nulled on dismiss so the next show builds a dialog with the current data; winnerDialog keeps
     * its reference after dismiss.
     */
    private PickMeEndResultDialog endResultDialog;
    private WinnerDialog winnerDialog;
    /**
     * Chooses between an in-room web dialog and a posted event for the PickMe page, and sets share
     * orientation 2 versus 1.
     */
    private boolean inDialogMode;

    public PickMeHelper(LivingShowFloatViewFragment fragment, PickMeLayout layout, boolean inDialogMode) {
        this.layout = layout;
        this.fragment = fragment;
        this.inDialogMode = inDialogMode;
    }

    /**
     * Handles code 3003 (start) and 3004 (end) and ignores other codes; broadcasts whose lRoomId
     * differs from the current room are dropped.
     */
    public void onEventBus(EventCenter eventCenter) {
        int code = eventCenter.getEventCode();
        Object obj = eventCenter.getData();
        long currentRoomId = LivingRoomManager.getInstance().getRoomId();
        if (code == 3003) {
            PickMeStartBroadcast broadcast = (PickMeStartBroadcast) obj;
            if (broadcast == null || broadcast.lRoomId != currentRoomId) {
                return;
            }
            // A new round closes result dialogs left over from the previous one; if init has not
            // run (viewModel null) only the icon is shown and the report sent.
            dismissWinnerDialog();
            dismissEndResultDialog();
            int duration = broadcast.iDuration;
            setIconVisible(true);
            if (viewModel != null) {
                viewModel.startCountDown(broadcast.iDuration);
                viewModel.updateEventState(STATUS_RUNNING);
                if (layout != null) {
                    // Sets the text at once instead of waiting for the observer's first update.
                    layout.setCountdownText(duration);
                }
            }
            reportIconEntryShow();
        } else if (code == 3004) {
            // Runs before the null and room checks, so any end broadcast, even one for another
            // room, closes the open dialogs including the web dialog.
            resetState();
            PickMeEndBroadcast broadcast = (PickMeEndBroadcast) obj;
            if (broadcast == null || broadcast.lRoomId != currentRoomId) {
                return;
            }
            long userId = UserMgr.getInstance().getUdbUserId();
            boolean hasWinner = false;
            if (broadcast.vPMWinners != null && broadcast.vPMWinners.size() > 0) {
                for (PickMeWinner winner : broadcast.vPMWinners) {
                    // A logged-out id of 0 or less never matches; e.g. user 42 with winners 17 and
                    // 42 gives hasWinner true.
                    if (userId > 0 && userId == winner.lUid) {
                        hasWinner = true;
                        break;
                    }
                }
            }
            PMAwardInfo awardInfo = broadcast.tAwardInfo;
            // Built even when tAwardInfo is null, so the end-result path still gets a non-null
            // object, just without award fields or winners.
            PickMeAwardInfo pickMeAwardInfo = new PickMeAwardInfo();
            if (awardInfo != null) {
                pickMeAwardInfo.setSAwardName(awardInfo.sAwardName);
                pickMeAwardInfo.setIAwardType(awardInfo.iAwardType);
                pickMeAwardInfo.setIAwardNum(awardInfo.iAwardNum);
                pickMeAwardInfo.setVWinners(broadcast.vPMWinners);
            }

            PickMeRestInfo pickMeRestInfo = new PickMeRestInfo();
            pickMeRestInfo.iParticNum = broadcast.iParticNum;
            pickMeRestInfo.iFollowNumInc = broadcast.iFollowNumInc;
            pickMeRestInfo.iFanNumInc = broadcast.iFanNumInc;

            if (viewModel != null) {
                // Stores award and rest info into the current LiveData value in place, without
                // posting it, so a later click can reuse them; if the value is null they are not
                // kept.
                PickMeViewModel.PickMeUIStatus tmpStatus = viewModel.getUiStatusLiveData().getValue();
                if (tmpStatus != null) {
                    tmpStatus.awardInfo = pickMeAwardInfo;
                    tmpStatus.restInfo = pickMeRestInfo;
                }
                viewModel.hidePickMe();
                viewModel.updateEventState(STATUS_FINISHED);
            }
            // The winner path passes the raw PMAwardInfo; when it is null showWinnerDialog returns
            // and no dialog appears at all.
            if (hasWinner) {
                showWinnerDialog(awardInfo);
            } else {
                showEndResultDialog(pickMeAwardInfo, pickMeRestInfo);
            }
            reportWinnerResult(hasWinner);
        }
    }

    /**
     * Needs award info and a live activity; replaces any earlier winner dialog, and its share
     * button calls shareWinnerAward with the same award.
     */
    private void showWinnerDialog(PMAwardInfo pmAwardInfo) {
        if (pmAwardInfo == null || !isActivityAlive()) {
            return;
        }
        dismissWinnerDialog();
        winnerDialog = new WinnerDialog(fragment.getActivity(), pmAwardInfo).init().setOnShareClickListener(() -> shareWinnerAward(pmAwardInfo));
        winnerDialog.showDialog();
    }

    /**
     * Builds the share text and posts a LivingShareEvent with code 1013, share type 4 and no
     * dialog.
     */
    private void shareWinnerAward(PMAwardInfo pmAwardInfo) {
        AwardInfo awardInfo = new AwardInfo();
        long awardNum = pmAwardInfo.iAwardNum;
        int awardType = pmAwardInfo.iAwardType;
        String redeemWay = pmAwardInfo.sRedeemWay;
        awardInfo.setAwardNum(awardNum);
        awardInfo.setAwardType(awardType);
        awardInfo.setRedeemWay(redeemWay);
        String award;
        // Type 1 gives the diamond unit string plus "*" plus the count, e.g. 100 gives
        // "<diamond>*100"; other types use sRedeemWay.
        if (awardType == 1) {
            award = ResourceUtils.getString(R.string.account_unit_diamond) + "*" + awardNum;
        } else {
            award = redeemWay;
        }
        // The anchor name comes from the room bean property, cast to RoomBean.
        String content = String.format(ResourceUtils.getString(R.string.live_draw_picturecontent), award, ((RoomBean) LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue()).getAnchorName());

        LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
        shareEventData.setShowDialog(false);
        shareEventData.setShareType(4);
        shareEventData.setShareContent(content);
        shareEventData.setShareUrl("https://www.live-app.example/download/app");
        shareEventData.setAwardInfo(awardInfo);
        shareEventData.setOrientation(inDialogMode ? 2 : 1);
        EventBusManager.post(new LivingShareEvent(1013, shareEventData));
        reportShareWinner();
    }

    private void dismissWinnerDialog() {
        if (winnerDialog != null) {
            winnerDialog.dismissDialog();
        }
    }

    /**
     * Does nothing when the activity is gone, which leaves viewModel null and no click listener
     * set.
     */
    public void init() {
        if (!isActivityAlive()) {
            return;
        }
        initViewModel();
        layout.setOnClickListener(this::onLayoutClicked);
    }

    private void onLayoutClicked(View v) {
        PickMeViewModel.PickMeUIStatus status = viewModel.getUiStatusLiveData().getValue();
        // Login is required only while an event is running; a finished event's result can be
        // opened without login.
        boolean running = status != null && status.eventState == STATUS_RUNNING;
        if (running && !UserMgr.getInstance().isLoggedIn()) {
            requestLogin();
        } else {
            onPickMeClicked();
        }
    }

    /**
     * Opens the login dialog with source "pick_me"; without a fragment it does nothing.
     */
    private void requestLogin() {
        if (fragment != null) {
            fragment.showLoginDialog("pick_me");
            return;
        }
    }

    public void onPickMeClicked() {
        // Sent before the status check, so a click is counted even when there is no status yet.
        reportEntryClick();
        PickMeViewModel.PickMeUIStatus status = viewModel.getUiStatusLiveData().getValue();
        if (status == null) {
            return;
        }
        shownFullScreen = false;
        if (status.eventState == STATUS_RUNNING) { //比赛进行中
            // In landscape it posts FullScreenEvent 1001 and marks shownFullScreen instead of
            // opening the page.
            if (fragment != null && fragment.isLandscape) {
                shownFullScreen = true;
                FullScreenBean fs = new FullScreenBean(false, true, false);
                EventBusManager.post(new FullScreenEvent(1001, fs));
            } else {
                openPickMePage();
            }
        } else {// 比赛结束
            PickMeAwardInfo awardBean = status.awardInfo;
            // A cached award with a winner list is reused; otherwise the view model is asked for
            // the panel with autoShow true.
            if (awardBean == null || awardBean.vWinners == null) {
                // 请求pickme面板奖项
                setAwardState(true);
            } else {
                // 直接使用之前面板数据
                showEndResultDialog(awardBean, status.restInfo);
            }
        }
    }

    /**
     * Uses the same tag that openPickMePage gives the web dialog.
     */
    private void dismissWebDialog() {
        if (isActivityAlive()) {
            LivingWebViewDialogManager.getInstance().dismissWebDialog(fragment.getCompatFragmentManager(), "pick_me_fragment_tag");
        }
    }

    private void openPickMePage() {
        String url = Constant.ROOM_PICK_ME_URL;
        boolean isNightShift = NightShiftManager.getInstance().isNightMode();
        String language = LanguageUtil.getAppLanguageId();
        String theme = isNightShift ? "2" : "1";
        // Fills [lang] with the app language id and [theme] with "2" in night mode or "1"
        // otherwise.
        String finalUrl = url.replace("[lang]", language).replace("[theme]", theme);
        // A dialog needs both a fragment and inDialogMode, and is shown with 1.65F; otherwise the
        // URL is posted as EventCenter code 46.
        if (fragment != null && inDialogMode) {
            LivingWebViewDialogManager.getInstance().showWebDialog(fragment.getCompatFragmentManager(), finalUrl, "pick_me_fragment_tag", 1.65F);
        } else {
            EventBusManager.post(new EventCenter<>(46, finalUrl));
        }
    }

    /**
     * Returns when awardBean is null; restInfo may be null when it comes from status.restInfo.
     */
    private void showEndResultDialog(PickMeAwardInfo awardBean, PickMeRestInfo restInfo) {
        if (awardBean == null) {
            return;
        }
        dismissEndResultDialog();
        // dismissEndResultDialog has just nulled the field, so a fresh dialog is built with the
        // given data.
        if (endResultDialog == null) {
            endResultDialog = new PickMeEndResultDialog(fragment.getActivity(), awardBean, restInfo);
        }
        endResultDialog.showDialog();
    }

    private void dismissEndResultDialog() {
        if (endResultDialog != null) {
            endResultDialog.dismissDialog();
            endResultDialog = null;
        }
    }

    private boolean isActivityAlive() {
        return fragment != null && CommonViewUtil.isActivityExist(fragment.getActivity());
    }

    /**
     * The view model is scoped to the activity, so helpers in the same activity share its state;
     * the observer follows the fragment's lifecycle and is registered once.
     */
    private void initViewModel() {
        LogManager.d(LOG_TAG, fragment.getParentFragment() + ",initPickMeViewModel=");
        if (viewModel == null && isActivityAlive()) {
            viewModel = ViewModelProviders.of(fragment.getActivity()).get(PickMeViewModel.class);
            viewModel.getUiStatusLiveData().observe(fragment, this::onUiStatusChanged);
        }
    }

    /**
     * Maps each UI status to icon visibility, countdown text and the auto-shown end result.
     */
    private void onUiStatusChanged(PickMeViewModel.PickMeUIStatus status) {
        if (status == null) {
            return;
        }
        // An open panel hides the icon, and through setIconVisible(false) this also closes every
        // dialog.
        if (status.panelVisible) {// 隐藏图标
            countdownShown = false;
            setIconVisible(false);
            LogManager.d(LOG_TAG, fragment + ",shouldHide," + countdownShown);
        } else {
            int eventState = status.eventState;
            if (eventState == STATUS_RUNNING) {
                // The icon is shown once per running stretch; the countdown text is updated on
                // each change.
                if (!countdownShown) {
                    setIconVisible(true);
                    countdownShown = true;
                }
                if (layout != null) {
                    layout.setCountdownText(status.remainingMillis);
                }
            } else if (eventState == STATUS_FINISHED) {
                countdownShown = false;
                setIconVisible(true);
                if (layout != null) {
                    // A finished event shows the icon with a zero countdown.
                    layout.setCountdownText(0L);
                }
                // Opens the end-result dialog only when the status is enabled and award info is
                // present.
                if (status.enabled && status.awardInfo != null) {
                    showEndResultDialog(status.awardInfo, status.restInfo);
                }
            } else {
                // Any state other than running or finished hides the icon and resets
                // countdownShown.
                countdownShown = false;
                setIconVisible(false);
            }
        }
    }

    public void showEntry() {
        setIconVisible(true);
    }

    /**
     * Shows a winner dialog with fixed sample values through the normal path, so it needs a live
     * activity.
     */
    public void showTestWinnerDialog() {
        PMAwardInfo awardInfo = new PMAwardInfo();
        awardInfo.iAwardNum = 100;
        awardInfo.iAwardType = 0;
        awardInfo.sAwardName = "35test award name";
        awardInfo.sRedeemWay = "29357238904908234-great";
        showWinnerDialog(awardInfo);
    }

    /**
     * Builds a sample result with the same winner added three times under the current user id,
     * plus fixed rest counts.
     */
    public void showTestEndResult() {
        PickMeAwardInfo awardBean = new PickMeAwardInfo();
        awardBean.iAwardNum = 98987;
        awardBean.iAwardType = 0;
        awardBean.sAwardName = "award test";
        awardBean.vWinners = new ArrayList<>();
        PickMeWinner pickMeWinner = new PickMeWinner();
        pickMeWinner.sNickName = "test_user";
        pickMeWinner.lUid = UserMgr.getInstance().getUserId();
        PickMePartic pickMePartic = new PickMePartic();
        pickMePartic.sMessage = "test pick me";
        pickMeWinner.tPickMePartic = pickMePartic;
        awardBean.vWinners.add(pickMeWinner);
        awardBean.vWinners.add(pickMeWinner);
        awardBean.vWinners.add(pickMeWinner);

        PickMeRestInfo info = new PickMeRestInfo();
        info.iFollowNumInc = 1234;
        info.iFanNumInc = 4567;
        info.iParticNum = 888;
        showEndResultDialog(awardBean, info);
    }


    /**
     * Does nothing when the activity is gone; hiding also runs resetState.
     */
    private void setIconVisible(boolean isVisible) {
        if (isActivityAlive()) {
            if (isVisible) {
                fragment.showWidget(3);
            } else {
                fragment.hideWidget(3);
                resetState();
            }
        }
    }

    private void resetState() {
        dismissEndResultDialog();
        dismissWinnerDialog();
        dismissWebDialog();
    }

    /**
     * Passes autoShow and the current room id to the view model; nothing happens before init.
     */
    public void setAwardState(boolean autoShow) {
        if (viewModel != null) {
            viewModel.requestPickMePanel(autoShow, LivingRoomManager.getInstance().getRoomId());
        }
    }

    /**
     * Tags the result as "winner" or "other".
     */
    private static void reportWinnerResult(boolean isWin) {
        HashMap<String, String> params = buildStatsParams();
        params.put("wintype_", isWin ? "winner" : "other");
        trackEvent("sys/show/winner/pickme", params);
    }

    private static void reportShareWinner() {
        HashMap<String, String> params = buildStatsParams();
        trackEvent("usr/click/share/pickme_winner", params);
    }

    public static void reportFanClubGuideClick() {
        HashMap<String, String> params = buildStatsParams();
        trackEvent("usr/click/send/pickme_fanclubguide", params);
    }

    public static void reportFanClubGuideShow() {
        HashMap<String, String> params = buildStatsParams();
        trackEvent("sys/show/pickme_fanclubguide", params);
    }

    /**
     * Live type 2 gives "liveshow", any other type gives "game"; this is the only entry each
     * report starts with.
     */
    private static HashMap<String, String> buildStatsParams() {
        String streamType = LivingRoomManager.getInstance().getLiveType() == 2 ? "liveshow" : "game";
        HashMap<String, String> params = new HashMap<>();
        params.put("streamtype_", streamType);
        LogManager.d(LOG_TAG, "streamType =" + streamType);
        return params;
    }

    public static void reportSubscribeShow() {
        HashMap<String, String> params = buildStatsParams();
        trackEvent("sys/show/pickme_subscribe", params);
    }

    private static void reportEntryClick() {
        HashMap<String, String> params = buildStatsParams();
        trackEvent("usr/click/entry/pickme", params);
    }

    public static void reportIconEntryShow() {
        HashMap<String, String> params = buildStatsParams();
        trackEvent("sys/show/pickme_iconentry", params);
    }

    /**
     * Skips an empty key or empty params; params from buildStatsParams hold streamtype_, so they
     * are never empty here.
     */
    private static void trackEvent(String key, HashMap<String, String> params) {
        if (TextUtils.isEmpty(key) || params == null || params.size() == 0) {
            return;
        }
        LogManager.d(LOG_TAG, key + ",send map =" + params);
        DataTrackerManager.getInstance().onEvent(key, params);
    }
}

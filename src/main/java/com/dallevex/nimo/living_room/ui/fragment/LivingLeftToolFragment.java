/*
 * Runs a column of side controls in a living room: a clip button, a lock toggle and a family call
 * entry, each shown, hidden or dimmed from room, playback and server state. On view setup it reads
 * shared view models and a tips config, registers click handling, and subscribes to room changes,
 * the live-playing flag, family clump info, a landscape message and playback speed. The clip
 * entrance runs server checks in order: a clip switch for the anchor, then, for a logged-in user,
 * a per-user ban check. That check either opens the clip web page or shows the entrance and may
 * start a per-minute countdown that ends in a tooltip bubble. Fields such as roomBean,
 * screenLocked and clipTipShown are shared across these callbacks and feed the tracking calls.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ScreenLockVisibleNodesEvent;
import com.dallevex.nimo.event.UserLoginToClipEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.reporter.ClipEntranceReporter;
import com.dallevex.nimo.living_room.ui.utils.FamilyCallDialogUtil;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.viewmodel.FamilyViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.living_room.ui.widget.UploadWaterpotProgressView;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingPunishmentManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.clip.api.ClipVideoService;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.GameClipTips;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.UserClipReq;
import com.calnorel.wup.nimo_buss.UserClipSwitchRsp;
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends the note-animator base so its nodes slide horizontally, and serves as the click listener
 * for its own images.
 */
public class LivingLeftToolFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {
    private static final String TAG = "LivingLeftToolFragment";
    @BindView(R.id.imv_clip)
    ImageView imv_clip;
    @BindView(R.id.flt_clip)
    FrameLayout flt_clip;
    @BindView(R.id.imv_progress_bg)
    ImageView imv_progress_bg;
    @BindView(R.id.view_progress)
    UploadWaterpotProgressView view_progress;

    @BindView(R.id.flt_lock)
    FrameLayout fltLock;
    @BindView(R.id.imv_lock)
    ImageView imvLock;

    @BindView(R.id.flt_family_call)
    FrameLayout fltFamilyCall;
    @BindView(R.id.imv_family_call)
    ImageView imvFamilyCall;

    @BindView(R.id.living_left_container)
    LinearLayout living_left_container;

    private FamilyViewModel familyViewModel;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;

    /**
     * Holds the bubble currently shown so dismissTooltip can close it on rotation, view teardown
     * or an anchor switch; null when no bubble is held.
     */
    private ViewTooltip.TooltipView tooltipView = null;
    /**
     * Read once in initListener. When null, showClipEntrance shows no bubble and startTipCountdown
     * falls back to five ticks.
     */
    private GameClipTips clipTips;
    /**
     * True between the tooltip's display and hide callbacks. Reported as "tip" or "notip" in clip
     * click tracking, and checked when the landscape message arrives.
     */
    private boolean clipTipShown = false;
    /**
     * Mirrors the live-playing property, not the lock button. It gates lock and family call
     * visibility and picks the clip click event name.
     */
    private boolean screenLocked = false;
    /**
     * Set when the lock turns on and read on unlock to compute the locked duration.
     */
    private long lockStartTime;
    private boolean landEnterShowLive = false;
    /**
     * Last room emitted by currentRoomLiveData; compared by anchorId to detect a switch, and read
     * by showClipEntrance and jumpToWebClip.
     */
    private RoomBean roomBean;
    /**
     * Per-minute countdown that leads to the clip bubble; null when none is running.
     */
    private Disposable tipCountdown;

    /**
     * Because the flag starts false here, the first tap on imv_lock turns it true and takes the
     * locked branch.
     */
    @Override
    protected void loadData() {
        // 设置 推荐打开状态
        LivingRoomManager.getInstance().setRecommendEnabled(false);
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_living_left_tool_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading state covers the whole tool column.
        return living_left_container;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // All listener and observer wiring lives in initListener, which needs the bound views.
        initListener();
    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Base;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Needed so onUserLoginToClip receives its bus events.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_clip: {
                // A failed login check, a missing host room, or a host room without an anchor name,
                // stops here and is reported as "fail_logout_". The room type is reported as 0 when
                // the host room value is null.
                if (!LivingRoomUtil.ensureLoggedIn(getContext(), "game_clip", true, 4025)
                        || LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() == null
                        || ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getAnchorName() == null) {
                    ClipEntranceReporter.INSTANCE.reportClipButtonClick(isLandscape, String.valueOf(LivingRoomManager.getInstance().getHostRoomProperty().getValue() == null ? 0 : LivingRoomManager.getInstance().getHostRoomProperty().getValue().roomType), "fail_logout_");
                    return;
                }
                // A true ban flag or a positive mute count blocks clipping with a warning toast.
                // Otherwise the ban check runs with isNeedJump true, so passing it opens the web
                // page.
                if (LivingPunishmentManager.Companion.getInstance().getBanFlag().getValue() || LivingPunishmentManager.Companion.getInstance().getMuteFlag().getValue() > 0) { // 被禁言或者被封禁
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.punishment_warning_1);
                } else {
                    checkUserClipPermission(true);
                }
                break;
            }
            case R.id.imv_lock: {
                // The returned value is the new state; true means locked. INVISIBLE hides the clip
                // entrance but keeps its layout space.
                boolean enable = toggleRecommendEnabled();
                if (enable) {
                    flt_clip.setVisibility(View.INVISIBLE);
                    imvLock.setImageResource(com.dallevex.nimo.libpayment.R.drawable.room_ic_lockscreen_normal);
                    EventBusManager.postIfHasSubscriber(new ScreenLockVisibleNodesEvent(true));
                    lockStartTime = System.currentTimeMillis();
                } else {
                    flt_clip.setVisibility(View.VISIBLE);
                    imvLock.setImageResource(com.dallevex.nimo.libpayment.R.drawable.room_ic_unlockscreen_normal);
                    EventBusManager.postIfHasSubscriber(new ScreenLockVisibleNodesEvent(false, true));
                    // 屏幕锁定总时长
                    long lock_period = (System.currentTimeMillis() - lockStartTime) / 1000;
                    if (lock_period > 0) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("period", String.valueOf(lock_period));
                        DataTrackerManager.getInstance().track("use/useperiod/lock/liveroon", params);
                    }
                }
                // Every toggle also reports a click tagged lock or unlock.
                HashMap<String, String> params = new HashMap<>();
                params.put("type", enable ? "lock" : "unlock");
                DataTrackerManager.getInstance().track("usr/click/lockbutton/liveroom", params);
                break;
            }
            case R.id.imv_family_call: {
                // The dialog gets the current clump info, which may be null; choosing join opens
                // the family clump web dialog.
                FamilyCallDialogUtil.showInGameRoomCallDialog(getActivity(), familyViewModel.clumpInfo.getValue(),
                        () -> {
                            onFamilyCallJoin();
                        });
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A bubble anchored to the old layout is closed when the configuration changes.
        dismissTooltip();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissTooltip();
    }

    /**
     * 切换推荐开启状态，返回切换后的状态
     */
    private boolean toggleRecommendEnabled() {
        // Reads and flips the manager's flag in one place, so the click handler and the stored
        // state cannot disagree.
        boolean recommendEnabled = LivingRoomManager.getInstance().isRecommendEnabled();
        LivingRoomManager.getInstance().setRecommendEnabled(!recommendEnabled);
        return !recommendEnabled;
    }

    private void stopTipCountdown() {
        // Calling it with no running countdown does nothing; it also clears the reference so a
        // later start begins fresh.
        if (tipCountdown != null && !tipCountdown.isDisposed()) {
            tipCountdown.dispose();
            tipCountdown = null;
        }
    }

    /**
     * Asks the server whether this user may clip for the current anchor, on the IO thread, with
     * results on the main thread. isNeedJump true means a click (open the page or toast); false
     * means a background check that only shows or hides the entrance.
     */
    private void checkUserClipPermission(boolean isNeedJump) {
        UserClipReq req = new UserClipReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.lAnchorId = LivingRoomManager.getInstance().getCurrentAnchorId();// 主播uid
        addDisposable(NS.get(ClipVideoService.class)
                .getBanUserClip(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onUserClipSwitchResult(isNeedJump, rsp), e -> onUserClipSwitchError(e)));
    }


    private void dismissTooltip() {
        // The reference is cleared after closing so a second call does nothing.
        if (tooltipView != null) {
            tooltipView.close();
            tooltipView = null;
        }
    }

    /**
     * 跳转到clip 页面
     */
    private void jumpToWebClip() {
        // Any exception, including an encoding failure from URLEncoder, is caught and printed, so
        // a failure leaves the user where they were.
        try {
            RoomBean roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
            if (roomBean == null) {
                LogUtil.error(TAG, "jumpToWebClip roomBean is null");
                return;
            }

            // The success report is sent before the URL is built, so it is still sent if a later
            // step throws.
            ClipEntranceReporter.INSTANCE.reportClipButtonClick(isLandscape, String.valueOf(LivingRoomManager.getInstance().getHostRoomProperty().getValue() == null ? 0 : LivingRoomManager.getInstance().getHostRoomProperty().getValue().roomType), "succ");

            boolean isNight = NightShiftManager.getInstance().isNightMode();
            String currentLanguage = LanguageUtil.getCurrentLanguage();
            // Theme "2" is sent in night mode and "1" otherwise.
            String theme = isNight ? "2" : "1";

            // Each bracketed placeholder in the template is replaced. Anchor name and game name
            // are URL-encoded, and time is in milliseconds.
            String webUrl = Constant.CLIP_VIDEO_WEB_URL.replace("[RoomId]", roomBean.getId() + "")
                    .replace("[AnchorName]", UrlUtil.encodeUrl(roomBean.getAnchorName()))
                    .replace("[AnchorUid]", roomBean.getAnchorId() + "")
                    .replace("[gameId]", roomBean.getRoomType() + "")
                    .replace("[gameName]", UrlUtil.encodeUrl(roomBean.getRoomTypeName()))
                    .replace("[time]", System.currentTimeMillis() + "")
                    .replace("[lang]", currentLanguage)
                    .replace("[theme]", theme);

            // Appends the observed room's game name only when the template did not already contain
            // _gameName. For example, "Free Fire" is encoded as "Free+Fire".
            if (this.roomBean != null && !TextUtils.isEmpty(this.roomBean.roomTypeName) && !webUrl.contains("_gameName")) {
                String roomTypeName = URLEncoder.encode(this.roomBean.roomTypeName, "UTF-8");
                webUrl = webUrl + "&_gameName=" + roomTypeName;
            }
            WebBrowserActivity.launch(getActivity(), webUrl, "");

            // Tracking prefers the room from the observer and falls back to the host room.
            RoomBean trackRoom = this.roomBean != null ? this.roomBean : roomBean;
            HashMap<String, String> params = new HashMap<>();
            params.put("time", clipTipShown ? "tip" : "notip");
            params.put("anchor", trackRoom.getAnchorId() + "");
            params.put("gameid", trackRoom.getRoomType() + "");
            DataTrackerManager.getInstance().track(screenLocked ? "room_clip2_click" : "room_clip1_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUserClipSwitchResult(boolean isNeedJump, UserClipSwitchRsp userClipSwitchRsp) {
        // Only a switch value of 1 allows clipping; a null response or any other value takes the
        // banned branch.
        if (userClipSwitchRsp != null && userClipSwitchRsp.userClipSwitch == 1) {
            LivingRoomManager.getInstance().setRoomSubscribed(true);
            if (isNeedJump) {
                jumpToWebClip();
            } else {
                showClipEntrance();
            }
        } else {
            //被封禁
            LivingRoomManager.getInstance().setRoomSubscribed(false);
            // Skips touching views while the activity is finishing.
            if (!CommonViewUtil.isActivityFinishing(getActivity())) {
                flt_clip.setVisibility(View.GONE);
            }
            // Reported as a ban failure whether this was a click or a background check; the toast
            // is shown only for clicks.
            ClipEntranceReporter.INSTANCE.reportClipButtonClick(isLandscape, String.valueOf(LivingRoomManager.getInstance().getHostRoomProperty().getValue() == null ? 0 : LivingRoomManager.getInstance().getHostRoomProperty().getValue().roomType), "fail_ban_");
            if (isNeedJump) {
                ToastUtil.showShortText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.user_banned_clip));
            }
        }
    }


    private void initListener() {
        // View models come from the activity, so state is shared with other fragments of the room.
        familyViewModel = ViewModelProviders.of(getActivity()).get(FamilyViewModel.class);
        roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        // Loaded before checkClipSwitch below so showClipEntrance can read it.
        clipTips = SwitchManager.getInstance().getConfig(GameClipTips.class);
        imv_clip.setOnClickListener(this);
        imvLock.setOnClickListener(this);
        imv_progress_bg.setOnClickListener(this);
        imvFamilyCall.setOnClickListener(this);

        // 房间变化
        if (roomInfoViewModel.currentRoomLiveData != null) {
            roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
                @Override
                public void onChanged(RoomBean roomBean) {
                    // The first emission only stores the room. Later emissions with a different
                    // anchorId close any bubble, then re-check the clip switch for businessType 1
                    // or stop the countdown otherwise. The same anchor, or a null room, only
                    // updates the stored value.
                    if (LivingLeftToolFragment.this.roomBean != null &&
                            roomBean != null) {
                        if (LivingLeftToolFragment.this.roomBean.anchorId != roomBean.anchorId) {
                            dismissTooltip();
                            if (1 == roomBean.businessType) {
                                checkClipSwitch();
                            } else {
                                stopTipCountdown();
                            }
                        }
                    }
                    LivingLeftToolFragment.this.roomBean = roomBean;
                }
            });
        }

        addDisposable(LivingRoomManager.getInstance().getLivePlayingProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isLivePlaying) {
                // Null emissions are ignored. The family entry needs nonzero auth, a nonzero open
                // switch and screenLocked; for example auth 1, switch 1 and not playing gives
                // GONE.
                if (isLivePlaying != null) {
                    screenLocked = isLivePlaying;
                    imvLock.setVisibility(screenLocked ? View.VISIBLE : View.GONE);
                    fltLock.setVisibility(screenLocked ? View.VISIBLE : View.GONE);
                    // 控制家族入口 显示逻辑
                    GetWealthFamilyRoomClumpInfoRsp clumpInfoRsp = familyViewModel.clumpInfo.getValue();
                    // If clump info has not loaded yet, its later arrival sets visibility through
                    // onClumpInfoChanged instead.
                    if (clumpInfoRsp != null) {
                        boolean canShow = (clumpInfoRsp.iStartClumpAuth != 0 &&
                                clumpInfoRsp.iOpenSwitch != 0 && screenLocked);
                        fltFamilyCall.setVisibility(canShow ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }));
        // Initial clip switch check for the current anchor, before any room-change emission.
        checkClipSwitch();

        familyViewModel.clumpInfo.observe(this, clumpInfoRsp -> {
            onClumpInfoChanged(clumpInfoRsp);
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_land_enter_show_live", Boolean.class)
                .observe(this, show -> onLandEnterShowLive(show));

        LivingPlayBackViewModel livingPlayBackViewModel = ViewModelProviders.of(getActivity()).get(LivingPlayBackViewModel.class);
        // Speed 1.0 enables the clip button; any other speed dims it to 0.7 alpha and makes it
        // unclickable; null is ignored.
        livingPlayBackViewModel.playbackStateLiveData.observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float speed) {
                if (speed != null) {
                    if (speed == 1.0f) {
                        imv_clip.setClickable(true);
                        imv_clip.setAlpha(1.0f);
                    } else {
                        imv_clip.setClickable(false);
                        imv_clip.setAlpha(0.7f);
                    }
                }
            }
        });

        // 回放状态下禁用剪切按钮
        if (LivingRoomManager.getInstance().getSlideDirection() == 0 && LivingMediaSessionManager.getInstance().isDemand()) {
            // Applied once at setup when the slide direction is 0 and the session is on demand,
            // before any speed emission arrives.
            imv_clip.setClickable(false);
            imv_clip.setAlpha(0.7f);
        }
    }


    private void onUserClipSwitchError(Throwable e) {
        // Unlike the banned branch, a generic error toast is shown even for background checks.
        LogUtil.info("Bright.clip", e.getLocalizedMessage());
        if (!CommonViewUtil.isActivityFinishing(getActivity())) {
            flt_clip.setVisibility(View.GONE);
        }
        ClipEntranceReporter.INSTANCE.reportClipButtonClick(isLandscape, String.valueOf(LivingRoomManager.getInstance().getHostRoomProperty().getValue() == null ? 0 : LivingRoomManager.getInstance().getHostRoomProperty().getValue().roomType), "fail_unknown_");
        ToastUtil.showShortText(ResourceUtils.getString2(huya.com.libcommon.R.string.common_show_exception));
        LivingRoomManager.getInstance().setRoomSubscribed(false);
    }

    private void onClumpInfoChanged(GetWealthFamilyRoomClumpInfoRsp clumpInfoRsp) {
        // 控制家族入口 显示逻辑
        boolean canShow = (clumpInfoRsp.iStartClumpAuth != 0 &&
                clumpInfoRsp.iOpenSwitch != 0 && screenLocked);
        fltFamilyCall.setVisibility(canShow ? View.VISIBLE : View.GONE);
    }

    private void onLandEnterShowLive(Boolean show) {
        // A null message counts as false.
        landEnterShowLive = (show != null && show);
        // The base class's dismissGuidePop is called only while the bubble is shown and landscape
        // entry shows live.
        if (clipTipShown && landEnterShowLive) {
            dismissGuidePop();
        }
    }

    private void onFamilyCallJoin() {
        showFamilyClumpDialog();
    }

    private void showClipTips() {
        // The bubble is anchored to the clip frame, closes on tap and hides itself after a
        // timeout.
        showTooltip(flt_clip, clipTips.getContent(), true, true);
    }

    private void onTipCountdownTick(int total, Long aLong) {
        // The interval emits 0 through total minus 1, and only the last tick acts. With total 5,
        // ticks at minutes 1 to 5 emit 0 to 4; at 4, if the entrance is still visible, nodes are
        // shown and the bubble follows 300 ms later. If the entrance is hidden then, no bubble
        // appears.
        if (aLong == total - 1 && flt_clip != null && flt_clip.getVisibility() == View.VISIBLE) {
            updateNodeVisibility(true, true);
            postDelayedTask(() -> {
                showClipTips();
            }, 300);
        }
    }

    private void onClipSwitchResult(UserClipSwitchRsp userClipSwitchRsp) {
        // A disabled or missing switch hides the entrance and cancels any pending bubble
        // countdown.
        if (userClipSwitchRsp == null || userClipSwitchRsp.userClipSwitch != 1) {
            flt_clip.setVisibility(View.GONE);
            stopTipCountdown();
        } else {
            // Logged-in users go through the ban check without jumping; guests see the entrance
            // directly.
            if (UserMgr.getInstance().hasUserInfo()) {
                checkUserClipPermission(false);
            } else {
                showClipEntrance();
            }
        }
    }

    private void onClipSwitchError(Throwable throwable) {
        // Any failure leaves the entrance hidden and the room marked unsubscribed.
        LivingRoomManager.getInstance().setRoomSubscribed(false);
        flt_clip.setVisibility(View.GONE);
        stopTipCountdown();
        LogUtil.debugWithTag("Bright.clip", throwable.getLocalizedMessage());
    }

    private void showClipEntrance() {
        flt_clip.setVisibility(View.VISIBLE);

        // 取消已有的倒计时
        stopTipCountdown();

        ClipEntranceReporter.INSTANCE.reportClipButtonDisplay(isLandscape, String.valueOf(LivingRoomManager.getInstance().getHostRoomProperty().getValue() == null ? 0 : LivingRoomManager.getInstance().getHostRoomProperty().getValue().roomType));
        long nowTime = System.currentTimeMillis() / 1000;
        // No bubble unless the content is non-empty, the room type list exists and contains the
        // current room's type, and now (in seconds) lies within start and end. For example, start
        // 1000, end 2000 and now 2500 give no bubble.
        if (clipTips == null || TextUtils.isEmpty(clipTips.getContent()) || clipTips.getRoomType() == null ||
                !clipTips.containsRoomType(roomBean.roomType) ||
                nowTime < clipTips.getStartTime() || nowTime > clipTips.getEndTime()) {
            LogUtil.info(TAG, "Bright.clipBubble: should not show clip tips");
            return;
        }
        LogUtil.info(TAG, "Bright.clipBubble: Meet the condition，start clip tips countdown");
        // Runs only after stopTipCountdown above, so at most one countdown is held in
        // tipCountdown.
        startTipCountdown();
    }

    private void showTooltip(View anchor, String content, boolean touchInvisible, boolean autoHide) {
        // Returns without showing when the anchor is null, the fragment is detached, or its
        // activity is not alive.
        if (anchor == null) {
            return;
        }
        if (getContext() == null || !isAdded()) {
            return;
        }
        if (!CommonViewUtil.isActivityAlive(ViewContextKt.contextToActivity(getContext()))) {
            return;
        }
        // The result is kept in tooltipView so later dismissals can close it; autoHide closes it
        // after 5000 ms.
        tooltipView = ViewTooltip
                .on(anchor)
                .color(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_cc000000)) // 背景颜色
                .textColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_ffffff)) // 文字颜色
                .textSize(2, 12f)
                .autoHide(autoHide, 5000) // 自动消失
                .clickToHide(touchInvisible) // 局部区域点击后自动关闭
                .align(ViewTooltip.ALIGN.CENTER) // 垂直居中对齐
                .position(ViewTooltip.Position.RIGHT) // 整个气泡箭头指向居右
                .text(content) // 气泡文案
                .margin(15) // dp
                // 圆角px
                .corner(4)
                // 最大宽度200dp
                .maxWidth((int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp200))
                .onHide(new ViewTooltip.ListenerHide() {
                    @Override
                    public void onHide(View view) {
                        LogUtil.debugWithTag(TAG, "Tooltip onHide ");
                        // Hiding clears the shown flag and calls updateNodeVisibility(false,
                        // true), the counterpart of the call made before showing.
                        clipTipShown = false;
                        updateNodeVisibility(false, true);
                    }
                })
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View view) {
                        LogUtil.debugWithTag(TAG, "Tooltip onDisplay");
                        clipTipShown = true;
                    }
                })
                .withShadow(false)
                .show();
        // The bubble display report is sent after show returns.
        ClipEntranceReporter.INSTANCE.reportClipButtonBubbleDisplay(isLandscape, String.valueOf(LivingRoomManager.getInstance().getHostRoomProperty().getValue() == null ? 0 : LivingRoomManager.getInstance().getHostRoomProperty().getValue().roomType));
    }


    //==========================dialog join family ===========================
    // 横屏显示侧边弹窗，竖屏显示缩放弹窗
    private void showFamilyClumpDialog() {
        if (CommonViewUtil.isActivityFinishing(getActivity())) {
            return;
        }
        // The dialog URL comes from AppConfig with the current room id appended as _roomId. Both
        // layouts use the tag "family_clump_fragment"; portrait passes a 1.3 scale.
        String url = (String) AppConfig.familyClumpUrl.get();
        if (isLandscape) {
            LivingWebViewDialogManager.getInstance().showSideWebView(getActivity().getSupportFragmentManager(),
                    new JsUrlBuilder()
                            .startUrl(url)
                            .append("_roomId", String.valueOf(LivingRoomManager.getInstance().getCurrentRoomId())).build(), "family_clump_fragment");
        } else {
            LivingWebViewDialogManager.getInstance().showScaledWebView(getActivity().getSupportFragmentManager(),
                    new JsUrlBuilder()
                            .startUrl(url)
                            .append("_roomId", String.valueOf(LivingRoomManager.getInstance().getCurrentRoomId()))
                            .build(), "family_clump_fragment", 1.3f);
        }
    }


    /**
     * Queries the clip switch for the manager's current anchor id, not for the stored roomBean, on
     * the IO thread with results on the main thread.
     */
    private void checkClipSwitch() {
        UserClipReq req = new UserClipReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.lAnchorId = LivingRoomManager.getInstance().getCurrentAnchorId(); // 主播uid
        addDisposable(NS.get(ClipVideoService.class).getClipSwitch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onClipSwitchResult(rsp), e -> onClipSwitchError(e)));
    }

    public void startTipCountdown() {
        // The tick count comes from the config's show offset, or 5 without a config. The same
        // total is passed to each tick so the handler can spot the last one.
        int countTimes = clipTips != null ? clipTips.getShowTimeOffset() : 5;
        // 每分钟执行一次
        addDisposable(tipCountdown = Observable.interval(1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .take(countTimes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onTipCountdownTick(countTimes, aLong)));
    }

    @Override
    public Animator createNodeAnimator(View node, boolean visible) {
        // Nodes slide horizontally, in when shown and out when hidden.
        if (visible) {
            return LivingNoteVisible.createHorizontalSlide(node, true, null);
        } else {
            return LivingNoteVisible.createHorizontalSlide(node, false, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginToClip(UserLoginToClipEvent event) {
        if (CommonViewUtil.isActivityFinishing(getActivity())) {
            return;
        }
        checkUserClipPermission(true);
    }
}

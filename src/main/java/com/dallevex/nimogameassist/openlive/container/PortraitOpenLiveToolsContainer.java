/*
 * Wires the bottom tool buttons of the portrait live-streaming screen to dialogs, popups and
 * event-bus messages, and keeps per-screen state for the mic request queue, the link-user counter
 * and two countdown helpers (lucky draw and Pick Me). initViews finds the buttons, binds their
 * click listeners, builds both countdown helpers, starts one-time hint timers and observes
 * LiveData from the shared view model. Server pushes registered in the constructor arrive through
 * distribute, which updates the mic user list or drives the Pick Me countdown and its result
 * dialog. Persistent flags in SharedConfig and SharedPreferenceManager decide which red points,
 * "New" labels and hints appear, and clicking the related control clears them. onViewDetached
 * unregisters the push handler, disposes the hint timers and drops the keyboard listener.
 */
package com.dallevex.nimogameassist.openlive.container;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.apkfuns.logutils.LogUtils;
import com.calnorel.wup.nimobase.BSLotteryStartBoardcast;
import com.duowan.NimoStreamer.GetPickMeDetailInfoRsp;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.McUser;
import com.duowan.NimoStreamer.NoticeRoomMcEvent;
import com.duowan.Nimo.PickMeDetailInfo;
import com.calnorel.wup.pickmestruct.PickMeEndBroadcast;
import com.duowan.NimoStreamer.PickMeStartBroadcast;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.interaction.ShowInteraction;
import com.dallevex.nimogameassist.agora.manager.MediaSDKManager;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.openlive.BeautyControlData;
import com.dallevex.nimogameassist.bean.openlive.UserAutoLinkData;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BeautyAdjustmentDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.EditInputDialog;
import com.dallevex.nimogameassist.dialog.LuckdrawDialog;
import com.dallevex.nimogameassist.dialog.MusicListDialog;
import com.dallevex.nimogameassist.dialog.OpenLiveBeautyControlDialog;
import com.dallevex.nimogameassist.dialog.OpenLiveInteractRequestDialog;
import com.dallevex.nimogameassist.dialog.PickEndResultDialog;
import com.dallevex.nimogameassist.dialog.PickMeSendDialog;
import com.dallevex.nimogameassist.dialog.PickMeStartDialog;
import com.dallevex.nimogameassist.dialog.PickMeTaskFailedDialog;
import com.dallevex.nimogameassist.dialog.ShowIconDialog;
import com.dallevex.nimogameassist.dialog.ShowWeekDialog;
import com.dallevex.nimogameassist.dialog.SwitchTextSrteamBgDialog;
import com.dallevex.nimogameassist.dialog.UserInviteSelectDialog;
import com.dallevex.nimogameassist.dialog.UserLinkListDialog;
import com.dallevex.nimogameassist.interaction.LuckdrawApi;
import com.dallevex.nimogameassist.interaction.LuckdrawInteractive;
import com.dallevex.nimogameassist.interaction.LuckdrawState;
import com.dallevex.nimogameassist.interaction.PickMeInteractive;
import com.dallevex.nimogameassist.live.livesetting.ConfigGetManager;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.live.showicon.IconFile;
import com.dallevex.nimogameassist.livevideo.VideoClipTool;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.manager.paramconst.RoomModeConst;
import com.dallevex.nimogameassist.multi_linkmic.manager.MultiLinkManager;
import com.dallevex.nimogameassist.openlive.presenter.OpenLiveToolsPresenter;
import com.dallevex.nimogameassist.openlive.settingboard.ItemData;
import com.dallevex.nimogameassist.openlive.settingboard.OpenLiveSettingBoardDialog;
import com.dallevex.nimogameassist.popupwindow.GiftHintPopupWindow;
import com.dallevex.nimogameassist.popupwindow.LiveVideoPopupWindow;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.statue.LivePlayItemData;
import com.dallevex.nimogameassist.ui.liveroom.statue.LiveRoomPupopView;
import com.dallevex.nimogameassist.ui.openlive.view.OpenLiveTextStreamView;
import com.dallevex.nimogameassist.utils.TimesUtils;
import com.dallevex.nimogameassist.view.LiveRoomToolsButtonLayout;
import com.dallevex.nimogameassist.voice_room.dialog.BottomSelectDialog;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Portrait tools bar for a live room. It relies on inherited members such as getContext, activity,
 * viewModel and sdkHelper, which are used here but not declared in this class.
 */
public class PortraitOpenLiveToolsContainer extends BaseOpenLiveToolsContainer {

    private LiveRoomToolsButtonLayout moreButton;
    private LiveRoomToolsButtonLayout interactButton;
    private LiveRoomToolsButtonLayout beautyButton;
    private LinearLayout normalLayout;
    private TextView linkUserNumView;
    private LiveRoomToolsButtonLayout playButton;
    private LiveRoomToolsButtonLayout sendMsgButton;
    private LiveRoomToolsButtonLayout giftRecordButton;
    /**
     * Mic request queue shown by the interact request dialog. addMcUser keeps it free of duplicate
     * uids, and setMcUsers replaces its contents while keeping the same list object.
     */
    private List<McUser> mcUserList = new ArrayList<>();
    private IBeautyControl beautyControl;
    private BeautyControlData beautyControlData;
    private BeautyAdjustmentDialog beautyDialog;
    /**
     * Preference key, in the file named by firstHintPrefName, for the first hint on the more
     * button. A missing value reads as true, meaning the hint is still pending, and
     * dismissFirstHint stores false.
     */
    public static final String liveVideoShowKey = "live_video_show_key";
    public static final String firstHintPrefName = "first_hint_preName";
    /**
     * Starts at 0, so the first clip always passes the interval check: the current epoch time is
     * far larger than three minutes.
     */
    private long lastVideoClipTime;
    /**
     * 3 * 60 * 1000 = 180000 ms, the minimum gap between two video clips.
     */
    private static final int videoClipIntervalMs = 3 * 60 * 1000;
    private OpenLiveToolsPresenter toolsPresenter;
    private OpenLiveInteractRequestDialog interactRequestDialog;
    private UserLinkListDialog userLinkListDialog;
    private UserInviteSelectDialog userInviteSelectDialog;
    /**
     * Created in bindToolButtons and passed to the settings board dialog, so items picked there
     * reach onToolItemClick.
     */
    private OpenLiveSettingBoardDialog.ILiveRoomToolsListener toolsListener;
    /**
     * The four timer handles are non-null while scheduled. The schedule methods check them to
     * avoid stacking a second timer, and the dismiss methods dispose them and reset them to null.
     */
    private Disposable firstHintTimer;
    private Disposable firstHintDismissTimer;
    private Disposable musicHintTimer;
    private Disposable musicHintDismissTimer;
    private EditInputDialog.KeyboardChangeListener keyboardChangeListener;
    private LuckdrawInteractive luckdrawInteractive;
    private LiveRoomPupopView liveRoomPopupView;

    private PickMeInteractive pickMeInteractive;
    /**
     * Set and cleared by the PickMeListener callbacks. It decides whether the Pick Me popup item
     * opens the start dialog or the send dialog.
     */
    private boolean pickMeStarted = false;
    /**
     * Last total passed to updateLinkUserCount. It is kept even when the badge view is missing,
     * because the audience item of the link-mic sheet reads it for its number badge.
     */
    private long linkUserCount = 0;

    private LiveVideoPopupWindow firstHintPopup;
    /**
     * Set by dismissFirstHint so a pending 30-second tick does not show the popup after the hint
     * has been retired in this view's lifetime.
     */
    private boolean firstHintDismissed = false;
    /**
     * Epoch millis of the last accepted screenshot request. The initial 0 lets the first request
     * pass the throttle.
     */
    private long lastScreenShotTime = 0;
    private static final int firstHintDelayMs = 30 * 1000;
    private static final int hintDismissDelayMs = 5 * 1000;
    /**
     * 5000 ms. Compared in whole seconds (5) in onToolItemClick.
     */
    private static final int screenShotIntervalMs = 5 * 1000;
    private LiveVideoPopupWindow musicHintPopup;
    private boolean musicHintDismissed = false;

    /**
     * Subscribes this container to three push types. HandlerMessage delivers them to distribute
     * until onViewDetached unregisters it.
     */
    public PortraitOpenLiveToolsContainer(View contentView) {
        super(contentView);
        HandlerMessage.register(NoticeRoomMcEvent.class, this);
        //pick me
        HandlerMessage.register(PickMeStartBroadcast.class, this);
        HandlerMessage.register(PickMeEndBroadcast.class, this);
    }

    @Override
    protected void initViews(View contentView) {
        // The base initialisation runs before the lookups below.
        super.initViews(contentView);
        this.beautyButton = contentView.findViewById(R.id.open_live_tools_beauty);
        this.interactButton = contentView.findViewById(R.id.open_live_tools_interact);
        this.moreButton = contentView.findViewById(R.id.open_live_tools_more);
        this.normalLayout = contentView.findViewById(R.id.open_live_tools_normal_layout);
        this.linkUserNumView = contentView.findViewById(R.id.open_live_tools_link_user_num);
        this.sendMsgButton = contentView.findViewById(R.id.open_live_tools_sendmsg);
        this.playButton = contentView.findViewById(R.id.open_live_tools_play);
        this.giftRecordButton = contentView.findViewById(R.id.open_live_tools_gift_record);
        // Badge refresh and listener binding need the button fields found above. bindToolButtons
        // calls setListener on every one of them, so a missing id in the layout fails here.
        refreshMoreBadge();
        bindToolButtons();
        // The countdown helpers are built before the LiveData observers are attached, because
        // handleLuckdrawState calls luckdrawInteractive directly.
        initLuckdrawInteractive();
        initPickMeInteractive();
        // The link tip flag defaults to true and is cleared only when the interact button is
        // clicked, so "New" shows on every screen until then.
        if (SharedConfig.getInstance(getContext()).getBoolean("live_room_first_show_link_tip", true)) {
            this.linkUserNumView.setVisibility(View.VISIBLE);
            this.linkUserNumView.setText("New");
        }

        // Reset for each initialisation, so a newly initialised view can show the hint again while
        // the stored flag is still true.
        firstHintDismissed = false;
        scheduleFirstHint();
        observeLuckdrawState();
        observeMusicTipState();
    }

    /**
     * The popup class decides by itself whether the gift-record hint is needed and anchors it to
     * the gift record button.
     */
    public void showGiftHint() {
        GiftHintPopupWindow.showIfNeeded(getContext(), giftRecordButton);
    }

    /**
     * The red point stays on the more button until its first click stores false for
     * "icon_first_more".
     */
    private void refreshMoreBadge() {
        if (moreButton == null) {
            return;
        }
        if (SharedConfig.getInstance(getContext()).getBoolean("icon_first_more", true)) {
            moreButton.showRedPoint();
        } else {
            moreButton.hideRedPoint();
        }
    }

    /**
     * Mirrors the shared link tip flag onto the interact button's red point, using the same key
     * and default as the "New" label.
     */
    private void refreshInteractBadge() {
        if (interactButton == null) {
            return;
        }
        if (SharedConfig.getInstance(getContext()).getBoolean("live_room_first_show_link_tip", true)) {
            interactButton.showRedPoint();
        } else {
            interactButton.hideRedPoint();
        }
    }

    /**
     * The observer is bound to the activity's lifecycle, so it stops with it. Null states are
     * ignored, and non-null ones are re-posted to the main thread.
     */
    private void observeLuckdrawState() {
        viewModel.getLuckdrawStateLiveData()
                .observe(activity, new Observer<LuckdrawState>() {
                    @Override
                    public void onChanged( LuckdrawState state) {
                        handleState(state);
                    }

                    public void handleState( LuckdrawState state) {
                        if (state == null) {
                            return;
                        }
                        postLuckdrawState(state);
                    }
                });
    }

    /**
     * Only a true value schedules the music hint. null and false are ignored, and repeated true
     * values are absorbed by scheduleMusicHint's own flag and timer guards.
     */
    private void observeMusicTipState() {
        viewModel.getMusicReady()
                .observe(activity, new Observer<Boolean>() {
                    @Override
                    public void onChanged( Boolean value) {
                        handleMusicState(value);
                    }

                    public void handleMusicState( Boolean value) {
                        if (value == null || !value) {
                            return;
                        }
                        scheduleMusicHint();
                    }
                });
    }

    /**
     * Starts the lucky draw countdown only when the front info exists, its error code is 0 and its
     * countdown is positive. For example, a countdown of 0 or a non-zero error code leaves the
     * helper untouched. The winners flag is only logged.
     */
    private void handleLuckdrawState(LuckdrawState state) {
        QueryLotteryEventFrontRsp frontInfo = state.getFrontInfo();
        if (frontInfo != null && frontInfo.getIErrCode() == 0) {
            LotteryEventData activity = frontInfo.getTData();
            if (activity != null && activity.getLCountDown() > 0) {
                luckdrawInteractive.startCountdown(activity.getLCountDown());
            }
        }
        LogUtils.b("devtag OpenLiveToolsContainer isWeekBlackWhite : " + state.getWinnersShown());
    }

    /**
     * Hops to the main thread because the countdown this may start updates popup text views
     * through its listener.
     */
    private void postLuckdrawState(final LuckdrawState state) {
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                handleLuckdrawState(state);
            }
        });
    }

    /**
     * First hint flow: check the stored flag, wait 30 s on the main thread, show a popup under the
     * more button, and remove it 5 s later through dismissFirstHint, which stores false.
     * dismissFirstHint also stores false when the popup never appeared, so detaching the view or
     * starting a clip before the tick ends the hint for good.
     */
    private void scheduleFirstHint() {
        if (!SharedPreferenceManager.getBoolean2(firstHintPrefName, liveVideoShowKey, true)) {
            return;
        }
        // A live timer already covers this request, so calling this method repeatedly schedules
        // only one hint.
        if (firstHintTimer != null) {
            return;
        }
        firstHintTimer = Observable.timer(firstHintDelayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept( Long aLong) throws Exception {
                        onFirstHintTick(aLong);
                    }

                    public void onFirstHintTick( Long aLong) throws Exception {
                        // The conditions are checked again at tick time, because the flag, the
                        // dismissal or the activity state may have changed during the 30-second
                        // wait.
                        if (!SharedPreferenceManager.getBoolean2(firstHintPrefName, liveVideoShowKey, true)) {
                            return;
                        }
                        if (firstHintDismissed || (getContext() instanceof Activity && ((Activity) getContext()).isFinishing())) {
                            return;
                        }
                        // Created lazily and reused by later ticks, so dismissFirstHint always
                        // closes the same instance.
                        if (firstHintPopup == null) {
                            firstHintPopup = new LiveVideoPopupWindow(getContext());
                        }
                        firstHintPopup.show(moreButton);
                        // The dismiss timer is stored so dismissFirstHint or onViewDetached can
                        // cancel it before it fires.
                        firstHintDismissTimer = Observable.timer(hintDismissDelayMs, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept( Long aLong) throws Exception {
                                        onFirstHintDismiss(aLong);
                                    }

                                    public void onFirstHintDismiss( Long aLong) throws Exception {
                                        dismissFirstHint();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept( Throwable throwable) throws Exception {
                                        onError(throwable);
                                    }

                                    // Passing an error consumer, even an empty one, keeps RxJava
                                    // from routing a timer error to its global error handler.
                                    public void onError( Throwable throwable) throws Exception {
                                    }
                                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept( Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError( Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Same two-timer pattern as scheduleFirstHint, but it uses SharedConfig key
     * "first_show_music_tip". Both delays are hintDismissDelayMs, so the tip appears 5 s after
     * music is ready and stays for 5 s.
     */
    private void scheduleMusicHint() {
        if (!SharedConfig.getInstance(App.getContext()).getBoolean("first_show_music_tip", true)) {
            return;
        }
        if (musicHintTimer != null) {
            return;
        }
        musicHintTimer = Observable.timer(hintDismissDelayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept( Long aLong) throws Exception {
                        onMusicHintTick(aLong);
                    }

                    public void onMusicHintTick( Long aLong) throws Exception {
                        if (!SharedConfig.getInstance(App.getContext()).getBoolean("first_show_music_tip", true)) {
                            return;
                        }
                        // Skips the tip once dismissed in this view's lifetime, or when the
                        // hosting activity is already finishing and a popup could not be attached.
                        if (musicHintDismissed || (getContext() instanceof Activity && ((Activity) getContext()).isFinishing())) {
                            return;
                        }
                        if (musicHintPopup == null) {
                            musicHintPopup = new LiveVideoPopupWindow(getContext());
                        }
                        // Reuses the video hint popup class with the music tip string, anchored to
                        // the more button like the first hint.
                        musicHintPopup.showTextResource(moreButton , R.string.br_music_function_tip);
                        musicHintDismissTimer = Observable.timer(hintDismissDelayMs, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept( Long aLong) throws Exception {
                                        onMusicHintDismiss(aLong);
                                    }

                                    public void onMusicHintDismiss( Long aLong) throws Exception {
                                        dismissMusicHint();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept( Throwable throwable) throws Exception {
                                        onError(throwable);
                                    }

                                    public void onError( Throwable throwable) throws Exception {
                                    }
                                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept( Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError( Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Can be called more than once. Every step checks for null or disposed state, and the nulled
     * handles let a later schedule call pass its timer guard, although the stored false flag then
     * stops it.
     */
    private void dismissFirstHint() {
        if (firstHintPopup != null) {
            firstHintPopup.dismiss();
        }
        if (firstHintTimer != null && !firstHintTimer.isDisposed()) {
            firstHintTimer.dispose();
        }
        if (firstHintDismissTimer != null && !firstHintDismissTimer.isDisposed()) {
            firstHintDismissTimer.dispose();
        }
        // Writes only while the flag is still true, so repeated dismissals do not rewrite the
        // preference.
        if (SharedPreferenceManager.getBoolean2(firstHintPrefName, liveVideoShowKey, true)) {
            SharedPreferenceManager.putBoolean2(firstHintPrefName, liveVideoShowKey, false);
        }
        firstHintDismissed = true;
        firstHintTimer = null;
        firstHintDismissTimer = null;
    }

    /**
     * Counterpart of dismissFirstHint for the music tip. It closes the popup, disposes both timers
     * and commits false to "first_show_music_tip".
     */
    private void dismissMusicHint() {
        if (musicHintPopup != null) {
            musicHintPopup.dismiss();
        }
        if (musicHintTimer != null && !musicHintTimer.isDisposed()) {
            musicHintTimer.dispose();
        }
        if (musicHintDismissTimer != null && !musicHintDismissTimer.isDisposed()) {
            musicHintDismissTimer.dispose();
        }
        if (SharedConfig.getInstance(App.getContext()).getBoolean("first_show_music_tip", true)) {
            SharedConfig.getInstance(App.getContext()).commitBoolean("first_show_music_tip", false);
        }
        musicHintDismissed = true;
        musicHintTimer = null;
        musicHintDismissTimer = null;
    }

    /**
     * The listener mirrors the Pick Me countdown into the popup's secondary text view, but only
     * while the popup is showing. Otherwise only pickMeStarted and the toast are affected.
     */
    private void initPickMeInteractive() {
        pickMeInteractive = new PickMeInteractive(new PickMeInteractive.PickMeListener() {
            @Override
            public void onStart() {
                LogUtils.b("devtag pick show initPickMeInteractive pickMeStart");
                pickMeStarted = true;
                if (isPickMePopupShowing()) {
                    liveRoomPopupView.getSecondaryTextView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTick(long time) {
                LogUtils.b("devtag pick show initPickMeInteractive updateCountDown");
                if (isPickMePopupShowing()) {
                    liveRoomPopupView.getSecondaryTextView().setVisibility(View.VISIBLE);
                    // The tick value is cast from long to int before formatting, so the value must
                    // fit in an int.
                    liveRoomPopupView.getSecondaryTextView().setText(TimesUtils.formatDurationMs((int) time));
                }
            }

            @Override
            public void onStop(boolean hasRespond) {
                LogUtils.b("devtag pick show initPickMeInteractive pickMeEnd");
                pickMeStarted = false;
                if (isPickMePopupShowing()) {
                    liveRoomPopupView.getSecondaryTextView().setVisibility(View.GONE);
                }
                // hasRespond is true when handlePickEnd stops the countdown after an end
                // broadcast, so that path shows the draw toast.
                if (hasRespond) {
                    ToastHelper.showShortResId(R.string.br_app_draw_toast);
                }
            }
        }, null);
        // Restores a Pick Me round that is already running: a positive remaining time restarts the
        // local countdown.
        fetchPickMeData();
    }

    private void initLuckdrawInteractive() {
        // The request is asynchronous, and handlePickMeInfo checks pickMeInteractive for null, so
        // a response that arrives before or after initPickMeInteractive builds the helper is
        // handled either way.
        fetchPickMeData();
        // Same shape as the Pick Me listener, but it writes to the popup's primary text view.
        luckdrawInteractive = new LuckdrawInteractive(new LuckdrawInteractive.LuckdrawListener() {
            @Override
            public void onStart2() {
                if (isLuckdrawPopupShowing()) {
                    liveRoomPopupView.getPrimaryTextView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTick(long time) {
                if (isLuckdrawPopupShowing()) {
                    liveRoomPopupView.getPrimaryTextView().setVisibility(View.VISIBLE);
                    liveRoomPopupView.getPrimaryTextView().setText(TimesUtils.formatDurationMs((int) time));
                }
            }

            @Override
            public void onStop2(boolean hasRespond) {
                if (isLuckdrawPopupShowing()) {
                    liveRoomPopupView.getPrimaryTextView().setVisibility(View.GONE);
                }
                if (hasRespond) {
                    ToastHelper.showShortResId(R.string.br_app_draw_toast);
                }
            }
        }, null);
    }

    /**
     * 获取抽卡
     */
    private void fetchPickMeData() {
        // No scheduler is applied here, so the callbacks run wherever LuckdrawApi delivers them. A
        // null response or missing detail info is ignored, a non-zero error code takes no action,
        // and failures are only logged.
        LuckdrawApi.getPickMeDetailInfo().subscribe(new Consumer<GetPickMeDetailInfoRsp>() {
            @Override
            public void accept( GetPickMeDetailInfoRsp getPickMeDetailInfoRsp) throws Exception {
                onPickMeData(getPickMeDetailInfoRsp);
            }

            public void onPickMeData( GetPickMeDetailInfoRsp getPickMeDetailInfoRsp) throws Exception {
                LogUtils.b("devtag pick show getPickData");
                if (getPickMeDetailInfoRsp != null && getPickMeDetailInfoRsp.getTPMDetailInfo() != null) {
                    if (getPickMeDetailInfoRsp.iErrCode == 0) {
                        LogUtils.b("devtag pick show getPickData iErrCode : " + getPickMeDetailInfoRsp.iErrCode);
                        handlePickMeInfo(getPickMeDetailInfoRsp.getTPMDetailInfo());
                    } else {
                        int errCode = getPickMeDetailInfoRsp.iErrCode;
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept( Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError( Throwable throwable) throws Exception {
                LogUtils.b("devtag pick show getPickData throwable");
                throwable.printStackTrace();
            }
        });
    }

    /**
     * False when no popup was ever created, after an item click has cleared the reference, or when
     * the window is closed. The countdown callbacks rely on this to skip text updates.
     */
    public boolean isLuckdrawPopupShowing() {
        return liveRoomPopupView != null
                && liveRoomPopupView.getPopupWindow() != null
                && liveRoomPopupView.getPopupWindow().isShowing()
                && liveRoomPopupView.getPrimaryTextView() != null;
    }

    /**
     * Same check as isLuckdrawPopupShowing, but it requires the secondary text view that the Pick
     * Me countdown writes to.
     */
    public boolean isPickMePopupShowing() {
        return this.liveRoomPopupView != null
                && this.liveRoomPopupView.getPopupWindow() != null
                && this.liveRoomPopupView.getPopupWindow().isShowing()
                && this.liveRoomPopupView.getSecondaryTextView() != null;
    }

    /**
     * iLeftTimeSec is the remaining time in seconds. For example, 90 starts a 90-second countdown,
     * while 0 or a negative value means no active round and is ignored.
     */
    private void handlePickMeInfo(PickMeDetailInfo resp) {
        LogUtils.b("devtag pick show showPickByRequest");
        if (resp == null || resp.getTRestInfo() == null) return;
        int time = resp.getTRestInfo().iLeftTimeSec;
        LogUtils.b("devtag pick show time : " + time);
        if (time <= 0) {
            return;
        }
        if (pickMeInteractive != null) {
            pickMeInteractive.startCountDown(time);
        }
    }

    /**
     * Only iDuration drives the countdown; the start and end seconds are logged. A non-positive
     * duration is ignored, so a malformed broadcast does not start a round.
     */
    private void handlePickStart(PickMeStartBroadcast broadcast) {
        LogUtils.b("devtag pick show showPickStartBroadcast");
        if (pickMeInteractive == null || broadcast == null) {
            return;
        }
        int time = broadcast.iDuration;
        LogUtils.b("devtag showPickStartBroadcast time : " + time + "      start : " + broadcast.lStartTimeSec + "      end : " + broadcast.lEndTimeSec);
        if (time <= 0) {
            return;
        }
        pickMeInteractive.startCountDown(time);
    }

    private void handlePickEnd(PickMeEndBroadcast broadcast) {
        LogUtils.b("devtag pick show showPickEndBroadcast");
        if (pickMeInteractive == null || broadcast == null) {
            return;
        }
        // Stopping with true makes the listener clear pickMeStarted, hide the countdown text and
        // show the draw toast before the result dialog opens.
        pickMeInteractive.stop(true);
        //显示结算结果
        LogUtils.b("devtag pick show showPickEndDialog");
        showPickEndDialog(broadcast);

    }

    /**
     * Event type 2 with a task below its aim shows the failed dialog; everything else shows the
     * result dialog. For example, iCurrentNum 3 and iAimNum 5 gives the failed dialog, 5 of 5
     * gives the result, and a missing task info also gives the result.
     */
    private void showPickEndDialog(PickMeEndBroadcast broadcast) {
        if (broadcast.iEventType == 2 && broadcast.tTaskInfo != null
                && broadcast.tTaskInfo.iCurrentNum < broadcast.tTaskInfo.iAimNum) {
            DialogBuild.with(getContext())
                    .setDialogClass(PickMeTaskFailedDialog.class, broadcast)
                    .show();
        } else {
            DialogBuild.with(getContext())
                    .setDialogClass(PickEndResultDialog.class, broadcast)
                    .show();
        }

    }

    /**
     * The popup lists only Pick Me, and only when the remote config "show_live_room_pick_me"
     * equals 1 (no room-level switch reaches this screen). With no items, nothing is shown.
     */
    private void showLiveRoomPopup() {
        List<LivePlayItemData> datas = new ArrayList<>();
        if (SreManager.getInstance().getIntConfig("show_live_room_pick_me", 0) == 1) {
            // Item id 117 matches the Pick Me branch of the click callback below.
            datas.add(new LivePlayItemData(117, "Pick Me", App.getAppResources().getDrawable(R.drawable.br_pick_me_icon), 2));
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserId(), "sys/show/pickme", "", "streamtype_", "liveshow");
        }
        if (datas.size() > 0) {
            // A popup that is already open is closed and replaced, so liveRoomPopupView always
            // points at the visible window that the countdown callbacks write into.
            if (liveRoomPopupView != null && liveRoomPopupView.getPopupWindow() != null && liveRoomPopupView.getPopupWindow().isShowing()) {
                liveRoomPopupView.getPopupWindow().dismiss();
                liveRoomPopupView = null;
            }
            liveRoomPopupView = new LiveRoomPupopView();
            liveRoomPopupView.show(playButton, datas, new LiveRoomPupopView.IOnItemClickCallback() {

                @Override
                public void onItemClick(int playId, PopupWindow popupWindow) {
                    // 116: lucky draw, 117: pick me
                    if (playId == 116) {
                        // A lucky draw whose countdown is visible does not reopen its dialog, and
                        // this early return also leaves the popup open.
                        if (isLuckdrawPopupShowing() && (liveRoomPopupView.getPrimaryTextView().getVisibility() == View.VISIBLE)) {
                            return;
                        }
                        DialogBuild.with(getContext())
                                .setDialogClass(LuckdrawDialog.class, luckdrawInteractive, viewModel.getLuckdrawState())
                                .show();
                    } else if (playId == 117) {
                        // Ignores a click that arrives after the popup has closed or its reference
                        // has been dropped.
                        if (!isPickMePopupShowing()) {
                            return;
                        }
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserId(), "usr/click/pickme", "", "streamtype_", "liveshow");
                        // Before a round starts, the settings dialog opens and a settings exposure
                        // event is reported. During a round, the send dialog opens instead.
                        if (!pickMeStarted) {
                            DialogBuild.with(getContext())
                                    .setDialogClass(PickMeStartDialog.class, pickMeInteractive)
                                    .show();
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserId(),
                                    "sys/show/pickme/setting", "", "streamtype_", "liveshow");
                        } else {
                            DialogBuild.with(getContext())
                                    .setDialogClass(PickMeSendDialog.class)
                                    .show();
                        }
                    }
                    // Closing the popup and dropping its reference makes both is*PopupShowing
                    // checks return false, so later countdown ticks stop touching its views.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        liveRoomPopupView = null;
                    }

                }
            });
        }
    }

    /**
     * Opens the Pick Me start dialog directly with the countdown helper, passing the caller's
     * extra parameter through unchanged.
     */
    public void showPickMeStartDialog(String extraParam) {
        DialogBuild.with(getContext())
                .setDialogClass(PickMeStartDialog.class, pickMeInteractive, extraParam)
                .show();
    }

    /**
     * Read when the send-message button opens its input dialog; onViewDetached resets it to null.
     */
    public void setKeyboardChangeListener(EditInputDialog.KeyboardChangeListener keyboardChangeListener) {
        this.keyboardChangeListener = keyboardChangeListener;
    }

    private void bindToolButtons() {
        toolsListener = new OpenLiveSettingBoardDialog.ILiveRoomToolsListener() {
            @Override
            public void onItemSelected(final ItemData data) {
                onToolItemClick(data);
            }
        };
        giftRecordButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView imageView) {
                showGiftBox();
            }
        });
        playButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView imageView) {
                showLiveRoomPopup();
            }
        });
        sendMsgButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView imageView) {
                DialogBuild.with(getContext())
                        .setData(new EditInputDialog.EditInputDialogParam(1))
                        .setDialogClass(EditInputDialog.class, true, keyboardChangeListener)
                        .show();
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserId(), "live_room_textarea_click", "");
            }
        });
        beautyButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView imageView) {
                // The beauty dialog opens only after setBeautyControl has supplied both the data
                // and the control. Otherwise the click only reports its statistic.
                if (beautyControl != null && beautyControlData != null) {
                    beautyDialog = (BeautyAdjustmentDialog) DialogBuild.with(getContext())
                            .setDialogClass(BeautyAdjustmentDialog.class, beautyControl)
                            .setData(new OpenLiveBeautyControlDialog.IBeautyControlListener() {
                                @Override
                                public void onBeautyChanged(BeautyControlData data) {
                                    if (data != null) {
                                        // Beauty changes are broadcast on the event bus for other
                                        // components; null updates are dropped.
                                        EventBusUtil.post(data);
                                    }
                                }
                            }).build();
                    beautyDialog.show();

                }
                // Reports the UDB user id, or 0 when no user info is loaded.
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "live_room_beauty_click", "");
            }
        });
        interactButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView imageView) {
                // Clearing the tip flag and then replaying the stored count hides the "new" label
                // when no users are waiting, because the zero-count branch of updateLinkUserCount
                // now hides the view.
                SharedConfig.getInstance(getContext()).commitBoolean("live_room_first_show_link_tip", false);
                updateLinkUserCount(linkUserCount);
                // The permission check decides whether the multi-connection option is offered:
                // three items when it passes, two when it does not.
                showLinkMicSelect(ConfigGetManager.getInstance().hasPermissionD());
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserId(), "usr/click/connection/showlive", "");
            }
        });
        moreButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView imageView) {
                // The flag is committed before hiding the point, so the red point stays off on
                // later screens too.
                SharedConfig.getInstance(getContext()).commitBoolean("icon_first_more", false);
                moreButton.hideRedPoint();
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "live_room_more_click", "");
                DialogBuild.with(getContext())
                        .setDialogClass(OpenLiveSettingBoardDialog.class, viewModel, activity, toolsListener, RoomModeConst.RoomTypeMode.VIDEO_ROOM)
                        .show();
            }
        });
        playButton.setListener(new LiveRoomToolsButtonLayout.ILiveRoomToolsListener() {
            @Override
            public void onToolsClick(ImageView imageView) {
                showLiveRoomPopup();

            }
        });
    }

    /**
     * Each branch builds title and icon arrays of the same length, and setItemCount takes that
     * length, so every position the binder receives indexes both arrays.
     */
    private void showLinkMicSelect(boolean dMode) {
        final SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
        String[] tabTitles;
        final int[] tabIconResIds;
        if (dMode) {
            tabTitles = new String[]{App.getContext().getResources().getString(R.string.br_multiplayer_connection), App.getContext().getResources().getString(R.string.br_starshow_streamerlive_button1), App.getContext().getResources().getString(R.string.br_starshow_streamerlive_button2)};
            tabIconResIds = new int[]{R.drawable.br_ic_multi_connection, R.drawable.br_ic_audience_connection, R.drawable.br_ic_anchor_connection};
        } else {
            tabTitles = new String[]{App.getContext().getResources().getString(R.string.br_starshow_streamerlive_button1),
                    App.getContext().getResources().getString(R.string.br_starshow_streamerlive_button2)};
            tabIconResIds = new int[]{R.drawable.br_ic_audience_connection, R.drawable.br_ic_anchor_connection};
        }
        BottomSelectDialog bottomSelectDialog = BottomSelectDialog.newInstance();
        bottomSelectDialog.setItemLayout(R.layout.br_link_mic_select);
        bottomSelectDialog.setDismissOnTouchOutside(true);
        bottomSelectDialog.setItemCount(tabTitles.length);

        bottomSelectDialog.setItemBinder((view, position) -> bindLinkMicItem(tabTitles, tabIconResIds, sdkHelper, bottomSelectDialog, view, position));
        bottomSelectDialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Items are identified by icon resource rather than position, because the audience and anchor
     * items sit at positions 1 and 2 in the three-item sheet but 0 and 1 in the two-item one.
     */
    private void bindLinkMicItem(String[] tabTitles, int[] tabIconResIds, SDKHelper sdkHelper, BottomSelectDialog bottomSelectDialog, View view, int position) {
        TextView text = view.findViewById(R.id.tv_title);
        ImageView image = view.findViewById(R.id.iv_link_mic_type);
        View redPoint = view.findViewById(R.id.v_red_point);
        TextView redNum = view.findViewById(R.id.br_user_invite_anchor_red_num);
        text.setText(tabTitles[position]);
        image.setBackgroundResource(tabIconResIds[position]);
        if (tabIconResIds[position] == R.drawable.br_ic_multi_connection) {
            redPoint.setVisibility(SharedConfig.getInstance(getContext()).getBoolean("show_multi_link_tip", true) ? View.VISIBLE : View.GONE);
        } else if (tabIconResIds[position] == R.drawable.br_ic_audience_connection) {
            // The red point shows only while the audience tip flag is set and nobody is waiting;
            // the number badge takes over otherwise. For example, linkUserCount 4 hides the point
            // and shows "4", while 0 hides the number.
            redPoint.setVisibility(SharedConfig.getInstance(getContext()).getBoolean("show_audience_link_tip", true) && linkUserCount <= 0 ? View.VISIBLE : View.GONE);
            redNum.setVisibility(linkUserCount > 0 ? View.VISIBLE : View.GONE);
            redNum.setText(linkUserCount + "");
        } else if (tabIconResIds[position] == R.drawable.br_ic_anchor_connection) {
            redPoint.setVisibility(SharedConfig.getInstance(getContext()).getBoolean("show_anchor_link_tip", true) ? View.VISIBLE : View.GONE);
        }

        view.setOnClickListener(v -> onLinkMicItemClick(tabIconResIds, position, sdkHelper, bottomSelectDialog, redPoint, v));
    }

    /**
     * Each option is refused with a toast while a conflicting link is in progress:
     * multi-connection while an interaction is active or live, and audience or anchor linking
     * while a multi-link is running. A refused click still closes the sheet.
     */
    private void onLinkMicItemClick(int[] tabIconResIds, int position, SDKHelper sdkHelper, BottomSelectDialog bottomSelectDialog, View redPoint, View v) {

        if ((tabIconResIds[position] == R.drawable.br_ic_multi_connection)) {
            if(sdkHelper.isInteractionActive() || sdkHelper.isInteractionLive()) {
                ToastHelper.showShortText(getContext().getResources().getString(R.string.br_starshow_streamerlive_connecting_tip));
                bottomSelectDialog.dismiss();
                return;
            }
            SharedConfig.getInstance(getContext()).commitBoolean("show_multi_link_tip", false);
            redPoint.setVisibility(View.GONE);

            // Multi, audience and anchor choices post LinkInviteType 3, 1 and 2 respectively. The
            // receiver of these events decides what each value starts.
            EventBusUtil.post(new EBMessage.LinkInviteType(3));
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUserId(), "usr/click/multiplayer/connection", "");
        } else if (tabIconResIds[position] == R.drawable.br_ic_audience_connection) {
            if (MultiLinkManager.getInstance().isLinking()) {
                ToastHelper.showShortText(getContext().getResources().getString(R.string.br_starshow_streamerlive_connecting_tip));
                bottomSelectDialog.dismiss();
                return;
            }
            SharedConfig.getInstance(getContext()).commitBoolean("show_audience_link_tip", false);
            redPoint.setVisibility(View.GONE);
            EventBusUtil.post(new EBMessage.LinkInviteType(1));
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUserId(), "usr/click/audience/connection", "");
        } else if (tabIconResIds[position] == R.drawable.br_ic_anchor_connection) {
            if (MultiLinkManager.getInstance().isLinking()) {
                ToastHelper.showShortText(getContext().getResources().getString(R.string.br_starshow_streamerlive_connecting_tip));
                bottomSelectDialog.dismiss();
                return;
            }
            SharedConfig.getInstance(getContext()).commitBoolean("show_anchor_link_tip", false);
            redPoint.setVisibility(View.GONE);
            EventBusUtil.post(new EBMessage.LinkInviteType(2));
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUserId(), "usr/click/anchor/connection", "");
        }
        bottomSelectDialog.dismiss();
    }

    /**
     * Actions are chosen by the icon resource of the picked settings-board item, so a new board
     * item needs a matching branch here. Unknown icons do nothing.
     */
    public void onToolItemClick(ItemData data) {
        if (data.iconRes == R.drawable.br_show_carmer) {
            toggleCamera();
        } else if (data.iconRes == R.drawable.br_video) {
            startVideoClip();
        } else if (data.iconRes == R.drawable.br_screenshot) {
            // Elapsed time is cut to whole seconds before the comparison with 5. For example, 4999
            // ms gives 4 and is rejected, while 5000 ms gives 5 and passes.
            if (((System.currentTimeMillis() - lastScreenShotTime) / 1000) < screenShotIntervalMs / 1000) {
                LogUtils.b("devtag screenShotBtn : " + ((System.currentTimeMillis() - lastScreenShotTime) / 1000));
                return;
            }
            // The throttle time is recorded before the permission check, so a click that only
            // triggers a permission request also starts the 5-second window.
            lastScreenShotTime = System.currentTimeMillis();
            // From Android 6.0 storage is a runtime permission: without READ_EXTERNAL_STORAGE a
            // permission request is posted instead of the screenshot. Older versions post the
            // screenshot event directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean hasPermission = PermissionTool.hasPermission(App.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!hasPermission) {
                    EventBusUtil.post(new EBMessage.GetPerssion());
                } else {
                    EventBusUtil.post(new EBMessage.ShowScreenShot());
                }
            } else {
                EventBusUtil.post(new EBMessage.ShowScreenShot());
            }
        } else if (data.iconRes == R.drawable.br_pause || data.iconRes == R.drawable.br_pause_press) {
            // Pausing is refused with a toast while a multi-link is in progress.
            if (MultiLinkManager.getInstance().isLinking()) {
                ToastHelper.showShortText(getContext().getResources().getString(R.string.br_multiplayer_connection_unavailable));
            } else {
                togglePause();
            }
        } else if (data.iconRes == R.drawable.br_share) {
            shareRoom();
        } else if (data.iconRes == R.drawable.br_forbidden) {
            showForbidden();
        } else if (data.iconRes == R.drawable.br_texture) {
            DialogBuild.with(getContext())
                    .setDialogClass(SwitchTextSrteamBgDialog.class, new SwitchTextSrteamBgDialog.SwitchTextStreamCallback() {
                        @Override
                        public void onTextStreamAdded(TextStreamModel model, boolean switchItem) {
                            // The chosen text stream is packed into an update parameter, with
                            // reuseView carrying whether an existing item is switched. It is then
                            // dispatched on the main thread through HandlerMessage with animation
                            // on.
                            OpenLiveTextStreamView.UpdateTextStreamParam updateTextStreamParam = new OpenLiveTextStreamView.UpdateTextStreamParam();
                            updateTextStreamParam.textStreamModel = model;
                            updateTextStreamParam.reuseView = switchItem;
                            updateTextStreamParam.animate = true;
                            HandlerMessage.getInstance().dispatchOnMain(100l, updateTextStreamParam);
                        }
                    })
                    .show();
        } else if (data.iconRes == R.drawable.br_show_sticker) {
            // Stickers are blocked while the helper is in anchor interaction mode. A null helper
            // allows them.
            if (sdkHelper != null && sdkHelper.getInteractionMode() == ShowInteraction.InteractionMode.ANCHOR) {
                ToastHelper.showShortResId(R.string.br_liveshow_videochat_ban);
            } else {
                DialogBuild.with(getContext())
                        .setDialogClass(ShowIconDialog.class, new ShowIconDialog.SwitchTextStreamCallback() {
                            @Override
                            public void addTextStream(TextStreamModel textstreamModel, IconFile iconFile) {
                                OpenLiveTextStreamView.UpdateTextStreamParam updateTextStreamParam = new OpenLiveTextStreamView.UpdateTextStreamParam();
                                updateTextStreamParam.textStreamModel = textstreamModel;
                                updateTextStreamParam.iconFile = iconFile;
                                updateTextStreamParam.animate = true;
                                HandlerMessage.getInstance().dispatchOnMain(100l, updateTextStreamParam);
                            }
                        })
                        .show();
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "usr/click/more-sticker/liveshow", "");
            }
        } else if (data.iconRes == R.drawable.br_message_setting) {
            showMessageSetting();
        } else if (data.iconRes == R.drawable.br_week_door) {
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUserId(), "usr/click/weeklyquest/more", "");
            DialogBuild.with(getContext())
                    .setDialogClass(ShowWeekDialog.class)
                    .show();
        } else if (data.iconRes == R.drawable.br_music) {
            // The music list opens first; on Android 6.0 and later, a missing storage permission
            // is then requested through the event bus.
            DialogBuild.with(getContext())
                    .setDialogClass(MusicListDialog.class)
                    .show();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean hasPermission = PermissionTool.hasPermission(App.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!hasPermission) {
                    String[] needPermission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                    EventBusUtil.post(new EBMessage.GetPerssion(needPermission, 1));
                }
            }
        }
    }

    private void startVideoClip() {
        // The check is inclusive: a second click 180000 ms or less after the last clip only shows
        // the toast. For example, 179 s after a clip is rejected, 181 s is accepted.
        if (System.currentTimeMillis() - lastVideoClipTime <= videoClipIntervalMs) {
            ToastHelper.showShortResId(R.string.br_video_donotclickfrequently2);
        } else {
            // With an anchor interaction or any occupied mic, the user is warned, but the clip is
            // still created.
            if (viewModel.getSdkHelper() != null && (viewModel.getSdkHelper().getInteractionMode() == ShowInteraction.InteractionMode.ANCHOR
                    || viewModel.getSdkHelper().getMicPositionManager().getMicCount() > 0)) {
                ToastHelper.showShortResId(R.string.br_app_clip_micchange);
            }
            // Starting a clip retires the more-button hint for good, because dismissFirstHint
            // stores false.
            dismissFirstHint();
            lastVideoClipTime = System.currentTimeMillis();
            VideoClipTool.createClip(Properties.timestamp.getValue(), "", 2,
                    ShowTimeConfigProperty.getInstance().getConfigModel().getLabelData().getGameId());
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Goes through createToolsPresenter so the toolsPresenter field is set for the user link
        // list callback.
        return createToolsPresenter();
    }

    public void showInteractRequestDialog() {
        // The dialog reference is kept so setMcUsers, addMcUser and removeMcUser can push updated
        // lists into it while it is open.
        interactRequestDialog = (OpenLiveInteractRequestDialog) DialogBuild.<List>with(getContext())
                .setDialogClass(OpenLiveInteractRequestDialog.class)
                .setData(mcUserList)
                .build();
        interactRequestDialog.show();
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "live_room_mics_click", "");
    }

    public void showUserLinkList() {
        userLinkListDialog = (UserLinkListDialog) DialogBuild
                .with(getContext())
                .setDialogClass(UserLinkListDialog.class)
                .build();
        userLinkListDialog.setItemListener(new UserLinkListDialog.UserLinkListItemListener() {
            @Override
            public void onAutoLinkSelected(UserAutoLinkData data) {
                // The selected auto-link index is forwarded to the presenter only when one has
                // been created.
                if (toolsPresenter != null) {
                    toolsPresenter.setLinkInviteStatus(data.getIndex());
                }
            }
        });
        userLinkListDialog.show();
        // Opening the list hides the count badge until the next updateLinkUserCount call shows it
        // again.
        linkUserNumView.setVisibility(View.GONE);
    }

    public void showLinkLayout() {
        if (normalLayout != null) {
            normalLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setBeautyControl(BeautyControlData data, IBeautyControl control) {
        beautyControlData = data;
        beautyControl = control;
    }

    /**
     * The list is refilled in place rather than replaced, and an open request dialog receives the
     * new users.
     */
    public void setMcUsers(List<McUser> users) {
        mcUserList.clear();
        mcUserList.addAll(users);
        if (interactRequestDialog != null) {
            interactRequestDialog.setUsers(users);
        }
    }

    /**
     * Badge rules: a count of 0 or less shows "new" while the tip flag is set and is hidden
     * otherwise; 100 or more shows "99+"; anything else shows the number. For example, 42 gives
     * "42" and 100 gives "99+".
     */
    public void updateLinkUserCount(long total) {
        linkUserCount = total;
        if (linkUserNumView == null) {
            return;
        }
        linkUserNumView.setVisibility(View.VISIBLE);
        if (total <= 0) {
            if (SharedConfig.getInstance(getContext()).getBoolean("live_room_first_show_link_tip", true)) {
                linkUserNumView.setText("new");
            } else {
                linkUserNumView.setVisibility(View.GONE);
                linkUserNumView.setText(String.valueOf(0));
            }
        } else if (total >= 100) {
            linkUserNumView.setText("99+");
        } else {
            linkUserNumView.setText(String.valueOf(total));
        }
    }

    @Override
    public int getContainerLayoutId() {
        return R.id.portrait_open_live_tools_layout;
    }

    public OpenLiveToolsPresenter createToolsPresenter() {
        // Keeps the presenter so showUserLinkList can forward auto-link selections to it.
        this.toolsPresenter = new OpenLiveToolsPresenter(this);
        return this.toolsPresenter;
    }

    public void onKeyboardStateChanged(boolean isPopup) {
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        // Unregistering stops push delivery to this detached view, and the dismiss calls dispose
        // all four timers so none fires on a detached view.
        HandlerMessage.unregister(this);
        dismissFirstHint();
        dismissMusicHint();
        setKeyboardChangeListener(null);
    }

    /**
     * Users are matched by getLUid, and null entries are skipped while comparing, so a uid already
     * queued is not added twice. An open request dialog always gets the refreshed list.
     */
    private void addMcUser(McUser mcUser) {
        boolean containsUser = false;
        for (McUser user : mcUserList) {
            if (user != null && mcUser != null && user.getLUid() == mcUser.getLUid()) {
                containsUser = true;
                break;
            }
        }
        if (!containsUser) {
            mcUserList.add(mcUser);
        }
        if (interactRequestDialog != null) {
            interactRequestDialog.setUsers(mcUserList);
        }
    }

    /**
     * Removes the first entry with the same uid and breaks at once; continuing a for-each loop
     * after remove would throw ConcurrentModificationException.
     */
    private void removeMcUser(McUser mcUser) {
        for (McUser user : mcUserList) {
            if (user != null && mcUser != null && user.getLUid() == mcUser.getLUid()) {
                mcUserList.remove(user);
                break;
            }
        }
        if (interactRequestDialog != null) {
            interactRequestDialog.setUsers(mcUserList);
        }
    }

    /**
     * Push dispatcher: each type is matched with instanceof and handed to its handler; other
     * payloads are ignored.
     */
    @Override
    public void distribute(long serviceId, Object object, Result p2) {
        if (object instanceof NoticeRoomMcEvent) {
            NoticeRoomMcEvent mcEvent = (NoticeRoomMcEvent) object;
            // 1: user joined the mic queue, 2: user left it
            if (mcEvent.getType() == 1) {
                addMcUser(mcEvent.getTMcUser());
            } else if (mcEvent.getType() == 2) {
                removeMcUser(mcEvent.getTMcUser());
            }
        } else if (object instanceof PickMeStartBroadcast) {
            //展示pick开始
            handlePickStart((PickMeStartBroadcast) object);
        } else if (object instanceof PickMeEndBroadcast) {
            //展示pick结束结果
            handlePickEnd((PickMeEndBroadcast) object);
        } else if (object instanceof BSLotteryStartBoardcast) {
            //展示抽卡开始
            handleLotteryStart((BSLotteryStartBoardcast) object);
        }
    }

    /**
     * Only a positive duration starts the lucky draw countdown; zero or negative durations are
     * ignored.
     */
    private void handleLotteryStart(BSLotteryStartBoardcast broadcast) {
        if (broadcast.getLDuration() > 0) {
            luckdrawInteractive.startCountdown(broadcast.getLDuration());
        }
    }

}

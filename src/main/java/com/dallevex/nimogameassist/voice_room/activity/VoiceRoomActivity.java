/*
 * Runs the streamer side of a voice live room. It reads the start-live parameters from its intent,
 * starts a media SDK session, joins the channel, and hosts the seat, info, gesture and gift-effect
 * fragments. onCreate fixes the order: parameters, views and fragments, listeners, SDK session,
 * seat fragment, push-room start, then the channel join, so each step finds the fields the step
 * before it filled. SDK callbacks for join, error, stream start and network changes drive the
 * loading and begin animations, swap in the info fragment and send one-shot start metrics. Close
 * requests, voice-room manager callbacks and backend notices lead to exitLive, or for a time ban
 * to stopLiveAndReport and finish. onDestroy releases the SDK, the managers, the push room and the
 * elapsed-time timer.
 */
package com.dallevex.nimogameassist.voice_room.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.LiveEndNotice;
import com.duowan.NimoStreamer.StreamPushAddr;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.AgoraHelper;
import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.config.AgoraTranscodingConfig;
import com.dallevex.nimogameassist.agora.config.SDKConfig;
import com.dallevex.nimogameassist.agora.config.VideoLayoutTranscoding;
import com.dallevex.nimogameassist.agora.interaction.ShowInteraction;
import com.dallevex.nimogameassist.agora.listener.IAgoraErrorListener;
import com.dallevex.nimogameassist.agora.listener.IChannelListener;
import com.dallevex.nimogameassist.agora.listener.INetworkListener;
import com.dallevex.nimogameassist.agora.listener.IStreamStateListener;
import com.dallevex.nimogameassist.agora.listenerEntity.HYMonitorEventHandler;
import com.dallevex.nimogameassist.agora.manager.MediaSDKManager;
import com.dallevex.nimogameassist.agora.model.JoinRoomParam;
import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.utils.StreamPublishedUtils;
import com.dallevex.nimogameassist.api.IConnectStateListener;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.response.ForbidUserMessageRsp;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.beauty.view.IShowBeautyView;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.LiveProcessReportManager;
import com.dallevex.nimogameassist.common.monitor.MonitorManager;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkState;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkTracker;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.definition.DefinitionManager;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.StatusBarUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.OneBtnMsgDialog;
import com.dallevex.nimogameassist.dialog.ShareChoiseDialog;
import com.dallevex.nimogameassist.dialog.UserInfoDialog;
import com.dallevex.nimogameassist.dialog.UsersLinkMicInviteDialog;
import com.dallevex.nimogameassist.live.level.LevelManager;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomApi;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomEventBusEvent;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.share.ShareUrl;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.manager.settingconfig.RoomSettingManager;
import com.dallevex.nimogameassist.monitor.param.StartLiveInfoParam;
import com.dallevex.nimogameassist.msg.NewMsgReceive;
import com.dallevex.nimogameassist.openlive.IOpenRoomListener;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveParam;
import com.dallevex.nimogameassist.openlive.container.OpenLiveRoomCoverContainer;
import com.dallevex.nimogameassist.revenue.H5OpenDialogBean;
import com.dallevex.nimogameassist.revenue.H5OpenFullDialogBean;
import com.dallevex.nimogameassist.revenue.RevenueFullWebActivity;
import com.dallevex.nimogameassist.revenue.view.RevenueBottomFrameLayout;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.FinishLiveActivity;
import com.dallevex.nimogameassist.ui.liveroom.bizpush.BizPushProxy;
import com.dallevex.nimogameassist.ui.openlive.LivingGiftEffectFragment;
import com.dallevex.nimogameassist.ui.openlive.OpenLiveGestureFragment;
import com.dallevex.nimogameassist.ui.openlive.base.BaseOpenLiveFragment;
import com.dallevex.nimogameassist.utils.LanguageUtils;
import com.dallevex.nimogameassist.utils.OpenLiveGesture;
import com.dallevex.nimogameassist.utils.ShareUtil;
import com.dallevex.nimogameassist.utils.TimesUtils;
import com.dallevex.nimogameassist.utils.feedback.FeedbackHelper;
import com.dallevex.nimogameassist.view.gift.GiftEffectFloatView;
import com.dallevex.nimogameassist.view.music.manager.MusicManager;
import com.dallevex.nimogameassist.viewmodel.LiveRoomToolsViewModel;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;
import com.dallevex.nimogameassist.voice_room.controller.AnchorVoiceRoomMgr;
import com.dallevex.nimogameassist.voice_room.fragment.VoiceRoomInfoFragment;
import com.dallevex.nimogameassist.voice_room.fragment.VoiceRoomSeatFragment;
import com.dallevex.nimogameassist.voice_room.listener.SimpleVoiceRoomEventListener;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the SDK, connection and open-room listener interfaces so the session built in initSdk
 * and BizPushProxy can call back into it. As an IDistribute it is also registered with
 * HandlerMessage for ShowNotificationParam messages.
 */
public class VoiceRoomActivity extends BaseAppCompatActivity implements IAgoraErrorListener, IChannelListener, INetworkListener, IStreamStateListener,
    IConnectStateListener, IOpenRoomListener, IDistribute {
    /**
     * Extra that the GetPerssion handler puts on a self-relaunch intent; onNewIntent reads it to
     * decide whether to request storage permissions.
     */
    private static final String PERMISSION_REQUEST_KEY = "request_permission";
    public static final String SEAT_FRAGMENT_TAG = "voice_room_seat_fragment";
    public static final String OPEN_LIVE_FRAGMENT_TAG = "open_live_fragment";
    public static final String OPEN_LIVE_PK_FRAGMENT_TAG = "open_live_pk_fragment";
    public static final String OPEN_LIVE_GESTURE_FRAGMENT_TAG = "open_live_gesture_fragment";
    public static final String OPEN_LIVE_GIFT_EFFECT_FRAGMENT_TAG = "open_live_gift_effect_fragment";
    private static final String LOG_TAG4 = "VoiceRoomActivity";
    private static final int MAX_RETRY_COUNT = 120;

    /**
     * Extra key for the BeginLiveParam. startVoiceRoom writes it and readIntentParam reads it, and
     * both go through this constant, leading space included, so they always match.
     */
    private static final String OPEN_LIVE_PARAM_KEY = " open_live_param_key";
    private LiveRoomToolsViewModel toolsViewModel;
    private BeginLiveParam beginLiveParam; // 开播参数
    /**
     * Confirm-to-end dialog. showEndDialog builds a new one only when this one is not showing, and
     * onDestroy dismisses it.
     */
    private BaseDialog endDialog;
    private VoiceRoomSeatFragment seatFragment;
    /**
     * Created in initFragments and registered as an SDK listener in initSdk, but added to
     * voice_room_info_layout only after the first join in ANCHOR mode or when the begin animation
     * ends.
     */
    private BaseOpenLiveFragment infoFragment;
    private LinearLayout beginTipsLayout;
    private LottieAnimationView beginLottieView;
    private LinearLayout loadingTipsLayout;
    private LottieAnimationView loadingLottieView;
    private OpenLiveGestureFragment gestureFragment;
    private LivingGiftEffectFragment giftEffectFragment;
    private TextView openRoomAnimText;
    private TextView openRoomAnimCloseText;
    private ImageButton closeButton;
    private TextView toastTextView;
    /**
     * One-shot guards so the join metric and the push-start metric are each reported once per
     * activity, even when the channel is joined again.
     */
    private boolean joinStatDone = false;
    private boolean pushStatDone = false;
    /**
     * Set just before the join; the join metric and the push-start metric are both timed from this
     * value.
     */
    private long joinStartTime = 0;
    private boolean firstJoin = true; // 是否首次加入频道
    private String channelName = "";
    /**
     * True when the activity was rebuilt from saved state. onChannelJoined then skips the begin
     * animation, because initFragments has already reused or created the fragments.
     */
    private boolean restoredFromState = false;
    /**
     * Seconds counted by the timer. It is incremented on the pool thread, and onDestroy passes it
     * to the live feedback report.
     */
    private int elapsedSeconds = 0;

    private static final String LUCKDRAW_STATE_KEY = "open_live_luckdraw_state_key";
    /**
     * Non-null while the one-second timer runs; startElapsedTimer checks it so the timer is never
     * scheduled twice.
     */
    private Future timerFuture;
    /**
     * Time of the last accepted user-name click, used for the 500 ms click throttle in
     * showBanUserInfoDialog.
     */
    private long lastUserClickTime = 0;
    private static final String[] INVITE_TYPE_NAMES = new String[]{"top_ava_invite", "top_list_invite", "rank_invite", "no_list_invite", "public_invite", "mic_waitting_accept"};
    private GiftEffectFloatView giftEffectFloatView;
    private boolean firstResume = true;
    /**
     * Created as a field initializer on the main thread, so it handles messages on the main
     * looper. The timer posts formatted durations here so infoFragment is touched only on the main
     * thread. The message obj must be a String.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (infoFragment != null) {
                infoFragment.updateRoomTitle((String) msg.obj);
            }
        }
    };
    /**
     * Never reset after it is built, so after the first stop dialog any later stop notice is
     * ignored.
     */
    private BaseDialog liveStopDialog;
    private View openLiveLayout;
    private RevenueBottomFrameLayout bottomFrameLayout;
    private Handler mainHandler;
    private static final String FAVOR_LOVE_LIST_KEY = "favor_love_list";
    private TextView sdkShowTextView;
    private TextView pushStreamTypeTextView;

    private OpenLiveGesture openLiveGesture;
    /**
     * Time of the last storage relaunch, used for the 1500 ms throttle in the GetPerssion handler.
     */
    private long lastPermissionRequestTime;

    private SDKHelper sdkHelper;
    private Intent intent;

    private Runnable pendingTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on for the whole session; keepScreenOn swallows any failure.
        keepScreenOn();

        super.onCreate(savedInstanceState);

        setupStatusBar();

        setContentView(R.layout.br_activity_voice_room);
        try {
            // A failure while setting the shared level property is swallowed so it does not abort
            // room setup.
            Properties.level.set(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        toolsViewModel = ViewModelProviders.of(this).get(LiveRoomToolsViewModel.class);

        // Must run before initSdk and before any JoinRoomParam is built, since both read
        // beginLiveParam.
        readIntentParam();
        EventBusUtil.register(this);
        // Creates infoFragment and seatFragment. initSdk registers infoFragment as a listener and
        // attachSeatFragment adds seatFragment, so this step must come first.
        initViews(savedInstanceState);
        // Routes ShowNotificationParam messages to distribute; onDestroy undoes the registration.
        HandlerMessage.register(NewMsgReceive.ShowNotificationParam.class, this);
        bindListeners();
        // Fills sdkHelper, which joinRoom (called through initLiveRoom) needs.
        initSdk();
        attachSeatFragment();
        // Starts the push room keyed by the shared timestamp property. onConnected repeats this
        // after a reconnect, and onDestroy stops it.
        BizPushProxy.getInstance().startLiveRoom(Properties.timestamp.get());
        BizPushProxy.getInstance().setConnectStateListener(this);

        initLiveRoom();

        LevelManager.getInstance().setShowing(true);

        reportClarityStatistic();

        registerVoiceRoomListener();
    }

    /**
     * Hooks voice-room manager events. Heartbeat text and server errors show a toast and end the
     * live at once. A live-end notice opens the stop dialog only when it belongs to this live.
     */
    private void registerVoiceRoomListener() {
        AnchorVoiceRoomMgr.registerHandlers().addListener(new SimpleVoiceRoomEventListener() {
            @Override
            public void onTextReceived(String text) {
                ToastHelper.showShortText(text);

                exitLive("onHeartbeatException,error:" + text);
            }

            @Override
            public void onServerError(ServerError error) {
                ToastHelper.showShortText(error.toString());

                exitLive("onBeginVoiceRoomFailed,error:" + error.toString());
            }

            @Override
            public void onLiveEnd(LiveEndNotice notice) {
                KLog.info(LOG_TAG4, "onLiveEnd,type:" + notice.iType);
                // A notice without live info is treated as belonging to this live. Otherwise its
                // lLiveId must equal the one from the start-live parameters, and a mismatch is
                // only logged.
                if (notice.tLiveInfo == null ||
                    notice.tLiveInfo.lLiveId == beginLiveParam.getBeginLiveInfo().lLiveId) {
                    // Type 3 picks the push-flow error text and any other type gets the
                    // backend-stop text. Both report end code 10094 with their own reason string.
                    if (notice.iType == 3) {
                        showLiveStopDialog(10094, "重开强制下播", R.string.br_live_room_rtmp_pushflow_error);
                    } else {
                        showLiveStopDialog(10094, "后台通知关播", R.string.br_live_stop3);
                    }
                } else {
                    KLog.error(LOG_TAG4, "notice liveId:" + notice.tLiveInfo.lLiveId);
                    KLog.error(LOG_TAG4, "mOpenLiveParam liveId:" + beginLiveParam.getBeginLiveInfo().lLiveId);
                }
            }
        });
    }

    /**
     * 展示直播结束弹窗
     *
     * @param errorCode 上报的结束码
     * @param msg       上报的结束原因
     * @param resId     弹窗内容
     */
    private void showLiveStopDialog(final int errorCode,final String msg, int resId) {

        // Any later call returns here because liveStopDialog is never cleared, so at most one stop
        // dialog appears per activity.
        if (liveStopDialog != null) {
            return;
        }
        // The confirm handler dismisses the dialog, reports errorCode with msg, then runs
        // exitLive; the title and message come from resources.
        liveStopDialog = DialogBuild.with(this)
                .setDialogClass(OneBtnMsgDialog.class)
                .setNoAutoDismiss()
                .setTitle(R.string.br_live_stop)
                .setMessage(resId)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog tipsDialog, View v) {
                        tipsDialog.dismiss();
                        LiveProcessReportManager.getInstance().reportLiveendCode(errorCode, 0, msg);

                        exitLive("onLiveEnd");
                    }
                }).build();
        liveStopDialog.show();
    }

    private void reportClarityStatistic() {
        HashMap<String, String> map = new HashMap<>();
        // Sends "1" when the show definition is 3 and "0" for any other value.
        map.put("type", LiveConfigProperties.getShowDefinition() == 3 ? "1" : "0");
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(),
                "streamer/show/clarity/golive", map);
    }

    /**
     * Takes one of two paths. After recreation, fragments the FragmentManager restored are reused
     * by tag and only absent ones are created; gesture and gift fragments are re-added at once,
     * while a new info or seat fragment waits to be attached later. The restored path also hides
     * the loading view and starts the timer right away, because no begin animation will run.
     */
    private void initFragments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoredFromState = true;
            Fragment fg = getSupportFragmentManager().findFragmentByTag(OPEN_LIVE_FRAGMENT_TAG);
            if (fg instanceof BaseOpenLiveFragment) {
                infoFragment = (BaseOpenLiveFragment) fg;
                // The listener is set again because this instance came from the FragmentManager
                // and not from createInfoFragment.
                infoFragment.setOpenRoomListener(this);
            } else {
                createInfoFragment();
            }

            fg = getSupportFragmentManager().findFragmentByTag(SEAT_FRAGMENT_TAG);
            if (fg != null && fg instanceof VoiceRoomSeatFragment) {
                seatFragment = (VoiceRoomSeatFragment) fg;
            } else {
                // A new seat fragment is attached by attachSeatFragment later in onCreate.
                seatFragment = new VoiceRoomSeatFragment();
            }

            fg = getSupportFragmentManager().findFragmentByTag(OPEN_LIVE_GESTURE_FRAGMENT_TAG);
            if (fg != null && fg instanceof OpenLiveGestureFragment) {
                gestureFragment = (OpenLiveGestureFragment) fg;
            } else {
                gestureFragment = new OpenLiveGestureFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.open_room_gesture_layout, gestureFragment, OPEN_LIVE_GESTURE_FRAGMENT_TAG);
                transaction.commitAllowingStateLoss();
            }

            fg = getSupportFragmentManager().findFragmentByTag(OPEN_LIVE_GIFT_EFFECT_FRAGMENT_TAG);
            if (fg != null && fg instanceof LivingGiftEffectFragment) {
                giftEffectFragment = (LivingGiftEffectFragment) fg;
            } else {
                giftEffectFragment = new LivingGiftEffectFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.flt_gift_effect, giftEffectFragment, OPEN_LIVE_GIFT_EFFECT_FRAGMENT_TAG);
                transaction.commitAllowingStateLoss();
            }

            // The loading views are already found here, because initViews calls initFragments only
            // after its findViewById calls.
            if (loadingLottieView != null) {
                loadingLottieView.cancelAnimation();
                loadingTipsLayout.setVisibility(View.GONE);
            }
            // Restored path only; on a fresh start the timer starts once the info fragment is
            // attached.
            startElapsedTimer();
        } else {
            restoredFromState = false;
            createInfoFragment();
            seatFragment = new VoiceRoomSeatFragment();
            gestureFragment = new OpenLiveGestureFragment();
            // Every transaction here uses commitAllowingStateLoss, so a commit after state has
            // been saved does not throw.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.open_room_gesture_layout, gestureFragment, OPEN_LIVE_GESTURE_FRAGMENT_TAG);
            transaction.commitAllowingStateLoss();
            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
            giftEffectFragment = new LivingGiftEffectFragment();
            transaction2.replace(R.id.flt_gift_effect, giftEffectFragment, OPEN_LIVE_GIFT_EFFECT_FRAGMENT_TAG);
            transaction2.commitAllowingStateLoss();
        }

    }

    /**
     * Builds a fresh VoiceRoomInfoFragment and wires this activity as its open-room listener; it
     * is attached to a container later.
     */
    private void createInfoFragment() {
        infoFragment = new VoiceRoomInfoFragment();
        infoFragment.setOpenRoomListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String permission = intent.getStringExtra(PERMISSION_REQUEST_KEY);
        // Only the READ_EXTERNAL_STORAGE marker starts a request, and that request asks for both
        // read and write storage permissions.
        if (!TextUtils.isEmpty(permission) && permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissions
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            granted.booleanValue();
                        }
                    });
        }
    }

    private void initViews(Bundle savedInstanceState) {
        openLiveLayout = findViewById(R.id.open_live_layout);
        bottomFrameLayout = findViewById(R.id.bottom_framelayout);
        beginLottieView = findViewById(R.id.open_live_begin_lottie_anim);
        loadingTipsLayout = findViewById(R.id.open_live_loading_tips);
        loadingLottieView = findViewById(R.id.open_live_loading_lottie_anim);
        beginTipsLayout = findViewById(R.id.open_live_begin_tips);
        openRoomAnimText = findViewById(R.id.open_room_anim);
        openRoomAnimCloseText = findViewById(R.id.open_room_anim_close);
        closeButton = findViewById(R.id.open_room_close_btn);
        toastTextView = findViewById(R.id.live_room_toast_tv);
        sdkShowTextView = findViewById(R.id.open_live_sdk_show_tv);
        pushStreamTypeTextView = findViewById(R.id.open_push_stream_type);

        // Runs after the loading views are found, because the restore path hides them.
        initFragments(savedInstanceState);

        // The push stream type label is shown only on the QA channel; onNetworkChanged fills its
        // text.
        if (SystemUtil.isQaChannel()) {
            pushStreamTypeTextView.setVisibility(View.VISIBLE);
        } else {
            pushStreamTypeTextView.setVisibility(View.GONE);
        }

        // Registered here; onPause unregisters it when the activity is finishing.
        giftEffectFloatView = new GiftEffectFloatView(this);
        giftEffectFloatView.register();
        if (closeButton.getLayoutParams() != null) {
            // The cast assumes the close button's parent is a RelativeLayout.
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
            if (RoomModeManager.getInstance().isPortrait()) {
                //原本的高度 +状态栏的高度
                mLayoutParams.topMargin = SystemUtil.getStatusBarHeight(this) + ViewUtil.dpToPx(5.0f);
            } else {
                // Landscape uses a fixed 18dp top margin with no status bar offset added.
                mLayoutParams.topMargin = ViewUtil.dpToPx(18.0f);
            }
            // In RTL locales the 10dp margin moves to the left side so the button keeps its
            // end-edge spacing.
            if (!CommonUtil.isRtlLocale()) {
                mLayoutParams.rightMargin = ViewUtil.dpToPx(10.0f);
            } else {
                mLayoutParams.leftMargin = ViewUtil.dpToPx(10.0f);
            }
            closeButton.setLayoutParams(mLayoutParams);
        }
    }

    private void bindListeners() {
        beginLottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The loading indicator stops as soon as the begin animation starts, so the two do
                // not overlap.
                if (loadingLottieView != null) {
                    loadingLottieView.cancelAnimation();
                    loadingTipsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end of the begin animation is one of two places that attach the info
                // fragment; onChannelJoined does the same in ANCHOR mode. setSdkHelper gives the
                // fragment the session before the commit runs.
                if (null != getSupportFragmentManager()) {
                    beginTipsLayout.setVisibility(View.GONE);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.voice_room_info_layout, infoFragment, OPEN_LIVE_FRAGMENT_TAG);
                    infoFragment.setSdkHelper(sdkHelper);
                    transaction.commitAllowingStateLoss();
                    // startElapsedTimer ignores repeat calls, so a second attach does not double
                    // the clock.
                    startElapsedTimer();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through EventBus instead of calling showEndDialog directly; the sticky
                // main-thread subscriber for this event shows the dialog.
                EventBusUtil.post(new EBMessage.OpenLiveRoomClose());
            }
        });
    }

    /**
     * Reports the live-end event, creates the gesture hub, turns on invite tips and then joins. It
     * relies on sdkHelper from initSdk.
     */
    private void initLiveRoom() {
        LiveProcessReportManager.getInstance().reportLiveendEvent();

        openLiveGesture = new OpenLiveGesture();

        UsersLinkMicInviteDialog.showInviteTipEnabled = true;

        joinRoom();
    }

    private void joinRoom() {
        LogUtils.b("huhen open live initdata roomId : " + String.valueOf(Properties.timestamp.get()));

        LiveProcessReportManager.getInstance().reportStatus("join_channel");

        // Captured just before the join so that onChannelJoined, onError and onStreamStarted
        // measure their durations from it.
        joinStartTime = System.currentTimeMillis();
        joinChannel(createJoinRoomParam());
    }

    private void joinChannel(JoinRoomParam param) {
        joinChannelWithCallback(param, null);
    }

    /**
     * The callback may be null; joinChannel always passes null.
     */
    private void joinChannelWithCallback(JoinRoomParam param, SDKHelper.Callback callback) {
        sdkHelper.joinRoom(param, callback);
    }

    /**
     * Without start-live parameters, the stream name and push address stay empty strings and the
     * session still starts.
     */
    private void initSdk() {
        String streamName = "";
        String pushAddress = "";
        if (beginLiveParam != null) {
            streamName = beginLiveParam.getBeginLiveInfo().sStreamName;
            if (!FP.empty(beginLiveParam.getBeginLiveInfo().vPushAddr)) {
                StreamPushAddr streamPushAddr = beginLiveParam.getBeginLiveInfo().vPushAddr.get(0);
                if (streamPushAddr != null) {
                    // Only the first push entry is used, as its base URL followed by its stream
                    // key.
                    pushAddress = streamPushAddr.sUrlBase + streamPushAddr.sStreamKey;
                }
            }
        }

        boolean isPortrait = RoomModeManager.getInstance().isPortrait();
        String tag = "nimo&" + LanguageProperties.language.get() + "&" + com.dallevex.nimogameassist.utils.SystemUtil.getChannelName();

        // The definition label lookup is wrapped so a failed lookup does not block the session
        // start.
        try {
            LiveProcessReportManager.getInstance().getBroadcastInfoInstance()
                    .setDefinition(DefinitionManager.getInstance().getDefinition(String.valueOf(LiveConfigProperties.getShowDefinition()), isPortrait).getLabel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The session runs in VOICE interaction mode with the current definition and orientation,
        // and receives the local user parameters built below.
        sdkHelper = MediaSDKManager.getInstance().startSession(new SDKConfig(this, LiveConfigProperties.getShowDefinition(),
                streamName, isPortrait, ShowInteraction.InteractionMode.VOICE, 8, pushAddress), createLocalUserInfoParam());
        // Both this activity and infoFragment listen to the session, so infoFragment must already
        // exist.
        sdkHelper.addListener(this);
        sdkHelper.addListener(infoFragment);
        sdkHelper.setMonitorEventHandler(new HYMonitorEventHandler(false));
        //设置监听对象
        sdkHelper.getListenerManager().addListener(infoFragment);
        // Builds the join parameters here too, which also sets channelName before the first join.
        sdkHelper.setJoinRoomParam(createJoinRoomParam());
        sdkHelper.startLastmileProbe(Properties.timestamp.get());
        // MusicManager shares this session; onDestroy destroys it.
        MusicManager.getInstance().init(sdkHelper);

        // The voice-room manager starts here. registerVoiceRoomListener adds its listener at the
        // end of onCreate, and onDestroy releases it.
        AnchorVoiceRoomMgr.registerHandlers().start();
    }

    private void attachSeatFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.voice_room_seat_layout, seatFragment, SEAT_FRAGMENT_TAG);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The token falls back to an empty string when there is no user info.
     */
    private LocalUserInfoParam createLocalUserInfoParam() {
        LocalUserInfoParam param = new LocalUserInfoParam();
        param.setRoomId(Properties.timestamp.get());
        param.setToken(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().token : "");
        param.setUdbUserId(UserMgr.getInstance().getUdbUserId());
        param.setUserId(UserMgr.getInstance().getUserId());
        param.setPortrait(RoomModeManager.getInstance().isPortrait());
        return param;
    }

    /**
     * Without beginLiveParam an empty JoinRoomParam is returned and channelName keeps its previous
     * value.
     */
    private JoinRoomParam createJoinRoomParam() {
        JoinRoomParam param = new JoinRoomParam();
        if (null != beginLiveParam) {
            param.setRoomId(UserMgr.getInstance().getUdbUserId());
            param.setUserId(Properties.timestamp.get());
            param.setChannelId(UserMgr.getInstance().getUdbUserId());
            param.setToken(null);
            // The nickname gets the first push address as base plus key; with no usable entry it
            // is not set here.
            if (!FP.empty(beginLiveParam.getBeginLiveInfo().vPushAddr)) {
                StreamPushAddr streamPushAddr = beginLiveParam.getBeginLiveInfo().vPushAddr.get(0);
                if (streamPushAddr != null) {
                    param.setNickname(streamPushAddr.sUrlBase + streamPushAddr.sStreamKey);
                }
            }
            //设置最终的频道名
            channelName = param.getNickname();
            // Frame rate, bitrate, width and height come from the transcoding preset for the
            // current definition and orientation.
            VideoLayoutTranscoding config = AgoraTranscodingConfig.Builder
                    .forDefinition(LiveConfigProperties.getShowDefinition(), RoomModeManager.getInstance().isPortrait()).build();
            JoinRoomParam.VideoParam videoParam = new JoinRoomParam.VideoParam();
            videoParam.frameRate = config.getVideoFramerate();
            videoParam.bitrate = config.getVideoBitrate();
            videoParam.height = config.getHeight();
            videoParam.width = config.getWidth();
            param.setVideoParam(videoParam);
        }
        return param;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The app language is reapplied on every result before anything else. Exceptions from
            // any step here are swallowed.
            LanguageUtils.setAppLanguage(LanguageUtils.getLanguageSetting(), false);
            // 分享消息回调
            if (requestCode == 10011 && ShareUtil.getCallbackManager() != null) {
                ShareUtil.getCallbackManager().onActivityResult(requestCode, resultCode, data);
            }

            // Request 10012 only logs, and on RESULT_OK it reports share success with the value 7.
            if (requestCode == 10012) {
                LogUtils.b("huehn twitter OpenLiveRoomActivity callback");
                if (resultCode == RESULT_OK) {
                    ShareUtil.reportShareSuccess(7);
                    LogUtils.b("huehn twitter OpenLiveRoomActivity callback success");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skips the resume that follows onCreate, so type 2 is reported only when the activity
        // returns to the foreground; onPause reports type 1.
        if (!firstResume) {
            reportUserEvent(2);
        }

        firstResume = false;
    }

    /**
     * Fire-and-forget: the response is ignored, errors are only printed, and the subscription is
     * tracked through addDisposable.
     */
    private void reportUserEvent(int type) {
        KLog.error(Integer.valueOf(6), LOG_TAG4, "reportUserEvent type= " + type);

        addDisposable(OpenLiveApi.reportUserEvent2(Properties.timestamp.get(),
                                                   UserMgr.getInstance().getUdbUserId(), type)
            .subscribe(new Consumer<TafNoReturnRsp>() {
                           @Override
                           public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {

                           }
                       }, new Consumer<Throwable>() {
                           @Override
                           public void accept(Throwable throwable) throws Exception {
                               throwable.printStackTrace();
                           }
                       }));
    }

    public OpenLiveGesture getOpenLiveGesture() {
        return openLiveGesture;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // If the activity is not finishing it is going to the background, reported as type 1. When
        // it is finishing, the gift float view is unregistered instead.
        if (!isFinishing()) {
            reportUserEvent(1);
        } else {
            if (null != giftEffectFloatView) {
                giftEffectFloatView.unregister();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open bottom web layer consumes the first back press; only the next press dismisses
        // gift effects and goes back.
        if (null != bottomFrameLayout) {
            if (bottomFrameLayout.getVisibility() == View.VISIBLE){
                bottomFrameLayout.setVisibility(View.GONE);
                return;
            }
        }
        dismissGiftEffect();
        super.onBackPressed();
    }

    public void dismissGiftEffect() {
        if (null != giftEffectFloatView) {
            giftEffectFloatView.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Starts at most one timer. It fires at once and then every 1000 ms, and it is not started
     * while finishing. After three ticks elapsedSeconds is 3, and its formatted duration has been
     * posted as the room title three times.
     */
    private void startElapsedTimer() {
        if (timerFuture == null && !isFinishing()) {
            timerFuture = RunThreadPool.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Runs on the pool thread; this is the only place the counter is written.
                    elapsedSeconds++;
                    String text = TimesUtils.formatDurationHms(elapsedSeconds);
                    //post to main thread
                    timerHandler.obtainMessage(0, text).sendToTarget();
                }
            }, 0L, 1000L);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.e(LOG_TAG4, "onDestroy");

        // Trackers are stopped before the SDK session is released and the voice-room manager and
        // message routing are torn down.
        LiveMonitor.getInstance().stopAllTrackers();

        EventBusUtil.unregister(this);
        MediaSDKManager.getInstance().release();
        AnchorVoiceRoomMgr.registerHandlers().release();
        //unregister recv msg listener
        HandlerMessage.unregister(this);
        // Room settings are reset so the next room starts from defaults.
        RoomSettingManager.getInstance().resetAllSettings();

        MusicManager.getInstance().destroy();

        if (null != openLiveGesture) {
            openLiveGesture.clearListeners();
        }

        // Stops the push room that onCreate and onConnected started, and detaches this activity as
        // its connection listener.
        BizPushProxy.getInstance().stopLiveRoom(Properties.timestamp.get());
        BizPushProxy.getInstance().setConnectStateListener(null);

        // The timer is cancelled and queued what=0 messages are removed before the handler
        // reference is dropped.
        if (timerFuture != null) {
            timerFuture.cancel(true);
            timerFuture = null;
        }
        timerHandler.removeMessages(0);
        if (null != timerHandler) {
            timerHandler = null;
        }

        LevelManager.getInstance().setShowing(false);

        if (null != bottomFrameLayout) {
            bottomFrameLayout.release();
        }

        if (endDialog != null) {
            endDialog.dismiss();
        }
        endDialog = null;

        // finishLive runs before the feedback report, which sends the seconds counted by the
        // timer.
        LiveProcessReportManager.getInstance().finishLive();
        FeedbackHelper.sendLiveFeedback(elapsedSeconds);

        View openLiveView = this.openLiveLayout;
        if (null != openLiveView) {
            // Clears the layout background as the last teardown step.
            openLiveLayout.setBackground(null);
        }
    }

    /**
     * A failed cast is swallowed and leaves beginLiveParam null. On the QA channel a null
     * parameter throws right away. Elsewhere finish() is called, which only schedules the close,
     * so onCreate still runs the rest of its setup.
     */
    private void readIntentParam() {
        intent = getIntent();
        if (null == intent) {
            return;
        }

        try {
            beginLiveParam = (BeginLiveParam) intent.getSerializableExtra(OPEN_LIVE_PARAM_KEY);
        } catch (Exception e) {
        }

        if ((beginLiveParam == null)) {
            if (SystemUtil.isQaChannel()) {
                throw new NullPointerException("mOpenLiveParam is null");
            }
            finish();
        }
    }

    private void keepScreenOn() {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Sets only the translucent status bar; setupStatusBar, which onCreate calls, also sets light
     * mode.
     */
    private void applyStatusBar() {

        try {
            StatusBarUtil.setTranslucent(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sticky, so an OpenLiveRoomClose the bus already holds as sticky is delivered when onCreate
     * registers, and the end dialog appears then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EBMessage.OpenLiveRoomClose closeLive) {
        showEndDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ScreenShotEvent screenShotEvent) {
        // A screenshot share is offered only when the event has both a path and a URI.
        if (screenShotEvent != null && screenShotEvent.getPath() != null && screenShotEvent.getUri() != null) {
            LogUtils.b("huehn callback path : " + screenShotEvent.getPath() + "      uri : " + screenShotEvent.getUri());
            DialogBuild.with(VoiceRoomActivity.this)
                    .setDialogClass(ShareChoiseDialog.class,
                            ShareUrl.buildShareContent(), screenShotEvent.getPath(),
                            screenShotEvent.getUri(),
                            VoiceRoomActivity.this,
                            "room_screen_shot")
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.GetPerssion perssion) {
        // On API 23 and up, from == 1 requests the event's permission directly and reloads the
        // music playlist if it is granted. Any other source relaunches this activity with a
        // storage marker for onNewIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (perssion.getFrom() == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && null != perssion && perssion.getPermission() != null) {

                    Disposable disposable = permissions
                        .request(perssion.getPermission())
                        .subscribe(new Consumer<Boolean>() {
                                       @Override
                                       public void accept(Boolean granted) throws Exception {
                                           if (granted) {
                                               MusicManager.getInstance().loadPlayList();
                                           }
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           throwable.printStackTrace();
                                       }
                                   }

                        );

                    addDisposable(disposable);
                }
            } else {
                // Throttled to one relaunch per 1500 ms. For example, a second event 1000 ms after
                // the first is dropped, while one 2000 ms after it relaunches again.
                if (System.currentTimeMillis() - lastPermissionRequestTime > 1500) {
                    lastPermissionRequestTime = System.currentTimeMillis();
                    Intent intent = new Intent(this, VoiceRoomActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra(PERMISSION_REQUEST_KEY, Manifest.permission.READ_EXTERNAL_STORAGE);
                    this.startActivity(intent);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowTimeBan showTimeBan) {
        // A ban id of -1 is also logged as an "other" end reason. Every ban reports code 10086
        // with its id, stops the live, and finishes without launching FinishLiveActivity, unlike
        // exitLive.
        int iBanId = showTimeBan.getiBanId();
        if (iBanId == -1) {
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "endstream", "reason", "reason", "other[" + iBanId + "]");
        }
        LogManager.info(6, LOG_TAG4, "stream finish stopStream banid =" + iBanId);
        LiveProcessReportManager.getInstance().reportLiveendCode(10086, iBanId, "");
        stopLiveAndReport("EBMessage.ShowTimeBan");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowPauseEvent event) {
        if (event == null || toastTextView == null) {
            return;
        }
        // A pause shows the privacy hint; a resume hides the toast view.
        if (event.isPause()) {
            showTipText(getString(R.string.br_live_room_start_privacy_hint), false);
        } else {
            toastTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the prompt in the toast view; the speech flag does not change what this method does.
     */
    private void showTipText(String prompt, boolean isText2Speech) {
        toastTextView.setText(prompt);
        toastTextView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.UpdatePublicScreen eb) {
        // Resizes the message area with ratios 0.2 and 0.75 whenever the public screen changes, as
        // long as the info fragment exists.
        if (infoFragment != null)
            infoFragment.resizeMessageLayoutByRatio("onEventMainThread", 0.2f, 0.75f, 0);
    }

    private void showEndDialog() {
        // Only a dialog that is showing blocks a new one; a dismissed endDialog is rebuilt.
        // Confirm exits the live and cancel just dismisses.
        if (null != endDialog && endDialog.isShowing()) {
            return;
        }
        endDialog = DialogBuild.with(VoiceRoomActivity.this)
                .setMessage(R.string.br_live_room_end_dialog_msg)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog tipsDialog, View v) {
                        tipsDialog.dismiss();

                        exitLive("close dialog");
                    }
                })
                .setCancelListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog cancelDialog, View cancelButton) {
                        cancelDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The server stop notice and the tracker report start first. Then FinishLiveActivity launches
     * with the shared duration, and finish closes this screen.
     */
    private void exitLive(String from) {
        stopLiveAndReport(from);

        FinishLiveActivity.launchLiveEnd(this, Properties.duration.get());

        finish();
    }

    private void stopLiveAndReport(String from) {
        // Tells the server the live stopped and marks the anchor link tracker as ended by
        // business; the from string is only logged.
        noticeLiveStop();
        LiveMonitor.getInstance().reportResult(AnchorLinkTracker.class, AnchorLinkState.ERR_BIZ_END_LIVE);

        KLog.info(LOG_TAG4, "skipFinishLiveActivity,from:" + from);
    }

    private void noticeLiveStop() {
        // The live ID is the shared timestamp turned into a string. The result is only logged, and
        // the request is tracked through addDisposable.
        String liveID = "" + Properties.timestamp.get();
        String reason = "";
        // 通知关播
        addDisposable(LiveSettingApi.noticeLiveStop2(liveID, reason)
                              .subscribe(new Consumer<TafNoReturnRsp>() {
                                             @Override
                                             public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                                                 KLog.info(LOG_TAG4, "noticeLiveStop,success:" + tafNoReturnRsp.code);
                                             }
                                         }, new Consumer<Throwable>() {
                                             @Override
                                             public void accept(Throwable throwable) throws Exception {
                                                 KLog.info(LOG_TAG4, "noticeLiveStop,error:" + throwable.getMessage());
                                             }
                                         })
        );
    }


    private void setupStatusBar() {
        try {
            StatusBarUtil.setTranslucent(this);
            StatusBarUtil.setLightMode(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here, ahead of onBackPressed. An open bottom layer is hidden and
        // the key is consumed with true. Otherwise the end dialog is shown and false is returned
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != bottomFrameLayout) {
                if (bottomFrameLayout.getVisibility() == View.VISIBLE) {
                    bottomFrameLayout.setVisibility(View.GONE);
                    return true;
                }
            }
            showEndDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Entry point: passes the start-live parameters as a Serializable extra under
     * OPEN_LIVE_PARAM_KEY, which readIntentParam reads back. Without them the activity finishes.
     */
    public static void startVoiceRoom(Context context, BeginLiveParam openLiveParam) {
        Intent intent = new Intent(context, VoiceRoomActivity.class);
        intent.putExtra(OPEN_LIVE_PARAM_KEY, openLiveParam);
        context.startActivity(intent);
    }

    private void reportStartLiveStat(String method, long startTime, int resultCode) {
        // Skipped on the QA channel. The metric is the milliseconds since startTime cast to int; a
        // start 1000 ms earlier gives 1000.
        if (SystemUtil.isQaChannel()) {
            return;
        }
        StartLiveInfoParam param = new StartLiveInfoParam();
        param.setUseTag(method);
        param.setBizType(2);
        param.setCountryFlag(LanguageProperties.language.get());
        long endTime = System.currentTimeMillis();
        param.setMetricValue((int) (endTime - startTime));
        param.setApiRetcode(resultCode);
        // A resultCode of 0 also marks API success and connecting finish; other codes set only the
        // retcode. SDK usage and the first push entry's CDN are added when available.
        if (resultCode == 0) {
            param.setApiSuccess(1);
            param.setConnectingFinish(1);
        }
        if (null != sdkHelper) {
            param.setStreamSdk(sdkHelper.getHysdkUsage());
        }

        if (null != beginLiveParam && !FP.empty(beginLiveParam.getBeginLiveInfo().vPushAddr)) {
            param.setStreamCdn(beginLiveParam.getBeginLiveInfo().vPushAddr.get(0).iCdn);
        }

        MonitorManager.getInstance().report(param);
    }

    //加入房间成功回调
    @Override
    public void onChannelJoined(String channel, long uid, int elapsed) {
        LogUtils.c("---lzh---onJoinChannelSuccess");
        // Tools are turned on after every successful join, not only the first.
        toolsViewModel.setToolsEnabled(true);
        // The QA channel shows a label chosen by isUsingHysdk; the view work is posted to the main
        // thread.
        if (SystemUtil.isQaChannel()) {
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (sdkShowTextView != null) {
                        sdkShowTextView.setVisibility(View.VISIBLE);
                        sdkShowTextView.setText(sdkHelper
                                .isUsingHysdk()
                                ? "虎牙" : "声网");
                    }
                    LogManager.debug(6, LOG_TAG4, sdkHelper.isUsingHysdk()
                            ? "使用虎牙上行"
                            : "使用声网上行");
                }
            });
        }

        // Live mode is 2 when isUsingHysdk is true and 1 otherwise.
        LiveProcessReportManager.getInstance().setLiveMode(sdkHelper.isUsingHysdk() ? 2 : 1);

        // The join metric is sent once, with code 0, timed from joinStartTime.
        if (!joinStatDone) {
            reportStartLiveStat("join_channel", joinStartTime, 0);
            joinStatDone = true;
        }

        // Go-live success is reported on every join. Definition 2 reads as 480P and anything else
        // as 720P. The title counts as absent when it equals the auto-created room name.
        StatisticsEvent.reportLiveGoLiveSuccess(UserMgr.getInstance().getUdbUserId(),
                LiveConfigProperties.getShowDefinition() == 2 ? "480P" : "720P",
                OpenLiveRoomCoverContainer.imageLoaded ? "has_cover" : "no_cover",
                LiveConfigProperties.getShowLastLiveName().equals(LiveConfigProperties.autoCreateRoomName()) ? "no_title" : "has_title");

        // Later joins stop here; fragment and animation setup run only on the first join.
        if (!firstJoin) {
            return;
        }

        firstJoin = false;

        // ANCHOR mode attaches the info fragment directly. Otherwise the begin animation plays and
        // its end handler attaches the fragment. After recreation no animation plays, since
        // initFragments already reused or created the fragments.
        if (null != sdkHelper && sdkHelper.getInteractionMode() == ShowInteraction.InteractionMode.ANCHOR) {
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (null != getSupportFragmentManager()) {
                        if (loadingLottieView != null) {
                            loadingLottieView.cancelAnimation();
                            loadingTipsLayout.setVisibility(View.GONE);
                        }
                        beginTipsLayout.setVisibility(View.GONE);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.voice_room_info_layout, infoFragment, OPEN_LIVE_FRAGMENT_TAG);
                        infoFragment.setSdkHelper(sdkHelper);
                        transaction.commitAllowingStateLoss();
                        startElapsedTimer();
                    }
                }
            });
        } else {
            if (!restoredFromState) {
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        beginTipsLayout.setVisibility(View.VISIBLE);
                        beginLottieView.setRepeatCount(0);
                        beginLottieView.playAnimation();
                    }
                });
            }
        }
    }

    @Override
    public void onChannelLeft() {

    }

    @Override
    public void onDisconnected() {

    }

    /**
     * Only codes listed in eventCodes (the join errors) are reported; any other error is ignored. Mode is 2
     * for Huya push, 1 for the other SDK, and 0 when there is no sdkHelper.
     */
    @Override
    public void onError(int err) {
        // only errors from the join-channel list are reported
        for (int code : AgoraHelper.eventCodes) {
            if (err != code) {
                continue;
            }
            int mode = 0;
            if (null != sdkHelper) {
                mode = sdkHelper.isUsingHysdk() ? 2 : 1;
            }
            LiveProcessReportManager.getInstance().reportBeginliveFailure(err, 0, "", mode);
            // The stat report is wrapped so a failure does not escape the SDK callback. The break
            // stops after the first matching code.
            try {
                reportStartLiveStat("join_channel", joinStartTime, err);
            } catch (Exception e) {
            }
            break;
        }
    }

    @Override
    public void onStreamStarted(String url, int streamId) {
        // On the first call only, the push stat and the begin-live record are reported with
        // streamId as the code, timed from joinStartTime.
        if (!pushStatDone) {
            reportStartLiveStat("stream_push", joinStartTime, streamId);
            LiveProcessReportManager.getInstance().reportStatus("get_push_stream_info");
            int mode = 0;
            if (null != sdkHelper) {
                mode = sdkHelper.isUsingHysdk() ? 2 : 1;
            }
            LiveProcessReportManager.getInstance().reportBeginliveFailure(streamId, 0, "", mode);

            pushStatDone = true;
        }

        // A positive streamId is reported with its URL as a published-stream error on every call.
        if (streamId > 0) {
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("error", String.valueOf(streamId));
                map.put("text", url);
                StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "live_room_stream_published_error", map);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onStreamStopped(String url, int streamId) {

    }

    @Subscribe
    public void showBanUserInfoDialog(LiveRoomEventBusEvent.UserNameClickEvent event) {
        // Clicks within 500 ms of the last accepted click are dropped. For example, a click 300 ms
        // later is ignored and one 600 ms later opens the dialog.
        if (System.currentTimeMillis() - lastUserClickTime < 500) {
            return;
        }
        lastUserClickTime = System.currentTimeMillis();
        // The dialog opens in mode 3 for the user's own uid and in mode 5 for anyone else.
        boolean isMine = event.uid == UserMgr.getInstance().getUdbUserId();
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0L,
                "room_userdetails_up", "");
        try {
            UserInfoDialog.ChoiseTimeListener listener = new UserInfoDialog.ChoiseTimeListener() {

                @Override
                public void onChoose(long uid, final int duration) {
                    // The mute request uses the configured room ID and the chosen duration; the
                    // label below divides that duration by 60 to get minutes.
                    Disposable disposable = LiveRoomApi.forbidUserMessage2(uid, LiveConfigProperties.getRoomId(), duration)
                        .subscribe(new Consumer<ForbidUserMessageRsp>() {
                                       @Override
                                       public void accept(ForbidUserMessageRsp forbidUserMessageRsp) throws Exception {
                                           HashMap<String, String> hashMap = new HashMap<>();
                                           hashMap.put("from", "room");
                                           // The label rounds down: 1800 gives "30分钟", 7200 gives
                                           // 120 minutes and so "2小时", and 5400 gives 90 minutes,
                                           // shown as "1小时".
                                           int mins = duration / 60;
                                           hashMap.put("duration", mins < 60 ? (mins + "分钟") : ((mins / 60) + "小时"));
                                           StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUserInfo().udbUserId,
                                                                              "notalking_completed", hashMap);
                                           ToastHelper.showShortResId(R.string.br_notalking_success);
                                       }
                                   }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A failed mute shows a toast built from the error; a success
                                    // shows the success string.
                                    ThrowbleTipsToast.showToast(throwable);
                                }
                            });
                    addDisposable(disposable);
                }
            };
            DialogBuild.with(VoiceRoomActivity.this)
                    .setDialogClass(UserInfoDialog.class, isMine ? 3 : 5)
                    .setData(new UserInfoDialog.DialogUserInfoParam(event.uid,
                            event.nickName,
                            event.avatarUrl,
                            event.userLevel,
                            event.userBadge,
                            listener))
                    .show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNetworkQuality(int quality, int delay) {

    }

    @Override
    public void onNetworkStats(int lastmileDelay, int txPacketLossRate, int rxPacketLossRate) {

    }

    @Override
    public void onUserJoined(long uid, int elapsed) {

    }

    @Override
    public void onUserLeft(long uid, int reason) {

    }

    @Override
    public void onNetworkChanged(int type) {
        // QA channel only; the protocol label update is posted to the main thread.
        if (SystemUtil.isQaChannel()) {
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    pushStreamTypeTextView.setText(StreamPublishedUtils.getProtocolName(type));
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBottomWebview(H5OpenDialogBean bean) {
        KLog.error("revenue", "SHOW bottom visibel");
        if (null != bottomFrameLayout) {
            // The URL is decoded as UTF-8. A title equal to "1" after trimming, such as " 1 ",
            // loads the page fullscreen, and any other title loads it inline. A decode failure
            // hides the layer.
            if (bean.getOpen()) {
                try {
                    String decode = URLDecoder.decode(bean.getUrl(), "utf-8");
                    boolean isFull = false;
                    if (!TextUtils.isEmpty(bean.getTitle()) && bean.getTitle().trim().equals("1")) {
                        isFull = true;
                    }
                    bottomFrameLayout.loadUrlWithFullscreen(decode, isFull);
                    bottomFrameLayout.setVisibility(View.VISIBLE);
                    KLog.error("revenue", "SHOW bottom visibel real");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    bottomFrameLayout.setVisibility(View.GONE);
                }

            } else {
                bottomFrameLayout.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFullWebview(H5OpenFullDialogBean bean) {
        try {
            // Decodes the URL as UTF-8 and opens it in the full-screen revenue page; a decode
            // failure is only printed.
            String decode = URLDecoder.decode(bean.getUrl(), "utf-8");
            RevenueFullWebActivity.start(this, decode, "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected() {
        // Restarts the push room after each reconnect, keyed by the same timestamp as in onCreate.
        BizPushProxy.getInstance().startLiveRoom(Properties.timestamp.get());
    }

    @Override
    public void onBeautyViewReady(IShowBeautyView beautyView) {

    }

    @Override
    public int getPriority(String key) {
        // Returns the same priority, 1000, for every key.
        return 1000;
    }

    @Override
    public void distribute(long id, Object newMsg, Result result) {
        // Marks ShowNotificationParam messages as handled without acting on them further; other
        // message types are left unmarked.
        if (newMsg instanceof NewMsgReceive.ShowNotificationParam) {
            result.isHandler = true;
        }
    }
}

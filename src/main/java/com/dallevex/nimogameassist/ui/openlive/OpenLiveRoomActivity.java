/*
 * Runs the streamer's side of a live room. onCreate reads a BeginLiveParam from the intent, starts
 * a media session through MediaSDKManager, and attaches the camera, gesture and gift-effect
 * fragments. It then loads the room's mic info before joining the channel. SDK callbacks drive the
 * screen: the first join either swaps the live fragment in at once (anchor mode) or plays a begin
 * animation whose end does the same swap, and a switch to anchor mode adds the PK fragment. The
 * close dialog, a ban event, a backend LiveEndNotice, a heartbeat timeout or two minutes in the
 * background all end the broadcast through noticeLiveStop and finish, and onDestroy then releases
 * listeners, timers and the session. sdkHelper, mLiveFragment and mCameraFragment are shared by
 * almost every callback, so the order of steps in onCreate matters.
 */
package com.dallevex.nimogameassist.ui.openlive;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.CancelPresenterLinkRsp;
import com.duowan.NimoStreamer.GetPresenterLinkPushInfoRsp;
import com.duowan.NimoStreamer.GetRoomMcInfoRsp;
import com.duowan.NimoStreamer.LiveEndNotice;
import com.calnorel.wup.nimobase.McUser;
import com.duowan.NimoStreamer.PresenterInfo;
import com.duowan.NimoStreamer.PresenterLinkInfo;
import com.duowan.NimoStreamer.StreamPushAddr;
import com.duowan.NimoStreamer.ThirdPartyPickMeInvite;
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
import com.dallevex.nimogameassist.agora.listener.IRemoteVideoChanageListener;
import com.dallevex.nimogameassist.agora.listener.IStreamStateListener;
import com.dallevex.nimogameassist.agora.listener.ISwitchInteractionStateListener;
import com.dallevex.nimogameassist.agora.listener.OnMicPosistionChange;
import com.dallevex.nimogameassist.agora.listenerEntity.HYMonitorEventHandler;
import com.dallevex.nimogameassist.agora.manager.MediaSDKManager;
import com.dallevex.nimogameassist.agora.model.JoinRoomParam;
import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;
import com.dallevex.nimogameassist.agora.monitor.BaseHYMonitorEventHandler;
import com.dallevex.nimogameassist.agora.utils.StreamPublishedUtils;
import com.dallevex.nimogameassist.api.IConnectStateListener;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.giftcountstiker.GiftCountInfo;
import com.dallevex.nimogameassist.bean.response.ForbidUserMessageRsp;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.beauty.IBeautyHelper;
import com.dallevex.nimogameassist.beauty.view.CameraLiveView;
import com.dallevex.nimogameassist.beauty.view.IShowBeautyView;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.LiveProcessReportManager;
import com.dallevex.nimogameassist.common.monitor.MonitorManager;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkState;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkTracker;
import com.dallevex.nimogameassist.common.monitor.liveinfo.RenderMonitor;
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
import com.dallevex.nimogameassist.live.PickmeNotification;
import com.dallevex.nimogameassist.live.giftcountsticker.GiftCountManager;
import com.dallevex.nimogameassist.live.giftcountsticker.OnGiftCountEventListener;
import com.dallevex.nimogameassist.live.level.LevelManager;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomApi;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomEventBusEvent;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.share.ShareUrl;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.manager.paramconst.RoomModeConst;
import com.dallevex.nimogameassist.monitor.param.StartLiveInfoParam;
import com.dallevex.nimogameassist.msg.NewMsgReceive;
import com.dallevex.nimogameassist.multi_linkmic.api.MultiLinkCode;
import com.dallevex.nimogameassist.multi_linkmic.fragment.ReceiveInviteDialog;
import com.dallevex.nimogameassist.multi_linkmic.manager.MulLinkParam;
import com.dallevex.nimogameassist.multi_linkmic.viewmodel.MultiLinkViewModel;
import com.dallevex.nimogameassist.openlive.IOpenRoomListener;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveParam;
import com.dallevex.nimogameassist.openlive.container.OpenLiveBezierLoveContainer;
import com.dallevex.nimogameassist.openlive.container.OpenLiveRoomCoverContainer;
import com.dallevex.nimogameassist.revenue.H5OpenDialogBean;
import com.dallevex.nimogameassist.revenue.H5OpenFullDialogBean;
import com.dallevex.nimogameassist.revenue.RevenueFullWebActivity;
import com.dallevex.nimogameassist.revenue.view.RevenueBottomFrameLayout;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.FinishLiveActivity;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomInfoManager;
import com.dallevex.nimogameassist.ui.liveroom.bizpush.BizPushProxy;
import com.dallevex.nimogameassist.ui.openlive.base.BaseOpenLiveFragment;
import com.dallevex.nimogameassist.ui.openlive.view.AnchorContorl;
import com.dallevex.nimogameassist.ui.openlive.view.MicUserContorl;
import com.dallevex.nimogameassist.ui.openlive.view.OpenLiveTextStreamView;
import com.dallevex.nimogameassist.utils.LanguageUtils;
import com.dallevex.nimogameassist.utils.OpenLiveGesture;
import com.dallevex.nimogameassist.utils.ShareUtil;
import com.dallevex.nimogameassist.utils.TimesUtils;
import com.dallevex.nimogameassist.utils.feedback.FeedbackHelper;
import com.dallevex.nimogameassist.view.gift.GiftEffectFloatView;
import com.dallevex.nimogameassist.view.music.manager.MusicManager;
import com.dallevex.nimogameassist.viewmodel.LiveRoomToolsViewModel;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is the listener for several sources at once. It is passed to sdkHelper.addListener
 * and to the mic position manager for the SDK interfaces, and it is registered with HandlerMessage
 * for IDistribute. BizPushProxy holds it for IConnectStateListener, and the live fragment holds it
 * as its IOpenRoomListener. Each of these registrations is undone in onDestroy, except the
 * fragment listener and the mic position manager listener.
 */
public class OpenLiveRoomActivity extends BaseAppCompatActivity implements IAgoraErrorListener
        , IChannelListener, INetworkListener, IRemoteVideoChanageListener, ISwitchInteractionStateListener,
        IStreamStateListener, OnMicPosistionChange, IConnectStateListener, IOpenRoomListener, IDistribute {
    /**
     * openLiveRoom writes this key and parseIntent reads it, so both must use this exact string,
     * leading space included, or the param comes back null.
     */
    private static final String EXTRA_OPEN_LIVE_PARAM = " open_live_param_key";
    /**
     * Carries the camera facing chosen before going live. parseIntent reads it with a default of
     * 1, and setupBeauty switches the camera when the beauty control's facing differs from it.
     */
    private static final String EXTRA_CAMERA_STATE = "camera_state";
    private static final String[] INVITE_FROM_TYPES = {"top_ava_invite", "top_list_invite", "rank_invite",
            "no_list_invite", "public_invite", "mic_waitting_accept"};
    /**
     * Set once by parseIntent. Its BeginLiveInfo supplies the stream name and first push address
     * used by initSdk and buildJoinRoomParam, the CDN reported by reportStartMonitor, and the live
     * id that distribute compares against each LiveEndNotice.
     */
    private BeginLiveParam mOpenLiveParam;
    /**
     * Each tag is used both when a fragment is added and when restoreFragments looks it up again
     * after the activity is recreated. The PK tag is also probed in onInteractionModeChanged to
     * tell whether the PK fragment is currently attached.
     */
    public static final String FRAGMENT_LIVE_TAG = "open_live_fragment";
    public static final String FRAGMENT_CAMERA_TAG = "open_live_camera_fragment";
    public static final String FRAGMENT_PK_TAG = "open_live_pk_fragment";
    public static final String FRAGMENT_GESTURE_TAG = "open_live_gesture_fragment";
    public static final String FRAGMENT_GIFT_EFFECT_TAG = "open_live_gift_effect_fragment";
    /**
     * Portrait or landscape subclass, chosen by createLiveFragment. initSdk registers it as an SDK
     * and mic-position listener before it is ever shown. It is put into open_room_fragment_layout
     * only when the begin animation ends or on the first join in anchor mode.
     */
    private BaseOpenLiveFragment mLiveFragment;
    private OpenRoomFragment mCameraFragment;
    private OpenRoomPkFragment mPkFragment;
    private OpenLiveGestureFragment mGestureFragment;
    private LivingGiftEffectFragment giftEffectFragment;
    private LottieAnimationView mBeginLottieView;
    private LinearLayout mBeginTipsLayout;
    private LinearLayout mLoadingTipsLayout;
    private LottieAnimationView mLoadingLottieView;
    private FrameLayout mFragmentLayout;
    private FrameLayout mCameraFrameLayout;
    private TextView mRoomAnimText;
    private TextView mRoomAnimCloseText;
    private ImageButton mCloseButton;
    private ImageView linkCloseView;
    private GiftEffectFloatView giftEffectFloatView;
    private ViewGroup mPkOtherPartyLayout;
    private Intent openIntent;
    /**
     * Incremented by the elapsed timer on a pool thread, once per tick. The formatted value
     * becomes the room title, and onDestroy passes the final count to FeedbackHelper.
     */
    private int elapsedSeconds = 0;
    /**
     * Lets onResume skip the user-event report on the first resume, which is part of start-up and
     * not a return from the background.
     */
    private boolean firstResume = true;
    private static final String LOG_TAG3 = "OpenLiveRoomActivity";
    /**
     * Non-null once the per-second timer is scheduled. startElapsedTimer checks it, so the restore
     * path, the animation end and the anchor join can each call it without starting a second
     * timer.
     */
    private Future timerFuture;
    /**
     * H5交互弹出层
     */
    private RevenueBottomFrameLayout bottomRevenueLayout;
    private TextView toastTextView;
    private TextView sdkShowTextView;
    private TextView pushStreamTypeView;

    private OpenLiveBezierLoveContainer bezierLoveContainer;

    private Handler handler;
    private Runnable pendingRunnable;

    //直播间道具
    private LiveRoomToolsViewModel toolsViewModel;
    /*连麦相关信息*/
    private MultiLinkViewModel multiLinkViewModel;

    private OnGiftCountEventListener giftCountListener;

    //Pickme
    private PickmeNotification pickmeNotification;

    /**
     * Time of the last accepted user-name click. showBanUserInfoDialog drops clicks that arrive
     * less than 500 ms after it.
     */
    private long lastUserClickTime = 0;

    /**
     * True when onCreate got a saved state. onChannelJoined then skips the begin animation,
     * because restoreFragments has already hidden the loading tips and started the timer.
     */
    private boolean restoredFromState = false;

    /**
     * Protected so a subclass can turn Pickme notifications off. initModules passes the value to
     * PickmeNotification.setEnabled.
     */
    protected boolean isPickmeEnabled() {
        return true;
    }

    /**
     * Exceptions are caught here so a failure while styling the status bar cannot stop onCreate
     * partway through.
     */
    private void applyStatusBar() {
        try {
            StatusBarUtil.setTransparent(this);
            StatusBarUtil.setLightMode(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that, for a non-portrait room, landscape is requested
        // before any layout is inflated. Portrait rooms leave the requested orientation untouched.
        lockPortraitOrientation();

        keepScreenOn();

        super.onCreate(savedInstanceState);
        //设置无标题
        if (!RoomModeManager.getInstance().isPortrait()) {
            // Only non-portrait rooms drop the title and go fullscreen.
            // supportRequestWindowFeature has to run before setContentView, and it is wrapped
            // because the window rejects a feature request with an exception once content is set.
            Window win = getWindow();
            try {
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                KLog.fatal(Log.getStackTraceString(e));
            }
            win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        applyStatusBar();
        // Both layouts must contain every view id that bindViews looks up. bindViews also casts
        // the close button's layout params to RelativeLayout.LayoutParams, so the button's parent
        // must be a RelativeLayout in both layouts.
        setContentView(RoomModeManager.getInstance().isPortrait() ? R.layout.br_activity_open_live_room : R.layout.br_activity_open_live_room_landspace);

        try {
            Properties.level.set(Integer.valueOf(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onChannelJoined turns this view model's tools on once the channel is joined.
        toolsViewModel = ViewModelProviders.of(this).get(LiveRoomToolsViewModel.class);

        // parseIntent must come first because initSdk and initModules read mOpenLiveParam.
        // bindViews, through restoreFragments, creates the fragments that initSdk then registers
        // as listeners and hands the sdkHelper to.
        parseIntent();
        EventBusUtil.register(this);
        bindViews(savedInstanceState);
        // These three message types are routed to distribute. onDestroy removes the registration
        // with HandlerMessage.unregister.
        HandlerMessage.register(NewMsgReceive.ShowNotificationParam.class, this);
        HandlerMessage.register(LiveEndNotice.class, this);
        HandlerMessage.register(ThirdPartyPickMeInvite.class, this);
        bindListeners();
        initSdk();
        attachCameraFragment();
        // Starts BizPushProxy for this room id. onConnected repeats the call whenever the push
        // connection comes back.
        BizPushProxy.getInstance().startLiveRoom(Properties.timestamp.get());
        BizPushProxy.getInstance().setConnectStateListener(this);

        // Must follow initSdk. loadRoomMicInfo uses sdkHelper, and its callbacks can join the
        // channel, so roomHeartbeat and anchorControl have to exist before the request goes out.
        initModules();

        LevelManager.getInstance().setShowing(true);

        HashMap<String, String> map = new HashMap<>();
        // Definition 3 is reported as type "1" and every other definition as "0". For example,
        // definition 2 gives {"type": "0"}.
        int definition = LiveConfigProperties.getShowDefinition();
        if (definition == 3) {
            map.put("type", "1");
        } else {
            map.put("type", "0");
        }
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "streamer/show/clarity/golive", map);
        //礼物数事件
        if (RoomModeManager.getInstance().isPortrait()) {
            // Gift-count stickers are used only in portrait rooms. onDestroy removes the listener
            // and releases GiftCountManager under the same portrait check.
            initGiftCount();
        }
    }

    /**
     * 非竖屏房间时锁定为横屏
     *
     * @return 是否修改了方向
     */
    private boolean lockPortraitOrientation() {
        // Returns true only when it actually changed the request to landscape. It returns false
        // for portrait rooms and when landscape was already requested.
        boolean lock = RoomModeManager.getInstance().isPortrait();
        if (!lock) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return true;
            }
        }
        return false;
    }

    /**
     * 恢复时复用已有的Fragment，否则新建
     */
    private void restoreFragments(Bundle savedInstanceState) {
        // After a restore the FragmentManager has already re-created the fragments that were
        // added. Each one found by its tag is reused, and a new instance is created only when the
        // lookup fails. Restored gesture and gift-effect fragments are not committed again,
        // because that would replace instances the manager already holds.
        if (savedInstanceState != null) {
            restoredFromState = true;
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_LIVE_TAG);
            if (fragment instanceof BaseOpenLiveFragment) {
                mLiveFragment = (BaseOpenLiveFragment) fragment;
                mLiveFragment.setOpenRoomListener(this);
            } else {
                createLiveFragment();
            }
            // The camera fragment is only looked up or created here. attachCameraFragment commits
            // it later in onCreate, after initSdk has bound the sdkHelper to it.
            Fragment cameraFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_CAMERA_TAG);
            if (cameraFragment != null && cameraFragment instanceof OpenRoomFragment) {
                mCameraFragment = (OpenRoomFragment) cameraFragment;
            } else {
                mCameraFragment = new OpenRoomFragment();
            }
            // The stream container is set in both branches because mPkOtherPartyLayout belongs to
            // the newly inflated view tree. bindViews finds that view before calling this method.
            // The PK fragment itself is attached only when the mode switches to anchor.
            Fragment pkFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_PK_TAG);
            if (pkFragment != null && pkFragment instanceof OpenRoomPkFragment) {
                mPkFragment = (OpenRoomPkFragment) pkFragment;
                mPkFragment.setStreamContainer(mPkOtherPartyLayout);
            } else {
                mPkFragment = new OpenRoomPkFragment();
                mPkFragment.setStreamContainer(mPkOtherPartyLayout);
            }
            // The gesture layer is committed at once, unlike the live fragment, so touches are
            // captured from the start of the session.
            Fragment gestureFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_GESTURE_TAG);
            if (gestureFragment != null && gestureFragment instanceof OpenLiveGestureFragment) {
                mGestureFragment = (OpenLiveGestureFragment) gestureFragment;
            } else {
                mGestureFragment = new OpenLiveGestureFragment();
                //手势捕获层
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                transaction.replace(R.id.open_room_gesture_layout, mGestureFragment, FRAGMENT_GESTURE_TAG);
                transaction.commitAllowingStateLoss();
            }
            Fragment livingFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_GIFT_EFFECT_TAG);
            if (livingFragment != null && livingFragment instanceof LivingGiftEffectFragment) {
                giftEffectFragment = (LivingGiftEffectFragment) livingFragment;
            } else {
                giftEffectFragment = new LivingGiftEffectFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.flt_gift_effect, giftEffectFragment, FRAGMENT_GIFT_EFFECT_TAG);
                transaction.commitAllowingStateLoss();
            }
            // After a restore the begin animation is never played (see restoredFromState in
            // onChannelJoined), so the loading tips are hidden and the live timer is started
            // here instead.
            if (mLoadingLottieView != null) {
                mLoadingLottieView.cancelAnimation();
                mLoadingTipsLayout.setVisibility(View.GONE);
            }
            startElapsedTimer();
        } else {
            // On a fresh start the live fragment is created but not added. The begin animation's
            // end, or the first anchor join, puts it on screen.
            restoredFromState = false;
            createLiveFragment();
            mCameraFragment = new OpenRoomFragment();
            mPkFragment = new OpenRoomPkFragment();
            mPkFragment.setStreamContainer(mPkOtherPartyLayout);
            mGestureFragment = new OpenLiveGestureFragment();
            //手势捕获层
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.open_room_gesture_layout, mGestureFragment, FRAGMENT_GESTURE_TAG);
            transaction.commitAllowingStateLoss();
            //礼物捕获层

            FragmentTransaction transactionGiftEffect = getSupportFragmentManager().beginTransaction();
            giftEffectFragment = new LivingGiftEffectFragment();
            transactionGiftEffect.replace(R.id.flt_gift_effect, giftEffectFragment, FRAGMENT_GIFT_EFFECT_TAG);
            transactionGiftEffect.commitAllowingStateLoss();
        }
    }

    /**
     * The listener and the message view are set up before the fragment is attached, because
     * initSdk registers it with the SDK while it is still detached.
     */
    private void createLiveFragment() {
        if (RoomModeManager.getInstance().isPortrait()) {
            mLiveFragment = new OpenLiveFragmentPortrait();
        } else {
            mLiveFragment = new OpenLiveFragmentLandscape();
        }
        mLiveFragment.setOpenRoomListener(this);
        mLiveFragment.initMessageView(this);
    }

    /**
     * Reached mainly through the REORDER_TO_FRONT intent that the GetPerssion handler sends. That
     * intent brings this same instance forward and asks for storage read and write access, and the
     * grant result is not acted on. A "pickme_show" intent passes its inviteCode to the live
     * fragment as the new room name.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        KLog.error(LOG_TAG3, "onNewIntent");
        String permission = intent.getStringExtra(EXTRA_REQUEST_PERMISSION);
        if (!TextUtils.isEmpty(permission)) {
            if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                addDisposable(permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                }));
            }
        }
        boolean pickmeShow = intent.getBooleanExtra("pickme_show", false);
        if (pickmeShow) {
            String liveId = intent.getStringExtra("inviteCode");
            if(mLiveFragment!=null){
                mLiveFragment.onRoomNameChanged(liveId);
            }
        }
    }

    private void bindViews(Bundle savedInstanceState) {
        // Every lookup must finish before restoreFragments runs, since the restore path uses
        // mPkOtherPartyLayout and the loading views.
        bottomRevenueLayout = findViewById(R.id.bottom_framelayout);

        mBeginLottieView = findViewById(R.id.open_live_begin_lottie_anim);
        mLoadingTipsLayout = findViewById(R.id.open_live_loading_tips);
        mLoadingLottieView = findViewById(R.id.open_live_loading_lottie_anim);
        mBeginTipsLayout = findViewById(R.id.open_live_begin_tips);
        mFragmentLayout = findViewById(R.id.open_room_fragment_layout);
        mCameraFrameLayout = findViewById(R.id.open_room_camera_frame_layout);
        mRoomAnimText = findViewById(R.id.open_room_anim);
        mRoomAnimCloseText = findViewById(R.id.open_room_anim_close);
        mCloseButton = findViewById(R.id.open_room_close_btn);
        linkCloseView = findViewById(R.id.open_link_close);
        linkCloseView.setVisibility(View.GONE);
        bezierLoveContainer = new OpenLiveBezierLoveContainer(findViewById(R.id.open_live_layout));
        mPkOtherPartyLayout = findViewById(R.id.open_room_pk_other_party_layout);
        toastTextView = findViewById(R.id.live_room_toast_tv);
        sdkShowTextView = findViewById(R.id.open_live_sdk_show_tv);
        pushStreamTypeView = findViewById(R.id.open_push_stream_type);
        // Creates or restores the fragments. initSdk later registers them, so this call must not
        // move after initSdk in onCreate.
        restoreFragments(savedInstanceState);
        // The push-stream type label is shown only on the QA channel, where onNetworkChanged keeps
        // its text up to date.
        if (SystemUtil.isQaChannel()) {
            pushStreamTypeView.setVisibility(View.VISIBLE);
        } else {
            pushStreamTypeView.setVisibility(View.GONE);
        }
        giftEffectFloatView = new GiftEffectFloatView(this);
        giftEffectFloatView.show();
        // Portrait rooms place the close button 5dp below the status bar, and landscape rooms 18dp
        // from the top. In right-to-left layouts the 10dp side margin moves from the right to the
        // left.
        if (mCloseButton.getLayoutParams() != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCloseButton.getLayoutParams();
            if (RoomModeManager.getInstance().isPortrait()) {
                layoutParams.topMargin = SystemUtil.getStatusBarHeight(this) + ViewUtil.dpToPx(5.0f);
            } else {
                layoutParams.topMargin = ViewUtil.dpToPx(18.0f);
            }
            if (!CommonUtil.isRtl()) {
                layoutParams.rightMargin = ViewUtil.dpToPx(10.0f);
            } else {
                layoutParams.leftMargin = ViewUtil.dpToPx(10.0f);
            }
            mCloseButton.setLayoutParams(layoutParams);
        }
    }

    private void bindListeners() {
        // The begin animation is played once by onChannelJoined when the first join is not in
        // anchor mode. Its start hides the loading tips. Its end performs the same fragment swap
        // as the anchor path in onChannelJoined.
        mBeginLottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mLoadingLottieView != null) {
                    mLoadingLottieView.cancelAnimation();
                    mLoadingTipsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Attaches the live fragment and hands it the sdkHelper, starts the elapsed timer
                // and reveals the text-stream view. The commit allows state loss because the
                // animation can end after the activity has saved its state.
                if (getSupportFragmentManager() != null) {
                    mBeginTipsLayout.setVisibility(View.GONE);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.open_room_fragment_layout, mLiveFragment, FRAGMENT_LIVE_TAG);
                    mLiveFragment.setSdkHelper(sdkHelper);
                    transaction.commitAllowingStateLoss();
                    startElapsedTimer();
                    if (getTextStreamView() != null) {
                        getTextStreamView().setVisibility(View.VISIBLE);
                    }
                    if(RoomModeManager.getInstance().isPortrait()) {
                        GiftCountManager.getInstance().refresh();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // The close button does not end the live itself. It posts an event that the
        // OpenLiveRoomClose subscriber turns into the end-live confirmation dialog.
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.post(new EBMessage.OpenLiveRoomClose());
            }
        });

        // Acts only while the PK fragment is visible. The view is shown on a switch to anchor mode
        // and hidden by OpenRoomClosePk.
        linkCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPkFragment != null
                        && mPkFragment.isVisible()) {
                    mPkFragment.onDisconnectClick();
                }
            }
        });
    }

    /**
     * Returns null until a camera fragment exists, so every caller checks the result before using
     * it.
     */
    private OpenLiveTextStreamView getTextStreamView() {
        if (mCameraFragment != null) {
            return mCameraFragment.getTextStreamView();
        } else {
            return null;
        }
    }

    /**
     * Two minutes, counted from the last onPause.
     */
    private static final int TIMEOUT_SECONDS = 2 * 60;
    private Disposable timeoutDisposable;

    //处于后台两分钟的超时时间，进入超时状态
    private void startTimeoutTimer() {
        // Started on every onPause and cancelled on onResume. A timer that is still pending is
        // kept as it is, so a second pause does not restart the count. When it fires, it reports
        // end code 10087 and ends the live through finishLive, which also opens the finish screen.
        if (timeoutDisposable == null || timeoutDisposable.isDisposed()) {
            timeoutDisposable = Observable.timer(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            LiveProcessReportManager.getInstance().reportLiveendCode(10087,
                                    0, "后台返回前台超时");
                            finishLive();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    private void cancelTimeoutTimer() {
        // The field is cleared even when it was already disposed, so the next onPause always
        // starts a fresh timer.
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
        timeoutDisposable = null;
    }

    private OpenLiveGesture openLiveGesture;

    private void initModules() {
        // Starts the live-end report that the join's setLiveMode writes into, as the voice room
        // does.
        LiveProcessReportManager.getInstance().reportLiveendEvent();
        pickmeNotification = new PickmeNotification();
        pickmeNotification.setEnabled(isPickmeEnabled());
        openLiveGesture = new OpenLiveGesture();

        // startHeartbeat is called on each channel join, and stopHeartbeat in onDestroy. A timeout
        // callback is sent to the main thread because showStopDialog builds a dialog, and it
        // reports cost code 10091 when the dialog is confirmed.
        roomHeartbeat = new RoomHeartbeat();
        roomHeartbeat.setTimeOutCallback(new RoomHeartbeat.SendHeartbeatTimeOutCallback() {
            @Override
            public void onTimeOut() {
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showStopDialog(10091, "RoomHeartbeat time out", R.string.br_live_stop3);
                    }
                });
            }
        });

        // Built with the intent param. handlePresenterLink uses it, which can run as soon as
        // loadRoomMicInfo returns, so it must exist before that call.
        anchorControl = new AnchorContorl(this, mOpenLiveParam);

        UsersLinkMicInviteDialog.showInviteTipEnabled = true;

        loadRoomMicInfo();
        LiveProcessReportManager.getInstance().startReport();
    }

    private void loadRoomMicInfo() {

        // Asks for the room's mic info, then decides how to join. Show state 1 preloads seat
        // params into the mic position manager. Show state 2 with link info hands over to
        // handlePresenterLink. Every other case, including a failed request, joins this room's
        // channel directly.
        LogUtils.b("alder open live initdata roomId : " + String.valueOf(Properties.timestamp.get()));
        LiveProcessReportManager.getInstance().reportStatus("join_channel");
        addDisposable(OpenLiveApi.getRoomMcInfo2(Properties.timestamp.get()).subscribe(new Consumer<GetRoomMcInfoRsp>() {
            @Override
            public void accept(GetRoomMcInfoRsp getRoomMcInfoRsp) throws Exception {
                // The mic user list goes to the live fragment whatever the show state is, but only
                // when a response arrived.
                if (mLiveFragment != null && getRoomMcInfoRsp != null) {
                    mLiveFragment.onMicUsersUpdate(getRoomMcInfoRsp.vUserList);
                }
                if (getRoomMcInfoRsp != null && getRoomMcInfoRsp.getIShowState() == 1) {
                    if (getRoomMcInfoRsp.getVUserList() != null) {
                        for (McUser mcUser : getRoomMcInfoRsp.getVUserList()) {
                            // Only seats with an index above 0 are preloaded. For example, users
                            // at indexes 0, 1 and 2 give params for seats 1 and 2.
                            if (mcUser.iIndex > 0) {
                                //初始化用户信息
                                sdkHelper.getMicPositionManager().setMicParam(mcUser.iIndex, new MicPositionParam(mcUser.getLUid(),
                                        mcUser.getLUid(), mcUser.getSStreamKey(), mcUser, mcUser.iType));
                            }
                        }
                    }

                }
                if (getRoomMcInfoRsp != null && getRoomMcInfoRsp.getIShowState() == 2
                        && getRoomMcInfoRsp.getTInfo() != null) {
                    handlePresenterLink(getRoomMcInfoRsp.getTInfo());
                } else {
                    //加入频道
                    joinChannel(buildJoinRoomParam());
                }
            }
        }, new Consumer<Throwable>() {
            // A failed request still joins the channel, so the broadcast can start without mic
            // info.
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.b("alder open live getRoomMc info throwable : " + throwable);

                //加入频道
                joinChannel(buildJoinRoomParam());
            }
        }));
    }

    /**
     * Both overloads go to sdkHelper.joinRoom. The single-argument form passes no callback. Each
     * caller builds a fresh JoinRoomParam, which also updates joinRoomKey.
     */
    private void joinChannel(JoinRoomParam param) {
        joinChannel(param, null);
    }

    private void joinChannel(JoinRoomParam param, SDKHelper.Callback callback) {
        sdkHelper.joinRoom(param, callback);
    }

    private void handlePresenterLink(PresenterLinkInfo invitePresenterRsp) {
        // When the local user is side A, anchorControl starts the link to side B with a fresh join
        // param. If B is missing the call logs and joins the channel directly.
        if (invitePresenterRsp.getTInfoA() != null
                && invitePresenterRsp.getTInfoA().getLPresenterId() == UserMgr.getInstance().getUdbUserId()) {
            if (invitePresenterRsp.getTInfoB() != null) {
                anchorControl.switchAnchorChannel(invitePresenterRsp.getTInfoB(), buildJoinRoomParam());
            } else {
                LogManager.info(5, LOG_TAG3, "invitePresenterRsp == null || invitePresenterRsp.tInfoB == null");
                joinChannel(buildJoinRoomParam());
            }
        } else {
            // When the local user is not side A, the link push info for A's presenter is fetched.
            // A non-zero iRet, a zero iRet and a failed request all end in a plain channel join
            // with a fresh param.
            PresenterInfo info = invitePresenterRsp.getTInfoA();
            addDisposable(OpenLiveApi.getPresenterLinkPushInfo(Properties.timestamp.get(), info.getLPresenterId()).subscribe(new Consumer<GetPresenterLinkPushInfoRsp>() {
                @Override
                public void accept(GetPresenterLinkPushInfoRsp getPresenterLinkPushInfoRsp) throws Exception {
                    if (getPresenterLinkPushInfoRsp.getIRet() != 0) {
                        joinChannel(buildJoinRoomParam());
                        return;
                    }
                    joinChannel(buildJoinRoomParam());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    joinChannel(buildJoinRoomParam());
                }
            }));
        }
    }


    private AnchorContorl anchorControl;

    private MicUserContorl micUserControl;

    private RoomHeartbeat roomHeartbeat;

    /**
     * Created by initSdk from MediaSDKManager.startSession. Almost every callback and onDestroy
     * read it, so it must be set before loadRoomMicInfo starts the join.
     */
    private SDKHelper sdkHelper;

    private void initSdk() {
        // The local user id is the stream name from BeginLiveInfo, and the push URL is sUrlBase
        // followed by sStreamKey of the first push address. For a base "B" and key "K" the URL is
        // "BK". Without a param or a push address, both stay empty strings.
        String pushUrl = "";
        String localUserId = "";
        if (mOpenLiveParam != null) {
            localUserId = mOpenLiveParam.getBeginLiveInfo().sStreamName;
            if (!FP.empty((Collection<?>) mOpenLiveParam.getBeginLiveInfo().vPushAddr)) {
                StreamPushAddr streamPushAddr = mOpenLiveParam.getBeginLiveInfo().vPushAddr.get(0);
                if (streamPushAddr != null) {
                    pushUrl = streamPushAddr.sUrlBase + streamPushAddr.sStreamKey;
                }
            }
        }
        boolean isPortrait = RoomModeManager.getInstance().isPortrait();
        String ext = "nimo&" + LanguageProperties.language.get()
                + "&" + com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode();
        try {
            LiveProcessReportManager.getInstance().getBroadcastInfoInstance().setDefinition(DefinitionManager.getInstance().getDefinition(String.valueOf(LiveConfigProperties.getShowDefinition()), isPortrait).getLabel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Voice rooms start the session in VOICE mode and all other rooms in AUDIENCE mode. A
        // later switch to ANCHOR reaches onInteractionModeChanged. The definition passed here is
        // the same one used in the join param's transcoding.
        sdkHelper = MediaSDKManager.getInstance().startSession(new SDKConfig(this, LiveConfigProperties.getShowDefinition(), localUserId, isPortrait,
                RoomModeManager.getInstance().getTypeMode() == RoomModeConst.RoomTypeMode.VOICE_ROOM ? ShowInteraction.InteractionMode.VOICE
                        : ShowInteraction.InteractionMode.AUDIENCE, 7, pushUrl), buildLocalUserInfo());
        micUserControl = new MicUserContorl(sdkHelper);

        // The activity and the live fragment are added as SDK listeners before any join. Otherwise
        // the first onChannelJoined and onInteractionModeChanged calls would be missed.
        sdkHelper.addListener(this);
        sdkHelper.addListener(mLiveFragment);

        bindMonitorHandler(sdkHelper);

        //麦位信息
        sdkHelper.getMicPositionManager().addListener(mLiveFragment);
        sdkHelper.getMicPositionManager().addListener(this);

        // The SDK receives the join param up front, and loadRoomMicInfo later joins with a freshly
        // built one.
        sdkHelper.setJoinRoomParam(buildJoinRoomParam());

        sdkHelper.startLastmileProbe(Properties.timestamp.get());

        // The camera fragment gets the helper before attachCameraFragment commits it. The music
        // manager shares the same helper.
        mCameraFragment.bindSdkHelper(sdkHelper);
        MusicManager.getInstance().init(sdkHelper);
    }

    private void bindMonitorHandler(SDKHelper sdkHelper) {
        // The monitor's onStopped callback shows the start-failure dialog. onStarted does nothing.
        if (sdkHelper == null) {
            return;
        }
        HYMonitorEventHandler hyMonitorEventHandler = new HYMonitorEventHandler(true);
        //监控回调
        hyMonitorEventHandler.setCallback(new BaseHYMonitorEventHandler.HYMonitorCallback() {
            @Override
            public void onStopped() {
                showStartFailDialog();
            }

            @Override
            public void onStarted() {
            }
        });
        sdkHelper.setMonitorEventHandler(hyMonitorEventHandler);
    }

    private void initGiftCount() {
        // Bridges GiftCountManager to the event bus by reposting each change as a
        // GiftCountStickerUpdate. The listener is kept in a field so onDestroy can remove the same
        // instance.
        GiftCountManager.getInstance().register();
        giftCountListener = new OnGiftCountEventListener() {
            @Override
            public void onGiftCountChanged(List<GiftCountInfo> list) {
                EventBusUtil.post(new EBMessage.GiftCountStickerUpdate(list));
            }
        };
        GiftCountManager.getInstance().addListener(giftCountListener);
    }

    private void bindMultiLink(IShowBeautyView view) {
        // The view model is scoped to this activity. For a CameraLiveView, the multi-link start
        // waits for its first layout pass so that real sizes are known. The width, or the measured
        // width when the width is still 0, goes to setLinkMode, and the measured height goes to
        // setLinkLimit.
        multiLinkViewModel = ViewModelProviders.of(this).get(MultiLinkViewModel.class);
        if (view instanceof CameraLiveView) {
            final CameraLiveView cameraLiveView = (CameraLiveView) view;
            cameraLiveView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself on the first layout pass, so
                            // multiLinkViewModel.start runs once per bound view.
                            cameraLiveView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            MulLinkParam linkParam = new MulLinkParam.Builder()
                                    .setActivity(OpenLiveRoomActivity.this)
                                    .setCameraClient(cameraLiveView.getMediaClient())
                                    .setLinkMode(cameraLiveView.getWidth() == 0 ?
                                            cameraLiveView.getMeasuredWidth() : cameraLiveView.getWidth())
                                    .setLinkLimit(cameraLiveView.getMeasuredHeight())
                                    .build();
                            multiLinkViewModel.start(linkParam);
                        }
                    });
        }
        // A code triggers a toast only when its showToast flag is set and its message is
        // non-empty.
        multiLinkViewModel.getCodeLiveData().observe(this, new Observer<MultiLinkCode>() {
            @Override
            public void onChanged(MultiLinkCode multiLinkCode) {
                if (multiLinkCode.showToast) {
                    if (!TextUtils.isEmpty(multiLinkCode.message)) {
                        ToastHelper.showShortText(multiLinkCode.message);
                    }
                }
            }
        });
    }

    /**
     * Shared by showStartFailDialog and showStopDialog. Each checks whether it is showing before
     * building a new dialog, so only one of them is on screen at a time. onDestroy dismisses it.
     */
    private BaseDialog errorDialog;

    private void showStartFailDialog() {
        // The monitor callback can come from a non-UI thread, so the dialog is built on the main
        // thread. Confirming notifies the server of the stop and closes the activity without
        // opening the finish screen.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (errorDialog != null && errorDialog.isShowing()) {
                    return;
                }
                errorDialog = DialogBuild.with(OpenLiveRoomActivity.this).setDialogClass(OneBtnMsgDialog.class)
                        .setTitle(R.string.br_startlive_fail).setMessage(R.string.br_startlive_fail3)
                        .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View v) {
                                noticeLiveStop();
                                dialog.dismiss();
                                finish();
                            }
                        }).show();
            }
        });
    }

    private IBeautyControl beautyControl;

    private void setupBeauty() {
        // Called from onBeautyViewReady. It wires the beauty control into the SDK video source and
        // the frame-rate report, shares it with the live fragment and the text-stream view, and
        // then aligns the camera with the facing from the intent.
        if (mCameraFragment == null) {
            return;
        }
        beautyControl = mCameraFragment.getBeautyControl();
        beautyControl.setRenderMonitor(new RenderMonitor());
        beautyControl.setOnEveryFrameListener(sdkHelper.getVideoSource());
        // Counts frames and, once more than 10 seconds have passed since the window started,
        // reports count / 10 as the frame rate and starts a new window. For example, 301 frames
        // over 10.1 s report 30. The window start is set lazily on the first frame.
        beautyControl.addFrameListener(new IBeautyControl.FrameListener() {
            int count = 0;
            long time = 0L;

            @Override
            public void onFrame(int width, int height, int stride, long timestamp) {
                count++;
                if (time == 0L) {
                    time = System.currentTimeMillis();
                }
                if (System.currentTimeMillis() - time > 10 * 1000L) {
                    LiveProcessReportManager.getInstance().getBroadcastInfoInstance().setFrameRate(count / 10);
                    KLog.error("Collector", "count = " + count);
                    count = 0;
                    time = System.currentTimeMillis();
                }
            }
        });
        mLiveFragment.setBeautyControl(beautyControl);
        if (getTextStreamView() != null) {
            getTextStreamView().setBeautyControl(beautyControl);
        }
        // cameraState comes from the intent (default 1). One switchCamera call is made when the
        // facing differs from it.
        if (beautyControl.getCameraFacing() != cameraState) {
            beautyControl.switchCamera();
        }
        reportBeautyStats();
    }

    private void reportBeautyStats() {
        // Reports the starting smooth and retouch values, and then the filter name with its
        // strength, as two separate statistics events.
        HashMap<String, String> beautyMaps = new HashMap<>();
        beautyMaps.put("smooth", beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.SMOOTH).value + "");
        beautyMaps.put("retouch", beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.RE_TOUCH).value + "");
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(),
                "usr/click/livestart/beautypanel", beautyMaps);

        HashMap<String, String> filterMaps = new HashMap<>();
        filterMaps.put("filtername", beautyControl.getFilter().name);
        filterMaps.put("parameter", beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH).value + "");
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(),
                "usr/click/livestart/filterpanel", filterMaps);
    }

    private void attachCameraFragment() {
        // On a restore, mCameraFragment may be the restored instance. Replacing it under the same
        // tag keeps a single camera fragment in the container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.open_room_camera_frame_layout, mCameraFragment, FRAGMENT_CAMERA_TAG);
        transaction.commitAllowingStateLoss();
    }

    private LocalUserInfoParam buildLocalUserInfo() {
        // The token is an empty string when no user info is loaded. The room id comes from
        // Properties.timestamp, as it does everywhere else in this activity.
        LocalUserInfoParam info = new LocalUserInfoParam();
        info.setRoomId(Properties.timestamp.get());
        info.setToken(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().token : "");
        info.setUdbUserId(UserMgr.getInstance().getUdbUserId());
        info.setUserId(UserMgr.getInstance().getUserId());
        info.setPortrait(RoomModeManager.getInstance().isPortrait());
        return info;
    }

    /**
     * Set to the join param's nickname each time buildJoinRoomParam runs. noticeLiveStop sends it
     * with the stop request.
     */
    private String joinRoomKey = "";

    private JoinRoomParam buildJoinRoomParam() {
        // Without an intent param, an empty JoinRoomParam is returned. Otherwise the user id and
        // the channel id are both the udb user id, the token is left null, and the nickname
        // carries the push URL built the same way as in initSdk.
        JoinRoomParam roomParam = new JoinRoomParam();
        if (mOpenLiveParam != null) {
            roomParam.setUserId(UserMgr.getInstance().getUdbUserId());
            roomParam.setRoomId(Properties.timestamp.get());
            roomParam.setChannelId(UserMgr.getInstance().getUdbUserId());
            roomParam.setToken(null);
            if (!FP.empty((Collection<?>) mOpenLiveParam.getBeginLiveInfo().vPushAddr)) {
                StreamPushAddr streamPushAddr = mOpenLiveParam.getBeginLiveInfo().vPushAddr.get(0);
                if (streamPushAddr != null) {
                    roomParam.setNickname(streamPushAddr.sUrlBase + streamPushAddr.sStreamKey);
                }
            }
            joinRoomKey = roomParam.getNickname();
            // Frame rate, bitrate and size for the join come from the transcoding preset for the
            // current definition and orientation. This keeps the join consistent with the
            // definition given to startSession.
            VideoLayoutTranscoding layoutTranscoding = AgoraTranscodingConfig.Builder.forDefinition(LiveConfigProperties.getShowDefinition(), RoomModeManager.getInstance().isPortrait()).build();
            JoinRoomParam.VideoParam videoParam = new JoinRoomParam.VideoParam();
            videoParam.frameRate = layoutTranscoding.getVideoFramerate();
            videoParam.bitrate = layoutTranscoding.getVideoBitrate();
            videoParam.height = layoutTranscoding.getHeight();
            videoParam.width = layoutTranscoding.getWidth();
            roomParam.setVideoParam(videoParam);
        }
        return roomParam;
    }


    private static final String EXTRA_REQUEST_PERMISSION = "request_permission";

    /**
     * The app language is applied again first, before the share callbacks. Request 10011 goes to
     * the share callback manager when one exists. Request 10012 reports a share success, with
     * channel 7, only when the result is RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.error(LOG_TAG3, "requestCode=" + requestCode + ",resultCode=" + resultCode);
        try {
            LanguageUtils.setAppLanguage(LanguageUtils.getLanguageSetting(), false);
            if (requestCode == 10011 && ShareUtil.getCallbackManager() != null) {
                ShareUtil.getCallbackManager().onActivityResult(requestCode, resultCode, data);
            }
            if (requestCode == 10012) {
                LogUtils.b("alder twitter OpenLiveRoomActivity callback");
                if (resultCode == Activity.RESULT_OK) {
                    ShareUtil.reportShareSuccess(7);
                    LogUtils.b("alder twitter OpenLiveRoomActivity callback success");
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

    /**
     * Cancels the background timeout. Every resume after the first reports user event 2, which
     * pairs with the event 1 sent from onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cancelTimeoutTimer();
        if (bezierLoveContainer != null) {
            bezierLoveContainer.onResume();
        }
        if (!firstResume) {
            reportUserEvent(2);
        }
        firstResume = false;
    }

    /**
     * Fire-and-forget. Successful responses are ignored and failures are only printed.
     */
    private void reportUserEvent(int state) {
        KLog.error(Integer.valueOf(6), LOG_TAG3, "reportUserEvent type= " + state);
        addDisposable(OpenLiveApi.reportUserEvent2(Properties.timestamp.get(), UserMgr.getInstance().getUdbUserId(), state).subscribe(new Consumer<TafNoReturnRsp>() {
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

    /**
     * Every pause starts the two-minute timeout. A pause that is not part of finishing reports
     * user event 1. When finishing, the gift float view is dismissed instead, and no event is
     * reported.
     */
    @Override
    protected void onPause() {
        super.onPause();
        startTimeoutTimer();
        if (bezierLoveContainer != null) {
            bezierLoveContainer.onPause();
        }
        if (!isFinishing()) {
            reportUserEvent(1);
        } else {
            if (giftEffectFloatView != null) {
                giftEffectFloatView.dismiss();
            }
        }
    }

    /**
     * An open H5 bottom panel takes the back press and is hidden. Only when it is closed are the
     * gift effects cleared and the default back handling run.
     */
    @Override
    public void onBackPressed() {
        if (bottomRevenueLayout != null && bottomRevenueLayout.getVisibility() == View.VISIBLE) {
            bottomRevenueLayout.setVisibility(View.GONE);
        } else {
            clearGiftEffects();
            super.onBackPressed();
        }
    }

    public void clearGiftEffects() {
        if (giftEffectFloatView != null) {
            giftEffectFloatView.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bezierLoveContainer != null) {
            bezierLoveContainer.onStop();
        }

    }

    /**
     * Created on the main thread while the activity is constructed, so handleMessage updates the
     * room title on the UI thread. The text it shows is formatted by the timer task on the pool
     * thread.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mLiveFragment != null) {
                mLiveFragment.updateRoomTitle((String) msg.obj);
            }
        }
    };

    /**
     * Schedules at most one task, and none once the activity is finishing. The task runs at once
     * and then every 1000 ms, so the first title already shows one second. It increments
     * elapsedSeconds and posts the formatted text as message 0.
     */
    private void startElapsedTimer() {
        if (timerFuture == null) {
            if (isFinishing()) {
                return;
            }
            //每秒刷新直播时长
            timerFuture = RunThreadPool.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    ++elapsedSeconds;
                    String elapsedString = TimesUtils.formatDurationHms(elapsedSeconds);
                    timerHandler.obtainMessage(0, elapsedString).sendToTarget();
                }
            }, 0L, 1000L);
        }
    }

    /**
     * Set by noticeLiveStop. showStopDialog returns early once it is true, so a backend stop or a
     * heartbeat stop arriving during the shutdown does not open a second dialog.
     */
    private boolean liveEnding = false;

    /**
     * Marks the live as ending, records the biz-end result for the anchor link tracker, and sends
     * the stop request with the room id as a string and joinRoomKey. Both the response and any
     * error are only logged.
     */
    private void noticeLiveStop() {
        liveEnding = true;
        LiveMonitor.getInstance().reportResult(AnchorLinkTracker.class, AnchorLinkState.ERR_BIZ_END_LIVE);
        addDisposable(LiveSettingApi.noticeLiveStop2(String.valueOf(Properties.timestamp.get()), joinRoomKey).subscribe(new Consumer<TafNoReturnRsp>() {
            @Override
            public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                LogUtils.c("---brook---TafNoReturnRsp:");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.c("---brook---noticeLiveStop:" + throwable.getMessage());
            }
        }));
        LogManager.info(6, LOG_TAG3, "stream finish Normal end");
    }

    /**
     * reportLiveEnd runs before MediaSDKManager.release, because it reads the interaction mode
     * from sdkHelper to decide whether a presenter link must be cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(LOG_TAG3, "onDestroy");
        reportLiveEnd();
        EventBusUtil.unregister(this);
        MusicManager.getInstance().destroy();
        anchorControl.unregisterHandlers();
        if (pickmeNotification != null) {
            pickmeNotification.release();
        }
        if (multiLinkViewModel != null) {
            multiLinkViewModel.release();
        }
        MediaSDKManager.getInstance().release();
        HandlerMessage.unregister(this);
        if (openLiveGesture != null) {
            openLiveGesture.clearListeners();
        }
        BizPushProxy.getInstance().stopLiveRoom(Properties.timestamp.get());
        BizPushProxy.getInstance().setConnectStateListener(null);
        if (bezierLoveContainer != null) {
            bezierLoveContainer.onViewDetached();
        }
        // Drops title updates that are already queued before the handler reference is cleared.
        timerHandler.removeMessages(0);
        if (timerHandler != null) {
            timerHandler = null;
        }
        sdkHelper.removeListener(this);
        micUserControl.unregisterHandlers();
        cancelTimeoutTimer();
        if (roomHeartbeat != null) {
            roomHeartbeat.stopHeartbeat();
        }
        if (getTextStreamView() != null) {
            getTextStreamView().release();
        }
        // Cancelling with interruption stops the per-second task, and clearing the field keeps
        // startElapsedTimer's guard consistent.
        if (timerFuture != null) {
            timerFuture.cancel(true);
            timerFuture = null;
        }
        LevelManager.getInstance().setShowing(false);
        if (bottomRevenueLayout != null) {
            bottomRevenueLayout.release();
        }
        if (endLiveDialog != null) {
            endLiveDialog.dismiss();
            endLiveDialog = null;
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        // The live report is closed before the feedback call, which receives the final elapsed
        // seconds.
        LiveProcessReportManager.getInstance().finishLive();

        FeedbackHelper.sendLiveFeedback(elapsedSeconds);
        LiveMonitor.getInstance().stopAllTrackers();
        // Mirrors the portrait-only registration in onCreate.
        if(RoomModeManager.getInstance().isPortrait()) {
            GiftCountManager.getInstance().removeListener(giftCountListener);
            GiftCountManager.getInstance().release();
        }
    }

    /**
     * A missing intent returns early and leaves mOpenLiveParam null.
     */
    private void parseIntent() {
        openIntent = getIntent();
        if (openIntent == null) {
            return;
        }
        try {
            mOpenLiveParam = (BeginLiveParam) openIntent.getSerializableExtra(EXTRA_OPEN_LIVE_PARAM);
        } catch (Exception e) {
        }
        // QA builds throw at once. Other builds only request finish(), which does not stop
        // onCreate, so the later steps still run with a null param. initSdk and buildJoinRoomParam
        // both check for that.
        if (mOpenLiveParam == null) {
            //开发阶段需要空指针抛出
            if (SystemUtil.isQaChannel()) {
                throw new NullPointerException("mOpenLiveParam is null");
            }
            finish();
        }
        // cameraState changes only when the extra is present, and keeps its initial 1 otherwise.
        if (openIntent.hasExtra(EXTRA_CAMERA_STATE)) {
            cameraState = openIntent.getIntExtra(EXTRA_CAMERA_STATE, 1);
        }
    }

    /**
     * Keeps the display awake for the whole time the activity's window is shown.
     */
    private void keepScreenOn() {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    private void setStatusBarStyle() {
        try {
            StatusBarUtil.setTransparent(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //全局dialog
    private BaseDialog endLiveDialog;

    /**
     * Declared sticky, so by EventBus rules an OpenLiveRoomClose that was posted sticky before
     * registration also opens the dialog. The close button and onKeyDown are the other routes to
     * the same dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.OpenLiveRoomClose roomClose) {
        showEndLiveDialog();
    }

    /**
     * A share dialog is offered only when the event, its path and its uri are all present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ScreenShotEvent screenShotEvent) {
        if (screenShotEvent == null || screenShotEvent.getPath() == null || screenShotEvent.getUri() == null) {
            return;
        }

        LogUtils.b("alder callback path : " + screenShotEvent.getPath() + "      uri : " + screenShotEvent.getUri());

        DialogBuild.with(this).setDialogClass(
                ShareChoiseDialog.class, ShareUrl.buildShareContent(), screenShotEvent.getPath(), screenShotEvent.getUri(), this, "room_screen_shot").show();
    }

    /**
     * Does nothing below Android M. A request with from == 1 is handled here, and a granted
     * permission reloads local music. Any other source relaunches this activity to the front with
     * a storage-permission extra, and onNewIntent makes that request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.GetPerssion getPerssion) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (getPerssion.getFrom() == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getPerssion != null && getPerssion.getPermission() != null) {
                addDisposable(permissions.request(getPerssion.getPermission()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //音乐可用
                            MusicManager.getInstance().loadLocalMusic(false, null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
            }
            return;
        }
        // Relaunches are throttled to one per 1500 ms. For example, events at 0 ms and 1000 ms
        // start one relaunch, and a third event at 1600 ms starts another.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastPermissionRequestTime > 1500) {
            lastPermissionRequestTime = currentTime;
            Intent intent = new Intent(this, OpenLiveRoomActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra(EXTRA_REQUEST_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE);
            startActivity(intent);
        }
    }

    /**
     * Starts at 0, so the first permission relaunch always passes the throttle.
     */
    private long lastPermissionRequestTime;

    /**
     * A ban ends the live at once, with no dialog and without the finish screen. Ban id -1 is also
     * reported as reason "other[-1]". Every ban reports end code 10086 with its ban id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowTimeBan showTimeBan) {
        int banId = showTimeBan.getiBanId();
        if (banId == -1) {
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(),
                    "endstream", "reason", "reason", "other[" + banId + "]");
        }
        LogManager.info(6, LOG_TAG3,
                "stream finish stopStream banid =" + banId);
        LiveProcessReportManager.getInstance().reportLiveendCode(10086,
                banId, "");
        noticeLiveStop();
        finish();
    }

    /**
     * Each event adds one floating heart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.OpenLiveFavorLove love) {
        if (bezierLoveContainer != null) {
            bezierLoveContainer.addLove(1);
        }
    }

    /**
     * Hides the PK disconnect button that onInteractionModeChanged showed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.OpenRoomClosePk pk) {
        linkCloseView.setVisibility(View.GONE);
    }

    /**
     * While paused, the privacy hint is shown in the toast text view, and resuming hides that view
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.ShowPauseEvent showPauseEvent) {
        //是否可见
        if (showPauseEvent != null && toastTextView != null) {
            if (showPauseEvent.isPause()) {
                showPrivacyHint(getString(R.string.br_live_room_start_privacy_hint), false);
            } else {
                toastTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog is shown through the support FragmentManager without a tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.LinkMicInvite linkMicInvite) {
        ReceiveInviteDialog receiveInviteDialog = ReceiveInviteDialog.newInstance(linkMicInvite.mSeatIndex, linkMicInvite.mInviterInfo);
        receiveInviteDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Only the text is used, and the flag is not read.
     */
    private void showPrivacyHint(String str, boolean unused) {
        toastTextView.setText(str);
        toastTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Resizes the message layout to ratios 0.2 and 0.75 with no delay. Switching to audience mode
     * uses 0.25 and 0.75 over 500.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.UpdatePublicScreen updatePublicScreen) {
        if (mLiveFragment != null) {
            mLiveFragment.resizeMessageLayoutByRatio("onEventMainThread", 0.2f, 0.75f, 0);
        }
    }

    /**
     * A dialog that is already showing is left as it is. Confirming ends the live through
     * finishLive, and cancelling only closes the dialog.
     */
    private void showEndLiveDialog() {
        if (endLiveDialog != null && endLiveDialog.isShowing()) {
            return;
        }
        endLiveDialog = DialogBuild.with(OpenLiveRoomActivity.this)
                .setMessage(R.string.br_live_room_end_dialog_msg)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        dialog.dismiss();
                        finishLive();
                    }
                }).setCancelListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Camera facing wanted at start. parseIntent may replace it, and setupBeauty compares it with
     * the beauty control's facing.
     */
    private int cameraState = 1;

    /**
     * The normal end path. It notifies the server, opens the finish screen with the duration from
     * Properties.duration, and closes this activity.
     */
    private void finishLive() {
        noticeLiveStop();
        FinishLiveActivity.launchLiveEnd(this, Properties.duration.get());
        finish();
    }

    /**
     * Back first closes an open H5 bottom panel and consumes the key. Otherwise the end-live
     * dialog is shown, and super.onKeyDown is skipped for the back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomRevenueLayout != null && bottomRevenueLayout.getVisibility() == View.VISIBLE) {
                bottomRevenueLayout.setVisibility(View.GONE);
                return true;
            }
            showEndLiveDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Added to sdkHelper only while in anchor mode. It looks only at the anchor-mic uid and
     * reports the transmit quality when it crosses 5 in either direction. For example, qualities
     * 3, 6, 6, 2 report 6 and then 2. The field starts false, so 3 sends nothing.
     */
    private INetworkListener micNetworkListener = new INetworkListener() {

        private boolean contInteract = false;

        @Override
        public void onNetworkStats(int uid, int rxQuality, int txQuality) {
            if (sdkHelper.getInteractionMode() == ShowInteraction.InteractionMode.ANCHOR
                    && uid == sdkHelper.getSequenceUid(MicConts.MIC_SEQUENCE.ANCHOR_MIC)) {
                // Reports go out only on a change of state, not on every stats callback.
                boolean interact = txQuality >= 5;
                if (contInteract != interact) {
                    contInteract = interact;
                    addDisposable(OpenLiveApi.reportPresenterLinkNetworkQua2(Properties.timestamp.get(), UserMgr.getInstance().getUdbUserId(), txQuality).subscribe(new Consumer<TafNoReturnRsp>() {
                        @Override
                        public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }));
                }
            }
        }

        @Override
        public void onNetworkChanged(int type) {
        }

        @Override
        public void onNetworkQuality(int uid, int status) {
        }
    };

    /**
     * Can run for every join, including rejoins after a channel switch. Tool enabling, beauty
     * streaming, the live-mode report, reportUserUpMc and the heartbeat start happen on each call.
     * UI work is posted to the main thread because the callback may come from an SDK thread.
     */
    @Override
    public void onChannelJoined(String roomName, long uid, int elapsed) {
        LogUtils.c("---brook---onJoinChannelSuccess");
        toolsViewModel.setToolsEnabled(true);
        if (SystemUtil.isQaChannel()) {
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (sdkShowTextView != null) {
                        sdkShowTextView.setVisibility(View.VISIBLE);
                        sdkShowTextView.setText(sdkHelper.isUsingHysdk() ? "虎牙" : "声网");
                    }
                    LogManager.debug(6, LOG_TAG3, sdkHelper.isUsingHysdk() ? "使用虎牙上行" : "使用声网上行");
                }
            });
        }
        // A null beauty control means the beauty view was not ready yet. In that case the fps
        // setting and the text-stream drag setting are skipped for this join.
        if (beautyControl != null) {
            beautyControl.setLiveStreaming(true);
            beautyControl.setFps(sdkHelper.getPublisherConfig().getVideoFPS());
            LogManager.debug(6, LOG_TAG3, "onJoinChannelSuccess set fps=" + sdkHelper.getPublisherConfig().getVideoFPS());
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (getTextStreamView() == null) {
                        return;
                    }
                    if (sdkHelper.getInteractionMode() ==
                            ShowInteraction.InteractionMode.AUDIENCE) {
                        getTextStreamView().setMoveble(true);
                    } else if (sdkHelper.getInteractionMode() ==
                            ShowInteraction.InteractionMode.ANCHOR) {
                        getTextStreamView().setMoveble(false);
                    }
                }
            });
        }
        // Live mode 2 is reported for the Hysdk uplink and 1 otherwise. This writes into the
        // live-end report started in initModules.
        LiveProcessReportManager.getInstance().setLiveMode(sdkHelper.isUsingHysdk() ? 2 : 1);
        // The join_channel monitor report is sent once per activity, on the first successful join.
        if (!joinReported) {
            reportStartMonitor("join_channel", System.currentTimeMillis(), 0);
            joinReported = true;
        }
        // Definition 2 is labelled "480P" and every other definition "720P". The title counts as
        // absent when the last live name equals the auto-created room name.
        StatisticsEvent.reportLiveGoLiveSuccess(UserMgr.getInstance().getUdbUserId(),
                LiveConfigProperties.getShowDefinition() == 2 ? "480P" : "720P",
                OpenLiveRoomCoverContainer.imageLoaded ? "has_cover" : "no_cover",
                LiveConfigProperties.getShowLastLiveName().equals(LiveConfigProperties.autoCreateRoomName()) ? "no_title" : "has_title");
        // retry(3) resubscribes after an error up to three times, which makes at most four
        // attempts.
        addDisposable(OpenLiveApi.reportUserUpMc2(Properties.timestamp.get(), UserMgr.getInstance().getUdbUserId()).retry(3L).subscribe(new Consumer<TafNoReturnRsp>() {
            @Override
            public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                KLog.info(LOG_TAG3, "reportUserUpMc success!");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.error(LOG_TAG3, "reportUserUpMc failed! errer=" + throwable.getMessage());
                throwable.printStackTrace();
            }
        }));
        // Started on every join. onDestroy stops it, and a timeout leads to the stop dialog.
        roomHeartbeat.startHeartbeat();

        // Everything after this point runs once, on the first join only.
        if (firstJoin) {
            firstJoin = false;
        } else {
            return;
        }

        //控制开播页面隐藏
        if (sdkHelper != null && sdkHelper.getInteractionMode() == ShowInteraction.InteractionMode.ANCHOR) {
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (getSupportFragmentManager() != null) {
                        if (mLoadingLottieView != null) {
                            mLoadingLottieView.cancelAnimation();
                            mLoadingTipsLayout.setVisibility(View.GONE);
                        }
                        mBeginTipsLayout.setVisibility(View.GONE);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.open_room_fragment_layout, mLiveFragment, FRAGMENT_LIVE_TAG);
                        mLiveFragment.setSdkHelper(sdkHelper);
                        transaction.commitAllowingStateLoss();
                        startElapsedTimer();
                        if (getTextStreamView() != null) {
                            getTextStreamView().setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            return;
        }

        // On a fresh start in non-anchor mode, the begin animation plays once (repeat count 0).
        // Its end listener then attaches the live fragment and starts the timer.
        if (!restoredFromState) {
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mBeginTipsLayout.setVisibility(View.VISIBLE);
                    mBeginLottieView.setRepeatCount(0);
                    mBeginLottieView.playAnimation();
                }
            });
        }
    }

    /**
     * Cleared by the first onChannelJoined so that later joins skip the start-up UI.
     */
    private boolean firstJoin = true;

    private boolean joinReported = false;

    /**
     * Remote join and leave events matter only to the PK fragment.
     */
    @Override
    public void onUserJoined(long uid, int elapsed) {
        if (mPkFragment != null) {
            mPkFragment.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserLeft(long uid, int reason) {
        if (mPkFragment != null) {
            mPkFragment.onUserLeft(uid, reason);
        }
    }

    /**
     * Clicks less than 500 ms apart are dropped. The dialog opens in state 3 for the local user
     * and 2 for anyone else. Choosing an interval sends a mute request for that user in this room.
     */
    @Subscribe
    public void showBanUserInfoDialog(LiveRoomEventBusEvent.UserNameClickEvent event) {
        if ((System.currentTimeMillis() - lastUserClickTime) < 500)
            return;
        lastUserClickTime = System.currentTimeMillis();
        // Compared by udb user id. The id used for the statistics event falls back to 0 when no
        // user info is loaded.
        boolean isSelf = (event.uid == UserMgr.getInstance().getUdbUserId());
        int userState;
        if (isSelf) {
            userState = 3;
        } else {
            userState = 2;
        }
        long udbId;
        if (UserMgr.getInstance().getUserInfo() != null) {
            udbId = UserMgr.getInstance().getUserInfo().udbUserId;
        } else {
            udbId = 0;
        }
        StatisticsEvent.onEvent(udbId, "room_userdetails_up", "");
        try {
            //发送禁言请求
            DialogBuild.with(OpenLiveRoomActivity.this)
                    .setDialogClass(UserInfoDialog.class, userState)
                    .setData(new UserInfoDialog.DialogUserInfoParam(
                            event.uid, event.nickName, event.avatarUrl,
                            event.userLevel, event.userBadge,
                            new UserInfoDialog.ChoiseTimeListener() {
                                @Override
                                public void onChoose(long udbId, final int interval) {
                                    addDisposable(LiveRoomApi.forbidUserMessage2(udbId, LiveConfigProperties.getRoomId(), interval)
                                            .subscribe(new Consumer<ForbidUserMessageRsp>() {
                                                @Override
                                                public void accept(ForbidUserMessageRsp forbidUserMessageRsp) throws Exception {
                                                    HashMap<String, String> param = new HashMap<>();
                                                    param.put("from", "room");
                                                    // The interval is in seconds and is converted to
                                                    // whole minutes. Under 60 minutes the duration is
                                                    // reported in minutes, otherwise in whole hours. For
                                                    // example, 600 gives "10分钟" and 7200 gives "2小时".
                                                    int minus = interval / 60;
                                                    param.put("duration", minus < 60 ? minus + "分钟" : minus / 60 + "小时");
                                                    StatisticsEvent.onEvent(UserMgr.getInstance().getUserInfo().udbUserId,
                                                            "notalking_completed", param);
                                                    ToastHelper.showShortResId(R.string.br_notalking_success);
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    ThrowbleTipsToast.show(throwable);
                                                }
                                            }));
                                }
                            })
                    )
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing on the QA channel. The metric is the time since uploadStart. API success and
     * connecting-finish are set only for error code 0. The SDK usage and the first push address's
     * CDN are added when they are available.
     */
    private void reportStartMonitor(String method, long uploadStart, int errorCode) {
        if (SystemUtil.isQaChannel()) {
            return;
        }
        StartLiveInfoParam param = new StartLiveInfoParam();
        param.setUseTag(method);
        param.setBizType(2);
        param.setCountryFlag(LanguageProperties.language.get());
        param.setMetricValue((int) (System.currentTimeMillis() - uploadStart));
        param.setApiRetcode(errorCode);
        if (errorCode == 0) {
            param.setApiSuccess(1);
            param.setConnectingFinish(1);
        }
        if (sdkHelper != null) {
            param.setStreamSdk(sdkHelper.getHysdkUsage());
        }
        if (mOpenLiveParam != null
                && !FP.empty((Collection<?>) mOpenLiveParam.getBeginLiveInfo().vPushAddr)) {
            param.setStreamCdn(mOpenLiveParam.getBeginLiveInfo().vPushAddr.get(0).iCdn);
        }
        MonitorManager.getInstance().report(param);
    }

    private boolean pushReported = false;

    /**
     * Only the first call sends the monitor, status and begin-live reports. The mode there is 2
     * for Hysdk, 1 otherwise, and 0 without a helper. Every call with a positive error code also
     * sends a published-error statistic with the stream URL.
     */
    @Override
    public void onStreamStarted(String streamUrl, int errorCode) {
        if (!pushReported) {
            reportStartMonitor("stream_push", System.currentTimeMillis(), errorCode);
            LiveProcessReportManager.getInstance().reportStatus("get_push_stream_info");
            int mode;
            if (sdkHelper != null) {
                mode = sdkHelper.isUsingHysdk() ? 2 : 1;
            } else {
                mode = 0;
            }
            LiveProcessReportManager.getInstance().reportBeginliveFailure(errorCode, 0, "", mode);
            pushReported = true;
        }
        if (errorCode > 0) {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("error", String.valueOf(errorCode));
                params.put("text", streamUrl);
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "live_room_stream_published_error", params);
            } catch (Exception e) {

            }
        }
    }

    /**
     * setupBeauty must come first, because the multi-link start reads the camera view's media
     * client once layout completes.
     */
    @Override
    public void onBeautyViewReady(IShowBeautyView view) {
        setupBeauty();
        bindMultiLink(view);
    }

    /**
     * The gift float view switches between its landscape and portrait layouts based on the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (giftEffectFloatView != null) {
            giftEffectFloatView.setLandscape(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Only error codes listed in AgoraHelper.eventCodes are reported, as a begin-live failure and
     * a join_channel monitor entry. The loop stops at the first match, so each error is reported
     * once.
     */
    @Override
    public void onError(int errorCode) {
        for (int error : AgoraHelper.eventCodes) {
            if (errorCode == error) {
                int mode;
                if (sdkHelper != null) {
                    mode = sdkHelper.isUsingHysdk() ? 2 : 1;
                } else {
                    mode = 0;
                }
                LiveProcessReportManager.getInstance().reportBeginliveFailure(errorCode, 0, "", mode);
                try {
                    reportStartMonitor("join_channel", System.currentTimeMillis(), errorCode);
                } catch (Exception e) {

                }
                break;
            }
        }
    }

    /**
     * ANCHOR adds the network-quality listener, animates the camera in, rebinds the sequence
     * views, and attaches the PK fragment unless one is already attached under its tag. AUDIENCE
     * undoes this by removing the listener and the PK fragment, animating the camera out and
     * resizing the messages. Other modes change only what follows this block.
     */
    @Override
    public void onInteractionModeChanged(ShowInteraction.InteractionMode interactionMode) {
        if (interactionMode == ShowInteraction.InteractionMode.ANCHOR) {
            sdkHelper.addListener(micNetworkListener);
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mCameraFragment != null) {
                        mCameraFragment.animateIn();
                    }
                    if (mCameraFragment != null) {
                        mCameraFragment.rebindSequenceViews();
                    }
                    // The tag lookup stops a second PK fragment from being added when anchor mode
                    // is entered again while the first is still attached. The disconnect button is
                    // shown only when the fragment is added here.
                    if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_PK_TAG) == null) {
                        if (mPkFragment != null) {
                            LogUtils.b("alder open openRoomPkFragment : "
                                    + (mPkFragment != null) + (mLiveFragment != null));
                            linkCloseView.setVisibility(View.VISIBLE);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.open_room_pk_fragment_layout, mPkFragment, FRAGMENT_PK_TAG);
                            transaction.commitAllowingStateLoss();
                        }
                    }
                    try {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("from", "button");
                        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(),
                                "starshow_live_streamerlive_enter", params);
                        if (sdkHelper.getInteractionState() == ShowInteraction.InteractionState.INVITER) {
                            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(),
                                    "starshow_live_streamerlive_inviting_enter", "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (interactionMode == ShowInteraction.InteractionMode.AUDIENCE) {
            // Removing the listener stops the anchor network-quality reports while in audience
            // mode.
            sdkHelper.removeListener(micNetworkListener);
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_PK_TAG);
                    if (fragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.remove(fragment);
                        transaction.commitAllowingStateLoss();
                    }
                    if (mCameraFragment != null) {
                        mCameraFragment.animateOut();
                    }
                    if (mLiveFragment != null) {
                        LogUtils.b("alder open openRoomPkFragment 单人连麦");
                        mLiveFragment.resizeMessageLayoutByRatio("switchMode AUDIENCE", 0.25f, 0.75f, 500);
                    }
                }
            });
        }
        // Only ANCHOR and AUDIENCE change the linked flag. Other modes leave it as it was.
        try {
            if (interactionMode == ShowInteraction.InteractionMode.ANCHOR) {
                LiveRoomInfoManager.getInstance().setLinked(true);
            } else if (interactionMode == ShowInteraction.InteractionMode.AUDIENCE) {
                LiveRoomInfoManager.getInstance().setLinked(false);
            }
            LogUtils.b("alder openLiveRoomActivty mode ANCHOR : "
                    + (interactionMode == ShowInteraction.InteractionMode.ANCHOR));
            LogUtils.b("alder openLiveRoomActivty mode AUDIENCE : "
                    + (interactionMode == ShowInteraction.InteractionMode.AUDIENCE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisconnected() {

    }

    /**
     * The down-mic report is always sent. A presenter link is cancelled only when the session is
     * still in anchor mode. Both requests are fire-and-forget.
     */
    private void reportLiveEnd() {

        addDisposable(OpenLiveApi.reportUserDownMc(Properties.timestamp.get(), UserMgr.getInstance().getUdbUserId()).subscribe(new Consumer<TafNoReturnRsp>() {
            @Override
            public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));

        // Reads the mode from sdkHelper, so this must run before the session is released in
        // onDestroy.
        if (sdkHelper.getInteractionMode() == ShowInteraction.InteractionMode.ANCHOR) {
            addDisposable(OpenLiveApi.cancelPresenterLink(Properties.timestamp.get()).subscribe(new Consumer<CancelPresenterLinkRsp>() {
                @Override
                public void accept(CancelPresenterLinkRsp cancelPresenterLinkRsp) throws Exception {
                    KLog.fatal(cancelPresenterLinkRsp.toString());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    KLog.fatal(throwable.toString());
                }
            }));
        }
    }

    @Override
    public void onChannelLeft() {

    }

    @Override
    public void onMicPositionChanged(MicConts.MIC_SHOW_STATE state, MicConts.MIC_SEQUENCE sequence, MicPositionParam positionParam) {

    }

    /**
     * Changes to the mic show state go only to the PK fragment.
     */
    @Override
    public void onMicShowStateChanged(MicConts.MIC_SHOW_STATE state, MicPositionParam positionParam) {
        if (mPkFragment != null) {
            mPkFragment.onAnchorMicChange(state, positionParam);
        }
    }

    /**
     * On the QA channel, the push-stream label shows the protocol name for the new network type.
     * The update is posted to the main thread because this is an SDK callback.
     */
    @Override
    public void onNetworkChanged(final int type) {
        if (SystemUtil.isQaChannel()) {
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    pushStreamTypeView.setText(StreamPublishedUtils.getProtocolName(type));
                }
            });
        }
    }

    @Override
    public void onNetworkQuality(int uid, int status) {
    }

    @Override
    public void onNetworkStats(int uid, int rxQuality, int txQuality) {
    }

    @Override
    public void onStreamStopped(String streamUrl, int errorCode) {
    }

    @Override
    public void onRemoteVideoEnabled(long uid) {
    }

    @Override
    public void onRemoteVideoDisabled(long uid) {
    }

    /**
     * ShowNotificationParam is only marked handled. A LiveEndNotice acts only when it has no live
     * info or names this live's id. Type 3 opens the stop dialog with code 10095, type 4 only
     * reports a ban, and any other type opens the stop dialog with code 10094.
     */
    @Override
    public void distribute(long uuid, Object object, Result result) {
        if (object instanceof NewMsgReceive.ShowNotificationParam) {
            result.isHandler = true;
        } else if (object instanceof LiveEndNotice) {
            LiveEndNotice liveEndNotice = (LiveEndNotice) object;
            if (liveEndNotice.tLiveInfo == null
                    || liveEndNotice.tLiveInfo.lLiveId == mOpenLiveParam
                    .getBeginLiveInfo().lLiveId) {
                if (liveEndNotice.iType == 3) {
                    // rtmp 推流失败
                    showStopDialog(10095, "重开强制下播", R.string.br_live_room_rtmp_pushflow_error);
                } else if (liveEndNotice.iType == 4) {
                    // 禁播，上报
                    LiveProcessReportManager.getInstance().reportLiveendCode(10086,
                            0, "禁播");
                } else {
                    showStopDialog(10094, "后台通知关播", R.string.br_live_stop3);
                }
            } else {
                // A notice for another live is logged with both ids and otherwise ignored.
                KLog.error(LOG_TAG3, "notice liveId:" + liveEndNotice.tLiveInfo.lLiveId);
                KLog.error(LOG_TAG3, "mOpenLiveParam liveId:" + mOpenLiveParam
                        .getBeginLiveInfo().lLiveId);
            }
        } else if (object instanceof ThirdPartyPickMeInvite) {
            if (pickmeNotification != null) {
                pickmeNotification.show((ThirdPartyPickMeInvite) object,
                        getClass());
            }
        }
    }

    /**
     * Does nothing once noticeLiveStop has run or while an error dialog is showing. Confirming
     * reports the given cost code and log, then ends through finishLive. For example, a heartbeat
     * timeout reports 10091.
     */
    private void showStopDialog(final int costCode, final String costLog, int resId) {
        if (liveEnding) return;
        if (errorDialog != null && errorDialog.isShowing()) {
            return;
        }
        errorDialog = DialogBuild.with(OpenLiveRoomActivity.this).setDialogClass(OneBtnMsgDialog.class)
                .setTitle(R.string.br_live_stop).setMessage(resId)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        dialog.dismiss();
                        LiveProcessReportManager.getInstance().reportLiveendCode(costCode, 0, costLog);
                        finishLive();
                    }
                }).show();
    }

    /**
     * Restarts BizPushProxy for this room whenever the push connection reconnects.
     */
    @Override
    public void onConnected() {
        BizPushProxy.getInstance().startLiveRoom(Properties.timestamp.get());
    }

    /**
     * H5交互事件
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBottomWebview(H5OpenDialogBean bean) {
        // The URL arrives URL-encoded and is decoded as UTF-8 before loading. A decoding failure
        // hides the panel, as a close request does.
        KLog.error("revenue", "SHOW bottom visibel");
        if (bottomRevenueLayout != null) {
            if (bean.getOpen()) {
                try {
                    String url = URLDecoder.decode(bean.getUrl(), "utf-8");
                    boolean isJustShow = false;
                    // justShow counts only when it is "1" after trimming, so " 1 " is true and
                    // "true" is false.
                    if (!TextUtils.isEmpty(bean.getJustShow()) && bean.getJustShow().trim().equals("1")) {
                        isJustShow = true;
                    }
                    bottomRevenueLayout.loadUrlWithFullscreen(url, isJustShow);
                    bottomRevenueLayout.setVisibility(View.VISIBLE);
                    KLog.error("revenue", "SHOW bottom visibel real");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    bottomRevenueLayout.setVisibility(View.GONE);
                }
            } else {
                bottomRevenueLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Returns the same priority, 1000, for every command.
     */
    @Override
    public int getPriority(String cmd) {
        return 1000;
    }

    /**
     * Decodes the URL the same way as the bottom panel, and opens it in a separate full-screen web
     * activity instead of a panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFullWebview(H5OpenFullDialogBean bean) {
        try {
            String url = URLDecoder.decode(bean.getUrl(), "utf-8");
            RevenueFullWebActivity.start(OpenLiveRoomActivity.this, url, "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Portrait rooms open this class, and all other rooms open OpenLiveRoomActivityLandscape. The
     * live param and camera state are passed under the keys that parseIntent reads.
     */
    public static void openLiveRoom(Context context, BeginLiveParam liveParam, int cameraState) {
        Class<?> clazz = RoomModeManager.getInstance().isPortrait() ? OpenLiveRoomActivity.class
                : OpenLiveRoomActivityLandscape.class;
        Intent intent = new Intent(context, clazz);
        intent.putExtra(EXTRA_OPEN_LIVE_PARAM, liveParam);
        intent.putExtra(EXTRA_CAMERA_STATE, cameraState);
        context.startActivity(intent);
    }
}

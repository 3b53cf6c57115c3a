/*
 * Runs the live-broadcast room for streaming a captured screen. It binds the capture service,
 * pushes the stream to the addresses carried in the launch intent, and shows elapsed time, viewer
 * and fan counts, a gift ranking, chat, and lottery, pick-me, vote and guessing features. onCreate
 * registers websocket and event-bus handlers, builds the views and binds RtmpService.
 * onServiceConnected2 then creates the floating tool view and camera helper and starts capture.
 * Stream status codes come back through onStatusChanged and are handled on the UI thread by
 * handleStreamCode. One BtnState instance is handed to the floating tool view and the camera
 * helper, and onDestroy stops capture and unregisters every listener registered on the way in.
 */
package com.dallevex.nimogameassist.ui.liveroom;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.apkfuns.logutils.LogUtils;
import com.calnorel.wup.nimobase.BSLotteryStartBoardcast;
import com.duowan.NimoStreamer.GetPickMeDetailInfoRsp;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.duowan.Nimo.PickMeDetailInfo;
import com.calnorel.wup.pickmestruct.PickMeEndBroadcast;
import com.duowan.NimoStreamer.PickMeStartBroadcast;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.dallevex.nimo.entity.jce.SendMessageRsp;
import com.duowan.NimoStreamer.StreamPushAddr;
import com.duowan.NimoStreamer.ThirdPartyPickMeInvite;
import com.duowan.NimoStreamer.VoteBroadData;
import com.duowan.NimoStreamer.getVoteDataRsp;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.utils.StreamPublishedUtils;
import com.dallevex.nimogameassist.api.IConnectStateListener;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.VoteBroadAllData;
import com.dallevex.nimogameassist.bean.response.FansCountResp;
import com.dallevex.nimogameassist.bean.response.ForbidUserMessageRsp;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.bean.response.openlive.OpenRankAllGiftResponse;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.bean.transparent.TransDownGiftsChangeRsp;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.LiveProcessReportManager;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.common.monitor.reclaim.ReclaimConfig;
import com.dallevex.nimogameassist.common.monitor.reclaim.ReclaimData;
import com.dallevex.nimogameassist.common.monitor.reclaim.ReclaimReportHelper;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.core.definition.DefinitionConst;
import com.dallevex.nimogameassist.core.definition.DefinitionInfo;
import com.dallevex.nimogameassist.core.definition.DefinitionManager;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.StatusBarUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.datebase.TextStreamModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.ChoiseDefinitionDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.EditInputDialog;
import com.dallevex.nimogameassist.dialog.GameRankingDialog;
import com.dallevex.nimogameassist.dialog.GuessingDialog;
import com.dallevex.nimogameassist.dialog.LaunchAppDialog;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.dialog.LuckdrawDialog;
import com.dallevex.nimogameassist.dialog.MessageSwitchDialog;
import com.dallevex.nimogameassist.dialog.PickEndResultDialog;
import com.dallevex.nimogameassist.dialog.PickMeSendDialog;
import com.dallevex.nimogameassist.dialog.PickMeStartDialog;
import com.dallevex.nimogameassist.dialog.PickMeTaskFailedDialog;
import com.dallevex.nimogameassist.dialog.ShareChoiseDialog;
import com.dallevex.nimogameassist.dialog.UserInfoDialog;
import com.dallevex.nimogameassist.dialog.VoteDialog;
import com.dallevex.nimogameassist.dialog.VoteSituationDialog;
import com.dallevex.nimogameassist.interaction.LuckdrawApi;
import com.dallevex.nimogameassist.interaction.LuckdrawInteractive;
import com.dallevex.nimogameassist.interaction.LuckdrawState;
import com.dallevex.nimogameassist.interaction.PickMeInteractive;
import com.dallevex.nimogameassist.live.PickmeNotification;
import com.dallevex.nimogameassist.live.forbidden.ForbiddenManager;
import com.dallevex.nimogameassist.live.level.ILevelUpdateApi;
import com.dallevex.nimogameassist.live.level.LevelData;
import com.dallevex.nimogameassist.live.level.LevelManager;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomApi;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomEventBusEvent;
import com.dallevex.nimogameassist.live.livesetting.ConfigGetManager;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.share.ShareUrl;
import com.dallevex.nimogameassist.livevideo.VideoClipTool;
import com.dallevex.nimogameassist.manager.LocalConfig;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.msg.NewMsgReceive;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveParam;
import com.dallevex.nimogameassist.openlive.beginlive.LiveAuthorityManager;
import com.dallevex.nimogameassist.popupwindow.GameVideoPopupWindow;
import com.dallevex.nimogameassist.revenue.H5OpenDialogBean;
import com.dallevex.nimogameassist.revenue.H5OpenFullDialogBean;
import com.dallevex.nimogameassist.revenue.RevenueFullWebActivity;
import com.dallevex.nimogameassist.revenue.manager.RevenueManager;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimogameassist.revenue.view.RevenueBottomFrameLayout;
import com.dallevex.nimogameassist.revenue.view.RevenueCenterFrameLayout;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.callback.event.LiveToolActionEvent;
import com.dallevex.nimogameassist.rtmp.model.LivingData;
import com.dallevex.nimogameassist.rtmp.model.PushUrlParam;
import com.dallevex.nimogameassist.rtmp.model.RtmpUrlAndKeyInfo;
import com.dallevex.nimogameassist.rtmp.model.StreamUserInfo;
import com.dallevex.nimogameassist.rtmp.model.TextMarkInfo;
import com.dallevex.nimogameassist.rtmp.model.UrlAndKeyInfo;
import com.dallevex.nimogameassist.rtmp.screen.CaptureManageHelper;
import com.dallevex.nimogameassist.rtmp.streampush.PushStreamType;
import com.dallevex.nimogameassist.services.RtmpService;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.ClaritySettingActivity;
import com.dallevex.nimogameassist.ui.floattools.IToolView;
import com.dallevex.nimogameassist.ui.floattools.LiveToolView;
import com.dallevex.nimogameassist.ui.floattools.RoomParam;
import com.dallevex.nimogameassist.ui.liveroom.bizpush.BizPushProxy;
import com.dallevex.nimogameassist.ui.liveroom.dialog.TransformPushSettingDialog;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.MessageDimonView;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.MessageView;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.SendMessageApi;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.SendMessageHelper;
import com.dallevex.nimogameassist.ui.liveroom.statue.CheckNetworkStatue;
import com.dallevex.nimogameassist.ui.liveroom.statue.LivePlayItemData;
import com.dallevex.nimogameassist.ui.liveroom.statue.LiveRoomPupopView;
import com.dallevex.nimogameassist.ui.liveroom.statue.ShowFloatViewState;
import com.dallevex.nimogameassist.ui.liveroom.textstream.GenViewBitmap;
import com.dallevex.nimogameassist.ui.liveroom.textstream.TextStreamActivity;
import com.dallevex.nimogameassist.ui.liveroom.tools.base.BaseLiveToolsView;
import com.dallevex.nimogameassist.ui.liveroom.tools.base.ILiveToolsListener;
import com.dallevex.nimogameassist.ui.liveroom.tools.base.LiveToolsManager;
import com.dallevex.nimogameassist.ui.openlive.base.BaseCallback;
import com.dallevex.nimogameassist.ui.openlive.view.StickerConst;
import com.dallevex.nimogameassist.utils.CameraShowUtils;
import com.dallevex.nimogameassist.utils.DigitUtil;
import com.dallevex.nimogameassist.utils.FirstShowUtils;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.utils.ScreenShotManager;
import com.dallevex.nimogameassist.utils.ShareUtil;
import com.dallevex.nimogameassist.utils.TimesUtils;
import com.dallevex.nimogameassist.utils.feedback.FeedbackHelper;
import com.dallevex.nimogameassist.view.LevelIconView;
import com.dallevex.nimogameassist.vote.VoteApi;
import com.dallevex.nimogameassist.vote.VoteCacheData;
import com.dallevex.nimogameassist.vote.VoteManager;
import com.dallevex.nimogameassist.vote.VoteThemeBeginData;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the callbacks the room depends on: push-connection state, lottery countdown and
 * setting, level updates, capture-service events, floating-tool buttons, chat sending, and
 * websocket message distribution. Each interface is satisfied by a method of this class further
 * down.
 */
public class LiveRoomActivity extends BaseAppCompatActivity implements View.OnClickListener,IConnectStateListener,
        LuckdrawInteractive.LuckdrawListener, LuckdrawInteractive.LuckdrawSettingListenr, ILevelUpdateApi,
        CaptureManageHelper.ICaptureManager, LiveToolView.LiveToolCallBack, SendMessageHelper.SendMessageCallBack, IDistribute {

    private static final String LOG_TAG2 = "LiveRoomActivity";

    /**
     * Three minutes, which is 180000 ms. startVideoClip rejects any clip request made within this
     * window of the last accepted one.
     */
    private static final int CLIP_INTERVAL_MS = 3 * 60 * 1000;

    /**
     * Passed as the state argument of every clip request made by startVideoClip.
     */
    private static final int DEFAULT_STATE_CODE = 1;

    private static final int DEFAULT_TYPE = 1;

    /**
     * Preference key in the FIRST_HINT_PRE_NAME file. It reads true until the first-hint popup has
     * been scheduled once. toggleGuessingTips refuses to show its tips while it is still true.
     */
    public static final String GAME_VIDEO_SHOW_KEY = "game_video_show_key";
    public static final String FIRST_HINT_PRE_NAME = "first_hint_preName";

    private TextView timingText;

    /**
     * Extra carried by intents that bring this same activity back to the front. onNewIntent reads
     * it to decide which runtime permission to request.
     */
    private static final String REQUEST_PERMISSION_KEY = "request_permission";
    /**
     * Key of the serialized BeginLiveParam. It holds the stream name and the push addresses that
     * buildPushUrlParam turns into the capture target.
     */
    private static final String PUSH_URL_PARAM_KEY = "push_url_param_key";
    private static final String LIVE_GAME_NAME_KEY = "live_game_name_key";
    private static final String LIVE_GAME_ID_KEY = "live_game_id_key";
    private static final String LIVE_GO_FROM_KEY = "live_go_from";
    private static final String LUCK_DRAW_KEY = "luck_draw_key";

    private ImageView networkDotImage;

    /**
     * Mutable toggles for camera, privacy pause, voice and cover. Defaults are camera off, not
     * paused, voice on and cover off. The toggle methods here flip the fields directly, and the
     * same instance is passed to the floating tool view and the camera helper.
     */
    public class BtnState {
        public boolean cameraOn = false;
        public boolean paused = false;
        public boolean voiceOn = true;
        public boolean coverOn = false;

        public BtnState() {
        }
    }

    private BtnState btnState;
    private View connectHintLayout;
    private View connectAnimationView;
    private TextView toastText;
    private TextView voiceToastText;
    private View networkHintLayout;
    private MessageView messageView;
    private MessageDimonView messageDimonView;
    private ImageView headerImageView;
    private String liveGameName;
    private TextView fansNumText;

    /**
     * Created with the no-argument constructor while the activity is being built, so it runs on
     * the main thread. It receives each formatted duration from the pool thread in startTimer and
     * writes it to the timing label. It also posts a LiveTimeEvent on every tick while the
     * guessing dialog is open.
     */
    private Handler timerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is always the String produced by TimesUtils.formatDurationHms in startTimer.
            timingText.setText((String) msg.obj);
            if (guessingDialog != null && guessingDialog.isShowing()) {
                EventBusUtil.post(new EBMessage.LiveTimeEvent());
            }
        }
    };

    /**
     * Non-null while the one-second timer is scheduled. startTimer uses it as a start-once guard,
     * and onDestroy cancels it and clears it.
     */
    private Future timerFuture;

    /**
     * Total seconds streamed. Only the timer task increments it. onDestroy passes it to the live
     * feedback report.
     */
    private int liveSeconds = 0;

    /**
     * Set on the first successful screen-projection result in onActivityResult. Only later
     * successful results restart capture.
     */
    private boolean captureStarted = false;

    private Disposable toastDisposable;

    private View liveDataInfoView;

    private RevenueCenterFrameLayout revenueCenterLayout;
    private RevenueBottomFrameLayout revenueBottomLayout;

    private LuckdrawInteractive luckdrawInteractive;

    private PickMeInteractive pickMeInteractive;

    private LuckdrawState luckdrawState;

    private IToolView toolView;

    private CameraShowUtils cameraShowUtils;

    private BeginLiveParam beginLiveParam;

    private boolean isToolsShown = false;

    /**
     * Timestamp of the last accepted onClick. Clicks less than 100 ms after it are dropped.
     */
    private long lastClickTime = 0;

    private Dialog endLiveDialog;

    /**
     * True until the first status code 0 arrives. That first 0 is reported as go-live success and
     * runs onStreamStarted, and every later 0 is treated as a restart.
     */
    private boolean isFirstStart = true;

    /**
     * definitionChanging blocks a second definition choice until handleStreamCode sees the next
     * status code. definitionSwitched marks that the next status 0 follows a definition change, so
     * text overlays are re-added and a toast names the new definition.
     */
    private boolean definitionChanging = false;
    private boolean definitionSwitched = false;

    private long gameId;
    private long lastUserClickTime = 0;

    private WindowManager windowManager;
    /**
     * Starts as true, so the updateFloatWindowState(false) call from the first onResume passes the
     * equality guard and runs the room-mode branch.
     */
    private boolean isFloatWindow = true;//是否更换到悬浮窗
    /**
     * openTextStream clears this flag. The next switch to float mode then consumes it, resets it
     * to true and skips minimizing the tool view and hiding the camera, because TextStreamActivity
     * is covering the room rather than the app going to the background.
     */
    private boolean textStreamPending = true;

    /**
     * Updates the network indicator dot from delay, speed and acceleration samples. It also
     * receives the floating tool view once that view exists.
     */
    private CheckNetworkStatue checkNetworkStatue;
    private EditInputDialog editInputDialog;
    private LaunchAppDialog launchAppDialog;
    private View bottomMenuView;

    /**
     * liveToolsManager holds the always-visible tool row with ids 1 to 5, plus 18 when the
     * transfer permission is granted. liveMoreToolsManager holds the expandable row with ids 6 to
     * 13. One listener routes clicks from both rows to onLiveToolClicked.
     */
    private LiveToolsManager liveToolsManager;
    private LiveToolsManager liveMoreToolsManager;
    private ILiveToolsListener liveToolsListener;
    private FrameLayout liveToolsEmptyLayout;
    /**
     * Popup opened from tool 1. While it is showing, its primary text view shows the lottery
     * countdown and its secondary text view shows the pick-me countdown.
     */
    private LiveRoomPupopView liveRoomPopupView;

    /**
     * Kept after showGuessingDialog so the timer handler knows whether to post live-time events to
     * it.
     */
    private GuessingDialog guessingDialog;

    /**
     * True between the pick-me listener's onStart and onStop. It selects which pick-me dialog
     * opens, and it keeps the lottery tick from taking over the floating tool's countdown.
     */
    private boolean pickMeRunning = false;
    private boolean firstLaunch = true;

    private PickmeNotification pickmeNotification;

    private View textStreamInputLayout;

    private TextView pushStreamTypeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Keep-screen-on and the shared-preference flag are applied before super.onCreate.
            // Each is wrapped so that a failure only prints a stack trace instead of aborting
            // creation.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            SharedConfig.getInstance(this).commitBoolean("is_lock_app_open_stream", true);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        super.onCreate(savedInstanceState);
        try{
            StatusBarUtil.setTransparent(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The layout has to be set before initViews looks up any of its children.
        setContentView(R.layout.br_activity_live_room_view);

        try{
            // Resets the shared level property to 1 and clears the room's linked flag, so values
            // from an earlier session do not carry over.
            Properties.level.set(1);
            LiveRoomInfoManager.getInstance().setLinked(false);
        }catch (Exception e){
            e.printStackTrace();
        }

        bottomMenuView = findViewById(R.id.bottom_menu);
        // registerHandlers reads the intent and creates btnState, the lottery and pick-me helpers
        // and the network checker. initViews and the button refreshes use them, so this call must
        // come first.
        if (firstLaunch) {
            registerHandlers();
        }
        initViews();
        if (firstLaunch) {
            // Only binds the capture service. Capture itself starts in onServiceConnected2 once
            // the service is connected.
            startRtmpService();
        }
        firstLaunch = false;
        LevelManager.getInstance().setShowing(true);
        // onDestroy removes this listener and clears the showing flag.
        LevelManager.getInstance().addListener(this);
        LevelManager.getInstance().refreshLevelData();
        initRevenueManager();
        // A non-null savedInstanceState means the activity is being recreated after it was
        // reclaimed, and that fact is what gets reported.
        ReclaimReportHelper.reportReclaim(savedInstanceState != null, UserMgr.getInstance().getUdbUserId());
        ReclaimConfig.setLastLiveType(0);
    }


    private RevenueManager revenueManager;

    /**
     * Observes the battle-switch LiveData for the activity's lifecycle. State 2 loads the link URL
     * into the center web layout and shows it. Any other state, or a null response or data, hides
     * both revenue layouts. refreshBattleSwitch(1) then triggers the first value.
     */
    private void initRevenueManager() {
        revenueManager = new RevenueManager();
        revenueManager.battleSwitchLiveData.observe(this, new Observer<BattleSwitchRsp>() {
            @Override
            public void onChanged(BattleSwitchRsp rsp) {
                if (rsp != null && rsp.getData() != null) {
                    BattleSwitchRsp.DataBean bean = rsp.getData();
                    if (bean.getState() == 2) {
                        showRevenueCenter(bean.getLinkUrl());
                    } else {
                        hideRevenueViews();
                    }
                } else {
                    hideRevenueViews();
                }
            }
        });
        revenueManager.refreshBattleSwitch(1);
    }

    private void hideRevenueViews() {
        if (this.revenueCenterLayout != null) {
            this.revenueCenterLayout.setVisibility(View.GONE);
        }
        if (this.revenueBottomLayout != null) {
            this.revenueBottomLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Does nothing when the layout is missing from the view tree. When shown, it registers the
     * layout as a room-info listener, and onDestroy removes it again.
     */
    private void showRevenueCenter(String url) {
        if (this.revenueCenterLayout != null) {
            this.revenueCenterLayout.loadUrl(url);
            this.revenueCenterLayout.setVisibility(View.VISIBLE);
            LiveRoomInfoManager.getInstance().addListener(this.revenueCenterLayout, true);
        }
    }

    /**
     * Binds RtmpService, gives the capture helper the room id, starts the business push session
     * keyed by the live timestamp, and starts watching for screenshots. The connect-state listener
     * makes onConnected restart the push session after a reconnect.
     */
    private void startRtmpService() {
        Rtmp.getInstance().getCaptureHelper().bindCaptureService(RtmpService.class);
        Rtmp.getInstance().setRoomId(LiveConfigProperties.getRoomId());
        BizPushProxy.getInstance().startLiveRoom(Properties.timestamp.get());
        BizPushProxy.getInstance().setConnectStateListener(this);
        ScreenShotManager.getInstance().startListening();
        ScreenShotManager.getInstance().setListener(new ScreenShotManager.OnScreenShotListener() {
            @Override
            public void onScreenShotSaved(String path, Uri uri) {
                // The share dialog is built on the application context, so it can appear over
                // other apps. It is only attempted when overlay permission is held. The "fw" or
                // "room" tag records whether the floating window was active.
                if (PermissionTool.canDrawOverlays(App.getAppContext())) {
                    try {
                        DialogBuild.with(getApplicationContext()).useApplicationContext().setDialogClass(ShareChoiseDialog.class, path, uri, LiveRoomActivity.this, isFloatWindow ? "fw" : "room").show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScreenShotDetected() {
                // Screenshot detections less than 1500 ms after the last accepted one are ignored.
                // An accepted one brings this activity to the front with a storage-permission
                // request, which onNewIntent handles.
                if (System.currentTimeMillis() - lastScreenShotTime > 1500) {
                    lastScreenShotTime = System.currentTimeMillis();
                    Intent intent = new Intent(LiveRoomActivity.this, LiveRoomActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra(REQUEST_PERMISSION_KEY, Manifest.permission.READ_EXTERNAL_STORAGE);
                    LiveRoomActivity.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Registers this activity for the listed websocket message types, delivered to distribute.
     * onDestroy unregisters them.
     */
    private void registerHandlers() {
        // The intent extras are read before the managers are built, because initLiveAuthority,
        // called from readIntentExtras, starts the request that fills luckdrawState.
        readIntentExtras();
        initEventAndManagers();
        // websocket消息监听
        HandlerMessage.register(BSLotteryStartBoardcast.class, LiveRoomActivity.this);
        HandlerMessage.register(NewMsgReceive.ShowNotificationParam.class, this);
        HandlerMessage.register(TransDownGiftsChangeRsp.class, this);
        HandlerMessage.register(PickMeStartBroadcast.class, this);
        HandlerMessage.register(PickMeEndBroadcast.class, this);
        //使用第三方应用开播邀请
        HandlerMessage.register(ThirdPartyPickMeInvite.class, this);
    }

    /**
     * Makes this activity the capture manager, so service-connect, status and network callbacks
     * arrive here. It creates btnState and the helper objects and registers with the event bus.
     * initPickMeInteractive also fires the first pick-me detail request.
     */
    private void initEventAndManagers() {
        Rtmp.getInstance().getCaptureHelper().setCaptureManager(this);
        btnState = new BtnState();
        pickmeNotification = new PickmeNotification();
        checkNetworkStatue = new CheckNetworkStatue(this);
        EventBusUtil.register(this);
        luckdrawInteractive = new LuckdrawInteractive(this, this);
        initPickMeInteractive();
        SendMessageHelper.init();
        SendMessageHelper.setSendMessageCallBack(this);
        LiveProcessReportManager.getInstance().startReport();
    }

    /**
     * Handles relaunches that carry REQUEST_PERMISSION_KEY. For the camera, a grant toggles the
     * camera with isClick false and refreshes its button. A rationale case is only logged, and any
     * other refusal shows a long toast explaining the camera setting. For storage, read and write
     * are requested and the result is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String permission = intent.getStringExtra(REQUEST_PERMISSION_KEY);
        if (!TextUtils.isEmpty(permission) && permission.equals(Manifest.permission.CAMERA)) {
            permissions.e(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    if (permission.granted) {
                        toggleCamera(false);
                        refreshCameraButton();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        LogUtils.b("---sam---permission shouldShowRequestPermissionRationale");
                    } else {
                        LogUtils.b("---sam---permission ---");
                        ToastHelper.showLongText(LiveRoomActivity.this.getString(R.string.br_livesetting_window_camera_msg));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        } else if (!TextUtils.isEmpty(permission) && permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissions.d(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {

                }
            });
        }
        // A relaunch with pickme_show set opens the pick-me start dialog, pre-filled with the
        // invite code from the intent.
        boolean pickmeShow = intent.getBooleanExtra("pickme_show", false);
        if (pickmeShow) {
            String partyCode = intent.getStringExtra("inviteCode");
            DialogBuild.with(this).setDialogClass(PickMeStartDialog.class, pickMeInteractive, partyCode).show();
        }
    }

    /**
     * gameId defaults to 0 when the extra is missing. A null liveGoFrom is reported as "normal"
     * when going live succeeds.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        beginLiveParam = (BeginLiveParam) intent.getSerializableExtra(PUSH_URL_PARAM_KEY);
        liveGameName = intent.getStringExtra(LIVE_GAME_NAME_KEY);
        liveGoFrom  = intent.getStringExtra(LIVE_GO_FROM_KEY);
        gameId = intent.getLongExtra(LIVE_GAME_ID_KEY, 0);
        initLiveAuthority();
    }

    private String liveGoFrom;

    private LiveAuthorityManager liveAuthorityManager;

    /**
     * luckdrawState stays null until this request succeeds, and errors are ignored. While it is
     * null, the pick-me entry is left out of the play popup and lottery countdowns are not
     * started.
     */
    private void initLiveAuthority() {
        liveAuthorityManager = new LiveAuthorityManager();
        liveAuthorityManager.queryAuthorityWithVote(new BaseCallback<LuckdrawState>() {
            @Override
            public void onSuccess(LuckdrawState result) {
                luckdrawState = result;
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * A null param finishes the activity but still returns an empty PushUrlParam, so the caller in
     * onServiceConnected2 does not need a null check. The stream name becomes the URL. Each push
     * address maps its CDN field to the retry count, its stream key to the backup URL and its URL
     * base to the URL. Two addresses give a two-entry list in the same order, and no addresses
     * leave only the stream name set.
     */
    private PushUrlParam buildPushUrlParam(BeginLiveParam param) {
        PushUrlParam urlParam = new PushUrlParam();
        if (param == null) {
            finish();
            return urlParam;
        }
        urlParam.setUrl(param.getBeginLiveInfo().getSStreamName());
        ArrayList<StreamPushAddr> pushAddrs = param.getBeginLiveInfo().vPushAddr;
        if (FP.isEmpty(param.getBeginLiveInfo().vPushAddr)) {
            return urlParam;
        }
        ArrayList<UrlAndKeyInfo> urlAndKeyInfos = new ArrayList<>();
        for (StreamPushAddr addr : pushAddrs) {
            UrlAndKeyInfo info = new RtmpUrlAndKeyInfo();
            info.setRetryCount(addr.iCdn);
            info.setBackupUrl(addr.sStreamKey);
            info.setUrl(addr.sUrlBase);
            urlAndKeyInfos.add(info);
        }
        urlParam.setUrlAndKeyInfos(urlAndKeyInfos);
        return urlParam;
    }

    private void initViews() {
        // The tool managers must exist before updateDefinitionButton and the popups look up tools
        // by id.
        initLiveTools();
        revenueCenterLayout = findViewById(R.id.center_framelayout);
        revenueBottomLayout = findViewById(R.id.bottom_framelayout);
        if (revenueBottomLayout != null) {
            revenueBottomLayout.setGame(true);
        }
        textStreamInputLayout = findViewById(R.id.text_stream_input_layout);
        cameraLayout = findViewById(R.id.live_room_camera_layout);
        cameraTextureView = (TextureView) findViewById(R.id.live_room_camera_textureview);
        timingText = (TextView) findViewById(R.id.live_room_timing_tv);
        networkDotImage = (ImageView) findViewById(R.id.live_room_network_dot);
        findViewById(R.id.live_room_switch_screen).setOnClickListener(this);
        findViewById(R.id.live_room_switch_camera).setOnClickListener(this);
        messageView = (MessageView) findViewById(R.id.message_container);
        messageDimonView = (MessageDimonView) findViewById(R.id.message_dimon_container);
        // The diamond message view is bound only when both presenters exist. Both use config id 1.
        if (messageView.getMessagePresenter() != null && messageDimonView.getMessagePresenter() != null) {
            messageView.getMessagePresenter().addDimon(messageDimonView.getMessagePresenter());
            messageView.getMessagePresenter().setConfigId(1);
            messageDimonView.getMessagePresenter().setConfigId(1);
        }

        updateDefinitionButton();
        levelIconView = (LevelIconView) findViewById(R.id.live_level_icon);
        voteManager = new VoteManager();
        findViewById(R.id.live_room_close_btn).setOnClickListener(this);
        headerImageView = (ImageView) findViewById(R.id.live_room_header_iv);

        // An empty string is passed as the avatar when no user info is loaded yet.
        PicassoUtils.loadCircleAvatar(UserMgr.getInstance().getUserInfo() == null?"":UserMgr.getInstance().getUserInfo().avatarUrl,headerImageView,false);
        connectHintLayout = findViewById(R.id.live_room_connect_hint_layout);
        connectAnimationView = findViewById(R.id.live_room_connect_animation_view);
        toastText = (TextView) findViewById(R.id.live_room_toast_tv);
        voiceToastText = (TextView) findViewById(R.id.live_room_voice_toast_tv);
        liveDataInfoView = findViewById(R.id.live_room_livedata_info);
        liveDataInfoView.setOnClickListener(this);
        networkHintLayout = findViewById(R.id.live_room_network_hint_ll);
        fansNumText = (TextView) findViewById(R.id.live_room_header_fans_num);
        guessingTipsLayout = (RelativeLayout) findViewById(R.id.guessing_tips_layout);
        guessingTipsImage = (ImageView) findViewById(R.id.guessing_tips_image);
        pushStreamTypeText = findViewById(R.id.push_stream_type);
        // The push-protocol label is visible only in debuggable builds. onPushStreamType applies
        // the same check before writing to it.
        if (SystemUtil.isDebuggable(this)) {
            pushStreamTypeText.setVisibility(View.VISIBLE);
        } else {
            pushStreamTypeText.setVisibility(View.GONE);
        }

        // Fills the fan count once at startup. onViewerCountChanged overwrites it later when the
        // brand count changes.
        addDisposable(LiveSettingApi.getFanCount(UserMgr.getInstance().getUdbUserId()).subscribe(new Consumer<FansCountResp>() {
            @Override
            public void accept(FansCountResp fansCountResp) throws Exception {
                fansNumText.setText("" + fansCountResp.getData().getFollowCount());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));

        initVoteListener();
        // Only starts a countdown if luckdrawState was already loaded. At this point it may still
        // be null from the asynchronous authority query.
        checkLuckdrawCountdown();
        findViewById(R.id.open_live_ranking_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBuild.with(LiveRoomActivity.this).setDialogClass(GameRankingDialog.class, new Object[]{3}).show();
            }
        });
        openRankingText = (TextView) findViewById(R.id.open_live_ranking_text);
        loadOpenRanking();

        showFirstHintPopup();
    }

    /**
     * Shows the hint popup under tool 5 once per install. It waits 500 ms so the tool's item view
     * is laid out. The preference is set to false as soon as the popup is scheduled, whether or
     * not tool 5 exists when the delay ends.
     */
    private void showFirstHintPopup() {
        boolean isShow = SharedPreferenceManager.getBoolean(LiveRoomActivity.FIRST_HINT_PRE_NAME, LiveRoomActivity.GAME_VIDEO_SHOW_KEY, true);
        if (isShow) {
            if (gameVideoPopupWindow == null) {
                gameVideoPopupWindow = new GameVideoPopupWindow(this);
            }

            headerImageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (liveToolsManager != null && liveToolsManager.findTool(5) != null) {
                        gameVideoPopupWindow.showBelow(liveToolsManager.findTool(5).getItemView());
                    }
                }
            }, 500);
            SharedPreferenceManager.putBoolean(LiveRoomActivity.FIRST_HINT_PRE_NAME, LiveRoomActivity.GAME_VIDEO_SHOW_KEY, false);
        }
    }

    /**
     * The numeric ids given to BaseLiveToolsView are the same values onLiveToolClicked switches
     * on. Tool 18 is added to the main row only when ConfigGetManager grants permission C, and its
     * red dot follows LocalConfig.
     */
    private void initLiveTools() {
        liveToolsEmptyLayout = (FrameLayout) findViewById(R.id.live_tools_empty_layout);
        liveToolsManager = new LiveToolsManager(this, false);
        liveMoreToolsManager = new LiveToolsManager(this, true);
        liveToolsManager.attachTo((ViewGroup) findViewById(R.id.live_tools_layout), 1);
        liveMoreToolsManager.attachTo((ViewGroup) findViewById(R.id.live_tools_more_layout), 1);
        liveToolsManager.addTool(new BaseLiveToolsView(this, 1, this.getDrawable(R.drawable.br_play)))
                .addTool(new BaseLiveToolsView(this, 2, this.getDrawable(R.drawable.br_pause)))
                .addTool(new BaseLiveToolsView(this, 3, this.getDrawable(R.drawable.br_voice_normal)))
                .addTool(new BaseLiveToolsView(this, 4, this.getDrawable(R.drawable.br_talk)));
        if (ConfigGetManager.getInstance().hasPermissionC()) {
            liveToolsManager.addTool(new BaseLiveToolsView(this, 18, this.getDrawable(R.drawable.br_transfer_push_btn_bg2), LocalConfig.getInstance().isTransferRedPoint()));
        }
        liveToolsManager.addTool(new BaseLiveToolsView(this, 5, this.getDrawable(R.drawable.br_more)))
                .layoutTools();

        liveMoreToolsManager.addTool(new BaseLiveToolsView(this, 6, this.getDrawable(R.drawable.br_carmer)))
                .addTool(new BaseLiveToolsView(this, 7, this.getDrawable(R.drawable.br_video)))
                .addTool(new BaseLiveToolsView(this, 8, this.getDrawable(R.drawable.br_720p)))
                .addTool(new BaseLiveToolsView(this, 9, this.getDrawable(R.drawable.br_share)))
                .addTool(new BaseLiveToolsView(this, 10, this.getDrawable(R.drawable.br_forbidden)))
                .addTool(new BaseLiveToolsView(this, 11, this.getDrawable(R.drawable.br_show_sticker)))
                .addTool(new BaseLiveToolsView(this, 12, this.getDrawable(R.drawable.br_message_setting)))
                .addTool(new BaseLiveToolsView(this, 13, this.getDrawable(R.drawable.br_launch_game)))
                .layoutTools();

        liveToolsListener = new ILiveToolsListener() {
            @Override
            public void onToolClicked(int index) {
                onLiveToolClicked(index);
            }

            @Override
            public void onExpandChanged(boolean expanded) {

            }
        };

        liveToolsManager.setExpansionListener(liveToolsListener);

        liveMoreToolsManager.setExpansionListener(liveToolsListener);

        // The expandable row stays in the layout briefly and is hidden after 500 ms, rather than
        // being marked gone up front.
        findViewById(R.id.live_tools_more_layout).postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.live_tools_more_layout).setVisibility(View.GONE);
            }
        }, 500);
        // The empty overlay acts as a tap-outside area. Tapping it hides the expanded row and
        // restores the main row, reversing showMoreTools.
        liveToolsEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveToolsEmptyLayout.setVisibility(View.GONE);
                findViewById(R.id.live_tools_more_layout).setVisibility(View.GONE);
                findViewById(R.id.live_tools_layout).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Routes a tool id to its action. Ids without a case, such as 14 to 17, which only appear as
     * popup item types, do nothing here.
     */
    private void onLiveToolClicked(int index) {

        switch (index) {
            case 1:
                showLivePlayPopup();
                break;
            case 2:
                onPauseToggled();
                break;
            case 3:
                onMicToggled();
                break;
            case 4:
                onTalkClicked();
                break;
            case 5:
                showMoreTools();
                break;
            case 6:
                onCameraClicked();
                break;
            case 7:
                onVideoClipClicked();
                break;
            case 8:
                // Tool 8 is passed as the dialog anchor, and the label of the same tool is
                // refreshed after a choice.
                showDefinitionDialog(liveMoreToolsManager.findTool(8).getItemView());
                break;
            case 9:
                shareRoom();
                break;
            case 10:
                showForbiddenDialog();
                break;
            case 11:
                openTextStream();
                break;
            case 12:
                showMessageSettings();
                break;
            case 13:
                showLaunchAppDialog();
                break;
            case 18:
                showTransformPush();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the play popup items. Pick Me needs a loaded luckdrawState and remote config
     * show_live_room_pick_me equal to 1. Vote state 3 adds guessing and vote, 1, 7 and 8 add vote,
     * 5 and 6 add guessing, and 2 or any other value adds neither. For example, state 5 with
     * pick-me enabled gives Pick Me then guessing. With an empty list no popup is shown.
     */
    private void showLivePlayPopup() {
        List<LivePlayItemData> items = new ArrayList<>();
        LivePlayItemData pickMeItem = new LivePlayItemData(17, "Pick Me", getResources().getDrawable(R.drawable.br_pick_me_icon), 2);
        LivePlayItemData guessingItem = new LivePlayItemData(14, getResources().getString(R.string.br_living_game_bet_tab), getResources().getDrawable(R.drawable.br_guessing), 1);
        LivePlayItemData voteItem = new LivePlayItemData(15, getResources().getString(R.string.br_living_game_vote_tab), getResources().getDrawable(R.drawable.br_vote), 1);
        // The first time the vote item is offered, showRedDot is set and the item gets a red
        // marker. showVoteEntry later reports the click as guided.
        if (FirstShowUtils.isFirstShowVote()) {
            showRedDot = true;
            voteItem.setShowRed(true);
        }
        if (voteManager == null) {
            voteManager = new VoteManager();
        }
        int voteState = voteManager.getVoteState(luckdrawState);
        if (luckdrawState != null && luckdrawState.getLoaded() && SreManager.getInstance().getIntConfig("show_live_room_pick_me", 0) == 1) {
            items.add(pickMeItem);
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "sys/show/pickme", "", "streamtype_", "game");
        }
        if (voteState == 3) {
            items.add(guessingItem);
            items.add(voteItem);
        } else if (voteState != 2) {
            if (voteState == 1) {
                items.add(voteItem);
            } else if (voteState == 5) {
                items.add(guessingItem);
            } else if (voteState == 8) {
                items.add(voteItem);
            } else if (voteState == 6) {
                items.add(guessingItem);
            } else if (voteState == 7) {
                items.add(voteItem);
            }
        }

        if (items.size() > 0) {
            // An open popup is dismissed and dropped before the new one is built, so at most one
            // is showing and the countdown callbacks update the current one.
            if (liveRoomPopupView != null) {
                if (liveRoomPopupView.getPopupWindow() != null && liveRoomPopupView.getPopupWindow().isShowing()) {
                    liveRoomPopupView.getPopupWindow().dismiss();
                    liveRoomPopupView = null;
                }
            }
            liveRoomPopupView = new LiveRoomPupopView();
            liveRoomPopupView.show(liveToolsManager.findTool(1).getItemView(), items, new LiveRoomPupopView.IOnItemClickCallback() {
                @Override
                public void onItemClick(int type, PopupWindow window) {
                    switch (type) {
                        case 14:
                            showGuessingDialog();
                            break;
                        case 15:
                            showVoteEntry();
                            break;
                        case 16:
                            showLuckdrawDialog();
                            break;
                        case 17:
                            showPickMeDialog();
                            break;
                        default:
                            break;
                    }
                    // Every choice except Pick Me (17) closes the popup. Choosing Pick Me leaves
                    // it open, so its countdown text can keep updating.
                    if (type != 17) {
                        if (window != null) {
                            window.dismiss();
                            liveRoomPopupView = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * Hides the guessing tips if they are visible. The dialog reference is kept so the timer
     * handler can post live-time events while it is open.
     */
    private void showGuessingDialog() {
        if (guessingTipsLayout != null && guessingTipsLayout.getVisibility() == View.VISIBLE) {
            toggleGuessingTips(false);
        }
        guessingDialog = (GuessingDialog) DialogBuild.with(this).setDialogClass(GuessingDialog.class).show();
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "interactbet_click", "");
    }

    /**
     * Opens the start dialog when no pick-me round is running, and the send dialog while one is.
     */
    private void showPickMeDialog() {
        StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "usr/click/pickme", "", "streamtype_", "game");
        if (!pickMeRunning) {
            DialogBuild.with(this).setDialogClass(PickMeStartDialog.class, pickMeInteractive).show();
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "sys/show/pickme/setting", "", "streamtype_", "game");
        } else {
            DialogBuild.with(this).setDialogClass(PickMeSendDialog.class).show();
        }
    }

    /**
     * Returns without opening the dialog when the popup's lottery countdown text is already
     * visible, which means a draw is in progress.
     */
    private void showLuckdrawDialog() {
        FirstShowUtils.clickLuckDraw();
        if (isLuckdrawPopupShowing() && liveRoomPopupView.getPrimaryTextView().getVisibility() == View.VISIBLE) {
            return;
        }
        DialogBuild.with(this).setDialogClass(LuckdrawDialog.class, luckdrawInteractive, luckdrawState).show();
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "prizeicon_click", "");
    }

    private boolean showRedDot = false;

    /**
     * Opening the vote entry fetches fresh vote data. handleVoteData then picks the dialog. The
     * click is reported as guided when hasGuide or showRedDot is set.
     */
    private void showVoteEntry() {
        FirstShowUtils.clickVote();
        loadVoteData();
        if (!hasGuide && !showRedDot) {
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUserInfo().udbUserId, "votelaunch_buttun_click", "", "type", "no_guide");
        } else {
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUserInfo().udbUserId, "votelaunch_buttun_click", "", "type", "guide");
        }
    }

    /**
     * The reverse of this step lives in the empty overlay's click listener in initLiveTools.
     */
    private void showMoreTools() {
        findViewById(R.id.live_tools_more_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.live_tools_layout).setVisibility(View.GONE);
        liveToolsEmptyLayout.setVisibility(View.VISIBLE);
        StatisticsEvent.onEvent(0, "room_more_click", "");
    }

    /**
     * The statistic records the state after the toggle, "on" meaning the stream is now in privacy
     * mode.
     */
    private void onPauseToggled() {
        togglePause();
        refreshPauseButton();
        StatisticsEvent.reportRoomPauseClick(UserMgr.getInstance().getUdbUserId(), "result", "result", btnState.paused ? "on" : "off");
    }

    private boolean isEditing = false;

    /**
     * Opens the chat input dialog. The callback tracks editing: when editing ends, isFloatWindow
     * is forced false, and if the activity is in the background updateFloatWindowState(true) then
     * passes its guard and minimizes again. isEditing is set true before the dialog is shown so
     * this state is right from the start.
     */
    private void onTalkClicked() {
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "room_textarea_click", "");
        SendMessageHelper.setShowEditDialogCallBack(new SendMessageHelper.ShowEditDialogCallBack() {
            @Override
            public void onShowEditDialog(boolean showEditDialog) {
                isEditing = showEditDialog;
                if (!isEditing) {
                    isFloatWindow = false;
                }
                if (!isEditing && inBackground) {
                    updateFloatWindowState(true);
                }
            }
        });
        isEditing = true;
        editInputDialog = (EditInputDialog) DialogBuild.<EditInputDialog.EditInputDialogParam>with(this).setDialogClass(EditInputDialog.class, new EditInputDialog.EditTextInputListener() {
            @Override
            public void onDismissed() {
                editInputDialog = null;
            }
        }, true).show();
    }

    private void onMicToggled() {
        toggleVoice();
        refreshVoiceButton();
        StatisticsEvent.reportRoomMicClick(UserMgr.getInstance().getUdbUserId(), "result", "result", btnState.voiceOn ? "on" : "off");
    }

    /**
     * Requests the camera permission. A grant toggles the camera with isClick true, refreshes the
     * button and reports the new state. A rationale case is only logged, and any other refusal
     * shows the camera-setting toast.
     */
    private void onCameraClicked() {
        addDisposable(permissions.e(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    toggleCamera(true);
                    refreshCameraButton();
                    StatisticsEvent.reportRoomCamClick(UserMgr.getInstance().getUdbUserId(), "result", "result", btnState.cameraOn ? "on" : "off");
                } else if (permission.shouldShowRequestPermissionRationale) {
                    LogUtils.b("---sam---permission shouldShowRequestPermissionRationale");
                } else {
                    LogUtils.b("---sam---permission ---");
                    ToastHelper.showLongText(LiveRoomActivity.this.getString(R.string.br_livesetting_window_camera_msg));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    private void onVideoClipClicked() {
        startVideoClip(false);
    }

    /**
     * Ignored while a definition change is waiting for its status code. The chosen state is
     * stored, observers are told through ClaritySettingActivity.Update, the button is relabelled,
     * and the definition is applied to capture. definitionChanging is cleared by the next
     * handleStreamCode.
     */
    private void showDefinitionDialog(View view) {
        if (definitionChanging) return;
        DialogBuild.with(this).setDialogClass(ChoiseDefinitionDialog.class, LiveConfigProperties.getDefinitionState(), DefinitionConst.DEFINITION_BIZ.DEFINITION_GAME, false, new ChoiseDefinitionDialog.ISelectBitListener() {
            @Override
            public void onBitSelected(int bitsState, ChoiseDefinitionDialog dialog) {
                if (definitionChanging) return;
                definitionChanging = true;
                definitionSwitched = true;
                LiveConfigProperties.setDefinitionState(bitsState);
                EventBusUtil.post(new ClaritySettingActivity.Update());
                updateDefinitionButton();
                final DefinitionInfo info = DefinitionManager.getInstance().getGameDefinition(String.valueOf(LiveConfigProperties.getDefinitionState()));
                LiveProcessReportManager.getInstance().getBroadcastInfoInstance().setDefinition(info.getLabel());
                Rtmp.getInstance().applyDefinition(info);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).show();
    }

    /**
     * Uses the stored room screenshot as the share image. An empty or unparsable value falls back
     * to Uri.EMPTY. The click is reported even if building the dialog throws.
     */
    private void shareRoom() {
        try {
            LogUtils.c("---live_room_share---");
            String roomScreenShot = LiveConfigProperties.getRoomScreenShot();
            Uri uri = Uri.EMPTY;
            try {
                uri = TextUtils.isEmpty(roomScreenShot) ? Uri.EMPTY : Uri.parse(roomScreenShot);
            } catch (Exception e) {
                e.printStackTrace();
            }
            DialogBuild.with(this).setDialogClass(ShareChoiseDialog.class, ShareUrl.buildShareContent(), "", uri, this, "room").show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "room_share_click", "");
    }

    private void showForbiddenDialog() {
        StatisticsEvent.onEvent(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUserInfo().udbUserId, "room_sensitive_click", "");
        ForbiddenManager.getInstance().showForbiddenDialog(this);
    }

    private boolean inBackground = false;
    private boolean hasGuide = false;

    /**
     * Clearing textStreamPending makes the coming onPause keep the room tools expanded, because
     * updateFloatWindowState consumes the flag once.
     */
    private void openTextStream() {
        textStreamPending = false;
        Intent intent = new Intent(this, TextStreamActivity.class);
        intent.putExtra("live_game_id_key", gameId);
        startActivity(intent);
        StatisticsEvent.onEvent(0, "room_text_click", "");
    }

    private void showMessageSettings() {
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "liveroom/chat/setting/click","");
        DialogBuild.with(this).setDialogClass(MessageSwitchDialog.class).show();
    }

    private void showTransformPush() {
        DialogBuild.with(this).setDialogClass(TransformPushSettingDialog.class).show();
        LocalConfig.getInstance().dismissTransferRedPoint();
        StatisticsEvent.clickRetweetGameLive(UserMgr.getInstance().getUdbUserId());
    }

    /**
     * Does not open a second launch dialog while one is showing.
     */
    private void showLaunchAppDialog() {
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "launch_icon_click", "");
        if (launchAppDialog != null && launchAppDialog.isShowing()) {
            return;
        }
        launchAppDialog = (LaunchAppDialog) DialogBuild.with(this).setDialogClass(LaunchAppDialog.class).show();
    }

    /**
     * The floating tool view is built on the service's application context and its window manager,
     * so it can live outside this activity's window. The network checker gets it so the floating
     * view also shows network status.
     */
    private void initToolView(Context applicationContext) {
        toolView = new LiveToolView(applicationContext, windowManager, this,
                btnState, new RoomParam(gameId));
        toolView.show();
        checkNetworkStatue.setToolView(toolView);
    }

    /**
     * Forwards orientation and size changes to the floating tool view, which is not part of the
     * activity's own view tree.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (toolView != null) {
            toolView.onConfigChanged(newConfig);
        }
    }

    @Override
    public String applyWindowParams() {
        return LiveRoomActivity.class.getName();
    }

    /**
     * Shows the gift total on the ranking button. Zero or null gifts show the default ranking
     * label with no icon. A positive count, say 25, shows "25" in the highlight color with the
     * diamond icon on the start side, left in LTR and right in RTL. A missing response, data or
     * result leaves the label unchanged, and a request error resets it to the default.
     */
    private void loadOpenRanking() {
        addDisposable(OpenLiveApi.getOpenRankAllGift2(Properties.timestamp.get()).subscribe(new Consumer<OpenRankAllGiftResponse>() {
            @Override
            public void accept(OpenRankAllGiftResponse openRankAllGiftResponse) throws Exception {
                if (openRankAllGiftResponse != null && openRankAllGiftResponse.getData() != null && openRankAllGiftResponse.getData().getResult() != null) {
                    if (openRankAllGiftResponse.getData().getResult().getGifts() != null) {
                        if (openRankAllGiftResponse.getData().getResult().getGifts() == 0) {
                            openRankingText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                            openRankingText.setTextColor(getResources().getColor(R.color.br_open_ranking));
                            openRankingText.setText(getResources().getString(R.string.br_room_ranking));
                        } else {
                            if (!CommonUtil.isRtl()) {
                                openRankingText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.br_rank_dimon),null,null,null);
                            } else {
                                openRankingText.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.br_rank_dimon),null);
                            }
                            openRankingText.setTextColor(getResources().getColor(R.color.br_45B6FF));
                            openRankingText.setText("" + openRankAllGiftResponse.getData().getResult().getGifts());
                        }
                    } else {
                        openRankingText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                        openRankingText.setTextColor(getResources().getColor(R.color.br_open_ranking));
                        openRankingText.setText(getResources().getString(R.string.br_room_ranking));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                openRankingText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                openRankingText.setTextColor(getResources().getColor(R.color.br_open_ranking));
                openRankingText.setText(getResources().getString(R.string.br_room_ranking));
            }
        }));
    }

    private VoteDialog voteDialog;
    private VoteSituationDialog voteSituationDialog;
    private VoteBroadData voteBroadData;

    private VoteThemeBeginData voteThemeBeginData;
    private VoteDialog.IVoteDialogListener voteDialogListener;

    private VoteCacheData voteCacheData;

    private VoteManager voteManager;

    /**
     * The loading dialog is dismissed on both success and error. A null response still goes
     * through handleVoteData as (null, 0), which opens the vote launch dialog.
     */
    private void loadVoteData() {
        LoadingDialog.showLoading(this);
        addDisposable(VoteApi.getVoteData2(Properties.timestamp.get()).subscribe(new Consumer<getVoteDataRsp>() {
            @Override
            public void accept(getVoteDataRsp getVoteDataRsp) throws Exception {
                LoadingDialog.dismissLoading();
                if (getVoteDataRsp == null) {
                    handleVoteData(null,0);
                    return;
                }
                try {
                    handleVoteData(getVoteDataRsp.getVbdata(),getVoteDataRsp.getLshowtime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoadingDialog.dismissLoading();
                ThrowbleTipsToast.show(throwable);
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * No vote data opens the launch dialog. showTime of 0 or less together with an active vote
     * status also opens it. Every other combination shows the situation dialog with the given
     * showTime; for example showTime 0 with bVoteStatus false shows the situation view with 0.
     */
    private void handleVoteData(VoteBroadData voteData, long showTime) {
        if (voteData == null || voteData.getVotedata() == null) {
            LogUtils.b("robin actionVoteDialog mVoteBroadData null");
            showVoteDialogNow();
            return;
        }
        if (showTime <= 0 && voteData.getVotedata().bVoteStatus
        ) {
            if (showTime <= 0 && voteData.getVotedata().bVoteStatus) {
                LogUtils.b("robin actionVoteDialog showTime < 0");
                showVoteDialogNow();
            }
        } else {
            LogUtils.b("robin actionVoteDialog showTime : " + showTime);
            showVoteSituation(voteData, showTime);
        }
    }

    /**
     * Anchors the dialog at tool 1 when it exists, otherwise at the header avatar. The cached
     * draft from onCacheSaved is passed in so an earlier vote setup is restored.
     */
    private void showVoteDialogNow() {
        View anchor = headerImageView;
        if (liveToolsManager != null && liveToolsManager.findTool(1) != null) {
            anchor = liveToolsManager.findTool(1).getItemView();
        }
        voteDialog = (VoteDialog) DialogBuild.with(this).setDialogClass(VoteDialog.class, anchor, this, voteDialogListener, voteCacheData).show();
    }

    /**
     * VoteManager creates the situation dialog. A non-null result gets the shared listener, so it
     * can report newly created dialogs and cached drafts back here.
     */
    private void showVoteSituation(VoteBroadData voteData, long showTime) {
        if (voteManager == null) {
            voteManager = new VoteManager();
        }
        View anchor = headerImageView;
        if (liveToolsManager != null && liveToolsManager.findTool(1) != null) {
            anchor = liveToolsManager.findTool(1).getItemView();
        }
        voteSituationDialog = voteManager.showVoteDialog(this, voteData, anchor, showTime);
        if (voteSituationDialog != null) {
            voteSituationDialog.setListener(voteDialogListener);
        }
    }

    /**
     * The listener keeps the latest situation dialog, so sticky vote broadcasts can update it, and
     * keeps the latest draft cache for the next VoteDialog. Tapping the tips image hides the
     * guessing tips.
     */
    private void initVoteListener() {
        voteDialogListener = new VoteDialog.IVoteDialogListener() {
            @Override
            public void onSituationDialogCreated(VoteSituationDialog dialog) {
                voteSituationDialog = dialog;
            }

            @Override
            public void onCacheSaved(VoteCacheData voteCacheData) {
                LiveRoomActivity.this.voteCacheData = voteCacheData;
            }
        };
        guessingTipsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleGuessingTips(false);
            }
        });
    }

    /**
     * Showing is refused while the first-hint preference is still true, and otherwise happens
     * after a 5 ms post that aligns the tips to the parent's start edge. Both showing and hiding
     * store guessing_tips as true.
     */
    private void toggleGuessingTips(boolean show) {
        if (guessingTipsLayout == null) return;
        if (show) {
            boolean isShow = SharedPreferenceManager.getBoolean(LiveRoomActivity.FIRST_HINT_PRE_NAME, LiveRoomActivity.GAME_VIDEO_SHOW_KEY, true);
            if (isShow) return;
            guessingTipsLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    guessingTipsLayout.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) guessingTipsLayout.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    guessingTipsLayout.setLayoutParams(params);
                }
            }, 5);
            SharedConfig.getInstance(LiveRoomActivity.this).commitBoolean("guessing_tips", true);
        } else {
            guessingTipsLayout.setVisibility(View.GONE);
            SharedConfig.getInstance(LiveRoomActivity.this).commitBoolean("guessing_tips", true);
        }
    }

    /**
     * getDefinitionText strips the trailing "P", so it is added back here. A label of "720P" stays
     * "720P" on the button.
     */
    private void updateDefinitionButton() {
        if (liveMoreToolsManager != null && liveMoreToolsManager.findTool(8) != null) {
            liveMoreToolsManager.findTool(8).setLabel(getDefinitionText() + "P");
        }
    }

    /**
     * Looks up the label of the current game definition state, with "360P" when no definition is
     * found, and drops one trailing "P". "720P" becomes "720", and a null label stays null.
     */
    private String getDefinitionText() {
        String text;
        int state = LiveConfigProperties.getDefinitionState();
        DefinitionInfo info = DefinitionManager.getInstance().getGameDefinition(String.valueOf(state));
        if (info != null) {
            text = info.getLabel();
        } else {
            text = "360P";
        }
        if (text != null && text.endsWith("P")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
     * Starts the lottery countdown only when the front-info response has error code 0 and a
     * positive countdown.
     */
    private void checkLuckdrawCountdown() {
        if (luckdrawState != null) {
            QueryLotteryEventFrontRsp rsp = luckdrawState.getFrontInfo();
            if (rsp != null && rsp.getIErrCode() == 0) {
                LotteryEventData data = rsp.getTData();
                if (data != null && data.getLCountDown() > 0) {
                    luckdrawInteractive.startCountdown(data.getLCountDown());
                }
            }
        }
    }

    /**
     * Flips privacy mode and applies it to capture. Callers refresh the pause button themselves.
     */
    public void togglePause() {
        btnState.paused = !btnState.paused;
        Rtmp.getInstance().getCaptureHelper().setPrivacy(btnState.paused);
    }

    /**
     * Called from the floating tool, so the dialog uses the application context and can appear
     * while the room is in the background.
     */
    public void showShareDialog() {
        try {
            DialogBuild.with(getApplicationContext()).useApplicationContext().setDialogClass(ShareChoiseDialog.class, ShareUrl.buildShareContent(), "", Uri.EMPTY, this, isFloatWindow ? "fw" : "room").show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early if btnState has not been created yet. The new state goes to capture together
     * with the current mirror flag. When turning the camera on, isClick is what is passed to
     * setCameraVisible; when turning it off the camera views are hidden.
     */
    public void toggleCamera(boolean isClick) {
        if (btnState == null) {
            return;
        }
        btnState.cameraOn = !btnState.cameraOn;
        Rtmp.getInstance().getCaptureHelper().setCameraEnabled(btnState.cameraOn, cameraMirror);
        Log.e(LOG_TAG2, "-------handlerOpenCamera ---isActivity=" + isClick + "----isOpenCamera=" + btnState.cameraOn);
        if (cameraShowUtils != null) {
            if (btnState.cameraOn) {
                cameraShowUtils.setCameraVisible(isClick);
            } else {
                cameraShowUtils.hideCameraViews();
            }
        }
    }

    /**
     * Flips the voice state and applies it to capture. Callers refresh the voice button
     * themselves.
     */
    public void toggleVoice() {
        btnState.voiceOn = !btnState.voiceOn;
        Rtmp.getInstance().getCaptureHelper().setVoiceEnabled(btnState.voiceOn);
    }

    /**
     * Starts once and never after finishing has begun. The task runs every 1000 ms starting at
     * once, on a pool thread, so the label update is sent through timerHandler. The first tick
     * shows one second.
     */
    private void startTimer() {
        if (timerFuture != null || isFinishing()) {
            return;
        }

        timerFuture = RunThreadPool.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                ++liveSeconds;
                String time = TimesUtils.formatDurationHms(liveSeconds);
                // The field is copied to a local because onDestroy sets it to null while the pool
                // task may still be running. The null check and the send then use the same
                // reference.
                Handler handler = timerHandler;
                if (handler != null) {
                    handler.obtainMessage(0, time).sendToTarget();
                }
            }
        }, 0, 1000);
    }

    /**
     * Re-syncs all three button images with btnState. It runs when returning from float mode,
     * since the floating tool may have changed the state.
     */
    private void refreshButtons() {
        refreshCameraButton();
        refreshPauseButton();
        refreshVoiceButton();
    }

    private void refreshCameraButton() {
        if (liveMoreToolsManager != null && liveMoreToolsManager.findTool(6) != null) {
            Drawable drawable = btnState.cameraOn ? getResources().getDrawable(R.drawable.br_carmer) : getResources().getDrawable(R.drawable.br_carmer_close);
            liveMoreToolsManager.findTool(6).setBg(drawable);
        }
    }

    /**
     * While paused, the privacy hint stays up as a toast with no auto-hide. Unpausing hides the
     * shared toast view, which also removes any other message shown in it.
     */
    private void refreshPauseButton() {
        if (liveToolsManager != null && liveToolsManager.findTool(2) != null) {
            Drawable drawable = btnState.paused ? getResources().getDrawable(R.drawable.br_pause_press) : getResources().getDrawable(R.drawable.br_pause);
            liveToolsManager.findTool(2).setBg(drawable);
        }
        if (btnState.paused) {
            showToast(getString(R.string.br_live_room_start_privacy_hint), false);
        } else {
            toastText.setVisibility(View.GONE);
        }
    }

    private void refreshVoiceButton() {
        if (liveToolsManager != null && liveToolsManager.findTool(3) != null) {
            Drawable drawable = btnState.voiceOn ? getResources().getDrawable(R.drawable.br_voice_normal) : getResources().getDrawable(R.drawable.br_voice_close);
            liveToolsManager.findTool(3).setBg(drawable);
        }
        if (!btnState.voiceOn) {
            voiceToastText.setText(getResources().getString(R.string.br_living_toast_voice_mute));
            voiceToastText.setVisibility(View.VISIBLE);
        } else {
            voiceToastText.setVisibility(View.GONE);
        }
    }

    /**
     * Timestamps behind the 1500 ms throttles on screenshot-triggered and permission-event
     * relaunches.
     */
    private long lastScreenShotTime = 0;
    private long lastPermissionTime = 0;

    /**
     * Coming to the foreground leaves float mode. updateFloatWindowState then refreshes the
     * buttons, shows the camera and expands the tool view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        inBackground = false;
        updateFloatWindowState(false);
    }

    /**
     * Records that no live session is active, then tells the server the stream has stopped. The
     * result is only logged.
     */
    private void reportLiveStop() {
        ReclaimConfig.setLastLiveState(false);
        addDisposable(LiveSettingApi.noticeLiveStop2(Properties.timestamp.get() + "", "").subscribe(new Consumer<TafNoReturnRsp>() {
            @Override
            public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                LogManager.info(4, LOG_TAG2, "---sam---TafNoReturnRsp:");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogManager.info(4, LOG_TAG2, "---sam---noticeLiveStop:" + throwable.getMessage());
            }
        }));
    }

    /**
     * The order is stop report, stop trackers, open the end screen with the stored duration, then
     * finish this activity.
     */
    private void finishLive() {
        reportLiveStop();
        LogManager.info(4, LOG_TAG2, "stream finish Normal end");
        LiveMonitor.getInstance().stopAllTrackers();
        FinishLiveActivity.launchLiveEnd(this, Properties.duration.get());
        finish();
    }

    /**
     * Does not open a second end dialog while one is showing. Confirming reports the reason and
     * ends the live session through finishLive. Cancelling only dismisses and reports.
     */
    private void showEndLiveDialog() {
        if (endLiveDialog != null && endLiveDialog.isShowing()) {
            return;
        }
        endLiveDialog = DialogBuild.with(this).setMessage(R.string.br_live_room_end_dialog_msg).setConfirmListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                StatisticsEvent.reportRoomEndLiveAlertClick(UserMgr.getInstance().getUdbUserId(), "click", "click", "ok");
                StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "endstream", "reason", "reason", "end_button_click");
                dialog.dismiss();
                finishLive();
            }
        }).setCancelListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                dialog.dismiss();
                StatisticsEvent.reportRoomEndLiveAlertClick(UserMgr.getInstance().getUdbUserId(), "click", "click", "cancel");
            }
        }).show();
    }

    /**
     * The chat input is closed because its window cannot stay over a backgrounded activity. The
     * keyboard is hidden first. The room then switches to float mode.
     */
    @Override
    protected void onPause() {
        super.onPause();
        inBackground = true;
        if (editInputDialog != null) {
            editInputDialog.hideKeyboard();
            if (editInputDialog.isShowing()) {
                editInputDialog.dismiss();
            }
        }
        updateFloatWindowState(true);
    }

    /**
     * Lets other components force float mode on or off through the event bus.
     */
    @Subscribe
    public void listenerEvent(ShowFloatViewState state) {
        updateFloatWindowState(state.visible);
    }

    /**
     * Does nothing when the mode does not change. Entering float mode is skipped while finishing,
     * and skipped once after openTextStream: the flag is reset and nothing is minimized. For
     * example, openTextStream, then onPause, leaves the tools expanded, and a later onResume
     * restores room mode as usual.
     */
    private void updateFloatWindowState(boolean isFloat) {
        if (isFloatWindow == isFloat) {
            return;
        }
        isFloatWindow = isFloat;
        if (isFloatWindow) {
            if (isFinishing()) {
                return;
            }
            if (!textStreamPending) {
                textStreamPending = true;
                return;
            }
            if (cameraShowUtils != null) {
                cameraShowUtils.setCameraVisible(false);
            }
            if (toolView != null) {
                toolView.setMinimized(true);
            }
        } else {
            //非悬浮窗模式
            refreshButtons();
            if (cameraShowUtils != null) {
                cameraShowUtils.setCameraVisible(true);
            }
            if (toolView != null) {
                toolView.setMinimized(false);
            }
        }
    }

    /**
     * Runs on the first status 0 only. It hides the connecting UI, starts the timer, shows the
     * floating tools, reports the session, adds every stored text overlay for this game, and
     * schedules the launch-app dialog.
     */
    private void onStreamStarted() {
        connectAnimationView.setVisibility(View.GONE);
        connectHintLayout.setVisibility(View.GONE);
        startTimer();
        onToolsReady();
        ReclaimReportHelper.reportTotalLive(ReclaimData.TotalLiveType.NORMAL, UserMgr.getInstance().getUdbUserId(), true);
        LiveConfigProperties.getLastChannelLabelData();
        StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "launch_game", "", "result", "has not package name");
        refreshTextStream(0, null);
        showLaunchAppDialogDelayed();
    }

    /**
     * The showing check and the null check on headerImageView happen before the 200 ms delay, not
     * when the posted task runs.
     */
    private void showLaunchAppDialogDelayed() {
        if (launchAppDialog != null && launchAppDialog.isShowing()) {
            return;
        }
        if (headerImageView == null) {
            return;
        }
        headerImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                launchAppDialog = (LaunchAppDialog) DialogBuild.with(LiveRoomActivity.this).setDialogClass(LaunchAppDialog.class).show();
            }
        }, 200);
    }

    private void startMonitorThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Integer> list = new ArrayList<>();
                try {
                    Thread.sleep(30 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                int i = 0;
                while (true) {
                    try {
                        if (i % 3 == 0) {
                            if (list.size() < 100) {
                                list.add(i);
                            }
                        } else if (i % 3 == 1) {
                            if (list.size() > 0) {
                                Math.round(Math.random() * (list.size() - 1));
                            }
                        } else {
                            if (list.size() > 0) {
                                Math.round(Math.random() * (list.size() - 1));
                            }
                        }
                        try {
                            Thread.sleep(3 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    i += (int) Math.round(Math.random() * 3);
                    Log.e("aaa", "---------------------kai--------list.size=" + list.size());
                }
            }
        }).start();
    }

    /**
     * Passing no model and no bitmap makes pushTextStreams rebuild every stored overlay for this
     * user and game.
     */
    private void refreshTextStream(int type, TextStreamModel model) {
        refreshTextStreamWithBitmap(type, model, null);
    }

    private void refreshTextStreamWithBitmap(int type, TextStreamModel model, Bitmap bitmap) {
        pushTextStreams(type, model, bitmap, 0, 0, false);
    }

    //type 0 初始化  1完成编辑
    private void pushTextStreams(int type, TextStreamModel model, Bitmap bitmap, int x, int y, boolean isMove) {
        // With a bitmap, model must be non-null. The overlay is only pushed if that model is still
        // stored for this user. A move uses the event's x and y, otherwise the stored raw
        // position. Half the bitmap size is passed, so a 200 by 80 bitmap gives 100 and 40.
        try {
            if (bitmap != null) {
                if (DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().queryBuilder()
                        .where(TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbUserId())
                                , TextStreamModelDao.Properties.Id.eq(model.id)).list().size() > 0) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    TextMarkInfo textMarkInfo = new TextMarkInfo(model.getId(), "",
                            isMove ? x : model.getRawX(), isMove ? y : model.getRawY(),
                            width / 2, height / 2, model.getTextColor(), model.getTextSize(), bitmap);
                    if (type == 0) {
                        Rtmp.getInstance().getCaptureHelper().addTextMark(textMarkInfo);
                    }else{
                        Rtmp.getInstance().getCaptureHelper().updateTextMark(textMarkInfo);
                    }
                    Log.e("AAA","addOrUpdateTextStream x="+x+",y="+y+",ScaleSize()="+model.getScaleSize());
                }
                return;
            }
            List<TextStreamModel> textStreamModels;
            // With no model, all overlays with scene type 0 for this user and game are loaded.
            // With a model, only that model is used, and only if it is still stored.
            if (model == null) {
                textStreamModels = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().queryBuilder()
                        .where(TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbUserId())
                                , TextStreamModelDao.Properties.SceneType.eq(0)
                                , TextStreamModelDao.Properties.GameCtegory.eq(gameId)).list();
            } else {
                textStreamModels = new ArrayList<>();
                if (DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().queryBuilder()
                        .where(TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbUserId())
                                , TextStreamModelDao.Properties.Id.eq(model.id)).list().size() > 0) {
                    textStreamModels.add(model);
                }
            }
            for (int i = 0; i < textStreamModels.size(); i++) {
                TextStreamModel textStreamModel = textStreamModels.get(i);
                View view = GenViewBitmap.createTextStreamView(this, textStreamModel);
                Bitmap b;
                // STICKER_FIRST overlays are laid out at their minimum dp size times their scale.
                // For example 100 dp at density 2 with scale 1.5 gives 300 px. Other overlays are
                // measured with AT_MOST the screen size and laid out at their measured size.
                if (textStreamModel.stickerType == StickerConst.STICKER_FIRST) {
                    view.layout(0, 0, (int) (ViewUtil.dpToPx(textStreamModel.getMinWidth()) * textStreamModel.getScaleSize()),
                            (int) (ViewUtil.dpToPx(textStreamModel.getMinHeight()) * textStreamModel.getScaleSize()));
                    b = GenViewBitmap.captureViewBitmap(view);
                } else {
                    DisplayMetrics dm = ViewUtil.getScreenMetrics();
                    int w = View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST);
                    int h = View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST);
                    view.measure(w, h);
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    b = GenViewBitmap.captureViewBitmap(view);
                }
                if(b != null){
                    int width = b.getWidth();
                    int height = b.getHeight();
                    TextMarkInfo textMarkInfo = new TextMarkInfo(textStreamModel.getId(), "",
                            textStreamModel.getRawX(), textStreamModel.getRawY(),
                            width / 2, height / 2, textStreamModel.getTextColor(), textStreamModel.getTextSize(), b);
                    // Type 0 adds the overlay to the capture, and any other type updates the
                    // overlay that has the same id.
                    if (type == 0) {
                        Rtmp.getInstance().getCaptureHelper().addTextMark(textMarkInfo);
                    } else {
                        Rtmp.getInstance().getCaptureHelper().updateTextMark(textMarkInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLabelDialog(LiveConfigProperties.LabelData labelData) {
        DialogBuild.with(this).setType(6).setCancelable().setData(labelData).show();
    }

    private void showTipDialogDelayed() {
        addDisposable(Observable
                .create(new ObservableOnSubscribe<BaseDialog>() {
                    @Override
                    public void subscribe(ObservableEmitter<BaseDialog> emitter) throws Exception {
                        BaseDialog dialog = DialogBuild.with(LiveRoomActivity.this).setType(7).setCancelable().build();
                        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                        Display display = wm.getDefaultDisplay();
                        Point point = new Point();
                        display.getSize(point);
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams wl = window.getAttributes();
                        wl.gravity = Gravity.TOP;
                        wl.y = (int) (point.y * 0.2);
                        window.setAttributes(wl);
                        dialog.show();
                        emitter.onNext(dialog);
                        emitter.onComplete();
                    }
                }).delay(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDialog>() {
                    @Override
                    public void accept(BaseDialog aDialog) throws Exception {
                        if (aDialog != null) {
                            aDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * Needs toolView, which onServiceConnected2 creates only when the service supplies a context.
     * The tools are shown, locked and expanded.
     */
    private void onToolsReady() {
        toolView.setVisible(true);
        isToolsShown = true;
        toolView.setLocked(isToolsShown);
        toolView.setExpanded(true);
    }

    /**
     * The failure message stays until replaced, because autoHide is false. The floating tool is
     * expanded so its controls stay reachable.
     */
    private void onConnectFailed() {
        connectAnimationView.setVisibility(View.GONE);
        connectHintLayout.setVisibility(View.GONE);
        showToast(getString(R.string.br_live_room_rtmp_connecting_failed), false);
        toolView.setMinimized(false);
    }

    /**
     * Any pending hide timer is cancelled first, so an older timer cannot hide this message. Only
     * autoHide messages get a new three-second timer.
     */
    private void showToast(String message, boolean autoHide) {
        toastText.setText(message);
        toastText.setVisibility(View.VISIBLE);
        if (toastDisposable != null && !toastDisposable.isDisposed()) {
            toastDisposable.dispose();
        }
        if (autoHide) {
            scheduleToastHide();
        }
    }

    /**
     * Hides the toast view three seconds later on the main thread. showToast disposes it if a
     * newer message arrives first.
     */
    private void scheduleToastHide() {
        toastDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        toastText.setVisibility(View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Action 11 means capture authority failed. The error dialog uses the application context.
     * Confirming reports the stop, records end code 10092 and finishes the activity.
     */
    @Subscribe
    public void onLiveToolActionEvent(LiveToolActionEvent liveToolActionEvent) {
        if (liveToolActionEvent.getAction() == 11) {
            DialogBuild.with(getApplicationContext()).setType(2)
                    .setMessage(R.string.br_live_room_capture_authority_error)
                    .setConfirmText(R.string.br_live_room_rebroadcast).setConfirmListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog, View view) {
                    reportLiveStop();
                    LiveProcessReportManager.getInstance().reportLiveendCode(10092, 0, "录屏功能被占");
                    finish();
                    dialog.dismiss();
                }
            }).useApplicationContext().show();
        }
    }

    /**
     * Maps the capture definition to a report label: 0 to 720P, 1 to 480P, 2 to 360P, anything
     * else to an empty string.
     */
    private String getResolutionLabel() {
        int state = LivingData.getInstance().getDefinition();
        switch (state) {
            case 0:
                return "720P";
            case 1:
                return "480P";
            case 2:
                return "360P";
        }
        return "";
    }

    /**
     * Code 0 means streaming; 3 is a push error that ends the session; 5 shows the network hint
     * and 6 hides it; any other code is a connect failure. definitionChanging is cleared after
     * every code except a repeated 3 or a 5 while the hint is already visible, because those
     * return early.
     */
    private void handleStreamCode(int code) {
        Log.e(LOG_TAG2, "----------kai-------code =" + code);
        switch (code) {
            case 0:
                if (isFirstStart) {
                    StatisticsEvent.reportGoLiveSuccess(UserMgr.getInstance().getUdbUserId(),
                            "" + LiveConfigProperties.getLastChannelLabelData().getGameId(),
                            getResolutionLabel(),
                            liveGoFrom == null ? "normal" : liveGoFrom);
                    isFirstStart = false;
                    onStreamStarted();
                } else if (definitionSwitched) {
                    refreshTextStream(0, null);
                    // The argument differs by direction. In RTL it is the label with "P" and an
                    // RTL mark, and in LTR it is the bare number. For 720P that is the marked
                    // "720P" versus "720".
                    ToastHelper.showShortText(SystemUtil.format(getString(R.string.br_switch_to_xxxp), CommonUtil.isRtl() ? CommonUtil.prependRtlMark(getDefinitionText() + "P") : getDefinitionText()));
                    StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), getDefinitionText() + "P", "room");
                    definitionSwitched = false;
                }
                break;
            case 3:
                // Only the first push error shows the dialog, reports, and calls finishLive. Later
                // errors return at once.
                if (pushErrorShown) {
                    return;
                }
                pushErrorShown = true;
                StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "stream_error", "reason", "reason", "推流中断[" + code + "]");
                DialogBuild.with(getApplicationContext()).setType(2).setMessage(R.string.br_live_room_rtmp_pushflow_error).useApplicationContext().setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).show();
                LiveProcessReportManager.getInstance().reportLiveendCode(10093, code, "推流失败");
                finishLive();
                break;
            case 5:
                // Losing the network is reported once per episode. Code 6 hides the hint, so the
                // next loss is reported again.
                if (networkHintLayout.getVisibility() == View.VISIBLE) return;
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "room_network_disconnection", "");
                networkHintLayout.setVisibility(View.VISIBLE);
                break;
            case 6:
                networkHintLayout.setVisibility(View.GONE);
                break;
            default:
                Log.e(LOG_TAG2, "-------------kai------------startLiveFailed");
                StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "stream_error", "reason", "reason", "other[" + code + "]");
                onConnectFailed();
                break;
        }
        definitionChanging = false;
    }

    private boolean pushErrorShown = false;

    /**
     * Capture status may arrive off the main thread, so handling is moved to the UI thread before
     * any views are touched.
     */
    @Override
    public void onStatusChanged(int state) {
        RxJavaUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleStreamCode(state);
            }
        });
    }

    /**
     * banId -1 is reported as an unspecified end with code 10090. Any other value is recorded with
     * code 10086 and the ban id. Either way the stop is reported, the activity finishes and
     * screenshot watching stops.
     */
    @Override
    public void onStopStream(int banId) {
        if (banId == -1) {
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "endstream", "reason", "reason", "other[" + banId + "]");
        }
        if (banId != -1) {
            LiveProcessReportManager.getInstance().reportLiveendCode(10086, banId, "");
        } else {
            LiveProcessReportManager.getInstance().reportLiveendCode(10090, banId, "");
        }
        LogManager.info(4, LOG_TAG2, "stream finish stopStream banid =" + banId);
        reportLiveStop();
        finish();
        ScreenShotManager.getInstance().setListener(null);
        ScreenShotManager.getInstance().stopListening();
    }

    /**
     * Forwards each network sample to the checker, which updates the status dot.
     */
    @Override
    public void onNetworkStatus(long codeDelay, long speed, int acceleration) {
        if (checkNetworkStatue != null) {
            checkNetworkStatue.updateDelay(codeDelay, speed, acceleration, networkDotImage);
        }
    }

    /**
     * The floating tool view and camera helper are created only when the service exposes a
     * context. The definition label is set on a best-effort basis. Capture then starts as RTMP on
     * the push target built from the launch parameters.
     */
    @Override
    public void onServiceConnected2() {
        Log.e("LiveRoomActivity", "---------onServiceConnected-------");
        Context applicationContext = Rtmp.getInstance().getContext();
        if (applicationContext != null) {
            windowManager = (WindowManager) applicationContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            initToolView(applicationContext);
            cameraShowUtils = new CameraShowUtils(this, applicationContext, windowManager, btnState);
            cameraShowUtils.bindCameraViews(cameraTextureView, cameraLayout);
        }
        StreamUserInfo userInfo = new StreamUserInfo();
        userInfo.setRoomId(Properties.timestamp.get());
        userInfo.setUid(UserMgr.getInstance().getUdbUserId());

        final DefinitionInfo info = DefinitionManager.getInstance().getGameDefinition(String.valueOf(LiveConfigProperties.getDefinitionState()));
        try {
            LiveProcessReportManager.getInstance().getBroadcastInfoInstance().setDefinition(info.getLabel());
        } catch (Exception e) {
        }
        Rtmp.getInstance().startCapture(buildPushUrlParam(beginLiveParam), userInfo, PushStreamType.RTMP.value(), info);

    }

    /**
     * Debug builds only. The protocol name is written on the UI thread because this may be called
     * from the streaming side.
     */
    public void onPushStreamType(final int type) {
        if (SystemUtil.isDebuggable(this)) {
            RxJavaUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pushStreamTypeText.setText(StreamPublishedUtils.getProtocolName(type));
                }
            });
        }
    }

    /**
     * Turns the camera off first. It then releases helpers and floating views, cancels the timer
     * with interruption, removes queued tick messages, stops capture, ends the push session,
     * unregisters the websocket, event-bus, level and room-info listeners, and finally sends
     * feedback with the total seconds streamed.
     */
    @Override
    protected void onDestroy() {
        Log.e(LOG_TAG2, "-------------kai----------onDestroy");
        Rtmp.getInstance().getCaptureHelper().setCameraEnabled(false, cameraMirror);
        if (liveAuthorityManager != null) {
            liveAuthorityManager.disposeAll();
            liveAuthorityManager = null;
        }
        if (pickmeNotification != null) {
            pickmeNotification.dismiss();
        }
        if (cameraShowUtils != null) {
            cameraShowUtils.release();
            cameraShowUtils = null;
        }
        if (revenueCenterLayout != null) {
            revenueCenterLayout.release();
        }
        if (revenueBottomLayout != null) {
            revenueBottomLayout.release();
        }
        if (luckdrawInteractive != null) {
            luckdrawInteractive.stop();
        }
        if (pickMeInteractive != null) {
            pickMeInteractive.release();
        }
        if (toolView != null) {
            toolView.hide();
            toolView = null;
        }
        if (timerFuture != null) {
            timerFuture.cancel(true);
            timerFuture = null;
        }
        timerHandler.removeMessages(0);
        if (timerHandler != null) {
            // Nulling the field makes the timer task's local copy check skip sending any further
            // ticks.
            timerHandler = null;
        }
        Rtmp.getInstance().stopCapture();
        if (endLiveDialog != null) {
            if (endLiveDialog.isShowing()) {
                endLiveDialog.dismiss();
            }
            endLiveDialog = null;
        }
        SendMessageHelper.release();
        BizPushProxy.getInstance().stopLiveRoom(Properties.timestamp.get());
        BizPushProxy.getInstance().setConnectStateListener(null);
        EventBusUtil.unregister(this);
        HandlerMessage.unregister(this);
        LevelManager.getInstance().setShowing(false);
        LevelManager.getInstance().removeListener(this);
        LiveRoomInfoManager.getInstance().removeListener(revenueCenterLayout);
        LiveRoomInfoManager.getInstance().reset();
        LiveProcessReportManager.getInstance().finishLive();
        ScreenShotManager.getInstance().stopListening();
        LiveMonitor.getInstance().stopAllTrackers();
        FeedbackHelper.sendLiveFeedback(liveSeconds);
        super.onDestroy();
    }

    private boolean cameraMirror = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("LiveRoomActivity", SystemUtil.format("onActivityResult,requestCode:%d ,resultCode %d  data == null?", requestCode, resultCode, data == null));
        // Result of the screen-projection request. resultCode -1 is RESULT_OK. The projection
        // intent is stored each time, but capture is restarted only on results after the first
        // one, when captureStarted is already true.
        if (requestCode == 10001) {
            if (resultCode == -1 && data != null) {
                Rtmp.getInstance().setProjectionIntent(data);
                Rtmp.getInstance().setResultCode(resultCode);
                if (captureStarted) {
                    StreamUserInfo userInfo = new StreamUserInfo();
                    userInfo.setRoomId(Properties.timestamp.get());
                    userInfo.setUid(UserMgr.getInstance().getUdbUserId());
                    Rtmp.getInstance().startCapture(buildPushUrlParam(beginLiveParam), userInfo, 1);
                }
                captureStarted = true;
            } else {
                Log.e("MyActivity", "no screen capture permission");
            }
        }

        try {
            // 10011 goes to the share SDK's callback manager when one exists. A successful 10012
            // result is reported as share channel 7.
            if (requestCode == 10011 && ShareUtil.getCallbackManager() != null) {
                ShareUtil.getCallbackManager().onActivityResult(requestCode, resultCode, data);
            }
            if (requestCode == 10012) {
                LogUtils.b("robin twitter liveRoomActivity callback");
                if (resultCode == RESULT_OK) {
                    ShareUtil.reportShareSuccess(7);
                    LogUtils.b("robin twitter liveRoomActivity callback success");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the bottom web layout when it is visible. Otherwise it opens the
        // end-live confirmation instead of leaving the room.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (revenueBottomLayout != null && revenueBottomLayout.getVisibility() == View.VISIBLE) {
                revenueBottomLayout.setVisibility(View.GONE);
                return true;
            }
            showEndLiveDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Ignored while finishing. As in onKeyDown, a visible bottom web layout is closed first.
        if (this.isFinishing()) {
            return;
        }
        if (revenueBottomLayout != null && revenueBottomLayout.getVisibility() == View.VISIBLE) {
            revenueBottomLayout.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Entry point for opening the room. The extras written here are the ones readIntentExtras
     * reads.
     */
    public static void startLiveRoom(Context context, BeginLiveParam pushUrlParam, String gameName, long gameId, String videoClipFrom) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(PUSH_URL_PARAM_KEY, pushUrlParam);
        intent.putExtra(LIVE_GAME_NAME_KEY, gameName);
        intent.putExtra(LIVE_GO_FROM_KEY, videoClipFrom);
        intent.putExtra(LIVE_GAME_ID_KEY,gameId);
        context.startActivity(intent);
    }

    /**
     * Android M and later only, throttled to one relaunch per 1500 ms. The flags bring the
     * existing room forward, and onNewIntent then requests storage permissions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.GetPerssion getPerssion) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (System.currentTimeMillis() - lastPermissionTime > 1500) {
                lastPermissionTime = System.currentTimeMillis();
                Intent intent = new Intent(App.getAppContext(), LiveRoomActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(REQUEST_PERMISSION_KEY, Manifest.permission.READ_EXTERNAL_STORAGE);
                startActivity(intent);
            }
        }
    }

    /**
     * Needs both a path and a URI. The share dialog uses the application context and is tagged as
     * coming from a room screenshot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EBMessage.ScreenShotEvent event) {
        if (event == null || event.getPath() == null || event.getUri() == null) {
            return;
        }
        LogUtils.b("robin callback path : " + event.getPath() + "      uri : " + event.getUri());
        DialogBuild.with(getApplicationContext()).useApplicationContext().setDialogClass(ShareChoiseDialog.class, ShareUrl.buildShareContent(), event.getPath(), event.getUri(), LiveRoomActivity.this, "room_screen_shot").show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EBMessage.TextStreamFinishEvent event) {
        // A finished edit carries its rendered bitmap, so the overlay is updated without
        // rebuilding its view.
        refreshTextStreamWithBitmap(1, event.textStreamModel, event.bitmap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EBMessage.TextStreamMoveEvent event) {
        // A drag sends the new raw coordinates, which replace the stored position for this update.
        pushTextStreams(1, event.textStreamModel, event.bitmap, event.rawX, event.rawY, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EBMessage.RemoveTextStreamFinishEvent event) {
        Rtmp.getInstance().getCaptureHelper().removeTextMark(event.id, false);
    }

    /**
     * A sticky subscription, so the last vote broadcast is delivered even if it was posted before
     * registration. The latest data is kept and pushed to the situation dialog if one is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(VoteBroadAllData allData) {
        if (allData == null || allData.getVoteBroadData() == null) return;
        if (voteThemeBeginData == null) {
            voteThemeBeginData = new VoteThemeBeginData();
        }
        try {
            voteBroadData = allData.getVoteBroadData();
            voteThemeBeginData.setVoteBroadData(voteBroadData);
            if (voteSituationDialog != null && voteSituationDialog.isShowing()) {
                voteSituationDialog.updateData(voteThemeBeginData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShareClick() {
        showShareDialog();
    }

    /**
     * Records which activity is on top, TextStreamActivity or the room, in the capture helper.
     */
    @Override
    public void onRoomClick() {
        if (BaseAppManager.getInstance().getTopActivity() instanceof TextStreamActivity) {
            Rtmp.getInstance().getCaptureHelper().setTopActivityName(TextStreamActivity.class.getName());
        } else {
            Rtmp.getInstance().getCaptureHelper().setTopActivityName(LiveRoomActivity.class.getName());
        }
    }

    @Override
    public void onVideoClick() {
        // true marks the request as coming from the floating tool. The room's own clip tool passes
        // false.
        startVideoClip(true);
    }

    @Override
    public void onPauseClick() {
        togglePause();
        refreshPauseButton();
    }

    /**
     * Toggles the camera directly if permission is held. Otherwise it brings the room forward with
     * a camera-permission request for onNewIntent.
     */
    @Override
    public void onMainButtonClick() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            toggleCamera(false);
            refreshCameraButton();
        } else {
            Intent intent = new Intent(LiveRoomActivity.this, LiveRoomActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra(REQUEST_PERMISSION_KEY, Manifest.permission.CAMERA);
            startActivity(intent);
        }
    }

    @Override
    public void onConnected() {
        // Re-opens the push session after the push connection comes back.
        BizPushProxy.getInstance().startLiveRoom(Properties.timestamp.get());
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onHalfHideChanged(boolean halfHide) {

    }

    public void onServiceDisconnected() {

    }

    @Override
    public void onError(int code) {

    }

    /**
     * Viewer counts are formatted for display. The fan count is only replaced when brandChanged is
     * true.
     */
    @Override
    public void onViewerCountChanged(int viewers, boolean brandChanged, int brandCount) {
        ((TextView) findViewById(R.id.live_room_header_audience_num)).setText(DigitUtil.formatCount(viewers));
        if (brandChanged) {
            fansNumText.setText("" + brandCount);
        }
    }

    private boolean isPortrait = true;

    /**
     * The flag flips even when messageView is missing. In landscape the message view takes half
     * the display width, so a 1920 px wide display gives 960.
     */
    private void toggleOrientation() {
        isPortrait = !isPortrait;
        if (messageView == null) {
            return;
        }
        if (isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            messageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            messageView.getLayoutParams().width = getWindowManager().getDefaultDisplay().getWidth() / 2;
        }
    }

    private void toggleMirror() {
        if (btnState.cameraOn) {
            cameraMirror = !cameraMirror;
            Rtmp.getInstance().getCaptureHelper().setCameraEnabled(btnState.cameraOn, cameraMirror);
        }
    }

    private TextureView cameraTextureView;
    private View cameraLayout;

    private RelativeLayout guessingTipsLayout;

    private ImageView guessingTipsImage;

    @Override
    public void onClick(View v) {
        // Clicks less than 100 ms after the last accepted one are dropped. The remaining branches
        // dispatch on the view id.
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 100) {
            return;
        }
        lastClickTime = now;
        int id = v.getId();
        if (id == R.id.live_room_option) {
            showDefinitionDialog(v);
        } else if (id == R.id.live_room_privacy) {
            onPauseToggled();
        } else if (id == R.id.live_room_camera) {
            onCameraClicked();
        } else if (id == R.id.live_room_microphone) {
            onMicToggled();
        } else if (id == R.id.live_room_share) {
            shareRoom();
        } else if (id == R.id.live_room_cover) {
            // The cover toggle flips btnState and applies it to capture directly, without going
            // through a toggle helper.
            btnState.coverOn = !btnState.coverOn;
            Rtmp.getInstance().getCaptureHelper().setCoverEnabled(btnState.coverOn);
            onCoverChanged();
        } else if (id == R.id.live_room_close_btn) {
            showEndLiveDialog();
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "room_endlive_click", "");
        } else if (id == R.id.live_room_more) {
            StatisticsEvent.onEvent(0, "room_more_click", "");
        } else if (id == R.id.live_room_switch_screen) {
            toggleOrientation();
        } else if (id == R.id.live_room_switch_camera) {
            onCameraClicked();
        } else if (id == R.id.live_room_luckdraw) {
            showLuckdrawDialog();
        } else if (id == R.id.live_room_guessing) {
            showGuessingDialog();
        } else if (id == R.id.luck_draw_layout || id == R.id.live_room_luckdraw_countdown_tv) {
            ToastHelper.showShortResId(R.string.br_app_draw_drawagain);
        } else if (id == R.id.live_room_edit_layout) {
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "room_textarea_click", "");
            // Same chat-input flow as onTalkClicked, started from the edit area instead of the
            // tool row.
            SendMessageHelper.setShowEditDialogCallBack(new SendMessageHelper.ShowEditDialogCallBack() {
                @Override
                public void onShowEditDialog(boolean showEditDialog) {
                    isEditing = showEditDialog;
                    if (!isEditing) {
                        isFloatWindow = false;
                    }
                    if (!isEditing && inBackground) {
                        updateFloatWindowState(true);
                    }
                }
            });
            isEditing = true;
            editInputDialog = (EditInputDialog) DialogBuild.<EditInputDialog.EditInputDialogParam>with(this).setDialogClass(EditInputDialog.class, new EditInputDialog.EditTextInputListener() {
                @Override
                public void onDismissed() {
                    editInputDialog = null;
                }
            }, true).show();
        }
    }


    private void onCoverChanged() {
    }

    private TextView openRankingText;
    private long lastClipTime;
    private GameVideoPopupWindow gameVideoPopupWindow;

    /**
     * Example: with a clip accepted at t, a request at t plus 120000 ms is rejected with a toast,
     * and one at t plus 200000 ms is accepted. lastClipTime starts at 0, so the first request
     * always passes. The time is stamped before the request, so a failed request still starts the
     * window.
     */
    private void startVideoClip(boolean isClick){
        if (System.currentTimeMillis() - lastClipTime <= CLIP_INTERVAL_MS) {
            ToastHelper.showShortResId(R.string.br_video_donotclickfrequently2);
            return;
        }
        lastClipTime = System.currentTimeMillis();

        addDisposable(VideoClipTool.createClip(Properties.timestamp.get(), "", DEFAULT_STATE_CODE, LiveConfigProperties.getLastChannelLabelData().getGameId(), isClick));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveRoomEventBusEvent.UserNameClickEvent event) {
        // Clicks less than 500 ms apart are ignored. Dialog mode 3 is used for the streamer's own
        // name and mode 1 for anyone else.
        if (System.currentTimeMillis() - lastUserClickTime < 500) return;
        lastUserClickTime = System.currentTimeMillis();
        int isSelf = event.uid == UserMgr.getInstance().getUdbUserId() ? 1 : 0;
        StatisticsEvent.onEvent(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUserInfo().udbUserId, "room_userdetails_up", "");
        // With overlay permission and the floating tool showing, the dialog is built on the
        // application context so it appears outside the activity. Otherwise it uses the activity.
        if (PermissionTool.canDrawOverlays(LiveRoomActivity.this) && toolView != null && toolView.isShowing()) {
            DialogBuild.with(getApplicationContext()).useApplicationContext().setDialogClass(UserInfoDialog.class, isSelf == 0 ? 1 : 3).setData(new UserInfoDialog.DialogUserInfoParam(event.uid, event.nickName, event.avatarUrl, event.userType, new UserInfoDialog.ChoiseTimeListener() {
                @Override
                public void onChoose(final long uid, final int time) {
                    addDisposable(
                            LiveRoomApi.forbidUserMessage2(uid, LiveConfigProperties.getRoomId(), time)
                                    .subscribe(new Consumer<ForbidUserMessageRsp>() {
                                        @Override
                                        public void accept(ForbidUserMessageRsp forbidUserMessageRsp) throws Exception {
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("from", isFloatWindow ? "fw" : "room");
                                            // The ban time is in seconds. 5400 gives 90 minutes,
                                            // which is reported as 1 with the hour unit, and 1800
                                            // gives 30 with the minute unit.
                                            int minute = time / 60;
                                            String duration = minute < 60 ? (minute + "分钟") : (minute / 60 + "小时");
                                            params.put("duration", duration);
                                            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "notalking_completed", params);
                                            ToastHelper.showShortResId(R.string.br_notalking_success);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            ThrowbleTipsToast.show(throwable);
                                        }
                                    }));
                }
            })).show();
            return;
        }
        try {
            DialogBuild.with(LiveRoomActivity.this).setDialogClass(UserInfoDialog.class, isSelf == 0 ? 1 : 3).setData(new UserInfoDialog.DialogUserInfoParam(event.uid, event.nickName, event.avatarUrl, event.userType, new UserInfoDialog.ChoiseTimeListener() {
                @Override
                public void onChoose(final long uid, final int time) {

                    addDisposable(LiveRoomApi.forbidUserMessage2(uid, LiveConfigProperties.getRoomId(), time).subscribe(new Consumer<ForbidUserMessageRsp>() {
                        @Override
                        public void accept(ForbidUserMessageRsp forbidUserMessageRsp) throws Exception {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("from", isFloatWindow ? "fw" : "room");
                            int minute = time / 60;
                            String duration = minute < 60 ? (minute + "分钟") : (minute / 60 + "小时");
                            params.put("duration", duration);
                            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "notalking_completed", params);
                            ToastHelper.showShortResId(R.string.br_notalking_success);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ThrowbleTipsToast.show(throwable);
                        }
                    }));
                }
            })).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only while the popup window is showing and has a primary text view. Lottery callbacks
     * write their countdown into that view.
     */
    public boolean isLuckdrawPopupShowing() {
        if (liveRoomPopupView != null && liveRoomPopupView.getPopupWindow() != null && liveRoomPopupView.getPopupWindow().isShowing() && liveRoomPopupView.getPrimaryTextView() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The same check for the secondary text view, which carries the pick-me countdown.
     */
    public boolean isPickMePopupShowing() {
        if (liveRoomPopupView != null && liveRoomPopupView.getPopupWindow() != null && liveRoomPopupView.getPopupWindow().isShowing() && liveRoomPopupView.getSecondaryTextView() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Error code 0 resumes the countdown from the server's remaining time. 2001 is logged as no
     * active pick-me. A missing detail object is ignored.
     */
    private void loadPickMeDetail(){
        addDisposable(LuckdrawApi.getPickMeDetailInfo().subscribe(new Consumer<GetPickMeDetailInfoRsp>() {
            @Override
            public void accept(GetPickMeDetailInfoRsp getPickMeDetailInfoRsp) throws Exception {
                LogUtils.b("robin pick getPickData getPickMeDetailInfoRsp : " + getPickMeDetailInfoRsp);
                if (getPickMeDetailInfoRsp == null || getPickMeDetailInfoRsp.getTPMDetailInfo() == null) return;
                LogUtils.b("robin pick getPickData getPickMeDetailInfoRsp iErrCode : " + getPickMeDetailInfoRsp.iErrCode);
                if (getPickMeDetailInfoRsp.iErrCode == 0) {
                    showPickByRequest(getPickMeDetailInfoRsp.getTPMDetailInfo());
                } else if (getPickMeDetailInfoRsp.iErrCode == 2001) {
                    LogUtils.b("robin pick getPickData no pick");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.b("robin pick getPickData throwable");
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * The round listener mirrors pick-me state into the floating tool and the popup, and shows a
     * toast when the end asks for a data refresh. The setting listener turns privacy on while
     * pick-me is being set up. Afterwards it turns privacy off only if the user has not paused the
     * stream.
     */
    private void initPickMeInteractive() {
        pickMeInteractive = new PickMeInteractive(new PickMeInteractive.PickMeListener() {
            @Override
            public void onStart() {
                LogUtils.b("robin pick initPickMeInteractive pickMeStart");
                pickMeRunning = true;
                if (toolView != null && toolView instanceof LiveToolView) {
                    ((LiveToolView) toolView).onStart2();
                }
                if (isPickMePopupShowing()) {
                    liveRoomPopupView.getSecondaryTextView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTick(long time) {
                LogUtils.b("robin pick initPickMeInteractive updateCountDown");
                if (toolView != null && toolView instanceof LiveToolView) {
                    // When pick-me is not running and the floating tool's countdown is hidden, the
                    // countdown is started before the tick is applied.
                    if(pickMeInteractive != null && !pickMeInteractive.isRunning() && !((LiveToolView) toolView).isLuckDrawTimeVisible()){
                        ((LiveToolView) toolView).onStart2();
                    }
                    ((LiveToolView) toolView).onTick(time);
                }
                if (isPickMePopupShowing()) {
                    liveRoomPopupView.getSecondaryTextView().setVisibility(View.VISIBLE);
                    liveRoomPopupView.getSecondaryTextView().setText(TimesUtils.formatDurationMs((int)time));
                }
            }

            @Override
            public void onStop(boolean refreshData) {
                LogUtils.b("robin pick initPickMeInteractive pickMeEnd");
                pickMeRunning = false;
                if (toolView != null && toolView instanceof LiveToolView) {
                    ((LiveToolView) toolView).onStop2(refreshData);
                }
                if (isPickMePopupShowing()) {
                    liveRoomPopupView.getSecondaryTextView().setVisibility(View.GONE);
                }
                if (refreshData) {
                    ToastHelper.showShortResId(R.string.br_app_draw_toast);
                }
            }
        }, new PickMeInteractive.PickMeSettingListenr() {
            @Override
            public void onPrimaryAction() {
                LogUtils.b("robin pick startPickMeSetting");
                Rtmp.getInstance().getCaptureHelper().setPrivacy(true);
            }

            @Override
            public void onSecondaryAction() {
                LogUtils.b("robin pick endPickMeSetting : " + !btnState.paused);
                if (!btnState.paused) {
                    Rtmp.getInstance().getCaptureHelper().setPrivacy(false);
                }
            }
        });
        loadPickMeDetail();
    }

    /**
     * A lottery round started. The floating tool shows its countdown, and so does the popup if it
     * is open.
     */
    @Override
    public void onStart2() {
        if (toolView != null && toolView instanceof LiveToolView) {
            ((LiveToolView) toolView).onStart2();
        }
        if (isLuckdrawPopupShowing()) {
            liveRoomPopupView.getPrimaryTextView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTick(long time) {
        if (toolView != null && toolView instanceof LiveToolView) {
            // A paused lottery re-shows the floating countdown only when it is hidden and no
            // pick-me round is running, so pick-me keeps the shared countdown while it runs.
            if (luckdrawInteractive != null && luckdrawInteractive.getPaused() && !((LiveToolView) toolView).isLuckDrawTimeVisible() && !pickMeRunning) {
                ((LiveToolView) toolView).onStart2();
            }
            ((LiveToolView) toolView).onTick(time);
        }
        if (isLuckdrawPopupShowing()) {
            LogUtils.b("robin updateCountDown time : " + time);
            liveRoomPopupView.getPrimaryTextView().setVisibility(View.VISIBLE);
            liveRoomPopupView.getPrimaryTextView().setText(TimesUtils.formatDurationMs((int)time));
        }
    }

    /**
     * The lottery round ended. The countdowns are hidden, and a toast shows when results should be
     * refreshed.
     */
    @Override
    public void onStop2(boolean refreshData) {
        if (toolView != null && toolView instanceof LiveToolView) {
            ((LiveToolView) toolView).onStop2(refreshData);
        }
        if (isLuckdrawPopupShowing()) {
            liveRoomPopupView.getPrimaryTextView().setVisibility(View.GONE);
        }
        if (refreshData) {
            ToastHelper.showShortResId(R.string.br_app_draw_toast);
        }
    }

    /**
     * Privacy mode goes on while the lottery is being set up.
     */
    @Override
    public void onSettingStart() {
        Rtmp.getInstance().getCaptureHelper().setPrivacy(true);
    }

    /**
     * Privacy mode is turned off after setup unless the user paused the stream themselves.
     */
    @Override
    public void markActivityCalled() {
        if (!btnState.paused) {
            Rtmp.getInstance().getCaptureHelper().setPrivacy(false);
        }
    }

    /**
     * Resumes a pick-me round found by the detail request. A missing rest info or 0 or fewer
     * seconds left is ignored.
     */
    private void showPickByRequest(PickMeDetailInfo info) {
        LogUtils.b("robin pick showPickByRequest");
        if (info == null || info.getTRestInfo() == null) {
            return;
        }
        int time = info.getTRestInfo().iLeftTimeSec;
        LogUtils.b("robin pick showPickByRequest time : " + time);
        if (time <= 0) {
            return;
        }
        if (pickMeInteractive != null) {
            pickMeInteractive.startCountDown(time);
        }
    }

    /**
     * Starts the countdown from the broadcast's duration. The start and end times are only logged,
     * and a non-positive duration is ignored.
     */
    private void showPickStart(PickMeStartBroadcast startBroadcast) {
        LogUtils.b("robin pick showPickStartBroadcast");
        if (pickMeInteractive == null || startBroadcast == null) return;
        int time = startBroadcast.iDuration;
        LogUtils.b("robin pick showPickStartBroadcast time : " + time + "      start : " + startBroadcast.lStartTimeSec + "      end : " + startBroadcast.lEndTimeSec);
        if (time <= 0) {
            return;
        }
        pickMeInteractive.startCountDown(time);
    }

    /**
     * The round is stopped with a refresh request before the result dialog opens.
     */
    private void handlePickEnd(PickMeEndBroadcast endBroadcast) {
        LogUtils.b("robin pick showPickEndBroadcast");
        if (pickMeInteractive == null || endBroadcast == null) return;
        LogUtils.b("robin pick showPickEndBroadcast stop");
        pickMeInteractive.stop(true);
        showPickEndResult(endBroadcast);
    }

    private void showPickEndResult(PickMeEndBroadcast endBroadcast) {
        // An event of type 2 whose task fell short shows the failure dialog. For example, aim 10
        // with current 7 fails, while current 10 shows the normal result.
        if (endBroadcast.iEventType == 2 && endBroadcast.tTaskInfo != null && endBroadcast.tTaskInfo.iCurrentNum < endBroadcast.tTaskInfo.iAimNum) {
            DialogBuild.with(this).setDialogClass(PickMeTaskFailedDialog.class, endBroadcast).show();
        } else {
            DialogBuild.with(this).setDialogClass(PickEndResultDialog.class, endBroadcast).show();
        }
    }

    /**
     * Needs a loaded luckdrawState and a positive duration. Otherwise the broadcast is ignored.
     */
    private void startLuckdrawCountdown(BSLotteryStartBoardcast broadcast) {
        if (luckdrawState != null && broadcast.getLDuration() > 0) {
            luckdrawInteractive.startCountdown(broadcast.getLDuration());
        }
    }

    /**
     * Dispatches websocket messages by their parsed type. Notification parameters are only marked
     * as handled. Gift changes update the ranking label as loadOpenRanking does, except that null
     * gifts leave the label unchanged.
     */
    @Override
    public void distribute(long msgId, Object parsed, Result result) {
        if (parsed instanceof BSLotteryStartBoardcast) {
            startLuckdrawCountdown((BSLotteryStartBoardcast) parsed);
        } else if (parsed instanceof PickMeStartBroadcast) {
            showPickStart((PickMeStartBroadcast) parsed);
        } else if (parsed instanceof PickMeEndBroadcast) {
            handlePickEnd((PickMeEndBroadcast) parsed);
        } else if (parsed instanceof NewMsgReceive.ShowNotificationParam) {
            result.isHandler = true;
        } else if (parsed instanceof TransDownGiftsChangeRsp) {
            TransDownGiftsChangeRsp transDownGiftsChangeRsp = (TransDownGiftsChangeRsp) parsed;
            if (transDownGiftsChangeRsp != null) {
                try {
                    if (transDownGiftsChangeRsp.getGifts() != null) {
                        if (transDownGiftsChangeRsp.getGifts() == 0) {
                            openRankingText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                            openRankingText.setTextColor(getResources().getColor(R.color.br_open_ranking));
                            openRankingText.setText(getResources().getString(R.string.br_room_ranking));
                        } else {
                            if (!CommonUtil.isRtl()) {
                                openRankingText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.br_rank_dimon),null,null,null);
                            } else {
                                openRankingText.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.br_rank_dimon),null);
                            }
                            openRankingText.setTextColor(getResources().getColor(R.color.br_45B6FF));
                            openRankingText.setText("" + transDownGiftsChangeRsp.getGifts());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (parsed instanceof ThirdPartyPickMeInvite) {
            if (pickmeNotification != null) {
                pickmeNotification.onInvite((ThirdPartyPickMeInvite) parsed, LiveRoomActivity.class);
            }
        }
    }

    /**
     * The notification-parameter class name gets priority 1000 and every other name 0. Despite its
     * name, the argument is compared with class names.
     */
    @Override
    public int getPriority(String gameid) {
        if (gameid.equals(NewMsgReceive.ShowNotificationParam.class.getName())) {
            return 1000;
        } else {
            return 0;
        }
    }

    @Override
    public void onMessageSent(final String message) {
        // The send runs in a task posted to a new Handler on the calling thread's looper. A
        // successful response is ignored, and a failure is shown as a toast.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                addDisposable(SendMessageApi.sendMessage(Properties.timestamp.get(), message).subscribe(new Consumer<SendMessageRsp>() {
                    @Override
                    public void accept(SendMessageRsp messageRsp) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ThrowbleTipsToast.show(throwable);
                    }
                }));
            }
        });
    }


    /**
     * After a text overlay edit ends, privacy is lifted unless the user paused the stream.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TextStreamEndEdit(EBMessage.TextStreamEndEdit event) {
        if (!btnState.paused) {
            Rtmp.getInstance().getCaptureHelper().setPrivacy(false);
        }
    }

    /**
     * The URL arrives percent-encoded and is decoded as UTF-8. A title of "1", after trimming,
     * opens the bottom layout full screen. If decoding throws, the layout is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBottomWebview(H5OpenDialogBean event) {
        if (revenueBottomLayout != null) {
            try {
                String url = URLDecoder.decode(event.getUrl(), "utf-8");
                boolean full = !TextUtils.isEmpty(event.getTitle()) && event.getTitle().trim().equals("1");
                revenueBottomLayout.loadUrlWithFullscreen(url, full);
                revenueBottomLayout.setVisibility(View.VISIBLE);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                revenueBottomLayout.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Decodes the URL the same way and opens it in the full-screen web activity with an empty
     * title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFullWebview(H5OpenFullDialogBean event) {
        try {
            String url = URLDecoder.decode(event.getUrl(), "utf-8");
            RevenueFullWebActivity.start(this, url, "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored until the level views exist. A level above 0 shows its number and loads levelName as
     * the badge image with the app icon as placeholder. 0, a negative level or null hides the
     * badge.
     */
    @Override
    public void onLevelUpdate(LevelData level) {
        if(levelIconView == null || levelIconView.getContentLayout() == null){
            return;
        }
        if (level != null && level.level > 0) {
            levelIconView.setVisibility(View.VISIBLE);
            levelIconView.getLevelText().setText("" + level.level);
            PicassoUtils.loadImageWithPlaceholder(level.levelName, levelIconView.getLevelImg(), R.drawable.br_icon);
        } else {
            levelIconView.setVisibility(View.GONE);
        }
    }

    private LevelIconView levelIconView;
}

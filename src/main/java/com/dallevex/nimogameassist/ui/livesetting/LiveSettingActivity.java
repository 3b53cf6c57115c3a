/*
 * Runs the screen where a streamer prepares a broadcast: a ViewPager holds a game-streaming page
 * and, when the show-live permission list contains "2", a second live-show page, with a top bar, a
 * tools strip and a bottom bar around it. A LiveSettingPresenter loads data and reports back
 * through presenterListener, which passes results on to the two fragments, to dialogs and to the
 * red-dot views. The current page position decides which definition label, statistics event and
 * tools mode apply. In right-to-left layouts the fragment list is reversed, so the game page sits
 * at odd positions instead of even ones. EventBus handlers, activity results and preference flags
 * bring further updates, and finish tears down the shared bottom bar manager.
 */
package com.dallevex.nimogameassist.ui.livesetting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.response.ConfigsResponse;
import com.dallevex.nimogameassist.bean.response.OpeningStatusRsp;
import com.dallevex.nimogameassist.bean.response.RecruiteTitleRsp;
import com.dallevex.nimogameassist.bean.share.ShareData;
import com.dallevex.nimogameassist.bean.splash.FlashData;
import com.dallevex.nimogameassist.common.monitor.reclaim.ReclaimReportHelper;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.definition.DefinitionConst;
import com.dallevex.nimogameassist.core.definition.DefinitionInfo;
import com.dallevex.nimogameassist.core.definition.DefinitionManager;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.udb.event.LoginOutDate;
import com.dallevex.nimogameassist.core.udb.event.UserInfoChangedEvent;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.StatusBarUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.ViewUtils;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.AppLockTipsDialog;
import com.dallevex.nimogameassist.dialog.ChoiseDefinitionDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.dialog.MicPhonePermissionGuideDialog;
import com.dallevex.nimogameassist.dialog.OpeningStatusDialog;
import com.dallevex.nimogameassist.dialog.ShareChoiseDialog;
import com.dallevex.nimogameassist.dialog.ShowMulitiplayDialog;
import com.dallevex.nimogameassist.dialog.TestSpeedDialog;
import com.dallevex.nimogameassist.dynamic.event.OnDynamicResultEvent;
import com.dallevex.nimogameassist.live.livesetting.ConfigGetManager;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.bottom.HelpBottomView;
import com.dallevex.nimogameassist.live.livesetting.bottom.LiveBottomListener;
import com.dallevex.nimogameassist.live.livesetting.bottom.LiveSettingBottomManager;
import com.dallevex.nimogameassist.live.livesetting.bottom.MessageBottomView;
import com.dallevex.nimogameassist.live.livesetting.bottom.RecruitBottomView;
import com.dallevex.nimogameassist.live.livesetting.data.SettingLiveSettingData;
import com.dallevex.nimogameassist.live.share.ShareUrl;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.popupwindow.LiveDefinitionPopupWindow;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.services.BanProhibition;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.AccountMgr;
import com.dallevex.nimogameassist.udb.udbsystem.response.UserInfoResp;
import com.dallevex.nimogameassist.ui.appsetting.ClaritySettingActivity;
import com.dallevex.nimogameassist.ui.appsetting.MineActivity;
import com.dallevex.nimogameassist.ui.appsetting.MsgCenterActivity;
import com.dallevex.nimogameassist.ui.appsetting.NormalTextWebViewActivity;
import com.dallevex.nimogameassist.ui.appsetting.PushWebActivity;
import com.dallevex.nimogameassist.ui.customer.NewCustomerWebActivity;
import com.dallevex.nimogameassist.ui.liveroom.bizpush.BizPushProxy;
import com.dallevex.nimogameassist.ui.livesetting.presenter.LiveSettingPresenter;
import com.dallevex.nimogameassist.ui.pc.ConnectPcActivity;
import com.dallevex.nimogameassist.ui.pc.PcQRActivity;
import com.dallevex.nimogameassist.ui.recruit.RecruitListActivity;
import com.dallevex.nimogameassist.user.UserApi;
import com.dallevex.nimogameassist.utils.MediaConfigHelper;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.utils.UpdateUtil;
import com.dallevex.nimogameassist.view.CommonDialog;
import com.dallevex.nimogameassist.view.LiveSettingToolsView;
import com.dallevex.nimogameassist.view.openlive.LiveSettingTab;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveSettingActivity extends BaseAppCompatActivity implements
        View.OnClickListener {
    public static final String FIRST_SHOW_MICROPHONE_DIALOG_KEY = "first_show_microphonedialog";
    public static final String ACTIVITY_CLASS_NAME = LiveSettingActivity.class.getName();
    /**
     * Marker extra that restartActivity puts on the launch intent; when it is present,
     * handleIntent does not replay push data in the relaunched instance.
     */
    private static final String EXTRA_IS_RESTART = "is_restart";
    public static final int REQUEST_CODE_GAME_LIVE = 1002;
    private static final int REQUEST_CODE_PC_QR = 5014;
    public static final String VALUE_ON = "1";

    public static final int REQUEST_CODE_5010 = 5010;
    public static final int REQUEST_CODE_5012 = 5012;
    public static final int REQUEST_CODE_5013 = 5013;

    /**
     * Value looked up in the show-live permission list to decide whether the live page exists; it
     * is also the activity type passed to ConfigGetManager for the activity dialog.
     */
    public static final String VALUE_OPEN_LIVE = "2";

    /**
     * Created in onCreate before the pager is built and before handleIntent calls it; destroyed in
     * onDestroy.
     */
    private LiveSettingPresenter presenter;

    private View profileLayout;

    /**
     * Starts false and is sent to MineActivity inside a bundle when the avatar is tapped.
     */
    private boolean recruitOpen = false;

    private ImageView backImage;
    private ImageView closeImage;

    private ImageView profileImage;
    private ImageView profileBoxImage;

    private TextView nameText;
    private TextView idText;

    private ImageView downloadStreamerIcon;
    private View redPointView;

    /**
     * Tools strip whose speed text shows the current definition label; the definition methods
     * return early while it or its text view is null.
     */
    private LiveSettingToolsView toolsView;

    private LiveSettingToolsView.IToolsListener toolsListener;
    private ChoiseDefinitionDialog.ISelectBitListener definitionListener;
    /**
     * Shared by both definition dialogs opened from onSpeedClick; built in initToolsView.
     */
    private TestSpeedDialog.TestSpeedInfo testSpeedInfo;


    /**
     * Either created fresh in initFragments or taken back from the fragment manager after
     * recreation.
     */
    private GameLiveFragment gameLiveFragment;
    /**
     * Stays null when the permission list does not allow the live page; every use checks for that.
     */
    private OpenLiveSettingFragment openLiveSettingFragment;

    /**
     * Backing list for the pager adapter, read on every getItem and getCount call. Order is game
     * then live, reversed in right-to-left layouts, so a change must be followed by
     * notifyDataSetChanged once an adapter is attached.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPager viewPager; // 内容

    /**
     * Set by the LevelUpdate event and used once in onResume, where the game page resets its
     * config.
     */
    private boolean levelUpdated = false;
    /**
     * Tab header for switching pages; it is non-null only after the live page has been set up, and
     * the sticky permission handler checks it so the page is not added twice.
     */
    private LiveSettingTab liveSettingTab;


    /**
     * Single listener through which the presenter reports results; each callback passes its data
     * to a private method of this activity or to one of the fragments.
     */
    private LiveSettingPresenter.Listener presenterListener = new LiveSettingPresenter.Listener() {
        @Override
        public void onLiveSettingDataChanged() {
            updateLiveSettingData();
        }

        @Override
        public void onRecruitTitle(RecruiteTitleRsp recruiterInfoRsp) {
            if (profileImage != null) {
                // Runs one second later on the UI thread through the profile image; the fragment
                // is checked again inside because it is read when the delay ends, not when the
                // task is posted.
                profileImage.postDelayed(() -> {
                    if (gameLiveFragment != null) {
                        gameLiveFragment.setRecruitTitle(recruiterInfoRsp.getData());
                    }
                }, 1000);
            }
        }

        @Override
        public void onShowOpeningStatus() {
            showOpeningStatus();
        }

        @Override
        public void onRedPointChanged(boolean show) {
            LiveSettingActivity.this.showRedPoint(show);
        }

        @Override
        public void onUpdateUserInfo(int retryUpdateUserInfoCount) {
            LiveSettingActivity.this.updateUserInfo(retryUpdateUserInfoCount);
        }

        @Override
        public void onGameLiveType(int gameLiveType) {
            gameLiveFragment.setPageIndex(gameLiveType);
        }

        // The room id goes through the same once-only activity dialog check that room updates and
        // guide-close events use.
        @Override
        public void onRoomId(long roomId) {
            LiveSettingActivity.this.showActivityDialog(roomId);
        }

        @Override
        public void onUpdateDefinition(EBMessage.UpdateDefinition updateDefinitionEvent) {
            LiveSettingActivity.this.handleUpdateDefinition(updateDefinitionEvent);
        }

        @Override
        public void onRoomInfoUpdate(EBMessage.RoomInfoUpdate roomInfoUpdateEvent) {
            LiveSettingActivity.this.handleRoomInfoUpdate(roomInfoUpdateEvent);
        }

        @Override
        public void onMsgState(boolean state, String key) {
            updateMsgState(state, key);
        }

        @Override
        public void onWebRedPointVisibility(int visibility) {
            if (toolsView != null && toolsView.getWebRedImg() != null) {
                toolsView.getWebRedImg().setVisibility(visibility);
            }
        }

        @Override
        public void onLogoutTip(String content) {
            // The dialog is built on whichever activity BaseAppManager reports as current, so it
            // can appear while another screen is on top; with no current activity nothing is
            // shown.
            if (BaseAppManager.getInstance().getCurrentActivity() != null) {
                CommonDialog logOutTipDialog = new CommonDialog(BaseAppManager.getInstance().getCurrentActivity());
                // Touching outside does not dismiss it, so the user has to press a button.
                logOutTipDialog.setCancelableOutside(false);
                String text = content;
                logOutTipDialog.setMessage(text);
                logOutTipDialog.setButtonStyle(3);
                logOutTipDialog.setNormalDialogListener(new CommonDialog.NormalDialogListener() {
                    @Override
                    public void onConfirm(View view) {
                        // Every confirm logs out, but this screen closes only when isNimoApp() is
                        // true.
                        UserApi.logout();
                        if (NimoAppUtil.getInstance().isNimoApp()) {
                            finish();
                        }
                    }

                    @Override
                    public void onButtonClick(int tag) {

                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                logOutTipDialog.display();
            }
        }
    };

    /**
     * Applies a definition update from the presenter: the permission flag changes only when the
     * event says it carries one, and the label is refreshed only for the page chosen below.
     */
    private void handleUpdateDefinition(EBMessage.UpdateDefinition updateDefinitionEvent) {
        if (updateDefinitionEvent != null) {
            if (updateDefinitionEvent.isUpdatePermission()) {
                hasDefinitionPermission = updateDefinitionEvent.isDefinitionPermission();
            }
            // True for position 0 in right-to-left or position 1 in left-to-right, which after the
            // list reversal is the live page. For example, left-to-right at position 1 gives true
            // and shows the event's definition as a show definition.
            boolean isCurrentGameState = viewPager != null && ((CommonUtil.isRtl() && viewPager.getCurrentItem() == 0)
                    || (!CommonUtil.isRtl() && viewPager.getCurrentItem() == 1));
            if (isCurrentGameState) {
                showLiveDefinition(updateDefinitionEvent.getDefinition());
            }
        }
    }

    /**
     * Handles fresh room data: offers the activity dialog for the room id and resets both title
     * boxes from the stored last titles, with game and show titles kept separately.
     */
    private void handleRoomInfoUpdate(EBMessage.RoomInfoUpdate roomInfoUpdateEvent) {
        if (roomInfoUpdateEvent != null && roomInfoUpdateEvent.getDataBean() != null) {
            long roomId = roomInfoUpdateEvent.getDataBean().getId();
            showActivityDialog(roomId);
            if (gameLiveFragment != null && gameLiveFragment.getConfigContainer() != null
                    && gameLiveFragment.getConfigContainer().getTitleEdit() != null) {
                gameLiveFragment.getConfigContainer().getTitleEdit().setText(LiveConfigProperties.getLastLiveName());
            }
            if (openLiveSettingFragment != null && openLiveSettingFragment.getSettingContainer() != null
                    && openLiveSettingFragment.getSettingContainer().getTitleEdit() != null) {
                openLiveSettingFragment.getSettingContainer().getTitleEdit().setText(LiveConfigProperties.getShowLastLiveName());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        setContentView(R.layout.br_activity_live_setting_view);
        // Subscriptions start here, before the pager and fragments exist; if the sticky permission
        // event is delivered at this point, initOpenLiveFragment returns at its viewPager null
        // check.
        EventBusUtil.register(this);
        // Must exist before handleIntent calls handlePushData or loadStartupData on it.
        presenter = new LiveSettingPresenter(this, presenterListener);
        // Builds the fragments and adapter first, because initListeners and initToolsView read
        // viewPager.
        initContentPager(savedInstanceState);// 主体内容
        initViews();
        handleIntent();//处理推送 webp广告
        LogUtils.b("jdoe levelManager life init");

        initListeners(); // 布局监听

        SharedConfig config = SharedConfig.getInstance(LiveSettingActivity.this);
        // Shows the app-lock tip only when locking is enabled and the user has not opted out
        // through showAppLockTips.
        if (config.getBoolean("is_lock_app_open_stream", false)
                && !SharedConfig.getInstance(LiveSettingActivity.this).getBoolean("is_lock_app_not_notice", false)) {
            showAppLockTips();
        }
        initToolsView();// toolsview
        initBottomBar();// bottombar
        // Runs after initViews and sets the red point again: hidden when isNimoApp() is true,
        // otherwise recomputed from stored flags.
        initTopBar();
        loadAvatar();// 头像

        // Reports whether this creation restores saved state, together with the user id.
        ReclaimReportHelper.reportReclaim(savedInstanceState != null, UserMgr.getInstance().getUid());
    }

    /**
     * Loads the avatar and, when present, the dynamic frame around it; with no user info nothing
     * loads and the layout images stay as they are.
     */
    private void loadAvatar() {
        if (UserMgr.getInstance().getUserInfo() != null) {
            String avatar = UserMgr.getInstance().getUserInfo().avatarUrl;
            // A null URL becomes an empty string before loading; the final true argument goes to
            // PicassoUtils unchanged.
            PicassoUtils.loadImage(avatar == null ? "" : avatar, profileImage, true);
            String dynamicAvatarBoxUrl = UserMgr.getInstance().getUserInfo().dynamicAvatarBoxUrl;
            // An empty box URL leaves profileBoxImage untouched instead of clearing it.
            if (!TextUtils.isEmpty(dynamicAvatarBoxUrl)) {
                PicassoUtils.loadImage(dynamicAvatarBoxUrl, profileBoxImage);
            }
        }
    }

    /**
     * Status bar failures are printed and swallowed, so onCreate still goes on to set the content
     * view.
     */
    public void initStatusBar() {
        try {
            StatusBarUtil.setTranslucent(this);
            StatusBarUtil.setLightMode(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the top bar views and routes clicks on back, close and download to onClick; it must
     * run after setContentView.
     */
    private void initViews() {
        profileLayout = findViewById(R.id.live_setting_profile_layout);

        backImage = findViewById(R.id.image_back);
        backImage.setOnClickListener(this);

        closeImage = findViewById(R.id.image_close);
        closeImage.setOnClickListener(this);

        profileImage = findViewById(R.id.live_setting_profile);
        profileBoxImage = findViewById(R.id.live_setting_profile_box);
        nameText = findViewById(R.id.live_setting_name);
        idText = findViewById(R.id.live_setting_id);

        downloadStreamerIcon = findViewById(R.id.downloadStreamer);
        downloadStreamerIcon.setOnClickListener(this);

        redPointView = findViewById(R.id.live_setting_redpoint);

        toolsView = findViewById(R.id.br_live_tools_view);

        // The stored flags are read here only when isNimoApp() is true; initTopBar later sets the
        // dot again in both modes.
        if (NimoAppUtil.getInstance().isNimoApp()) {
            showRedPoint(hasNewMessage());
        }

        if (UserMgr.getInstance().getUserInfo() != null) {
            nameText.setText(UserMgr.getInstance().getUserInfo().nickName);
            idText.setText(UserMgr.getInstance().getUserInfo().userId + "");
        }
    }

    /**
     * toolsView 背后的配置
     */
    private void initToolsView() {
        // Speed-test data shared by both definition dialogs; its two callbacks do nothing, so
        // picks come back only through the ISelectBitListener given to each dialog.
        testSpeedInfo = new TestSpeedDialog.TestSpeedInfo("wspush.rtmp.stream.example/live/",
                new TestSpeedDialog.BackCallResult() {
                    @Override
                    public void onDefinition(int state) {
                    }

                    @Override
                    public void onSpeedValue(float bit) {
                    }
                });

        // Used by the game definition dialog: saves the chosen game definition and refreshes the
        // label, which on the game page reads the saved value back in showGameDefinition.
        definitionListener = new ChoiseDefinitionDialog.ISelectBitListener() {
            @Override
            public void onBitSelected(int state, ChoiseDefinitionDialog dialog) {
                LiveConfigProperties.setDefinitionState(state);
                updateDefinitionText(state);
            }
        };

        toolsListener = new LiveSettingToolsView.IToolsListener() {
            @Override
            public void onFeedBackClick() {
                Intent toCustomerWeb = new Intent(LiveSettingActivity.this, NewCustomerWebActivity.class);
                startActivity(toCustomerWeb);
            }

            @Override
            public void onSpeedClick(int i) {
                // Without the pager there is no page to decide on, so the click is ignored before
                // any statistic is sent.
                if (viewPager == null) {
                    return;
                }
                reportClick(4);

                // Game page test: even positions in left-to-right, odd positions in right-to-left,
                // matching the reversed fragment list.
                boolean isCurrentGame = CommonUtil.isRtl() ? viewPager.getCurrentItem() % 2 != 0 : viewPager.getCurrentItem() % 2 == 0;
                if (isCurrentGame) {
                    // The game page opens the dialog with the saved game definition state
                    // selected.
                    DialogBuild.with(LiveSettingActivity.this)
                            .setDialogClass(ChoiseDefinitionDialog.class, LiveConfigProperties.getDefinitionState(), DefinitionConst.DEFINITION_BIZ.DEFINITION_GAME, definitionListener)
                            .setData(testSpeedInfo)
                            .show();
                } else {
                    // 秀场展示
                    if (hasDefinitionPermission || SreManager.getInstance().getIntConfig("streamer_show_white_list_param", 0) != 0) {
                        // Reached only with definition permission from an update event or a
                        // non-zero remote config value; otherwise the click does nothing beyond
                        // the statistic already sent. This dialog's own listener saves the pick as
                        // the show definition instead of the game one.
                        DialogBuild.with(LiveSettingActivity.this)
                                .setDialogClass(ChoiseDefinitionDialog.class, LiveConfigProperties.getShowDefinition(), DefinitionConst.DEFINITION_BIZ.DEFINITION_SHOW, false, new ChoiseDefinitionDialog.ISelectBitListener() {
                                    @Override
                                    public void onBitSelected(int state, ChoiseDefinitionDialog dialog) {
                                        LiveConfigProperties.setShowDefinition(state);
                                        updateDefinitionText(state);
                                    }
                                })
                                .setData(testSpeedInfo)
                                .show();
                    }
                }
            }

            @Override
            public void onShareClick() {
                // Reports the click with type 2 before building the share dialog.
                reportClick(2);
                shareRoom();
            }

            @Override
            public void onWebClick() {
                Intent intent = new Intent(LiveSettingActivity.this, RecruitListActivity.class);
                // Request code 5002 has no case in onActivityResult; the result is only forwarded
                // to the live fragment there.
                startActivityForResult(intent, 5002);
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "me_recruit_click", "");
                if (toolsView != null && toolsView.getWebRedImg() != null) {
                    // The web red dot is hidden on tap; the presenter can show it again through
                    // onWebRedPointVisibility.
                    toolsView.getWebRedImg().setVisibility(View.GONE);
                }
                reportClick(3);
            }

            @Override
            public void onQrScanClick() {
                // Stops the live page camera preview before the scanner opens, so the preview is
                // not running while the scanner starts.
                if (openLiveSettingFragment != null) {
                    openLiveSettingFragment.stopCameraPreview();
                }
                // Both branches open the same scanner with REQUEST_CODE_PC_QR; without camera
                // permission the launch waits for the grant and is dropped if the user refuses.
                if (!PermissionTool.hasCameraPermission()) {
                    requestCameraPermission(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(LiveSettingActivity.this, PcQRActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_PC_QR);
                        }
                    });
                } else {
                    Intent intent = new Intent(LiveSettingActivity.this, PcQRActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_PC_QR);
                }
            }
        };

        // The listener is attached first; the block below then sets the first label and the
        // one-time tip.
        toolsView.setiToolsListener(toolsListener);

        if (viewPager != null && toolsView != null && toolsView.getSpeedText() != null) {
            // This is the same test as in onSpeedClick, written as an equality. Left-to-right
            // (false) matches even positions and right-to-left (true) matches odd ones.
            boolean isCurrentGame = CommonUtil.isRtl() == (viewPager.getCurrentItem() % 2 != 0);
            if (isCurrentGame) {
                updateDefinitionText(LiveConfigProperties.getShowDefinition());
            } else {
                // On the live page the label update is delayed by one second on the speed text's
                // handler; in both branches the stored show definition is passed in.
                toolsView.getSpeedText().postDelayed(() -> updateDefinitionText(LiveConfigProperties.getShowDefinition()), 1000);
            }
            // The popup appears only once: the flag defaults to true and is written false right
            // after showing.
            if (SharedConfig.getInstance(LiveSettingActivity.this).getBoolean("speed_tips", true)) {
                LiveDefinitionPopupWindow popupWindow = new LiveDefinitionPopupWindow(LiveSettingActivity.this);
                popupWindow.show(toolsView.getSpeedText());
                SharedConfig.getInstance(LiveSettingActivity.this).putBoolean("speed_tips", false);
            }
        }
    }

    /**
     * Asks for the camera permission and runs action only when it is granted; the subscription
     * goes to addDisposable.
     */
    private void requestCameraPermission(Runnable action) {
        addDisposable(permissions.f(android.Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    action.run();
                } else {
                    // Refused but still askable shows a toast; refused with no rationale to show,
                    // which with RxPermissions means the system will not ask again, shows a guide
                    // dialog.
                    if (permission.shouldShowRequestPermissionRationale) {
                        LogUtils.b("---mrk---permission shouldShowRequestPermissionRationale");
                        ToastHelper.showLongText(App.getAppString(R.string.br_livesetting_window_camera_msg));
                    } else {
                        String tip = getString(R.string.br_streamer_starshow_starshowlive_camerareject);
                        String powerString = getString(R.string.br_starshow_power_camera);
                        // The camera permission name is put into the refusal text through
                        // SystemUtil.format.
                        tip = SystemUtil.format(tip, powerString);

                        DialogBuild.with(LiveSettingActivity.this)
                                .setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_camera_dialog_img1, tip)
                                .show();
                    }
                }
            }
        }));
    }

    /**
     * Builds ShareData for the room and opens the share chooser; any exception along the way is
     * printed and no dialog appears.
     */
    private void shareRoom() {
        try {
            SettingLiveSettingData liveSettingData = presenter.getLiveSettingData();
            boolean discordLight = false;
            // discordLight is true only when both flags of the presenter's data are set; null data
            // leaves it false.
            if (liveSettingData != null && liveSettingData.getFlagTwo() && liveSettingData.getFlagOne()) {
                discordLight = true;
            }

            LogUtils.c("---live_room_share---");
            Uri imgUri = Uri.EMPTY;
            String room_shot = LiveConfigProperties.getRoomScreenShot();
            try {
                // An empty stored screenshot path maps to Uri.EMPTY, and a parse failure leaves
                // the initial Uri.EMPTY, so the share data always gets a non-null Uri.
                if (TextUtils.isEmpty(room_shot)) {
                    imgUri = Uri.EMPTY;
                } else {
                    imgUri = Uri.parse(room_shot);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ShareData share = new ShareData();
            share.setImageFilePath("");
            share.setImgUri(imgUri);
            share.setShareContent(ShareUrl.buildShareContent());
            share.setSharePosition("room");
            share.setShowDis(true);
            share.setDiscordLight(discordLight);

            DialogBuild.with(this).setDialogClass(ShareChoiseDialog.class, LiveSettingActivity.this, share).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by update events that carry a permission flag; read when the definition icon is
     * tapped on the live page.
     */
    private boolean hasDefinitionPermission = false;

    /**
     * Refreshes the speed label for the current page. On the game page state is ignored and the
     * saved game definition is shown; on the live page state is looked up as a show definition.
     * Example: left-to-right at position 1 computes false == true, which is false, so
     * showLiveDefinition(state) runs.
     */
    public void updateDefinitionText(int state) {
        if (viewPager != null && toolsView != null && toolsView.getSpeedText() != null) {
            boolean isCurrentGame = CommonUtil.isRtl() == (viewPager.getCurrentItem() % 2 != 0);
            if (isCurrentGame) {
                showGameDefinition();
            } else {
                showLiveDefinition(state);
            }
        }
    }

    /**
     * Reads the saved game definition and writes its label, falling back to the text 360P when the
     * manager has no entry for that state.
     */
    private void showGameDefinition() {
        if (viewPager == null || toolsView == null || toolsView.getSpeedText() == null) {
            return;
        }
        int state = LiveConfigProperties.getDefinitionState();
        DefinitionInfo info = DefinitionManager.getInstance().getGameDefinition(String.valueOf(state));
        if (info != null) {
            toolsView.getSpeedText().setText(info.getLabel());
            LogUtils.b("jdoe showRadioBtn state : " + state +
                    "      info : " + info.getLabel());
        } else {
            toolsView.getSpeedText().setText("360P");
        }
        // A quality change is reported only when a label was found, never for the fallback.
        if (info != null) {
            StatisticsEvent.reportQualityChange(0, info.getLabel(), "default");
        }
    }

    /**
     * The state is first mapped through MediaConfigHelper.adjustShowDefinition and the result is
     * looked up as a show definition; an unknown id leaves the previous label in place, and
     * exceptions are printed.
     */
    private void showLiveDefinition(int state) {
        if (viewPager == null || toolsView == null || toolsView.getSpeedText() == null) return;
        try {
            int showStreamerInfoBitRateId = MediaConfigHelper.adjustShowDefinition(state);
            DefinitionInfo info = DefinitionManager.getInstance().getShowDefinition(String.valueOf(showStreamerInfoBitRateId));
            if (toolsView != null && toolsView.getSpeedText() != null) {
                if (info != null) {
                    toolsView.getSpeedText().setText(info.getLabel());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When isNimoApp() is true only close is visible and the red dot is hidden; otherwise close is
     * hidden, back keeps its layout visibility and the dot follows the stored message flags. The
     * download icon is hidden in both modes.
     */
    private void initTopBar() {
        if (NimoAppUtil.getInstance().isNimoApp()) {
            closeImage.setVisibility(View.VISIBLE);
            backImage.setVisibility(View.GONE);
            showRedPoint(false);
            {
                downloadStreamerIcon.setVisibility(View.GONE);
            }
        } else {
            closeImage.setVisibility(View.GONE);
            showRedPoint(hasNewMessage());
            downloadStreamerIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Fills fragmentList either with new fragments or, after recreation, with the ones the
     * fragment manager restored, so the adapter does not create duplicates; it runs before the
     * adapter is set.
     */
    private void initFragments(Bundle savedInstanceState) {
        // In both branches this list decides whether a live page exists.
        List<String> showLivePermission = LiveConfigProperties.getShowLivePermission();
        if (savedInstanceState == null) {
            // normal lifecycle
            LogUtils.b("jdoe initLive saveInstanceState == null");
            fragmentList.clear();
            gameLiveFragment = new GameLiveFragment();
            fragmentList.add(gameLiveFragment);
            try {
                // With only the game page this is a limit of one; initOpenLiveFragment raises it
                // when it adds the live page.
                viewPager.setOffscreenPageLimit(fragmentList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            initOpenLiveFragment();
        } else {
            fragmentList.clear();
            // Restored game page position: 1 in right-to-left when a live page exists, since it
            // follows the live page after reversal, otherwise 0.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(makeFragmentName(viewPager.getId(), CommonUtil.isRtl() && showLivePermission.contains(VALUE_OPEN_LIVE) ? 1 : 0));
            if (fragment instanceof GameLiveFragment) {
                gameLiveFragment = (GameLiveFragment) fragment;
                fragmentList.add(gameLiveFragment);
            }

            if (showLivePermission.contains(VALUE_OPEN_LIVE)) {
                // The live page's position is 0 in right-to-left and 1 in left-to-right, the
                // mirror of the game page.
                Fragment fragment1 = getSupportFragmentManager()
                        .findFragmentByTag(makeFragmentName(viewPager.getId(), CommonUtil.isRtl() ? 0 : 1));
                if (fragment1 instanceof OpenLiveSettingFragment) {
                    openLiveSettingFragment = (OpenLiveSettingFragment) fragment1;
                    fragmentList.add(openLiveSettingFragment);
                    // The tab header is rebuilt here because it is created only together with the
                    // live page.
                    createLiveSettingTab();
                }
            }
            // The list was filled game then live, so reversing gives live then game in
            // right-to-left, matching the positions looked up above.
            reverseFragmentsIfRtl();
            try {
                viewPager.setOffscreenPageLimit(fragmentList.size());
                viewPager.setCurrentItem(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives each page it adds, made from the pager view id
     * and the item id, which is the position by default, so restored pages can be found by
     * position.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * The adapter reads fragmentList on every call, so pages added later appear only after
     * notifyDataSetChanged; the tab header is bound only after the adapter is set.
     */
    private void initContentPager(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.live_setting_view_pager);
        initFragments(savedInstanceState);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        LogUtils.b("jdoe initLive initContentPager initLiveSettingLabAdapter");
        initLiveSettingTabAdapter();
    }

    /**
     * Releases any earlier header before building a new one. The size arguments are 50 dp in
     * pixels and two thirds of the screen width, for example 720 on a 1080-pixel-wide screen.
     */
    private void createLiveSettingTab() {
        if (liveSettingTab != null) {
            liveSettingTab.release();
        }
        liveSettingTab = new LiveSettingTab(this, findViewById(R.id.live_setting_layout),
                ViewUtil.dpToPx(50), ViewUtil.getScreenWidth() * 2 / 3);
    }


    /**
     * Adds the live page at most once: it returns when the permission list lacks the live value,
     * when the page already exists, or when the pager is not built yet, and in those cases no tab
     * is created.
     */
    private void initOpenLiveFragment() {
        LogUtils.b("jdoe initLive showLive" + !LiveConfigProperties.getShowLivePermission().contains(VALUE_OPEN_LIVE));
        if (!LiveConfigProperties.getShowLivePermission().contains(VALUE_OPEN_LIVE)) {
            return;
        }
        if (openLiveSettingFragment != null) {
            LogUtils.b("jdoe initLive openLiveFragment != null");
            return;
        }
        if (fragmentList == null || viewPager == null) {
            LogUtils.b("jdoe initLive fragmentList == null || viewPager == null");
            return;
        }
        createLiveSettingTab();

        LogUtils.b("jdoe initLive in");
        openLiveSettingFragment = new OpenLiveSettingFragment();
        // The fragment's listener hides the profile block while its flag is true and shows it
        // otherwise.
        openLiveSettingFragment.setListener(open -> updateProfileVisibility(open));
        fragmentList.add(openLiveSettingFragment);

        // After the append the list is game then live; in right-to-left it becomes live then game.
        reverseFragmentsIfRtl();
        // When this is called from initFragments the adapter is not set yet, so the step is
        // skipped; the adapter attached afterwards reads the full list.
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        try {
            viewPager.setOffscreenPageLimit(fragmentList.size());
        } catch (Exception e) {
            LogUtils.b("jdoe initLive e");
            e.printStackTrace();
            fragmentList.clear();
            fragmentList.add(gameLiveFragment);
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return fragmentList.size();
                }
            });
            viewPager.setOffscreenPageLimit(fragmentList.size());
            liveSettingTab = null;
        }
        // The event is sent whenever the guards above pass, including after the fallback.
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "can_change_to_live", "");
    }

    private void updateProfileVisibility(boolean open) {
        if (profileLayout != null) {
            profileLayout.setVisibility(open ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Binds the header to the pager with the game and entertainment titles; it does nothing until
     * createLiveSettingTab has run.
     */
    private void initLiveSettingTabAdapter() {
        // init tabLayout
        if (liveSettingTab != null) {
            LogUtils.b("jdoe initLive liveSettingTab in");
            liveSettingTab.setViewPager(viewPager).setLayoutId(R.layout.br_live_tab_item)
                    .setTitles(new String[]{getResources().getString(R.string.br_main_tab_game), getResources().getString(R.string.br_main_tab_entertainment)})
                    .show();
        }
    }


    private void updateLayoutParams(int position) {
        LogUtils.c("---mrk----" + CommonUtil.isRtl());
        System.out.println("---mrk----" + CommonUtil.isRtl());
        boolean isCurrentGame = CommonUtil.isRtl() ? position % 2 != 0 : position % 2 == 0;
        RelativeLayout.LayoutParams params;
        if (isCurrentGame) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!CommonUtil.isRtl()) {
                params.rightMargin = ViewUtil.dpToPx(50);
            } else {
                params.leftMargin = ViewUtil.dpToPx(50);
            }
            params.addRule(!CommonUtil.isRtl() ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);

            if (NimoAppUtil.getInstance().isNimoApp()) {
                params.topMargin = ViewUtil.dpToPx(30);
            } else {
                params.topMargin = ViewUtil.dpToPx(20);
            }
        } else {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!CommonUtil.isRtl()) {
                params.rightMargin = ViewUtil.dpToPx(17);
            } else {
                params.leftMargin = ViewUtil.dpToPx(17);
            }
            params.addRule(!CommonUtil.isRtl() ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);

            if (NimoAppUtil.getInstance().isNimoApp()) {
                params.topMargin = ViewUtil.dpToPx(35);
            } else {
                params.topMargin = ViewUtil.dpToPx(20);
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * viewpager的滑动监听
     */
    private void initListeners() {
        // Avatar taps are handled only when isNimoApp() is false; before leaving, the
        // _setting_view message flag and the video flag are cleared and the dot is hidden.
        if (!NimoAppUtil.getInstance().isNimoApp()) {
            View.OnClickListener listener = v -> {
                UserInfo userInfo = UserMgr.getInstance().getUserInfo();
                if (userInfo != null) {
                    saveMsgState(false, UserMgr.getInstance().getUid() + "_setting_view");
                    boolean showVideoRen = SharedPreferenceManager.getBoolean("show_video_name", "show_me_view_video_ren_key", false);
                    if (showVideoRen) {
                        SharedPreferenceManager.putBoolean("show_video_name", "show_me_view_video_ren_key", false);
                    }

                }
                showRedPoint(false);

                StatisticsEvent.sendSimpleEventWithPanel(0, "ready_avatar_click", "");

                Intent intent = new Intent(LiveSettingActivity.this, MineActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("recruit_open", recruitOpen);
                // The flag travels inside a Bundle that is itself stored as the extra named
                // recruit_open.
                intent.putExtra("recruit_open", bundle);
                // Request 5001 comes back to onActivityResult, where result code 5101 refreshes
                // data and restarts this screen.
                startActivityForResult(intent, 5001);
            };

            profileBoxImage.setOnClickListener(listener);
            profileImage.setOnClickListener(listener);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.b("jdoe viewPager onPageScrolled position : " + position);

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.b("jdoe viewPager onPageSelected position : " + position);
                // Example: left-to-right at position 1 gives 1 % 2 == 0, which is false, so the
                // live branch runs; right-to-left at position 1 gives true, so the game branch
                // runs.
                boolean isCurrentGame = CommonUtil.isRtl() ? position % 2 != 0 : position % 2 == 0;
                if (isCurrentGame) {
                    if (liveSettingTab != null) {
                        liveSettingTab.onTabUnselected();
                    }
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "ready_change_to_game", "");
                    showGameDefinition();
                    if (toolsView != null) {
                        // The tools view gets mode 0 for the game page and mode 1 for the live
                        // page.
                        toolsView.setMode(0);
                    }
                } else {
                    if (liveSettingTab != null) {
                        liveSettingTab.onTabSelected();
                    }
                    if (toolsView != null) {
                        toolsView.setMode(1);
                    }
                    if (openLiveSettingFragment != null) {
                        // Every switch to the live page offers its PK dialog again and resets its
                        // cover area.
                        openLiveSettingFragment.showPkActivityDialog();
                        openLiveSettingFragment.resetCoverContainer();
                    }
                    showLiveDefinition(LiveConfigProperties.getShowDefinition());
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "ready_change_to_live", "");
                }
                updateLayoutParams(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.b("jdoe viewPager onPageScrollStateChanged state : " + state);
                if (gameLiveFragment != null) {
                    if (gameLiveFragment.getTitleView() == null) {
                        return;
                    }
                }
            }
        });
    }


    /**
     * Picks one startup path: push data when present and not a self-restart, otherwise a splash
     * web page when flash_data is present, otherwise the presenter's startup load; the first two
     * paths do not call loadStartupData.
     */
    private void handleIntent() {
        if (getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("push_data")
                && !getIntent().hasExtra(EXTRA_IS_RESTART)) {
            // 处理push
            presenter.handlePushData(getIntent().getExtras());
        } else if (getIntent() != null && getIntent().hasExtra("flash_data")) {
            FlashData flashData = (FlashData) getIntent().getSerializableExtra("flash_data");
            //进入webpage页面
            if (flashData != null) {
                PushWebActivity.start(LiveSettingActivity.this, flashData.getTitle(), flashData.getUrl(),
                        flashData.getUpdateDataKey(), flashData.isShowShared(),
                        null);
            }
        } else {
            presenter.loadStartupData();
        }
    }

    /**
     * The bottom manager is a shared instance, so it is bound to this activity's bottom layout
     * here and torn down in finish.
     */
    private void initBottomBar() {
        LiveSettingBottomManager.getInstance().init((ViewGroup) findViewById(R.id.bottom_layout));

        bottomListener = new LiveBottomListener() {
            @Override
            public void onMessage() {
                try {
                    final HashMap<String, String> params = new HashMap<>();
                    // Statistics failures are swallowed, so opening the message center still goes
                    // ahead.
                    params.put("type", hasNewMessage() ? "news" : "nonews");
                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUid(), "me_message_enter", params);
                } catch (Exception e) {

                }
                // Clears the message flag that hasNewMessage reads before the center opens, then
                // also hides the top dot.
                saveMsgState(false, UserMgr.getInstance().getUid() + "_nime_view");
                LiveSettingBottomManager.getInstance().updateItem(1, false);

                Intent intent = new Intent(LiveSettingActivity.this, MsgCenterActivity.class);
                startActivity(intent);
                updateMsgState(false, UserMgr.getInstance().getUid() + "_setting_view");
                showRedPoint(false);
            }

            @Override
            public void onRecruit() {
                Intent intent = new Intent(LiveSettingActivity.this, RecruitListActivity.class);
                startActivityForResult(intent, 5002);

                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "me_recruit_click", "");
            }

            @Override
            public void onHelp() {

            }
        };

        LiveSettingBottomManager manager = LiveSettingBottomManager.getInstance();
        // Item order is message (only when isNimoApp() is false), recruit, help.
        if (!NimoAppUtil.getInstance().isNimoApp()) {
            manager.addView(new MessageBottomView(LiveSettingActivity.this));
        }

        manager.addView(new RecruitBottomView(LiveSettingActivity.this));
        manager.addView(new HelpBottomView(LiveSettingActivity.this));
        manager.addListener(bottomListener);
    }

    private boolean activityDialogShown = false;

    /**
     * Shows the configured live activity dialog at most once per instance and once per activity id
     * and user, through a persisted flag; synchronized makes the checks and the marking below one
     * step, so two calls cannot both pass.
     */
    private synchronized void showActivityDialog(long roomId) {
        ConfigsResponse.DataBean.ResultBean.ActivityInfoViewsBean activityInfoView = ConfigGetManager.getInstance().getActivityInfo(VALUE_OPEN_LIVE);
        // Skips when logged out, when roomId is zero or negative, when the dialog was already
        // shown in this instance, when there is no activity info, or when the persisted key is
        // set. Example key for activity id 12 and user 3456: activity_type_show_12_3456.
        if (UserMgr.getInstance().getUserInfo() == null || roomId <= 0 || activityDialogShown
                || activityInfoView == null || SharedConfig.getInstance(LiveSettingActivity.this).getBoolean(SystemUtil.format("activity_type_show_%s_%s", activityInfoView.getActivityId(), UserMgr.getInstance().getUid() + ""), false)
                ) {
            return;
        }

        // Only an open activity sets the flags; a closed one leaves them unset, so a later call
        // can still show the dialog.
        if (ConfigGetManager.getInstance().isActivityOpen(VALUE_OPEN_LIVE)) {
            activityDialogShown = true;
            SharedConfig.getInstance(LiveSettingActivity.this).putBoolean(SystemUtil.format("activity_type_show_%s_%s", activityInfoView.getActivityId(), UserMgr.getInstance().getUid() + ""), true);
            DialogBuild.with(this).setDialogClass(ShowMulitiplayDialog.class, ConfigGetManager.getInstance().getActivityInfo(VALUE_OPEN_LIVE)).show();
        }
    }



    /**
     * Passes the presenter's current data to whichever fragments exist.
     */
    private void updateLiveSettingData() {
        if (gameLiveFragment != null) {
            gameLiveFragment.onSettingChanged(presenter.getLiveSettingData());
        }
        if (openLiveSettingFragment != null) {
            openLiveSettingFragment.onSettingChanged(presenter.getLiveSettingData());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ban check runs first, so a required logout happens before the presenter resumes.
        checkBanLogout();
        if (presenter != null) {
            presenter.onResume();
        }
        // levelUpdated is cleared before the reset, so the config resets once per LevelUpdate
        // event.
        if (levelUpdated && gameLiveFragment != null) {
            levelUpdated = false;
            gameLiveFragment.resetConfig();
        }
    }

    /**
     * Calls the logout event handler directly with a LoginOutDate of -1, and clears the ban data
     * in every case so the same ban does not fire again on the next resume.
     */
    private void checkBanLogout() {
        if (BanProhibition.getInstance().getBandData() != null && BanProhibition.getInstance().getBandData().needLogout) {
            onEventMainThread(new LoginOutDate(-1));
        }
        BanProhibition.getInstance().clearBandData();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * On a press outside the focused text box, focus is dropped and the keyboard hidden before
     * normal dispatch. Other actions go to the window first and then to onTouchEvent, the same
     * order Activity uses by default. Any exception falls back to the default dispatch, and to
     * false if that also throws.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isTouchOutside(v, ev)) {
                    if (v != null) {
                        v.clearFocus();
                    }
                    ViewUtils.hideSoftInput(this);
                }
                return super.dispatchTouchEvent(ev);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                return super.dispatchTouchEvent(ev);
            } catch (Exception e1) {
                return false;
            }
        }
    }

    /**
     * Only a focused EditText counts; any other view or null gives false. Bounds are exclusive:
     * with left 100 and width 200, x must lie strictly between 100 and 300, so a press exactly at
     * 100 counts as outside.
     */
    public boolean isTouchOutside(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            // Filled with the window-relative position and compared with the event's own
            // coordinates as dispatchTouchEvent receives them.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 展示应用锁提醒
     */
    private void showAppLockTips() {
        // Opting out in the dialog saves the flag that onCreate checks, so the tip no longer
        // appears on later launches; the button closes the dialog either way.
        DialogBuild.with(LiveSettingActivity.this)
                .setType(8)
                .setData(new AppLockTipsDialog.AppLockTipsListener() {
                    @Override
                    public void onGotItClicked(AppLockTipsDialog dialog, boolean isShowNotMore) {
                        LogUtils.b("jdoe isShowNotMore : " + isShowNotMore);
                        if (isShowNotMore) {
                            SharedConfig.getInstance(LiveSettingActivity.this).putBoolean("is_lock_app_not_notice", true);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNotShowToggled(AppLockTipsDialog dialog) {
                    }
                }).build().show();
    }

    /**
     * Time of the last back press that showed the exit toast; zero means no press yet, so the
     * first press always falls outside the one-second window.
     */
    private long lastBackPressTime = 0L;

    @Override
    public void onClick(View v) {
        // Back and close both finish the screen; initTopBar decides which one is visible.
        int i = v.getId();
        if (i == R.id.image_back) {
            finish();
        } else if (i == R.id.image_close) {
            finish();
        } else if (i == R.id.live_setting_selectgame) {
            StatisticsEvent.sendSimpleEventWithDialog(0, "ready_game_click", "");
            Intent gameIntent = new Intent(this, GameSelectActivity.class);
            startActivity(gameIntent);
        } else if (i == R.id.live_setting_startlive) {
        } else if (i == R.id.live_setting_share_txt) {
            Intent shareIntent = new Intent(this, NormalTextWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("web_title", getResources().getString(R.string.br_cannot_live_title));
            // Language code put into the localized help URL through SystemUtil.format.
            String url = com.dallevex.nimogameassist.utils.SystemUtil.getLanguage();
            String shareUrl = SystemUtil.format(BaseConstant.CANNOT_LIVE_URL, url);
            bundle.putString("web_url", shareUrl);
            shareIntent.putExtra("web_content", bundle);
            startActivity(shareIntent);
        } else if (i == R.id.downloadStreamer) {
            String url = BaseConstant.STREAMER_DOWNLOAD_URL + "?_lang=" + com.dallevex.nimogameassist.utils.SystemUtil.getLanguage();
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The start goes through the application context, which needs NEW_TASK;
            // canHandleIntent skips the launch when no app can open the link.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (UpdateUtil.canHandleIntent(intent)) {
                App.getContext().startActivity(intent);
            }
        }
    }


    private EditText initTestUrlView() {
        EditText liveSettingTestUrl = findViewById(R.id.live_setting_test_url);
        // only visible in snapshot test builds
        if (SystemUtil.getVersionCode(App.getContext()) == 9999999 && SystemUtil.getVersionName().contains("SNAPSHOT")) {
            liveSettingTestUrl.setVisibility(View.VISIBLE);
        } else {
            liveSettingTestUrl.setVisibility(View.GONE);
        }
        return liveSettingTestUrl;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the live page first, whatever the request code; the switch then
        // handles the codes this activity started.
        if (openLiveSettingFragment != null) {
            openLiveSettingFragment.onActivityResult(requestCode, resultCode, data);
        }
        LogUtils.b("jdoe live setting requestCode : " + requestCode);
        switch (requestCode) {
            case 10001:
                // Screen capture consent: the granted intent and code are stored in Rtmp before
                // the game page is told, so they are in place when it reacts; refusal or missing
                // data only shows a toast.
                if (resultCode == RESULT_OK && data != null) {
                    //得到新Activity关闭后返回的数据
                    Rtmp.getInstance().setProjectionIntent(data);
                    Rtmp.getInstance().setResultCode(resultCode);
                    if (gameLiveFragment != null) {
                        gameLiveFragment.onScreenCaptureGranted();
                    }
                } else {
                    ToastHelper.showShort(getString(R.string.br_live_setting_screen_tip));
                }
                break;
            case REQUEST_CODE_PC_QR:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The scanned URL is read from the extra named reult_url_key; with no URL
                        // nothing happens.
                        String url = data.getStringExtra("reult_url_key");
                        if (url != null) {
                            ConnectPcActivity.start(this, url);
                        }
                    }
                }
                break;
            case REQUEST_CODE_GAME_LIVE:
                if (gameLiveFragment != null) {
                    gameLiveFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
            case 5001:
                // Result 5101 from MineActivity refreshes user info and data, then restarts this
                // screen.
                if (resultCode == 5101) {//updateInfo
                    presenter.updateUserInfo(UserMgr.getInstance().getUserInfo());
                    presenter.refreshData();

                    restartActivity();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Relaunches with the same intent after tagging it, so the new instance's handleIntent skips
     * the push branch; finish runs first, which also tears down the bottom bar for the new
     * instance to rebuild.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.putExtra(EXTRA_IS_RESTART, "");
        }
        finish();
        presenter.setRestart(true);
        startActivity(intent);
    }

    @Override
    public void finish() {
        // The shared bottom manager was given this activity's layout in initBottomBar, so it is
        // destroyed on every finish before the next instance calls init.
        LiveSettingBottomManager.getInstance().onDestroy();
        LogUtils.b("jdoe livesetting finish");
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops calling this activity, then destroys the presenter.
        EventBusUtil.unregister(this);

        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: when isNimoApp() is true it gets default handling at once,
        // otherwise it needs a second press within one second. Other keys return false and are not
        // passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (NimoAppUtil.getInstance().isNimoApp()) {
                super.onKeyDown(keyCode, event);
            } else {
                handleBackKey(keyCode, event);
            }

            return true;
        }
        return false;
    }


    private void handleBackKey(int keyCode, KeyEvent event) {
        // Example: a press at 0 ms shows the toast and records 0; a press at 700 ms is under 1000
        // and exits through default handling; a press at 1200 ms instead shows the toast again and
        // starts a new window. The first press also clears the presenter's restart flag.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            super.onKeyDown(keyCode, event);
        } else {
            presenter.setRestart(false);
            ToastHelper.showToast(App.getInstance().getString(R.string.br_livesetting_quit_app_tip), 500);
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Shows a loading dialog, fetches the user's info and hands it to UserMgr with the retry
     * count; the dialog is dismissed on success and on failure, and an empty response is dropped.
     */
    private void updateUserInfo(int retryUpdateUserInfoCount) {
        LoadingDialog.showLoading(this);
        addDisposable(AccountMgr.getUserInfo(UserMgr.getInstance().getUserId())
                .subscribe(new Consumer<UserInfoResp>() {
                    @Override
                    public void accept(UserInfoResp resp) throws Exception {
                        LoadingDialog.dismissLoading();
                        LogUtils.b("jdoe liveSettingActivity 更新用户信息");
                        if (resp == null || resp.data == null || UserMgr.getInstance() == null) {
                            return;
                        }
                        UserMgr.getInstance().updateUserInfo(resp.data, retryUpdateUserInfoCount);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialog.dismissLoading();
                    }
                })
        );
    }


    /**
     * Only right-to-left reverses; the odd-position game test used across this class relies on
     * that.
     */
    private void reverseFragmentsIfRtl() {
        if (CommonUtil.isRtl()) {
            Collections.reverse(fragmentList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.LevelUpdate update) {
        levelUpdated = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnDynamicResultEvent event) {
        // Refreshes the label with the stored show definition; on the game page
        // updateDefinitionText ignores that value.
        int hostDefintion = LiveConfigProperties.getShowDefinition();
        updateDefinitionText(hostDefintion);
    }


    private void saveMsgState(boolean redPointShow, String id) {
        SharedPreferenceManager.putBoolean("msg_state", id, redPointShow);
    }

    /**
     * The dot counts as on when either the video flag or this user's _nime_view message flag is
     * stored true; both default to false.
     */
    private boolean hasNewMessage() {
        long uid = 0;
        if (UserMgr.getInstance().getUserInfo() != null) {
            uid = UserMgr.getInstance().getUserInfo().udbUserId;
        }
        boolean videoShow = SharedPreferenceManager.getBoolean("show_video_name", "show_me_view_video_ren_key", false);
        boolean show = SharedPreferenceManager.getBoolean("msg_state", UserMgr.getInstance().getUid() + "_nime_view", false);
        return videoShow || show;
    }

    private void showRedPoint(boolean isShow) {
        // Assumes initViews has already found redPointView.
        redPointView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void updateMsgState(boolean redPointShow, String id) {
        // Writes to the same store and key scheme as saveMsgState.
        SharedPreferenceManager.putBoolean("msg_state", id, redPointShow);
    }


    /**
     * 注意这里又CurrentIndex重新计算过了
     * 2:分享
     * 3:活动
     * 4:清晰度
     *
     * @param type
     */
    public void reportClick(int type) {
        try {
            if (viewPager == null) {
                return;
            }

            // Example: left-to-right with position 0 current and type 2 sends
            // usr/click/stream-game-share; any other type leaves the event empty, so nothing is
            // sent.
            boolean currentIndex = CommonUtil.isRtl() ? viewPager.getCurrentItem() % 2 != 0 : viewPager.getCurrentItem() % 2 == 0; // true:game, false: live
            String event = "";
            switch (type) {
                // 分享
                case 2:
                    event = currentIndex ? "usr/click/stream-game-share" : "usr/click/stream-live-share";
                    break;
                // 活动
                case 3:
                    event = currentIndex ? "usr/click/stream-game-activity" : "usr/click/stream-live-activity";
                    break;
                // 清晰度
                case 4:
                    event = currentIndex ? "usr/click/stream-game-definition" : "usr/click/stream-live-definition";
                    break;
            }

            if (!TextUtils.isEmpty(event)) {
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUid(), event, "", "result", "1");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private LiveBottomListener bottomListener;

    private void showOpeningStatus() {
        // Shows the opening status dialog right away, then requests the status; failures are
        // printed and the subscription goes to addDisposable.
        DialogBuild.with(this)
                .setDialogClass(OpeningStatusDialog.class)
                .show();
        addDisposable(
                LiveSettingApi.getOpeningStatus2().subscribe(new Consumer<OpeningStatusRsp>() {
                    @Override
                    public void accept(OpeningStatusRsp openingStatusRsp) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                })
        );
    }

    /**
     * Returns without action when the lifecycle API is missing, the app is in front, isNimoApp()
     * is true or BizPushProxy reports living; otherwise a level above TRIM_MEMORY_BACKGROUND (40)
     * logs a warning.
     */
    private void checkExitOnLowMemory(int level) {
        IActivityLifecycleApi lifecycleApi = BaseApi.getApi(IActivityLifecycleApi.class);
        if (lifecycleApi == null) {
            return;
        }
        if (lifecycleApi.isAppForeground()
                || NimoAppUtil.getInstance().isNimoApp()
                || BizPushProxy.getInstance().isLiving()) {
            return;
        }

        if (level > TRIM_MEMORY_BACKGROUND) {
            KLog.warn("onLowMemory and is not living and is background, exit !!!!!!!!!!");
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        checkExitOnLowMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // 80 is above 40, so a low-memory call reaches the warning branch under the same
        // conditions as a severe trim.
        checkExitOnLowMemory(80);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EBMessage.UpdataShowLivePermission message) {
        LogUtils.b("initLive onEventMainThread updataShowLivePermission");
        if (CommonUtil.isRtl()) return;

        if (liveSettingTab != null) {
            LogUtils.b("initLive onEventMainThread liveSettingTab != null");
            return;
        }
        initOpenLiveFragment();
        LogUtils.b("jdoe initLive onEventMainThread initLiveSettingLabAdapter");
        initLiveSettingTabAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.SetSelectGame message) {
        // Forwards the selected game to the game page.
        gameLiveFragment.onGameSelected(message);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.AlertWindowPermissionRequest message) {//重新获取悬浮窗权限
        // Re-enables starting a live stream on the game page.
        gameLiveFragment.setLiveEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveConfigProperties.RoomLcidData roomLcidData) {
        if (roomLcidData != null) {
            gameLiveFragment.setRoomData(roomLcidData);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.AvatarChange eBMessage) {
        PicassoUtils.loadImage(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().avatarUrl : "", profileImage, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.GuideClose eBMessage) {
        // After the guide closes, the activity dialog is offered one second later; a room id that
        // does not parse as a number is caught and printed.
        if (!TextUtils.isEmpty(LiveConfigProperties.getRoomId()) && profileImage != null) {
            profileImage.postDelayed(() -> {
                try {
                    showActivityDialog(Long.valueOf(LiveConfigProperties.getRoomId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginOutDate loginOutDate) {
        // Logs out on every event but closes this screen only when isNimoApp() is true, the same
        // as the logout tip dialog.
        UserApi.logout();
        if (NimoAppUtil.getInstance().isNimoApp()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClaritySettingActivity.Update event) {//更新游播数据
        gameLiveFragment.setTitle("setting");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoChangedEvent event) {
        // Only sequenceClosureType 5 reloads the avatar; other types are ignored.
        if (event.sequenceClosureType == 5) {//修改成功后更新头像
            PicassoUtils.loadImage(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().avatarUrl : "", profileImage, true);
        }
    }
}

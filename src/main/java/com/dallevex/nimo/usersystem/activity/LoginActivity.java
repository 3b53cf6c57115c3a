/*
 * Hosts the login screen: phone-and-password login, third-party platform buttons, and entry to the
 * register or forgot-password flow. It shows either full-screen or as a bottom-anchored dialog
 * when started from a live or replay room. The static start helpers fill the extras that
 * readIntentExtras and getBundleExtras read, and onCreate reads them before the theme and layout
 * are chosen. User actions go to the account presenter, whose callbacks update the UI and
 * analytics. A successful login or registration returns RESULT_OK with resultIntent and finishes.
 * Location permission results drive AreaCodeUtil, and live-room float state is saved from and
 * restored into the input fields.
 */
package com.dallevex.nimo.usersystem.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.push.manager.MessagePushManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.homepage.data.event.LoginSuccessEvent;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.bean.UserLoginInfoBean;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatInteractBean;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomType;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.usersystem.activity.base.BaseAccountActivity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.dallevex.nimo.usersystem.presenter.AbsAccountPresenter;
import com.dallevex.nimo.usersystem.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.MobileNumberUtil;
import com.dallevex.nimo.usersystem.widget.ThirdPlatformBottomDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.anotation.ActivityPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.FullScreenBean;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.eventbus.entity.FullScreenEvent;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.permission.PermissionCompat;
import huya.com.libcommon.permission.romFloat.manager.PermissionExtraInfoManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.widget.ViewTooltip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActivityPermission
public class LoginActivity extends BaseAccountActivity implements View.OnClickListener {

    /**
     * Extra keys read by this activity and values passed under KEY_FROM. fromSource is compared
     * against several of them to pick tracking labels and to decide whether the floating window
     * shows.
     */
    public static final String KEY_TARGET_ACTIVITY_CLASS_NAME = "targetActivityClassName";
    public static final String KEY_FROM = "from";//eg、"live_talk"
    public static final String KEY_STATUS = "status";
    public static final String KEY_DIALOG_MODE = "dialog_mode";
    public static final String KEY_CHANGE_LAND = "change_land";
    public static final String FROM_FOLLOW_TAB = "follow_tab";
    public static final String FROM_AUDIENCE_ROYAL = "audience_royal";
    public static final String FROM_PAY_ROYAL = "pay_royal";
    public static final String FROM_CARD_ROYAL = "card_royal";
    public static final String FROM_GIFT_ROYAL = "gift_royal";
    public static final String FROM_ME_ROYAL = "me_royal";
    public static final String FROM_ME_INFO = "me_info";
    public static final String FROM_ME_MYWALLET = "me_mywallet";
    public static final String FROM_ESPORT = "esport";
    public static final String FROM_COLUMNS = "columns";
    public static final String FROM_ME_INCOME = "me_income";
    public static final String FROM_ME_MYFANS = "me_myfans";
    public static final String FROM_ME_QA = "me_qa";
    public static final String FROM_ME_FEEDBACK = "me_feekback";
    public static final String FROM_ME_HELP = "me_help";
    public static final String FROM_FOLLOW_ANCHOR = "follow_anchor";
    public static final String FROM_FOLLOW_DISCOVERY = "follow_discovery";
    public static final String FROM_STAR_WALL_DETAIL = "star_wall_detail";
    public static final String FROM_WATCH_HISTORY = "watch_history";//观看历史
    public static final String FROM_LIVE_TALK = "live_talk";
    public static final String FROM_FAN_RANK = "fan_rank";
    public static final String FROM_LIVE_GIFT = "live_gift";//礼物
    public static final String FROM_LIVE_CHARGE = "live_charge";//充值
    public static final String FROM_LIVE_REPORT = "live_report";//直播间举报
    public static final String FROM_DEMAND_REPORT = "demand_report";//点播间举报
    public static final String FROM_LIVE_VOTE = "live_vote";//投票
    public static final String FROM_LIVE_LOTTERY_SHARE = "live_lottery_share";//每日抽奖分享
    public static final String FROM_ME_MESSAGE = "me_message";//"我"的消息
    public static final String FROM_ME_ANCHOR_CENTER = "me_anchor_center";//"我"的主播中心
    public static final String FROM_ANCHOR_BROADCAST_RECORD = "anchor_broadcast_record";
    public static final String FROM_JOIN_WHATSAPP_GROUP = "join_whatsapp_group";
    public static final String FROM_COIN_TAB = "coin_tab";//金币tab
    public static final String FROM_DAILY_LOTTERY = "daily_lottery";//每日抽奖
    public static final String FROM_HOME_ANCHOR_LIVE = "home_anchor_live";//主页上开播的LIVE
    public static final String FROM_DEMAND_PLAYER = "demand_player";//回放
    public static final String FROM_ME_VIDEO = "me_video";
    public static final String FROM_OTHER = "other";//其它来源
    public static final String FROM_LOGIN_FINISH = "login_finish";
    public static final String FROM_SET_BIRTHDAY = "set_birthday";
    public static final String FROM_YEAR_DOOR = "year_door";
    public static final String FROM_PICK_ME = "pick_me";
    public static final String FROM_HOMEREWARDS = "homerewards";
    public static final String FROM_HOMEACTIVITY = "homeactivity";
    public static final String FROM_ENTER_INVITE_CODE = "enter_invite_code";
    public static final String FROM_SHOW_FOLLOW_ANCHOR = "show_follow_anchor";


    /**
     * Checks the network first and returns with a toast when offline, so no screen opens. When the
     * caller is a live or replay room, the bundle gains dialog mode and the current landscape
     * flag, and a FullScreenEvent is posted. bundle must be non-null in that case, since
     * putBoolean is called on it. The apply-permission flag set below is cleared again in onStop.
     */
    public static void startForResult(Activity activity, int requestCode, Bundle bundle) {

        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showShort(R.string.network_error);
            return;
        }

        Intent intent = new Intent(activity, LoginActivity.class);
        if (activity instanceof LivingRoomActivity || activity instanceof DemandPlayerActivity) {
            bundle.putBoolean(LoginActivity.KEY_DIALOG_MODE, true); // 如果在直播间里面，需要按照弹窗的样式进行显示
            bundle.putBoolean(LoginActivity.KEY_CHANGE_LAND, (Boolean) LivingRoomManager.getInstance().getLandscapeProperty().getPropertiesValue()); // 如果在直播间，并且是横屏，从竖屏的按钮处理时，需要进行旋转处理
            FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
            EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
        }
        intent.putExtras(bundle);
        PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().setApplyPermission(true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same flow as startForResult, but launched from the fragment so the result returns to it. The
     * room check uses the fragment's host activity. A null fragment is ignored only after the
     * network check has passed.
     */
    public static void startFromFragment(Fragment fragment, int requestCode, Bundle bundle) {

        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showShort(R.string.network_error);
            return;
        }

        if (fragment == null)
            return;

        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        if (fragment.getActivity() instanceof LivingRoomActivity || fragment.getActivity() instanceof DemandPlayerActivity) {
            bundle.putBoolean(LoginActivity.KEY_DIALOG_MODE, true); // 如果在直播间里面，需要按照弹窗的样式进行显示
            bundle.putBoolean(LoginActivity.KEY_CHANGE_LAND, (Boolean) LivingRoomManager.getInstance().getLandscapeProperty().getPropertiesValue()); // 如果在直播间，并且是横屏，从竖屏的按钮处理时，需要进行旋转处理
            FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
            EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
        }
        intent.putExtras(bundle);
        PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().setApplyPermission(true);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, Bundle bundle) {

        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            ToastUtil.showShort(R.string.network_error);
            return;
        }

        if (context == null)
            return;

        Intent intent = new Intent(context, LoginActivity.class);
        // An Application context cannot start an activity without FLAG_ACTIVITY_NEW_TASK, so that
        // case gets the flag instead of the room dialog extras.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (context instanceof LivingRoomActivity || context instanceof DemandPlayerActivity) {
            bundle.putBoolean(LoginActivity.KEY_DIALOG_MODE, true); // 如果在直播间里面，需要按照弹窗的样式进行显示
            bundle.putBoolean(LoginActivity.KEY_CHANGE_LAND, (Boolean) LivingRoomManager.getInstance().getLandscapeProperty().getPropertiesValue()); // 如果在直播间，并且是横屏，从竖屏的按钮处理时，需要进行旋转处理
            FullScreenBean fullScreenBean = new FullScreenBean(false, true, false);
            EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
        }
        intent.putExtras(bundle);
        PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().setApplyPermission(true);
        context.startActivity(intent);
    }

    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.btn_register)
    TextView mBtnRegister;
    /**
     * mBtnOne to mBtnFive show the first five entries of platforms in order.
     * refreshPlatformButtons sets their visibility, background and tag, which holds the platform
     * type.
     */
    @BindView(R.id.btn_one)
    Button mBtnOne;
    @BindView(R.id.btn_two)
    Button mBtnTwo;
    @BindView(R.id.btn_three)
    Button mBtnThree;
    @BindView(R.id.btn_four)
    Button mBtnFour;
    @BindView(R.id.btn_five)
    Button mBtnFive;
    @BindView(R.id.btn_more)
    Button mBtnMore;
    @BindView(R.id.btn_forget_password)
    TextView mForgotPassword;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.iv_clear_phone_text)
    ImageView mIvClearPhone;
    @BindView(R.id.iv_clear_psw_text)
    ImageView mIvClearPassword;
    @BindView(R.id.iv_psw_hide)
    ImageView mIvPswHide;
    @BindView(R.id.tv_area_code)
    TextView mTvAreaCode;
    @BindView(R.id.btn_password_lock)
    ToggleButton mBtnLock;
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.ln_container)
    LinearLayout mLnContainer;
    @BindView(R.id.iv_flag)
    ImageView mIvFlag;

    /**
     * Platform list from getPlatforms, replaced by showPlatforms. It is null until
     * initViewsAndEvents assigns it, and refreshPlatformButtons, onViewClicked and
     * morePlatformClick each check for null.
     */
    private List<PlatformInfo> platforms;
    /**
     * Defaults kept until AreaCodeUtil or the area-code picker supplies a non-empty area code.
     * Both codes are always replaced together and passed to AreaCodeUtil.getFlagResId.
     */
    private String areaCode = "62";
    private String countryCode = "ID";
    private boolean passwordVisible = false;
    /**
     * Result reported by finish when hasRegistered is set. It keeps this value unless
     * onLoginSuccess overwrites it.
     */
    private String signupResult = "fail";
    /**
     * Set to 1 (register) or 2 (find password) by openRegisterOrFindPwd and the not-signed-up
     * dialog. onActivityResult acts on request 100 only when it is 1.
     */
    private int registerType;
    private String registeredPhone;
    private boolean hasRegistered;
    private boolean dialogMode = false;
    private AreaCodeUtil.OnGetCountryCodeListener areaCodeListener;
    private String fromSource;
    private ViewTooltip.TooltipView tooltipView = null;
    /**
     * Holds either a platform key or a phone number, as written by onLoginSuccess.
     * initViewsAndEvents reads it with an empty default, and refreshPlatformButtons calls equals
     * on it.
     */
    private String lastLoginType = "";
    /**
     * Main-looper handler for the delayed focus after an area-code pick. onDestroy clears its
     * pending callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean changeLand;
    private Intent resultIntent;
    private String targetClassName;
    /**
     * Read from "bussiness_type" with default 1. The value 2 switches tracking to the star-show
     * variants in getBundleExtras and onFloatPermissionChanged.
     */
    private int businessType; // 用于进行业务上进行区分

    /**
     * Reads the business type, landscape flag and target class, then fires "login_enter_all" with
     * a "way" label. fromSource must already be set by readIntentExtras. The event fires even when
     * extras is null, then with an empty map. Example: businessType 1 with source
     * "home_anchor_live" gives way "home_anchor_live"; businessType 2 gives "starshow" whatever
     * the source.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        Map<String, String> extra = new HashMap<>();
        if (extras != null) {
            businessType = extras.getInt("bussiness_type", 1);
            changeLand = extras.getBoolean(LoginActivity.KEY_CHANGE_LAND);
            targetClassName = extras.getString(LoginActivity.KEY_TARGET_ACTIVITY_CLASS_NAME); // 用于可以用过登录跳转到其他界面进行设置处理

            if (businessType == 2) {
                extra.put("way", "starshow");
            } else if (LoginActivity.FROM_HOME_ANCHOR_LIVE.equals(fromSource)) {
                extra.put("way", LoginActivity.FROM_HOME_ANCHOR_LIVE);
            } else {
                extra.put("way", "game");
            }

            extra.put("from", fromSource);
        }
        DataTrackerManager.getInstance().onEvent("login_enter_all", extra);
    }

    /**
     * Tracks the float permission outcome under "live_signup_click". For business type 2 the
     * source gets a "_show" suffix, so "live_talk" becomes "live_talk_show". Status is
     * "suspension" when granted and "non_suspension" otherwise.
     */
    @Override
    public void onFloatPermissionChanged(boolean isGranted) {
        super.onFloatPermissionChanged(isGranted);
        LogManager.d("FloatingPermissionActivity", "float show:%b", isGranted);
        Map<String, String> extra = new HashMap<>();
        String from = fromSource;
        if (businessType == 2) {
            from += "_show";
        }

        extra.put("from",from);
        extra.put("status", isGranted ? "suspension" : "non_suspension");
        DataTrackerManager.getInstance().onEvent("live_signup_click", extra);
    }

    /**
     * Maps the media session sub-scene to a room type: 1 is a game room, 3 a PK room, and every
     * other value a show room.
     */
    @Override
    protected LivingRoomType getRoomType() {
        int subscene = LivingMediaSessionManager.getInstance().getSubScene();
        if (subscene == 1) {
            return LivingRoomType.GAME_ROOM;
        } else if (subscene == 3) {
            return LivingRoomType.PK_ROOM;
        } else {
            return LivingRoomType.SHOW_ROOM;
        }
    }

    /**
     * In dialog mode the window is pinned to the bottom at full screen width and content height.
     * Both WindowManager and FrameLayout params are handled, and any other params type is left
     * unchanged. Failures are logged rather than thrown, so the screen still opens.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View decorView = getWindow().getDecorView();
        View rootView = decorView.getRootView();

        if (dialogMode) {// 如果采用dialog的形式进行加载
            try {
                final ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                if (layoutParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) layoutParams;
                    params.gravity = Gravity.BOTTOM;
                    params.width = CommonUtil.getScreenWidth(this);
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    getWindowManager().updateViewLayout(rootView, params);
                } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                    params.gravity = Gravity.BOTTOM;
                    params.width = CommonUtil.getScreenWidth(this);
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    getWindowManager().updateViewLayout(rootView, params);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.wi("LoginActivity", e.getLocalizedMessage());
            }
        }
    }

    /**
     * Extras are read before setTheme and super.onCreate because dialogMode decides the theme here
     * and the layout in getContentViewLayoutID. The no-background theme applies only outside
     * dialog mode.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        readIntentExtras(getIntent());
        if (!dialogMode) {
            setTheme(R.style.NoBackgroundTheme);
        }
        super.onCreate(savedInstanceState);

        // resultIntent always marks the result as coming from login_finish. When the landscape
        // flag is set, it is preset as a CANCELED result, so leaving without login still hands the
        // flag back. onLoginSuccess later replaces it with RESULT_OK.
        resultIntent = new Intent();
        resultIntent.putExtra(LoginActivity.KEY_FROM, LoginActivity.FROM_LOGIN_FINISH);
        if (changeLand) {
            resultIntent.putExtra(LoginActivity.KEY_CHANGE_LAND, changeLand);
            setResult(Activity.RESULT_CANCELED, resultIntent);
        }
    }

    /**
     * Missing extras leave fromSource null and dialogMode false. With extras present, a missing
     * source becomes "other".
     */
    private void readIntentExtras(Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                fromSource = extras.getString(LoginActivity.KEY_FROM, "other");
                dialogMode = extras.getBoolean(LoginActivity.KEY_DIALOG_MODE, false);
            }
        }
    }

    /**
     * The custom transition and its mode both follow dialogMode.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return dialogMode;
    }

    @Override
    protected int getOverridePendingTransitionMode() {
        return dialogMode ? 3 : 1;
    }

    /**
     * A reused instance re-reads the source and dialog flag first. It then re-runs
     * getBundleExtras, so the entry event is tracked with the new source. A null intent or null
     * extras skips the tracking.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                getBundleExtras(extras);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Redraws the platform buttons after loading, which also rebuilds the last-choice tooltip that
     * showLoading hid.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        refreshPlatformButtons();
    }

    /**
     * For phone login, the typed number is saved as the last login type. Any other platform saves
     * its platform key instead and records "third_platform_success" if a registration happened.
     * Example: registering "81234" and then logging in with "81234" gives "success". The final
     * RESULT_OK and finish also launch any target class and send the signup tracking in finish.
     */
    @Override
    public void onLoginSuccess() {
        ToastUtil.showShort(R.string.logged_in);
        EventBusManager.post(new LoginSuccessEvent());
        FeedbackManager.getInstance().onUserLogin();
        if ("phonenum".equals(currentPlatform)) {
            // The inner if/else belongs to this unbraced if, so signupResult changes only after a
            // registration in this session. A different number gives "other_mobile_success".
            if (hasRegistered)
                if (!CommonUtil.isEmpty(mEtMobile.getText().toString()) && mEtMobile.getText().toString().equals(registeredPhone)) {
                    signupResult = "success";
                } else {
                    signupResult = "other_mobile_success";
                }
            SharedPreferenceManager.WriteStringPreferences("preference_setting", "pref_key_login_last_type", mEtMobile.getText().toString());
            Map<String, String> extra = new HashMap<>();
            extra.put("result", "login_success");
            DataTrackerManager.getInstance().onEvent("login_click", extra);
        } else {
            if (hasRegistered) {
                signupResult = "third_platform_success";
            }

            Map<String, String> extra = new HashMap<>();
            extra.put("from", "login");
            // Platform keys map to capitalised mode labels. An unrecognised key leaves mode unset.
            if ("google".equals(currentPlatform)) {
                extra.put("mode", "Google");
            } else if ("twitter".equals(currentPlatform)) {
                extra.put("mode", "Twitter");
            } else if ("facebook".equals(currentPlatform)) {
                extra.put("mode", "Facebook");
            } else if ("line".equals(currentPlatform)) {
                extra.put("mode", "Line");
            } else if ("instagram".equals(currentPlatform)) {
                extra.put("mode", "Instagram");
            } else if ("zalo".equals(currentPlatform)) {
                extra.put("mode", "Zalo");
            }
            SharedPreferenceManager.WriteStringPreferences("preference_setting", "pref_key_login_last_type", currentPlatform);
            DataTrackerManager.getInstance().onEvent("all_platform_success", extra);
        }
        // The home-rewards source also reports the login as an invite-rewards click.
        if (FROM_HOMEREWARDS.equals(fromSource)) {
            Map<String, String> extra = new HashMap<>();
            extra.put("result", "login");//登录成功
            DataTrackerManager.getInstance().onEvent("invite_home_1rewardsclick", extra);
        }

        // The general success event runs for every platform, recording the platform key and
        // source.
        Map<String, String> extra = new HashMap<>();
        extra.put("mode", currentPlatform);
        extra.put("from", fromSource);
        DataTrackerManager.getInstance().onEvent("login_success", extra);
        //登陆成功后，关闭当前页面
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the apply-permission flag that every start helper sets before launching.
        PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().setApplyPermission(false);
    }

    /**
     * The layout follows dialogMode, which readIntentExtras sets before super.onCreate.
     */
    @Override
    protected int getContentViewLayoutID() {
        return dialogMode ? R.layout.activity_login_dialog : R.layout.activity_login;
    }

    /**
     * Handles clicks wired in initViewsAndEvents. Tapping an unfocused field opens its keyboard,
     * the eye icon toggles password visibility, and tapping the root closes the keyboard of
     * whichever field is focused.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_mobile) {
            if (!mEtMobile.isFocused())
                toggleSoftInput(mEtMobile, true);
        } else if (id == R.id.et_password) {
            if (!mEtPassword.isFocused())
                toggleSoftInput(mEtPassword, true);
        } else if (id == R.id.iv_psw_hide) {
            // Changing the transformation method can move the cursor, so the selection start is
            // captured here and restored after the toggle.
            int index = mEtPassword.getSelectionStart();

            Map<String, String> map = new HashMap<>();
            if (passwordVisible) {
                passwordVisible = false;
                mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mIvPswHide.setImageResource(R.drawable.ic_psw_hide);
                map.put("result", "invisible");
            } else {
                passwordVisible = true;
                mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mIvPswHide.setImageResource(R.drawable.ic_psw_show);
                map.put("result", "visible");
            }
            DataTrackerManager.getInstance().onEvent("login_password_visible_click", map);

            mEtPassword.setSelection(index);
        } else if (id == R.id.ln_root) {
            if (mEtMobile.isFocused()) {
                toggleSoftInput(mEtMobile, false);
            } else if (mEtPassword.isFocused()) {
                toggleSoftInput(mEtPassword, false);
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    /**
     * Order matters here. lastLoginType is read before refreshPlatformButtons uses it. The
     * country-code listener is registered before the location permission request, whose handlers
     * call locateAreaCode. refreshPlatformButtons runs before setupInputWatchers, so a prefilled
     * number does not trigger the text watchers.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        setToolBarTitle(R.string.login);

        lastLoginType = SharedPreferenceManager.ReadStringPreferences("preference_setting", "pref_key_login_last_type", "");
        updateAreaCodeView();
        setupForgotPasswordLayout();
        updateLoginButtons(false);
        // The close icon may be absent from the inflated layout, so a null lookup is tolerated.
        ImageView imgClose = findViewById(R.id.imv_close);
        if (imgClose != null) {
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Accepts only non-empty area codes, and only while the CommonViewUtil.isValidActivity
        // check passes. The listener is removed in onDestroy.
        areaCodeListener = new AreaCodeUtil.OnGetCountryCodeListener() {
            @Override
            public void onGetCountryCode(String areaCode, String countryCode) {
                if (!CommonUtil.isEmpty(areaCode) && CommonViewUtil.isValidActivity(LoginActivity.this)) {
                    LoginActivity.this.areaCode = areaCode;
                    LoginActivity.this.countryCode = countryCode;
                    updateAreaCodeView();
                }
            }
        };
        AreaCodeUtil.addCountryCodeListener(areaCodeListener);
        PermissionCompat.requestPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        platforms = getPlatforms();
        refreshPlatformButtons();
        setupInputWatchers();

        mLnRoot.setOnClickListener(this);
        mEtMobile.setOnClickListener(this);
        mEtPassword.setOnClickListener(this);
        mIvPswHide.setOnClickListener(this);

        // setFlags replaces all paint flags, which is why anti-aliasing is turned back on
        // afterwards.
        mForgotPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mForgotPassword.getPaint().setAntiAlias(true);
    }

    /**
     * enableLogin only changes the highlighted button's fill: the purple drawable when true, a
     * flat colour resource when false. The "login_before" preference decides which button is
     * highlighted. true highlights login and makes register white; false does the reverse.
     * Example: a first-time user who fills both fields gets the register button turned purple.
     */
    private void updateLoginButtons(boolean enableLogin) {
        int colorBackgroundResId = enableLogin ? R.drawable.common_button_purple : R.color.color_9c8bfe;

        boolean registered = SharedPreferenceManager.ReadBooleanPreferences("preference_setting", "login_before", false);
        if (registered) {
            mBtnLogin.setBackgroundResource(colorBackgroundResId);
            mBtnLogin.setTextColor(getResources().getColor(R.color.text_color_white_to_white));
            mBtnRegister.setBackgroundResource(R.drawable.common_button_white);
            mBtnRegister.setTextColor(getResources().getColor(R.color.common_text_color_purple));
        } else {
            mBtnLogin.setBackgroundResource(R.drawable.common_button_white);
            mBtnLogin.setTextColor(getResources().getColor(R.color.common_text_color_purple));
            mBtnRegister.setBackgroundResource(colorBackgroundResId);
            mBtnRegister.setTextColor(getResources().getColor(R.color.text_color_white_to_white));
        }
    }

    private void setupForgotPasswordLayout() {
        // The forgot-password link aligns to START in RTL layouts and to END otherwise. The
        // container and both fields then get their direction set through CommonUtil.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mForgotPassword.getLayoutParams();
        if (CommonUtil.isLayoutRTL()) {
            params.gravity = Gravity.START;
        } else {
            params.gravity = Gravity.END;
        }
        mForgotPassword.setLayoutParams(params);

        CommonUtil.setLayoutDirection(mLnContainer, false);
        CommonUtil.setTextViewRTL(mEtMobile);
        CommonUtil.setTextViewRTL(mEtPassword);
    }

    /**
     * 回填悬浮窗保存的输入信息，并设置EditText的输入事件
     */
    private void setupInputWatchers() {

        // When the screen is reopened from the floating window by a content or full-screen press,
        // the phone and password kept in LivingRoomManager are filled back. The press flags are
        // cleared first unless the saved info asks to be restored again. This runs before the
        // watchers are attached, so the refill changes neither button styles nor clear-icon
        // visibility.
        LivingFloatInteractBean propertiesValue = (LivingFloatInteractBean) LivingRoomManager.getInstance().getFloatInteractProperty().getPropertiesValue();
        boolean formMovePress = propertiesValue.isFloatingContentPress();
        boolean formMaxPress = propertiesValue.isFloatingFullScreenPress();
        boolean samePress = formMovePress || formMaxPress;
        if (samePress) {// 如果是相同点击事件需要对数据进行回填，然后恢复部分数据，其他情况不需要进行处理
            if (!LivingRoomManager.getInstance().getUserLoginInfo().shouldRestoreInfo()) {
                propertiesValue.setFloatingFullScreenPress(false);
                propertiesValue.setFloatingContentPress(false);
            }

            mEtMobile.setText(LivingRoomManager.getInstance().getUserLoginInfo().getUserPhone());
            mEtPassword.setText(LivingRoomManager.getInstance().getUserLoginInfo().getUserPwd());
        }

        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login style turns on only when both fields have text, and off as soon as the
                // phone is emptied. Typing a number while the password is empty keeps the current
                // style.
                if (s.length() > 0) {
                    mIvClearPhone.setVisibility(View.VISIBLE);
                    if (mEtPassword.getText().length() > 0) {
                        updateLoginButtons(true);
                    }
                } else {
                    mIvClearPhone.setVisibility(View.GONE);
                    updateLoginButtons(false);
                }
            }
        });

        // The clear icon shows only while the field is focused and non-empty.
        mEtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && mEtMobile.getText().length() > 0) {
                    mIvClearPhone.setVisibility(View.VISIBLE);
                } else {
                    mIvClearPhone.setVisibility(View.GONE);
                }
            }
        });

        mEtMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next on the phone keyboard moves input to the password field. Other actions fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    toggleSoftInput(mEtPassword, true);
                    return true;
                } else {
                    return false;
                }
            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the phone watcher, this one also requires focus. Text set while the field
                // is unfocused hides the clear icon and resets the login style.
                if (s.length() > 0 && mEtPassword.isFocused()) {
                    mIvClearPassword.setVisibility(View.VISIBLE);
                    if (mEtMobile.getText().length() > 0) {
                        updateLoginButtons(true);
                    }
                } else {
                    mIvClearPassword.setVisibility(View.GONE);
                    updateLoginButtons(false);
                }
            }
        });

        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && mEtPassword.getText().length() > 0) {
                    mIvClearPassword.setVisibility(View.VISIBLE);
                } else {
                    mIvClearPassword.setVisibility(View.GONE);
                }
            }
        });

        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the password keyboard submits exactly as the login button does.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loginClick();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * The floating window is suppressed in dialog mode and for the anchor-live, replay and
     * follow-discovery sources.
     */
    @Override
    protected boolean shouldShowFloatingWindow() {
        return !FROM_HOME_ANCHOR_LIVE.equals(fromSource) && !LoginActivity.FROM_DEMAND_PLAYER.equals(fromSource) && !LoginActivity.FROM_FOLLOW_DISCOVERY.equals(fromSource) && !dialogMode;
    }

    /**
     * Asks the presenter to load the account if one exists. It then subscribes to the close-login
     * and float-interaction properties on the main thread until DESTROY. Finally it reopens the
     * register or forgot-password page recorded in the saved login info.
     */
    @Override
    protected void loadData() {
        if (presenter != null) {
            ((AbsAccountPresenter) presenter).loadAccount();
        }
        LivingRoomManager.getInstance().getCloseLoginProperty().compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onCloseChanged((Boolean) o);
                    }

                    // After finishing, the shared close property is set back to false, so the
                    // handled value is cleared.
                    public void onCloseChanged(Boolean o) throws Exception {
                        if (!CommonViewUtil.isValidActivity(LoginActivity.this) && o) {
                            finish();
                            LivingRoomManager.getInstance().getCloseLoginProperty().setPropertiesValue(false);// 进行点击事件的重置
                        }
                    }
                });

        LivingRoomManager.getInstance().getFloatInteractProperty().compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onFloatInteract((LivingFloatInteractBean) o);
                    }

                    // Unless the float close button was pressed, the typed phone and password are
                    // saved along with the register and forgot-password page state copied from the
                    // current saved info. setupInputWatchers and getInitialPageType read that
                    // state back later.
                    public void onFloatInteract(LivingFloatInteractBean o) throws Exception {
                        if (!CommonViewUtil.isValidActivity(LoginActivity.this) && !o.isFloatingClosePress()) {
                            UserLoginInfoBean loginInfoBean = new UserLoginInfoBean();
                            loginInfoBean.setUserPhone(mEtMobile.getText().toString());
                            loginInfoBean.setUserPwd(mEtPassword.getText().toString());
                            loginInfoBean.setRegisterPage(LivingRoomManager.getInstance().getUserLoginInfo().isRegisterPage());
                            loginInfoBean.setForgetPwdPage(LivingRoomManager.getInstance().getUserLoginInfo().isForgetPwdPage());
                            loginInfoBean.setRegisterPhone(LivingRoomManager.getInstance().getUserLoginInfo().getRegisterPhone());
                            loginInfoBean.setForgetPwd(LivingRoomManager.getInstance().getUserLoginInfo().getForgetPwd());
                            LivingRoomManager.getInstance().setUserLoginInfo(loginInfoBean);

                            dismissInputFocus();
                        }
                    }
                });
        openRegisterOrFindPwd(getInitialPageType());
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * The country-code listener is removed before super.onDestroy and nulled after it. Removing
     * all handler callbacks stops the pending 150 ms focus runnable from touching views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        ThirdLoginUtil.getInstance().release();
        AreaCodeUtil.removeCountryCodeListener(areaCodeListener);
        super.onDestroy();
        areaCodeListener = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Opens the find-password flow, type 2, with request 100.
     */
    @OnClick(R.id.btn_forget_password)
    void forgetPasswordClick() {
        DataTrackerManager.getInstance().onEvent("forgetpw_click", null);
        openRegisterOrFindPwd(2);
    }

    /**
     * An empty message shows a generic failure toast. Codes 50003, 50004 and 59999 show try-again.
     * 2017 shows no toast, since the phone branch opens the not-signed-up dialog. Any other code
     * shows the server message. Tracking then splits on currentPlatform.
     */
    @Override
    public void showFailure(int code, String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtil.showShort(R.string.third_login_failed);
        } else if (code == 50003 || code == 50004 || code == 59999) {
            ToastUtil.showShort(R.string.try_again);
        } else if (code == 2017) {
        } else {
            ToastUtil.showShort(message);
        }

        // Each code maps to one result label. Unknown codes embed the number, so 4001 becomes
        // "other[4001]".
        if ("phonenum".equals(currentPlatform)) {
            String login_click_result = "";
            if (code == 10005) {
                login_click_result = "password_error";
            } else if (code == 2017) {//后台未注册
                showNotSignupDialog();
                login_click_result = "not_signup";
            } else if (code == 2001) {//未知手机号
                login_click_result = "unknow_phone";
            } else if (code == 50003 || code == 50004 || code == 59999) {
                login_click_result = "network_anomaly";
            } else if (code == 2013) {
                login_click_result = "account_exception";
            } else {
                login_click_result = "other[" + code + "]";
            }
            Map<String, String> extra = new HashMap<>();
            extra.put("result", login_click_result);
            DataTrackerManager.getInstance().onEvent("login_click", extra);
        } else {
            // Third-party failures send two events with the same "[code]message" result, such as
            // "[500]timeout". The second also carries from=login. A platform key outside the five
            // listed, including null, falls to the last pair.
            Map allPlatformFailMap = new HashMap();
            Map map = new HashMap();
            allPlatformFailMap.put("result", "[" + code + "]" + message);
            allPlatformFailMap.put("from", "login");

            map.put("result", "[" + code + "]" + message);
            String one = "";
            String two = "";
            if ("facebook".equals(currentPlatform)) {
                one = "login_facebook_fail";
                two = "all_facebook_fail";
            } else if ("google".equals(currentPlatform)) {
                one = "login_google_fail";
                two = "all_google_fail";
            } else if ("twitter".equals(currentPlatform)) {
                one = "login_twitter_fail";
                two = "all_twitter_fail";
            } else if ("line".equals(currentPlatform)) {
                one = "login_line_fail";
                two = "all_line_fail";
            } else if ("instagram".equals(currentPlatform)) {
                one = "login_ins_fail";
                two = "all_ins_fail";
            } else {
                one = "login_zalo_fail";
                two = "all_zalo_fail";
            }
            DataTrackerManager.getInstance().onEvent(one, map);
            DataTrackerManager.getInstance().onEvent(two, allPlatformFailMap);
        }
    }

    /**
     * Only refreshes the platform buttons. The code and message are not shown.
     */
    @Override
    public void showWarning(int code, String message) {
        refreshPlatformButtons();
    }

    @Override
    public void showErrorWithCode(int code, String message, int type) {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * The last-choice tooltip is hidden before loading starts. hideLoading rebuilds it through
     * refreshPlatformButtons.
     */
    @Override
    public void showLoading(String msg) {
        if (tooltipView != null) {
            tooltipView.setVisibility(View.GONE);
        }
        super.showLoading(msg);
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    public void setLoginEnabled(boolean enabled) {

    }

    @Override
    public boolean needCheckLogin() {
        return false;
    }

    /**
     * A null list is ignored and the current buttons stay as they are.
     */
    @Override
    public void showPlatforms(List<PlatformInfo> platformInfoList) {
        if (platformInfoList != null) {
            this.platforms = platformInfoList;
            refreshPlatformButtons();
        }
    }

    /**
     * The first five platforms fill buttons one to five in order. For example, three platforms
     * show buttons one to three and hide four and five. Each filled button stores its platform
     * type as its tag for the last-choice lookup below.
     */
    private void refreshPlatformButtons() {
        if (tooltipView != null) {
            tooltipView.setVisibility(View.GONE);
        }

        if (platforms != null) {
            int count = platforms.size();

            mBtnOne.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            mBtnTwo.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
            mBtnThree.setVisibility(count > 2 ? View.VISIBLE : View.GONE);
            mBtnFour.setVisibility(count > 3 ? View.VISIBLE : View.GONE);
            mBtnFive.setVisibility(count > 4 ? View.VISIBLE : View.GONE);

            if (count > 0) {
                mBtnOne.setBackgroundResource(getPlatformBackground(platforms.get(0).getType()));
                mBtnOne.setTag(platforms.get(0).getType());
            }
            if (count > 1) {
                mBtnTwo.setBackgroundResource(getPlatformBackground(platforms.get(1).getType()));
                mBtnTwo.setTag(platforms.get(1).getType());
            }
            if (count > 2) {
                mBtnThree.setBackgroundResource(getPlatformBackground(platforms.get(2).getType()));
                mBtnThree.setTag(platforms.get(2).getType());
            }
            if (count > 3) {
                mBtnFour.setBackgroundResource(getPlatformBackground(platforms.get(3).getType()));
                mBtnFour.setTag(platforms.get(3).getType());
            }
            if (count > 4) {
                mBtnFive.setBackgroundResource(getPlatformBackground(platforms.get(4).getType()));
                mBtnFive.setTag(platforms.get(4).getType());
            }

            // The first button whose tag equals lastLoginType gets the last-choice tooltip.
            Button lastTypeButton = null;
            if (lastLoginType.equals(mBtnOne.getTag())) {
                lastTypeButton = mBtnOne;
            } else if (lastLoginType.equals(mBtnTwo.getTag())) {
                lastTypeButton = mBtnTwo;
            } else if (lastLoginType.equals(mBtnThree.getTag())) {
                lastTypeButton = mBtnThree;
            } else if (lastLoginType.equals(mBtnFour.getTag())) {
                lastTypeButton = mBtnFour;
            } else if (lastLoginType.equals(mBtnFive.getTag())) {
                lastTypeButton = mBtnFive;
            }
            if (lastTypeButton != null) {
                // The tooltip does not auto-hide and sits centred above the button. It hides when
                // tapped, when loading starts, and at each refresh.
                tooltipView = ViewTooltip
                        .on(lastTypeButton)
                        .autoHide(false, 0)
                        .clickToHide(true)
                        .align(ViewTooltip.ALIGN.CENTER)
                        .position(ViewTooltip.Position.TOP)
                        .text(ResourceUtils.getString(R.string.login_lastchoice))
                        .textColor(Color.WHITE)
                        .corner(15)
                        .distanceWithView(0)
                        .textSize(TypedValue.COMPLEX_UNIT_SP, 10)
                        .color(getResources().getColor(R.color.common_text_color_red))
                        .withShadow(false)
                        .show();
            } else if (StringUtil.isNumber(lastLoginType)) {
                // When no button matches and the last type is numeric, the last login was by
                // phone, since onLoginSuccess stores the number. The number is then prefilled, so
                // "81234567" fills the phone field.
                mEtMobile.setText(lastLoginType + "");
            }
        }
    }


    /**
     * A non-cancelable prompt shown after a 2017 phone failure. Cancel only tracks and closes.
     * Confirm sets registerType 1 and opens registration with request 100, passing the current
     * area code, country code and typed number. onActivityResult then handles the outcome.
     */
    private void showNotSignupDialog() {
        new CommonTextDialog(this)
                .setContent(ResourceUtils.getString(NiMoApplication.getContext(), R.string.not_signup_yet_tip))
                .setConfirmText(ResourceUtils.getString(NiMoApplication.getContext(), R.string.signup_now))
                .setCancelText(ResourceUtils.getString(NiMoApplication.getContext(), R.string.cancel))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        DataTrackerManager.getInstance().onEvent("no_signup_lead_no_click", null);
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        Bundle buldle = new Bundle();
                        registerType = 1;
                        buldle.putInt("show_type", 1);
                        buldle.putString("area_code", areaCode);
                        buldle.putString("country_code", countryCode);
                        buldle.putString("mobile", mEtMobile.getText().toString());
                        Map<String, String> extra = new HashMap<>();
                        extra.put("from", "no_signup_lead");
                        DataTrackerManager.getInstance().onEvent("signup_click", extra);
                        DataTrackerManager.getInstance().onEvent("no_signup_lead_signupnow_click", null);
                        readyGoForResult(RegisterOrFindPwdActivity.class, 100, buldle);
                        dialog.dismissDialog();
                    }
                }).setDialogCancelable(false).showDialog();
        DataTrackerManager.getInstance().onEvent("no_signup_lead", null);
    }


    @OnClick(R.id.iv_clear_phone_text)
    void onClearPhoneClick() {
        // Clearing the phone fires its watcher, which hides the clear icon and turns off the login
        // style.
        mEtMobile.setText("");
    }

    @OnClick(R.id.iv_clear_psw_text)
    void onClearPswClick() {
        // Clearing the password does the same through the password watcher.
        mEtPassword.setText("");
    }

    /**
     * Closes the phone keyboard and opens the picker with request code 1. The pick arrives in
     * onActivityResult.
     */
    @OnClick(R.id.tv_area_code)
    void chooseAreaCodeClick() {
        if (mEtMobile != null) {
            toggleSoftInput(mEtMobile, false);
        }
        readyGoForResult(ChooseAreaCodeActivity.class, 1);
    }

    /**
     * currentPlatform is set first so the phone branches of onLoginSuccess and showFailure apply.
     * The number is normalized before the empty check, so input that MobileNumberUtil reduces to
     * empty counts as missing. Each missing field shows a toast, tracks its reason and returns
     * before the presenter call. The area code, normalized number and password are then submitted.
     */
    @OnClick(R.id.btn_login)
    void loginClick() {
        currentPlatform = "phonenum";
        String mobile = MobileNumberUtil.normalizeNumber(mEtMobile.getText().toString());
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort(R.string.mobile_phone);
            Map<String, String> extra = new HashMap<>();
            extra.put("result", "no_phone");
            DataTrackerManager.getInstance().onEvent("login_click", extra);
            return;
        }
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(R.string.input_password);
            Map<String, String> extra = new HashMap<>();
            extra.put("result", "no_password");
            DataTrackerManager.getInstance().onEvent("login_click", extra);
            return;
        }
        ((AbsAccountPresenter) presenter).submitBindCode(areaCode, mobile, password);
    }

    /**
     * Each button logs in with the platform at its index. The size checks keep a click from
     * indexing past the current list.
     */
    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five})
    public void onViewClicked(View view) {
        if (platforms != null) {
            switch (view.getId()) {
                case R.id.btn_one:
                    if (platforms.size() >= 1) {
                        loginWithPlatform(platforms.get(0).getType(), 1);
                    }
                    break;
                case R.id.btn_two:
                    if (platforms.size() >= 2) {
                        loginWithPlatform(platforms.get(1).getType(), 1);
                    }
                    break;
                case R.id.btn_three:
                    if (platforms.size() >= 3) {
                        loginWithPlatform(platforms.get(2).getType(), 1);
                    }
                    break;
                case R.id.btn_four:
                    if (platforms.size() >= 4) {
                        loginWithPlatform(platforms.get(3).getType(), 1);
                    }
                    break;
                case R.id.btn_five:
                    if (platforms.size() >= 5) {
                        loginWithPlatform(platforms.get(4).getType(), 1);
                    }
                    break;
            }
        }
    }

    /**
     * Needs more than three platforms and lists them from index 3 onward. Six platforms give
     * dialog items 3, 4 and 5, so the fourth and fifth also appear on their own buttons. An item
     * click closes the dialog before starting the login.
     */
    @OnClick(R.id.btn_more)
    void morePlatformClick() {
        if (platforms != null && platforms.size() > 3) {
            final ThirdPlatformBottomDialog platformDialog = new ThirdPlatformBottomDialog(this);
            platformDialog.show(platforms.subList(3, platforms.size()), new BaseRcvAdapter.OnItemClickListener<PlatformInfo>() {

                @Override
                public void onItemClick(View v, PlatformInfo item, int pos) {
                    if (item != null) {
                        platformDialog.dismissIfShowing();
                        loginWithPlatform(item.getType(), 1);
                    }
                }
            });
        }
    }

    /**
     * Tracks the signup source as the login page and opens registration, type 1, with request 100.
     */
    @OnClick(R.id.btn_register)
    void registerClick() {
        Map<String, String> extra = new HashMap<>();
        extra.put("from", "login_page");
        DataTrackerManager.getInstance().onEvent("signup_click", extra);
        openRegisterOrFindPwd(1);
    }

    /**
     * The flag is looked up from both codes, so callers update areaCode and countryCode together
     * before calling this.
     */
    private void updateAreaCodeView() {
        mTvAreaCode.setText(areaCode);

        int flagResId = AreaCodeUtil.getFlagResId(areaCode, countryCode);
        mIvFlag.setImageResource(flagResId);
    }

    /**
     * Request 1 is the area-code picker and request 100 the register or find-password screen.
     * Every other request code goes to third-party login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                String areaCode = data.getStringExtra("area_code");
                String countryCode = data.getStringExtra("country_code");
                // An empty area code keeps the current selection. After a valid pick, the handler
                // refocuses the phone field and opens the keyboard after 150 ms, guarded by the
                // isValidActivity check.
                if (!TextUtils.isEmpty(areaCode)) {
                    this.areaCode = areaCode;
                    this.countryCode = countryCode;
                    updateAreaCodeView();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!CommonViewUtil.isValidActivity(LoginActivity.this) && mEtMobile != null) {
                                mEtMobile.requestFocus();
                                toggleSoftInput(mEtMobile, true);
                            }
                        }
                    }, 150);
                }
            }
        } else if (requestCode == 100) {
            // Handled only for registration, registerType 1, with RESULT_OK. result_code 1 means
            // the account was registered. If country, area and mobile are all present, the number
            // is filled in, focus moves to the password and login becomes the highlighted button.
            // Any other result_code ends the flow: push is bound to the server and the screen
            // finishes with RESULT_OK.
            if (resultCode == RESULT_OK && registerType == 1) {
                if (data != null && data.getIntExtra("result_code", 0) == 1) {
                    hasRegistered = true;
                    String countryCode = data.getStringExtra("country_code");
                    String areaCode = data.getStringExtra("area_code");
                    String mobile = data.getStringExtra("mobile");
                    if (!CommonUtil.isEmpty(countryCode) && !CommonUtil.isEmpty(areaCode) && !CommonUtil.isEmpty(mobile)) {
                        registeredPhone = mobile;
                        this.areaCode = areaCode;
                        this.countryCode = countryCode;
                        updateAreaCodeView();
                        // setText fires the phone watcher, but the styles are then set explicitly
                        // so login is highlighted.
                        mEtMobile.setText(mobile);
                        mEtPassword.requestFocus();
                        mBtnLogin.setBackgroundResource(R.drawable.common_button_purple);
                        mBtnLogin.setTextColor(getResources().getColor(R.color.common_text_color_white));
                        mBtnRegister.setBackgroundResource(R.drawable.common_button_white);
                        mBtnRegister.setTextColor(getResources().getColor(R.color.common_btn_color_purple));
                    }
                } else {
                    MessagePushManager.getInstance().bindPushToServer();
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
        } else {
            // Third-party results are forwarded when data is present. With null data, only the two
            // listed request codes with RESULT_CANCELED are forwarded; others are dropped.
            if (data != null)
                ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
            else if ((requestCode == 64725 || requestCode == 140) && resultCode == RESULT_CANCELED) {
                ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Every finish path runs this, including the close icon, login success and back press. It
     * closes the keyboard and starts the optional target activity by class name; a bad name is
     * only printed. The signup result is tracked if a registration happened here.
     */
    @Override
    public void finish() {
        dismissInputFocus();
        if (!TextUtils.isEmpty(targetClassName)) {// 处理需要进行其他操作的事件
            try {
                Class targetClss = Class.forName(targetClassName);
                startActivity(new Intent(this,targetClss));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (hasRegistered) {
            Map<String, String> extra = new HashMap<>();
            extra.put("result", signupResult);
            DataTrackerManager.getInstance().onEvent("signup_phone_popup_signup_click", extra);
        }
        super.finish();
    }

    /**
     * Closes the keyboard only for the focused field. With neither field focused, nothing happens.
     */
    private void dismissInputFocus() {
        if (mEtMobile.isFocused()) {
            toggleSoftInput(mEtMobile, false);
        } else if (mEtPassword.isFocused()) {
            toggleSoftInput(mEtPassword, false);
        }
    }

    /**
     * Tracks the back click before default handling, which ends in finish.
     */
    @Override
    public void onBackPressed() {
        Map<String, String> extra = new HashMap<>();
        extra.put("from", "signin");
        DataTrackerManager.getInstance().onEvent("back_click", extra);
        super.onBackPressed();
    }

    /**
     * Forgot-password takes priority when both saved flags are set. 0 means stay on login, which
     * openRegisterOrFindPwd ignores.
     */
    private int getInitialPageType() {
        if (LivingRoomManager.getInstance().getUserLoginInfo().isForgetPwdPage()) {
            return 2;
        } else if (LivingRoomManager.getInstance().getUserLoginInfo().isRegisterPage()) {
            return 1;
        } else {
            return 0;
        }
    }

    // 1：注册，2：找回密码
    private void openRegisterOrFindPwd(int type) {
        // Zero and negative types are no-ops. Positive values other than 1 or 2 match no case and
        // do nothing.
        if (type <= 0)
            return;

        switch (type) {
            case 1:
                Bundle buldle = new Bundle();
                // Each case records registerType before launching, so onActivityResult can tell
                // which flow returned on request 100.
                registerType = 1;
                buldle.putInt("show_type", 1);
                readyGoForResult(RegisterOrFindPwdActivity.class, 100, buldle);
                break;

            case 2:
                Bundle bundle = new Bundle();
                registerType = 2;
                bundle.putInt("show_type", 2);
                readyGoForResult(RegisterOrFindPwdActivity.class, 100, bundle);
                break;
        }
    }

    /**
     * Dialog mode never shows a toolbar. Otherwise the base class decides.
     */
    @Override
    protected boolean hasToolbar() {
        if (dialogMode) {
            return false;
        } else {
            return super.hasToolbar();
        }
    }

    /**
     * Left empty, so no rationale UI appears.
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationShowRationale() {
    }

    /**
     * Even when the prompt is blocked for good, locateAreaCode still runs, and a toast explains
     * that location is needed.
     */
    @OnNeverAsk({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationNeverAsk() {
        locateAreaCode();
        ToastUtil.showShort(ResourceUtils.getString(R.string.location_nomorenotice_remind).concat(ResourceUtils.getString(R.string.power_location_require)));
    }

    /**
     * A non-cancelable dialog explaining why location is needed. Confirm requests the same two
     * permissions again, which leads back into these handlers.
     */
    @OnDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationDenied() {
        new CommonTextDialog(this)
                .setContent(ResourceUtils.getString(R.string.signupin_areacode_rquire).concat("\n").concat(ResourceUtils.getString(R.string.power_location_require)))
                .setConfirmText(ResourceUtils.getString(R.string.power_popup_use))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        PermissionCompat.requestPermission(LoginActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                        dialog.dismissDialog();
                    }
                }).setDialogCancelable(false).showDialog();
    }

    /**
     * Once both location permissions are granted, locating the country code starts through
     * AreaCodeUtil.
     */
    @OnGranted({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationGranted() {
        locateAreaCode();
    }

    private void locateAreaCode() {
        AreaCodeUtil.locateCountryCode(this);
    }

}

/*
 * Hosts the login screen: one LoginFragment shown in either a portrait or a landscape container,
 * inside a window that is either full height or a bottom sheet. onCreate looks up ILoginSdkApi,
 * reads the launch extras and picks the theme before calling the base onCreate. The initView,
 * initData3 and initView2 overrides build the layout, report the login_enter_all event and hand
 * loading to the SDK. The static screenMode drives the layout, theme, window height and reported
 * shape. finish is ignored while the SIM location check forbids use, back is ignored while login
 * is required, and finish may start a follow-up activity.
 */
package com.dallevex.nimo.account.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.facebook.internal.security.OidcSecurityUtil;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.account.ui.login.BaseAccountActivityKt;
import com.dallevex.nimo.account.ui.login.LoginFragment;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LogOutRepentEvent;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.login.thirdlogin.bean.LoginVkResult;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.sydarel.core.AuthEvent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseAccountActivityKt {

    /**
     * Shared by all instances. Values 1 and 2 both count as full screen, and 1 also makes login
     * required; any other value gives the half-height layout and the "half" shape.
     */
    public static int screenMode = 2;
    ViewGroup contentLayout = null;
    ViewGroup loginLayout = null;
    ViewGroup loginLayoutLand = null;
    LoginFragment loginFragment;
    ViewGroup emptyLayout;
    private Intent resultIntent;
    /**
     * Holds the "from" extra. It is "other" when extras exist without that key, and null when
     * there are no extras.
     */
    private String fromSource;
    private AreaCodeUtil.OnGetCountryCodeListener countryCodeListener;
    private boolean isLandscape = false;
    private boolean isFromJs = false;
    private int roomType;
    private boolean changeLand;
    private String targetActivityClassName;
    /**
     * Reported in signup_phone_popup_signup_click when reportSignupPopup is set.
     */
    private String loginResult = "fail";
    private String loginViewThird = "";
    /**
     * Values 1 to 3 replace the reported from label; see resolveFromLabel.
     */
    private int loginViewFrom = 0;
    private boolean unusedFlag = false;
    /**
     * True once any launch extras were seen; it turns transitions on and selects transition mode
     * 3.
     */
    private boolean hasFromExtras = false;
    private int findPasswordType = 0;
    private ViewTooltip.TooltipView tooltip = null;
    private boolean reportSignupPopup;
    private String lastLoginType = "";
    private boolean restarting = false;
    // 主线程Handler
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Called only on a fresh start, so a restored activity keeps the defaults for these two
     * fields.
     */
    private void initFromLoginView(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            loginViewThird = intent.getExtras().getString("loginView_third", "");
            loginViewFrom = intent.getExtras().getInt("loginView_from", 0);
            LogUtil.debugWithTag("LoginActivity", "jdoe LoginActivity : initFromLoginView fromLoginViewType : " + loginViewThird + ", hasLoginViewType : " + loginViewFrom);
        }
    }

    /**
     * Login is required when screenMode is 1, or while the SIM location is forbidden and not
     * allowed. While it is required, back is ignored and result 3005 closes the screen only once a
     * user exists.
     */
    private boolean isLoginRequired() {
        return screenMode == 1 || (LoginSdk.instance.isSimLocationForbidden() && !LoginSdk.instance.isSimLocationAllowed());
    }

    /**
     * Static so that the timeout is applied once per process, not once per activity.
     */
    private static boolean facebookTimeoutApplied = false;

    private void applyFacebookTimeout() {
        if (facebookTimeoutApplied) return;
        postRunnable(new Runnable() {
            @Override
            public void run() {
                // The group value is kept only within 0 to 5000; for example 7000 or -1 becomes 0.
                // A missing SDK also gives 0.
                int value = loginSdkApi != null ? loginSdkApi.getIntGroup("ab_fb_timeout", 2500) : 0;
                if (value >= 0 && value <= 5000) {
                } else {
                    value = 0;
                }
                if (CommonViewUtil.isActivityAlive(LoginActivity.this)) {
                    // A zero value returns before the try, so the flag stays false and the next
                    // LoginActivity tries again; the same happens when the activity is no longer
                    // alive.
                    if (value == 0) return;
                    try {
                        // getField finds only a public field; the int value is then written on
                        // OidcSecurityUtil.INSTANCE.
                        Field fTimeout = OidcSecurityUtil.class.getField("TIMEOUT_IN_MILLISECONDS");
                        fTimeout.setAccessible(true);
                        fTimeout.set(OidcSecurityUtil.INSTANCE, value);
                    } catch (Exception e) {
                        LogUtil.error("LoginActivity", "resetFaceBookTimeOut error:" + e.getMessage());
                    } finally {
                        // Set after any attempt, so a failing reflection call is not retried.
                        facebookTimeoutApplied = true;
                    }
                }
            }
        });
    }

    /**
     * Shows the fragment in the container; one already shown in another container is taken out of
     * it first, as a fragment cannot change its container.
     */
    private void replaceFragment(int containerId, LoginFragment fragment, String tag) {
        try {
            if (fragment.isAdded() && fragment.getId() != containerId) {
                // commitNow completes the removal before the replace below is queued.
                getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
            // commitAllowingStateLoss lets this run after the state is saved; any failure is only
            // logged with the tag.
            getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
        } catch (Exception ex) {
            LogUtil.errorFormat("LoginActivity", "replace fragment failure -> %s", tag);
        }
    }

    private void switchLayout(boolean isSwitch) {
        // Uses the landscape container when asked to switch, or when launched in landscape with a
        // mode that is not full screen outside the streamer app. With the default screenMode 2,
        // only isSwitch can choose it.
        if (isSwitch || (isLandscape && !isFullScreen() && !loginSdkApi.isStreamerApp())) {
            loginLayout.setVisibility(View.GONE);
            loginLayoutLand.setVisibility(View.VISIBLE);
            replaceFragment(R.id.login_layout_land, loginFragment, "LoginFragment");
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            loginLayoutLand.setVisibility(View.GONE);
            replaceFragment(R.id.login_layout, loginFragment, "LoginFragment");
        }
    }

    private boolean isFullScreen() {
        return screenMode == 1 || screenMode == 2;
    }

    private void openFindPassword(int type) {
        // Only types 1 and 2 open the find-password page; 0, negative values and anything above 2
        // do nothing.
        if (type <= 0) {
            return;
        }
        Bundle bundle = new Bundle();
        if (type == 1) {
            findPasswordType = 1;
            bundle.putInt("show_type", 1);
            String mFrom = fromSource;
            mFrom = resolveFromLabel(mFrom);
            if (mFrom != null) {
                bundle.putString("from", mFrom);
            }
            // Request code 3002; the result comes back through onActivityResult to the fragment.
            PageFly.startPageForResultWithExtras(this,
                    LoginSdk.instance.getActivityClassName("REGISTER_FIND_PASSWORD"), bundle, 3002
            );
        } else if (type == 2) {
            // Type 2 sends no from label.
            findPasswordType = 2;
            bundle.putInt("show_type", 2);
            PageFly.startPageForResultWithExtras(this,
                    LoginSdk.instance.getActivityClassName("REGISTER_FIND_PASSWORD"), bundle, 3002
            );
        }
    }

    private String resolveFromLabel(String from) {
        // Example: loginViewFrom 2 turns any from value into "follow_page_top_entrance", while 0
        // or 4 leaves it unchanged, possibly null.
        if (loginViewFrom > 0) {
            switch (loginViewFrom) {
                case 1:
                    from = "me_page_top_entrance";
                    break;
                case 2:
                    from = "follow_page_top_entrance";
                    break;
                case 3:
                    from = "first_click_mepage_to_login";
                    break;
            }
        }
        return from;
    }

    private int getDefaultLoginType() {
        // Returns 0, so the openFindPassword call in initView2 opens nothing.
        return 0;
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            Bundle mBundle = intent.getExtras();
            if (mBundle != null) {
                // Runs again for every new intent, so a later intent without extras keeps the
                // earlier values.
                this.fromSource = mBundle.getString("from", "other");
                hasFromExtras = true;
                this.isLandscape = mBundle.getBoolean("isLand", false);
                // Writes screenMode back into the intent as force_full_screen; the extras later
                // given to LoginFragment in initView come from this same intent.
                intent.putExtra("force_full_screen", screenMode);
            }
        }
    }

    @Override
    protected int getToolbarId() {
        View toolbar = findViewById(R.id.common_toolbar);
        // Outside the streamer app, the toolbar is hidden and -1 reports that there is none.
        if (!loginSdkApi.isStreamerApp()) {
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
            return -1;
        }
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            return toolbar.getId();
        }
        return -1;
    }

    protected void restartActivity() {
        // After this activity finishes, the same intent, including the extras parseIntent added,
        // starts a new copy; finish may still be ignored under the SIM check.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
        restarting = true;
    }

    @Override
    public boolean isStatusBarTransparent() {
        if (loginSdkApi.isStreamerApp()) {
            return super.isStatusBarTransparent();
        }
        return false;
    }

    public void bindEmptyLayoutClick() {
        emptyLayout.setOnClickListener(v -> {
            // Tapping outside the sheet closes the screen, under the same rules as finish.
            finish();
        });
    }

    @Override
    public boolean shouldSetupToolbar() {
        // Hides the toolbar in the same way as getToolbarId; returns true only for the streamer
        // app.
        boolean isStreamer = loginSdkApi.isStreamerApp();

        if (!isStreamer) {
            View toolbar = findViewById(R.id.common_toolbar);
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        }
        return isStreamer;
    }

    @Override
    public void handleGranted() {
    }

    @Override
    public void handleRationale() {
    }

    @Override
    public void handleNeverAsk() {
    }

    @Override
    public void handleDenied() {

    }

    @Override
    protected void initView2() {
        LogUtil.debugWithTag("LoginActivity", "jdoe LoginActivity : loadData 1");
        loginSdkApi.loginActivityLoadData(this);
        openFindPassword(getDefaultLoginType());
    }

    @Override
    protected void initData3(Bundle bundle) {
        // Builds one login_enter_all report; with a null bundle the event is still sent, with an
        // empty map.
        super.initData3(bundle);
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            roomType = loginSdkApi.getRoomType(bundle);
            changeLand = bundle.getBoolean("change_land");
            targetActivityClassName = bundle.getString("targetActivityClassName");
            isFromJs = bundle.getBoolean("isFromJs");
            // Show and voice rooms count as starshow; otherwise the source decides between
            // home_anchor_live and game.
            if (roomType == loginSdkApi.getRoomShowType() || roomType == loginSdkApi.getRoomVoiceType()) {
                map.put("way", "starshow");
            } else if ("home_anchor_live".equals(fromSource)) {
                map.put("way", "home_anchor_live");
            } else {
                map.put("way", "game");
            }
            String mFrom = fromSource;
            mFrom = resolveFromLabel(mFrom);
            if (!TextUtils.isEmpty(mFrom)) {
                map.put("from", mFrom);
            }
            // Style is 1 when a logged-out account with a positive uid is known, and 0 otherwise.
            if (UserMgr.getInstance().getLogoutLogin() != null && UserMgr.getInstance().getLogoutLogin().uid > 0) {
                map.put("style", "1");
            } else {
                map.put("style", "0");
            }

            String commercialGameId = bundle.getString("commercialGameId", "");
            if (!TextUtils.isEmpty(commercialGameId)) {
                map.put("game_baseid", commercialGameId);
            }
            String shape;
            // Shape follows screenMode: 1 gives full, 2 gives full_noforce, and anything else
            // gives half.
            if (screenMode == 1) {
                shape = "full";
            } else if (screenMode == 2) {
                shape = "full_noforce";
            } else {
                shape = "half";
            }
            map.put("shape", shape);
        }

        DataReportManager.getInstance().reportEvent("login_enter_all", map);
    }

    @Override
    protected int getLayoutId() {
        // The full layout serves either full-screen mode or the streamer app; all other cases get
        // the half layout.
        if (isFullScreen() || loginSdkApi.isStreamerApp()) {
            return R.layout.activity_new_login_full;
        }
        return R.layout.activity_new_login;
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.content_layout);
    }

    @Override
    protected int getTransitionMode() {
        // Mode 3 applies when launch extras were seen and 1 otherwise; transitions are enabled
        // only in the first case.
        return hasFromExtras ? 3 : 1;
    }

    @Override
    protected void initView() {
        super.initView();
        String loginLastTypeKey = "";
        String settingFileKey = "";
        if (loginSdkApi != null) {
            // Without the SDK both keys stay empty, so the last login type is read under empty
            // names.
            settingFileKey = loginSdkApi.getSettingFileKey();
            loginLastTypeKey = loginSdkApi.getLoginLastTypeKey();
        }
        lastLoginType = SharedPreferenceManager.getString(settingFileKey, loginLastTypeKey, "");
        contentLayout = (ViewGroup) findViewById(R.id.content_layout);
        loginLayout = (ViewGroup) findViewById(R.id.login_layout);
        loginLayoutLand = (ViewGroup) findViewById(R.id.login_layout_land);
        emptyLayout = (ViewGroup) findViewById(R.id.login_empty_layout);
        Bundle bundle = (getIntent() == null || getIntent().getExtras() == null) ? null : getIntent().getExtras();
        // A new fragment is made on every initView, and switchLayout then places it in the chosen
        // container.
        loginFragment = LoginFragment.Companion.newInstance(hasFromExtras, screenMode, isLandscape, bundle);
        boolean isSwitch = false;
        if (isFromJs) {
            // Applies only to a JS launch in landscape with the ab_login_js_force_vercial group at
            // 1, which is its default.
            if (isLandscape && loginSdkApi != null && loginSdkApi.getIntGroup("ab_login_js_force_vercial", 1) == 1) {
                // Outside API 26, a screen that is not portrait is turned to portrait and the
                // portrait container is kept. On API 26 no orientation is requested; a screen that
                // is not portrait uses the landscape container instead.
                if (Build.VERSION.SDK_INT != 26 && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isSwitch = false;
                } else {
                    if (Build.VERSION.SDK_INT == 26) {
                        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                            isSwitch = true;
                        }
                    }
                }
            }
        }
        switchLayout(isSwitch);
        bindEmptyLayoutClick();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventReceived(EventCenter event) {
    }

    @Override
    protected void onNetworkStateChanged(int connState) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    public void finish() {
        // killed is inherited; when it is set, the plain finish runs with none of the steps below.
        if (killed) {
            super.finish();
            return;
        }
        // While the SIM location is forbidden and not allowed, finish does nothing and the screen
        // stays open.
        if (LoginSdk.instance.isSimLocationForbidden() && !LoginSdk.instance.isSimLocationAllowed()) {
            return;
        }
        // After a login, the named class is started before this screen closes; a bad class name is
        // only logged.
        if (!TextUtils.isEmpty(targetActivityClassName) && UserMgr.getInstance().hasUserInfo()) {
            try {
                Class clazz = Class.forName(targetActivityClassName);
                Intent targetIntent = new Intent(this, clazz);
                startActivity(targetIntent);
            } catch (Exception e) {
                LogUtil.error("LoginActivity", e.getMessage());
            }
        }
        if (reportSignupPopup) {
            Map<String, String> map = new HashMap<>();
            map.put("result", loginResult);
            DataReportManager.getInstance().reportEvent("signup_phone_popup_signup_click", map);
        }
        super.finish();
    }

    @Override
    protected boolean isTransitionEnabled() {
        return hasFromExtras;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logOutRepentEvent(LogOutRepentEvent event) {
        if (event == null || event.getLoginEvent() == null) {
            return;
        }
        AuthEvent.LoginEvent loginEvent = event.getLoginEvent();
        // Only descriptions starting with http, which includes https, open a web page; the user id
        // goes along in the bundle.
        if (loginEvent != null && !TextUtils.isEmpty(loginEvent.description) && (loginEvent.description.startsWith("https") || loginEvent.description.startsWith("http"))) {
            Bundle bundle = new Bundle();
            bundle.putString("logOutRepentEvent_udbUserId", loginEvent.userId);
            loginSdkApi.goToWebBrowerActivity(this, "", loginEvent.description, bundle);
        }
    }

    @Override
    public void handleVkLoginResult(LoginVkResult result) {
        if (loginFragment != null) {
            // The VK result is handed to the fragment when one exists.
            loginFragment.handleVkLoginResult(result);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loginFragment != null) {
            // The fragment sees every result before this activity acts on it.
            loginFragment.onActivityResult(requestCode, resultCode, data);
        }
        // setResult with only a code replaces any earlier result and drops its data, such as the
        // change_land intent set in onCreate.
        setResult(resultCode);
        // For request 3005, when login is needed (streamer app or login required) the screen
        // closes only once a user exists; otherwise it closes at once.
        if (requestCode == 3005) {
            if (loginSdkApi.isStreamerApp() || isLoginRequired()) {
                if (UserMgr.getInstance().hasUserInfo()) {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pins the window to the bottom at screen width. Height fills the screen in the streamer
        // app or in full-screen modes and wraps the content otherwise, which gives a bottom sheet.
        View view = getWindow().getDecorView().getRootView();
        try {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int heightParams = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (loginSdkApi.isStreamerApp() || isFullScreen()) {
                heightParams = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (layoutParams instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) layoutParams;
                windowParams.gravity = Gravity.BOTTOM;
                windowParams.width = CommonUtil.getScreenWidth(this);
                windowParams.height = heightParams;
                getWindowManager().updateViewLayout(view, windowParams);
            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
                frameLayoutParams.gravity = Gravity.BOTTOM;
                frameLayoutParams.width = CommonUtil.getScreenWidth(this);
                frameLayoutParams.height = heightParams;
                getWindowManager().updateViewLayout(view, frameLayoutParams);
            }
        } catch (Exception e) {
            // Layout failures are only logged at info level.
            LogUtil.info("LoginActivity", e.getLocalizedMessage());
        }
    }

    @Override
    public void onBackPressed() {
        Map<String, String> m = new HashMap<>();
        m.put("from", "signin");
        // The back click is reported even when back is then ignored.
        DataReportManager.getInstance().reportEvent("back_click", m);
        if (!isLoginRequired()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A killed instance runs only the base onCreate and skips all setup.
        if (killed) {
            super.onCreate(savedInstanceState);
            return;
        }
        loginSdkApi = (ILoginSdkApi) FeatureManager.getFeature(ILoginSdkApi.class);
        parseIntent(getIntent());
        if (savedInstanceState == null) {
            // Skipped when restoring, so loginViewThird and loginViewFrom keep their defaults
            // then.
            initFromLoginView(getIntent());
        }
        // This reads as (SDK present and streamer app) or full screen. The theme and translucency
        // are set before super.onCreate so that they apply when the window is created.
        if (loginSdkApi != null && loginSdkApi.isStreamerApp() || isFullScreen()) {
            setTheme(R.style.NoBackgroundTheme);
            StatusBarUtil.setActivityTranslucent(this, 0f);
        }
        super.onCreate(savedInstanceState);
        this.resultIntent = new Intent();
        this.resultIntent.putExtra("from", "login_finish");
        // changeLand is filled by initData3. When it is set, the caller gets RESULT_CANCELED with
        // change_land in the data, unless a later setResult replaces it.
        if (changeLand) {
            this.resultIntent.putExtra("change_land", changeLand);
            setResult(RESULT_CANCELED, resultIntent);
        }
        restarting = false;
        applyFacebookTimeout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The base onDestroy runs first, even for a killed instance.
        if (killed){
            return;
        }
        ThirdLoginUtil.getInstance().logoutChannel();
        AreaCodeUtil.removeCountryCodeListener(countryCodeListener);
        // Event 12002 is posted only when the screen is left without a user after coming from
        // HomeLoginTipsLayout.
        if (!UserMgr.getInstance().hasUserInfo() && "HomeLoginTipsLayout".equals(fromSource)) {
            //离开登录页面发通知
            EventBusManager.postIfHasSubscriber(new EventCenter<>(12002));
        }
        countryCodeListener = null;

        // 清理 Handler 消息队列
        if (mainHandler != null) {
            // Drops any pending posts on the main handler so that none run after destroy.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A new intent with extras re-reads the launch values and sends login_enter_all
                // again.
                initData3(bundle);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public int getToolbarLayoutId() {
        // Outside the streamer app, -1 means no toolbar layout.
        if (!loginSdkApi.isStreamerApp()) {
            return -1;
        }
        return com.dallevex.nimo.component.commons.ui.R.layout.common_app_toolbar_normal;
    }

    @Override
    public int getStatusBarColor() {
        // Returns -1 outside the streamer app and the base colour otherwise.
        if (!loginSdkApi.isStreamerApp()) {
            return -1;
        }
        return super.getStatusBarColor();
    }

}

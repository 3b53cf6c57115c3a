/*
 * Drives the sign-in screen, which offers phone-and-password login and a row of third-party
 * platform buttons, and routes every successful login to LiveSettingActivity before finishing. The
 * platform buttons are built from a JSON list kept in LOCAL_DATA_FILE, or the bundled asset of the
 * same name when that file is empty, while a fresh list is fetched from the server, filtered and
 * written back for later launches. Third-party logins share three consumers, for extra
 * registration data, success and failure, all of which read currentOpenType as set by
 * startThirdLogin. When the server returns complete LoginData, the user is sent to
 * RegisterBirthdayActivity and the saved pendingLoginData is resubmitted with the birthday in
 * onActivityResult. The country calling code is restored from SharedConfig once area codes finish
 * loading, and it is saved again after a successful phone login or a picker choice.
 */
package com.dallevex.nimogameassist.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.Login.AreaCode;
import com.dallevex.nimogameassist.bean.Login.IChooseLetterCode;
import com.dallevex.nimo.push.server.PushBindResponse;
import com.dallevex.nimogameassist.bean.setting.LanguageResources;
import com.dallevex.nimogameassist.bean.splash.FlashData;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.core.http.exception.OtherException;
import com.dallevex.nimogameassist.core.http.exception.RespCodeEnum;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.udb.event.InstagramLogin;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.report.sdk.ReportSdkManager;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.core.util.udb.UdbException;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.dialog.LoginMoreDialog;
import com.dallevex.nimogameassist.push.PushApi;
import com.dallevex.nimogameassist.services.BanProhibition;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.ThirdPlatformApi;
import com.dallevex.nimogameassist.udb.udbsystem.bean.LoginData;
import com.dallevex.nimogameassist.udb.udbsystem.bean.OpenType;
import com.dallevex.nimogameassist.udb.udbsystem.model.UdbModelImpl;
import com.dallevex.nimogameassist.udb.udbsystem.model.base.IUdbModel;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.dallevex.nimo.usersystem.bean.ThirdPlatformListBean;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimogameassist.ui.appsetting.LanguageActivity;
import com.dallevex.nimogameassist.ui.livesetting.LiveSettingActivity;
import com.dallevex.nimogameassist.utils.AreaCodeUtil;
import com.dallevex.nimogameassist.utils.LanguageUtils;
import com.dallevex.nimogameassist.view.ClearPointEditText;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginAndThirdActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Request and result codes for the register and forgot-password screens; onActivityResult
     * reloads the country code only when a request code is paired with its matching result code.
     */
    public static final int REQUEST_CODE_REGISTER = 2000;
    public static final int RESULT_CODE_REGISTER_DONE = 2001;
    public static final int REQUEST_CODE_FORGET_PASSWORD = 2002;
    public static final int RESULT_CODE_FORGET_PASSWORD_DONE = 2003;
    /**
     * Shared by the network refresh, which writes the filtered list here, and by
     * loadCachedPlatformList, which reads it and falls back to the asset with this name.
     */
    private static final String LOCAL_DATA_FILE = "br_third_login_localdata.json";
    /**
     * recordLoginError reports "too_many_mistakes" only once the count passes this value, so with
     * 20 the 21st counted error inside the window is the first one reported.
     */
    public static final int MAX_LOGIN_ERRORS = 20;
    private ClearPointEditText phoneNumberEdit;
    private ClearPointEditText passwordEdit;
    private TextView forgetPasswordText;
    private TextView countryCodeText;
    private TextView signupText;
    private TextView loginButton;
    private TextView versionText;
    private ImageView loginIcon;
    private ImageView thirdLoginButton1;
    private ImageView thirdLoginButton2;
    private ImageView thirdLoginButton3;
    private ImageView thirdLoginButton4;
    /**
     * Holds the four fixed buttons in screen order so that loadCachedPlatformList can fill them by
     * index 0 to 3.
     */
    private ImageView[] thirdLoginButtons;
    private RelativeLayout forgetPasswordLayout;
    private IChooseLetterCode chooseLetterCodeListener;
    private String phoneNumber;
    private String password;
    /**
     * Selected country; loginWithPhone reads its code, and it is also passed to the register and
     * forgot-password screens under "choose_country_item".
     */
    private AreaCode.Data areaCode;
    /**
     * Set by startThirdLogin and read later by the shared consumers and by onActivityResult, so
     * the reports and the SDK result handling use the platform last tapped.
     */
    private OpenType currentOpenType;
    /**
     * Present only when the activity was started through startWithFlashData; it is forwarded to
     * the next screen and decides whether the webview success event finishes this activity.
     */
    private FlashData flashData;
    private Dialog notRegisterDialog;
    private Dialog loginMoreDialog;
    private InstagramLogin.InstagramLoginListener instagramLoginListener;
    private FrameLayout webViewContainer;
    /**
     * Guards checkFacebookWebView so the probe WebView is created and attached at most once, and
     * tells onDestroy whether there is a view to remove.
     */
    private boolean webViewAdded = false;
    private WebView webView;
    private IUdbModel udbModel = new UdbModelImpl();

    /**
     * Receives LoginData when the server needs more data before it can finish a third-party login.
     * Only a fully populated object, with open type, result and third-login response all non-null,
     * is kept and leads to the birthday screen; anything else is ignored.
     */
    private Consumer<LoginData> loginDataConsumer = new Consumer<LoginData>() {
        @Override
        public void accept(LoginData loginData) throws Exception {
            if (udbModel != null) {
                if (loginData != null && loginData.getOpenType() != null && loginData.getResult() != null && loginData.getAppThirdLoginResp() != null) {
                    // Kept so that onActivityResult for request 1022 can add the birthday and
                    // resubmit this same object through requestLoginData.
                    pendingLoginData = loginData;
                    Intent intent = new Intent(LoginAndThirdActivity.this, RegisterBirthdayActivity.class);
                    Bundle bundle = new Bundle();
                    // The "from" value of 2 tells RegisterBirthdayActivity how it was opened; the
                    // reply comes back under request code 1022.
                    bundle.putInt("from", 2);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1022);
                    trackRegisterEntry(loginData.getOpenType());
                }
            }
        }
    };
    /**
     * Success path shared by every third-party login, whether it started from requestThirdLogin or
     * requestLoginData: it closes the loading dialog, binds push, shows a toast, reports by
     * platform, opens the home screen and finishes.
     */
    private Consumer<Void> loginSuccessConsumer = new Consumer<Void>() {
        @Override
        public void accept(Void response) throws Exception {
            LoadingDialog.dismissLoading();
            UserInfo userInfo = UserMgr.getInstance().getUserInfo();
            bindPushService(userInfo);
            // The platform label here covers only FB, TW and GG; any other platform, including INS
            // and LINE, is logged as "null".
            KLog.warn("huehn login " + (currentOpenType == OpenType.FB ? "FB" : (currentOpenType == OpenType.TW ? "TW" : (currentOpenType == OpenType.GG ? "GG" : "null"))) + " success : nickName : " + UserMgr.getInstance().getUserInfo().nickName
                    + "     userId : " + UserMgr.getInstance().getUserInfo().userId + "    udbId : " + UserMgr.getInstance().getUdbUserId());
            ToastHelper.showToast(getResources().getString(R.string.br_login_success), Toast.LENGTH_SHORT);
            reportLoginSuccess(currentOpenType);
            goHomeAfterLogin();
            finish();
        }
    };
    /**
     * Failure path shared by third-party logins: it picks the error type and message to report,
     * then always shows a tip for the throwable, whichever branch ran.
     */
    private Consumer<Throwable> loginErrorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            LoadingDialog.dismissLoading();
            // A network type of 0 is treated as no connection, and that case takes priority over
            // the exception type, so only the local network-error string is reported.
            if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                reportLoginFailure(currentOpenType, "", getResources().getString(R.string.br_login_network_error));
            } else if (throwable instanceof UdbException) {
                UdbException udbException = (UdbException) throwable;
                // reportLoginFailure wraps this as "[%s]%s", so a UdbException with code 10005 and
                // message m is reported as "[10005]m".
                reportLoginFailure(currentOpenType, udbException.code + "", udbException.getMessage());
                KLog.warn("huehn third login udbException code : " + udbException.code + "  message : " + udbException.getMessage());
            } else if (throwable instanceof OtherException) {
                reportLoginFailure(currentOpenType, "[" + RespCodeEnum.CODE_699999.getCode() + "]", RespCodeEnum.CODE_699999.getMsg());
            } else {
                // Both OtherException and any other throwable are reported with the same generic
                // CODE_699999 pair; this branch adds only a log line.
                reportLoginFailure(currentOpenType, "[" + RespCodeEnum.CODE_699999.getCode() + "]", RespCodeEnum.CODE_699999.getMsg());
                KLog.warn("huehn third login throwable : " + throwable.getMessage());
            }
            ThrowbleTipsToast.showTips(throwable);
        }
    };
    /**
     * Start of the current three-minute error window in epoch milliseconds; 0 means no window has
     * started yet.
     */
    private long loginErrorStartTime = 0;
    private int loginErrorCount = 0;
    /**
     * Platforms that do not get a fixed button: the fourth entry and every one after it, shown
     * later in the "more" dialog. It is filled only by loadCachedPlatformList.
     */
    List<PlatformInfo> platformList = new ArrayList<>();
    private LoginData pendingLoginData = null;

    /**
     * Starts this screen as the root of a new task and finishes every other tracked activity, so
     * back cannot return to a logged-in screen.
     */
    public static void startClearTop(Context context) {
        Intent intent = new Intent(context, LoginAndThirdActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        BaseAppManager.getInstance().finishAllExcept(LoginAndThirdActivity.class);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginAndThirdActivity.class));
    }

    /**
     * Same as startClearTop but carries FlashData under "flash_data", which readFlashDataExtra
     * picks up in onCreate.
     */
    public static void startWithFlashData(Context context, FlashData flashData) {
        Intent intent = new Intent(context, LoginAndThirdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("flash_data", flashData);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        BaseAppManager.getInstance().finishAllExcept(LoginAndThirdActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_login_and_third);
        // Registered first so that the Instagram and webview-success events can arrive while the
        // rest of setup runs; onDestroy unregisters.
        EventBusUtil.register(this);
        // The server fetch only refreshes the cached file; the buttons on this launch are built by
        // loadCachedPlatformList from whatever file or asset is present when bindViews runs.
        loadThirdPlatformList();
        readFlashDataExtra();
        // Must run before initLanguageLabel, which writes to languageText, and before any
        // area-code callback, which writes to countryCodeText.
        bindViews();
        loadAreaCode();
        initLanguageLabel();
    }

    private void readFlashDataExtra() {
        if (getIntent() != null && getIntent().hasExtra("flash_data")) {
            flashData = (FlashData) getIntent().getSerializableExtra("flash_data");
            KLog.warn("huehn getIntentData : " + flashData.getUrl());
        }
    }

    /**
     * Looks up every view, builds the platform buttons, shows the version as "name(code)" and
     * prepares the listener that the country picker result feeds into.
     */
    private void bindViews() {
        phoneNumberEdit = findViewById(R.id.phone_number_edit);
        passwordEdit = findViewById(R.id.password_edit);
        forgetPasswordText = findViewById(R.id.forget_password_text);
        countryCodeText = findViewById(R.id.contry_code_text);
        signupText = findViewById(R.id.signup_text);
        loginButton = findViewById(R.id.login_button);
        languageText = findViewById(R.id.login_language);
        loginIcon = findViewById(R.id.login_icon);
        forgetPasswordLayout = findViewById(R.id.forget_password_rl);
        versionText = findViewById(R.id.login_version_text);
        webViewContainer = findViewById(R.id.login_webview_check_layout);
        initThirdLoginButtons();
        // Needs the button array from initThirdLoginButtons, so the two calls must stay in this
        // order.
        loadCachedPlatformList();
        versionText.setText(SystemUtil.getVersionName() + "(" + SystemUtil.getVersionCode(App.getContext()) + ")");
        // Resets the password field to the default typeface.
        passwordEdit.setTypeface(Typeface.DEFAULT);
        // Called from onActivityResult with the picked country; the update runs on the main
        // thread, stores the choice and redraws the "+ code" label.
        chooseLetterCodeListener = new IChooseLetterCode() {
            @Override
            public void onCodeChange(AreaCode.Data dataArea) {
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        areaCode = dataArea;
                        // Persists the choice right away, so the next launch restores it through
                        // initCountryCode2 even if no login follows.
                        saveCountryCode();
                        if (areaCode != null) {
                            countryCodeText.setText(SystemUtil.formatString("+ %s", areaCode.code));
                        }
                    }
                });
            }
        };
        bindClickListeners();
    }

    private void initThirdLoginButtons() {
        thirdLoginButton1 = findViewById(R.id.third_layout_login_button1);
        thirdLoginButton2 = findViewById(R.id.third_layout_login_button2);
        thirdLoginButton3 = findViewById(R.id.third_layout_login_button3);
        thirdLoginButton4 = findViewById(R.id.third_layout_login_button4);
        thirdLoginButtons = new ImageView[]{thirdLoginButton1, thirdLoginButton2, thirdLoginButton3, thirdLoginButton4};
    }

    /**
     * Fetches the platform list from the server and caches it; the language code is sent as both
     * the country and locale arguments. A failed request is swallowed, which leaves the previous
     * file in place.
     */
    private void loadThirdPlatformList() {
        String countryCode = com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode();
        String local = com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode();
        String type = LanguageProperties.language.get();
        addDisposable(ThirdPlatformApi.getThirdPlatformList(countryCode, local, type)
                .subscribe(new Consumer<ThirdPlatformListBean>() {
                    @Override
                    public void accept(ThirdPlatformListBean thirdPlatformListBean) throws Exception {
                        // Only a 200 response with a non-empty content list is processed; anything
                        // else leaves the cached file untouched.
                        if (thirdPlatformListBean.getCode() == 200 && thirdPlatformListBean.getData() != null && thirdPlatformListBean.getData().getContent() != null && thirdPlatformListBean.getData().getContent().size() > 0) {
                            // Drop Zalo and any platform type that has no matching OpenType
                            for (Iterator<PlatformInfo> iterator = thirdPlatformListBean.getData().getContent().iterator(); iterator.hasNext(); ) {
                                PlatformInfo thirdData = iterator.next();
                                boolean shouldRemove = true;
                                // A type is kept only if it equals openTypeName() of some OpenType
                                // value; the inner loop stops at the first match.
                                for (int i = 0; i < OpenType.__values.length; i++) {
                                    if (OpenType.__values[i].openTypeName().equals(thirdData.getType())) {
                                        shouldRemove = false;
                                        break;
                                    }
                                }
                                // ZALO is removed even though it matches an OpenType, because this
                                // check runs before the general shouldRemove check.
                                if (thirdData.getType().equals(OpenType.ZALO.openTypeName())) {
                                    iterator.remove();
                                } else if (shouldRemove){
                                    iterator.remove();
                                }
                            }
                            // The filtered list is saved as JSON, so a later
                            // loadCachedPlatformList shows only supported platforms.
                            FileUtil.writeFile(App.getContext(), LOCAL_DATA_FILE, new Gson().toJson(thirdPlatformListBean));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * Reads the platform list synchronously on the subscribing thread, taking the cached file
     * first and the bundled asset when the file is empty, and lays out the buttons.
     */
    private void loadCachedPlatformList() {
        addDisposable(Observable.create(new ObservableOnSubscribe<ThirdPlatformListBean>() {
            @Override
            public void subscribe(ObservableEmitter<ThirdPlatformListBean> e) throws Exception {
                try {
                    String content = FileUtil.readFile(App.getContext(), LOCAL_DATA_FILE);
                    if (TextUtils.isEmpty(content)) {
                        // First-run fallback: the asset shares the cache file name, so the app has
                        // a list before any server response has been saved.
                        content = FileUtil.readStream(App.getContext().getAssets().open(LOCAL_DATA_FILE));
                    }

                    ThirdPlatformListBean thirdPlatformListBean = new Gson().fromJson(content, ThirdPlatformListBean.class);
                    e.onNext(thirdPlatformListBean);
                    e.onComplete();
                } catch (Exception e1) {
                    // Wrapping the failure lets Observable.create pass it to the error consumer,
                    // which ignores it, leaving every platform button hidden.
                    throw new RuntimeException(e1);
                }
            }
        }).subscribe(new Consumer<ThirdPlatformListBean>() {
            @Override
            public void accept(ThirdPlatformListBean thirdPlatformListBean) throws Exception {
                List<PlatformInfo> thirdPlatformListBeanContent = thirdPlatformListBean.getData().getContent();
                // The first three platforms get their own button, the fourth becomes "more"
                for (int i = 0; i < thirdPlatformListBeanContent.size(); i++) {
                    // For example, a six-entry list gives buttons for entries 0 to 2, a "more"
                    // button in slot 3, and entries 3, 4 and 5 in platformList.
                    if (i >= 4) {
                        platformList.add(thirdPlatformListBeanContent.get(i));
                    } else {
                        thirdLoginButtons[i].setVisibility(View.VISIBLE);
                        // The first three buttons are tagged with their platform type; slot 3 is
                        // tagged "more" and its platform is shown inside the dialog instead.
                        thirdLoginButtons[i].setTag(i != 3 ? thirdPlatformListBeanContent.get(i).getType() :"more");
                        setupThirdLoginButton(thirdLoginButtons[i]);
                        if (i == 3) {
                            platformList.add(thirdPlatformListBeanContent.get(i));
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    /**
     * Chooses the icon from the button's tag and wires a throttled click handler. The same method
     * sets up both the fixed buttons and the ones inside the "more" dialog.
     */
    private void setupThirdLoginButton(ImageView imageView) {
        // The tag must already be set, since getTag().toString() fails on a null tag.
        OpenType dstOpenType = OpenType.getOpenType(imageView.getTag().toString());
        if (OpenType.FB == dstOpenType) {
            imageView.setImageResource(R.drawable.br_facebook_click);
        } else if (OpenType.TW == dstOpenType) {
            imageView.setImageResource(R.drawable.br_twitter_click);
        } else if (OpenType.GG == dstOpenType) {
            imageView.setImageResource(R.drawable.br_google_click);
        } else if (OpenType.INS == dstOpenType) {
            imageView.setImageResource(R.drawable.br_instagram_click);
        } else if (OpenType.LINE == dstOpenType) {
            imageView.setImageResource(R.drawable.br_line_click);
        } else if (OpenType.ZALO == dstOpenType) {
            imageView.setImageResource(R.drawable.br_zalo_click);
        } else {
            imageView.setImageResource(R.drawable.br_more_click);
        }
        RxClickUtils.clicks(imageView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        com.dallevex.nimogameassist.utils.SystemUtil.saveLanguageCode();
                        // A non-null type starts a login; a null type opens the dialog of extra
                        // platforms. Any open dialog is closed first so the login runs from the
                        // main screen.
                        if(dstOpenType != null){
                            if (loginMoreDialog != null && loginMoreDialog.isShowing()) {
                                loginMoreDialog.dismiss();
                            }
                            startThirdLogin(dstOpenType);
                        } else {
                            StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0, "", "login_platform_more_click");
                            loginMoreDialog = DialogBuild.with(LoginAndThirdActivity.this)
                                    .setDialogClass(LoginMoreDialog.class, new Object[]{new LoginMoreDialog.LoginMoreDialogI() {
                                        @Override
                                        public void onBindViews(ImageView[] imageViews) {
                                            // Shows one dialog icon per entry in platformList, so
                                            // the dialog must supply at least as many ImageViews
                                            // as the list has entries.
                                            for (int i = 0; i < platformList.size(); i++) {
                                                imageViews[i].setVisibility(View.VISIBLE);
                                                imageViews[i].setTag(platformList.get(i).getType());
                                                setupThirdLoginButton(imageViews[i]);
                                            }
                                        }
                                    }})
                                    .show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Both success and error fall through to initCountryCode2, so the country label is filled even
     * when loading the area-code table fails.
     */
    private void loadAreaCode() {
        AreaCodeUtil.loadAreaCodesAsync(new AreaCodeUtil.OnLoadListener() {
            @Override
            public void onLoaded(AreaCode data) {
                initCountryCode2();
            }

            @Override
            public void onError(String msg) {
                initCountryCode2();
            }
        });
    }

    /**
     * Checks the inputs before any network call; an empty phone number or password is reported and
     * shown as a toast, and loading does not start.
     */
    private void attemptPhoneLogin() {
        phoneNumber = phoneNumberEdit.getText().toString();
        password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            StatisticsEvent.reportLoginButtonClick(0, "result", "result", "no_phone");
            ToastHelper.showToast(getResources().getString(R.string.br_tips_input_phone), Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            StatisticsEvent.reportLoginButtonClick(0, "result", "result", "no_pw");
            ToastHelper.showToast(getResources().getString(R.string.br_tips_input_password), Toast.LENGTH_SHORT);
            return;
        }
        LoadingDialog.showLoading(this);
        loginWithPhone();
    }

    /**
     * Starts the platform SDK login through ThirdLoginUtil and then the server side through
     * requestThirdLogin with uid 0. ZALO has no SDK branch here but still reaches
     * requestThirdLogin.
     */
    private void startThirdLogin(OpenType openType) {
        LoadingDialog.showLoading(this);
        // Set before the SDK call, because onActivityResult passes this value to ThirdLoginUtil
        // when the SDK returns.
        currentOpenType = openType;
        if (openType == OpenType.FB) {
            StatisticsEvent.reportLoginPlatformClick(0L, "platform", "platform", "Facebook");
            ThirdLoginUtil.getInstance().loginWithFacebook(this);
            KLog.warn("huhen nimo facebook hash : " + SystemUtil.getSignatureHash(getPackageManager()));
        } else if (openType == OpenType.TW) {
            StatisticsEvent.reportLoginPlatformClick(0L, "platform", "platform", "Twitter");
            ThirdLoginUtil.getInstance().loginWithTwitter(this);
        } else if (openType == OpenType.GG) {
            StatisticsEvent.reportLoginPlatformClick(0L, "platform", "platform", "Google");
            ThirdLoginUtil.getInstance().loginWithGoogle(this);
        } else if (openType == OpenType.INS) {
            StatisticsEvent.reportLoginPlatformClick(0L, "platform", "platform", "Instagram");
            ThirdLoginUtil.getInstance().loginWithInstagram(this);
        } else if (openType == OpenType.LINE) {
            StatisticsEvent.reportLoginPlatformClick(0L, "platform", "platform", "line");
            ThirdLoginUtil.getInstance().loginWithLine(this);
        }
        // For Facebook the server request goes out only when checkFacebookWebView returns true;
        // otherwise the loading dialog stays up and nothing else is sent.
        if (openType == OpenType.FB) {
            boolean supportFace = checkFacebookWebView();
            if (supportFace) {
                requestThirdLogin(openType, 0);
            }
        } else {
            requestThirdLogin(openType, 0);
        }
    }

    /**
     * Tries once to create a WebView and attach it to the layout. It returns true when that works
     * or was already done, and if creating or attaching throws it reports the step and returns
     * whether a package named "com.facebook" is installed.
     */
    private boolean checkFacebookWebView() {
        if (webViewContainer != null && !webViewAdded) {
            try {
                webView = new WebView(this);
            } catch (Exception e) {
                e.printStackTrace();
                StatisticsEvent.reportTypedEventByKey(0, "br_dev_check_facebook_webview", "", "checkNew", e.getMessage());
                boolean checkInstalledFb = isFacebookInstalled();
                KLog.warn("huehn checkFbWebView 2 checkInstalledFb : " + checkInstalledFb);
                return checkInstalledFb;
            }
            try {
                if (webView != null) {
                    webViewContainer.addView(webView);
                    KLog.warn("huehn checkFbWebView 3");
                }
            } catch (Exception e) {
                e.printStackTrace();
                StatisticsEvent.reportTypedEventByKey(0, "br_dev_check_facebook_webview", "", "checkAdd", e.getMessage());
                boolean checkInstalledFb = isFacebookInstalled();
                KLog.warn("huehn checkFbWebView 4 checkInstalledFb : " + checkInstalledFb);
                return checkInstalledFb;
            }
            // Set only after both steps succeed, so a failed attempt is retried on the next
            // Facebook tap.
            webViewAdded = true;
            KLog.warn("huehn checkFbWebView 5");
        } else {
            KLog.warn("huehn checkFbWebView 6");
        }
        // Also reached when webViewContainer is null, so a missing container counts as supported.
        return true;
    }

    private boolean isFacebookInstalled() {
        return SystemUtil.isPackageInstalled(LoginAndThirdActivity.this, "com.facebook");
    }

    /**
     * Sends area code, phone and password through bindMobileWithCode. It reads areaCode.code, so
     * it relies on initCountryCode2 having set areaCode before the login button is used.
     */
    private void loginWithPhone() {
        addDisposable(udbModel.bindMobileWithCode(areaCode.code, phoneNumber, password,
                new Consumer<Void>() {
                    @Override
                    public void accept(Void response) throws Exception {
                        LoadingDialog.dismissLoading();
                        bindPushService(UserMgr.getInstance().getUserInfo());
                        // Saving the country only on success means a failed attempt does not
                        // replace the stored country.
                        saveCountryCode();
                        StatisticsEvent.reportLoginButtonClick(0, "result", "result", "login_success");
                        StatisticsEvent.reportLoginSuccess(0L, "mode", "mode", "PhoneNum");
                        KLog.warn("huhen loginAndThirdActivity phone login success : uid : " + UserMgr.getInstance().getUserInfo().userId + "    token : " + UserMgr.getInstance().getUserInfo().token);
                        goHomeAfterLogin();
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialog.dismissLoading();
                        // When there is no network only the statistics event is sent; the code
                        // still falls through to the tip toast below.
                        if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                            StatisticsEvent.reportLoginButtonClick(0, "result", "result", "network_anomaly");
                        } else {
                            if (throwable instanceof UdbException) {
                                UdbException udbException = (UdbException) throwable;
                                StatisticsEvent.reportLoginResult(0, "result", udbException);
                                // Error code 10005 feeds the three-minute error counter, and
                                // processing continues to the toast.
                                if (udbException.code == 10005) {
                                    recordLoginError();
                                }
                                // Code 2017 is logged as not registered; it shows the register
                                // prompt and returns before the generic tip, so the user sees only
                                // the dialog.
                                if (udbException.code == 2017) {
                                    KLog.warn("huehn loginAndThirdActivity not register");
                                    showNotRegisteredDialog();
                                    return;
                                }
                            }
                        }
                        ThrowbleTipsToast.showTips(throwable);
                        KLog.warn("huehn loginAndThirdActivity phone login fail throwable : " + throwable);
                    }
                }));
    }

    /**
     * Starts the server side of a third-party login; the outcome arrives through the three shared
     * consumers.
     */
    private void requestThirdLogin(OpenType openType, long uid) {
        addDisposable(udbModel.loginByOpenType(openType, uid, loginDataConsumer, loginSuccessConsumer, loginErrorConsumer));
    }

    /**
     * Resubmits LoginData after extra registration input, using the same consumers, so a second
     * request for data would open the birthday screen again.
     */
    private void requestLoginData(LoginData loginData) {
        if (loginData == null) {
            return;
        }
        addDisposable(udbModel.loginByData(loginData, loginDataConsumer, loginSuccessConsumer, loginErrorConsumer));
    }

    private void openCountryPicker() {
        Intent intent = new Intent(LoginAndThirdActivity.this, ChooseCountryActivity.class);
        // Request code 3000 is shared with the Instagram dialog; onActivityResult acts on it only
        // with result code 5000.
        startActivityForResult(intent, 3000);
    }

    /**
     * Reports which platform sent the user to the birthday form. The event name is used exactly as
     * the statistics side expects it.
     */
    private void trackRegisterEntry(OpenType openType) {
        if (openType == OpenType.FB) {
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "bitth_write_enter", "", "from", "facebook");
        } else if (openType == OpenType.TW) {
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "bitth_write_enter", "", "from", "twitter");
        } else if (openType == OpenType.GG) {
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "bitth_write_enter", "", "from", "google");
        } else if (openType == OpenType.INS) {
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "bitth_write_enter", "", "from", "ins");
        } else if (openType == OpenType.LINE) {
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "bitth_write_enter", "", "from", "line");
        } else if (openType == OpenType.ZALO) {
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "bitth_write_enter", "", "from", "zalo");
        }
    }

    /**
     * Stores the country as "code-name" or "code-name-countryCode"; for example code 86, name
     * China and country code CN are stored as "86-China-CN", which initCountryCode2 splits on "-".
     */
    private void saveCountryCode() {
        if (areaCode != null) {
            String country = areaCode.code + "-" + areaCode.name;
            if (!TextUtils.isEmpty(areaCode.countryCode)) {
                country = country + "-" + areaCode.countryCode;
            }
            SharedConfig.getInstance(LoginAndThirdActivity.this).commitString("login_country_code", country);
        }
    }

    /**
     * Two-button prompt shown when a phone login fails as not registered; confirming opens
     * registration with the entered phone number and country.
     */
    private void showNotRegisteredDialog() {
        notRegisterDialog = DialogBuild.with(LoginAndThirdActivity.this)
                .setType(1)
                .setMessage(getResources().getString(R.string.br_login_not_register_tips))
                .setCancelText(getResources().getString(R.string.br_login_not_register_tips_cancel))
                .setConfirmText(getResources().getString(R.string.br_login_not_register_tips_now))
                .setCancelListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        openRegister();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Sends a per-platform failure event with the message formatted as "[errorType]errorMsg". A
     * null openType sends nothing.
     */
    private void reportLoginFailure(OpenType openType, String errorType, String errorMsg) {
        if (openType == OpenType.FB) {
            StatisticsEvent.reportLoginFacebookFail(0L, "result", "result", SystemUtil.formatString("[%s]%s", errorType, errorMsg));
        } else if (openType == OpenType.TW) {
            StatisticsEvent.reportLoginTwitterFail(0L, "result", "result", SystemUtil.formatString("[%s]%s", errorType, errorMsg));
        } else if (openType == OpenType.GG) {
            StatisticsEvent.reportLoginGoogleFail(0L, "result", "result", SystemUtil.formatString("[%s]%s", errorType, errorMsg));
        } else if (openType == OpenType.INS) {
            StatisticsEvent.reportTypedEventByKey(0, "login_instagram_fail", "", "result", SystemUtil.formatString("[%s]%s", errorType, errorMsg));
        } else if (openType == OpenType.LINE) {
            StatisticsEvent.reportTypedEventByKey(0, "login_line_fail", "", "result", SystemUtil.formatString("[%s]%s", errorType, errorMsg));
        } else if (openType == OpenType.ZALO) {
            StatisticsEvent.reportTypedEventByKey(0, "login_zalo_fail", "", "result", SystemUtil.formatString("[%s]%s", errorType, errorMsg));
        }
    }

    /**
     * The platform event is sent only for a known type, but the final login_success click event is
     * sent in every case.
     */
    private void reportLoginSuccess(OpenType openType) {
        if (openType == OpenType.FB) {
            StatisticsEvent.reportLoginSuccess(0, "result", "result", "Facebook");
        } else if (openType == OpenType.TW) {
            StatisticsEvent.reportLoginSuccess(0, "result", "result", "Twitter");
        } else if (openType == OpenType.GG) {
            StatisticsEvent.reportLoginSuccess(0, "result", "result", "Google");
        } else if (openType == OpenType.INS) {
            StatisticsEvent.reportLoginSuccess(0, "result", "result", "Instagram");
        } else if (openType == OpenType.LINE) {
            StatisticsEvent.reportLoginSuccess(0, "result", "result", "Line");
        } else if (openType == OpenType.ZALO) {
            StatisticsEvent.reportLoginSuccess(0, "result", "result", "zalo");
        }
        StatisticsEvent.reportLoginButtonClick(0, "result", "result", "login_success");
    }

    // Counts wrong-password errors within a three-minute window
    private void recordLoginError() {
        // The count goes up before the window check, so the error that starts a new window is also
        // counted.
        loginErrorCount++;
        KLog.warn("huehn Login loginError  time : " + loginErrorCount);
        if (loginErrorStartTime == 0) {
            loginErrorStartTime = System.currentTimeMillis();
        }
        // Integer division: 179,999 ms gives 2 and stays in the window, while 180,000 ms gives 3
        // and starts a new one.
        if ((System.currentTimeMillis() - loginErrorStartTime) / 60000 < 3) {
            KLog.warn("huehn Login loginError  out ");
            // Only reports; it does not block further login attempts.
            if (loginErrorCount > MAX_LOGIN_ERRORS) {
                KLog.warn("huehn Login loginError  in ");
                StatisticsEvent.reportLoginButtonClick(0, "result", "result", "too_many_mistakes");
            }
        } else {
            KLog.warn("huehn Login loginError  reset ");
            // The window restarts at the current time and the count at 0, and the recursive call
            // then counts this error as 1. Since the new window has just started, the recursion
            // stops there.
            loginErrorStartTime = System.currentTimeMillis();
            loginErrorCount = 0;
            recordLoginError();
        }
    }

    /**
     * Restores the country from the saved string, falls back to the SIM's country or, on the QA
     * channel, a fixed +86 entry, and then shows "+ code". It runs after the area-code load and
     * after register or forgot-password finish.
     */
    private void initCountryCode2() {
        String savedCountryCode = SharedConfig.getInstance(LoginAndThirdActivity.this).getString("login_country_code", null);
        KLog.warn("huehn countru code initCountryCode() SharedConfig data : " + savedCountryCode);
        if (!TextUtils.isEmpty(savedCountryCode)) {
            areaCode = new AreaCode.Data("", "", "", false);
            String[] dataCode = savedCountryCode.split("-");
            // Two parts come from a save without a country code and three from a save with one;
            // any other count, such as a name that contains "-", falls back to the SIM's area
            // code.
            if (dataCode != null && dataCode.length == 2) {
                areaCode.code = dataCode[0];
                areaCode.name = dataCode[1];
                KLog.warn("huehn countru code initCountryCode() SharedConfig data 2 code : " + areaCode.code + "   name : " + areaCode.name);
            } else if (dataCode != null && dataCode.length == 3) {
                areaCode.code = dataCode[0];
                areaCode.name = dataCode[1];
                areaCode.countryCode = dataCode[2];
                KLog.warn("huehn countru code initCountryCode() SharedConfig data 3 code : " + areaCode.code + "   name : " + areaCode.name + "  countryCode : " + areaCode.countryCode);
            } else {
                areaCode = null;
                areaCode = AreaCodeUtil.getSimAreaCodeData();
                KLog.warn("huehn countru code initCountryCode() areaCodeData data1 : " + areaCode.countryCode);
            }
        } else if (areaCode == null) {
            if (SystemUtil.isQaChannel()) {
                areaCode = new AreaCode.Data("中国", "86", "CN", false);
            } else {
                areaCode = AreaCodeUtil.getSimAreaCodeData();
            }
            KLog.warn("huehn countru code initCountryCode() areaCodeData data2 : " + areaCode.countryCode);
        }
        // The label update is posted to the main thread because this method is also called from
        // the area-code loader's callbacks.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                countryCodeText.setText(SystemUtil.formatString("+ %s", areaCode.code));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InstagramLogin instagramLogin) {
        LoadingDialog.dismissLoading();
        if (instagramLogin == null || instagramLogin.instagramLoginListener == null) {
            return;
        }
        instagramLoginListener = instagramLogin.instagramLoginListener;
        Intent intent = new Intent(LoginAndThirdActivity.this, InstagramLoginActivityDialog.class);
        startActivityForResult(intent, 3000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.LoginSuccessForWebView flag) {
        if (flashData == null) {
            KLog.warn("huehn loginSuccessForWebView login finish");
            finish();
        }
    }

    private void bindPushService(UserInfo userInfo) {
        // Push is bound only when isNimoApp() is false; both callbacks ignore the outcome.
        if (!NimoAppUtil.getInstance().isNimoApp()) {
            PushApi.bindPushToken(new PushApi.PushBindListener() {
                @Override
                public void onBindSuccess(PushBindResponse pushBindResponse) {
                }

                @Override
                public void onBindError(Throwable throwable) {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the ban check is repeated whenever the user comes back to this
        // screen.
        BanProhibition.getInstance().showBanDialog(true);
    }

    /**
     * Wires the forgot-password, sign-up, country, login and language views through RxClickUtils,
     * each throttled to one click per second in the same way as the platform buttons.
     */
    private void bindClickListeners() {
        RxClickUtils.clicks(forgetPasswordLayout)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        StatisticsEvent.onEvent(0, "login_forgetpw_click", "");
                        openForgetPassword();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        RxClickUtils.clicks(signupText)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        StatisticsEvent.onEvent(0, "login_signup_click", "");
                        openRegister();
                        // The language code is saved after the register screen is launched, the
                        // same step taken before a platform login.
                        com.dallevex.nimogameassist.utils.SystemUtil.saveLanguageCode();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        RxClickUtils.clicks(countryCodeText)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        openCountryPicker();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        RxClickUtils.clicks(loginButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        attemptPhoneLogin();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        RxClickUtils.clicks(languageText)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        StatisticsEvent.onEvent(0, "login_language_click", "");
                        openLanguageSelect();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Records the uid with the report SDK when it is non-zero, then opens LiveSettingActivity.
     * With flashData it also announces the webview login and forwards the flash data. The callers
     * finish this activity right after.
     */
    private void goHomeAfterLogin() {
        if (UserMgr.getInstance().getLoginData() != null && UserMgr.getInstance().getLoginData().uid != 0) {
            ReportSdkManager.getInstance().setUid(UserMgr.getInstance().getLoginData().uid);
        }
        Intent intent = new Intent(LoginAndThirdActivity.this, LiveSettingActivity.class);
        if (flashData != null) {
            EventBusUtil.post(new EBMessage.LoginSuccessForWebView(1));
            Bundle bundle = new Bundle();
            bundle.putSerializable("flash_data", flashData);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private void openForgetPassword() {
        Intent intent = new Intent(LoginAndThirdActivity.this, ForgetPasswordActivity.class);
        Bundle bundle = new Bundle();
        // The country goes inside a nested "choose_country" bundle, not as a top-level extra.
        bundle.putSerializable("choose_country_item", areaCode);
        intent.putExtra("choose_country", bundle);
        startActivityForResult(intent, REQUEST_CODE_FORGET_PASSWORD);
    }

    private void openRegister() {
        Intent intent = new Intent(LoginAndThirdActivity.this, RegisterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("choose_country_item", areaCode);
        bundle.putString("phone_number", phoneNumber);
        intent.putExtra("choose_country", bundle);
        // With flashData present, the bundle also gets "flash_data" and its entries are added as
        // top-level extras as well as under "choose_country".
        if (flashData != null) {
            bundle.putSerializable("flash_data", flashData);
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, REQUEST_CODE_REGISTER);
    }

    private void openLanguageSelect() {
        // Request 5005 is answered with 5006 when a language is picked, which restarts this
        // screen.
        startActivityForResult(new Intent(LoginAndThirdActivity.this, LanguageActivity.class), 5005);
    }

    private TextView languageText;

    /**
     * Shows the saved language display name if there is one. Otherwise it looks up the current
     * language code in the br_select_language array.
     */
    private void initLanguageLabel() {
        String locationName = SharedConfig.getInstance(LoginAndThirdActivity.this).getString("setting_alnguage_contry_name", "");
        String localCode = LanguageUtils.getLanguageSetting();
        if (TextUtils.isEmpty(locationName)) {
            LanguageResources mLocalLanguageResources = null;
            String[] codeData = getResources().getStringArray(R.array.br_select_language);
            for (int j = 0; j < codeData.length; j++) {
                String data = codeData[j];
                if (data != null) {
                    // Each entry has four "|"-separated fields: code, title, language and
                    // selection text; entries with any other field count are skipped.
                    String[] dataCode = data.split("\\|");
                    if (dataCode.length == 4) {
                        mLocalLanguageResources = new LanguageResources();
                        mLocalLanguageResources.setCode(dataCode[0]);
                        mLocalLanguageResources.setTitle(dataCode[1]);
                        mLocalLanguageResources.setLanguage(dataCode[2]);
                        mLocalLanguageResources.setLanguageSelect(dataCode[3]);
                        // Case-insensitive match: with the setting "XX", an entry "xx|A|B|C"
                        // matches and the label becomes "B".
                        if (mLocalLanguageResources.getCode().equalsIgnoreCase(localCode)) {
                            mLocalLanguageResources.setSelect(true);
                            break;
                        } else {
                            mLocalLanguageResources.setSelect(false);
                        }
                    }
                }
            }
            // The object holds the last entry parsed, so the label is set only if the loop stopped
            // on a match; with no match the label keeps its layout text.
            if (mLocalLanguageResources != null && mLocalLanguageResources.isSelect()) {
                String languageCode = mLocalLanguageResources.getLanguage();
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        languageText.setText(languageCode);
                    }
                });
            }
        } else {
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    languageText.setText(locationName);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            ThirdLoginUtil.getInstance().handleActivityResult(requestCode, resultCode, data, currentOpenType);
            LanguageUtils.setAppLanguage(LanguageUtils.getLanguageSetting(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        KLog.warn("huehn LoginAndThird thread : " + Thread.currentThread().getName());
        // Covers the country picker's reply; the Instagram dialog shares request 3000 but is
        // handled here only if it returns 5000.
        if (requestCode == 3000 && resultCode == 5000) {
            // The keyboard is raised on the phone field even when the reply carries no country.
            SystemUtil.requestFocusAndShowKeyboard(phoneNumberEdit, LoginAndThirdActivity.this);
            if (data != null && data.getBundleExtra("choose_country") != null
                    && data.getBundleExtra("choose_country").get("choose_country_item") != null) {
                KLog.warn("huehn loginAndThirdActivity onActivityResult CHOOSE_COUNTRY : " + data.getBundleExtra("choose_country").get("choose_country_item"));
                chooseLetterCodeListener.onCodeChange((AreaCode.Data) data.getBundleExtra("choose_country").get("choose_country_item"));
            }
        } else if (requestCode == 5005 && resultCode == 5006) {
            StatisticsEvent.reportLoginLanguageItemClick(0, "result", "result", SharedConfig.getInstance(App.getContext()).getString("setting_alnguage_contry_name", ""));
            // A language change restarts the activity so its resources load in the new language.
            restartActivity();
        } else if (requestCode == REQUEST_CODE_REGISTER
                && resultCode == RESULT_CODE_REGISTER_DONE) {
            initCountryCode2();
        } else if (requestCode == REQUEST_CODE_FORGET_PASSWORD
                && resultCode == RESULT_CODE_FORGET_PASSWORD_DONE) {
            initCountryCode2();
        } else if (requestCode == 1022) {
            try {
                if (resultCode == 1023) {
                    if (pendingLoginData == null || data == null) {
                        return;
                    }
                    // A missing "birthday" extra is sent as 0.
                    pendingLoginData.setBirthday(data.getLongExtra("birthday", 0));
                    requestLoginData(pendingLoginData);
                } else if (resultCode == 1025) {
                    LoadingDialog.dismissLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Restarts with the same intent, so a "flash_data" extra carries over to the new instance.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so events stop reaching a
        // destroyed activity.
        EventBusUtil.unregister(this);
        ThirdLoginUtil.getInstance().releaseAll();
        try {
            // The probe WebView is removed only if checkFacebookWebView fully attached it; a
            // failure here is reported rather than thrown.
            if (webViewContainer != null && webView != null && webViewAdded) {
                webViewContainer.removeView(webView);
                KLog.warn("huehn checkFbWebView 7");
            }
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsEvent.reportTypedEventByKey(0, "br_dev_check_facebook_webview", "", "onDestroy", e.getMessage());
        }
    }

}

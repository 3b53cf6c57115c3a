/*
 * Collects and validates a password for a phone-number sign-up. The mobile number, SMS code,
 * session data, country details and birthday arrive as intent extras. Tapping the register text
 * runs markActivityCalled, which checks the password locally and then sends everything through
 * bindMobileByUdbUser on the UDB model. On success it binds push, stores the country selection,
 * reports statistics and opens LiveSettingActivity, forwarding any flash_data extra. On failure it
 * reports a statistic and shows an error tip.
 */
package com.dallevex.nimogameassist.ui.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimo.push.server.PushBindResponse;
import com.dallevex.nimogameassist.bean.splash.FlashData;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.core.util.udb.UdbException;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.push.PushApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.model.UdbModelImpl;
import com.dallevex.nimogameassist.udb.udbsystem.model.base.IUdbModel;
import com.dallevex.nimogameassist.ui.livesetting.LiveSettingActivity;
import com.dallevex.nimogameassist.view.ClearPointEditText;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RegisterToPasswordActivity extends BaseAppCompatActivity{
    private ClearPointEditText passwordText;
    private TextView registerText;
    private String mobile;
    private String sessionData;

    /**
     * Intent extra keys that readExtras uses to fill the fields below; the calling screen must put
     * its values under these names.
     */
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_SMS_CODE = "sms_code";
    public static final String KEY_SESSION_DATA = "session_data";
    public static final String KEY_COUNTRY_CODE = "country_code";
    public static final String KEY_COUNTRY_NAME = "country_name";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_IS_FORGET_PASSWORD = "is_forget_password";

    private String countryCode;
    private String countryName;
    private String country;
    private  String smsCode;

    private IUdbModel udbModel = new UdbModelImpl();
    private  ImageView backButton;
    private FlashData flashData;
    /**
     * Birth date passed straight through to the sign-up call; it is read with getLong, so an
     * absent extra leaves it at 0.
     */
    private long birthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readExtras(extras);
        }

        // flash_data is kept only to be forwarded to LiveSettingActivity after a successful
        // sign-up. Its presence also triggers a LoginSuccessForWebView event there.
        if(getIntent() != null && getIntent().hasExtra("flash_data")){
            flashData = (FlashData)getIntent().getSerializableExtra("flash_data");
        }
        setContentView(R.layout.br_activity_password);
        initViews();
        initHook();
    }

    private  void readExtras(Bundle bundle) {
        mobile = bundle.getString(KEY_MOBILE);
        smsCode = bundle.getString(KEY_SMS_CODE);
        sessionData = bundle.getString(KEY_SESSION_DATA);
        countryCode = bundle.getString(KEY_COUNTRY_CODE);
        countryName = bundle.getString(KEY_COUNTRY_NAME);
        country = bundle.getString(KEY_COUNTRY);
        birthday = bundle.getLong("birthday");
        // A missing session value becomes an empty string before it is passed to
        // bindMobileByUdbUser.
        if(sessionData == null) {
            sessionData = "";
        }
    }

    private void initHook() {


    }

    private void initViews() {
        passwordText = findViewById(R.id.number_password_text);
        registerText = findViewById(R.id.register_text);
        backButton = findViewById(R.id.resigter_password_back);

        // The typeface is set explicitly and input is masked with PasswordTransformationMethod, so
        // characters show as dots in the default font.
        passwordText.setTypeface(Typeface.DEFAULT);
        passwordText.setTransformationMethod(new PasswordTransformationMethod());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Register taps go through RxClickUtils; the error consumer only prints the stack trace,
        // so a failure in the click stream is not shown to the user.
        RxClickUtils.clicks(registerText).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                RegisterToPasswordActivity.this.markActivityCalled();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        // Focus is requested after all views are wired, so the password field is active when the
        // screen opens.
        passwordText.setFocusable(true);
        passwordText.setFocusableInTouchMode(true);
        passwordText.requestFocus();

    }

    /**
     * Checks the password in order and stops at the first failure: empty, then length outside 6 to
     * 20 characters, then a non-zero result from SystemUtil.checkPasswordStrength. For example, a
     * 5- or 21-character entry stops at the length check with a toast and a statistic. Only a
     * password that passes all three starts the network request.
     */
    private void markActivityCalled() {

        String password = passwordText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            String message = getResources().getString(R.string.br_tips_input_password);
            ToastHelper.showToast(message, Toast.LENGTH_SHORT);
            StatisticsEvent.reportSignupOkClick(0l, "result", "result","no_pw");
        } else if (password.length() < 6 || password.length() > 20) {
            String message = getResources().getString(R.string.br_signup_password_length_error);
            ToastHelper.showToast(message, Toast.LENGTH_SHORT);
            StatisticsEvent.reportSignupOkClick(0l, "result", "result","pw_too_short");
        } else if (SystemUtil.checkPasswordStrength(password) != 0) {
            String message = getResources().getString(R.string.br_signup_password_length_error);
            ToastHelper.showToast(message, Toast.LENGTH_SHORT);

        } else {
            // The loading dialog shown here is dismissed in both the success and the error
            // callback.
            LoadingDialog.showLoading(this);
            // Sends country code, mobile, password, SMS code, session data and birthday in one
            // request; the returned Disposable is handed to addDisposable from the base class.
            Disposable disposable = udbModel.bindMobileByUdbUser(countryCode,
                    mobile, password, smsCode, sessionData,birthday,
                    new Consumer<Void>() {
                        @Override
                        public void accept(Void aVoid) throws Exception {
                            onSignupSuccess(aVoid);
                        }

                        public void onSignupSuccess(Void aVoid) throws Exception {
                            LoadingDialog.dismissLoading();
                            // Push binding and saving the country selection happen before any
                            // navigation, while this activity is still alive.
                            bindPush(UserMgr.getInstance().getUserInfo());
                            saveCountryCode();

                            LogUtils.b("huehn registerToPassword success :   mMobile : " + mobile + "   nickName : "+
                                    UserMgr.getInstance().getUserInfo().nickName +"     userId : " +
                                    UserMgr.getInstance().getUserInfo().userId);
                            // Three statistics are sent: a PhoneNum success, a signup_success
                            // tagged with the UDB user id, and the OK-click result success.
                            StatisticsEvent.reportSignupSuccess(0l, "result", "result","PhoneNum");
                            StatisticsEvent.reportSignupSuccess(UserMgr.getInstance().getUdbUserId(), "result", "result","signup_success");
                            StatisticsEvent.reportSignupOkClick(0l, "result", "result","success");

                            String content = getResources().getString(R.string.br_resigter_success);
                            ToastHelper.showToast(content, Toast.LENGTH_SHORT);

                            // LiveSettingActivity is started before this activity finishes and
                            // before BaseAppManager finishes all activities, so it becomes the
                            // screen that follows sign-up.
                            Intent intent = new Intent(RegisterToPasswordActivity.this, LiveSettingActivity.class);
                            if(flashData != null){
                                // When flash_data is present, a LoginSuccessForWebView(1) event is
                                // posted on the event bus and the same object is forwarded as an
                                // extra.
                                EventBusUtil.post(new EBMessage.LoginSuccessForWebView(1));
                                Bundle bundle3 = new Bundle();
                                bundle3.putSerializable("flash_data", flashData);
                                intent.putExtras(bundle3);
                            }
                            startActivity(intent);
                            finish();
                            BaseAppManager.getInstance().finishAllActivities();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onSignupError(throwable);
                        }

                        public void onSignupError(Throwable throwable) throws Exception {
                            LoadingDialog.dismissLoading();
                           // A network type of 0 is reported as network_anomaly. Otherwise a
                           // UdbException is reported with its code, for example code 1003 becomes
                           // other[1003]. Any other throwable sends no statistic.
                           if(SystemUtil.getNetworkType(App.getContext()) == 0){
                               StatisticsEvent.reportSignupOkClick(0l, "result", "result","network_anomaly");
                           } else if(throwable instanceof UdbException){
                               StatisticsEvent.reportSignupOkClick(0l, "result", "result",
                                       SystemUtil.formatString("other[%d]", new Object[]{((UdbException) throwable).code}));
                           }

                            // Whatever the error type, ThrowbleTipsToast.handleError produces the
                            // tip the user sees.
                            ThrowbleTipsToast.handleError(throwable);
                            LogUtils.b("huehn registerToPassword throwable : " + throwable);
                        }
                    });
            addDisposable(disposable);
        }
    }

    /**
     * Stores the chosen country as code-name under login_country_code, appending -country only
     * when country is non-empty. For example 86, China and CN give 86-China-CN, while an empty
     * country gives 86-China.
     */
    private void saveCountryCode() {
        String countryInfo = countryCode+"-"+countryName;
        if(!TextUtils.isEmpty(country)) {
            countryInfo = countryInfo+"-"+country;
        }
        SharedConfig.getInstance(this).commitString("login_country_code", countryInfo);
    }


    /**
     * Requests push token binding only when NimoAppUtil reports that this is not the Nimo app.
     */
    private void bindPush(UserInfo userInfo) {
        if (!NimoAppUtil.getInstance().isNimoApp()) {//非Nimo App时绑定Push
            PushApi.bindPushToken(new PushApi.PushBindListener() {
                @Override
                public void onBindSuccess(PushBindResponse response) {

                }

                @Override
                public void onBindError(Throwable throwable) {

                }
            });
        }
    }
}

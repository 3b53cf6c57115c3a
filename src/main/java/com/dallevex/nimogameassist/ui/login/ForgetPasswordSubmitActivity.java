/*
 * Last step of password recovery: takes the number, SMS code, country code and session data from
 * the intent extras, asks for a new password, and submits them together through unbindMobile. The
 * public KEY_ constants are the extra names the code page writes. Submitting validates first, and
 * only a password that passes every check shows the loading dialog and sends a request. On success
 * it opens the login screen and asks BaseAppManager to finish all activities. On failure it stays
 * open, so the user can try again.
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
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.core.util.udb.UdbException;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.udb.udbsystem.model.UdbModelImpl;
import com.dallevex.nimogameassist.udb.udbsystem.model.base.IUdbModel;
import com.dallevex.nimogameassist.view.ClearPointEditText;

import io.reactivex.functions.Consumer;

public class ForgetPasswordSubmitActivity extends BaseAppCompatActivity {
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_SMS_CODE = "sms_code";
    public static final String KEY_SESSION_DATA = "session_data";
    public static final String KEY_COUNTRY_CODE = "country_code";
    public static final String KEY_IS_FORGET_PASSWORD = "is_forget_password";
    private ImageView backImage;
    private ClearPointEditText passwordEditText;
    private TextView submitText;
    private String mobile;
    private String smsCode;
    private String sessionData;
    private String countryCode;
    private IUdbModel udbModel = new UdbModelImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout is set; if there are none, all four fields stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            readArguments(bundle);
        }
        setContentView(R.layout.br_activity_forget_password_submit);
        initViews();
        initData();
    }

    private void readArguments(Bundle bundle) {
        mobile = bundle.getString(KEY_MOBILE);
        smsCode = bundle.getString(KEY_SMS_CODE);
        sessionData = bundle.getString(KEY_SESSION_DATA);
        countryCode = bundle.getString(KEY_COUNTRY_CODE);
        // Only the session data gets a default, an empty string; the other values may stay null.
        if (sessionData == null) sessionData = "";
    }

    private void initViews() {
        passwordEditText = (ClearPointEditText) findViewById(R.id.forget_sumbit_password_text1);
        submitText = (TextView) findViewById(R.id.forget_submit_text);
        backImage = (ImageView) findViewById(R.id.forget_sumbit_password_back);
        passwordEditText.setTypeface(Typeface.DEFAULT);
        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each click event from RxClickUtils runs the submit logic, and errors in the stream are
        // only printed.
        RxClickUtils.clicks(submitText).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                markActivityCalled();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        passwordEditText.setFocusable(true);
        passwordEditText.setFocusableInTouchMode(true);
        passwordEditText.requestFocus();
    }

    /**
     * Validation runs in a fixed order: empty, then length, then strength. A length failure
     * reports pw_too_short for 5 and 21 characters alike. A strength failure shows the same toast
     * but logs no event.
     */
    private void markActivityCalled() {
        String password = passwordEditText.getText().toString();

        if (TextUtils.isEmpty(password)) {
            ToastHelper.showToast(ForgetPasswordSubmitActivity.this.getResources().getString(R.string.br_tips_input_password), Toast.LENGTH_SHORT);
            StatisticsEvent.reportForgotPwOkClick(0L, "result", "result", "no_pw");
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            ToastHelper.showToast(ForgetPasswordSubmitActivity.this.getResources().getString(R.string.br_forget_password_length_error), Toast.LENGTH_SHORT);
            StatisticsEvent.reportForgotPwOkClick(0L, "result", "result", "pw_too_short");
            return;
        }
        // Any non-zero result from checkPasswordStrength rejects the password.
        int isError = SystemUtil.checkPasswordStrength(password);
        if (isError != 0) {
            ToastHelper.showToast(ForgetPasswordSubmitActivity.this.getResources().getString(R.string.br_forget_password_length_error), Toast.LENGTH_SHORT);
            return;
        }
        // The dialog is dismissed first in both callbacks, before any toast or navigation.
        LoadingDialog.showLoading(ForgetPasswordSubmitActivity.this);
        addDisposable(
                udbModel.unbindMobile(countryCode, mobile, password, smsCode, sessionData, aVoid -> {
                    LoadingDialog.dismissLoading();
                    LogUtils.b("huehn changePassword success ");
                    ToastHelper.showToast(ForgetPasswordSubmitActivity.this.getResources().getString(R.string.br_forget_password_success), Toast.LENGTH_SHORT);
                    StatisticsEvent.reportForgotPwOkClick(0, "result", "result", "success");
                    // Opens the login screen, finishes this page, then calls finishAllActivities
                    // on BaseAppManager.
                    Intent intent = new Intent(ForgetPasswordSubmitActivity.this, LoginAndThirdActivity.class);
                    startActivity(intent);
                    finish();
                    BaseAppManager.getInstance().finishAllActivities();
                }, throwable -> {
                    LoadingDialog.dismissLoading();
                    // Offline is checked before the error type, so a UdbException while offline is
                    // logged as a network anomaly; other throwables only get the toast.
                    if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                        StatisticsEvent.reportForgotPwOkClick(0L, "result", "result", "network_anomaly");
                    } else if (throwable instanceof UdbException) {
                        StatisticsEvent.reportForgotPwOkResult(0L, "result", (UdbException) throwable);
                    }
                    ThrowbleTipsToast.show(throwable);
                    LogUtils.b("huehn changePassword throwable : " + throwable);
                })
        );
    }

    private void initData() {

    }
}

/*
 * Lets a logged-in user bind a phone number to the account and set a login password on one screen.
 * The area code comes from the "login_country_code" value saved in SharedConfig, or else from
 * AreaCodeUtil.getSimAreaCodeData(), and the user can replace it through ChooseCountryActivity.
 * The get-code button asks for an SMS code and the auto-link text asks for a voice code; on
 * success either one stores sessionData. The finish button then passes sessionData, the code and
 * the password to udbModel.bindLoginMobile. The sendingCode and submitting flags hold off repeat
 * taps, and the voice countdown is saved per phone number in finish() and restored on the next SMS
 * request.
 */
package com.dallevex.nimogameassist.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.Login.AreaCode;
import com.dallevex.nimogameassist.bean.Login.IChooseLetterCode;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.core.util.udb.UdbException;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimo.login.server.bean.AppBindLoginMobileResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindLoginMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.model.UdbModelImpl;
import com.dallevex.nimogameassist.udb.udbsystem.model.base.IUdbModel;
import com.dallevex.nimogameassist.ui.login.ChooseCountryActivity;
import com.dallevex.nimogameassist.utils.AreaCodeUtil;
import com.dallevex.nimogameassist.utils.PatternUtil;
import com.dallevex.nimogameassist.view.FixedWidthTextView;
import com.dallevex.nimogameassist.view.login.AutoLinkTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindPhoneActivity extends BaseAppCompatActivity implements View.OnClickListener {


    /**
     * Server error codes carried by UdbException, which requestSmsCode and requestVoiceCode map to
     * the analytics reasons already_registered and too_many_mistakes.
     */
    public static final int alreadyRegisteredCode = 2002;
    public static final int tooManyMistakesCode = 210003;
    public static final int networkAnomalyCode = 101;
    /**
     * Length in seconds of the SMS resend timer and of a fresh voice countdown;
     * restoreCallCountdown and saveCallCountdown write the same window as a literal 60.
     */
    private static final int countdownSeconds = 60;

    private LinearLayout rootLayout;
    private EditText phoneEdit;
    private TextView areaCodeText;
    private ImageView clearPhoneButton;
    private TextView phoneErrorText;
    private EditText verifyEdit;
    private ImageView clearVerifyButton;
    private FixedWidthTextView getCodeText;
    private TextView verifyErrorText;
    private EditText passwordEdit;
    private ImageView clearPasswordButton;
    private TextView passwordErrorText;
    private TextView finishButton;
    private AutoLinkTextView autoLinkText;

    /**
     * Area used by every code request and by the bind; the click handlers skip the request while
     * it is null, which is the case until initCountryCode3 or a country choice sets it.
     */
    private AreaCode.Data selectedAreaData;
    /**
     * Created in markActivityCalled and called from onActivityResult when a country comes back
     * from ChooseCountryActivity.
     */
    private IChooseLetterCode countryCodeListener;
    private Disposable timerDisposable;
    private Disposable resendDisposable;
    /**
     * Last value emitted by the voice countdown, as seconds left; saveCallCountdown turns it back
     * into a call time, and 0 means there is nothing to restore.
     */
    private long lastLeftTime;
    private String countdownFormat;
    /**
     * Number captured on the get-code tap; it builds the SharedConfig key "bind_call_time" +
     * phoneNumber that stores the voice countdown.
     */
    private String phoneNumber;
    /**
     * Session token from the latest successful SMS or voice code request, passed unchanged to
     * bindLoginMobile; each later successful request overwrites it.
     */
    private String sessionData;
    /**
     * Set when a code request starts and cleared in its callbacks; the get-code tap returns early
     * while it is true.
     */
    private boolean sendingCode = false;
    private boolean submitting = false;
    private IUdbModel udbModel = new UdbModelImpl();
    /**
     * Set after the first voice request, so later taps also report voice_verification_code_resend
     * and the bind callbacks report voice_verification_code_enter.
     */
    private boolean voiceCodeSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_bind_phone);
        // The countdown format must be loaded before any timer formats text, and the views must be
        // found before loadAreaCodeList, because initCountryCode3 writes to areaCodeText.
        loadCountdownFormat();
        initViews();
        loadAreaCodeList();
        // Attaches the click, text and focus listeners and creates countryCodeListener.
        markActivityCalled();
    }

    private void loadCountdownFormat() {
        countdownFormat = getString(R.string.br_count_down);
    }

    /**
     * Finds every view and installs the voice-code link handler; the other listeners are attached
     * later in markActivityCalled.
     */
    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.ln_root);
        phoneEdit = (EditText) findViewById(R.id.et_mobile);
        areaCodeText = (TextView) findViewById(R.id.tv_area_code);
        clearPhoneButton = (ImageView) findViewById(R.id.iv_clear_phone_text);
        phoneErrorText = (TextView) findViewById(R.id.tv_error_phone);
        verifyEdit = (EditText) findViewById(R.id.et_verify);
        autoLinkText = (AutoLinkTextView) findViewById(R.id.bind_autolink_textview);
        clearVerifyButton = (ImageView) findViewById(R.id.iv_clear_verify);
        getCodeText = (FixedWidthTextView) findViewById(R.id.tv_get_code);
        verifyErrorText = (TextView) findViewById(R.id.tv_error_verify);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        clearPasswordButton = (ImageView) findViewById(R.id.iv_clear_psw_text);
        passwordErrorText = (TextView) findViewById(R.id.tv_error_password);
        finishButton = (TextView) findViewById(R.id.btn_finish);

        autoLinkText = (AutoLinkTextView) findViewById(R.id.bind_autolink_textview);
        // A voice code is requested only when isClickable is true, and startVoiceCountdown passes
        // false while seconds remain. An empty number gets a toast and a no_phone event instead.
        autoLinkText.setiClickAutoLink(new AutoLinkTextView.IClickAutoLink() {
            @Override
            public void onLinkClick(boolean isClickable) {
                if (isClickable) {
                    final String phone = phoneEdit.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastHelper.showShortResId(R.string.br_mobile_phone);
                        StatisticsEvent.reportTypedEventByKey(0,"bindingphone_send_click", "", "result", "no_phone");
                        return;
                    }
                    if (UserMgr.getInstance().isLoggedIn()) {
                        sendingCode = true;
                        if (selectedAreaData != null) {
                            requestVoiceCode(selectedAreaData.code, phone);
                            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_click", "", "page", "setphone");
                            // This is checked before voiceCodeSent is set, so the resend event
                            // fires only from the second voice tap on.
                            if (voiceCodeSent) {
                                StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_resend", "", "page", "setphone");
                            }
                            voiceCodeSent = true;
                        }
                    }
                }
            }
        });
    }

    private void markActivityCalled() {
        areaCodeText.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        clearVerifyButton.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        clearPasswordButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        // Goes through the overridden finish(), so the voice countdown is saved on the way out.
        findViewById(R.id.customer_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Applies the chosen area through RxJavaUtil.runOnMainThread and leaves the label unchanged for a null
        // area.
        countryCodeListener = new IChooseLetterCode() {
            @Override
            public void onCodeChange(final AreaCode.Data areaData) {
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        selectedAreaData = areaData;
                        if (selectedAreaData != null) areaCodeText.setText(SystemUtil.format("+ %s", selectedAreaData.code));
                    }
                });
            }
        };
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the field has text; the verify and password
                // fields repeat this pattern.
                if (s.length() > 0) {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneButton.setVisibility(View.GONE);
                }
            }
        });
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus the phone error shows unless the text is non-empty and digits
                // only, so "" or "12a" shows it; on gaining focus only the clear button is
                // updated.
                if (!hasFocus) {
                    clearPhoneButton.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(phoneEdit.getText().toString()) && PatternUtil.isDigitsOnly(phoneEdit.getText().toString())) {
                        phoneErrorText.setVisibility(View.GONE);
                    } else {
                        phoneErrorText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (phoneEdit.getText().length() > 0) {
                        clearPhoneButton.setVisibility(View.VISIBLE);
                    } else {
                        clearPhoneButton.setVisibility(View.GONE);
                    }
                }
            }
        });
        verifyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearVerifyButton.setVisibility(View.VISIBLE);
                } else {
                    clearVerifyButton.setVisibility(View.GONE);
                }
            }
        });
        verifyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                } else {
                    clearPasswordButton.setVisibility(View.GONE);
                }
            }
        });
        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The password checks run in order and only the first failure shows: empty, fewer
                // than 6 characters, then PatternUtil.isLettersAndDigitsMixed failing. For example
                // "abc" shows the length message.
                if (!hasFocus) {
                    clearPasswordButton.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                        passwordErrorText.setVisibility(View.VISIBLE);
                        passwordErrorText.setText(R.string.br_input_password);
                        clearPasswordButton.setVisibility(View.GONE);
                    } else if (passwordEdit.getText().toString().length() < 6) {
                        passwordErrorText.setVisibility(View.VISIBLE);
                        passwordErrorText.setText(R.string.br_password_digits_long);
                    } else if (!PatternUtil.isLettersAndDigitsMixed(passwordEdit.getText().toString())) {
                        passwordErrorText.setVisibility(View.VISIBLE);
                        passwordErrorText.setText(R.string.br_set_password_hint);
                    } else {
                        passwordErrorText.setVisibility(View.GONE);
                    }
                } else {
                    if (passwordEdit.getText().length() > 0) {
                        clearPasswordButton.setVisibility(View.VISIBLE);
                    } else {
                        clearPasswordButton.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Each value emitted by RxJavaUtil.countdown is shown as the seconds left. While seconds remain the
     * link is not clickable, and at 0 it turns clickable with the plain resend text.
     */
    private void startVoiceCountdown(long leftCountdown) {
        // The subscription is kept in resendDisposable and handed to addDisposable with the
        // activity's other requests.
        resendDisposable = RxJavaUtil.countdown(leftCountdown, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (autoLinkText == null) return;
                        // lastLeftTime is updated before the visibility check, so a hidden link
                        // still records the remaining time for saveCallCountdown.
                        lastLeftTime = aLong;
                        if (autoLinkText.getVisibility() == View.GONE) return;
                        // With 40 seconds left the link is disabled and reads the resend text
                        // followed by "(40s)".
                        if (aLong > 0) {
                            autoLinkText.setClickableLinkText(false,
                                    getResources().getString(R.string.br_voice_vertification_resend) + "(" + aLong + "s)");
                        } else {
                            autoLinkText.setClickableLinkText(true,
                                    getResources().getString(R.string.br_voice_vertification_resend));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        addDisposable(resendDisposable);
    }

    private void loadAreaCodeList() {
        // The loaded and the error callbacks both call initCountryCode3, so the area label is set
        // whether or not the list loads.
        AreaCodeUtil.loadAreaCodesAsync(new AreaCodeUtil.OnLoadListener() {
            @Override
            public void onLoaded(AreaCode areaCode) {
                initCountryCode3();
            }

            @Override
            public void onError(String errorMessage) {
                initCountryCode3();
            }
        });
    }

    /**
     * Restores the area saved on a successful bind, in the form "code-name" or
     * "code-name-countryCode". Any other number of parts, such as a name that itself contains "-",
     * falls back to AreaCodeUtil.getSimAreaCodeData().
     */
    private void initCountryCode3() {
        String countryCodeData = SharedConfig.getInstance(this).getString("login_country_code", null);
        LogUtils.b("dev countru code initCountryCode() SharedConfig data : " + countryCodeData);
        // For example "44-Name" gives code 44 and name Name, and "44-Name-GB" also fills
        // countryCode with GB.
        if (!TextUtils.isEmpty(countryCodeData)) {
            selectedAreaData = new AreaCode.Data("", "", "", false);
            String[] data;
            data = countryCodeData.split("-");

            if (data != null && data.length == 2) {
                selectedAreaData.code = data[0];
                selectedAreaData.name = data[1];
                LogUtils.b("dev countru code initCountryCode() SharedConfig data 2 code : " + selectedAreaData.code + "   name : " + selectedAreaData.name);
            } else if (data != null && data.length == 3) {
                selectedAreaData.code = data[0];
                selectedAreaData.name = data[1];
                selectedAreaData.countryCode = data[2];
                LogUtils.b("dev countru code initCountryCode() SharedConfig data 3 code : " + selectedAreaData.code + "   name : " + selectedAreaData.name + "  countryCode : " + selectedAreaData.countryCode);
            } else {
                selectedAreaData = null;
                selectedAreaData = AreaCodeUtil.getSimAreaCodeData();
                LogUtils.b("dev countru code initCountryCode() areaCodeData data1 : " + selectedAreaData.countryCode);
            }
        } else {
            // With nothing saved, an area that is already set is kept; only a null area falls back
            // to the SIM-based one.
            if (selectedAreaData == null) {
                selectedAreaData = AreaCodeUtil.getSimAreaCodeData();
                LogUtils.b("dev countru code initCountryCode() areaCodeData data2 : " + selectedAreaData.countryCode);
            }
        }
        // Reads selectedAreaData when the Runnable runs on the main thread, the same route
        // countryCodeListener uses for the label.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                areaCodeText.setText(SystemUtil.format("+ %s", selectedAreaData.code));
            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_area_code) {
            Intent intent = new Intent(BindPhoneActivity.this, ChooseCountryActivity.class);
            // Request code 3004 is the one onActivityResult matches.
            startActivityForResult(intent, 3004);
        } else if (id == R.id.iv_clear_phone_text) {
            phoneEdit.setText("");
        } else if (id == R.id.tv_get_code) {
            // Ignored while an SMS or voice code request is in flight.
            if (sendingCode) return;
            final String phone = phoneEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastHelper.showShortResId(R.string.br_mobile_phone);
                StatisticsEvent.reportTypedEventByKey(0,"bindingphone_send_click", "", "result", "no_phone");
                return;
            }
            // Saved before the login check, so it keys the voice countdown even when no request is
            // sent.
            phoneNumber = phone;
            // Nothing is sent unless UserMgr.getInstance().isLoggedIn() holds. Otherwise sendingCode stays false and
            // the tap has no effect.
            if (UserMgr.getInstance().isLoggedIn() && selectedAreaData != null) {
                sendingCode = true;
                requestSmsCode(selectedAreaData.code, phone);
                // The first SMS request shows the voice-code link, and restoreCallCountdown
                // resumes any voice countdown saved for this number within the last 60 seconds.
                if (autoLinkText != null && autoLinkText.getVisibility() == View.GONE) {
                    autoLinkText.setVisibility(View.VISIBLE);
                }
                restoreCallCountdown();
            }
        } else if (id == R.id.iv_clear_verify) {
            verifyEdit.setText("");
        } else if (id == R.id.iv_clear_psw_text) {
            passwordEdit.setText("");
        } else if (id == R.id.btn_finish) {
            if (submitting) return;
            final String phone = phoneEdit.getText().toString();
            final String verify = verifyEdit.getText().toString();
            final String password = passwordEdit.getText().toString();
            // Validation matches the password focus checks and stops at the first failure. Each
            // failure is reported as a bindingphone_done_click event except the letters-and-digits
            // check, which only shows a toast.
            if (TextUtils.isEmpty(phone)) {
                ToastHelper.showShortResId(R.string.br_mobile_phone);
                reportBindingEvent("no_phone");
                return;
            }
            if (TextUtils.isEmpty(verify)) {
                ToastHelper.showShortResId(R.string.br_input_code);
                reportBindingEvent("no_code");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastHelper.showShortResId(R.string.br_input_password);
                reportBindingEvent("no_pw");
                return;
            }
            if (password.length() < 6) {
                ToastHelper.showShortResId(R.string.br_password_digits_long);
                reportBindingEvent("pw_too_short");
                return;
            }
            if (!PatternUtil.isLettersAndDigitsMixed(password)) {
                ToastHelper.showShortResId(R.string.br_set_password_hint);
                return;
            }

            // If the user is not logged in or no area is known, the tap does nothing and
            // submitting stays false.
            if (UserMgr.getInstance().isLoggedIn() && selectedAreaData != null) {
                // submitting blocks repeated submits until the bind request completes.
                submitting = true;
                bindPhoneAndSetPassword(selectedAreaData.code, phone, verify, password, sessionData);
            }
        }
    }

    private void bindPhoneAndSetPassword(String areaCode, String mobile, String smsCode, String password, String sessionData) {
        // Both callbacks dismiss the loading dialog.
        LoadingDialog.showLoading(this);
        addDisposable(udbModel.bindLoginMobile(areaCode, mobile, smsCode, password, sessionData, new Consumer<AppBindLoginMobileResp>() {
            @Override
            public void accept(AppBindLoginMobileResp data) throws Exception {
                LoadingDialog.dismissLoading();
                // On success the area is saved as code-name, or code-name-countryCode, which is
                // the format initCountryCode3 parses; with an empty name nothing is saved. For
                // example code 62, name N and countryCode ID give "62-N-ID".
                if (!TextUtils.isEmpty(selectedAreaData.name)) {

                    String countryCodeData = selectedAreaData.code + "-" + selectedAreaData.name;
                    if (!TextUtils.isEmpty(selectedAreaData.countryCode))
                        countryCodeData = countryCodeData + "-" + selectedAreaData.countryCode;

                    SharedConfig.getInstance(BindPhoneActivity.this).commitString("login_country_code", countryCodeData);

                    LogUtils.b("dev bindPhoneSmsVerifyAndSetPsw data : " + countryCodeData);
                }
                if (voiceCodeSent) {
                    StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_enter", "", "situation", "success");
                }
                onBindSuccess(data.getMobileMask());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoadingDialog.dismissLoading();
                // Only the failure path resets submitting here; on success onBindSuccess resets
                // it.
                submitting = false;
                if (voiceCodeSent) {
                    StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_enter", "", "situation", "fail");
                }
                ThrowbleTipsToast.handleError(throwable);
            }
        }));
    }

    /**
     * Runs after a successful bind: it resets submitting, reports success, sets RESULT_OK and
     * closes through finish(), which saves the voice countdown.
     */
    public void onBindSuccess(String mobileMask) {
        submitting = false;
        ToastHelper.showShortResId(R.string.br_bind_success);
        reportBindingEvent("success");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Asks udbModel.resendLoginMobileSmsCode for a voice code. On success it stores sessionData as
     * requestSmsCode does, then starts a full 60-second voice countdown instead of the SMS timer.
     */
    private void requestVoiceCode(String areaCode, String phone) {
        addDisposable(udbModel.resendLoginMobileSmsCode(areaCode, phone, new Consumer<AppBindLoginMobileSmscodeResp>() {
            @Override
            public void accept(AppBindLoginMobileSmscodeResp appBindLoginMobileSmscodeResp) throws Exception {
                ToastHelper.showToast(getResources().getString(R.string.br_voice_vertification_toast), Toast.LENGTH_SHORT);
                sessionData = appBindLoginMobileSmscodeResp.getSessionData();
                sendingCode = false;
                StatisticsEvent.reportTypedEventByKey(0,"bindingphone_send_click", "", "result", "success");
                startVoiceCountdown((long)countdownSeconds);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                sendingCode = false;
                ThrowbleTipsToast.handleError(throwable);
                try {
                    // Only UdbException errors reach analytics. For example 210003 gives
                    // too_many_mistakes, 600000 or 600001 give network_anomaly, and 123 gives
                    // "other[123]". The try keeps a failure while reporting from escaping the
                    // error callback.
                    if (throwable instanceof UdbException) {
                        int errCode = ((UdbException) throwable).code;
                        String reason;
                        switch (errCode) {
                            case alreadyRegisteredCode:
                                reason = "already_registered";
                                break;
                            case tooManyMistakesCode:
                                reason = "too_many_mistakes";
                                break;
                            case 600000:
                            case 600001:
                                reason = "network_anomaly";
                                break;
                            default:
                                reason = "other[" + errCode + "]";
                                break;
                        }
                        StatisticsEvent.reportTypedEventByKey(0,"bindingphone_send_click", "", "result", reason);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Requests an SMS code. On success it saves sessionData, clears sendingCode and starts the
     * 60-second get-code timer; its error handling matches requestVoiceCode.
     */
    private void requestSmsCode(String areaCode, String phone) {
        addDisposable(udbModel.requestLoginMobileSmsCode(areaCode, phone, new Consumer<AppBindLoginMobileSmscodeResp>() {
            @Override
            public void accept(AppBindLoginMobileSmscodeResp data) throws Exception {
                ToastHelper.showShortResId(R.string.br_send_code_success);
                sessionData = data.getSessionData();
                sendingCode = false;
                StatisticsEvent.reportTypedEventByKey(0,"bindingphone_send_click", "", "result", "success");
                startResendTimer();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                sendingCode = false;
                ThrowbleTipsToast.handleError(throwable);
                try {
                    if (throwable instanceof UdbException) {
                        int errCode = ((UdbException) throwable).code;
                        String reason;
                        switch (errCode) {
                            case alreadyRegisteredCode:
                                reason = "already_registered";
                                break;
                            case tooManyMistakesCode:
                                reason = "too_many_mistakes";
                                break;
                            case 600000:
                            case 600001:
                                reason = "network_anomaly";
                                break;
                            default:
                                reason = "other[" + errCode + "]";
                                break;
                        }
                        StatisticsEvent.reportTypedEventByKey(0,"bindingphone_send_click", "", "result", reason);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    private void disposeTimer() {
        if (timerDisposable != null && timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Disables and greys the get-code button and shows 60 before the first tick, then updates the
     * label once a second.
     */
    private void startResendTimer() {
        disposeTimer();
        getCodeText.setClickable(false);
        getCodeText.setBackgroundResource(R.drawable.br_common_button_gray);
        getCodeText.setText(SystemUtil.format(countdownFormat, countdownSeconds));
        // interval emits 0, 1, 2 and so on each second, and take(60) stops it after 60 values.
        // leftTime = 60 - aLong - 1 gives 59 on the first tick and 0 on the last, after 60
        // seconds, when the button is re-enabled and turns purple.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS).take(countdownSeconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long leftTime = countdownSeconds - aLong - 1;
                        getCodeText.setText(SystemUtil.format(countdownFormat, (int) leftTime));
                        LogUtils.b("dev startTimer leftTime : " + leftTime);
                        if (leftTime <= 0) {
                            // finished.
                            getCodeText.setClickable(true);
                            getCodeText.setText(R.string.br_resend_sms_code);
                            getCodeText.setBackgroundResource(R.drawable.br_common_button_purple);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        addDisposable(timerDisposable);
    }

    private void restoreCallCountdown() {
        // A saved value of 0 means no call time. Here leftTime holds the seconds since the saved
        // call time: saved 1000 and now 1020 give 20, so the voice countdown resumes at 40, and 60
        // or more means it has already run out.
        long bindCallTime = SharedConfig.getInstance(App.getContext()).getLong("bind_call_time" + phoneNumber, 0L);
        if (bindCallTime == 0) return;
        long currentTime = System.currentTimeMillis() / 1000;
        long leftTime = currentTime - bindCallTime;
        // The countdown has already expired
        if (leftTime >= 60) return;
        long delayTime = 60 - leftTime;
        if (delayTime > 0 && delayTime < 60) {
            startVoiceCountdown(delayTime);
        }
    }

    private void saveCallCountdown() {
        // Stores the time the voice countdown effectively started so restoreCallCountdown can
        // resume it. For example lastLeftTime 40 at now 2000 gives delayTime 20 and callTime 1980;
        // reopening at 2010 resumes at 30. A lastLeftTime of 0 stores 0, which restore treats as
        // none.
        long currentTime = System.currentTimeMillis() / 1000;
        if (lastLeftTime == 0) {
            SharedConfig.getInstance(App.getContext()).commitLong("bind_call_time" + phoneNumber, 0L);
        } else if (currentTime > 0) {
            long delayTime = 60 - lastLeftTime;
            // Clamps the elapsed seconds to the 0 to 60 range before they are subtracted from the
            // current time.
            if (delayTime < 0) {
                delayTime = 0;
            } else if (delayTime > 60) {
                delayTime = 60;
            }
            long callTime = currentTime - delayTime;
            if (callTime >= 0)
                SharedConfig.getInstance(App.getContext()).commitLong("bind_call_time" + phoneNumber, callTime);
        }
    }

    @Override
    public void finish() {
        // saveCallCountdown runs inside a try so a failure there cannot stop the close; the back
        // button and onBindSuccess both pass through here.
        try {
            saveCallCountdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only the result for request 3004 with result code 5000 and a non-null
        // choose_country_item in the choose_country bundle; any other result leaves the area
        // unchanged. The item is cast to AreaCode.Data.
        if (requestCode == 3004 && resultCode == 5000 && data != null && data.getBundleExtra("choose_country") != null && data.getBundleExtra("choose_country").get("choose_country_item") != null) {
            LogUtils.b("dev loginAndThirdActivity onActivityResult CHOOSE_COUNTRY : " + data.getBundleExtra("choose_country").get("choose_country_item"));
            countryCodeListener.onCodeChange((AreaCode.Data) data.getBundleExtra("choose_country").get("choose_country_item"));
        }
    }

    private void reportBindingEvent(String result) {
        // Reports the outcome of the finish button as bindingphone_done_click with user id 0 and
        // the given result, such as no_code or success.
        StatisticsEvent.reportTypedEventByKey(0,"bindingphone_done_click", "", "result", result);
    }


}

/*
 * Runs a verification-code entry screen whose behaviour is chosen by an integer showType read from
 * the launch extras. That value decides which presenter call a completed code, an SMS resend or a
 * voice resend goes to, which analytics events are sent, and where the flow goes next. Presenter
 * callbacks update the UI and open follow-up pages with request code 3002; onActivityResult passes
 * the result of those pages back and closes this screen. A 60-second SMS resend timer and a
 * voice-call resend timer run as RxJava intervals and are disposed on destroy. The last voice-call
 * request is saved as JSON in shared preferences, so reopening the screen within 60 seconds
 * resumes that countdown.
 */
package com.dallevex.nimo.account.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.account.ui.widget.ThirdPlatformBottomDialog;
import com.dallevex.nimo.account.ui.widget.VerificationInputView;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.widget.LoginImage;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.repository.account.bean.VoiceCallBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VerificationCodeInputActivity extends BaseAccountActivity implements View.OnClickListener {

    /**
     * Views looked up in onBindingComplete. They are null until it runs, so nothing may touch them
     * before binding completes.
     */
    LinearLayout rootLayout;
    VerificationInputView codeInputView;
    TextView countDownText;
    TextView remindText;
    Button resendButton;
    LinearLayout unLoginContainer;
    TextView voiceCodeText;
    TextView thirdLoginTipsText;
    LinearLayout thirdLoginPanel;
    LoginImage firstPlatformImage;
    LoginImage secondPlatformImage;
    LoginImage thirdPlatformImage;
    LoginImage morePlatformImage;
    TextView findLostText;
    LinearLayout thirdLoginLayout;

    /**
     * Created on the main looper in the constructor. Runnables posted to it run on the UI thread,
     * and onDestroy clears them.
     */
    private Handler mainHandler;
    private String areaCode, mobile;
    /**
     * Set in initView. startCountDown's subscriber formats each tick with it, and the first tick
     * comes one second after initView2 starts the timer.
     */
    private String countDownFormat;
    /**
     * Starts as the session extra. showTip and showAccountError replace it with the value from a
     * successful resend, and code submission passes it on for showType 3, 5 and 6.
     */
    private String sessionData;
    /**
     * Blocks repeated submissions while a code check is pending. onCompleted sets it, and only
     * showEmailError and showCodeError clear it.
     */
    private boolean submitting = false;
    private Disposable countDownDisposable, voiceCountDownDisposable;
    /**
     * Becomes true once the user taps a voice-call link. After that, each code success or failure
     * also reports a voice_verification_code_enter event.
     */
    private boolean voiceReported;
    /**
     * Reusable span builders. resendSpan backs the clickable voice link and voiceSpan backs the
     * countdown text; each is cleared and refilled on every redraw.
     */
    private SpannableStringBuilder resendSpan;
    private SpannableStringBuilder voiceSpan;
    /**
     * Raw list of PlatformInfo from ThirdLoginUtil.filterChannels. Entries 0 to 2 map to the three
     * fixed buttons, and any further entries go to the bottom dialog.
     */
    private List mPlatformList;
    private String lastSessionData;
    /**
     * Passed as the second format argument to the voice-call template in both voice text methods.
     */
    private String supportPhone = "(+1)555-555-0100";
    /**
     * Holds the session value from showEmailError for showType 1 until showLoading puts it into
     * the next page's extras.
     */
    private String pendingSessionData;

    public VerificationCodeInputActivity() {
        // Tying the handler to the main looper makes the delayed keyboard toggle in initView run
        // on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void initView2() {
        // Asks the presenter for the area list, then starts the first SMS countdown right away,
        // because the screen opens after a code has already been sent.
        super.initView2();
        if (presenter != null) {
            ((AbsAccountPresenter) presenter).loadAreaList();
        }
        startCountDown();
    }

    @Override
    public void onBindingComplete() {
        // Binds every view and wires the platform buttons. Buttons one, two and three open list
        // entries 0, 1 and 2, and the "more" button opens the rest.
        rootLayout = (LinearLayout) findViewById(R.id.ln_root);
        codeInputView = (VerificationInputView) findViewById(R.id.et_verify_code);
        countDownText = (TextView) findViewById(R.id.tv_count_down);
        remindText = (TextView) findViewById(R.id.tv_remind);
        resendButton = (Button) findViewById(R.id.btn_resend);
        unLoginContainer = (LinearLayout) findViewById(R.id.ln_unLogin_container);
        voiceCodeText = (TextView) findViewById(R.id.tv_voice_code);
        thirdLoginTipsText = (TextView) findViewById(R.id.tv_third_login_tips);
        thirdLoginPanel = (LinearLayout) findViewById(R.id.ln_third_login_panel);
        firstPlatformImage = (LoginImage) findViewById(R.id.btn_one);
        secondPlatformImage = (LoginImage) findViewById(R.id.btn_two);
        thirdPlatformImage = (LoginImage) findViewById(R.id.btn_three);
        morePlatformImage = (LoginImage) findViewById(R.id.btn_more);
        findLostText = (TextView) findViewById(R.id.tv_find_lost);
        thirdLoginLayout = (LinearLayout) findViewById(R.id.ln_third_login);
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResendClick();
            }
        });
        firstPlatformImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onThirdPlatform1Click();
            }
        });
        secondPlatformImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onThirdPlatform2Click();
            }
        });
        thirdPlatformImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onThirdPlatform3Click();
            }
        });
        morePlatformImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePlatforms();
            }
        });
    }

    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);
        // The bundle must be non-null. Missing strings come back as null, and a missing show_type
        // reads as 0, which matches none of the showType branches.
        mobile = bundle.getString("mobile");
        areaCode = bundle.getString("area_code");
        showType = bundle.getInt("show_type");
        sessionData = bundle.getString("session_data");
        lastSessionData = bundle.getString("last_session_data");
        defaultPlatform = bundle.getString("from");
    }

    void onThirdPlatform1Click() {
        // Hides the keyboard first. The size check skips the tap when the filtered list has no
        // entry for this slot, which avoids an out-of-range get. The constant 3 is the same one
        // passed by every platform entry point on this screen.
        toggleKeyboard(codeInputView, false);
        if (mPlatformList != null && mPlatformList.size() >= 1) {
            PlatformInfo info = (PlatformInfo) mPlatformList.get(0);
            loginWithPlatform(info.getType(), 3);
        }
    }

    void onThirdPlatform2Click() {
        // Same as the first slot, but reads index 1 and needs at least two platforms.
        toggleKeyboard(codeInputView, false);
        if (mPlatformList != null && mPlatformList.size() >= 2) {
            PlatformInfo info = (PlatformInfo) mPlatformList.get(1);
            loginWithPlatform(info.getType(), 3);
        }
    }

    void onThirdPlatform3Click() {
        // Same as the first slot, but reads index 2 and needs at least three platforms.
        toggleKeyboard(codeInputView, false);
        if (mPlatformList != null && mPlatformList.size() >= 3) {
            PlatformInfo info = (PlatformInfo) mPlatformList.get(2);
            loginWithPlatform(info.getType(), 3);
        }
    }

    void showMorePlatforms() {
        // Shows only the entries past the three fixed buttons. With five platforms, subList(3, 5)
        // lists the fourth and fifth. The dialog is dismissed before the login starts.
        if (mPlatformList != null && mPlatformList.size() > 3) {
            ThirdPlatformBottomDialog dialog = new ThirdPlatformBottomDialog(this);
            dialog.show(mPlatformList.subList(3, mPlatformList.size()), new BaseRcvAdapter.OnItemClickListener<PlatformInfo>() {
                @Override
                public void onItemClick(View view, PlatformInfo data, int position) {
                    if (data != null) {
                        dialog.dismiss();
                        loginWithPlatform(data.getType(), 3);
                    }
                }
            });
        }
    }

    void onResendClick() {
        // Last argument 0 marks an SMS resend, and resendVoiceCode passes 1 to the same calls.
        // showVerifyResult uses that type to decide which countdown to cancel on failure.
        if (showType == 1) {
            ((AbsAccountPresenter) presenter).requestSmsCode(areaCode, mobile, 0);
        } else if (showType == 2) {
            ((AbsAccountPresenter) presenter).sendResetCode(areaCode, mobile, 0);
        } else if (showType == 3) {
            ((AbsAccountPresenter) presenter).loadCountdown(0);
        } else if (showType == 4) {
            ((AbsAccountPresenter) presenter).sendVerifyCode(areaCode, mobile, 0);
        } else if (showType == 5) {
            ((AbsAccountPresenter) presenter).onLoginTypeChanged(0);
        } else if (showType == 6) {
            ((AbsAccountPresenter) presenter).sendCodeByType(areaCode, mobile, lastSessionData, 0);
        }
        // The countdown restarts as soon as the request goes out. If it fails, showVerifyResult
        // with type 0 shows the resend button again and stops the timer.
        resendButton.setVisibility(View.GONE);
        countDownText.setVisibility(View.VISIBLE);
        startCountDown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code_input;
    }

    @Override
    protected View getLoadingTargetView() {
        return rootLayout;
    }

    @Override
    protected void initView() {
        super.initView();
        // For showType 3 and 5 the hint shows the logged-in user's masked number (an empty string
        // when there is no user info), formatted by AreaCodeUtil. Other types show the extras, so
        // area code "1" and mobile "5550100" become "+1 5550100".
        if (showType != 5 && showType != 3) {
            remindText.setText(String.format(ResourceUtils.getString(R.string.register_step2_tips), CommonUtil.prependRtlMark("+" + areaCode + " " + mobile)));
        } else {
            remindText.setText(String.format(ResourceUtils.getString(R.string.register_step2_tips), CommonUtil.prependRtlMark(AreaCodeUtil.formatPhoneNumber(UserMgr.getInstance().hasUserInfo() ? UserMgr.getInstance().getUserInfo().mobileMask : ""))));
        }
        // The third-party login panel is shown only for showType 1. showAccounts can replace its
        // list later.
        if (showType == 1) {
            thirdLoginLayout.setVisibility(View.VISIBLE);
            mPlatformList = ThirdLoginUtil.filterChannels(getPlatforms());
            refreshThirdPlatformIcons();
        } else {
            thirdLoginLayout.setVisibility(View.GONE);
        }
        countDownFormat = ResourceUtils.getString(R.string.count_down);
        countDownText.setVisibility(View.VISIBLE);
        resendButton.setVisibility(View.GONE);
        // Shows the full 60 before the first timer tick, which comes one second later.
        countDownText.setText(String.format(countDownFormat, String.valueOf(60)));
        codeInputView.setOnVerificationCodeChangedListener(new VerificationInputView.OnVerificationCodeChangedListener() {
            @Override
            public void onTextChanged2(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void onCompleted(CharSequence text) {
                // Ignores completions while a submission is pending. Codes shorter than six
                // characters are not sent.
                if (submitting) return;
                String text2 = text.toString();
                if (text2.length() >= 6) {
                    if (showType == 1) {
                        ((AbsAccountPresenter) presenter).updatePassword(areaCode, mobile, text2);
                    } else if (showType == 2) {
                        ((AbsAccountPresenter) presenter).bindPhone(areaCode, mobile, text2);
                    } else if (showType == 3) {
                        ((AbsAccountPresenter) presenter).checkAccountExists(text2, sessionData);
                    } else if (showType == 5) {
                        ((AbsAccountPresenter) presenter).verifyCode(text2, sessionData);
                    } else if (showType == 6) {
                        ((AbsAccountPresenter) presenter).loginWithPhone(areaCode, mobile, text2, sessionData);
                    }
                    // Stays true until showEmailError or showCodeError clears it, so editing the
                    // field does not resend while a result is pending.
                    submitting = true;
                }
            }
        });
        rootLayout.setOnClickListener(this);
        // Opens the keyboard after 150 ms. The destroyed check skips this if the activity was
        // closed in the meantime.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!CommonViewUtil.isActivityDestroyed(VerificationCodeInputActivity.this)) {
                    toggleKeyboard(codeInputView, true);
                }
            }
        }, 150);
        // Draws the voice-call link, either clickable or as a resumed countdown, before the screen
        // is shown.
        restoreVoiceCallState();
        // Only showType 5 and 6 show the lost-phone appeal link.
        if (showType == 5 || showType == 6) {
            showFindLostLink(ResourceUtils.getString(R.string.bind_lost), ResourceUtils.getString(R.string.bind_appeal_click));
        }
    }

    public void resendVoiceCode(String voiceStr) {
        // Reports the tap first, which also sets voiceReported. It then asks for the code by voice
        // using mode 1 for the current showType.
        reportVoiceCodeClick(voiceStr);
        if (showType == 1) {
            ((AbsAccountPresenter) presenter).requestSmsCode(areaCode, mobile, 1);
        } else if (showType == 2) {
            ((AbsAccountPresenter) presenter).sendResetCode(areaCode, mobile, 1);
        } else if (showType == 3) {
            ((AbsAccountPresenter) presenter).loadCountdown(1);
        } else if (showType == 4) {
            ((AbsAccountPresenter) presenter).sendVerifyCode(areaCode, mobile, 1);
        } else if (showType == 5) {
            ((AbsAccountPresenter) presenter).onLoginTypeChanged(1);
        } else if (showType == 6) {
            ((AbsAccountPresenter) presenter).sendCodeByType(areaCode, mobile, lastSessionData, 1);
        }
    }

    @Override
    public void showVerifyResult(int status, String errorMsg, int type) {
        // Type 0 restores the SMS resend button and stops its timer. Type 1 stops only the voice
        // timer. Any other type changes no timer.
        if (type == 0) {
            resendButton.setVisibility(View.VISIBLE);
            countDownText.setVisibility(View.GONE);
            disposeCountDown();
        } else if (type == 1) {
            disposeVoiceCountDown();
        }
        // Status 2005 and 60006 get the expired-login text with the code in front, for example
        // "[2005]" plus the message. Every other status uses formatError.
        if (status == 2005 || status == 60006) {
            ToastUtil.showShortText("[" + status + "]" + ResourceUtils.getString(R.string.nm_error_login_expired));
        } else {
            ToastUtil.showShortText(formatError(status, errorMsg));
        }
        String reportResult;
        // Maps status codes to report labels. 50003 and 50006 become network_anomaly, 210004 and
        // 210005 become too_many_mistakes, and anything else becomes "other[status]", so 1234
        // becomes "other[1234]".
        switch (status) {
            case 50003:
            case 50006: {
                reportResult = "network_anomaly";
                break;
            }
            case 210004:
            case 210005: {
                reportResult = "too_many_mistakes";
                break;
            }
            default: {
                reportResult = "other[" + status + "]";
                break;
            }
        }
        reportResendResult(reportResult);
    }

    @Override
    public void showPhoneError(int status, String errorMsg) {
        // Status -1 only logs. An empty message gives the generic third-party failure toast.
        // 50003, 50006 and 59999 ask the user to try again, 2017 shows nothing, and any other
        // status shows the message as given.
        if (status == -1) {
            LogUtil.error("Login", "cancel");
        } else if (TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showShortResource(R.string.third_login_failed);
        } else {
            switch (status) {
                case 50003:
                case 50006:
                case 59999: {
                    ToastUtil.showShortResource(R.string.try_again);
                    break;
                }
                case 2017: {
                    break;
                }
                default: {
                    ToastUtil.showShortText(errorMsg);
                    break;
                }
            }
        }
        // Two events are sent whatever the toast was: a page-specific one, and an aggregate one
        // that adds from=signup_code.
        Map<String, String> map = new HashMap<>();
        Map<String, String> mapAll = new HashMap<>();
        map.put("result", "[" + status + "]" + errorMsg);
        mapAll.put("result", "[" + status + "]" + errorMsg);
        mapAll.put("from", "signup_code");
        String eventKey;
        String eventKeyAll;
        // Chooses event keys from platformName. Any value not listed, including null, falls
        // through to the zalo keys.
        if ("google".equals(platformName)) {
            eventKey = "signup_code_google_fail";
            eventKeyAll = "all_google_fail";
        } else if ("twitter".equals(platformName)) {
            eventKey = "signup_code_twitter_fail";
            eventKeyAll = "all_twitter_fail";
        } else if ("facebook".equals(platformName)) {
            eventKey = "signup_code_facebook_fail";
            eventKeyAll = "all_facebook_fail";
        } else if ("line".equals(platformName)) {
            eventKey = "signup_code_line_fail";
            eventKeyAll = "all_line_fail";
        } else if ("instagram".equals(platformName)) {
            eventKey = "signup_code_ins_fail";
            eventKeyAll = "all_ins_fail";
        } else {
            eventKey = "signup_code_zalo_fail";
            eventKeyAll = "all_zalo_fail";
        }
        DataReportManager.getInstance().reportEvent(eventKey, map);
        DataReportManager.getInstance().reportEvent(eventKeyAll, mapAll);
    }

    @Override
    public void showLoginError(int status, String errorMsg) {
        // Only redraws the platform icons; this callback shows no toast.
        refreshThirdPlatformIcons();
    }

    @Override
    public void showAccountError(String sessionData) {
        // Success path for a voice-call request. It saves the new session value, reports success,
        // saves the call record with its timestamp and starts a 60-second voice countdown.
        ToastUtil.showShortText(ResourceUtils.getString(R.string.voice_vertification_toast));
        this.sessionData = sessionData;
        reportResendResult("success");
        // The record is saved before the timer starts, so a screen reopened within 60 s can resume
        // from the same timestamp.
        saveVoiceCallRecord();
        startVoiceCountDown(60L);
    }

    @Override
    public void showTip(String sessionData) {
        // SMS resend succeeded. The new session value replaces the old one for the next code
        // submission.
        ToastUtil.showShortResource(R.string.send_code_success);
        this.sessionData = sessionData;
        reportResendResult("success");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3002 is the request code for every page this screen opens. Their result code is passed
        // on unchanged and this screen closes.
        if (requestCode == 3002) {
            setResult(resultCode);
            finish();
        } else {
            // Other results go to the third-party login SDK when they carry data. A cancelled
            // request 140 with null data is also passed on.
            if (data != null) {
                loginSdkApi.onActivityResultForThirdLogin(requestCode, resultCode, data);
            } else if (requestCode == 140 && resultCode == RESULT_CANCELED) {
                loginSdkApi.onActivityResultForThirdLogin(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void showAccounts(List list) {
        // A null list is ignored and the current platforms stay as they are.
        if (list != null) {
            mPlatformList = ThirdLoginUtil.filterChannels(list);
            refreshThirdPlatformIcons();
        }
    }

    public void refreshThirdPlatformIcons() {
        // More than three platforms shows the "more" button. Icons are set only when at least
        // three exist, so a shorter list leaves the buttons as the layout defines them. With four
        // platforms, the "more" button is visible and entries 0 to 2 fill the three buttons.
        if (mPlatformList != null) {
            if (mPlatformList.size() <= 3) {
                morePlatformImage.setVisibility(View.GONE);
            } else {
                morePlatformImage.setVisibility(View.VISIBLE);
            }
            if (mPlatformList.size() >= 3) {
                firstPlatformImage.setImageResource(getPlatformIcon(((PlatformInfo) mPlatformList.get(0)).getType()));
                secondPlatformImage.setImageResource(getPlatformIcon(((PlatformInfo) mPlatformList.get(1)).getType()));
                thirdPlatformImage.setImageResource(getPlatformIcon(((PlatformInfo) mPlatformList.get(2)).getType()));
            }
        }
    }

    @Override
    public void finish() {
        // The null check covers finish being called before the views are bound.
        if (codeInputView != null) {
            toggleKeyboard(codeInputView, false);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Only the showType 1 screen reports back_click.
        if (showType == 1) {
            Map<String, String> map = new HashMap();
            map.put("from", "Verificationcode");
            DataReportManager.getInstance().reportEvent("back_click", map);
        }
        // The cancel result and its cancel_from_input_code extra must be set before
        // super.onBackPressed, which finishes the activity.
        Intent i = new Intent();
        i.putExtra("cancel_from_input_code", true);
        setResult(RESULT_CANCELED, i);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // A tap on empty root space hides the keyboard, but only while the code field has focus.
        if (v == rootLayout) {
            if (codeInputView.isFocused()) {
                toggleKeyboard(codeInputView, false);
            }
        }
    }

    @Override
    public void showEmailError(String sessionData) {
        // Success callback for a submitted code. It clears submitting, reports success, and builds
        // the extras a next page needs, including the typed code as sms_code and the new session
        // value.
        submitting = false;
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("area_code", areaCode);
        bundle.putString("sms_code", codeInputView.getText().toString());
        bundle.putString("session_data", sessionData);
        reportCodeInputResult("success");
        // showType 5 opens the rebind page as showType 6. showType 6 ends the flow with RESULT_OK.
        // showType 1 saves the session value and asks the presenter for user info. showType 2 and
        // 3 open the password page with their own type.
        if (showType == 5) {
            bundle.putInt("show_type", 6);
            PageFly.startPageForResultWithExtras(this, LoginSdk.instance.getActivityClassName("REBIND_PHONE"), bundle, 3002);
        } else if (showType == 6) {
            ToastUtil.showShortResource(R.string.rebind_success_toast);
            setResult(RESULT_OK);
            finish();
        } else if (showType == 1) {
            LogUtil.debugWithTag("PZY-REGISTER", "registerAgeLegalCheckForPhone");
            // Must be stored before showLoading runs, because showLoading reads it into the next
            // page's extras.
            pendingSessionData = sessionData;
            ((AbsAccountPresenter) presenter).loadUserInfo();
        } else if (showType == 3) {
            bundle.putInt("show_type", showType);
            PageFly.startPageForResultWithExtras(this, LoginSdk.instance.getActivityClassName("SET_PASSWORD"), bundle, 3002);
        } else if (showType == 2) {
            bundle.putInt("show_type", showType);
            PageFly.startPageForResultWithExtras(this, LoginSdk.instance.getActivityClassName("SET_PASSWORD"), bundle, 3002);
        }
        // Adds a voice success report only if the user used a voice call on this screen.
        if (voiceReported) {
            reportVoiceCodeEnter("success");
        }
    }

    @Override
    public void showCodeError(int status, String errorMsg) {
        // Marks the field as failed, shows the toast and clears submitting so the user can try
        // again.
        codeInputView.setIsError(true);
        if (status == 2005 || status == 60006) {
            ToastUtil.showShortText("[" + status + "]" + ResourceUtils.getString(R.string.nm_error_login_expired));
        } else {
            ToastUtil.showShortText(formatError(status, errorMsg));
        }
        submitting = false;
        String reportResult;
        // 210009 becomes code_error, 210007 and 210008 become expired_code, 210004 and 210005
        // become too_many_mistakes, 50003 and 50006 become network_anomaly, and any other status
        // becomes "other[status]".
        switch (status) {
            case 210009: {
                reportResult = "code_error";
                break;
            }
            case 210007:
            case 210008: {
                reportResult = "expired_code";
                break;
            }
            case 210004:
            case 210005: {
                reportResult = "too_many_mistakes";
                break;
            }
            case 50006:
            case 50003: {
                reportResult = "network_anomaly";
                break;
            }
            default: {
                reportResult = "other[" + status + "]";
                break;
            }
        }
        reportCodeInputResult(reportResult);
        if (voiceReported) {
            reportVoiceCodeEnter("fail");
        }
    }

    @Override
    public void onLoginSuccess() {
        ToastUtil.showShortResource(R.string.logged_in);
        // Sets mode from platformName. Any other platform leaves mode out, and the aggregate event
        // always carries from=signup_code. The screen then closes with RESULT_OK.
        Map<String, String> map = new HashMap<>();
        Map<String, String> mapAll = new HashMap<>();
        mapAll.put("from", "signup_code");
        if ("google".equals(platformName)) {
            map.put("mode", "Google");
            mapAll.put("mode", "Google");
        } else if ("facebook".equals(platformName)) {
            map.put("mode", "Facebook");
            mapAll.put("mode", "Facebook");
        } else if ("twitter".equals(platformName)) {
            map.put("mode", "Twitter");
            mapAll.put("mode", "Twitter");
        } else if ("line".equals(platformName)) {
            map.put("mode", "Line");
            mapAll.put("mode", "Line");
        } else if ("instagram".equals(platformName)) {
            map.put("mode", "Instagram");
            mapAll.put("mode", "Instagram");
        }
        DataReportManager.getInstance().reportEvent("signup_code_platform_success", map);
        DataReportManager.getInstance().reportEvent("all_platform_success", mapAll);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading(boolean showBirthday) {
        // Builds the extras for the page after a successful showType 1 check. The session value
        // comes from pendingSessionData and from is the platform read at launch.
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("area_code", areaCode);
        bundle.putString("sms_code", codeInputView.getText().toString());
        bundle.putString("session_data", pendingSessionData);
        bundle.putString("from", defaultPlatform);
        if (codeInputView != null) {
            toggleKeyboard(codeInputView, false);
        }
        // True opens the birthday page with show_type 8. False opens the password page with
        // show_type 1. Both use 3002 so their result closes this screen.
        if (showBirthday) {
            bundle.putInt("show_type", 8);
            PageFly.startPageForResultWithExtras(this, LoginSdk.instance.getActivityClassName("SET_BIRTHDAY"), bundle, 3002);
        } else {
            bundle.putInt("show_type", 1);
            PageFly.startPageForResultWithExtras(this, LoginSdk.instance.getActivityClassName("SET_PASSWORD"), bundle, 3002);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops both timers and clears pending handler work, so no callback touches views after
        // destruction.
        disposeCountDown();
        disposeVoiceCountDown();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Reports appeal_click with from=phone, then opens the web page that the SDK resolves for
     * WEB_PHONE_LOST_FIND_URL.
     */
    private void openAppealPage() {
        Map<String, String> params = new HashMap<>();
        params.put("from", "phone");
        DataReportManager.getInstance().reportEvent("appeal_click", params);
        loginSdkApi.goToWebBrowerActivity(this, "", loginSdkApi.getWebUrl("WEB_PHONE_LOST_FIND_URL"));
    }

    private void showFindLostLink(String career, String careerNum) {
        // career is a format template with one placeholder that receives careerNum. The
        // placeholder's index in the template is where the inserted text starts, so that
        // placeholder must come before any other format specifier. For "Lost? %s" with "Appeal",
        // the spans cover characters 6 to 12.
        int firstIndex = career.indexOf("%");
        String sureCareer = String.format(career, careerNum);
        SpannableStringBuilder spStr = new SpannableStringBuilder();
        spStr.clear();
        spStr.clearSpans();
        spStr.append(sureCareer);
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                openAppealPage();
            }
        }, firstIndex, firstIndex + careerNum.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spStr.setSpan(new UnderlineSpan(), firstIndex, firstIndex + careerNum.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_color_f2ffc000)), firstIndex, firstIndex + careerNum.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        findLostText.setVisibility(View.VISIBLE);
        findLostText.setText(spStr);
        // A transparent highlight hides the tap flash, and LinkMovementMethod is needed for the
        // ClickableSpan to get clicks.
        findLostText.setHighlightColor(Color.parseColor("#00FFFFFF"));
        findLostText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void disposeCountDown() {
        // Nulling the reference makes a second call do nothing, so startCountDown and onDestroy
        // can both call it safely.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    private void reportResendResult(String result) {
        // The event key depends on showType; showType 4 sends nothing. showType 5 reuses the
        // voice_verification_code_click key.
        Map<String, String> params = new HashMap<>();
        params.put("result", result);
        if (showType == 1) {
            DataReportManager.getInstance().reportEvent("signup_resend_click", params);
        } else if (showType == 2) {
            DataReportManager.getInstance().reportEvent("forgotpw_resend_click", params);
        } else if (showType == 3) {
            DataReportManager.getInstance().reportEvent("changpw_resend_click", params);
        } else if (showType == 6) {
            DataReportManager.getInstance().reportEvent("change_bindingphone_resend_click", params);
        } else if (showType == 5) {
            DataReportManager.getInstance().reportEvent("voice_verification_code_click", params);
        }
    }

    private void reportCodeInputResult(String result) {
        // For showType 6, a success sends an extra change_bindingphone_success event before the
        // usual code-enter event. showType 4 sends nothing.
        Map<String, String> params = new HashMap<>();
        params.put("result", result);
        if (showType == 1) {
            DataReportManager.getInstance().reportEvent("signup_code_input", params);
        } else if (showType == 2) {
            DataReportManager.getInstance().reportEvent("forgotpw_code_input", params);
        } else if (showType == 3) {
            DataReportManager.getInstance().reportEvent("changepw_next_click", params);
        } else if (showType == 6) {
            if (result.equals("success")) {
                DataReportManager.getInstance().reportEvent("change_bindingphone_success", params);
            }
            DataReportManager.getInstance().reportEvent("change_bindingphone_code_enter", params);
        } else if (showType == 5) {
            DataReportManager.getInstance().reportEvent("change_unbindingphone_code_enter", params);
        }
    }

    private void reportVoiceCodeEnter(String result) {
        // Sent only after a voice-call tap, with the result under the key "situation".
        Map<String, String> params = new HashMap<>();
        params.put("situation", result);
        DataReportManager.getInstance().reportEvent("voice_verification_code_enter", params);
    }

    private void reportVoiceCodeClick(String voiceStr) {
        // Sets voiceReported before reporting. The event is chosen by comparing the tapped label
        // with the accept string: the first request counts as a click, and the label shown after a
        // countdown counts as a resend.
        voiceReported = true;
        Map<String, String> params = new HashMap<>();
        if (showType == 1) {
            params.put("page", "signup");
        } else if (showType == 2) {
            params.put("page", "forgetpassword");
        } else if (showType == 3) {
            params.put("page", "changepassword");
        } else if (showType == 6) {
            params.put("page", "changephone");
        } else if (showType == 5) {
            params.put("page", "setphone");
        }
        if (voiceStr.equals(ResourceUtils.getString(R.string.voice_vertification_accept))) {
            DataReportManager.getInstance().reportEvent("voice_verification_code_click", params);
        } else {
            DataReportManager.getInstance().reportEvent("voice_verification_code_resend", params);
        }
    }

    private void startCountDown() {
        // Disposes any running timer first, so repeated resends never leave two intervals updating
        // the text.
        disposeCountDown();
        countDownText.setVisibility(View.VISIBLE);
        resendButton.setVisibility(View.GONE);
        // interval emits 0, 1, 2 and so on, once a second. take(61) keeps ticks 0 to 60, so the
        // displayed value goes from 60 down to 0. It runs on the io scheduler and its results are
        // delivered on the main thread for the view updates.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        long countDown = 60 - aLong;
                        countDownText.setText(String.format(countDownFormat, String.valueOf((int) countDown)));
                        // At zero, about 61 seconds after start, the text is reset to 60 for the
                        // next round and the resend button takes its place.
                        if (countDown == 0) {
                            countDownText.setText(String.format(countDownFormat, String.valueOf(60)));
                            resendButton.setVisibility(View.VISIBLE);
                            countDownText.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private long elapsedSeconds(long since) {
        long now = System.currentTimeMillis();
        // Integer division drops partial seconds, so 59,999 ms counts as 59 and still allows a
        // resume.
        return (now - since) / 1000L;
    }

    private void disposeVoiceCountDown() {
        // Clears the reference after disposing, which makes repeated calls harmless.
        if (voiceCountDownDisposable != null) {
            voiceCountDownDisposable.dispose();
            voiceCountDownDisposable = null;
        }
    }

    private void startVoiceCountDown(final long count) {
        disposeVoiceCountDown();
        // take(count + 1) gives ticks 0 to count. With count 45 the text shows 45 down to 0 over
        // about 46 seconds, then switches to the clickable resend link.
        voiceCountDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(count + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        long countDown = count - aLong;
                        showVoiceCountDownText(ResourceUtils.getString(R.string.voice_vertification_call1),
                                ResourceUtils.getString(R.string.voice_vertification_resend), countDown);
                        if (countDown == 0) {
                            showVoiceResendText(ResourceUtils.getString(R.string.voice_vertification_call1),
                                    ResourceUtils.getString(R.string.voice_vertification_resend));
                        }
                    }
                });
    }

    public void showVoiceCountDownText(String voiceStr, String resendStr, long countDown) {
        // The first template argument is the resend label followed by "(n)". Underline and grey
        // cover that whole piece, and with no ClickableSpan the countdown cannot be tapped. For
        // "Resend" at 42 the span is 10 characters from the placeholder index.
        int indexCareer = voiceStr.indexOf("%");
        String countDownStr = "(" + countDown + ")";
        String sureCareer = String.format(voiceStr, resendStr + countDownStr, supportPhone);
        if (voiceSpan == null) {
            voiceSpan = new SpannableStringBuilder();
        }
        voiceSpan.clear();
        voiceSpan.clearSpans();
        voiceSpan.append(sureCareer);
        voiceSpan.setSpan(new UnderlineSpan(), indexCareer, indexCareer + (resendStr + countDownStr).length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        voiceSpan.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_b4b4b4)), indexCareer,
                indexCareer + countDownStr.length() + resendStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        voiceCodeText.setText(voiceSpan);
    }

    public void showVoiceResendText(String voiceStr, String resendStr) {
        // The placeholder index in the template is where the label starts in the formatted text.
        // The clickable, underlined and coloured spans cover exactly the label's length.
        int indexCareer = voiceStr.indexOf("%");
        voiceStr = String.format(voiceStr, resendStr, supportPhone);
        if (resendSpan == null) {
            resendSpan = new SpannableStringBuilder();
        }
        resendSpan.clear();
        resendSpan.clearSpans();
        resendSpan.append(voiceStr);
        resendSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // Passes back the label the user saw, and reportVoiceCodeClick compares it to
                // choose the event.
                resendVoiceCode(resendStr);
            }
        }, indexCareer, indexCareer + resendStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        resendSpan.setSpan(new UnderlineSpan(), indexCareer, indexCareer + resendStr.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        resendSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_color_f2ffc000)), indexCareer, indexCareer + resendStr.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        voiceCodeText.setText(resendSpan);
        // Transparent highlight and LinkMovementMethod make the span clickable without a tap
        // flash.
        voiceCodeText.setHighlightColor(Color.parseColor("#00FFFFFF"));
        voiceCodeText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void saveVoiceCallRecord() {
        // Stores user id, showType, time and the number, so restoreVoiceCallState can tell whether
        // the saved call belongs to this screen.
        VoiceCallBean record = new VoiceCallBean();
        record.setUdbId(UserMgr.getInstance().getUdbUserId());
        record.setType(showType);
        record.setTime(System.currentTimeMillis());
        // showType 3, 4 and 5 store the user's masked number, or the mobile extra when there is no
        // user info. showType 1, 2 and 6 store the mobile extra. Null becomes an empty string,
        // matching the comparison done on restore.
        if (showType == 3 || showType == 5 || showType == 4) {
            if (UserMgr.getInstance().getUserInfo() != null) {
                record.setMobile(CommonUtil.isEmptyString(UserMgr.getInstance().getUserInfo().mobileMask) ? "" : UserMgr.getInstance().getUserInfo().mobileMask);
            } else {
                record.setMobile(CommonUtil.isEmptyString(mobile) ? "" : mobile);
            }
        } else if (showType == 1 || showType == 6 || showType == 2) {
            record.setMobile(CommonUtil.isEmptyString(mobile) ? "" : mobile);
        }
        LogUtil.debugFormat("pzy-Voice", "writeVoiceCallInfoToLocal=>bean.getUdbId()=%d,bean.getTime()=%s,bean.getMobile()=%s,bean.getAreaCode()=%s", record.getUdbId(), record.getTime(), record.getMobile(), record.getAreaCode());
        // One fixed key holds only the latest record, so each new voice call overwrites the
        // previous one.
        SharedPreferenceManager.putString("voice_code_record", "voice_code_record_key", new Gson().toJson(record, VoiceCallBean.class));
    }

    private VoiceCallBean readVoiceCallRecord() {
        // Returns null when nothing was saved. Otherwise it parses the JSON written by
        // saveVoiceCallRecord.
        String localVoiceVitiveData = SharedPreferenceManager.getString("voice_code_record", "voice_code_record_key", null);
        if (localVoiceVitiveData != null) {
            return new Gson().fromJson(localVoiceVitiveData, VoiceCallBean.class);
        }
        return null;
    }

    // Resumes the voice-call countdown if a call for the same page, user and number was requested less than 60 s ago.
    private void restoreVoiceCallState() {
        // A missing record or a different showType shows the first-request link. A record saved 20
        // s ago for the same user and number resumes at 40. Older or mismatched records fall back
        // to the first-request link.
        VoiceCallBean record = readVoiceCallRecord();
        if (record != null && record.getType() == showType) {
            long elapsed = elapsedSeconds(record.getTime());
            if (showType == 3 || showType == 5 || showType == 4) {
                // Compares the masked number with null turned into an empty string, the same way
                // saveVoiceCallRecord stored it.
                if (record.getUdbId() == UserMgr.getInstance().getUdbUserId() &&
                        UserMgr.getInstance().getUserInfo() != null && TextUtils.equals(CommonUtil.isEmptyString(UserMgr.getInstance().getUserInfo().mobileMask) ? "" : UserMgr.getInstance().getUserInfo().mobileMask, record.getMobile())
                        && elapsed < 60) {
                    showVoiceCountDownText(ResourceUtils.getString(R.string.voice_vertification_call1),
                            ResourceUtils.getString(R.string.voice_vertification_resend), 60 - elapsed);
                    startVoiceCountDown(60 - elapsed);
                } else {
                    showVoiceResendText(ResourceUtils.getString(R.string.voice_vertification_call1),
                            ResourceUtils.getString(R.string.voice_vertification_accept));
                }
            } else if (showType == 1 || showType == 6 || showType == 2) {
                // Records of these types were saved with a non-null mobile, so the equals call has
                // a value to work on.
                if (record.getUdbId() == UserMgr.getInstance().getUdbUserId() &&
                        record.getMobile().equals(mobile)
                        && elapsed < 60) {
                    showVoiceCountDownText(ResourceUtils.getString(R.string.voice_vertification_call1),
                            ResourceUtils.getString(R.string.voice_vertification_resend), 60 - elapsed);
                    startVoiceCountDown(60 - elapsed);
                } else {
                    showVoiceResendText(ResourceUtils.getString(R.string.voice_vertification_call1),
                            ResourceUtils.getString(R.string.voice_vertification_accept));
                }
            }
        } else {
            showVoiceResendText(ResourceUtils.getString(R.string.voice_vertification_call1),
                    ResourceUtils.getString(R.string.voice_vertification_accept));
        }
    }

}

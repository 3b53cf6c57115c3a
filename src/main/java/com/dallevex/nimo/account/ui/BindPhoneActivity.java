/*
 * Screen that binds a phone number to the signed-in account using a verification code plus a new
 * password. Tapping get-code sends an SMS code request through the presenter. Its success callback
 * stores a request token, starts a 60-second resend countdown and decides whether the voice-code
 * line shows a countdown or a clickable link. The voice link sends a second kind of request, and
 * its progress is persisted in shared preferences so a reopened screen can resume the countdown.
 * The finish button validates all fields and submits them with the stored token; result callbacks
 * clear the in-flight flags, report analytics events and close the screen on success.
 */
package com.dallevex.nimo.account.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.account.ui.utils.BindPhoneChecker;
import com.dallevex.nimo.account.ui.widget.FixedWidthTextView;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.account.bean.VoiceCallBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.MobileNumberUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import huya.com.libcommon.utils.PatternUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BindPhoneActivity extends BaseAccountActivity implements View.OnClickListener {
    LinearLayout rootLayout;
    TextView subTitleText;
    EditText mobileEditText;
    ImageView backButton;
    TextView jumpTextView;
    LinearLayout areaCodeLayout;
    ImageView flagImage;
    TextView areaCodeText;
    ImageView clearPhoneButton;
    TextView phoneErrorText;
    EditText verifyCodeEditText;
    ImageView clearVerifyButton;
    FixedWidthTextView getCodeText;
    TextView voiceCodeText;
    EditText passwordEditText;
    ImageView clearPasswordButton;
    TextView passwordErrorText;
    TextView finishButton;
    ImageView passwordToggleImage;

    /**
     * Defaults shown until a location lookup or the area-code picker replaces them; the pair is
     * always updated together because the flag lookup needs both.
     */
    private String areaCode = "62";
    private String countryCode = "ID";
    /**
     * True from a get-code tap until showTip or showVerifyResult runs, so repeated taps cannot
     * queue several SMS requests; voice-code requests do not set it.
     */
    private boolean isSendingSms = false;
    /**
     * 确认绑定点击，防连点
     */
    private boolean isBinding = false;

    /**
     * 是否获取过验证码
     */
    private boolean hasSentSms = false;

    /**
     * 是否上传过绑定手机（Done）
     */
    private boolean hasBindSubmitted = false;
    private boolean isPasswordVisible = false;
    /**
     * Set from the hide_back extra; when true, initView swaps the back arrow for the skip text.
     */
    private boolean hideBackButton = false;

    private boolean modifyTitle = false;
    /**
     * Token handed to the latest successful SMS or voice-code callback and passed to
     * registerWithCode; it stays null if no code request has succeeded yet.
     */
    private String requestToken;
    private Disposable countDownDisposable;
    private Disposable voiceCountDownDisposable;
    private String fromSource;
    /**
     * Fetched in onBindingComplete; every use is null-checked, so all bind-phone SDK reports are
     * skipped if the feature is absent.
     */
    private ILoginSdkApi loginSdkApi2;
    private AreaCodeUtil.OnGetCountryCodeListener countryCodeListener;
    /**
     * Fills the second format argument of the voice-code wording in both updateVoiceCountDownText
     * and showVoiceCodeLink.
     */
    private String supportPhone = "(+1)555-555-0100";

    /**
     * Reused builders that are cleared of text and spans before each rebuild, so the
     * once-per-second countdown does not allocate a new builder each tick.
     */
    private SpannableStringBuilder countDownSpannable;
    private SpannableStringBuilder clickableText;
    private String countDownLabel;


    /**
     * Nulling the field after disposing lets this be called repeatedly, including from
     * startCountDown and onDestroy, without disposing twice.
     */
    private void cancelCountDown() {
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    private void reportDoneClick(String result) {
        Map<String,String> map = new HashMap<>();
        map.put("result",result);
        DataReportManager.getInstance().reportEvent("bindingphone_done_click", map);
    }

    /**
     * Disables the get-code button and counts down on the main thread from 60s to 0s, then
     * re-enables it with resend wording. Any earlier countdown is cancelled first so two timers
     * never write to the same view.
     */
    private void startCountDown() {
        cancelCountDown();
        getCodeText.setClickable(false);
        getCodeText.setBackgroundResource(R.drawable.common_button_gray);
        // interval emits 0, 1, 2 … starting one second after subscription; take(61) stops after
        // the value 60, so the whole countdown lasts about 61 seconds.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Worked example: tick 0 shows "60s", tick 45 shows "15s", tick 60 gives
                        // 0, shows "0s" briefly and then falls through to restore the button.
                        long interval = 60 - aLong;
                        getCodeText.setText(interval + "s");
                        if (interval != 0) {
                            return;
                        }
                        getCodeText.setClickable(true);
                        getCodeText.setText(R.string.resend_sms_code);
                        getCodeText.setBackgroundResource(R.drawable.common_button_purple);
                    }
                });
    }


    /**
     * Runs count+1 ticks so the last one reaches zero; for count 35 the text shows 35 down to 0,
     * then is replaced by the clickable resend link. A fresh request uses 60, while
     * restoreVoiceCountDown passes the remaining seconds.
     */
    private void startVoiceCountDown(long count) {
        cancelVoiceCountDown();
        voiceCountDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(count + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        long interval = count - aLong;
                        // Strings are resolved on every tick; both are needed for the running text
                        // and again for the final link.
                        String cannotReceiptString = ResourceUtils.getString2(R.string.voice_vertification_cannotrecept);
                        String againString = ResourceUtils.getString2(R.string.voice_vertification_resend);
                        updateVoiceCountDownText(cannotReceiptString, againString, interval);
                        if (interval != 0) {
                            return;
                        }
                        showVoiceCodeLink(cannotReceiptString, againString);
                    }
                });
    }

    /**
     * Asks AreaCodeUtil to notify its country-code listeners; countryCodeListener, registered in
     * initView, is how this screen receives the result.
     */
    private void locateCountry() {
        AreaCodeUtil.notifyCountryCodeListeners(this);
    }

    /**
     * Redraws the area-code label and flag from the current fields; called with the defaults at
     * startup and after each change.
     */
    private void refreshAreaCode() {
        areaCodeText.setText(areaCode);
        int flagResId = AreaCodeUtil.getFlagResId(areaCode, countryCode);
        flagImage.setImageResource(flagResId);
    }

    private void cancelVoiceCountDown() {
        if (voiceCountDownDisposable != null) {
            voiceCountDownDisposable.dispose();
            voiceCountDownDisposable = null;
        }
    }

    /**
     * Sends a voice-code request (type argument 1, where the SMS path uses 0), but only when
     * showType is 4 and user info is loaded; otherwise the link tap does nothing beyond the
     * empty-number toast.
     */
    private void requestVoiceCode() {
        String mobile = MobileNumberUtil.extractDigits(mobileEditText.getText().toString());
        if (CommonUtil.isEmptyString(mobile)) {
            ToastUtil.showShortResource(R.string.mobile_phone);
            return;
        }
        if (showType == 4 && !CommonUtil.isEmptyString(mobile)) {
            if (UserMgr.getInstance().hasUserInfo()) {
                ((AbsAccountPresenter) presenter).sendVerifyCode(areaCode, mobile, 1);
            }
        }
    }


    /**
     * Persists the last voice request as JSON under one shared-preference key, overwriting any
     * earlier record. restoreVoiceCountDown compares its user id, area code, mobile, type and time
     * against the current screen. The mobile is written only when showType is 4.
     */
    private void saveVoiceCallRecord(){
        VoiceCallBean bean = new VoiceCallBean();
        bean.setAreaCode(CommonUtil.isEmptyString(areaCode) ? "" : areaCode);
        bean.setUdbId(UserMgr.getInstance().getUdbUserId());
        bean.setTime(System.currentTimeMillis());
        bean.setType(showType);
        String mobile = MobileNumberUtil.extractDigits(mobileEditText.getText().toString());
       if(showType==4){
           bean.setMobile(CommonUtil.isEmptyString(mobile) ? "" : mobile);
       }
        LogUtil.debugFormat("pzy-Voice", "writeVoiceCallInfoToLocal=>bean.getUdbId()=%d,bean.getTime()=%s,bean.getMobile()=%s" +
                ",bean.getAreaCode()=%s",bean.getUdbId(),bean.getTime(),bean.getMobile(),bean.getAreaCode() );
        SharedPreferenceManager.putString("voice_code_record", "voice_code_record_key", new Gson().toJson(bean, VoiceCallBean.class));
    }

    /**
     * Integer division truncates, so 59,999 ms since the timestamp counts as 59 seconds.
     */
    private long elapsedSeconds(long timestamp){
        long currentTimeMillis = System.currentTimeMillis();
        return (currentTimeMillis - timestamp)/1000;
    }

    /**
     * Returns null when nothing was saved; otherwise Gson rebuilds the record written by
     * saveVoiceCallRecord.
     */
    private VoiceCallBean loadVoiceCallRecord(){
        String recordJson = SharedPreferenceManager.getString("voice_code_record", "voice_code_record_key", null);
        return recordJson != null ? new Gson().fromJson(recordJson,VoiceCallBean.class) :null;
    }

    /**
     * Chooses the voice line state after an SMS code is sent. With no record, or a record of
     * another showType, it shows the accept link. For showType 4 it resumes the countdown only
     * when the record belongs to the same user, area code and digits and is under 60 seconds old.
     * With another showType and a matching record the voice text is left untouched.
     */
    private void restoreVoiceCountDown() {
        VoiceCallBean bean = loadVoiceCallRecord();
        if(bean == null || bean.getType() != showType){
            showVoiceCodeLink(ResourceUtils.getString2(R.string.voice_vertification_cannotrecept), ResourceUtils.getString2(R.string.voice_vertification_accept));
            return;
        }
       long seconds = elapsedSeconds(bean.getTime());
        String mobile = MobileNumberUtil.extractDigits(mobileEditText.getText().toString());
        if(showType == 4){
            // getMobile is non-null here because a record whose type equals 4 was saved with its
            // mobile set, using an empty string when no digits were typed.
            if(bean.getUdbId() != UserMgr.getInstance().getUdbUserId()
                    || !bean.getAreaCode().equals(areaCode)
                    || !bean.getMobile().equals(mobile)
                    || seconds>=60){
                showVoiceCodeLink(ResourceUtils.getString2(R.string.voice_vertification_cannotrecept), ResourceUtils.getString2(R.string.voice_vertification_accept));
            }else{
                // Worked example: a record saved 25 seconds ago resumes at 60 - 25 = 35; at 60
                // seconds or more the accept link is shown instead.
                startVoiceCountDown(60-seconds);
            }
        }
    }


    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    /**
     * Failure path for a bind submission: shows a toast (codes 2005 and 60006 get the
     * login-expired text), reports bind_error and the code to the SDK, and clears isBinding so the
     * finish button works again.
     */
    @Override
    public void showCodeError(int code, String msg) {
        if (code == 2005 || code == 60006) {
            ToastUtil.showShortText("[" + code + "]" + ResourceUtils.getString2(R.string.nm_error_login_expired));
        } else {
            ToastUtil.showShortText(formatError(code, msg));
        }
        if (loginSdkApi2 != null) {
            loginSdkApi2.reportBindPhoneData("bind_error", null);
            HashMap<String,String> map = new HashMap<>();
            map.put("errorCode", String.valueOf(code));
            loginSdkApi2.reportBindPhoneData("bind_error_code", map);
        }

        isBinding = false;
        // default is listed first, but every case label is still checked; 50003 maps to
        // network_anomaly, 12345 to other[12345], and 210003 sends no done-click event.
        switch (code) {
            default:
                reportDoneClick("other["+code+"]");
                break;
            case 50003:
            case 50006:
                reportDoneClick("network_anomaly");
                break;

            case 210009:
                reportDoneClick("code_error");
                break;
            case 210007:
            case 210008:
                reportDoneClick("expired_code");

                break;
            case 210003:
                break;
        }

    }

    @Override
    protected boolean shouldSetupToolbar() {
        return false;
    }

    /**
     * Resolves every view field and the login SDK feature; initView and its listeners dereference
     * these fields, so this binding must happen first.
     */
    @Override
    public void onBindingComplete() {
        if (loginSdkApi2 == null) {
            loginSdkApi2 = FeatureManager.getFeature(ILoginSdkApi.class);
        }
        rootLayout = findViewById(R.id.ln_root);
        subTitleText = findViewById(R.id.bind_phone_sub_title);
        mobileEditText = findViewById(R.id.et_mobile);
        backButton = findViewById(R.id.back_btn);
        jumpTextView = findViewById(R.id.jump_text_view);
        areaCodeLayout = findViewById(R.id.ln_area_code);
        flagImage = findViewById(R.id.iv_flag);
        areaCodeText = findViewById(R.id.tv_area_code);
        clearPhoneButton = findViewById(R.id.iv_clear_phone_text);
        phoneErrorText = findViewById(R.id.tv_error_phone);
        verifyCodeEditText = findViewById(R.id.et_verify);
        clearVerifyButton = findViewById(R.id.iv_clear_verify);
        getCodeText = findViewById(R.id.tv_get_code);
        voiceCodeText = findViewById(R.id.tv_voice_code);
        passwordEditText = findViewById(R.id.et_password);
        clearPasswordButton = findViewById(R.id.iv_clear_psw_text);
        passwordErrorText = findViewById(R.id.tv_error_password);
        finishButton = findViewById(R.id.btn_finish);
        passwordToggleImage = findViewById(R.id.iv_psw_hide);

    }

    @Override
    protected void initData3(Bundle params) {
        // The base class handles the params first; the rest only reads extras and reports one
        // entry event.
        super.initData3(params);


        // already_bind when loaded user info carries a non-empty mobileMask, otherwise no_bind.
        String modeType = "no_bind";
        if(UserMgr.getInstance().hasUserInfo() && !CommonUtil.isEmptyString(UserMgr.getInstance().getUserInfo().mobileMask)){
            modeType = "already_bind";
        }

        // Without params, fromSource stays null and the map gets a null "from" value, which
        // HashMap accepts.
        if (params != null) {
            fromSource = params.getString("from");
            hideBackButton = params.getBoolean("hide_back");
            modifyTitle = params.getBoolean("modify_title");
        }

        // The "from" value is overwritten in order, so the last rule wins: a source with
        // isInteractiveFrom true becomes guide_popup, and modifyTitle then replaces either with
        // bind_jump.
        Map<String, String> map = new HashMap<>();
        map.put("from", fromSource);
        if(fromSource != null ){
            map.put("scene",BindPhoneChecker.INSTANCE.getSceneCode(fromSource));
        }

        if (fromSource != null&&BindPhoneChecker.INSTANCE.isInteractiveFrom(fromSource)) {
            map.put("from", "guide_popup");
        }
        if (modifyTitle)
            map.put("from", "bind_jump");

        map.put("type",modeType);

        DataReportManager.getInstance().reportEvent("bindingphone_enter", map);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading overlays attach to the root layout bound in onBindingComplete.
        return rootLayout;
    }


    @Override
    protected void initView() {
        super.initView();
        if (loginSdkApi2 != null) {
            loginSdkApi2.reportBindPhoneData("in_bind_activity", null);
        }
        // Shows the default area code and flag before any location result arrives.
        refreshAreaCode();
        CommonUtil.setTextDirectionForLocale(mobileEditText);

        // Ignores empty codes and results arriving after the activity is destroyed, since
        // refreshAreaCode would touch dead views.
        countryCodeListener = new AreaCodeUtil.OnGetCountryCodeListener() {
            @Override
            public void onCountryCodeResult(String code, String content) {
                if (CommonUtil.isEmptyString(code) || CommonViewUtil.isActivityDestroyed(BindPhoneActivity.this)) {
                    return;
                }
                areaCode = code;
                countryCode = content;
                refreshAreaCode();
            }
        };

        // Registered before location permissions are requested, because a grant leads to
        // locateCountry, which notifies these listeners; it is removed again in onDestroy.
        AreaCodeUtil.addCountryCodeListener(countryCodeListener);

        String[] areaPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        PermissionCompat.requestPermissions(this, areaPermission);

        countDownLabel = ResourceUtils.getString2(R.string.count_down);

        // With hide_back set, the back arrow is replaced by the skip text; both end up calling
        // finish().
        if (hideBackButton) {
            subTitleText.setText(ResourceUtils.getString2(R.string.addbindphone6));
            backButton.setVisibility(View.GONE);
            jumpTextView.setVisibility(View.VISIBLE);
        }

        if (modifyTitle)
            subTitleText.setText(ResourceUtils.getString2(R.string.addbindphone6));

        areaCodeLayout.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        clearVerifyButton.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        clearPasswordButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        passwordToggleImage.setOnClickListener(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jumpTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears only while the field has text; the focus listener below
                // hides it again when focus leaves.
                if (s.length() > 0) {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneButton.setVisibility(View.GONE);
                }
            }
        });
        mobileEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss the raw text is checked: empty or non-numeric input shows the
                // phone error, which is hidden again only after a later valid blur.
                if (!hasFocus) {
                    clearPhoneButton.setVisibility(View.GONE);
                    if (CommonUtil.isEmptyString(mobileEditText.getText().toString()) || !PatternUtil.isNumberic(mobileEditText.getText().toString())) {
                        phoneErrorText.setVisibility(View.VISIBLE);
                    } else {
                        phoneErrorText.setVisibility(View.GONE);
                    }
                } else {
                    if (mobileEditText.getText().length() > 0) {
                        clearPhoneButton.setVisibility(View.VISIBLE);
                    } else {
                        clearPhoneButton.setVisibility(View.GONE);
                    }
                }
            }
        });

        verifyCodeEditText.addTextChangedListener(new TextWatcher() {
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
        verifyCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    clearVerifyButton.setVisibility(View.GONE);
                } else {
                    if (verifyCodeEditText.getText().length() > 0) {
                        clearVerifyButton.setVisibility(View.VISIBLE);
                    } else {
                        clearVerifyButton.setVisibility(View.GONE);
                    }
                }
            }
        });

        passwordEditText.addTextChangedListener(new TextWatcher() {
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
        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same checks, in the same order, as the finish button: empty, fewer than 6
                // characters, then PatternUtil.isPswAvailable; the first failure picks the
                // message.
                if (!hasFocus) {
                    clearPasswordButton.setVisibility(View.GONE);
                    if (CommonUtil.isEmptyString(passwordEditText.getText().toString())) {
                        passwordErrorText.setVisibility(View.VISIBLE);
                        passwordErrorText.setText(R.string.input_password);
                        clearPasswordButton.setVisibility(View.GONE);
                    } else if (passwordEditText.getText().toString().length() < 6) {
                        passwordErrorText.setVisibility(View.VISIBLE);
                        passwordErrorText.setText(R.string.password_digits_long);
                    } else if (!PatternUtil.isPswAvailable(passwordEditText.getText().toString())) {
                        passwordErrorText.setVisibility(View.VISIBLE);
                        passwordErrorText.setText(R.string.set_password_hint);
                    } else {
                        passwordErrorText.setVisibility(View.GONE);
                    }
                } else {
                    if (passwordEditText.getText().length() > 0) {
                        clearPasswordButton.setVisibility(View.VISIBLE);
                    } else {
                        clearPasswordButton.setVisibility(View.GONE);
                    }
                }
            }
        });


        // The keyboard is opened 200 ms later and only if the activity is still alive, since the
        // callback can outlive the screen.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mobileEditText != null && CommonViewUtil.isActivityAlive(BindPhoneActivity.this)) {
                    CommonUtil.toggleKeyboard(BindPhoneActivity.this, mobileEditText, true);
                }
            }
        }, 200);

    }


    /**
     * Failure path for a code request: toasts like showCodeError, reports sms_error and the code,
     * clears isSendingSms so get-code can be tapped again, and maps the code to a send-click
     * result, e.g. 2002 to already_registered.
     */
    @Override
    public void showVerifyResult(int code, String msg, int type) {
        if (code == 2005 || code == 60006) {
            ToastUtil.showShortText("[" + code + "]" + ResourceUtils.getString2(R.string.nm_error_login_expired));
        } else {
            ToastUtil.showShortText(formatError(code, msg));
        }
        if (loginSdkApi2 != null) {
            loginSdkApi2.reportBindPhoneData("sms_error", null);
            HashMap<String,String> map = new HashMap<>();
            map.put("errorCode", String.valueOf(code));
            loginSdkApi2.reportBindPhoneData("sms_error_code", map);
        }
        isSendingSms = false;

        Map<String,String> map = new HashMap<>();
        String result;
        switch (code){

            case 2002:
                result = "already_registered";
                break;

            case 50006:
            case 50003:
                result =  "network_anomaly";
                break;

            case 210003:
                result =  "too_many_mistakes";
                break;

            default:
                result = "other["+code+"]";
                break;
        }
        map.put("result",result);
        DataReportManager.getInstance().reportEvent("bindingphone_send_click", map);

    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    /**
     * Success path for the bind submission: clears isBinding, reports bind_success, sets result
     * code -1000 for the caller and closes the screen.
     */
    @Override
    public void showEmailError(String tip) {
        super.showEmailError(tip);
        isBinding = false;
        if (loginSdkApi2 != null) {
            loginSdkApi2.reportBindPhoneData("bind_success", null);
        }
        ToastUtil.showShortResource(R.string.bind_success);
        reportDoneClick("success");
        setResult(-1000);
        finish();

    }

    /**
     * Stores the received token, records the request for restoreVoiceCountDown and starts a full
     * 60-second voice countdown; the record must be saved before any restore can find it.
     */
    @Override
    public void showAccountError(String tip) {
        ToastUtil.showShortText(ResourceUtils.getString2(R.string.voice_vertification_toast));
        if (loginSdkApi2 != null) {
            loginSdkApi2.reportBindPhoneData("sms_voice_success", null);
        }
        requestToken = tip;
        saveVoiceCallRecord();
        startVoiceCountDown(60);
    }

    /**
     * Stores the received token, clears isSendingSms, starts the SMS resend countdown, then lets
     * restoreVoiceCountDown choose the voice line state.
     */
    @Override
    public void showTip(String tip) {
        ToastUtil.showShortResource(R.string.send_code_success);
        if (loginSdkApi2 != null) {
            loginSdkApi2.reportBindPhoneData("sms_success", null);
        }
        requestToken = tip;
        isSendingSms = false;
        startCountDown();
        restoreVoiceCountDown();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ln_area_code) {
            // Request code 3001 is matched in onActivityResult, written there as 0x0BB9.
            PageFly.startPageForResult(this, LoginSdk.INSTANCE.getActivityClassName("CHOOSE_AREA_CODE"), 3001);
        } else if (id == R.id.iv_clear_phone_text) {// 清除手机号中输入的文字
            mobileEditText.setText("");
        } else if (id == R.id.tv_get_code) {// 获取验证码
            if (isSendingSms)
                return;

            // Digits are extracted from the input before the emptiness check, so text without any
            // digits is treated as no number.
            String mobile = MobileNumberUtil.extractDigits(mobileEditText.getText().toString());
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.showShortResource(R.string.mobile_phone);

                Map<String,String> map = new HashMap<>();
                map.put("result","no_phone");
                DataReportManager.getInstance().reportEvent("bindingphone_send_click", map);

                return;
            }
            // Without loaded user info nothing is sent and neither flag changes, so the tap has no
            // visible effect.
            if (UserMgr.getInstance().hasUserInfo()) {
                hasSentSms = true;
                isSendingSms = true;
                ((AbsAccountPresenter) presenter).sendVerifyCode(areaCode, mobile, 0);
            }
        } else if (id == R.id.iv_clear_verify) {// 清除验证码中输入的文字
            verifyCodeEditText.setText("");
        } else if (id == R.id.iv_clear_psw_text) {// 清除密码中输入的文字
            passwordEditText.setText("");
        } else if (id == R.id.btn_finish) {// 确认绑定
            if (isBinding)
                return;

            // Fields are checked in order and the first failure toasts and returns; every failure
            // reports a done-click result except the pattern check.
            String mobileNum = MobileNumberUtil.extractDigits(mobileEditText.getText().toString());
            String verify = verifyCodeEditText.getText().toString();
            String password = passwordEditText.getText().toString();

            if (CommonUtil.isEmptyString(mobileNum)) {
                ToastUtil.showShortResource(R.string.mobile_phone);
                reportDoneClick("no_phone");

                return;
            } else if (CommonUtil.isEmptyString(verify)) {
                ToastUtil.showShortResource(R.string.input_code);
                reportDoneClick("no_code");

                return;
            } else if (CommonUtil.isEmptyString(password)) {
                ToastUtil.showShortResource(R.string.input_password);
                reportDoneClick("no_pw");

                return;
            } else if (password.length() < 6) {
                ToastUtil.showShortResource(R.string.password_digits_long);
                reportDoneClick("pw_too_short");

                return;
            } else if (!PatternUtil.isPswAvailable(password)) {
                ToastUtil.showShortResource(R.string.set_password_hint);

                return;
            }
            // Both flags are set before the presenter call; isBinding blocks further taps until a
            // result callback clears it.
            if (UserMgr.getInstance().hasUserInfo()) {
                hasBindSubmitted = true;
                isBinding = true;
                ((AbsAccountPresenter) presenter).registerWithCode(areaCode, mobileNum, verify, password, requestToken);
            }
        } else if (id == R.id.iv_psw_hide) {// 是否显示密码按钮
            Map<String,String> map = new HashMap<>();
            // The caret position is captured before switching and restored afterwards, since
            // changing the transformation method moves the cursor.
            int cursorPosition = passwordEditText.getSelectionStart();
            if (isPasswordVisible) {
                isPasswordVisible = false;
                passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordToggleImage.setImageResource(R.drawable.ic_psw_hide);

                map.put("result", "invisible");

            } else {
                isPasswordVisible = true;
                passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordToggleImage.setImageResource(R.drawable.ic_psw_show);

                map.put("result", "visible");
            }
            DataReportManager.getInstance().reportEvent("bindingphone_password_visible_click", map);

            passwordEditText.setSelection(cursorPosition);
        } else if (id == R.id.ln_root) {
            // A tap on empty root space acts only when the phone or password field has focus,
            // passing true for the phone field and false for the password field.
            int type = 0;
            if (mobileEditText.isFocused()) {
                type = 1;
            } else if (passwordEditText.isFocused()) {
                type = 2;
            }
            switch (type) {
                case 1:// 手机号输入框
                    toggleKeyboard(mobileEditText, true);
                    break;
                case 2:// 密码输入框
                    toggleKeyboard(passwordEditText, false);
                    break;
            }
        }
    }

    /**
     * Reports abandonment events after the base finish: whether no SMS was requested, whether no
     * bind was submitted, the source if one was given, and a final report event.
     */
    @Override
    public void finish() {
        super.finish();
        if (loginSdkApi2 != null) {
            if (!hasSentSms) {
                loginSdkApi2.reportBindPhoneData("no_send_sms_finish", null);
            }
            if (!hasBindSubmitted) {
                loginSdkApi2.reportBindPhoneData("no_bind_finish", null);
            }
            if (!TextUtils.isEmpty(fromSource)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("from", fromSource);
                loginSdkApi2.reportBindPhoneData("from", map);
            }
            loginSdkApi2.reportBindPhoneData("report", null);
        }

        // Any exception from the keyboard call is printed and swallowed so closing the screen is
        // never interrupted by it.
        try {
            toggleKeyboard(passwordEditText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(boolean loading) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 0x0BB9 equals 3001, the request code used to open the picker; both extras must be
        // non-empty before the area code and flag are replaced.
        if (requestCode == 0x0BB9 && intent != null) {// 显示所在国家的区号以及国旗
            String areaCodeStr = intent.getStringExtra("area_code");
            String countryCode = intent.getStringExtra("country_code");
            if (!TextUtils.isEmpty(areaCodeStr) && !TextUtils.isEmpty(countryCode)) {
                this.areaCode = areaCodeStr;
                // The local countryCode shadows the field, hence the explicit this.
                this.countryCode = countryCode;
                refreshAreaCode();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the inherited killed flag is set, cleanup is skipped entirely, leaving timers and
        // the country-code listener in place.
        if (killed)
            return;

        // Disposing both timers stops tick callbacks that would otherwise update views of a
        // destroyed activity.
        cancelCountDown();
        cancelVoiceCountDown();

        AreaCodeUtil.removeCountryCodeListener(countryCodeListener);
        countryCodeListener = null;
    }


    /**
     * Builds the running voice line by formatting the wording with again plus "(interval)" and the
     * support phone, then greys and underlines that first argument. The first "%" is taken as
     * where it starts.
     */
    public void updateVoiceCountDownText(String cannotReceipt, String again, long interval) {
        int cannotReceiptStartIndex = cannotReceipt.indexOf("%");
        String fullCannotReceipt = String.format(cannotReceipt, again + "(" + interval + ")", supportPhone);
        if (countDownSpannable == null) {
            countDownSpannable = new SpannableStringBuilder();
        }
        countDownSpannable.clear();
        countDownSpannable.clearSpans();
        countDownSpannable.append(fullCannotReceipt);
        // Worked example: again "Resend" and interval 12 give "Resend(12)", so both spans cover 10
        // characters from the first "%".
        countDownSpannable.setSpan(new UnderlineSpan(), cannotReceiptStartIndex, cannotReceiptStartIndex + (again + "(" + interval + ")").length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        countDownSpannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.common_color_b4b4b4)), cannotReceiptStartIndex, cannotReceiptStartIndex + again.length() + ("(" + interval + ")").length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        voiceCodeText.setVisibility(View.VISIBLE);
        voiceCodeText.setText(countDownSpannable);
    }

    /**
     * Builds the idle voice line: the same wording formatted with again alone, where again is a
     * clickable, underlined, coloured link that calls requestVoiceCode.
     */
    public void showVoiceCodeLink(String cannotReceipt, String again) {
        int cannotReceiptStartIndex = cannotReceipt.indexOf("%");
        String fullCannotReceipt = String.format(cannotReceipt, again, supportPhone);
        if (clickableText == null) {
            clickableText = new SpannableStringBuilder();
        }
        clickableText.clear();
        clickableText.clearSpans();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                requestVoiceCode();
            }
        };
        clickableText.append(fullCannotReceipt);
        clickableText.setSpan(clickableSpan, cannotReceiptStartIndex, cannotReceiptStartIndex + again.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        clickableText.setSpan(new UnderlineSpan(), cannotReceiptStartIndex, cannotReceiptStartIndex + again.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        clickableText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.common_color_f2ffc000)), cannotReceiptStartIndex, cannotReceiptStartIndex + again.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        voiceCodeText.setVisibility(View.VISIBLE);
        voiceCodeText.setText(clickableText);
        // A transparent highlight hides the press tint, and LinkMovementMethod is required for the
        // ClickableSpan to receive taps.
        voiceCodeText.setHighlightColor(Color.parseColor("#00FFFFFF"));
        voiceCodeText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Called through the permission listener when both location permissions are granted.
     */
    void onLocationPermissionGranted() {
        locateCountry();
    }

    /**
     * Still starts the country lookup after a never-ask result, then tells the user location must
     * be enabled in settings.
     */
    void onLocationNeverAsk() {
        locateCountry();
        ToastUtil.showShortText(ResourceUtils.getString2(R.string.location_nomorenotice_remind).concat(ResourceUtils.getString2(R.string.power_location_require)));
    }

    void onLocationRationaleShown() {
    }

    /**
     * Explains why location is needed; the positive button requests the same two permissions
     * again, and touching outside cannot dismiss the dialog.
     */
    void showLocationRationaleDialog() {
        new CommonTextDialog(this)
                .setMessage(ResourceUtils.getString2(R.string.signupin_areacode_rquire).concat("\n").concat(ResourceUtils.getString2(R.string.power_location_require)))
                .setPositiveText(ResourceUtils.getString2(R.string.power_popup_use))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        String[] dialPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                        PermissionCompat.requestPermissions(BindPhoneActivity.this, dialPermission);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutsideChained(false).show();
    }
}

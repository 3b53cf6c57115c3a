/*
 * Screen for binding a phone number and password to the logged-in account. The user picks or
 * auto-detects an area code, requests an SMS code and can ask for a voice code, then submits
 * mobile, code and password. Clicks in onClick start presenter calls guarded by the codeRequesting
 * and binding flags. The view callbacks showMessage, showToast, showErrorWithCode, showNotice and
 * showError6 clear those flags, start countdowns and send tracking events. The SMS countdown
 * drives the get-code button, and the voice countdown drives a clickable hint line that is saved
 * as a JSON record in shared preferences so a later code send can resume it.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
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

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.usersystem.activity.base.BaseAccountActivity;
import com.dallevex.nimo.repository.account.bean.VoiceCallBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.AbsAccountPresenter;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.MobileNumberUtil;
import com.dallevex.nimo.usersystem.widget.FixedWidthTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.anotation.ActivityPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.permission.PermissionCompat;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.PatternUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 绑定手机号
 */

@ActivityPermission
public class BindPhoneActivity extends BaseAccountActivity implements View.OnClickListener {
    /**
     * ButterKnife fills these views from activity_bindphone; the listeners that use them are
     * attached in initViewsAndEvents.
     */
    @BindView(R.id.common_toolbar)
    Toolbar mCommonTollBar;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_get_code)
    FixedWidthTextView mTvGetCode;
    @BindView(R.id.iv_clear_phone_text)
    ImageView mIvClearText;
    @BindView(R.id.tv_area_code)
    TextView mTvAreaCode;
    @BindView(R.id.iv_flag)
    ImageView mIvFlag;
    @BindView(R.id.et_verify)
    EditText mEtVerify;
    @BindView(R.id.iv_clear_verify)
    ImageView mIvClearVerify;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.iv_clear_psw_text)
    ImageView mIvClearPassword;
    @BindView(R.id.btn_finish)
    TextView mBtnFinish;
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.ln_area_code)
    LinearLayout mLnAreaCode;
    @BindView(R.id.iv_psw_hide)
    ImageView mIvPswHide;
    @BindView(R.id.tv_error_phone)
    TextView mTvPhoneError;
    @BindView(R.id.tv_error_password)
    TextView mTvPasswordError;
    @BindView(R.id.tv_voice_code)
    TextView mVoiceCode;

    /**
     * Used both as the Bundle key for the caller's source and as the "from" parameter name in the
     * entry tracking event.
     */
    public static final String EXTRA_FROM = "from";
    /**
     * Length of both the SMS button countdown and a full voice countdown, and the cutoff in
     * restoreVoiceCountdown for resuming a saved voice countdown.
     */
    private static final int COUNTDOWN_SECONDS = 60;   //倒计时秒数

    /**
     * Defaults shown until a location result or the area-code picker replaces them; areaCode is
     * sent with every code request and bind call.
     */
    private String areaCode = "62";
    private String countryCode = "ID";
    private Disposable codeCountdown;
    private String countdownFormat;
    /**
     * Blocks repeated get-code taps; it is set just before sendPhoneCode and cleared in
     * showMessage and showErrorWithCode.
     */
    private boolean codeRequesting = false;
    /**
     * Blocks repeated finish taps; it is set before updateAccountInfo and cleared in showNotice
     * and showError6.
     */
    private boolean binding = false;
    private boolean passwordVisible = false;
    private AreaCodeUtil.OnGetCountryCodeListener areaCodeListener;
    private String fromSource;
    /**
     * Holds the message from the latest showMessage or showToast and is passed to
     * updateAccountInfo when binding.
     */
    private String verifyToken;
    /**
     * Filled into the second placeholder of both voice hint texts.
     */
    private String serviceNumber = "(+1)555-010-0100";
    /**
     * Reused between updates and rebuilt from scratch each time.
     */
    private SpannableStringBuilder voiceHintText, voiceCountdownText;
    private Disposable voiceCountdown;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bindphone;
    }

    /**
     * 设置语音验证码提示
     *
     * @param first  语音根本收不到提示
     * @param second 接受语音验证码
     */
    public void setVoiceHint(String first, String second) {
        // The link span starts at the first '%' in first, so it lines up only if the text before
        // that placeholder is unchanged by formatting and second is inserted there. For example,
        // for "Not received? %1$s or call %2$s" index is 14 and the span covers second's
        // characters from 14.
        int index = first.indexOf("%");
        String result = String.format(first, second, serviceNumber);
        if (voiceHintText == null) {
            voiceHintText = new SpannableStringBuilder();
        }
        // Both text and spans are cleared because the builder is reused, so spans from an earlier
        // hint don't carry over to the new text.
        voiceHintText.clear();
        voiceHintText.clearSpans();
        voiceHintText.append(result);
        // Clicking the linked word calls requestVoiceCode; the underline and color cover the same
        // range.
        voiceHintText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                requestVoiceCode();
            }
        }, index, index + second.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        voiceHintText.setSpan(new UnderlineSpan(), index, index + second.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        voiceHintText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_f2ffc000)), index, index + second.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        mVoiceCode.setVisibility(View.VISIBLE);
        mVoiceCode.setText(voiceHintText);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the fully
        // transparent highlight color hides the tap highlight.
        mVoiceCode.setHighlightColor(Color.parseColor("#00FFFFFF"));
        mVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 请求语音验证码
     */
    private void requestVoiceCode() {
        String mobile = MobileNumberUtil.normalize(mEtMobile.getText().toString());
        // An empty normalized number shows the mobile-phone prompt and sends nothing.
        if (CommonUtil.isEmpty(mobile)) {
            ToastUtil.showShort(R.string.mobile_phone);
            return;
        }
        // Only the bind flow (showType 4) with a logged-in user sends a request, passing 1 as the
        // last sendPhoneCode argument where the get-code button passes 0; for other showType
        // values nothing is sent.
        if (showType == 4) {
            if (CommonUtil.isEmpty(mobile)) {
                return;
            }
            if (!UserMgr.getInstance().isLoggedIn()) {
                return;
            }
            ((AbsAccountPresenter) presenter).sendPhoneCode(areaCode, mobile, 1);
        }
    }

    public void setVoiceCountdown(String first, String second, long countdown) {
        // Same layout as setVoiceHint, but the linked word carries the remaining seconds, e.g.
        // second "Resend" and countdown 42 give "Resend(42)". The range is only underlined and
        // grayed, with no ClickableSpan, so the line can't be tapped until setVoiceHint replaces
        // it.
        int index = first.indexOf("%");
        String time = "(" + countdown + ")";
        String result = String.format(first, second + time, serviceNumber);
        if (voiceCountdownText == null) {
            voiceCountdownText = new SpannableStringBuilder();
        }
        voiceCountdownText.clear();
        voiceCountdownText.clearSpans();
        voiceCountdownText.append(result);
        voiceCountdownText.setSpan(new UnderlineSpan(), index, index + (second + time).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        voiceCountdownText.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_b4b4b4)), index, index + second.length() + time.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        mVoiceCode.setVisibility(View.VISIBLE);
        mVoiceCode.setText(voiceCountdownText);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        String type;
        // Because of short-circuit evaluation, getUserInfo is read only for a logged-in user; a
        // logged-out user, or one with an empty mobile mask, is tracked as no_bind.
        if (!UserMgr.getInstance().isLoggedIn() || CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
            type = "no_bind";
        } else {
            type = "already_bind";
        }
        // fromSource stays null when no extras arrive, and the HashMap accepts that null as the
        // from value.
        if (extras != null) {
            fromSource = extras.getString(EXTRA_FROM);
        }
        Map<String, String> params = new HashMap<>();
        params.put(EXTRA_FROM, fromSource);
        params.put("type", type);
        DataTrackerManager.getInstance().onEvent("bindingphone_enter", params);
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Shows the default codes before any location or picker result arrives.
        updateAreaCodeView();
        CommonUtil.setTextViewRTL(mEtMobile);

        // The first callback argument is stored as areaCode and the second as countryCode. An
        // empty first argument is ignored, and results are dropped when
        // CommonViewUtil.isValidActivity rejects this activity.
        areaCodeListener = new AreaCodeUtil.OnGetCountryCodeListener() {
            @Override
            public void onGetCountryCode(String country, String countryCode) {
                if (!CommonUtil.isEmpty(country)) {
                    if (!CommonViewUtil.isValidActivity(BindPhoneActivity.this)) {
                        return;
                    }
                    areaCode = country;
                    BindPhoneActivity.this.countryCode = countryCode;
                    updateAreaCodeView();
                }
            }
        };
        // The anonymous listener holds a reference to this activity, so it is removed again in
        // onDestroy.
        AreaCodeUtil.addListener(areaCodeListener);
        // The result comes back through the listener class in this package, which calls the
        // annotated onLocation methods below; only the granted and never-ask paths start locating.
        PermissionCompat.requestPermission(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        countdownFormat = ResourceUtils.getString(R.string.count_down);

        setToolBarTitle(R.string.bind_phone);

        mLnAreaCode.setOnClickListener(this);
        mIvClearText.setOnClickListener(this);
        mIvClearVerify.setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
        mIvClearPassword.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mLnRoot.setOnClickListener(this);
        mIvPswHide.setOnClickListener(this);

        // Each of the three fields pairs a watcher that shows its clear icon while text is present
        // with a focus listener that hides the icon on blur and restores it on focus if text
        // remains.
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mIvClearText.setVisibility(View.VISIBLE);
                } else {
                    mIvClearText.setVisibility(View.GONE);
                }
            }
        });

        mEtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mIvClearText.setVisibility(View.GONE);
                    // The mobile number is validated only when focus leaves the field: empty or
                    // non-numeric text shows the phone error, and valid text hides it.
                    if (CommonUtil.isEmpty(mEtMobile.getText().toString()) || !PatternUtil.isNumberic(mEtMobile.getText().toString())) {
                        mTvPhoneError.setVisibility(View.VISIBLE);
                    } else {
                        mTvPhoneError.setVisibility(View.GONE);
                    }
                } else {
                    if (mEtMobile.getText().length() > 0) {
                        mIvClearText.setVisibility(View.VISIBLE);
                    } else {
                        mIvClearText.setVisibility(View.GONE);
                    }
                }

            }

        });

        mEtVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mIvClearVerify.setVisibility(View.VISIBLE);
                } else {
                    mIvClearVerify.setVisibility(View.GONE);
                }
            }
        });
        mEtVerify.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mIvClearVerify.setVisibility(View.GONE);
                } else {
                    if (mEtVerify.getText().length() > 0) {
                        mIvClearVerify.setVisibility(View.VISIBLE);
                    } else {
                        mIvClearVerify.setVisibility(View.GONE);
                    }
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
                if (s.length() > 0) {
                    mIvClearPassword.setVisibility(View.VISIBLE);
                } else {
                    mIvClearPassword.setVisibility(View.GONE);
                }
            }
        });

        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // On blur the password is checked in order: empty, shorter than 6 characters, then
                // PatternUtil.isPswAvailable. The first failing rule sets the message, e.g. "abc"
                // shows the length message and never reaches the pattern check.
                if (!hasFocus) {
                    mIvClearPassword.setVisibility(View.GONE);
                    if (CommonUtil.isEmpty(mEtPassword.getText().toString())) {
                        mTvPasswordError.setVisibility(View.VISIBLE);
                        mTvPasswordError.setText(R.string.input_password);
                        mIvClearPassword.setVisibility(View.GONE);
                    } else if (mEtPassword.getText().toString().length() < 6) {
                        mTvPasswordError.setVisibility(View.VISIBLE);
                        mTvPasswordError.setText(R.string.password_digits_long);
                    } else if (!PatternUtil.isPswAvailable(mEtPassword.getText().toString())) {
                        mTvPasswordError.setVisibility(View.VISIBLE);
                        mTvPasswordError.setText(R.string.set_password_hint);
                    } else {
                        mTvPasswordError.setVisibility(View.GONE);
                    }
                } else {
                    if (mEtPassword.getText().length() > 0) {
                        mIvClearPassword.setVisibility(View.VISIBLE);
                    } else {
                        mIvClearPassword.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the area-code picker started in onClick. Both extras must be
        // non-empty, otherwise the current selection is kept.
        if (requestCode == 1 && data != null) {
            String area = data.getStringExtra("area_code");
            String country = data.getStringExtra("country_code");
            if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(country)) {
                areaCode = area;
                countryCode = country;
                updateAreaCodeView();
            }
        }
    }

    private void updateAreaCodeView() {
        mTvAreaCode.setText(areaCode);
        // The flag depends on both codes, so callers assign areaCode and countryCode before
        // calling this.
        int flagId = AreaCodeUtil.getFlagResId(areaCode, countryCode);
        mIvFlag.setImageResource(flagId);
    }

    @OnShowRationale({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationRationale() {
    }

    @OnGranted({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationPermissionGranted() {
        // Locating reports back through areaCodeListener.
        locateAreaCode();
    }

    @OnDenied({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationPermissionDenied() {
        // The dialog can't be dismissed by tapping outside it. Confirm asks for the same pair
        // again, which can lead back here on another denial; cancel only closes the dialog.
        new CommonTextDialog(this)
                .setContentText(ResourceUtils.getString(R.string.signupin_areacode_rquire) + "\n" +
                        ResourceUtils.getString(R.string.power_location_require))
                .setConfirmText(ResourceUtils.getString(R.string.power_popup_use))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onCancelClick(BaseCommonDialog dialog, View v) {
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onConfirmClick(BaseCommonDialog dialog, View v) {
                        PermissionCompat.requestPermission(BindPhoneActivity.this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                        dialog.dismissDialog();
                    }
                })
                .setCancelOutside(false)
                .showDialog();
    }

    @OnNeverAsk({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationPermissionNeverAsk() {
        // Locating is still attempted even though the permission won't be asked for again, then a
        // toast explains that location access is needed.
        locateAreaCode();
        ToastUtil.showShort(ResourceUtils.getString(R.string.location_nomorenotice_remind) + ResourceUtils.getString(R.string.power_location_require));
    }

    private void locateAreaCode() {
        AreaCodeUtil.locate(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    public void setLoginEnabled(boolean enable) {
        //no op
    }

    @Override
    public void showErrorWithCode(int code, String msg, int type) {
        // Expired-login codes 2005 and 60006 show a fixed message; any other code shows the server
        // message. codeRequesting is cleared so another code request is accepted. The code is then
        // mapped to a tracking result, and unlisted codes are reported as other[code], e.g. 40001
        // becomes "other[40001]".
        if (code == 2005 || code == 60006) {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShort(msg);
        }
        codeRequesting = false;

        String result;
        switch (code) {
            case 50003:
            case 50004:
                result = "network_anomaly";
                break;
            case 210003:
                result = "too_many_mistakes";
                break;
            case 2002:
                result = "already_registered";
                break;
            default:
                result = "other[" + code + "]";
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put("result", result);
        DataTrackerManager.getInstance().onEvent("bindingphone_send_click", params);
    }

    @Override
    public void showToast(String msg) {
        // The toast ignores msg and shows a fixed string. msg replaces verifyToken, the send is
        // recorded with its time so restoreVoiceCountdown can resume it, and a full 60-second
        // voice countdown starts.
        ToastUtil.showShort(ResourceUtils.getString(R.string.voice_vertification_toast));
        verifyToken = msg;
        saveVoiceCallRecord();
        startVoiceCountdown(COUNTDOWN_SECONDS);
    }

    private void startVoiceCountdown(final long countdown) {
        // Cancelling first keeps two timers from updating the line at once. interval emits 0, 1, 2
        // and so on, one second apart, and take(countdown + 1) ends after the tick for 0
        // remaining. For example, countdown 40 ticks 41 times, showing 40 down to 0, and the last
        // tick swaps in the clickable hint. This timer has no lifecycle binding, so onDestroy
        // disposes it.
        cancelVoiceCountdown();
        voiceCountdown = Observable.interval(1, TimeUnit.SECONDS)
                .take(countdown + 1)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long remaining = countdown - aLong;
                        setVoiceCountdown(ResourceUtils.getString(R.string.voice_vertification_cannotrecept)
                                , ResourceUtils.getString(R.string.voice_vertification_resend), remaining);
                        if (remaining == 0) {
                            setVoiceHint(ResourceUtils.getString(R.string.voice_vertification_cannotrecept)
                                    , ResourceUtils.getString(R.string.voice_vertification_resend));
                        }
                    }
                });
    }

    private void cancelVoiceCountdown() {
        if (voiceCountdown != null) {
            voiceCountdown.dispose();
            voiceCountdown = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes both timers and unregisters the listener so AreaCodeUtil no longer holds this
        // activity.
        super.onDestroy();
        cancelCodeCountdown();
        cancelVoiceCountdown();
        AreaCodeUtil.removeListener(areaCodeListener);
        areaCodeListener = null;
    }

    private void cancelCodeCountdown() {
        if (codeCountdown != null) {
            codeCountdown.dispose();
            codeCountdown = null;
        }
    }

    private void startCodeCountdown() {
        // The button is disabled and grayed for the whole countdown. Ticks show 60s down to 0s,
        // one second apart, and at 0 the button is re-enabled with the resend label and purple
        // background. take(61) ends the stream right after that tick, and bindUntilEvent ends it
        // early if the activity is destroyed.
        cancelCodeCountdown();
        mTvGetCode.setClickable(false);
        mTvGetCode.setBackgroundResource(R.drawable.common_button_gray);
        codeCountdown = Observable.interval(1, TimeUnit.SECONDS)
                .take(COUNTDOWN_SECONDS + 1)
                .compose(rxActivityLifeManager.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        long countDown = COUNTDOWN_SECONDS - time;
                        mTvGetCode.setText(countDown + "s");
                        if (countDown == 0) {
                            mTvGetCode.setClickable(true);
                            mTvGetCode.setText(R.string.resend_sms_code);
                            mTvGetCode.setBackgroundResource(R.drawable.common_button_purple);
                        }
                    }
                });
    }

    @Override
    public void showMessage(String msg) {
        // Runs after a code is sent, as the send-success toast shows. It stores the token,
        // releases the get-code guard, starts the button countdown and then lets
        // restoreVoiceCountdown choose the voice line.
        ToastUtil.showShort(R.string.send_code_success);
        verifyToken = msg;
        codeRequesting = false;
        startCodeCountdown();

        restoreVoiceCountdown();
    }

    /**
     * 恢复语音倒计时
     */
    private void restoreVoiceCountdown() {
        VoiceCallBean bean = loadVoiceCallRecord();
        // With no saved record, or one saved under a different showType, the plain accept hint is
        // shown.
        if (bean == null || bean.getType() != showType) {
            setVoiceHint(ResourceUtils.getString(R.string.voice_vertification_cannotrecept),
                    ResourceUtils.getString(R.string.voice_vertification_accept));

        } else {
            // Elapsed time is counted in whole seconds since the record was saved. In the bind
            // flow the countdown resumes only for the same user, area code and mobile with fewer
            // than 60 seconds gone: 20 seconds elapsed resumes at 40, and 60 or more shows the
            // accept hint. If the type matches but isn't 4, the voice line is left as it was.
            long time = elapsedSeconds(bean.getTime());
            String mobile = MobileNumberUtil.normalize(mEtMobile.getText().toString());
            if (showType == 4) {
                if (bean.getUdbId() != UserMgr.getInstance().getUdbUserId()
                        || !bean.getAreaCode().equals(areaCode)
                        || !bean.getMobile().equals(mobile)
                        || time >= COUNTDOWN_SECONDS) {
                    setVoiceHint(ResourceUtils.getString(R.string.voice_vertification_cannotrecept),
                            ResourceUtils.getString(R.string.voice_vertification_accept));
                } else {
                    startVoiceCountdown(COUNTDOWN_SECONDS - time);
                }
            }
        }
    }

    private void saveVoiceCallRecord() {
        final VoiceCallBean bean = new VoiceCallBean();
        // Empty values are saved as "" so the equals checks in restoreVoiceCountdown get non-null
        // fields from records written here; the mobile is set only when showType is 4.
        bean.setAreaCode(CommonUtil.isEmpty(areaCode) ? "" : areaCode);
        bean.setUdbId(UserMgr.getInstance().getUdbUserId());
        bean.setTime(System.currentTimeMillis());
        bean.setType(showType);
        final String mobile = MobileNumberUtil.normalize(mEtMobile.getText().toString());
        if (showType == 4) {
            bean.setMobile(CommonUtil.isEmpty(mobile) ? "" : mobile);
        }
        LogManager.d("pzy-Voice", "writeVoiceCallInfoToLocal=>bean.getUdbId()=%d,bean.getTime()=%s,bean.getMobile()=%s,bean.getAreaCode()=%s", bean.getUdbId(), bean.getTime(), bean.getMobile(), bean.getAreaCode());
        // The record is written as JSON under one fixed file and key, so the latest save is the
        // one loadVoiceCallRecord reads back.
        String voiceCodeRecord = new Gson().toJson(bean, VoiceCallBean.class);
        SharedPreferenceManager.WriteStringPreferences("voice_code_record", "voice_code_record_key", voiceCodeRecord);
    }


    /**
     * 计算距离上次记录的时间
     */
    private long elapsedSeconds(long time) {
        // Integer division truncates, so 59,999 ms counts as 59 seconds.
        long currentTs = System.currentTimeMillis();
        return (currentTs - time) / 1000;
    }

    /**
     * 获取VoiceCallBean记录
     */
    private VoiceCallBean loadVoiceCallRecord() {
        VoiceCallBean record = null;
        // Returns null when nothing was saved; otherwise Gson parses the stored string back into a
        // VoiceCallBean.
        String voiceCodeRecord = SharedPreferenceManager.ReadStringPreferences("voice_code_record", "voice_code_record_key", null);
        if (voiceCodeRecord != null) {
            record = (new Gson().fromJson(voiceCodeRecord, VoiceCallBean.class));
        }
        return record;
    }


    @Override
    public void showNotice(String msg) {
        // Bind succeeded: the guard is cleared, success is tracked and the screen finishes with
        // RESULT_OK for the caller.
        super.showNotice(msg);
        binding = false;
        ToastUtil.showShort(R.string.bind_success);
        Map<String, String> params = new HashMap<>();
        params.put("result", "success");
        DataTrackerManager.getInstance().onEvent("bindingphone_done_click", params);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError6(int code, String msg) {
        // Uses the same expired-login check as showErrorWithCode, done here by comparing the
        // code's string form.
        if (TextUtils.equals(String.valueOf(code), "2005") || TextUtils.equals(String.valueOf(code), "60006")) {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShort(msg);
        }
        // Clearing binding lets the finish button submit again. Code 210003 sends no event; the
        // listed codes map to fixed results, and unlisted ones become other[code].
        binding = false;
        switch (code) {
            case 50003:
            case 50004:
                reportDoneResult("network_anomaly");
                break;
            case 210003:
                //输入错误次数达上限
                break;
            case 210007:
            case 210008:
                reportDoneResult("expired_code");
                break;
            case 210009:
                reportDoneResult("code_error");
                break;
            default:
                reportDoneResult("other[" + code + "]");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ln_area_code:
                // Request code 1 is the one onActivityResult checks.
                readyGoForResult(ChooseAreaCodeActivity.class, 1);
                break;
            case R.id.tv_get_code: {
                // Repeated taps are ignored until a callback clears codeRequesting. The flag is
                // set only after the number and login checks pass, so a rejected tap leaves it
                // false.
                if (codeRequesting) {
                    return;
                }
                String mobile = MobileNumberUtil.normalize(mEtMobile.getText().toString());
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShort(R.string.mobile_phone);

                    Map<String, String> params = new HashMap<>();
                    params.put("result", "no_phone");
                    DataTrackerManager.getInstance().onEvent("bindingphone_send_click", params);
                    return;
                }
                // Returns without a message when the user is logged out.
                if (!UserMgr.getInstance().isLoggedIn()) {
                    return;
                }
                codeRequesting = true;
                ((AbsAccountPresenter) presenter).sendPhoneCode(areaCode, mobile, 0);
                break;
            }
            case R.id.iv_clear_phone_text:
                mEtMobile.setText("");
                break;
            case R.id.iv_clear_verify:
                mEtVerify.setText("");
                break;
            case R.id.iv_clear_psw_text:
                mEtPassword.setText("");
                break;
            case R.id.btn_finish: {
                // Repeated submits are ignored until a callback clears binding. Checks run in
                // order and stop at the first failure: mobile, code and password presence, a
                // length of at least 6, then the pattern; every check except the pattern reports a
                // tracking result.
                if (binding) {
                    return;
                }
                String mobile = MobileNumberUtil.normalize(mEtMobile.getText().toString());
                String code = mEtVerify.getText().toString();
                String password = mEtPassword.getText().toString();
                if (CommonUtil.isEmpty(mobile)) {
                    ToastUtil.showShort(R.string.mobile_phone);
                    reportDoneResult("no_phone");
                    return;
                }
                if (CommonUtil.isEmpty(code)) {
                    ToastUtil.showShort(R.string.input_code);
                    reportDoneResult("no_code");
                    return;
                }
                if (CommonUtil.isEmpty(password)) {
                    ToastUtil.showShort(R.string.input_password);
                    reportDoneResult("no_pw");
                    return;
                }
                if (password.length() < 6) {
                    ToastUtil.showShort(R.string.password_digits_long);
                    reportDoneResult("pw_too_short");
                    return;
                }
                if (!PatternUtil.isPswAvailable(password)) {
                    ToastUtil.showShort(R.string.set_password_hint);
                    return;
                }
                if (!UserMgr.getInstance().isLoggedIn()) {
                    return;
                }
                // verifyToken comes from the last showMessage or showToast and is still null if
                // neither has run on this screen.
                binding = true;
                ((AbsAccountPresenter) presenter).updateAccountInfo(areaCode, mobile, code, password, verifyToken);
                break;
            }
            case R.id.ln_root:
                // Tapping the background hides the keyboard for whichever of the mobile or
                // password fields has focus.
                if (mEtMobile.isFocused()) {
                    setSoftInputVisible(mEtMobile, false);
                    break;
                }
                if (mEtPassword.isFocused()) {
                    setSoftInputVisible(mEtPassword, false);
                }
                break;
            case R.id.iv_psw_hide:
                // Switching the transformation method moves the cursor, so the selection start is
                // saved here and restored after the switch. HideReturnsTransformationMethod shows
                // plain text and PasswordTransformationMethod masks it.
                int selectionStart = mEtPassword.getSelectionStart();
                Map<String, String> params = new HashMap<>();
                if (passwordVisible) {
                    passwordVisible = false;
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvPswHide.setImageResource(R.drawable.ic_psw_hide);
                    params.put("result", "invisible");
                } else {
                    passwordVisible = true;
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvPswHide.setImageResource(R.drawable.ic_psw_show);
                    params.put("result", "visible");
                }
                DataTrackerManager.getInstance().onEvent("bindingphone_password_visible_click", params);
                mEtPassword.setSelection(selectionStart);

        }
    }

    /**
     * Used by the finish-button checks and by showError6 for the done event; showNotice sends the
     * success case itself.
     */
    private void reportDoneResult(String result) {
        Map<String, String> params = new HashMap<>();
        params.put("result", result);
        DataTrackerManager.getInstance().onEvent("bindingphone_done_click", params);
    }
}

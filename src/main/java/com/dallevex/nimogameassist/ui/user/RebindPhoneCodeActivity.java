/*
 * Drives the screen where the user types a verification code to either unbind the current phone or
 * bind a new one, chosen by the mode read from the launching intent. readIntentExtras fills the
 * mode, phone and session fields that initViews and the listeners then read. When the code field
 * is full, an unbind code is verified and the next screen is opened for result 100, or the new
 * phone is bound directly. Each server response replaces sessionData, which the next request
 * sends. Two timers run: a 60-second SMS resend timer, and a voice-code countdown whose start time
 * is saved per mobile number on finish and restored on create.
 */
package com.dallevex.nimogameassist.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimo.login.server.bean.AppBindNewMobileResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindNewMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeResp;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeVerifyResp;
import com.dallevex.nimogameassist.udb.udbsystem.model.UdbModelImpl;
import com.dallevex.nimogameassist.udb.udbsystem.model.base.IUdbModel;
import com.dallevex.nimogameassist.ui.login.RegisterCodeActivity;
import com.dallevex.nimogameassist.utils.AreaCodeUtil;
import com.dallevex.nimogameassist.view.SecurityPasswordEditText;
import com.dallevex.nimogameassist.view.login.AutoLinkTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RebindPhoneCodeActivity extends BaseAppCompatActivity {
    /**
     * 来自 取消绑定，需要解除绑定
     */
    public static final int FROM_UNBIND = 0x01;
    /**
     * 来自 更换绑定
     */
    public static final int FROM_CHANGE_BIND = 0x02;

    /**
     * Intent extra keys; the launching screen must use the same strings, and KEY_OLD_SESSION_DATA
     * is read only in the change-bind mode.
     */
    public static final String KEY_SESSION_DATA = "session_data";
    public static final String KEY_OLD_SESSION_DATA = "old_session_data";
    public static final String KEY_COUNTRY_CODE = "country_code";
    public static final String KEY_COUNTRY_NAME = "country_name";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_FROM = "from";
    private SecurityPasswordEditText codeEditText;
    private TextView countdownText, resendText, tipsText;
    private ImageView backButton;
    private AutoLinkTextView voiceText;
    /**
     * Each activity instance builds its own model, and every request below goes through it.
     */
    private IUdbModel udbModel = new UdbModelImpl();
    /**
     * 重新发送验证码的倒计时
     */
    private int totalCountdownSeconds = 60;
    /**
     * Set when a code fails verification so the digit boxes show the error background; the next
     * edit clears it and restores the normal background.
     */
    private boolean hasErrorHighlight = false;
    private boolean allowAutoSubmit = true;
    private RegisterCodeActivity.SecurityEditCompileListener codeCompileListener;
    /**
     * sessionData is sent with verify and bind calls and is replaced by each response;
     * requestSessionData is sent when a new code is requested for the new phone.
     */
    private String sessionData, requestSessionData;
    private boolean resendClicked = false, voiceCodeClicked = false;
    /**
     * Defaults to 0, which matches neither FROM_UNBIND nor FROM_CHANGE_BIND, so without a valid
     * extra no branch below sends any request.
     */
    private int fromType = 0;//来自哪个页面
    private String countryCode, mobileNum, countryName, countryIso;
    private Bundle intentBundle;
    /**
     * Last value emitted by the voice countdown; saveCountdown turns it back into a start time, so
     * it is 0 if that countdown never ran or has reached zero.
     */
    private long remainingSeconds;
    private Disposable countdownDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_rebine_phone_code);


        // Must run before initViews, which branches on fromType and formats countryCode and
        // mobileNum into the tips text.
        readIntentExtras();
        initViews();
        onPostInit();

        // Starts right after initViews because its subscribe callback disables resendText, which
        // must already be bound.
        startResendTimer();
        // A failure while reading the saved start time only skips restoring the voice countdown;
        // the screen still opens.
        try {
            restoreCountdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readIntentExtras() {
        // With no extras every field keeps its default, so fromType stays 0 and the screen does
        // nothing on input.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }

        intentBundle = getIntent().getExtras();
        sessionData = intentBundle.getString(KEY_SESSION_DATA);
        // getInt returns 0 when the key is missing, the same as the unset default.
        fromType = intentBundle.getInt(KEY_FROM);

        // containsKey guards keep the field at null when the key is absent, rather than
        // overwriting it.
        if (intentBundle.containsKey(KEY_COUNTRY_CODE)) {
            countryCode = intentBundle.getString(KEY_COUNTRY_CODE);
        }
        if (intentBundle.containsKey(KEY_MOBILE)) {
            mobileNum = intentBundle.getString(KEY_MOBILE);
        }
        if (intentBundle.containsKey(KEY_COUNTRY_NAME)) {
            if (intentBundle.getString(KEY_COUNTRY_NAME) != null) {
                countryName = intentBundle.getString(KEY_COUNTRY_NAME);
            }
        }
        if (intentBundle.containsKey(KEY_COUNTRY)) {
            if (intentBundle.getString(KEY_COUNTRY) != null) {
                countryIso = intentBundle.getString(KEY_COUNTRY);
            }
        }

        // When changing the bound phone, the first request for a code to the new number uses the
        // old session token, while binding uses sessionData; in unbind mode both refer to the same
        // token.
        if (fromType == FROM_CHANGE_BIND) {
            this.requestSessionData = intentBundle.getString(KEY_OLD_SESSION_DATA);
        } else {
            this.requestSessionData = sessionData;
        }

    }

    private void onPostInit() {

    }

    private void initViews() {
        codeEditText = findViewById(R.id.resigter_code_edit_text);
        countdownText = findViewById(R.id.resigter_code_time);
        resendText = findViewById(R.id.resigter_code_resend);
        tipsText = findViewById(R.id.resigter_code_tips);
        // Forced left-to-right so the phone number with its leading plus sign reads in the right
        // order under right-to-left locales.
        tipsText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        backButton = findViewById(R.id.resigter_code_back);
        voiceText = findViewById(R.id.rebind_autolink_textview);


        if (fromType == FROM_CHANGE_BIND) {
            //更换绑定手机入口
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "change_bindingphone_code_enter", "");

            // Shows the number the code was sent to, built from the extras; for example
            // countryCode "1" and mobileNum "5550100" give "+1 5550100", with an RTL mark put in
            // front.
            tipsText.setText(SystemUtil.formatString(getResources().getString(R.string.br_resigter_code_tips), CommonUtil.prependRtlMark("+" + countryCode + " " + mobileNum)));
        } else if (fromType == FROM_UNBIND) {
            //取消绑定手机入口
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "change_unbindingphone_code_enter", "");

            // In unbind mode the masked number comes from the logged-in user's info; without user
            // info the tips text keeps its layout default.
            if (UserMgr.getInstance().getUserInfo() != null) {
                tipsText.setText(SystemUtil.formatString(getResources().getString(R.string.br_resigter_code_tips), CommonUtil.prependRtlMark(AreaCodeUtil.formatPhoneNumber(UserMgr.getInstance().getUserInfo().mobileMask))));
            }

        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        codeCompileListener = new RegisterCodeActivity.SecurityEditCompileListener() {
            @Override
            public void onCodeCompleted(String num) {
                LogUtils.b("huehn registerCodeAcitivity num length : " + (num == null ? 0 : num.length()));
                // An empty code is ignored; a non-empty one is sent at once, using the current
                // sessionData.
                if (!TextUtils.isEmpty(num)) {
                    if (fromType == FROM_UNBIND) {//解绑
                        verifyUnbindCode(num, sessionData);

                    } else if (fromType == FROM_CHANGE_BIND) {//绑定
                        bindNewMobile(countryCode, mobileNum, num, sessionData);
                    }
                }

            }

            @Override
            public void onCodeEdited(String lastNum) {
                LogUtils.b("huehn registerCodeAcitivity lastNum : " + lastNum);
                // Only resets the backgrounds after an error, so normal typing does no redraw
                // work.
                if (hasErrorHighlight) {
                    TextView[] textViews = codeEditText.getmTextViews();
                    for (int i = 0; i < textViews.length; i++) {
                        textViews[i].setBackgroundResource(R.drawable.br_shape_background_edittext);
                    }
                    hasErrorHighlight = false;

                }

            }
        };
        codeEditText.setSecurityEditCompileListener(codeCompileListener);


        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "change_unbindingphone_resend_click", "");

                // A network type of 0 is treated as offline; returning here leaves the timer and
                // the resend button unchanged.
                if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                    ToastHelper.showToast(getResources().getString(R.string.br_login_network_error), Toast.LENGTH_SHORT);
                    LogUtils.b("huehn LoginAcitity getCodeBtn no network");
                    return;
                }
                // Reset before startResendTimer because that method reads this field both for take
                // and for the seconds shown.
                totalCountdownSeconds = 60;
                resendClicked = true;
                startResendTimer();
                resendText.setVisibility(View.GONE);
                countdownText.setVisibility(View.VISIBLE);
                // The requests run after the timer has restarted, so the button stays disabled
                // even if the request fails.
                if (fromType == FROM_UNBIND) {//解绑，请重新获取验证码
                    requestUnbindSms();
                } else if (fromType == FROM_CHANGE_BIND) {//绑定，请重新获取验证码
                    requestNewMobileCode(countryCode, mobileNum, requestSessionData);
                }

            }
        });
        codeEditText.getmEditText().setFocusable(true);
        codeEditText.getmEditText().setFocusableInTouchMode(true);
        codeEditText.getmEditText().requestFocus();


        voiceText.setiClickAutoLink(new AutoLinkTextView.IClickAutoLink() {
            @Override
            public void onLinkClick(boolean isEnable) {
                // isEnable is false while the voice countdown is still running, so clicks are
                // ignored until it reaches zero.
                if (isEnable) {
                    if (fromType == FROM_UNBIND) {
                        //重新语音获取，请重新获取验证码
                        resendUnbindVoice();
                    } else if (fromType == FROM_CHANGE_BIND) {
                        //重新语音获取，请重新获取验证码
                        requestVoiceNewMobileCode(countryCode, mobileNum, requestSessionData);
                    }

                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_click", "", "page", "changephone");

                    // The flag is set only after this check, so the resend event is reported on
                    // the second click and later ones, never on the first.
                    if (voiceCodeClicked) {
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_resend", "", "page", "changephone");
                    }

                    voiceCodeClicked = true;
                }
            }
        });
    }

    /**
     * Counts down from the given number of seconds; while a value is above 0 the voice link is
     * disabled and shows "(Ns)", and at 0 it is enabled with the plain label.
     */
    private void startCountdown(long countdown) {
        countdownDisposable = RxJavaUtil.countdown(countdown, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Guards against a tick arriving when the view is not bound.
                        if (voiceText == null) {
                            return;
                        }
                        // Kept so finish can save the countdown across screens.
                        remainingSeconds = aLong;
                        if (aLong > 0) {
                            voiceText.setClickableLinkText(false, getResources().getString(R.string.br_voice_vertification_resend) + "(" + aLong + "s)");
                        } else {
                            voiceText.setClickableLinkText(true, getResources().getString(R.string.br_voice_vertification_resend));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        // Registered with the base class's disposables, like every other subscription here.
        addDisposable(countdownDisposable);
    }

    /**
     * 解绑，获取验证码
     */
    private void requestUnbindSms() {
        addDisposable(udbModel.requestUnbindSmsCode(new Consumer<AppUnbindMobileSmscodeResp>() {
            @Override
            public void accept(AppUnbindMobileSmscodeResp resp) throws Exception {
                // The new token replaces the old one, so the next verify must use the code from
                // this latest send.
                sessionData = resp.sessionData;
                if (UserMgr.getInstance().getUserInfo() != null) {
                    ToastHelper.showToast(SystemUtil.formatString(getResources().getString(R.string.br_resigter_code_tips), AreaCodeUtil.formatPhoneNumber(UserMgr.getInstance().getUserInfo().mobileMask)), Toast.LENGTH_SHORT);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ThrowbleTipsToast.showTips(throwable);
            }
        }));
    }

    /**
     * 解绑，语音验证码
     */
    private void resendUnbindVoice() {
        // On success the voice countdown starts at a full 60 seconds and the returned token
        // replaces sessionData.
        addDisposable(udbModel.resendUnbindSmsCode(new Consumer<AppUnbindMobileSmscodeResp>() {
            @Override
            public void accept(AppUnbindMobileSmscodeResp resp) throws Exception {
                startCountdown(60L);
                sessionData = resp.sessionData;
                ToastHelper.showToast(getResources().getString(R.string.br_voice_vertification_toast), Toast.LENGTH_SHORT);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ThrowbleTipsToast.showTips(throwable);
            }
        }));
    }

    /**
     * 解绑 校验验证码
     */
    private void verifyUnbindCode(String verifyCode, String sessionData) {
        // The loading dialog is dismissed in both the success and the failure callback.
        LoadingDialog.showLoading(this);
        addDisposable(udbModel.verifyUnbindSmsCode(verifyCode, sessionData, new Consumer<AppUnbindMobileSmscodeVerifyResp>() {
            @Override
            public void accept(AppUnbindMobileSmscodeVerifyResp resp) throws Exception {
                LoadingDialog.dismissLoading();
                LogUtils.b("huehn unbind sms code verified");
                //语音验证码
                if (voiceCodeClicked) {
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_enter", "", "situation", "success");
                }
                Intent intent = new Intent(RebindPhoneCodeActivity.this, RebindPhoneNewPhoneActivity.class);
                Bundle bundle = new Bundle();
                // Only the token from the verify response goes to the next screen; request code
                // 100 is matched in onActivityResult.
                bundle.putString(KEY_SESSION_DATA, resp.sessionData);
                intent.putExtras(bundle);
                RebindPhoneCodeActivity.this.startActivityForResult(intent, 100);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoadingDialog.dismissLoading();
                ThrowbleTipsToast.showTips(throwable);
                // All digit boxes switch to the error background until the user edits the code
                // again.
                TextView[] textViews = codeEditText.getmTextViews();
                hasErrorHighlight = true;
                for (int i = 0; i < textViews.length; i++) {
                    textViews[i].setBackgroundResource(R.drawable.br_shape_background_edit_error);
                }

                //语音验证码
                if (voiceCodeClicked) {
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_enter", "", "situation", "fail");
                }
            }
        }));
    }

    /**
     * 绑定手机，语音验证码
     */
    private void requestVoiceNewMobileCode(String countryCode, String mobileNum, String sessionData) {
        // The voice code for the new phone goes through the model's verifyNewMobileSmsCode with
        // the same arguments as the SMS request.
        addDisposable(udbModel.verifyNewMobileSmsCode(countryCode, mobileNum, sessionData, new Consumer<AppBindNewMobileSmscodeResp>() {
            @Override
            public void accept(AppBindNewMobileSmscodeResp resp) throws Exception {
                ToastHelper.showToast(getResources().getString(R.string.br_voice_vertification_toast), Toast.LENGTH_SHORT);
                startCountdown(60L);
                // The parameter hides the field, so the field is written through the activity
                // reference.
                RebindPhoneCodeActivity.this.sessionData = resp.sessionData;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ThrowbleTipsToast.showTips(throwable);
            }
        }));
    }

    /**
     * 更换绑定手机，获取短信验证码
     */
    private void requestNewMobileCode(String countryCode, String mobileNum, String sessionData) {
        // Sends a new SMS code to the new number; the toast only confirms that the request
        // succeeded.
        addDisposable(udbModel.requestNewMobileSmsCode(countryCode, mobileNum, sessionData, new Consumer<AppBindNewMobileSmscodeResp>() {
            @Override
            public void accept(AppBindNewMobileSmscodeResp resp) throws Exception {
                ToastHelper.showShortResId(R.string.br_send_code_success);
                RebindPhoneCodeActivity.this.sessionData = resp.sessionData;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ThrowbleTipsToast.showTips(throwable);
            }
        }));
    }

    /**
     * 更换绑定手机
     */
    private void bindNewMobile(String countryCode, String mobileNum, String verifyCode, String sessionData) {
        // Sends the typed code with the new number and the current session token; success ends the
        // flow, and failure leaves the screen open for another try.
        addDisposable(udbModel.bindNewMobile(countryCode, mobileNum, verifyCode, sessionData, new Consumer<AppBindNewMobileResp>() {
            @Override
            public void accept(AppBindNewMobileResp resp) throws Exception {
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "change_bindingphone_success", "");

                // Saves the country for the login screen as code, name and optional ISO joined by
                // dashes, for example "44-United Kingdom-GB"; nothing is saved when countryName is
                // empty.
                if (!TextUtils.isEmpty(countryName)) {
                    String loginCountryCode = countryCode + "-" + countryName;
                    if (!TextUtils.isEmpty(countryIso)) {
                        loginCountryCode = loginCountryCode + "-" + countryIso;
                    }
                    SharedConfig.getInstance(RebindPhoneCodeActivity.this).commitString("login_country_code", loginCountryCode);
                    LogUtils.b("huehn getNewSmsVerify data : " + loginCountryCode);
                }
                //语音验证码
                if (voiceCodeClicked) {
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_enter", "", "situation", "success");
                }
                // The result reaches the screen that opened this one, and finish also saves the
                // voice countdown.
                RebindPhoneCodeActivity.this.setResult(RESULT_OK);
                RebindPhoneCodeActivity.this.finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //语音验证码
                if (voiceCodeClicked) {
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_enter", "", "situation", "fail");
                }

                ThrowbleTipsToast.showTips(throwable);
            }
        }));
    }

    private void startResendTimer() {
        // Emits 0, 1, 2 and so on once per second, with the first at once; take stops after
        // totalCountdownSeconds values, so with 60 the map yields 60 down to 1.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(totalCountdownSeconds) // 发射指定个数
                .map(new Function<Long, Long>() { // 转换为剩余秒数
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return totalCountdownSeconds - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 任务结果在主线程中执行
                .doOnSubscribe(new Consumer<Disposable>() { // 任务被订阅时的回调
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LogUtils.b("发送");
                        resendText.setTextColor(getResources().getColor(R.color.br_signup_btn));
                        resendText.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() { // 订阅

                    @Override
                    public void onError(Throwable e) {

                    }

                    // 接收事件
                    @Override
                    public void onNext(Long aLong) {
                        updateCountdownText(aLong);

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered with the base class so it is handled together with the other
                        // requests.
                        RebindPhoneCodeActivity.this.addDisposable(disposable);
                    }


                    @Override
                    public void onComplete() {
                        // After the last tick (showing 1) the label is set to 0 and hidden, and
                        // the resend button is shown and enabled again.
                        countdownText.setText(SystemUtil.formatString(getResources().getString(R.string.br_resigter_code_time), String.valueOf(0)));
                        countdownText.setVisibility(View.GONE);
                        resendText.setVisibility(View.VISIBLE);
                        resendText.setTextColor(getResources().getColor(R.color.br_signup_code_text));
                        resendText.setEnabled(true);
                    }

                    private void updateCountdownText(Long aLong) {
                        countdownText.setText(SystemUtil.formatString(getResources().getString(R.string.br_resigter_code_time), aLong + ""));

                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the unbind flow starts the child screen with 100; when it finishes with RESULT_OK,
        // this screen passes the result up and closes.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The key is "rebind_call_time" plus mobileNum, so a null mobileNum gives the key
     * "rebind_call_timenull" through string concatenation. The stored value is the countdown's
     * start time in epoch seconds, and 0 means none.
     */
    private void restoreCountdown() {
        long startTime = SharedConfig.getInstance(App.getContext()).getLong("rebind_call_time" + mobileNum, 0L);
        if (startTime == 0L) {
            return;
        }

        // Example: start 1000 and now 1025 give 35 seconds left; at now 1060 or later the
        // countdown is over and nothing starts.
        long nowTime = System.currentTimeMillis() / 1000;
        if (nowTime - startTime >= 60) {
            return;
        }

        long remainingSeconds = 60 - (nowTime - startTime);
        // A start time later than now, for example after a clock change, gives more than 60
        // seconds and is ignored instead of starting a longer countdown.
        if (remainingSeconds <= 0 || remainingSeconds >= 60) {
            return;
        }

        startCountdown(remainingSeconds);
    }

    /**
     * Stores a start time that restoreCountdown can turn back into the same remaining seconds,
     * rather than the remaining seconds themselves.
     */
    private void saveCountdown() {
        long nowTime = System.currentTimeMillis() / 1000;
        // Zero remaining clears the stored time, so the next screen for this number shows the
        // voice link enabled.
        if (remainingSeconds == 0) {
            SharedConfig.getInstance(App.getContext()).commitLong("rebind_call_time" + mobileNum, 0L);
        } else if (nowTime > 0) {
            // Seconds already used; the clamp keeps it within 0 to 60. For example 35 remaining at
            // now 2000 gives interval 25 and a stored time of 1975.
            long interval = 60 - remainingSeconds;
            if (interval < 0) {
                interval = 0;
            } else if (interval > 60) {
                interval = 60;
            }
            long destTime = nowTime - interval;
            if (destTime >= 0) {
                SharedConfig.getInstance(App.getContext()).commitLong("rebind_call_time" + mobileNum, destTime);
            }
        }
    }

    @Override
    public void finish() {
        try {
            saveCountdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * Two callbacks: one for the full code and one for each edit. The listener created above has
     * the same shape but uses RegisterCodeActivity's interface.
     */
    public interface SecurityEditCompileListener {
        void onCodeCompleted(String num);

        void onCodeEdited(String lastNum);

    }
}

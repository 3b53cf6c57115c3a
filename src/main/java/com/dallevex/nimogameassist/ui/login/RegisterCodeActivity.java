/*
 * Drives the registration step where the user types the SMS verification code sent to a phone
 * number. onCreate reads the number and country data from the intent bundle, wires the views,
 * starts the SMS resend countdown and resumes any voice-code countdown saved in SharedConfig for
 * the same number. A completed code goes through udbModel.sendRegisterSms, then a locale-based age
 * rule lookup that picks the birthday page or the password page, with the collected data forwarded
 * in a Bundle. The voice countdown's remaining seconds are saved in finish(), so reopening the
 * page for the same number keeps the wait going.
 */
package com.dallevex.nimogameassist.ui.login;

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
import com.dallevex.nimogameassist.bean.splash.FlashData;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.core.util.udb.UdbException;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimogameassist.udb.udbsystem.model.UdbModelImpl;
import com.dallevex.nimogameassist.udb.udbsystem.model.base.IUdbModel;
import com.dallevex.nimogameassist.udb.udbsystem.response.RegisterAgeLegalForPhoneRsp;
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

/**
 * Expects its extras nested under "register_mobile_tag"; without them the number and country
 * fields stay null.
 */
public class RegisterCodeActivity extends BaseAppCompatActivity {

    /**
     * Length in seconds of both the SMS resend countdown and the voice-code countdown, and the
     * window within which a saved voice countdown is resumed.
     */
    public static final int COUNTDOWN_SECONDS = 60;
    public static ShowType defaultShowType = ShowType.showNumber;
    public static final int REQUEST_CODE_REGISTER_DONE = 1026;
    /**
     * --------- - - - - - - Views  - - - ------- -
     **/
    private SecurityPasswordEditText codeEditText;
    private SecurityEditCompileListener codeCompileListener;
    /**
     * Shows the SMS resend countdown; it is swapped with resendText when the countdown starts and
     * ends.
     */
    private TextView countdownText;
    /**
     * Greyed and disabled while the SMS countdown runs, then re-enabled in onComplete.
     */
    private TextView resendText;
    private TextView tipsText;
    private ImageView backButton;
    /**
     * Voice-code link; startCountdown makes it unclickable while its countdown is above zero.
     */
    private AutoLinkTextView voiceText;
    /**
     * --------- - - - - - - Variables  - - - ------- -
     **/
    private Bundle intentBundle;
    /**
     * Besides being sent to the server, it is appended to "register_call_time" to key the saved
     * voice countdown per number.
     */
    private String mobileNum;
    private String countryCode; // 国家区号
    private String countryName; // 国家名称
    private String countryIsoCode;
    private IUdbModel udbModel = new UdbModelImpl();
    private Disposable countdownDisposable;
    /**
     * Last value delivered by the voice countdown; zero means no countdown has run or it has
     * reached zero, and saveCountdown then clears the saved start time.
     */
    private long resendRemainingSeconds = 0L;
    private long lastSendTime = 0L;
    private long lastRequestTime = 0L;
    private int retryCount = 0;
    /**
     * Set when verification fails, and cleared by the first edit after that.
     */
    private boolean hasErrorHighlight = false;// 是否有错误的验证码背景
    private boolean allowAutoSubmit = true;
    private boolean resendClicked = false;
    /**
     * Set on the first voice link click and read for the voice statistics.
     */
    private boolean voiceCodeClicked = false;
    private FlashData flashData; // 闪屏数据

    // 重发短信的倒计时秒数
    private int countdownSecondsLeft = COUNTDOWN_SECONDS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_register_code);

        // When the extra is absent, mobileNum and the country fields stay null, so onCodeCompleted
        // never verifies and the SharedConfig key ends in "null".
        if (getIntent() != null && getIntent().hasExtra("register_mobile_tag")) {
            intentBundle = getIntent().getBundleExtra("register_mobile_tag");
            mobileNum = intentBundle.getString("register_mobile_num");
            countryCode = intentBundle.getString("register_mobile_contry");
            countryName = intentBundle.getString("register_mobile_contry_name");
            countryIsoCode = intentBundle.getString("register_mobile_contry_code");
            flashData = (FlashData) intentBundle.getSerializable("flash_data");
        }
        initViews();
        onPostInit();
        // 开始倒计时
        markActivityCalled();
        // Any exception from reading SharedConfig or starting the countdown is caught and printed,
        // so page creation still completes.
        try {
            restoreCountdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum ShowType {
        /**
         * 显示验证码，
         */
        showNumber,
        /**
         * 隐藏验证码
         */
        hideNumber
    }

    private void onPostInit(){

    }

    /**
     * 初始化View
     */
    private void initViews() {

        codeEditText = (SecurityPasswordEditText) findViewById(R.id.resigter_code_edit_text);

        countdownText = (TextView) findViewById(R.id.resigter_code_time);
        resendText = (TextView) findViewById(R.id.resigter_code_resend);
        tipsText = (TextView) findViewById(R.id.resigter_code_tips);
        backButton = (ImageView) findViewById(R.id.resigter_code_back);

        // Fills the tips template with "+", the country code, a space and the number, for example
        // "+1 5550100".
        tipsText.setText(SystemUtil.formatString(getResources().getString(R.string.br_resigter_code_tips), "+" + countryCode + " " + mobileNum));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden finish(), so the voice countdown is saved on this
                // path too.
                finish();
            }
        });

        voiceText = (AutoLinkTextView) findViewById(R.id.resigter_code_voice);

        codeCompileListener = new SecurityEditCompileListener() {
            @Override
            public void onCodeCompleted(String code) {
                // Only the length of the code is logged, never the digits.
                LogUtils.b("devlog registerCodeAcitivity num length : " + (code == null ? 0 : code.length()));
                // 校验短信验证码
                if (!TextUtils.isEmpty(mobileNum) && !TextUtils.isEmpty(code)) {
                    // Verification runs only with a non-empty number and code; otherwise the
                    // completed input is ignored.
                    verifyRegisterCode(countryCode, mobileNum, code);
                }
            }

            @Override
            public void onCodeEdited(String lastNum) {
                LogUtils.b("devlog registerCodeAcitivity lastNum : " + lastNum);
                // After a failed verification, the first edit puts every digit box back to the
                // normal background, and clearing the flag makes later edits skip the loop.
                if (hasErrorHighlight) { // 重置错误的背景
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
            public void onClick(View v) {
                // A network type of 0 is treated as offline: the resend is refused with a toast
                // and a "network_anomaly" statistic, and the countdown is not restarted.
                if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                    ToastHelper.showToast(getResources().getString(R.string.br_login_network_error), Toast.LENGTH_SHORT);
                    StatisticsEvent.reportSignupResendClick(0, "result", "result", "network_anomaly");
                    LogUtils.b("devlog LoginAcitity getCodeBtn no network");
                    return;
                }
                // Must be reset before markActivityCalled, because the new chain reads this field;
                // with 60 it shows 60 down to 1.
                countdownSecondsLeft = COUNTDOWN_SECONDS;
                resendClicked = true;
                markActivityCalled();
                // The SMS countdown starts before the request returns, so a failed request still
                // makes the user wait for it to finish.
                resendText.setVisibility(View.GONE);
                countdownText.setVisibility(View.VISIBLE);
                requestSmsCode(countryCode, mobileNum);
            }
        });
        // Focuses the inner edit text so typing goes straight into the code boxes.
        codeEditText.getmEditText().setFocusable(true);
        codeEditText.getmEditText().setFocusableInTouchMode(true);
        codeEditText.getmEditText().requestFocus();


        // 点击语音验证
        voiceText.setiClickAutoLink(new AutoLinkTextView.IClickAutoLink() {
            @Override
            public void onLinkClick(boolean isLinkClickable) {
                // Acts only when the link reports itself clickable, which startCountdown prevents
                // while the voice countdown is above zero.
                if (isLinkClickable) {
                    requestVoiceCode(countryCode, mobileNum);
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_click", "", "page", "signup");
                    // Because the flag is set after this check, the first click reports only a
                    // click and each later click also reports a resend.
                    if (voiceCodeClicked) {
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_resend", "", "page", "signup");
                    }
                    voiceCodeClicked = true;
                }
            }
        });
    }

    /**
     * 发送语音验证码
     * @param countryCode 国家区号
     * @param mobile 手机号
     */
    private void requestVoiceCode(final String countryCode, final String mobile) {
        // On success it starts a 60-second voice countdown that locks the link; on failure no
        // countdown is started and only a toast and statistics follow.
        addDisposable(udbModel.sendVerifyCode(countryCode, mobile, new Consumer<Void>() {
            @Override
            public void accept(Void aVoid) throws Exception {
                ToastHelper.showToast(getResources().getString(R.string.br_voice_vertification_toast), Toast.LENGTH_SHORT);
                startCountdown(COUNTDOWN_SECONDS);
                StatisticsEvent.reportSignupResendClick(0, "result", "result", "success");
                LogUtils.b("devlog LoginAcitity getCodeBtn success num : " + countryCode + mobile);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Offline errors report "network_anomaly"; a UdbException reports its code, for
                // example code 5 gives "other[5]"; other throwables get no statistic but still a
                // toast.
                if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                    StatisticsEvent.reportSignupResendClick(0, "result", "result", "network_anomaly");
                } else if (throwable instanceof UdbException) {
                    UdbException udbException = (UdbException) throwable;
                    StatisticsEvent.reportSignupResendClick(0, "result", "result", SystemUtil.formatString("other[%d]", udbException.code));
                }
                ThrowbleTipsToast.show(throwable);
                LogUtils.b("devlog LoginAcitity getCodeBtn throwable : " + throwable);
            }
        }));
    }

    /**
     * 重新发送短信验证码
     *
     * @param code 发送短信验证码的国家区号
     * @param mobile 需要发送短信验证码的手机号
     */
    private void requestSmsCode(final String code, final String mobile) {
        // Resends the SMS through bindMobile; the success toast fills the tips template with the
        // bare number, without the "+" country prefix that tipsText uses.
        addDisposable(udbModel.bindMobile(code, mobile, new Consumer<Void>() {
            @Override
            public void accept(Void aVoid) throws Exception {
                ToastHelper.showToast(SystemUtil.formatString(getResources().getString(R.string.br_resigter_code_tips), mobile), Toast.LENGTH_SHORT);
                StatisticsEvent.reportSignupResendClick(0, "result", "result", "success");
                LogUtils.b("devlog LoginAcitity getCodeBtn success ");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Same error classification as the voice request.
                if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                    StatisticsEvent.reportSignupResendClick(0, "result", "result", "network_anomaly");
                } else if (throwable instanceof UdbException) {
                    UdbException udbException = (UdbException) throwable;
                    StatisticsEvent.reportSignupResendClick(0, "result", "result", SystemUtil.formatString("other[%d]", udbException.code));
                }
                ThrowbleTipsToast.show(throwable);
                LogUtils.b("devlog LoginAcitity getCodeBtn throwable : " + throwable);
            }
        }));
    }

    /**
     * 填完验证码校验注册
     * @param countryCode 国家区号
     * @param mobile 手机号
     * @param smsCode 短信验证码
     */
    private void verifyRegisterCode(final String countryCode, final String mobile, final String smsCode) {
        // Success hands the response and the code to checkAgePermission; failure marks every digit
        // box with the error background.
        addDisposable(udbModel.sendRegisterSms(countryCode, mobile, smsCode, new Consumer<RegServSmsSendResp>() {
            @Override
            public void accept(RegServSmsSendResp regServSmsSendResp) throws Exception {
                checkAgePermission(regServSmsSendResp, smsCode);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Offline failures go to reportSignupCodeInput, while UdbException failures go to
                // reportSignupCodeResult with the whole exception.
                if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                    StatisticsEvent.reportSignupCodeInput(0, "result", "result", "network_anomaly");
                } else if (throwable instanceof UdbException) {
                    UdbException udbException = (UdbException) throwable;
                    StatisticsEvent.reportSignupCodeResult(0, "result", udbException);
                }
                ThrowbleTipsToast.show(throwable);
                LogUtils.b("devlog RegisterCodeActivity registerClick throwable : " + throwable);
                TextView[] textViews = codeEditText.getmTextViews();
                // The flag tells onCodeEdited to restore the normal backgrounds on the next
                // keystroke.
                hasErrorHighlight = true;
                for (int i = 0; i < textViews.length; i++) {
                    textViews[i].setBackgroundResource(R.drawable.br_shape_background_edit_error);
                }
                // The voice "fail" statistic is sent only if the voice code was requested on this
                // page.
                if (voiceCodeClicked) {
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_enter", "", "situation", "fail");
                }
            }
        }));
    }

    /**
     * 验证码校验通过后跳转到下一步页面
     *
     * @param regServSmsSendResp 校验返回的对象
     */
    private void navigateToNextPage(final RegServSmsSendResp regServSmsSendResp, final String smsCode,
                                    final boolean isAgeLegalCheck) {
        // A null response ends the flow with no toast and no navigation.
        if (regServSmsSendResp == null) {
            return;
        }
        // Both Activity start calls are wrapped in RxJavaUtil.runOnMainThread, because
        // checkAgePermission's subscriber sets no scheduler of its own.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.b("devlog RegisterCodeActivity registerClick regServSmsSendResp sessiondData received: " + (regServSmsSendResp.sessiondData != null));
                StatisticsEvent.reportSignupCodeInput(0, "result", "result", "success");
                Bundle bundle = new Bundle();
                bundle.putString("sms_code", smsCode);
                bundle.putString("mobile", mobileNum);
                bundle.putString("country_code", countryCode);
                // Takes the session data from the verification response and forwards it along with
                // the number and code.
                bundle.putString("session_data", regServSmsSendResp.sessiondData);
                bundle.putString("country_name", countryName);
                bundle.putString("country", countryIsoCode);
                if(null != flashData){
                    bundle.putSerializable("flash_data", flashData);
                }
                if (voiceCodeClicked) {
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_enter", "", "situation", "success");
                }
                // A true age check opens the birthday page with from=1 under request code 1020,
                // which onActivityResult watches; false opens the password page without expecting
                // a result.
                if(isAgeLegalCheck){
                    Intent intent = new Intent(RegisterCodeActivity.this, RegisterBirthdayActivity.class);
                    bundle.putInt("from", 1);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1020);
                } else {
                    Intent intent = new Intent(RegisterCodeActivity.this, RegisterToPasswordActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 按地区检查注册的年龄限制，再跳转到下一步页面
     */
    public  void checkAgePermission(final RegServSmsSendResp regServSmsSendResp, final String
            smsCode) {
        // The country comes from the app locale in LanguageProperties, not from countryIsoCode in
        // the intent; an empty country falls back to "US".
        String contryCode = TextUtils.isEmpty(LanguageProperties.language.getCountry()) ? "US" :
                LanguageProperties.language.getCountry();
        final String isoCode = contryCode;
        addDisposable(udbModel.checkRegisterAgeLegal(contryCode)
                .subscribe(new Consumer<RegisterAgeLegalForPhoneRsp>() {
                    @Override
                    public void accept(RegisterAgeLegalForPhoneRsp registerAgeLegalForPhoneRsp)
                            throws Exception {
                        // A missing response or missing data shows the generic network error toast
                        // and does not navigate, so the user stays on this page.
                        if (registerAgeLegalForPhoneRsp != null && registerAgeLegalForPhoneRsp.getData() != null) {
                            LogUtils.b("devlog getBirthdayPermission : " + registerAgeLegalForPhoneRsp.getData().isAgeLegalCheck()
                                    + "  contryCode : " + isoCode);
                            navigateToNextPage(regServSmsSendResp, smsCode, registerAgeLegalForPhoneRsp.getData().isAgeLegalCheck());
                        } else {
                            ToastHelper.showShortByText(App.getResString(com.dallevex.nimogameassist.core.R.string.br_network_error_txt));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ThrowbleTipsToast.show(throwable);
                    }
                }));
    }

    /**
     * 开始倒计时
     * @param sum 倒数的秒数
     */
    private void startCountdown(long sum) {
        // Each value is treated as the seconds left: it is stored for saveCountdown, and above
        // zero it locks the voice link with a label such as "(35s)" appended; zero restores the
        // clickable label. Work runs on io and is observed on the main thread.
        countdownDisposable = RxJavaUtil.countdown(sum, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Skips updates if the voice view is not set.
                        if (voiceText == null) {
                            return;
                        }
                        resendRemainingSeconds = aLong;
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
        // Registered with addDisposable as well as being kept in countdownDisposable.
        addDisposable(countdownDisposable);
    }

    /**
     * 重发短信的倒计时，结束后允许重新发送
     */
    private void markActivityCalled() {
        // interval(0, 1s) ticks 0, 1, 2… and take(N) keeps N ticks, which the map turns into
        // N−tick; with N=60 that gives 60, 59, … 1, one per second. doOnSubscribe greys and
        // disables resend before the first tick.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSecondsLeft)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return countdownSecondsLeft - aLong;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LogUtils.b("发送");
                        resendText.setTextColor(getResources().getColor(R.color.br_signup_btn));
                        resendText.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with addDisposable, so the base activity can dispose it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        showRemaining(aLong);
                    }

                    private void showRemaining(Long aLong) {
                        countdownText.setText(SystemUtil.formatString(getResources().getString(R.string.br_resigter_code_time), String.valueOf(aLong)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.b("devlog RegisterCodeActivity timeInterval subscribe throwable : " + e);
                    }

                    @Override
                    public void onComplete() {
                        // The map never emits 0, so completion shows it explicitly before swapping
                        // the resend button back in.
                        showRemaining(Long.valueOf(0));
                        countdownText.setVisibility(View.GONE);
                        resendText.setVisibility(View.VISIBLE);
                        resendText.setTextColor(getResources().getColor(R.color.br_signup_code_text));
                        resendText.setEnabled(true);
                    }
                });
    }

    /**
     * Resumes the voice countdown from the start time saved by saveCountdown, in epoch seconds.
     */
    private void restoreCountdown() {
        long startTime = SharedConfig.getInstance(App.getContext()).getLong("register_call_time" + mobileNum, 0);
        // Zero means nothing was saved or the last countdown ended at zero.
        if (startTime == 0) {
            return;
        }
        long secondsTime = COUNTDOWN_SECONDS;
        long nowTime = System.currentTimeMillis() / 1000;
        long overTime = nowTime - startTime;
        if (overTime >= COUNTDOWN_SECONDS) {
            return;
        }
        // Example: saved start 1000 and now 1025 give overTime 25, so the countdown resumes at 35.
        long sum = secondsTime - overTime;
        // sum equals 60 when the start was saved in this same second, and exceeds 60 when the
        // clock is behind the saved time; both cases start no countdown.
        if (sum > 0 && sum < COUNTDOWN_SECONDS) {
            startCountdown(sum);
        }
    }

    /**
     * Callbacks from SecurityPasswordEditText: here a completed code starts verification, and each
     * edit may clear the error highlight.
     */
    public interface SecurityEditCompileListener {

        /**
         * 短信验证码输入完成
         * @param code 输入的验证码
         */
        void onCodeCompleted(String code);

        /**
         * 正在输入短信验证
         * @param lastNum 最后输入的数字
         */
        void onCodeEdited(String lastNum);
    }

    /**
     * Saves a back-dated start time so that restoreCountdown gets back the remaining seconds.
     */
    private void saveCountdown() {
        long now = System.currentTimeMillis() / 1000;
        // Storing 0 makes restoreCountdown return early next time.
        if (resendRemainingSeconds == 0) {
            SharedConfig.getInstance(App.getContext()).commitLong("register_call_time" + mobileNum, 0);
        } else if (now > 0) {
            // Seconds already elapsed, kept within 0 to 60; for example, 35 seconds remaining
            // gives 25.
            long lastTime = COUNTDOWN_SECONDS - resendRemainingSeconds;
            if (lastTime < 0) {
                lastTime = 0;
            } else if (lastTime > COUNTDOWN_SECONDS) {
                lastTime = COUNTDOWN_SECONDS;
            }
            // With now at 2000 and 25 elapsed, 1975 is stored; reopening at 2005 gives overTime 30
            // and resumes at 30.
            long time = now - lastTime;
            if (time >= 0) {
                SharedConfig.getInstance(App.getContext()).commitLong("register_call_time" + mobileNum, time);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The birthday page's result 1021 is passed up to this page's caller, and this page closes
        // as well.
        if (requestCode == 1020 && resultCode == 1021) {
            setResult(1021);
            finish();
        }
    }

    @Override
    public void finish() {
        // Saves before super.finish(); any exception is printed so closing still goes ahead.
        try {
            saveCountdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }
}

/*
 * Second step of password recovery: shows the number the code was sent to, runs two cooldowns, and
 * checks the typed SMS code with the account service. On entry and on each SMS resend,
 * markActivityCalled counts down and keeps the resend button disabled, while a voice-code request
 * runs a separate countdown on the voice link through startCountdown. When the code field reports
 * a completed code, verifyCode sends it and, on success, passes the number, code, country code and
 * returned session data to ForgetPasswordSubmitActivity. The voice cooldown survives leaving the
 * page: finish stores its start time per number in SharedConfig and onCreate restores whatever is
 * left.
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
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.core.util.udb.UdbException;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimo.login.server.bean.RegServSmsSendResp;
import com.dallevex.nimogameassist.udb.udbsystem.model.UdbModelImpl;
import com.dallevex.nimogameassist.udb.udbsystem.model.base.IUdbModel;
import com.dallevex.nimogameassist.view.SecurityPasswordEditText;
import com.dallevex.nimogameassist.view.login.AutoLinkTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordCodeActivity extends BaseAppCompatActivity {

    public static ShowType showType = ShowType.showNumber;
    private ImageView backImage;
    private TextView timeText;
    private TextView resendText;
    private AutoLinkTextView voiceText;
    private TextView tipsText;
    private SecurityPasswordEditText codeEditText;
    /**
     * Uses RegisterCodeActivity's listener type; its two callbacks drive verification and the
     * reset of the error style.
     */
    private RegisterCodeActivity.SecurityEditCompileListener codeListener;
    private String mobileNum;
    private String countryCode;
    private IUdbModel udbModel = new UdbModelImpl();
    private Bundle registerBundle;
    private Disposable countdownDisposable;
    /**
     * Last value emitted by the voice countdown. It stays 0 until one runs and returns to 0 when
     * one ends, and 0 makes saveCountdown clear the stored start time.
     */
    private long remainingSeconds;
    /**
     * Set when verifyCode fails and the digit boxes turn to the error style; the next edit resets
     * them and clears it.
     */
    private boolean hasErrorBackground = false;
    private boolean resendClicked = false;
    /**
     * Becomes true after the first voice-code request and stays true, so later requests also log a
     * resend event and verification results log a voice-specific event.
     */
    private boolean voiceClicked = false;
    /**
     * Length of the SMS resend cooldown in seconds. markActivityCalled reads it both for take()
     * and for each mapped value, and the resend click sets it back to 60 first.
     */
    private int countdownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_forget_password_code);
        // Without this extra, mobileNum and countryCode stay null and the code listener never
        // sends a verification.
        if (getIntent() != null && getIntent().hasExtra("register_mobile_tag")) {
            registerBundle = getIntent().getBundleExtra("register_mobile_tag");
            mobileNum = registerBundle.getString("register_mobile_num");
            countryCode = registerBundle.getString("register_mobile_contry");
        }
        // initViews needs countryCode and mobileNum already read, since it formats them into the
        // tips text.
        initViews();
        initData();
        // Starts the SMS resend cooldown at once, so the resend button is disabled for the first
        // 60 seconds after entry.
        markActivityCalled();
        // A failure while restoring the voice cooldown is only printed, so the page still opens.
        try {
            restoreCountdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        codeEditText = (SecurityPasswordEditText) findViewById(R.id.forget_code_edit_text);
        timeText = (TextView) findViewById(R.id.forget_code_time);
        resendText = (TextView) findViewById(R.id.forget_code_resend);
        tipsText = (TextView) findViewById(R.id.forget_code_tips);
        backImage = (ImageView) findViewById(R.id.forget_code_back);
        tipsText.setText(SystemUtil.format(getResources().getString(R.string.br_resigter_code_tips), "+" + countryCode + " " + mobileNum));
        voiceText = (AutoLinkTextView) findViewById(R.id.forget_code_voice);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        codeListener = new RegisterCodeActivity.SecurityEditCompileListener() {
            @Override
            public void onCodeCompleted(String num) {
                LogUtils.b("huehn registerCodeAcitivity num : " + num);
                // No request is sent without a number or a code.
                if (TextUtils.isEmpty(mobileNum)) return;
                if (TextUtils.isEmpty(num)) return;
                verifyCode(countryCode, mobileNum, num);
            }

            @Override
            public void onCodeEdited(String lastNum) {
                LogUtils.b("huehn forgetPasswordCodeAcitivity lastNum : " + lastNum);
                // Only the first edit after a failed verification restores the normal background
                // on every digit box.
                if (hasErrorBackground) {
                    TextView[] listTextView = codeEditText.getmTextViews();
                    for (int mo = 0; mo < listTextView.length; mo++) {
                        listTextView[mo].setBackgroundResource(R.drawable.br_shape_background_edittext);
                    }
                    hasErrorBackground = false;
                }
            }
        };
        codeEditText.setSecurityEditCompileListener(codeListener);
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A network type of 0 is handled as offline: the click is logged as a network
                // anomaly, a toast is shown and no code is requested.
                if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                    StatisticsEvent.reportForgotPwResendClick(0l, "result", "result", "network_anomaly");
                    ToastHelper.showToast(ForgetPasswordCodeActivity.this.getResources().getString(R.string.br_login_network_error), Toast.LENGTH_SHORT);
                    LogUtils.b("huehn ForgetPasswordCode getCodeBtn success ");
                    return;
                }
                // Order matters here: countdownSeconds is reset before markActivityCalled
                // subscribes, because the new timer reads it for both the count and the displayed
                // values.
                countdownSeconds = 60;
                resendClicked = true;
                markActivityCalled();
                sendSmsCode(countryCode, mobileNum);
                // The resend button is swapped for the timer text, and onComplete of the cooldown
                // swaps them back.
                resendText.setVisibility(View.GONE);
                timeText.setVisibility(View.VISIBLE);
            }
        });
        codeEditText.getmEditText().setFocusable(true);
        codeEditText.getmEditText().setFocusableInTouchMode(true);
        codeEditText.getmEditText().requestFocus();
        voiceText.setiClickAutoLink(new AutoLinkTextView.IClickAutoLink() {
            @Override
            public void onLinkClick(boolean click) {
                // A request is sent only when the link reports a true click; startCountdown passes
                // false to setClickableLinkText while time remains.
                if (click) {
                    sendVoiceCode(countryCode, mobileNum);
                    StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_click", "", "page", "forgetpassword");
                    // voiceClicked is checked before it is set, so the resend event fires from the
                    // second request on.
                    if (voiceClicked) {
                        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_resend", "", "page", "forgetpassword");
                    }
                    voiceClicked = true;
                }
            }
        });
    }

    /**
     * Requests a voice code through checkMobileCode. Only a successful request starts the
     * 60-second voice cooldown, so a failure starts no countdown.
     */
    private void sendVoiceCode(String areCode, String mobile) {
        addDisposable(udbModel.checkMobileCode(areCode, mobile, aVoid -> {
            ToastHelper.showToast(getResources().getString(R.string.br_voice_vertification_toast), Toast.LENGTH_SHORT);
            startCountdown(60);
            StatisticsEvent.reportForgotPwResendClick(0, "result", "result", "success");
            LogUtils.b("huehn ForgetPasswordCode getCodeBtn success ");
        }, throwable -> {
            // Errors are classified for statistics: offline is checked first, then a UdbException
            // is reported with its code. Any other throwable is only shown and logged.
            if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                StatisticsEvent.reportForgotPwResendClick(0l, "result", "result", "network_anomaly");
            } else if (throwable instanceof UdbException) {
                StatisticsEvent.reportForgotPwResendClick(0, "result", "result", SystemUtil.format("other[%d]", ((UdbException) throwable).code));
            }
            ThrowbleTipsToast.show(throwable);
            LogUtils.b("huehn ForgetPasswordCodeActivity getCodeBtn throwable : " + throwable);
        }));
    }

    /**
     * Runs the voice cooldown from count down, storing each value in remainingSeconds for
     * saveCountdown. While the value is above 0, the link shows the resend text with the seconds
     * and is marked not clickable. At 0 it is re-enabled with the plain text. The work is
     * subscribed on io, and the view updates run on the main thread.
     */
    private void startCountdown(long count) {
        countdownDisposable = RxJavaUtil.countdown(count, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // Skips the tick if the view field is already gone.
                    if (voiceText == null) return;
                    remainingSeconds = value;
                    if (value > 0) {
                        voiceText.setClickableLinkText(false, getResources().getString(R.string.br_voice_vertification_resend) + "(" + value + "s)");
                    } else {
                        voiceText.setClickableLinkText(true, getResources().getString(R.string.br_voice_vertification_resend));
                    }
                }, error -> {
                    error.printStackTrace();
                });
        addDisposable(countdownDisposable);
    }

    /**
     * Re-sends the SMS code. Unlike the voice path it starts no countdown here, because the resend
     * click has already started markActivityCalled.
     */
    private void sendSmsCode(String areCode, String mobile) {
        addDisposable(udbModel.resendVerifyCode(areCode, mobile, aVoid -> {
            ToastHelper.showToast(SystemUtil.format(getResources().getString(R.string.br_resigter_code_tips), mobile), Toast.LENGTH_SHORT);
            StatisticsEvent.reportForgotPwResendClick(0L, "result", "result", "success");
            LogUtils.b("huehn ForgetPasswordCode getCodeBtn success ");
        }, throwable -> {
            if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                StatisticsEvent.reportForgotPwResendClick(0l, "result", "result", "network_anomaly");
            } else if (throwable instanceof UdbException) {
                StatisticsEvent.reportForgotPwResendClick(0, "result", "result", SystemUtil.format("other[%d]", ((UdbException) throwable).code));
            }
            ThrowbleTipsToast.show(throwable);
            LogUtils.b("huehn ForgetPasswordCodeActivity getCodeBtn throwable : " + throwable);
        }));
    }

    private void initData() {

    }

    /**
     * Checks the entered code through resendRegisterSms. On success it switches to the main thread
     * and passes the code, number, country code and returned session data under
     * ForgetPasswordSubmitActivity's keys; that screen sends them on with the new password. This
     * page is not finished, so back returns here.
     */
    private void verifyCode(String areCode, String mobile, String smsCode) {
        addDisposable(udbModel.resendRegisterSms(areCode, mobile, smsCode, (RegServSmsSendResp regServSmsSendResp) -> {
            RxJavaUtil.runOnMainThread(() -> {
                LogUtils.b("huehn ForgetPasswordCodeActivity registerClick regServSmsSendResp sessiondData: " + regServSmsSendResp.sessiondData);
                StatisticsEvent.reportForgotPwCodeInput(0l, "result", "result", "success");
                Bundle bundle = new Bundle();
                bundle.putString(ForgetPasswordSubmitActivity.KEY_SMS_CODE, smsCode);
                bundle.putString(ForgetPasswordSubmitActivity.KEY_MOBILE, mobile);
                bundle.putString(ForgetPasswordSubmitActivity.KEY_SESSION_DATA, regServSmsSendResp.sessiondData);
                bundle.putString(ForgetPasswordSubmitActivity.KEY_COUNTRY_CODE, areCode);
                if (voiceClicked) {
                    StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_enter", "", "situation", "success");
                }
                Intent intent = new Intent(ForgetPasswordCodeActivity.this, ForgetPasswordSubmitActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            });
        }, error -> {
            // Failures are logged by kind. Then every digit box takes the error background, and
            // hasErrorBackground is set so onCodeEdited can restore them.
            if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                StatisticsEvent.reportForgotPwCodeInput(0l, "result", "result", "network_anomaly");
            } else if (error instanceof UdbException) {
                StatisticsEvent.reportForgotPwCodeResult(0L, "result", (UdbException) error);
            }
            ThrowbleTipsToast.show(error);
            LogUtils.b("huehn RegisterCodeActivity registerClick throwable : " + error);
            TextView[] listTextView = codeEditText.getmTextViews();
            hasErrorBackground = true;
            for (int mo = 0; mo < listTextView.length; mo++) {
                listTextView[mo].setBackgroundResource(R.drawable.br_shape_background_edit_error);
            }
            if (voiceClicked) {
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "voice_verification_code_enter", "", "situation", "fail");
            }
        }));
    }

    /***
     * 60s
     */
    private void markActivityCalled() {
        // interval emits 0, 1, 2 and so on, one per second from subscription. take limits it to
        // countdownSeconds values, and map turns them into 60, 59 … 1, so the timer text shows 0
        // only when onComplete writes it.
        io.reactivex.Observable
                .interval(0, 1, TimeUnit.SECONDS)//每隔一秒发送一个int数值（从0开始递增）
                .take(countdownSeconds)//限制发送数值的个数：countdownTime
                .map(countdownTime -> countdownSeconds - countdownTime)
                .subscribeOn(Schedulers.io())//在子线程中操作
                .observeOn(AndroidSchedulers.mainThread())//在主线程中操作
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe runs at subscription, before the first tick, so the button is
                    // disabled and recoloured at once.
                    resendText.setTextColor(getResources().getColor(R.color.br_signup_btn));
                    resendText.setEnabled(false);
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the timer with the activity through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        showTimeText(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.b("huehn RegisterCodeActivity timeInterval subscribe throwable : " + e);
                    }

                    @Override
                    public void onComplete() {
                        // When the count ends, the timer is hidden and the resend button is shown,
                        // recoloured and enabled again.
                        timeText.setText(SystemUtil.format(getResources().getString(R.string.br_resigter_code_time), String.valueOf(0)));
                        timeText.setVisibility(View.GONE);
                        resendText.setVisibility(View.VISIBLE);
                        resendText.setTextColor(getResources().getColor(R.color.br_signup_code_text));
                        resendText.setEnabled(true);
                    }

                    private void showTimeText(Long aLong) {
                        timeText.setText(SystemUtil.format(getResources().getString(R.string.br_resigter_code_time), String.valueOf(aLong)));
                    }

                });
    }

    // Resumes the voice-code cooldown left over from an earlier visit for this number
    private void restoreCountdown() {
        // The stored value is a start time in epoch seconds, keyed by number, and 0 means none is
        // stored. Example: saved at 1000 and reopened at 1020 gives an interval of 20 and a
        // 40-second countdown.
        long callTime = SharedConfig.getInstance(App.getContext()).getLong("forget_call_time" + mobileNum, 0);
        if (callTime == 0) return;
        long nowTime = System.currentTimeMillis() / 1000;
        long interval = nowTime - callTime;
        if (interval >= 60) return;
        long restSeconds = 60 - interval;
        // This also rejects a clock set back before the saved time: a negative interval makes
        // restSeconds above 60.
        if (restSeconds <= 0 || restSeconds >= 60) return;
        startCountdown(restSeconds);
    }

    /**
     * Stores when the voice cooldown would have started, so restoreCountdown can later subtract
     * the elapsed time. Example: with 45 seconds left, waitSeconds is 15 and now minus 15 is
     * saved.
     */
    private void saveCountdown() {
        long nowTime = System.currentTimeMillis() / 1000;
        if (remainingSeconds == 0) {
            // 已经摹完成， 清空缓存的第一次请求时间
            SharedConfig.getInstance(App.getContext()).commitLong("forget_call_time" + mobileNum, 0);
        } else if (nowTime > 0) {
            long waitSeconds = 60 - remainingSeconds;
            // Clamped to 0..60, so the saved time is never after now and never more than a minute
            // before it.
            if (waitSeconds < 0) waitSeconds = 0;
            else if (waitSeconds > 60) waitSeconds = 60;
            long lastTime = nowTime - waitSeconds;
            if (lastTime >= 0) {
                SharedConfig.getInstance(App.getContext()).commitLong("forget_call_time" + mobileNum, lastTime);
            }
        }
    }

    @Override
    public void finish() {
        try {
            // Saved only here, so the cooldown is kept when the page closes through finish; a
            // failure to save never blocks closing.
            saveCountdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    public interface SecurityEditCompileListener {
        void OnSecurityNumCompleteLisenter(String num);
    }

    public enum ShowType {
        showNumber, hideNumber
    }
}

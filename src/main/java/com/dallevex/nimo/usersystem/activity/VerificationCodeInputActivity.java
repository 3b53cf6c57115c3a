/*
 * Runs the screen where a user types a verification code sent by SMS or voice call, for the flow
 * picked by showType from the launch extras. When the input view reports a complete code, the
 * matching presenter verify call runs; the presenter answers through the view callbacks:
 * showNotice on success, showError6 on failure, and showMessage, showToast or showErrorWithCode
 * after a resend. An SMS countdown gates the resend button. A voice-call countdown is saved to
 * shared preferences so that reopening the screen within 60 seconds resumes it. For showType 1 the
 * screen also shows third-party login buttons, and every outcome is reported to
 * DataTrackerManager.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatInteractBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.usersystem.activity.base.BaseAccountActivity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.dallevex.nimo.repository.account.bean.VoiceCallBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.AbsAccountPresenter;
import com.dallevex.nimo.usersystem.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.widget.ThirdPlatformBottomDialog;
import com.dallevex.nimo.usersystem.widget.VerificationInputView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VerificationCodeInputActivity extends BaseAccountActivity implements View.OnClickListener {
    /**
     * Extra set to true in the cancel result from onBackPressed, so the caller can tell a back
     * press on this screen from other cancels.
     */
    public static final String EXTRA_CANCEL_FROM_INPUT_CODE = "cancel_from_input_code";
    /**
     * Length of both the SMS resend countdown and the voice-call countdown, in seconds.
     */
    private static final int COUNT_DOWN_SECONDS = 60;

    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.tv_remind)
    TextView mTvRemind;
    @BindView(R.id.tv_find_lost)
    TextView mTvPhoneFindLost;
    @BindView(R.id.et_verify_code)
    VerificationInputView mVerifyView;
    @BindView(R.id.btn_resend)
    Button mBtnResend;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;

    @BindView(R.id.tv_voice_code)
    TextView mVoiceCode;

    @BindView(R.id.ln_third_login_panel)
    LinearLayout mLnThirdLoginPanel;
    @BindView(R.id.btn_one)
    Button mBtnOne;
    @BindView(R.id.ln_unLogin_container)
    LinearLayout mLnUnloginContainer;
    @BindView(R.id.tv_third_login_tips)
    TextView mTvThirdLoginTips;
    @BindView(R.id.btn_two)
    Button mBtnTwo;
    @BindView(R.id.btn_three)
    Button mBtnThree;
    @BindView(R.id.btn_more)
    Button mBtnMore;

    /**
     * Set once a complete code is handed to the presenter, and cleared in showNotice and
     * showError6, so a second completion event cannot send the same code twice while a request is
     * in flight.
     */
    private boolean isCodeSubmitting = false;
    private String mobile;
    private String areaCode;
    /**
     * Session token passed to change-password, unbind and rebind verification; replaced by each
     * successful resend in showMessage and showToast.
     */
    private String sessionData;
    /**
     * Used only as the previous-session argument when resending a rebind code for showType 6.
     */
    private String lastSessionData;
    private Disposable countDownDisposable;
    private String countDownFormat;
    /**
     * Kept from showNotice for the registration flow, because setLoginEnabled builds its extras
     * after checkRegisterAgeLegal, when the sessionData argument is no longer at hand.
     */
    private String registerSessionData;
    private List<PlatformInfo> platforms;
    private Disposable voiceTimerDisposable;
    /**
     * Spannable builders that are cleared and reused, so each countdown tick does not create a new
     * one.
     */
    private SpannableStringBuilder voiceResendTip;
    private SpannableStringBuilder countDownTip;
    private boolean isVoiceCallClicked = false;
    /**
     * Passed as the second format argument to the voice-call tip template in both voice text
     * builders.
     */
    private String SUPPORT_PHONE_NUMBER = "(+1)555-010-0100";

    /**
     * Main-thread handler for the delayed keyboard task; onDestroy clears it so the task cannot
     * run after the screen is gone.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mobile = extras.getString("mobile");
        areaCode = extras.getString("area_code");
        showType = extras.getInt("show_type");
        sessionData = extras.getString("session_data");
        lastSessionData = extras.getString("last_session_data");
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_verification_code_input;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Flows 5 and 3 show the logged-in user's masked mobile, or an empty string when no one is
        // logged in; the other flows show "+areaCode mobile" from the extras.
        if (showType == 5 || showType == 3) {
            mTvRemind.setText(String.format(ResourceUtils.getString(R.string.register_step2_tips), CommonUtil
                    .mixLTRDigitAndText(AreaCodeUtil.formatMobile(UserMgr.getInstance().isLoggedIn()?UserMgr.getInstance().getUserInfo().mobileMask:""))));
        } else {
            mTvRemind.setText(String.format(ResourceUtils.getString(R.string.register_step2_tips), CommonUtil
                    .mixLTRDigitAndText("+" + this.areaCode + " " + this.mobile)));
        }
        // Only registration shows the platform buttons at start; showPlatforms refreshes them
        // again when loadData's platform request returns.
        if (showType == 1) {
            platforms = getPlatforms();
            refreshPlatformButtons();
        }
        // Shows the full 60 seconds right away, because the interval in startCountDown emits its
        // first value only after one second.
        countDownFormat = ResourceUtils.getString(R.string.count_down);
        mTvCountDown.setVisibility(View.VISIBLE);
        mBtnResend.setVisibility(View.GONE);
        mTvCountDown.setText(String.format(countDownFormat, String.valueOf(COUNT_DOWN_SECONDS)));

        mVerifyView.setOnVerificationCodeChangedListener(new VerificationInputView.OnVerificationCodeChangedListener() {
            @Override
            public void onCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onCodeCompleted(CharSequence code) {
                // Ignores completion events while a code is in flight; the flag is reset only by a
                // success or error callback.
                if (isCodeSubmitting) {
                    return;
                }
                String codeString = code.toString();
                // Codes shorter than six characters are ignored and do not set the submitting
                // flag. Each showType calls its own presenter verify method, and showType 4 calls
                // none.
                if (codeString.length() >= 6) {
                    if (showType == 1) {
                        /*注册时需要调用*/
                        ((AbsAccountPresenter) presenter).verifyRegisterCode(areaCode, mobile, codeString);
                    } else if (showType == 2) {
                        /*重置密码时需要调用*/
                        ((AbsAccountPresenter) presenter).verifyResetPasswordCode(areaCode, mobile, codeString);
                    } else if (showType == 3) {
                        ((AbsAccountPresenter) presenter).verifyChangePasswordCode(codeString, sessionData);
                    } else if (showType == 5) {
                        ((AbsAccountPresenter) presenter).verifyUnbindPhoneCode(codeString, sessionData);
                    } else if (showType == 6) {
                        ((AbsAccountPresenter) presenter).verifyRebindPhoneCode(areaCode, mobile, codeString, sessionData);
                    }
                    isCodeSubmitting = true;
                }
            }
        });
        mLnRoot.setOnClickListener(this);

        // Brings up the keyboard for the code view 150 ms after setup, depending on the activity
        // check; onDestroy removes this task if it is still pending.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!CommonViewUtil.isValidActivity(VerificationCodeInputActivity.this)) {
                    setKeyboardVisible(mVerifyView, true);
                }
            }
        }, 150);
        // Decides whether the voice area starts as a running countdown or as a tappable link.
        restoreVoiceCallState();
        // Only the unbind and rebind flows show the lost-phone appeal link.
        if(showType == 5 || showType == 6) {
            setFindLostLink(ResourceUtils.getString(R.string.bind_lost) , ResourceUtils.getString(R.string.bind_appeal_click));
        }

    }

    private void setFindLostLink(String text , String linkString) {
        // Finds the placeholder position before formatting. The inserted text starts there only if
        // the placeholder is the first format specifier. For example, "Lost? %s" with "Appeal"
        // gives start 6, and the span covers 6 to 12.
        int startLink = text.indexOf("%");

        text = String.format(text, linkString);

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.clear();
        spanBuilder.clearSpans();
        spanBuilder.append(text);
        // Applies the click, underline and colour spans to the same range, so only the inserted
        // link text reacts and is styled.
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                openAppealPage();
            }
        }, startLink, linkString.length() + startLink, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanBuilder.setSpan(new UnderlineSpan(), startLink, linkString.length() + startLink, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanBuilder.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.common_color_f2ffc000)), startLink, linkString.length() + startLink, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvPhoneFindLost.setVisibility(View.VISIBLE);
        mTvPhoneFindLost.setText(spanBuilder);
        // A transparent highlight stops a tint showing on the text when the link is pressed.
        mTvPhoneFindLost.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        mTvPhoneFindLost.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openAppealPage() {
        // Logs the appeal click before opening the lost-phone page in the in-app browser.
        HashMap<String, String> datas = new HashMap<>();
        datas.put("from", "phone");
        DataTrackerManager.getInstance().onEvent("appeal_click", datas);
        WebBrowserActivity.start(VerificationCodeInputActivity.this, Constant.PHONE_LOST_FIND_URL, "");
    }

    /**
     * Formats the voice tip template with the link text and the support number, then makes the
     * link text clickable to start a voice call. The same template is reused with either the
     * accept or the resend string, and trackVoiceCallClick uses that string to tell a first call
     * from a resend.
     */
    public void setVoiceResendLink(String text , String linkString) {

        // The span start is taken from the raw template, like in setFindLostLink, so the link
        // placeholder has to come before the phone-number placeholder.
        int startLink = text.indexOf("%");

        text = String.format(text, linkString, SUPPORT_PHONE_NUMBER);

        if (voiceResendTip == null) {
            voiceResendTip = new SpannableStringBuilder();
        }
        voiceResendTip.clear();
        voiceResendTip.clearSpans();
        voiceResendTip.append(text);
        voiceResendTip.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                // Passes the shown link text along, so the click can be tracked as a first request
                // or a resend.
                resendVoiceCall(linkString);
            }
        }, startLink, linkString.length() + startLink, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        voiceResendTip.setSpan(new UnderlineSpan(), startLink, linkString.length() + startLink, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        voiceResendTip.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.common_color_f2ffc000)), startLink, linkString.length() + startLink, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mVoiceCode.setText(voiceResendTip);
        mVoiceCode.setHighlightColor(Color.parseColor("#00FFFFFF"));
        mVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the non-clickable countdown version of the voice tip. For example, resendText
     * "Resend" with count 42 inserts "Resend(42)", and the underline and grey colour cover those
     * 10 characters from the placeholder position.
     */
    public void setVoiceCountDownText(String text, String resendText, long count) {
        int startResend = text.indexOf("%");
        String countText = "(" + count + ")";
        // Setting this text drops the ClickableSpan, so the link cannot be tapped again until
        // setVoiceResendLink runs after the countdown.
        text = String.format(text, resendText + countText, SUPPORT_PHONE_NUMBER);

        if (countDownTip == null) {
            countDownTip = new SpannableStringBuilder();
        }
        countDownTip.clear();
        countDownTip.clearSpans();
        countDownTip.append(text);
        countDownTip.setSpan(new UnderlineSpan(), startResend, (resendText + countText).length() + startResend, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        countDownTip.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_b4b4b4)), startResend, (resendText.length() + startResend + countText.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mVoiceCode.setText(countDownTip);
    }

    @Override
    protected void onDestroy() {
        // Stops both timers first, because they update views that are about to be destroyed.
        disposeCountDown();
        disposeVoiceTimer();
        if(mainHandler != null) {
            // A null token removes every pending callback and message on this handler, including
            // the delayed keyboard task.
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void disposeCountDown() {
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
            // Set to null so the null checks treat the countdown as stopped and a later start
            // begins fresh.
            countDownDisposable = null;
        }
    }

    private void disposeVoiceTimer() {
        if (voiceTimerDisposable != null) {
            voiceTimerDisposable.dispose();
            voiceTimerDisposable = null;
        }
    }

    /**
     * Resets and restarts the SMS resend countdown. The old subscription is disposed first, so two
     * intervals never tick on the same views.
     */
    private void startCountDown() {
        disposeCountDown();
        mTvCountDown.setVisibility(View.VISIBLE);
        mBtnResend.setVisibility(View.GONE);

        // take(61) emits 0 through 60 one second apart. count runs from 60 down to 0, so the
        // resend button appears about 61 seconds after the start.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(COUNT_DOWN_SECONDS + 1)
                .compose(RxThreadComposeUtil.applySchedulers())
                .compose(getRxActivityLifeManager().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long count = COUNT_DOWN_SECONDS - aLong;
                        mTvCountDown.setText(String.format(countDownFormat, String.valueOf((int) count)));
                        // At zero, puts back the full-time text for the next round and swaps the
                        // countdown for the resend button.
                        if (count == 0) {
                            mTvCountDown.setText(String.format(countDownFormat, String.valueOf(COUNT_DOWN_SECONDS)));
                            mBtnResend.setVisibility(View.VISIBLE);
                            mTvCountDown.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Counts down from the given number of seconds and shows the grey tip each tick. take(1 +
     * count) makes the last tick show 0, and at that tick the tip becomes the clickable resend
     * link again. For example, count 45 gives ticks showing 45 down to 0 over 46 seconds.
     */
    private void startVoiceCallTimer(final long count) {
        disposeVoiceTimer();

        voiceTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(1 + count)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long timerCount = count - aLong;
                        setVoiceCountDownText(ResourceUtils.getString(R.string.voice_vertification_call1), ResourceUtils.getString(R.string.voice_vertification_resend), timerCount);
                        if (timerCount == 0) {
                            setVoiceResendLink(ResourceUtils.getString(R.string.voice_vertification_call1), ResourceUtils.getString(R.string.voice_vertification_resend));
                        }
                    }
                });
    }

    @OnClick(R.id.btn_resend)
    void onResendSmsCodeClick() {
        // The final argument 0 asks for an SMS; the flow decides which presenter send method runs.
        // The countdown restarts right away, and showErrorWithCode undoes it if the send fails.
        if (showType == 1) {
            ((AbsAccountPresenter) presenter).sendRegisterCode(areaCode, mobile, 0);
        } else if (showType == 2) {
            ((AbsAccountPresenter) presenter).sendResetPasswordCode(areaCode, mobile, 0);
        } else if (showType == 3) {
            ((AbsAccountPresenter) presenter).sendChangePasswordCode(0);
        } else if (showType == 4) {
            ((AbsAccountPresenter) presenter).sendBindPhoneCode(areaCode, mobile, 0);
        } else if (showType == 5) {
            ((AbsAccountPresenter) presenter).sendUnbindPhoneCode(0);
        } else if (showType == 6) {
            ((AbsAccountPresenter) presenter).sendRebindPhoneCode(areaCode, mobile, lastSessionData, 0);
        }
        mBtnResend.setVisibility(View.GONE);
        mTvCountDown.setVisibility(View.VISIBLE);
        startCountDown();
    }

    @Override
    public void showMessage(String sessionData) {
        ToastUtil.showShort(R.string.send_code_success);
        this.sessionData = sessionData;
        trackResendClick("success");
    }

    @Override
    public void showErrorWithCode(int type, String msg, int code) {
        if (code == 0) {
            mBtnResend.setVisibility(View.VISIBLE);
            mTvCountDown.setVisibility(View.GONE);
            disposeCountDown();
        } else if (code == 1) {
            disposeVoiceTimer();
        }
        if (type == 2005 || type == 60006) {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShort(getErrorMessage(type, msg));
        }
        String result;
        // Maps error types to tracking labels. For example, 210004 gives "too_many_mistakes", and
        // an unlisted type such as 123 gives "other[123]".
        switch (type) {
            case 50003:
            case 50004:
                result = "network_anomaly";
                break;
            case 210004:
            case 210005:
                result = "too_many_mistakes";
                break;
            default:
                result = "other[" + type + "]";
        }
        trackResendClick(result);
    }

    @Override
    public void showToast(String sessionData) {
        ToastUtil.showShort(ResourceUtils.getString(R.string.voice_vertification_toast));
        this.sessionData = sessionData;
        trackResendClick("success");
        saveVoiceCallRecord();
        startVoiceCallTimer(60L);
    }

    /**
     * Resumes a voice countdown only when the saved record matches the flow type and the current
     * user id, and was made less than 60 seconds ago. For example, a record from 15 seconds
     * earlier gives a 45-second countdown. Any mismatch, or no record, shows the accept link
     * instead.
     */
    private void restoreVoiceCallState() {
        VoiceCallBean bean = readVoiceCallRecord();
        if (bean != null && bean.getType() == showType) {
            long difTime = elapsedSeconds(bean.getTime());
            // Flows 3, 5 and 4 match the record against the logged-in user's masked mobile, and
            // they also need user info to be present.
            if (showType == 3 || showType == 5 || showType == 4) {
                if (bean.getUdbId() == UserMgr.getInstance().getUdbUserId() && UserMgr.getInstance().getUserInfo() != null &&
                        UserMgr.getInstance().getUserInfo().mobileMask.equals(bean.getMobile()) && difTime < 60) {
                    String text = ResourceUtils.getString(R.string.voice_vertification_call1);
                    String voiceCheckTip = ResourceUtils.getString(R.string.voice_vertification_resend);
                    long count = 60 - difTime;
                    setVoiceCountDownText(text, voiceCheckTip, count);
                    startVoiceCallTimer(count);
                } else {
                    setVoiceResendLink(ResourceUtils.getString(R.string.voice_vertification_call1), ResourceUtils.getString(R.string.voice_vertification_accept));
                }
            } else if (showType == 1 || showType == 6 || showType == 2) {
                if (bean.getUdbId() == UserMgr.getInstance().getUdbUserId() && bean.getMobile().equals(this.mobile)
                        && difTime < 60) {
                    String text = ResourceUtils.getString(R.string.voice_vertification_call1);
                    String voiceCheckTip = ResourceUtils.getString(R.string.voice_vertification_resend);
                    long count = 60 - difTime;
                    setVoiceCountDownText(text, voiceCheckTip, count);
                    startVoiceCallTimer(count);
                } else {
                    setVoiceResendLink(ResourceUtils.getString(R.string.voice_vertification_call1), ResourceUtils.getString(R.string.voice_vertification_accept));
                }
            }
        } else {
            setVoiceResendLink(ResourceUtils.getString(R.string.voice_vertification_call1), ResourceUtils.getString(R.string.voice_vertification_accept));
        }
    }

    private long elapsedSeconds(long time) {
        // Whole seconds since the given epoch-millisecond time; integer division rounds down, so
        // 59,999 ms counts as 59 and still resumes.
        return (System.currentTimeMillis() - time) / 1000;
    }

    /**
     * Writes one record under a single preferences key, so each voice request replaces the
     * previous one whatever the flow. The mobile stored follows the same rule
     * restoreVoiceCallState uses to compare it.
     */
    private void saveVoiceCallRecord() {
        VoiceCallBean bean = new VoiceCallBean();
        bean.setUdbId(UserMgr.getInstance().getUdbUserId());
        bean.setType(showType);
        bean.setTime(System.currentTimeMillis());
        // The masked form is stored for flows 3, 5 and 4 when user info exists; otherwise the
        // extras mobile is stored, with an empty string instead of an empty value.
        if (showType == 3 || showType == 5 || showType == 4) {
            if (UserMgr.getInstance().getUserInfo() != null) {
                bean.setMobile(CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask) ? "" : UserMgr.getInstance().getUserInfo().mobileMask);
            } else {
                bean.setMobile(CommonUtil.isEmpty(mobile) ? "" : mobile);
            }
        }else if (showType == 1 || showType == 6 || showType == 2) {
            bean.setMobile(CommonUtil.isEmpty(this.mobile) ? "" : this.mobile);
        }
        LogManager.d("pzy-Voice", "writeVoiceCallInfoToLocal=>bean.getUdbId()=%d,bean.getTime()=%s,bean.getMobile()=%s,bean.getAreaCode()=%s",
                bean.getUdbId(), bean.getTime(), bean.getMobile(), bean.getAreaCode());
        SharedPreferenceManager.WriteStringPreferences("voice_code_record", "voice_code_record_key", new Gson().toJson(bean, VoiceCallBean.class));

    }

    private VoiceCallBean readVoiceCallRecord() {
        // Returns null when no record has been saved, which restoreVoiceCallState treats as having
        // no countdown to resume.
        String record = SharedPreferenceManager.ReadStringPreferences("voice_code_record", "voice_code_record_key", null);
        return record != null ? new Gson().fromJson(record, VoiceCallBean.class) : null;
    }

    @Override
    public void showNotice(String sessionData) {
        isCodeSubmitting = false;
        Bundle extras = new Bundle();
        extras.putString("mobile", mobile);
        extras.putString("area_code", areaCode);
        String code = mVerifyView.getText().toString();
        extras.putString("sms_code", code);
        extras.putString("session_data", sessionData);
        trackCodeInput("success");
        // Unbinding goes on to the rebind screen as showType 6; rebinding finishes here with
        // RESULT_OK.
        if (showType == 5) {
            extras.putInt("show_type", 6);
            readyGoForResult(RebindPhoneActivity.class, 100, extras);
        } else if (showType == 6) {
            ToastUtil.showShort(R.string.rebind_success_toast);
            setResult(RESULT_OK);
            finish();
        } else if (showType == 1) {
            LogManager.d("PZY-REGISTER", "registerAgeLegalCheckForPhone");
            registerSessionData = sessionData;
            ((AbsAccountPresenter) presenter).checkRegisterAgeLegal();
        } else if (showType == 3) {
            extras.putInt("show_type", showType);
            readyGoForResult(SetPasswordActivity.class, 100, extras);
        } else if (showType == 2) {
            extras.putInt("show_type", showType);
            readyGoForResult(SetPasswordActivity.class, 100, extras);
        }

        // Voice outcome events are sent only if a voice call was requested on this screen.
        if (isVoiceCallClicked) {
            trackVoiceCodeEvent("success");
        }
    }

    private void trackVoiceCodeEvent(String result) {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("situation", result);
        DataTrackerManager.getInstance().onEvent("voice_verification_code_enter", datas);
    }


    @Override
    public void showError6(int type, String result) {
        mVerifyView.setIsError(true);
        if (type == 2005 || type == 60006) {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShort(getErrorMessage(type, result));
        }
        isCodeSubmitting = false;
        String resultForDataTracker;
        // Types 210004, 210005 and 210009 also show the server's raw text as a second toast after
        // the first one.
        switch (type) {
            case 50003:
            case 50004:
                resultForDataTracker = "network_anomaly";
                break;
            case 210004:
            case 210005:
                resultForDataTracker = "too_many_mistakes";
                ToastUtil.showShort(result);
                break;
            case 210007:
            case 210008:
                resultForDataTracker = "expired_code";
                break;
            case 210009:
                resultForDataTracker = "code_error";
                ToastUtil.showShort(result);
                break;
            default:
                resultForDataTracker = "other[" + type + "]";
        }
        trackCodeInput(resultForDataTracker);
        if (isVoiceCallClicked) {
            trackVoiceCodeEvent("fail");
        }
    }

    @Override
    public void showPlatforms(List<PlatformInfo> platforms) {
        if (platforms != null) {
            this.platforms = platforms;
            refreshPlatformButtons();
        }
    }

    @Override
    public void showWarning(int errorCode, String result) {
        refreshPlatformButtons();
    }

    @Override
    public void setLoginEnabled(boolean needBirthday) {
        Bundle extras = new Bundle();
        extras.putString("mobile", mobile);
        extras.putString("area_code", areaCode);
        String code = mVerifyView.getText().toString();
        extras.putString("sms_code", code);
        extras.putString("session_data", registerSessionData);

        if (mVerifyView != null) {
            setKeyboardVisible(mVerifyView, false);
        }
        if (needBirthday) {
            extras.putInt("show_type", 8);
            readyGoForResult(SetBirthdayActivity.class, 100, extras);
        } else {
            extras.putInt("show_type", 1);
            readyGoForResult(SetPasswordActivity.class, 100, extras);
        }

    }

    /**
     * The more button shows only with more than three platforms. Icons are set only when at least
     * three exist, so with fewer the buttons keep their layout backgrounds.
     */
    public void refreshPlatformButtons() {
        if (platforms != null) {
            if (platforms.size() <= 3) {
                mBtnMore.setVisibility(View.GONE);
            } else {
                mBtnMore.setVisibility(View.VISIBLE);
            }

            if (platforms.size() >= 3) {
                mBtnOne.setBackgroundResource(getPlatformIconRes(platforms.get(0).getType()));
                mBtnTwo.setBackgroundResource(getPlatformIconRes(platforms.get(1).getType()));
                mBtnThree.setBackgroundResource(getPlatformIconRes(platforms.get(2).getType()));
            }
        }
    }


    private void trackResendClick(String result) {
        // Event names depend on the flow; showType 4 sends nothing.
        Map<String, String> datas = new HashMap<>();
        datas.put("result", result);
        if (showType == 1) {
            DataTrackerManager.getInstance().onEvent("signup_resend_click", datas);
        } else if (showType == 2) {
            DataTrackerManager.getInstance().onEvent("forgotpw_resend_click", datas);
        } else if (showType == 3) {
            DataTrackerManager.getInstance().onEvent("changpw_resend_click", datas);
        } else if (showType == 6) {
            DataTrackerManager.getInstance().onEvent("change_bindingphone_resend_click", datas);
        } else if (showType == 5) {
            DataTrackerManager.getInstance().onEvent("voice_verification_code_click", datas);
        }
    }

    /**
     * Records that a voice call was asked for, so later verify results also send voice events. It
     * tells a first request from a resend by comparing the clicked text with the accept string.
     */
    private void trackVoiceCallClick(String text) {
        isVoiceCallClicked = true;
        Map<String, String> datas = new HashMap<>();
        if (showType == 1) {
            datas.put("page", "signup");
        } else if (showType == 2) {
            datas.put("page", "forgetpassword");
        } else if (showType == 3) {
            datas.put("page", "changepassword");
        } else if (showType == 6) {
            datas.put("page", "changephone");
        } else if (showType == 5) {
            datas.put("page", "setphone");
        }
        if (text.equals(ResourceUtils.getString(R.string.voice_vertification_accept))) {
            DataTrackerManager.getInstance().onEvent("voice_verification_code_click", datas);
        } else {
            DataTrackerManager.getInstance().onEvent("voice_verification_code_resend", datas);
        }
    }

    private void trackCodeInput(String result) {
        // For showType 6, a success sends both the success event and the code-enter event.
        Map<String, String> datas = new HashMap<>();
        datas.put("result", result);
        if (showType == 1) {
            DataTrackerManager.getInstance().onEvent("signup_code_input", datas);
        } else if (showType == 2) {
            DataTrackerManager.getInstance().onEvent("forgotpw_code_input", datas);
        } else if (showType == 3) {
            DataTrackerManager.getInstance().onEvent("changepw_next_click", datas);
        } else if (showType == 6) {
            if (result.equals("success")) {
                DataTrackerManager.getInstance().onEvent("change_bindingphone_success", datas);
            }
            DataTrackerManager.getInstance().onEvent("change_bindingphone_code_enter", datas);
        } else if (showType == 5) {
            DataTrackerManager.getInstance().onEvent("change_unbindingphone_code_enter", datas);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code of every readyGoForResult call here. Passing the child's result
        // up and finishing closes the whole flow together.
        if (requestCode == 100) {
            setResult(resultCode);
            finish();
        } else {
            // Other requests belong to third-party login. They are forwarded when data is present,
            // or when one of the two listed request codes comes back cancelled without data.
            if (data != null) {
                ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
            } else if ((requestCode == 64725 || requestCode == 140)
                    && resultCode == RESULT_CANCELED) {
                ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public void finish() {
        // Hides the keyboard before the window goes away.
        if (mVerifyView != null) {
            setKeyboardVisible(mVerifyView, false);
        }
        super.finish();
    }

    @Override
    protected void loadData() {
        super.loadData();
        LivingRoomManager.getInstance().getFloatInteractObservable().compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LivingFloatInteractBean>() {
                    @Override
                    public void accept(LivingFloatInteractBean integraBean) throws Exception {
                        if (!CommonViewUtil.isValidActivity(VerificationCodeInputActivity.this) &&
                                !integraBean.isFloatingClosePress()) {
                            setKeyboardVisible(mVerifyView, false);
                        }
                    }
                });
        // The list arrives through showPlatforms or showWarning.
        if (presenter != null) {
            ((AbsAccountPresenter) presenter).requestPlatformList();
        }
        startCountDown();
    }

    @Override
    public void onBackPressed() {
        if (showType == 1) {
            Map<String, String> datas = new HashMap<>();
            datas.put("from", "Verificationcode");
            DataTrackerManager.getInstance().onEvent("back_click", datas);
        }

        Intent intent = new Intent();
        intent.putExtra(EXTRA_CANCEL_FROM_INPUT_CODE, true);
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    /**
     * Sends the code by voice call through the same per-flow send methods as the SMS resend. The
     * countdown starts only when showToast reports success.
     */
    public void resendVoiceCall(String text) {
        trackVoiceCallClick(text);
        // last argument 1 requests a voice call, 0 an SMS
        if (showType == 1) {
            ((AbsAccountPresenter) presenter).sendRegisterCode(areaCode, mobile, 1);
        } else if (showType == 2) {
            ((AbsAccountPresenter) presenter).sendResetPasswordCode(areaCode, mobile, 1);
        } else if (showType == 3) {
            ((AbsAccountPresenter) presenter).sendChangePasswordCode(1);
        } else if (showType == 4) {
            ((AbsAccountPresenter) presenter).sendBindPhoneCode(areaCode, mobile, 1);
        } else if (showType == 5) {
            ((AbsAccountPresenter) presenter).sendUnbindPhoneCode(1);
        } else if (showType == 6) {
            ((AbsAccountPresenter) presenter).sendRebindPhoneCode(areaCode, mobile, lastSessionData, 1);
        }

    }

    @Override
    public void onClick(View v) {
        // Tapping the background hides the keyboard, but only while the code field is focused.
        if (v == mLnRoot && mVerifyView.isFocused()) {
            setKeyboardVisible(mVerifyView, false);
        }
    }

    @OnClick(R.id.btn_one)
    void btnOneClick() {
        setKeyboardVisible(mVerifyView, false);
        // Each button starts login with the platform at its fixed position; the size checks guard
        // lists shorter than three.
        if (platforms != null && platforms.size() >= 1) {
            startThirdLogin(platforms.get(0).getType(), 3);
        }
    }

    @OnClick(R.id.btn_two)
    void btnTwoClick() {
        setKeyboardVisible(mVerifyView, false);
        if (platforms != null && platforms.size() >= 2) {
            startThirdLogin(platforms.get(1).getType(), 3);
        }
    }

    @OnClick(R.id.btn_three)
    void btnThreeClick() {
        setKeyboardVisible(mVerifyView, false);
        if (platforms != null && platforms.size() >= 3) {
            startThirdLogin(platforms.get(2).getType(), 3);
        }
    }

    @OnClick(R.id.btn_more)
    void morePlatformClick() {
        // Lists the platforms after the first three in a bottom dialog; the dialog closes before
        // login starts.
        if (platforms != null && platforms.size() > 3) {
            final ThirdPlatformBottomDialog dialog = new ThirdPlatformBottomDialog(this);
            dialog.show(platforms.subList(3, platforms.size()), new BaseRcvAdapter.OnItemClickListener<PlatformInfo>() {
                @Override
                public void onItemClick(View view, PlatformInfo data, int position) {
                    if (data != null) {
                        dialog.dismissIfShowing();
                        startThirdLogin(data.getType(), 3);
                    }
                }
            });
        }
    }

    @Override
    public void hideLoading3() {
        ToastUtil.showShort(R.string.logged_in);
        Map<String, String> loginParams = new HashMap<>();
        Map<String, String> platformParams = new HashMap<>();
        platformParams.put("from", "signup_code");
        if ("google".equals(currentPlatform)) {
            loginParams.put("mode", "Google");
            platformParams.put("mode", "Google");
        } else if ("facebook".equals(currentPlatform)) {
            loginParams.put("mode", "Facebook");
            platformParams.put("mode", "Facebook");
        } else if ("twitter".equals(currentPlatform)) {
            loginParams.put("mode", "Twitter");
            platformParams.put("mode", "Twitter");
        } else if ("line".equals(currentPlatform)) {
            loginParams.put("mode", "Line");
            platformParams.put("mode", "Line");
        } else if ("instagram".equals(currentPlatform)) {
            loginParams.put("mode", "Instagram");
            platformParams.put("mode", "Instagram");
        } else if ("zalo".equals(currentPlatform)) {
            loginParams.put("mode", "Zalo");
            platformParams.put("mode", "Zalo");
        }
        DataTrackerManager.getInstance().onEvent("signup_code_platform_success", loginParams);
        DataTrackerManager.getInstance().onEvent("all_platform_success", platformParams);

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showFailure(int errorCode, String log) {
        if (TextUtils.isEmpty(log)) {
            ToastUtil.showShort(R.string.third_login_failed);
        } else if (errorCode == 50003 || errorCode == 50004
                || errorCode == 59999) {
            ToastUtil.showShort(R.string.try_again);
        } else if (errorCode != 2017) {
            ToastUtil.showShort(log);
        }
        Map<String, String> failParams = new HashMap<>();
        Map<String, String> allParam = new HashMap<>();
        // Both events carry the error code in brackets followed by the log, for example
        // "[50003]timeout".
        failParams.put("result", "[" + errorCode + "]" + log);
        allParam.put("result", "[" + errorCode + "]" + log);
        allParam.put("from", "signup_code");
        String event, allEvent;
        if ("google".equals(currentPlatform)) {
            event = "signup_code_google_fail";
            allEvent = "all_google_fail";
        } else if ("twitter".equals(currentPlatform)) {
            event = "signup_code_twitter_fail";
            allEvent = "all_twitter_fail";
        } else if ("facebook".equals(currentPlatform)) {
            event = "signup_code_facebook_fail";
            allEvent = "all_facebook_fail";
        } else if ("line".equals(currentPlatform)) {
            event = "signup_code_line_fail";
            allEvent = "all_line_fail";
        } else if ("instagram".equals(currentPlatform)) {
            event = "signup_code_ins_fail";
            allEvent = "all_ins_fail";
        } else {
            event = "signup_code_zalo_fail";
            allEvent = "all_zalo_fail";
        }
        DataTrackerManager.getInstance().onEvent(event, failParams);
        DataTrackerManager.getInstance().onEvent(allEvent, allParam);
    }
}

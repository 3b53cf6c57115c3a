/*
 * Collects a new password after an earlier SMS step and submits it through the presenter as a
 * registration, password reset or password change, chosen by showType. getBundleExtras reads the
 * launching extras (mobile, SMS code, session data, area code, and birthday when registering), and
 * onRegisterClick passes them unchanged to the presenter. The registering flag blocks repeat
 * submissions until showServerError clears it. onRequestStart shows a toast, sets RESULT_OK and
 * closes the screen. Most steps also log analytics events whose names depend on showType.
 */
package com.dallevex.nimo.usersystem.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.event.LoginSuccessEvent;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatInteractBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.usersystem.activity.base.BaseAccountActivity;
import com.dallevex.nimo.usersystem.presenter.AbsAccountPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.PatternUtil;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置登录密码页面
 */
public class SetPasswordActivity extends BaseAccountActivity implements View.OnClickListener {
    private String mobile;
    private String sessionData;
    private String smsCode;
    private long birthday;
    private String areaCode;
    /**
     * Set just before a request is dispatched and reset only in showServerError, so while it is
     * true the submit button does nothing.
     */
    private boolean registering = false;
    /**
     * Whether the password is shown as plain text; it starts false (hidden) and onClick flips it
     * on each tap of the eye icon.
     */
    private boolean passwordVisible = false;
    /**
     * Fallback used by getBundleExtras when the area_code extra is absent or null.
     */
    private String defaultAreaCode = "62";

    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.btn_password_lock)
    ToggleButton mBtnLock;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.iv_clear_psw_text)
    ImageView mIvClearText;
    @BindView(R.id.iv_psw_hide)
    ImageView mIvPswHide;

    /**
     * Main-looper handler for the delayed keyboard request; onDestroy removes all its callbacks so
     * that runnable cannot fire after the screen is destroyed.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);

        // These values are stored as given and later forwarded to the presenter; nothing here
        // checks them.
        mobile = bundle.getString("mobile");
        smsCode = bundle.getString("sms_code");
        sessionData = bundle.getString("session_data");
        areaCode = bundle.getString("area_code", defaultAreaCode);
        // showType: 1 注册，2 忘记密码，3 修改密码，4 绑定
        if (showType == 1) {
            // Birthday is read only in registration mode; for other modes it stays 0 and is never
            // sent.
            birthday = bundle.getLong("birthday");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        mLnRoot.setOnClickListener(this);
        CommonUtil.setTextViewRTL(mEtPassword);

        // 清除按钮
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon appears only while the field holds text, so deleting the last
                // character hides it.
                if (editable.length() > 0) {
                    mIvClearText.setVisibility(View.VISIBLE);
                } else {
                    mIvClearText.setVisibility(View.GONE);
                }
            }
        });
        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus also drives the clear icon: leaving the field hides it even when text
                // remains, and regaining focus with text shows it again.
                if (hasFocus && mEtPassword.getText().length() > 0) {
                    mIvClearText.setVisibility(View.VISIBLE);
                } else {
                    mIvClearText.setVisibility(View.GONE);
                }
            }
        });
        mIvPswHide.setOnClickListener(this);

        // The keyboard is requested 150 ms after setup rather than at once, and only when
        // CommonViewUtil.isValidActivity returns false for this activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!CommonViewUtil.isValidActivity(SetPasswordActivity.this)) {
                    setKeyboardVisible(mEtPassword, true);
                }
            }
        }, 150);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick(R.id.iv_clear_psw_text)
    void onClearClick() {
        mEtPassword.setText("");
    }

    @OnClick(R.id.btn_register)
    void onRegisterClick() {
        // Ignores taps while a request is in flight.
        if (registering) {
            return;
        }

        String psw = mEtPassword.getText().toString();
        // Checks run in order and stop at the first failure: empty, shorter than 6 characters,
        // then PatternUtil.isPswAvailable; only the first two are tracked, e.g. "abc" shows
        // password_digits_long and logs "pw_too_short".
        if (TextUtils.isEmpty(psw)) {
            ToastUtil.showShort(R.string.input_password);
            trackRegisterResult("no_pw");
        } else if (psw.length() < 6) {
            ToastUtil.showShort(R.string.password_digits_long);
            trackRegisterResult("pw_too_short");
        } else if (!PatternUtil.isPswAvailable(psw)) {
            ToastUtil.showShort(R.string.set_password_hint);
        } else {
            // showType selects the presenter call; only registration sends the birthday, and
            // modifyPassword takes neither mobile nor area code.
            registering = true;
            if (showType == 1) {
                ((AbsAccountPresenter) presenter).register(birthday, areaCode, mobile, psw, smsCode, sessionData);
            } else if (showType == 2) {
                ((AbsAccountPresenter) presenter).resetPassword(areaCode, mobile, psw, smsCode, sessionData);
            } else if (showType == 3) {
                ((AbsAccountPresenter) presenter).modifyPassword(psw, smsCode, sessionData);
            }
        }
    }

    @Override
    public void onRequestStart() {
        // Presenter callback: logs "success", then each of modes 1 to 4 shows its toast, sets
        // RESULT_OK and finishes; registration also posts a LoginSuccessEvent on the event bus,
        // and any other showType does nothing here.
        trackRegisterResult("success");
        if (showType == 1) {
            ToastUtil.showShort(R.string.register_success);
            this.setResult(Activity.RESULT_OK);
            EventBusManager.post(new LoginSuccessEvent());
            finish();
        } else if (showType == 4) {
            ToastUtil.showShort(R.string.bind_success);
            this.setResult(Activity.RESULT_OK);
            finish();
        } else if (showType == 2) {
            ToastUtil.showShort(R.string.recode_success_toast);
            this.setResult(Activity.RESULT_OK);
            finish();
        } else if (showType == 3) {
            ToastUtil.showShort(R.string.recode_success_toast);
            this.setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void showErrorWithCode(int errCode, String msg, int type) {

    }

    @Override
    public void showServerError(int errCode, String msg) {
        // Codes 2005 and 60006 get a fixed expired-login message; any other code uses
        // getErrorMessage with the server text.
        if (errCode == 2005 || errCode == 60006) {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShort(getErrorMessage(errCode, msg));
        }
        // Clears the guard so the user can submit again after a server error.
        registering = false;

        String result;
        // Turns the code into an analytics label: 50003 or 50004 gives "network_anomaly", 210004
        // or 210005 gives "too_many_mistakes", and anything else embeds the code, e.g. 123 becomes
        // "other[123]".
        switch (errCode) {
            case 50003:
            case 50004:
                result ="network_anomaly";
                break;
            case 210004:
            case 210005:
                result ="too_many_mistakes";
                break;
            default:
                result ="other[" + errCode + "]";
                break;
        }
        trackRegisterResult(result);
    }

    /**
     * Logs the submit outcome under an event name chosen by showType 1, 2 or 3, and other modes
     * log nothing; registration also adds a marketUpload property and sends a separate ad event
     * with the registration method "phone".
     */
    private void trackRegisterResult(String result) {

        Map<String, String> props = new HashMap<>();
        props.put("result", result);

        if (showType == 1) {
            props.put("marketUpload", "market_register_complete");
            DataTrackerManager.getInstance().onEvent("signup_ok_click", props);
            //facebook
            Bundle fbParams = new Bundle();
            fbParams.putString("fb_registration_method","phone");
            DataTrackerManager.getInstance().onEventFacebookAd("fb_mobile_complete_registration",fbParams);
        } else if (showType == 2) {
            DataTrackerManager.getInstance().onEvent("forgotpw_ok_click", props);
        } else if (showType == 3) {
            DataTrackerManager.getInstance().onEvent("changepw_ok_click", props);
        }
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    protected void loadData() {
        // The subscription ends at DESTROY and runs on the main thread. Each emission hides the
        // keyboard when the bean's isFloatingClosePress is false and
        // CommonViewUtil.isValidActivity returns false.
        LivingRoomManager.getInstance().getFloatInteractObservable()
        .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<LivingFloatInteractBean>() {
            @Override
            public void accept(LivingFloatInteractBean livingFloatInteractBean) throws Exception {
                if (!CommonViewUtil.isValidActivity(SetPasswordActivity.this) && !livingFloatInteractBean.isFloatingClosePress()) {
                    setKeyboardVisible(mEtPassword, false);
                }
            }
        });

    }

    @Override
    public void setLoginEnabled(boolean enable) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A screen started for request code 100 that returns RESULT_OK makes this screen pass the
        // same result up and close.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void finish() {
        // Every finish path, including onRequestStart and onActivityResult, hides the keyboard
        // before closing.
        setKeyboardVisible(mEtPassword, false);
        super.finish();
    }

    @Override
    public void onClick(View view) {
        // A tap on the root layout dismisses the keyboard, but only when the password field has
        // focus.
        if (view == mLnRoot) {
            if (mEtPassword.isFocused()) {
                setKeyboardVisible(mEtPassword, false);
            }
        }else if (view == mIvPswHide) {
            // The caret position is saved before the transformation method is swapped and restored
            // afterwards, so it stays where it was.
            int selection = mEtPassword.getSelectionStart();
            Map<String, String> props = new HashMap<>();
            if (passwordVisible) {
                passwordVisible = false;
                mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mIvPswHide.setImageResource(R.drawable.ic_psw_hide);
                props.put("result", "invisible");
            } else {
                passwordVisible = true;
                mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mIvPswHide.setImageResource(R.drawable.ic_psw_show);
                props.put("result", "visible");
            }
            mEtPassword.setSelection(selection);

            // The event name depends on the mode, and its result property records the new state,
            // "visible" or "invisible".
            if (showType == 1) {
                DataTrackerManager.getInstance().onEvent("signup_password_visible_click", props);
            } else if (showType == 2) {
                DataTrackerManager.getInstance().onEvent("forgotpw_password_visible_click", props);
            } else if (showType == 3) {
                DataTrackerManager.getInstance().onEvent("changpw_password_visible_click", props);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only registration mode logs the back press, with from=password.
        if (showType == 1) {
            Map<String,String> params = new HashMap<>();
            params.put("from","password");
            DataTrackerManager.getInstance().onEvent("back_click",params);

        }
        super.onBackPressed();
    }

}

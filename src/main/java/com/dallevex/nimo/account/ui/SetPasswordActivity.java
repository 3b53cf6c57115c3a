/*
 * Password entry screen shared by several account flows, chosen by showType: 1 for sign-up after
 * the birthday step, 2 for forgot-password, 3 for change-password, and 4 handled only on success.
 * The typed password is checked locally, then one presenter call is made for the flow, guarded by
 * the submitting flag. The presenter answers through dismissLoading2 on success or onError on
 * failure. Phone, area code, SMS code, session data and birthday come from the launching screen
 * and are forwarded unchanged. Each outcome is also reported as an analytics event whose name
 * depends on showType.
 */
package com.dallevex.nimo.account.ui;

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

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import huya.com.libcommon.utils.PatternUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordActivity extends BaseAccountActivity implements View.OnClickListener {
    ToggleButton passwordLockToggle;
    EditText passwordEditText;
    ImageView clearPasswordButton;
    ImageView togglePasswordButton;
    LinearLayout rootLayout;
    /**
     * Set just before the presenter call and cleared only in onError, so taps while a request is
     * pending are ignored; the success paths finish the screen instead.
     */
    private boolean submitting;
    /**
     * Tracks whether the password is shown as plain text; it starts false, so the first toggle
     * makes the text visible.
     */
    private boolean passwordVisible;
    private String areaCode;
    private String mobile;
    private String smsCode;
    private String sessionData;
    /**
     * Used when the bundle has no "area_code" entry or maps it to null.
     */
    private String defaultAreaCode = "62";
    private long birthday;
    /**
     * Main-looper handler for the delayed keyboard opening; onDestroy clears its pending
     * callbacks.
     */
    private Handler handler4 = new Handler(Looper.getMainLooper());

    /**
     * 上报注册国家码
     */
    private void reportUserCountryCode() {
        // Sends the same report as SetBirthdayActivity.reportRegisterCountry, and sends nothing
        // when no user info is loaded.
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        //注册的用户udbId
        if(userInfo==null){
            return;
        }

        long udbId = userInfo.udbUserId;
        //注册的用户countryCode
        String registerCountryCode = userInfo.countryCode;
        //当前用户使用的countryCode code
        String finalUseCountryCode = NiMoAppApi.getRegionCode();
        //当前使用的方式
        int useLocateWay = RegionHelper.getInstance().getRegionState();
        String serverCountryCode = "system";
        // Region state 1 maps to "sim" and 2 to "ip"; any other state stays "system".
        if(useLocateWay == 1){
            serverCountryCode = "sim";
        }
        else if(useLocateWay == 2){
            serverCountryCode = "ip";
        }

        Map<String, String> params = new HashMap();
        params.put("registerUdbId", String.valueOf(udbId));
        params.put("registerCountryCode", registerCountryCode);
        params.put("finalUseCountryCode", finalUseCountryCode);
        params.put("finalUseLocateWay", serverCountryCode);
        DataReportManager.getInstance().onEvent("register_user_country_code", params);
    }

    @Override
    protected void initView2() {
    }

    @Override
    public void onBindingComplete() {
        // The clear and register buttons are wired here, while the root layout and visibility
        // toggle are wired in initView.
        rootLayout = findViewById(R.id.ln_root);
        passwordLockToggle = findViewById(R.id.btn_password_lock);
        passwordEditText = findViewById(R.id.et_password);
        clearPasswordButton = findViewById(R.id.iv_clear_psw_text);
        togglePasswordButton = findViewById(R.id.iv_psw_hide);
        clearPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPasswordInput();
            }
        });

        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPassword();
            }
        });
    }

    @Override
    protected void initData3(Bundle paramBundle) {
        super.initData3(paramBundle);
        mobile = paramBundle.getString("mobile");
        smsCode = paramBundle.getString("sms_code");
        sessionData = paramBundle.getString("session_data");
        areaCode = paramBundle.getString("area_code", defaultAreaCode);
        defaultPlatform = paramBundle.getString("from");
        // The birthday is only read in flow 1; in other flows it stays 0 and is not used by their
        // presenter calls.
        if (showType == 1) {
            birthday = paramBundle.getLong("birthday");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading state is drawn over the root layout.
        return rootLayout;
    }

    @Override
    protected void initView() {
        super.initView();
        rootLayout.setOnClickListener(this);
        CommonUtil.setupEditText(passwordEditText);

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while there is text.
                if (editable.length() > 0) {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                } else {
                    clearPasswordButton.setVisibility(View.GONE);
                }
            }
        });

        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus changes repeat the text rule, and the button is also hidden whenever the
                // field loses focus.
                if (hasFocus && passwordEditText.getText().length() > 0) {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                } else {
                    clearPasswordButton.setVisibility(View.GONE);
                }
            }
        });

        togglePasswordButton.setOnClickListener(this);

        // After a 150 ms delay the keyboard is opened for the password field, but only if it is
        // not already showing.
        handler4.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean b = CommonViewUtil.isKeyboardShowing(SetPasswordActivity.this);
                if (!b) {
                    toggleKeyboard(passwordEditText, true);
                }
            }
        }, 150);
    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void showVerifyResult(int result, String resultText, int resendInterval) {

    }

    void clearPasswordInput() {
        passwordEditText.setText("");
    }

    void submitPassword() {
        // Ignores repeat taps while an earlier request is still pending.
        if (submitting) {
            return;
        }

        String psw = passwordEditText.getText().toString();

        // Checks run in order: empty, shorter than 6 characters, then the PatternUtil rule. For
        // example, "abc" stops at the length check and reports pw_too_short. A failed pattern
        // check shows a hint but sends no report.
        if (TextUtils.isEmpty(psw)) {
            ToastUtil.showShortResource(R.string.input_password);
            reportPasswordResult("no_pw");
            return;
        }

        if (psw.length() < 6) {
            ToastUtil.showShortResource(R.string.password_digits_long);
            reportPasswordResult("pw_too_short");
            return;
        }

        if (!PatternUtil.isPswAvailable(psw)) {
            ToastUtil.showShortResource(R.string.set_password_hint);
            return;
        }


        submitting = true;
        // Flow 1 also passes the birthday collected on the previous screen.
        switch (showType) {
            case 1:
                ((AbsAccountPresenter) presenter).loginWithThirdParty(birthday, areaCode, mobile, psw, smsCode, sessionData);
                break;
            case 2:
                ((AbsAccountPresenter) presenter).resetPassword(areaCode, mobile, psw, smsCode, sessionData);
                break;
            case 3:
                ((AbsAccountPresenter) presenter).loginWithPassword(psw, smsCode, sessionData);
                break;
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard before closing, so it does not stay open over the previous screen.
        toggleKeyboard(passwordEditText, false);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result under request code 3002 is passed on to this screen's caller, and
        // this screen closes too.
        if (requestCode == 3002 && resultCode == RESULT_OK) {
            setResult(resultCode);
            SetPasswordActivity.this.finish();
        }
    }

    /**
     * 返回按钮统计，只有注册统计
     */
    @Override
    public void onBackPressed() {
        // The back event is reported only in the sign-up flow.
        if (showType == 1) {
            Map<String, String> params = new HashMap();
            params.put("from", "password");
            DataReportManager.getInstance().onEvent("back_click", params);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == rootLayout) {
            if (passwordEditText.isFocused()) {
                toggleKeyboard(passwordEditText, false);
            }
        } else if (view == togglePasswordButton) {
            // The cursor position is saved here and restored after the transformation change, so
            // the cursor stays where the user left it.
            int selection = passwordEditText.getSelectionStart();
            Map<String, String> params = new HashMap<>();
            if (passwordVisible) {
                passwordVisible = false;
                passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                togglePasswordButton.setImageResource(R.drawable.ic_psw_hide);
                params.put("result", "invisible");
            } else {
                passwordVisible = true;
                // HideReturnsTransformationMethod shows the characters as plain text.
                passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                togglePasswordButton.setImageResource(R.drawable.ic_psw_show);
                params.put("result", "visible");
            }
            passwordEditText.setSelection(selection);
            if (showType == 1) {
                // Each flow reports the toggle under its own event name; other show types send
                // nothing.
                DataReportManager.getInstance().onEvent("signup_password_visible_click", params);
            } else if (showType == 2) {
                DataReportManager.getInstance().onEvent("forgotpw_password_visible_click", params);
            } else if (showType == 3) {
                DataReportManager.getInstance().onEvent("changpw_password_visible_click", params);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending keyboard runnable so it does not run after the activity is
        // destroyed.
        if (handler4 != null) {
            handler4.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void dismissLoading2() {
        // The presenter's success callback. Success is reported first, then each flow shows its
        // toast, sets RESULT_OK and finishes. In flow 1, RESULT_OK reaches SetBirthdayActivity
        // under request 3002 and closes it as well.
        reportPasswordResult("success");
        switch (showType) {
            case 1:
                ToastUtil.showShortResource(R.string.register_success);
                setResult(RESULT_OK);
                // Only the sign-up flow posts the login event and sends the country report; the
                // report reads the user info from UserMgr.
                EventBusManager.post(new LoginSuccessEvent());
                reportUserCountryCode();
                finish();
                break;
            case 4:
                ToastUtil.showShortResource(R.string.bind_success);
                setResult(RESULT_OK);
                finish();
                break;

            case 2:
                ToastUtil.showShortResource(R.string.recode_success_toast);
                setResult(RESULT_OK);
                finish();
                break;

            case 3:
                ToastUtil.showShortResource(R.string.recode_success_toast);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void showAccountError(String msg) {

    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Codes 2005 and 60006 show the login-expired text with the code in brackets; any other
        // code is formatted by formatError.
        switch (errCode) {
            case 2005:
                ToastUtil.showToastText("[" + errCode + "]" + ResourceUtils.getString(R.string.nm_error_login_expired));
                break;
            case 60006:
                ToastUtil.showToastText("[" + errCode + "]" + ResourceUtils.getString(R.string.nm_error_login_expired));
                break;
            default:
                ToastUtil.showToastText(formatError(errCode, errMsg));
                break;
        }

        // Clearing the flag lets the user submit again after a failure.
        submitting = false;
        String resultStr = "";
        // Codes 210004 and 210005 map to too_many_mistakes, and 50003 and 50006 map to
        // network_anomaly; any other code is reported with its number, for example 12345 becomes
        // "other[12345]".
        if (errCode == 210004 || errCode == 210005) {
            resultStr = "too_many_mistakes";
        } else if (errCode == 50003 || errCode == 50006) {
            resultStr = "network_anomaly";
        } else {
            resultStr = "other[" + errCode + "]";
        }
        reportPasswordResult(resultStr);
    }

    private void reportPasswordResult(String result) {
        Map<String, String> params = new HashMap<>();
        params.put("result", result);
        int showType = this.showType;
        if (showType == 1) {
            // Flow 1 reports each attempt as signup_ok_click with a marketUpload tag, and
            // successes also send the events below.
            params.put("marketUpload", "market_register_complete");
            DataReportManager.getInstance().onEvent("signup_ok_click", params);
            // signup_success is sent only on success and when "from" is non-empty. game_baseid is
            // added only when the intent carries a non-empty commercialGameId.
            if ("success".equals(result) && !TextUtils.isEmpty(defaultPlatform)) {
                Map<String, String> params2 = new HashMap<>();
                params2.put("from", defaultPlatform);
                if (getIntent() != null && getIntent().getExtras() != null) {
                    String id = getIntent().getExtras().getString("commercialGameId", "");
                    if (!TextUtils.isEmpty(id)) {
                        params2.put("game_baseid", id);
                    }
                }
                DataReportManager.getInstance().onEvent("signup_success", params2);
            }
            // The Facebook registration event is sent on every flow 1 success, even when "from" is
            // empty.
            if ("success".equals(result)) {
                Bundle parameters = new Bundle();
                parameters.putString("fb_registration_method", "phone");
                loginSdkApi.onEventFacebookAd("fb_mobile_complete_registration", parameters);
            }
        } else if (showType == 2) {
            // Flows 2 and 3 report only their own click event; other show types send nothing.
            DataReportManager.getInstance().onEvent("forgotpw_ok_click", params);
        } else if (showType == 3) {
            DataReportManager.getInstance().onEvent("changepw_ok_click", params);
        }
    }
}

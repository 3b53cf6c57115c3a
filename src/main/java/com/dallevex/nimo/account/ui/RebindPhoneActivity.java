/*
 * Rebinds the account's phone number in one of two modes chosen by the inherited showType. In mode
 * 5 it shows the current number, and the button starts the change flow through the presenter. In
 * mode 6 it takes a new number with an area code and sends an SMS code to it. Mode 6 also asks for
 * location so AreaCodeUtil can fill in the area code through a registered listener, offers a
 * chooser screen under request code 3001, and brings up the keyboard. A successful request lands
 * in showTip, which opens the code-input screen under request code 3002; whatever that screen
 * returns is passed on and this screen closes.
 */
package com.dallevex.nimo.account.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;
import com.dallevex.nimo.repository.LoginApiConstant;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.MobileNumberUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RebindPhoneActivity extends BaseAccountActivity implements View.OnClickListener {
    LinearLayout rootLayout;
    TextView phoneNumberView;
    TextView tipsText;
    RelativeLayout phoneInputLayout;
    EditText phoneEditText;
    ImageView flagImage;
    TextView areaCodeText;
    ImageView clearPhoneButton;
    TextView rebindButton;
    TextView findLostText;
    /**
     * Registered only in mode 6 and unregistered in onDestroy; it receives area codes pushed by
     * requestAreaCode.
     */
    private AreaCodeUtil.OnGetCountryCodeListener countryCodeListener;
    /**
     * Defaults shown until the listener or the chooser supplies a non-empty area code; both places
     * replace areaCode and countryCode together.
     */
    private String areaCode = "62";
    private String countryCode = "ID";
    /**
     * Session token in use when the last code was requested; showTip overwrites sessionData, so
     * this keeps the older token for the code-input screen.
     */
    private String lastSessionData;
    private String sessionData = "";
    private String mobileNumber;
    /**
     * Blocks repeat taps while a request is pending; showTip and showVerifyResult clear it.
     */
    private boolean isRequesting = false;

    /**
     * Main-thread handler for the delayed keyboard popup; onDestroy drops its pending callbacks.
     */
    private Handler handler2 = new Handler(Looper.getMainLooper());

    /**
     * Asks AreaCodeUtil to deliver the detected code to its registered listeners, which here
     * include countryCodeListener.
     */
    private void requestAreaCode() {
        AreaCodeUtil.notifyCountryCodeListeners(this);
    }

    private void refreshAreaCode() {
        areaCodeText.setText(areaCode);
        // The flag depends on both codes, so countryCode must be updated together with areaCode
        // before this is called.
        int flagResId = AreaCodeUtil.getFlagResId(areaCode, countryCode);
        flagImage.setImageResource(flagResId);
    }

    private void highlightClickableText(String text, String appeal) {
        // The clickable span starts where the first % sits in the template and covers
        // appeal.length() characters after formatting. For a template "Lost? %s" and the appeal
        // text "Appeal", % is at 6 and the span covers 6 to 12. The template must contain the
        // placeholder, or the index is -1.
        int indexOfFind = text.indexOf("%");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.clear();
        ssb.clearSpans();
        ssb.append(String.format(text, appeal));

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                launchAppealWebPage();
            }
        }, indexOfFind, indexOfFind + appeal.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), indexOfFind, indexOfFind + appeal.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.common_color_f2ffc000));
        ssb.setSpan(colorSpan, indexOfFind, indexOfFind + appeal.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        findLostText.setVisibility(View.VISIBLE);
        findLostText.setText(ssb);
        // The colour has zero alpha, so a tap on the link leaves no coloured highlight.
        findLostText.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // The ClickableSpan receives taps only with LinkMovementMethod set.
        findLostText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void launchAppealWebPage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "home");
        DataReportManager.getInstance().reportEvent("appeal_click", map);
        // The web page opens only when the inherited loginSdkApi is present; otherwise only the
        // analytics event is sent.
        ILoginSdkApi sdk = loginSdkApi;
        if (sdk != null) {
            sdk.goToWebBrowerActivity(this, "", LoginApiConstant.loginServerUrl);
        }
    }


    @Override
    public void onBindingComplete() {
        rootLayout = findViewById(R.id.ln_root);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        tipsText = findViewById(R.id.tv_phone_tips);
        phoneInputLayout = findViewById(R.id.rl_phone_input);
        phoneEditText = findViewById(R.id.et_mobile);
        flagImage = findViewById(R.id.iv_flag);
        areaCodeText = findViewById(R.id.tv_area_code);
        clearPhoneButton = findViewById(R.id.iv_clear_phone_text);
        rebindButton = findViewById(R.id.btn_rebind_phone);
        findLostText = findViewById(R.id.tv_find_lost);
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The number read here is displayed only in mode 5.
        sessionData = savedInstanceState.getString("session_data");
        mobileNumber = savedInstanceState.getString("number");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebindphone;
    }

    @Override
    protected View getLoadingTargetView() {
        return rootLayout;
    }

    void clearPhoneInput() {
        phoneEditText.setText("");
    }

    void submitPhoneBinding() {
        // Ignores taps while an earlier request still awaits its showTip or showVerifyResult
        // callback.
        if (isRequesting) {
            return;
        }
        // Mode 5 needs no input: it reports the click and asks the presenter to start the change
        // flow.
        if (showType == 5) {
            isRequesting = true;
            DataReportManager.getInstance().reportEvent("change_bindingphone_click",null);
            ((AbsAccountPresenter) presenter).onLoginTypeChanged(0);
        } else {
            // If the input yields an empty number, a prompt is shown, nothing is sent and
            // isRequesting stays false.
            String number = MobileNumberUtil.extractDigits(phoneEditText.getText().toString());
            if (TextUtils.isEmpty(number)) {
                ToastUtil.showShortResource(R.string.mobile_phone);
                return;
            }
            isRequesting = true;
            // Saved before the request because showTip replaces sessionData with the new token.
            lastSessionData = sessionData;
            ((AbsAccountPresenter) presenter).sendCodeByType(areaCode, number, sessionData, 0);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        CommonUtil.setLtrText(phoneNumberView);
        clearPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPhoneInput();
            }
        });
        rebindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPhoneBinding();
            }
        });

        findViewById(R.id.ln_area_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAreaCodeChooser();
            }
        });


        // Modes other than 5 and 6 take neither branch and keep the views as the layout defines
        // them.
        if (showType == 5) {
            phoneNumberView.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.GONE);
            phoneInputLayout.setVisibility(View.GONE);
            rebindButton.setText(R.string.rebind_phone);
            if (!CommonUtil.isEmptyString(mobileNumber)) {
                phoneNumberView.setText(mobileNumber);
            }
        } else if (showType == 6) {
            // Taps on the background reach onClick, which hides the keyboard.
            rootLayout.setOnClickListener(this);

            phoneNumberView.setVisibility(View.GONE);
            tipsText.setVisibility(View.VISIBLE);
            phoneInputLayout.setVisibility(View.VISIBLE);
            refreshAreaCode();

            countryCodeListener = new AreaCodeUtil.OnGetCountryCodeListener() {
                @Override
                public void onCountryCodeResult(final String areaCode, String countryCode) {
                    // Empty codes are ignored, and results that arrive after destruction are
                    // dropped so the views of a finished activity are left alone.
                    if (!CommonUtil.isEmptyString(areaCode)) {
                        if (!CommonViewUtil.isActivityDestroyed(RebindPhoneActivity.this)) {
                            RebindPhoneActivity.this.areaCode = areaCode;
                            RebindPhoneActivity.this.countryCode = countryCode;
                            refreshAreaCode();
                        }
                    }
                }
            };
            AreaCodeUtil.addCountryCodeListener(countryCodeListener);

            // The permission result comes back through RebindPhoneActivity$OnGrantedListener to
            // the location handlers at the end of this class.
            PermissionCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});

            rebindButton.setText(R.string.send_sms_code);

            phoneEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The clear button is shown only while there is text; the focus listener below
                    // also hides it when focus leaves.
                    if (s.length() > 0) {
                        clearPhoneButton.setVisibility(View.VISIBLE);
                    } else {
                        clearPhoneButton.setVisibility(View.GONE);
                    }
                }
            });

            phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus && phoneEditText.getText().length() > 0) {
                        clearPhoneButton.setVisibility(View.VISIBLE);
                    } else {
                        clearPhoneButton.setVisibility(View.GONE);
                    }
                }
            });

            // Shows the keyboard after 150 ms, skipped if the activity was destroyed in the
            // meantime.
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!CommonViewUtil.isActivityDestroyed(RebindPhoneActivity.this)) {
                        toggleKeyboard(phoneEditText, true);
                    }
                }
            }, 150);
        }

        // Runs in every mode, so the appeal link is always shown.
        highlightClickableText(ResourceUtils.getString2(R.string.bind_lost), ResourceUtils.getString2(R.string.bind_appeal_click));
    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void showAccountError(String msg) {

    }

    @Override
    public void showTip(String msg) {
        super.showTip(msg);
        ToastUtil.showShortResource(R.string.send_code_success);
        isRequesting = false;
        Map<String,String>params = new HashMap<>();
        params.put("result","success");
        // The message is the new session token passed to the code-input screen.
        sessionData = msg;
        Bundle bundle = new Bundle();
        // Mode 6 also passes the new number, both codes and the token that was in use before this
        // request.
        if (showType == 6) {
            bundle.putString("mobile", MobileNumberUtil.extractDigits(phoneEditText.getText().toString()));
            bundle.putString("area_code", areaCode);
            bundle.putString("country_code", countryCode);
            bundle.putString("last_session_data", lastSessionData);

            DataReportManager.getInstance().reportEvent("change_bindingphone_click",params);
        }else {
            DataReportManager.getInstance().reportEvent("change_bindingphone_phone_enter",params);
        }
        bundle.putString("session_data", sessionData);
        bundle.putInt("show_type", showType);

        navigateForResult(VerificationCodeInputActivity.class, 3002, bundle);
    }

    @Override
    public void showVerifyResult(int returnCode, String msg, int showType) {
        // Both codes show the login-expired text with the code in brackets in front; all other
        // codes go through formatError.
        if (returnCode == 2005 || returnCode == 60006) {
            ToastUtil.showShortText("[" + returnCode + "]" + ResourceUtils.getString2(R.string.nm_error_login_expired));
        } else {
            ToastUtil.showShortText(formatError(returnCode, msg));
        }
        isRequesting = false;
        String result;
        // Analytics label: 50003 or 50006 give network_anomaly, 210003 gives too_many_mistakes,
        // and anything else, e.g. 404, gives other[404].
        switch (returnCode) {
            case 50003:
            case 50006:
                result = "network_anomaly";
                break;
            case 210003:
                result = "too_many_mistakes";
                break;
            default:
                result = "other[" + returnCode + "]";
        }
        Map<String,String> params = new HashMap<>();
        params.put("result",result);
        // Uses the field, not the parameter of the same name, so the event follows this screen's
        // mode.
        if (this.showType == 5) {
            DataReportManager.getInstance().reportEvent("change_bindingphone_click",params);
        }else {
            DataReportManager.getInstance().reportEvent("change_bindingphone_phone_enter", params);
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard first; the null check covers a call to finish before the views are
        // bound.
        if (phoneEditText != null) {
            toggleKeyboard(phoneEditText, false);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from the code-input screen, including a cancel, is passed back and closes
        // this screen.
        if (requestCode == 3002) {
            setResult(resultCode);
            finish();
        }

        if (requestCode == 3001) {//地区码
            if (data != null) {
                String code = data.getStringExtra("area_code");
                String flag = data.getStringExtra("country_code");
                // A missing or empty area code leaves both stored codes unchanged.
                if (!TextUtils.isEmpty(code)) {
                    areaCode = code;
                    countryCode = flag;
                    refreshAreaCode();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the background view, registered in mode 6, is handled here.
        if (v == rootLayout) {
            if (phoneEditText.isFocused()) {
                toggleKeyboard(phoneEditText, false);
            }
        }
    }

    void openAreaCodeChooser() {
        // The chooser class is looked up by name through LoginSdk, and its result arrives in
        // onActivityResult under 3001.
        PageFly.startPageForResult(this, LoginSdk.instance.getActivityClassName("CHOOSE_AREA_CODE"), 3001);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs only while the inherited killed flag is false: the listener is unregistered
        // and pending keyboard callbacks are dropped.
        if (!killed) {
            AreaCodeUtil.removeCountryCodeListener(countryCodeListener);
            countryCodeListener = null;
            if (handler2 != null) {
                handler2.removeCallbacksAndMessages(null);
            }
        }
    }

    void onLocationPermissionGranted() {
        requestAreaCode();
    }

    /**
     * The lookup still runs without the permission, and the toast says that location access is
     * needed.
     */
    void onLocationNeverAskAgain() {
        requestAreaCode();
        ToastUtil.showShortText(ResourceUtils.getString2(R.string.location_nomorenotice_remind) + ResourceUtils.getString2(R.string.power_location_require));
    }

    void onLocationRationale() {
        // Nothing need to do
    }

    /**
     * Offers a second permission request; a tap outside the dialog does not close it.
     */
    void showLocationPermissionDialog() {
        new CommonTextDialog(this)
                .setMessage(ResourceUtils.getString2(R.string.signupin_areacode_rquire) + "\n" + ResourceUtils.getString2(R.string.power_location_require))
                .setPositiveText(ResourceUtils.getString2(R.string.power_popup_use))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog baseCommonDialog, View v) {
                        PermissionCompat.requestPermissions(RebindPhoneActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                        baseCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog baseCommonDialog, View v) {
                        baseCommonDialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutsideChained(false)
                .show();
    }




}

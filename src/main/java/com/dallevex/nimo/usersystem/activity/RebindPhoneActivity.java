/*
 * Changes the phone number bound to an account, in one of two modes chosen by showType. Mode 5
 * shows the current number, and its button asks the presenter to switch the account type. Mode 6
 * collects a new number with an area code, and its button asks the presenter to send a
 * verification code. Area and country codes start at 62/ID and are replaced by the picker result
 * or by AreaCodeUtil's listener. The presenter answers through showMessage or showErrorWithCode.
 * On success this screen opens VerificationCodeInputActivity with request code 100 and passes that
 * screen's result back to its own caller.
 */
package com.dallevex.nimo.usersystem.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.usersystem.activity.base.BaseAccountActivity;
import com.dallevex.nimo.usersystem.presenter.AbsAccountPresenter;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.MobileNumberUtil;

import huya.com.anotation.ActivityPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.permission.PermissionCompat;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

@ActivityPermission
public class RebindPhoneActivity extends BaseAccountActivity implements View.OnClickListener {

    /**
     * Intent extra key read in getBundleExtras for the number shown in mode 5.
     */
    public final static String EXTRA_NUMBER = "number";
    @BindView(R.id.iv_clear_phone_text)
    ImageView mIvClearText;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_area_code)
    TextView mTvAreaCode;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.btn_rebind_phone)
    TextView mBtnRebindPhone;
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.rl_phone_input)
    RelativeLayout mRlPhoneInput;
    @BindView(R.id.iv_flag)
    ImageView mIvFlag;
    @BindView(R.id.tv_phone_tips)
    TextView mTvPhoneTips;
    @BindView(R.id.tv_find_lost)
    TextView mTvPhoneFindLost;

    /**
     * These defaults hold until a picker result or the country code listener supplies a non-empty
     * area code. updateAreaCodeView picks the flag from both values.
     */
    private String areaCode = "62";
    private String countryCode = "ID";
    /**
     * Session value sent with verifyCode; showMessage overwrites it with the value the presenter
     * returns.
     */
    private String sessionData = "";
    /**
     * Set before each presenter request and cleared in showMessage and showErrorWithCode, so
     * further button taps are ignored until an answer arrives.
     */
    private boolean requestInProgress = false;
    private String phoneNumber;
    /**
     * Copy of sessionData taken just before verifyCode, because showMessage replaces sessionData.
     * It is passed on as last_session_data.
     */
    private String lastSessionData;
    private AreaCodeUtil.OnGetCountryCodeListener areaCodeListener;
    /**
     * Main-thread handler for the delayed keyboard show; onDestroy removes everything posted to
     * it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rebindphone;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getString returns null for an absent key, so sessionData can become null here
        // despite its empty default.
        sessionData = extras.getString("session_data");
        phoneNumber = extras.getString(EXTRA_NUMBER);
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        CommonUtil.setTextViewLTR(mTvPhoneNumber);
        // 5: show the currently bound number, 6: enter a new number
        if (showType == 5) {
            mTvPhoneNumber.setVisibility(View.VISIBLE);
            mTvPhoneTips.setVisibility(View.GONE);
            mRlPhoneInput.setVisibility(View.GONE);
            mBtnRebindPhone.setText(R.string.rebind_phone);
            if (!CommonUtil.isEmpty(phoneNumber)) {
                mTvPhoneNumber.setText(phoneNumber);
            }
        } else if (showType == 6) {
            // Only in input mode does a tap on the root reach onClick, which hides the keyboard.
            mLnRoot.setOnClickListener(this);

            mTvPhoneNumber.setVisibility(View.GONE);
            mTvPhoneTips.setVisibility(View.VISIBLE);
            mRlPhoneInput.setVisibility(View.VISIBLE);
            updateAreaCodeView();
            // Receives codes from AreaCodeUtil. An empty area code is ignored, so the current
            // codes stay.
            areaCodeListener = (newAreaCode, newCountryCode) -> {
                if (CommonUtil.isEmpty(newAreaCode)) {
                    return;
                }
                if (CommonViewUtil.isValidActivity(this)) return;
                areaCode = newAreaCode;
                countryCode = newCountryCode;
                updateAreaCodeView();
            };
            // Paired with unregisterCountryCodeListener in onDestroy; in mode 5 areaCodeListener
            // stays null.
            AreaCodeUtil.registerCountryCodeListener(areaCodeListener);

            // The outcome arrives through the permission listener. Granted and never-ask both call
            // AreaCodeUtil.requestCountryCode, while denied shows a dialog that can ask again.
            PermissionCompat.requestPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            mBtnRebindPhone.setText(R.string.send_sms_code);
            mEtMobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The clear icon shows only while the field has text, and the focus listener
                    // below also hides it when the field loses focus.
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
                    if (hasFocus && mEtMobile.getText().length() > 0) {
                        mIvClearText.setVisibility(View.VISIBLE);
                    } else {
                        mIvClearText.setVisibility(View.GONE);
                    }
                }
            });
            // Shows the keyboard 150 ms after setup rather than at once. The runnable is dropped
            // if onDestroy clears the handler first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CommonViewUtil.isValidActivity(RebindPhoneActivity.this)) return;
                    setSoftInputVisible(mEtMobile, true);
                }
            }, 150);
        }
        // Runs in both modes, so the appeal link is always set up.
        setFindLostText(ResourceUtils.getString(R.string.bind_lost),ResourceUtils.getString(R.string.bind_appeal_click));
    }

    private void setFindLostText(String string,String clickString){
        // The link covers the text inserted at the first % of the template, so the span starts at
        // that index. For example, template "Lost it? %s" with clickString "Appeal" gives index 9
        // and a span from 9 to 15.
        int index = string.indexOf("%");
        String str = String.format(string, clickString);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.clear();
        spannableStringBuilder.clearSpans();
        spannableStringBuilder.append(str);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onAppealClick();
            }
        }, index, index + clickString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new UnderlineSpan(), index, index + clickString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_color_f2ffc000)), index, index + clickString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        mTvPhoneFindLost.setVisibility(View.VISIBLE);
        mTvPhoneFindLost.setText(spannableStringBuilder);
        // A fully transparent highlight hides the tap highlight on the link. LinkMovementMethod is
        // what lets the ClickableSpan receive taps.
        mTvPhoneFindLost.setHighlightColor(Color.parseColor("#00FFFFFF"));
        mTvPhoneFindLost.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Records an appeal_click event with from=home, then opens the lost-phone page in
     * WebBrowserActivity.
     */
    private void onAppealClick(){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("from","home");
        DataTrackerManager.getInstance().onEvent("appeal_click",hashMap);
        WebBrowserActivity.launch(RebindPhoneActivity.this, Constant.PHONE_LOST_FIND_URL,"");
    }

    @OnClick(R.id.iv_clear_phone_text)
    void onClearClick() {
        mEtMobile.setText("");
    }

    @OnClick(R.id.btn_rebind_phone)
    void sendSmsCodeClick() {
        if (requestInProgress) {
            return;
        }
        if (showType == 5) {
            requestInProgress = true;
            DataTrackerManager.getInstance().onEvent("change_bindingphone_click", null);
            ((AbsAccountPresenter) presenter).switchAccountType(0);
        } else {
            // The typed text is normalised by MobileNumberUtil before the empty check. Input that
            // formats to empty shows the mobile_phone toast and sends nothing.
            String mobile = MobileNumberUtil.formatNumber(mEtMobile.getText().toString());
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.showShort(R.string.mobile_phone);
                return;
            }
            requestInProgress = true;
            lastSessionData = sessionData;
            ((AbsAccountPresenter) presenter).verifyCode(areaCode, mobile, sessionData, 0);
        }
    }

    @OnClick(R.id.ln_area_code)
    void chooseAreaCodeClick() {
        // Request code 1 is matched in onActivityResult to read area_code and country_code.
        readyGoForResult(ChooseAreaCodeActivity.class,
                1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result from the verification screen: its result code is passed to this screen's caller,
        // and this screen closes.
        if (requestCode == 100) {
            setResult(resultCode);
            finish();
        }
        if (requestCode == 1) {
            if (data != null) {
                String areaCode = data.getStringExtra("area_code");
                String countryCode = data.getStringExtra("country_code");
                // An empty area code leaves both codes unchanged; otherwise countryCode is taken
                // as given, even if null.
                if (!TextUtils.isEmpty(areaCode)) {
                    this.areaCode = areaCode;
                    this.countryCode = countryCode;

                    updateAreaCodeView();
                }
            }
        }
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationShowRationale() {
    }

    @OnGranted({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationGranted() {
        // Granted and never-ask both go on to the country code request; only denied stops to
        // explain.
        openAreaCodePicker();
    }

    @OnDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationDenied() {
        // The dialog cannot be dismissed by tapping outside it. Confirming requests the same two
        // permissions again, and cancelling just closes it.
        new CommonTextDialog(this).setContent(ResourceUtils.getString(R.string.signupin_areacode_rquire).concat("\n").concat(ResourceUtils.getString(R.string.power_location_require)))
                .setPositiveText(ResourceUtils.getString(R.string.power_popup_use))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onCancelClick(BaseCommonDialog dialog, View view) {
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onConfirmClick(BaseCommonDialog dialog, View view) {
                        PermissionCompat.requestPermission(RebindPhoneActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                        dialog.dismissDialog();
                    }
                })
                .setOutsideCancelable(false)
                .showDialog();
    }

    @OnNeverAsk({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationNeverAsk() {
        openAreaCodePicker();
        // Besides requesting the country code as in the granted case, shows a toast built from two
        // concatenated strings.
        ToastUtil.showShort(ResourceUtils.getString(R.string.location_nomorenotice_remind).concat(ResourceUtils.getString(R.string.power_location_require)));
    }

    private void openAreaCodePicker() {
        AreaCodeUtil.requestCountryCode(RebindPhoneActivity.this);
    }

    private void updateAreaCodeView() {
        mTvAreaCode.setText(areaCode);
        // The flag resource is looked up from both codes, so both should be set before this runs.
        int countryFlagResId = AreaCodeUtil.getFlagResId(areaCode, countryCode);
        mIvFlag.setImageResource(countryFlagResId);
    }

    @Override
    public void showMessage(String sessionData) {
        super.showMessage(sessionData);
        ToastUtil.showShort(R.string.send_code_success);
        requestInProgress = false;
        Map<String, String> maps = new HashMap<>();
        maps.put("result", "success");
        this.sessionData = sessionData;
        Bundle extra = new Bundle();
        // Only input mode passes on the new number and its codes. The number is formatted again
        // from the field, which still holds what was sent unless it was edited while the request
        // was pending.
        if (showType == 6) {
            extra.putString("mobile", MobileNumberUtil.formatNumber(mEtMobile.getText().toString()));
            extra.putString("area_code", areaCode);
            extra.putString("country_code", countryCode);
            extra.putString("last_session_data", lastSessionData);
            DataTrackerManager.getInstance().onEvent("change_bindingphone_click", maps);
        } else {
            DataTrackerManager.getInstance().onEvent("change_bindingphone_phone_enter", maps);
        }
        extra.putString("session_data", this.sessionData);
        extra.putInt("show_type", showType);
        readyGoForResult(VerificationCodeInputActivity.class,
                100, extra);
    }

    @Override
    public void showErrorWithCode(int errorCode, String message, int requestType) {
        // Codes 2005 and 60006 show the fixed login-expired text; other codes show the message
        // passed in.
        if (errorCode == 2005
                || errorCode == 60006) {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShort(message);
        }

        requestInProgress = false;
        Map<String, String> maps = new HashMap<>();
        String result;
        // Maps the code to a tracking label. For example, 50004 gives network_anomaly and 404
        // gives other[404].
        switch (errorCode) {
            case 50003:
            case 50004:
                result = "network_anomaly";
                break;
            case 210003:
                result = "too_many_mistakes";
                break;
            default:
                result = "other[" + errorCode + "]";
        }
        maps.put("result", result);
        if (showType == 5) {
            DataTrackerManager.getInstance().onEvent("change_bindingphone_click", maps);
        } else {
            DataTrackerManager.getInstance().onEvent("change_bindingphone_phone_enter", maps);
        }
    }

    /**
     * Both are left empty, so presenter calls to them do nothing on this screen.
     */
    @Override
    public void setLoginEnabled(boolean isOpen) {
    }

    @Override
    public void showToast(String info) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AreaCodeUtil.unregisterCountryCodeListener(areaCodeListener);
        areaCodeListener = null;
        // Clearing every pending post stops the delayed keyboard runnable from running after
        // destroy.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void finish() {
        // mEtMobile becomes null once the bindings are unbound, so it is checked before the
        // keyboard is hidden.
        if (mEtMobile != null) {
            setSoftInputVisible(mEtMobile, false);
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // A tap on the root hides the keyboard only when the number field has focus, and mLnRoot
        // gets this listener only in mode 6.
        if (v == mLnRoot && mEtMobile.isFocused()) {
            setSoftInputVisible(mEtMobile, false);
        }
    }
}

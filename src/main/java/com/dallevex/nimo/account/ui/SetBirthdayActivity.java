/*
 * Collects a birthday from a date picker during sign-up, then either passes it to the password
 * step or attaches it to a pending third-party login. initData3 reads the flow from the launch
 * bundle. Show type 8 carries the phone, SMS code, session data and area code. Show type 9 carries
 * a JSON-encoded ThirdLoginResult. Each picked date is stored in fields and checked at once with
 * TimeUtils.isAdult: adults move on, and anyone else gets a dialog with a clickable agreement
 * link. Analytics events are sent on entry, on confirm and on dialog clicks.
 */
package com.dallevex.nimo.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.ui.dialog.DatePickerDialogFragment;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.TimeUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SetBirthdayActivity extends BaseAccountActivity implements View.OnClickListener {
    private String mobile;
    private String smsCode;
    private String sessionData;
    private String areaCode;
    LinearLayout rootLayout;
    EditText birthdayEditText;
    private int year;
    private int month;
    private int day;
    private int cornerRadius;
    private float[] cornerRadii;
    /**
     * Epoch value that TimeUtils.parseTime returns for the picked date; checkBirthdayAge reads it
     * and forwards it to the next step.
     */
    private long birthday;
    /**
     * Pending third-party login decoded from the bundle in show type 9; it stays null when the
     * bundle value is empty, and then the adult branch does nothing.
     */
    private ThirdLoginResult thirdLoginResult;

    @Override
    public void onBindingComplete() {
        rootLayout = findViewById(R.id.llt_birthday_root);
        birthdayEditText = findViewById(R.id.et_birthday);
    }

    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);
        // Show type 8 is the phone flow and 9 the third-party flow; any other value reads no
        // extras and reports an entry event with no "from" parameter.
        showType = bundle.getInt("show_type");
        defaultPlatform = bundle.getString("from");
        switch (showType) {
            case 8:
                mobile = bundle.getString("mobile");
                smsCode = bundle.getString("sms_code");
                sessionData = bundle.getString("session_data");
                areaCode = bundle.getString("area_code");
                break;
            case 9:
                String birthdayValue = bundle.getString("birthDayValue", "");
                if (!CommonUtil.isEmpty(birthdayValue)) {
                    thirdLoginResult = new Gson().fromJson(birthdayValue, ThirdLoginResult.class);
                }
                break;
        }
        // Runs after the switch so that in type 9 the decoded login result is available to report
        // its open type.
        reportEnterSource(showType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_birthday;
    }

    @Override
    protected void initView() {
        setTitleText("set birthday");
        cornerRadius = DensityUtil.dipToPx(NiMoAppApi.getContext(), 3.0F);
        cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius};
        birthdayEditText.setOnClickListener(this);
    }

    @Override
    public void showLoading(boolean loading) {
    }

    @Override
    public void showVerifyResult(int result, String resultText, int resendInterval) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3002 is the request code used to open SetPasswordActivity; when that step succeeds, this
        // screen passes RESULT_OK to its own caller and closes as well.
        if (requestCode == 3002 && resultCode == RESULT_OK) {
            setResult(resultCode);
            SetBirthdayActivity.this.finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == birthdayEditText) {
            // The field opens a picker instead of taking typed input, so the soft keyboard is
            // hidden first.
            toggleKeyboard(birthdayEditText, false);
            showBirthdayPicker();
        }
    }

    private void showBirthdayPicker() {
        // The picker is looked up by its class-name tag, so a second tap while it is already added
        // does not add another instance.
        DatePickerDialogFragment dialogFragment = (DatePickerDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(DatePickerDialogFragment.class.getName());
        if (dialogFragment == null) {
            // Opens with the current year minus twenty, and 1 and 1, as its starting values.
            dialogFragment = new DatePickerDialogFragment(Calendar.getInstance().get(Calendar.YEAR) - 20, 1, 1);
            dialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int day, int month, int year) {
                    SetBirthdayActivity.this.day = day;
                    SetBirthdayActivity.this.month = month;
                    SetBirthdayActivity.this.year = year;
                    // The text is not zero-padded; for example, year 1999, month 3 and day 7 show
                    // as 1999-3-7.
                    birthdayEditText.setText(SetBirthdayActivity.this.year + "-" + SetBirthdayActivity.this.month + "-" + SetBirthdayActivity.this.day);

                    // The yyyy-MM-dd pattern also reads unpadded month and day, so the same text
                    // built above can be parsed here.
                    birthday = TimeUtils.parseTime(SetBirthdayActivity.this.year + "-"
                            + SetBirthdayActivity.this.month + "-" + SetBirthdayActivity.this.day, new SimpleDateFormat("yyyy-MM-dd"));

                    // The age check runs right after each pick, with no separate confirm button.
                    checkBirthdayAge();
                }
            });
            // commitAllowingStateLoss avoids an exception if the activity state is already saved;
            // in that case the dialog may be lost.
            getSupportFragmentManager().beginTransaction().add(dialogFragment, DatePickerDialogFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    private void checkBirthdayAge() {
        if (TimeUtils.isAdult(birthday)) {
            switch (showType) {
                case 8:
                    reportBirthdayConfirm("success");
                    Bundle bundle = new Bundle();
                    // Show type 1 makes SetPasswordActivity read the birthday extra and report the
                    // step as sign-up.
                    bundle.putInt("show_type", 1);
                    bundle.putString("mobile", mobile);
                    bundle.putString("area_code", areaCode);
                    bundle.putString("sms_code", smsCode);
                    bundle.putString("session_data", sessionData);
                    bundle.putLong("birthday", birthday);
                    bundle.putString("from", defaultPlatform);
                    // The result comes back to onActivityResult under request code 3002.
                    navigateForResult(SetPasswordActivity.class, 3002, bundle);
                    break;
                case 9:
                    if (thirdLoginResult != null) {
                        // The birthday is written into the pending login before the presenter
                        // continues the third-party login with it.
                        thirdLoginResult.birthDay = birthday;
                        ((AbsAccountPresenter) presenter).onThirdLoginResult(thirdLoginResult);
                    }
                    break;
            }
        } else {
            // For an under-age birthday the user stays on this screen. The dialog has only a
            // positive button, and a new date can be picked afterwards.
            reportBirthdayConfirm("non18");
            new CommonTextDialog(this)
                    .setMessage(ResourceUtils.getString(R.string.signup_account_create_poppup))
                    .setSubMessageText(buildAgreementText())
                    .setNegativeVisible(false)
                    .setPositiveVisible(true)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                            reportNonEighteenClick("confirm");
                        }
                    }).show();
        }
    }

    /**
     * Formats the agreement template with the link text, then makes that text clickable and
     * coloured. startIndex is the position of the first % in the unformatted template, which is
     * where the inserted text starts. For example, "Read %s." with the link text "terms" gives
     * startIndex 5 and spans 5 to 10. The template must contain the placeholder, or indexOf
     * returns -1 and setSpan rejects a negative start.
     */
    private SpannableStringBuilder buildAgreementText() {
        String all = ResourceUtils.getString(R.string.signup_account_agreement);
        String substring = ResourceUtils.getString(R.string.signup_account_agreement2);
        int startIndex = all.indexOf("%");
        all = String.format(all, substring);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(all);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openUserAgreement();
            }
        }, startIndex, startIndex + substring.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_6f00ed)), startIndex,
                startIndex + substring.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    private void openUserAgreement() {
        // Opens the web page configured under the key WEB_SET_BIRTHDAY_URL, then records the
        // click.
        loginSdkApi.goToWebBrowerActivity(this, "", loginSdkApi.getWebUrl("WEB_SET_BIRTHDAY_URL"));
        reportNonEighteenClick("useragreement");
    }

    private void reportBirthdayConfirm(String situation) {
        Map<String, String> params = new HashMap();
        params.put("situation", situation);
        DataReportManager.getInstance().onEvent("birth_write_confirm", params);
    }

    private void reportNonEighteenClick(String button) {
        Map<String, String> params = new HashMap();
        params.put("button", button);
        DataReportManager.getInstance().onEvent("non_eighteen_poppup_click", params);
    }

    /**
     * Type 8 reports "phone". In type 9 the open type maps to facebook, twitter, ins or line; any
     * other open type, or a null result, sends the event without "from".
     */
    private void reportEnterSource(int showType) {
        Map<String, String> params = new HashMap();
        if (showType == 8) {
            params.put("from", "phone");
        } else if (showType == 9) {
            if (thirdLoginResult != null) {
                if (thirdLoginResult.openType == OpenType.FB) {
                    params.put("from", "facebook");
                }else if (thirdLoginResult.openType == OpenType.TW) {
                    params.put("from", "twitter");
                }else if (thirdLoginResult.openType == OpenType.INS) {
                    params.put("from", "ins");
                }else if (thirdLoginResult.openType == OpenType.LINE) {
                    params.put("from", "line");
                }
            }
        }

        DataReportManager.getInstance().onEvent("bitth_write_enter", params);
    }

    /**
     * Reports the registered user's id and country code next to the region in current use, and how
     * that region was located. Nothing is sent when UserMgr has no user info.
     */
    private void reportRegisterCountry() {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        //注册的用户udbId
        if (userInfo == null) {
            return;
        }

        long udbId = userInfo.udbUserId;
        //注册的用户countryCode
        String registerCountryCode = userInfo.countryCode;
        //当前用户使用的countryCode code
        String finalUseCountryCode = NiMoAppApi.getRegionCode();
        //当前使用的方式
        int useLocateWay = RegionHelper.getInstance().getRegionState();
        // Region state 1 maps to "sim" and 2 to "ip"; any other state stays "system".
        String serverCountryCode = "system";
        if (useLocateWay == 1) {
            serverCountryCode = "sim";
        } else if (useLocateWay == 2) {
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
    public void onLoginSuccess() {
        ToastUtil.showShortResource(R.string.logged_in);
        // The event is posted and the country report sent before finish, and the report reads the
        // user info now held by UserMgr.
        EventBusManager.post(new LoginSuccessEvent());
        reportRegisterCountry();
        finish();
    }

    @Override
    public void showAccountError(String msg) {

    }

    @Override
    public void showPhoneError(int errorCode, String errorMsg) {
        // Code -1 is logged as a cancel with no toast. An empty message gives the generic failure
        // text with the code in brackets. Codes 50003, 50006 and 59999 ask the user to try again.
        // Code 2017 shows nothing, and any other code uses formatError; for example, code 50006
        // with a message shows "[50006]" followed by the try-again text.
        if (errorCode == -1) {
            LogUtil.log("Login", "cancel");
        } else if (TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToastText("[" + errorCode + "]" + ResourceUtils.getString(R.string.third_login_failed));
        } else {
            switch (errorCode) {
                case 50003:
                case 50006:
                case 59999:
                    ToastUtil.showToastText("[" + errorCode + "]" + ResourceUtils.getString(R.string.try_again));
                    break;
                default:
                    if (errorCode != 2017) {
                        ToastUtil.showToastText(formatError(errorCode, errorMsg));
                    }
                    break;
            }
        }
    }
}

/*
 * Runs the phone-number screen for sign-up (showType 1) and forgotten password (showType 2), plus
 * a showType 3 branch that shows a reminder when the user has no bound phone. The user types a
 * number and picks an area code, either from country-code listeners or from a picker page opened
 * for result 3001. They then send an SMS code through the presenter. The presenter answers through
 * showTip on success, which opens the code-input page for result 3002, or showVerifyResult on
 * failure; both clear the sendingCode guard. In sign-up mode the screen also shows up to three
 * third-party login buttons plus a "more" dialog, and a consent checkbox that becomes GDPR-linked
 * text when the location code is in the area list. areaCode and countryCode are shared by every
 * request, result intent and navigation bundle.
 */
package com.dallevex.nimo.account.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.account.ui.widget.ThirdPlatformBottomDialog;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.widget.LoginImage;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.MobileNumberUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener only for taps on rootLayout; every other view gets an
 * anonymous listener in onBindingComplete.
 */
public class RegisterOrFindPwdActivity extends BaseAccountActivity implements View
        .OnClickListener {

    /**
     * View fields are null until onBindingComplete binds them by id.
     */
    LinearLayout rootLayout;
    LinearLayout remindContainer;
    TextView bindNowButton;
    EditText mobileEditText;
    LinearLayout protocolLayout;
    TextView protocolText;
    LoginImage firstPlatformImage;
    LoginImage secondPlatformImage;
    LoginImage thirdPlatformImage;
    LoginImage morePlatformImage;
    CheckBox protocolCheckBox;
    LinearLayout areaCodeLayout;
    ImageView flagImage;
    TextView areaCodeText;
    ImageView clearPhoneImage;
    TextView thirdLoginTips;
    LinearLayout thirdLoginPanel;
    /**
     * Blocks duplicate sends: set just before the presenter request, cleared in showTip and
     * showVerifyResult.
     */
    private boolean sendingCode = false;
    private String mobile;
    /**
     * Default pair used when the launching bundle has no area code; the listener in initView or a
     * picker result can replace it later.
     */
    private String areaCode = "62";
    private String countryCode = "ID";
    /**
     * Kept so onDestroy can unregister the same instance from AreaCodeUtil.
     */
    private AreaCodeUtil.OnGetCountryCodeListener countryCodeListener;

    /**
     * Holds PlatformInfo items after ThirdLoginUtil filtering. Indices 0 to 2 feed the three
     * buttons and anything from index 3 on goes to the bottom dialog.
     */
    private List platformList;
    /**
     * True only after showAreaCodes finds the location code in the area list. It makes an
     * unchecked box open a consent dialog instead of a toast, and turns off the plain agreement
     * link.
     */
    private boolean gdprRequired = false;
    /**
     * Main-looper handler for the delayed keyboard; onDestroy removes all its pending callbacks.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs from initView before the bundle's number is written into the field.
     */
    private void restoreActivityData() {
        loginSdkApi.registerActivityRestoreData(this, showType);
    }

    /**
     * Shown from showVerifyResult when a sign-up send fails with 2002.
     */
    private void showPhoneRegisteredDialog() {
        Map eventParams = null;
        DataReportManager.getInstance().reportEvent("signup_phone_already_registered_popup", eventParams);

        new CommonTextDialog(this)
                .setMessage(ResourceUtils.getString2(R.string.me_signin_done))
                .setPositiveText(ResourceUtils.getString2(R.string.me_signin_go))
                .setNegativeText(ResourceUtils.getString2(R.string.cancel))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        Intent data = new Intent();
                        data.putExtra("area_code", areaCode);
                        data.putExtra("country_code", countryCode);
                        // Sends the raw field text, not the digits-only number that
                        // sendVerificationCode extracted, so any separators the user typed stay
                        // in.
                        data.putExtra("mobile", mobileEditText.getText().toString());
                        // result_code 1 lets the caller tell this outcome from the plain RESULT_OK
                        // that onLoginSuccess and the 3002 result return.
                        data.putExtra("result_code", 1);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        Map eventParams = null;
                        DataReportManager.getInstance().reportEvent("signup_phone_popup_cancel_click", eventParams);
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutsideChained(false)
                .show();
    }

    /**
     * 展示手机设置错误弹框
     *
     * @param msg
     */
    private void showPhoneErrorDialog(String msg) {
        new CommonTextDialog(this)
                .setTitleText(ResourceUtils.getString2(R.string.login_phone_error_popup_title))
                .setSubTitle(ResourceUtils.getString2(R.string.login_phone_error_popup_title2))
                .setSubTitleGravity(Gravity.START)
                .setMessage(msg)
                .setMessageGravity(Gravity.START)
                .setNegativeVisible(false)
                .setPositiveText(ResourceUtils.getString2(R.string.confirm))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutsideChained(false)
                .show();
    }

    /**
     * Returns sb unchanged when the url is empty or the range is invalid. For example, if indexOf
     * found nothing, start is -1 and the start < 0 check skips the span. The try block also
     * returns sb as is if setSpan throws.
     */
    private SpannableStringBuilder applyLinkSpan(SpannableStringBuilder sb, int start, int end, String url) {
        if (sb == null || TextUtils.isEmpty(url) || start < 0 || end > sb.length() || start > end) {
            return sb;
        }
        try {
            // The ClickableSpan opens the url in the web page with an empty title and removes the
            // default underline. It only receives taps if the TextView uses LinkMovementMethod,
            // which showAreaCodes sets.
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    loginSdkApi.goToWebBrowerActivity(RegisterOrFindPwdActivity.this, "", url);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Colors the same range, so the link text stands out even without an underline.
            sb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.color_622df7)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb;
    }

    private void loadCountryCode() {
        AreaCodeUtil.notifyCountryCodeListeners(this);
    }

    private void refreshAreaCodeView() {
        areaCodeText.setText(areaCode);
        int flag = AreaCodeUtil.getFlagResId(areaCode, countryCode);
        flagImage.setImageResource(flag);
    }

    /**
     * Puts the policy1 text into the first placeholder and the policy2 text into the second.
     * buildPolicySpannable then searches the message for those same resource strings to place the
     * links.
     */
    private String buildPolicyText(String policyHead) {
        String policy = ResourceUtils.getString2(R.string.gdpr_signup_policy1);
        String policyHead1 = TextHelper.replaceFirstPlaceholder(policyHead, policy);
        policy = ResourceUtils.getString2(R.string.gdpr_signup_policy2);
        return TextHelper.replaceSecondPlaceholder(policyHead1, policy);
    }

    /**
     * Returns unstyled text before protocolText is bound or if anything throws. Only the first
     * occurrence of each policy string gets a link.
     */
    private SpannableStringBuilder buildPolicySpannable(String message) {
        try {
            if (protocolText == null) {
                return new SpannableStringBuilder(message);
            }
            String policy1 = ResourceUtils.getString2(R.string.gdpr_signup_policy1);
            String policy2 = ResourceUtils.getString2(R.string.gdpr_signup_policy2);
            int index1 = message.indexOf(policy1);
            int index2 = message.indexOf(policy2);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(message);
            sb = applyLinkSpan(sb, index1, index1 + policy1.length(), loginSdkApi.getWebUrl("WEB_GDPR_US_TERMS_USERPROTOCOL_URL"));
            sb = applyLinkSpan(sb, index2, index2 + policy2.length(), loginSdkApi.getWebUrl("WEB_GDPR_US_PRIVACY_PRIVACY_POLICY_URL"));
            return sb;
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableStringBuilder(message);
        }
    }

    /**
     * Does nothing unless more than three platforms exist. The dialog gets items from index 3 on:
     * with 5 platforms it lists indices 3 and 4, which have no button of their own.
     */
    void showThirdPlatformDialog() {
        // Hides the keyboard first so it does not cover the bottom dialog.
        toggleKeyboard(mobileEditText, false);
        if (platformList != null && platformList.size() > 3) {
            ThirdPlatformBottomDialog dialog = new ThirdPlatformBottomDialog(this);
            dialog.show(platformList.subList(3, platformList.size()), new BaseRcvAdapter.OnItemClickListener<PlatformInfo>() {
                @Override
                public void onItemClick(View view, PlatformInfo item, int position) {
                    // A null item is ignored and leaves the dialog open.
                    if (item != null) {
                        dialog.dismiss();
                        loginWithPlatform(item.getType(), 2);
                    }
                }
            });
        }
    }

    void clearMobileInput() {
        mobileEditText.setText("");
    }

    /**
     * Reached when the location request is denied. The positive button asks for both permissions
     * again, and the answer comes back through the granted listener.
     */
    void showLocationPermissionDialog() {
        new CommonTextDialog(this)
                .setMessage(ResourceUtils.getString2(R.string.signupin_areacode_rquire)
                        .concat("\n").concat(ResourceUtils.getString2(R.string.power_location_require)))
                .setPositiveText(ResourceUtils.getString2(R.string.power_popup_use))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        PermissionCompat.requestPermissions(RegisterOrFindPwdActivity.this,
                                new String[]{
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                });
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutsideChained(false)
                .show();
    }

    @Override
    public void showLoginError(int errorCode, String errMsg) {
        // The error code and message are not shown here; the method only redraws the platform
        // buttons.
        refreshThirdPlatforms();
    }

    /**
     * Still notifies the country-code listeners, so an area code can still be filled without
     * location, then explains by toast how to enable the permission.
     */
    void onLocationNeverAsk() {
        loadCountryCode();
        ToastUtil.showShortText(
                ResourceUtils.getString2(R.string.location_nomorenotice_remind)
                        .concat(ResourceUtils.getString2(R.string.power_location_require)));
    }

    @Override
    public void showAreaCodes(List areaCodes) {
        // GDPR mode needs a non-empty list that contains a non-empty NiMoAppApi.getLocationCode();
        // an empty or null list clears it.
        if (areaCodes != null && areaCodes.size() > 0) {
            String code = NiMoAppApi.getLocationCode();
            if (!CommonUtil.isEmptyString(code) && areaCodes.contains(code)) {
                //显示GDPR
                gdprRequired = true;
                // The box is unchecked so the user must give consent explicitly, and the agreement
                // text becomes the linked GDPR wording.
                protocolCheckBox.setChecked(false);
                String text = ResourceUtils.getString2(R.string.gdpr_signup_text1);
                text = buildPolicyText(text);
                protocolText.setText(buildPolicySpannable(text));
                // Without this movement method the ClickableSpans would not react to taps.
                protocolText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                gdprRequired = false;
            }
        } else {
            gdprRequired = false;
        }
    }

    void onLocationRationale() {

    }

    void openProtocolAgreement() {
        // In GDPR mode the link spans handle taps on the text instead, so a tap on the plain text
        // does nothing.
        if (!gdprRequired) {
            String urlContract = loginSdkApi.getWebUrl("WEB_ARTICLE_STATIC_PROTOCOL_URL");
            loginSdkApi.goToWebBrowerActivity(this, getString(R.string.register_agreement), urlContract);
        }
    }

    /**
     * The "more" button shows only when there are more than three platforms. Icons are set only
     * when there are at least three: with two, the buttons keep their current images, while the
     * click handlers still check the size.
     */
    public void refreshThirdPlatforms() {
        if (platformList != null) {
            if (platformList.size() <= 3) {
                morePlatformImage.setVisibility(View.GONE);
            } else {
                morePlatformImage.setVisibility(View.VISIBLE);
            }
            if (platformList.size() >= 3) {
                firstPlatformImage.setImageResource(
                        getPlatformIcon(((PlatformInfo) platformList.get(0)).getType()));
                secondPlatformImage.setImageResource(
                        getPlatformIcon(((PlatformInfo) platformList.get(1)).getType()));
                thirdPlatformImage.setImageResource(
                        getPlatformIcon(((PlatformInfo) platformList.get(2)).getType()));
            }
        }
    }

    @Override
    public void showPhoneError(int code, String message) {
        // -1 is treated as a user cancel and only logged, but the failure events below are still
        // reported.
        if (code == -1) {
            LogUtil.error("Login", "cancel");
        } else if (TextUtils.isEmpty(message)) {
            ToastUtil.showShortText("[" + code + "]" + ResourceUtils.getString2(R.string.third_login_failed));
        } else {
            switch (code) {
                // 2017 shows no toast.
                case 2017:
                    //忽略
                    break;
                case 50003:
                case 50006:
                case 59999:
                    // These codes ask the user to retry. For example, code 50006 shows "[50006]"
                    // followed by the try-again text.
                    ToastUtil.showShortText("[" + code + "]" + ResourceUtils.getString2(R.string.try_again));
                    break;
                default:
                    ToastUtil.showShortText(formatError(code, message));
            }
        }
        // The second map adds from=signup_phone for the cross-screen "all_*" event.
        Map eventParams = new HashMap();
        Map eventPrams1 = new HashMap();
        eventParams.put("result", "[" + code + "]" + message);
        eventPrams1.put("result", "[" + code + "]" + message);
        eventPrams1.put("from", "signup_phone");
        String eventName;
        String eventName1;
        // Comparing against the literal makes a null platformName safe. It and any unlisted name
        // fall to the zalo events.
        if ("google".equals(platformName)) {
            eventName = "signup_phone_google_fail";
            eventName1 = "all_google_fail";
        } else if ("twitter".equals(platformName)) {
            eventName = "signup_phone_twitter_fail";
            eventName1 = "all_twitter_fail";
        } else if ("facebook".equals(platformName)) {
            eventName = "signup_phone_facebook_fail";
            eventName1 = "all_facebook_fail";
        } else if ("line".equals(platformName)) {
            eventName = "signup_phone_line_fail";
            eventName1 = "all_line_fail";
        } else if ("instagram".equals(platformName)) {
            eventName = "signup_phone_ins_fail";
            eventName1 = "all_ins_fail";
        } else {
            eventName = "signup_phone_zalo_fail";
            eventName1 = "all_zalo_fail";
        }
        DataReportManager.getInstance().reportEvent(eventName, eventParams);
        DataReportManager.getInstance().reportEvent(eventName1, eventPrams1);
    }

    @Override
    protected void initView2() {
        loginSdkApi.registerActivityLoadData(this, showType, mobileEditText.getText().toString());
        if (presenter != null) {
            ((AbsAccountPresenter) presenter).loadAreaList();
            // 更新注销账号地区限制
            ((AbsAccountPresenter) presenter).cancelAccountByCountry(new CancelAccountCountryRequest());
        }
    }

    /**
     * Strips the number to digits before checking it. Sign-up needs the protocol box checked;
     * forgot-password sends at once. Any other showType sends nothing.
     */
    void sendVerificationCode() {
        if (sendingCode) return;
        // This local shadows the mobile field, which keeps the number from the launching bundle.
        String mobile = MobileNumberUtil.extractDigits(mobileEditText.getText().toString());
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShortResource(R.string.mobile_phone);
            Map eventParams = new HashMap();
            eventParams.put("result", "no_phone");
            // Events are split by mode; any mode other than 1 counts as forgot-password here.
            if (showType == 1) {
                DataReportManager.getInstance().reportEvent("signup_send_click", eventParams);
            } else {
                DataReportManager.getInstance().reportEvent("forgotpw_send_click", eventParams);
            }
            return;
        }
        if (showType == 1) {
            if (!protocolCheckBox.isChecked()) {
                if (gdprRequired) {
                    new CommonTextDialog(this)
                            .setPositiveText(ResourceUtils.getString2(R.string.gdpr_signup_button1))
                            .setNegativeText(ResourceUtils.getString2(R.string.gdpr_signup_button2))
                            .setMessage(buildPolicySpannable(buildPolicyText(ResourceUtils.getString2(R.string.gdpr_signup_text2))))
                            .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                @Override
                                public void onPositiveClick(BaseCommonDialog dialog, View v) {
                                    // Ticks the box first, so the recursive call passes the
                                    // consent check. sendingCode is still false because the
                                    // earlier call returned before setting it.
                                    protocolCheckBox.setChecked(true);
                                    sendVerificationCode();
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeClick(BaseCommonDialog dialog, View v) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelableChained(true)
                            .show();
                } else {
                    ToastUtil.showShortResource(R.string.toast_protocol);
                }
                return;
            }
            // Set before the request so repeated taps are ignored until a presenter callback
            // resets it.
            sendingCode = true;
            ((AbsAccountPresenter) presenter).requestSmsCode(areaCode, mobile, 0);
        } else if (showType == 2) {
            sendingCode = true;
            ((AbsAccountPresenter) presenter).sendResetCode(areaCode, mobile, 0);
        }
    }

    @Override
    public void onBindingComplete() {
        // Binds every view field by id and wires click handlers. The send-code button is looked up
        // only to attach its listener.
        rootLayout = findViewById(R.id.ln_root);
        remindContainer = findViewById(R.id.ln_remind_container);
        bindNowButton = findViewById(R.id.btn_bind_now);
        mobileEditText = findViewById(R.id.et_mobile);
        protocolLayout = findViewById(R.id.ln_protocol);
        protocolText = findViewById(R.id.tv_protocol);
        firstPlatformImage = findViewById(R.id.btn_one);
        secondPlatformImage = findViewById(R.id.btn_two);
        thirdPlatformImage = findViewById(R.id.btn_three);
        morePlatformImage = findViewById(R.id.btn_more);
        protocolCheckBox = findViewById(R.id.rb_protocol);
        areaCodeLayout = findViewById(R.id.ln_area_code);
        flagImage = findViewById(R.id.iv_flag);
        areaCodeText = findViewById(R.id.tv_area_code);
        clearPhoneImage = findViewById(R.id.iv_clear_phone_text);
        thirdLoginTips = findViewById(R.id.tv_third_login_tips);
        thirdLoginPanel = findViewById(R.id.ln_third_login_panel);
        clearPhoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMobileInput();
            }
        });
        findViewById(R.id.btn_send_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerificationCode();
            }
        });
        bindNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangePassword();
            }
        });
        areaCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocationAndPickArea();
            }
        });
        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProtocolAgreement();
            }
        });
        firstPlatformImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFirstPlatformClick();
            }
        });
        secondPlatformImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSecondPlatformClick();
            }
        });
        thirdPlatformImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onThirdPlatformClick();
            }
        });
        morePlatformImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThirdPlatformDialog();
            }
        });
    }

    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);
        // The bundle must be non-null here. The number is kept only to prefill the field in
        // initView.
        mobile = bundle.getString("mobile");
        areaCode = bundle.getString("area_code");
        countryCode = bundle.getString("country_code");
        // Only an empty area code triggers the default pair. A non-empty area code keeps whatever
        // country code came with it, even null.
        if(CommonUtil.isEmptyString(areaCode)){
            areaCode = "62";
            countryCode = "ID";
        }
        // Forwarded as "from" to the code-input page in showTip.
        defaultPlatform = bundle.getString("from");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_or_findpwd;
    }

    @Override
    protected View getLoadingTargetView() {
        return rootLayout;
    }

    @Override
    protected void initView() {
        super.initView();
        // Shows the bundle's codes first. The listener registered next can override them when a
        // country code arrives.
        refreshAreaCodeView();
        CommonUtil.setTextDirectionForLocale(mobileEditText);
        AreaCodeUtil.addCountryCodeListener(countryCodeListener = new AreaCodeUtil.OnGetCountryCodeListener() {
            @Override
            public void onCountryCodeResult(String code, String country) {
                // Empty codes and callbacks after the activity is finishing or destroyed are
                // ignored.
                if (!CommonUtil.isEmptyString(code) && !CommonViewUtil.isActivityInvalid(RegisterOrFindPwdActivity.this)) {
                    areaCode = code;
                    countryCode = country;
                    refreshAreaCodeView();
                }
            }
        });
        // Notifies right after registering so this listener gets a result without waiting for
        // another trigger.
        AreaCodeUtil.notifyCountryCodeListeners(this);
        //标题类型: 1-手机注册登录 2-忘记密码 4-修改密码
        if (showType == 3) {
            String phone = UserMgr.getInstance().getUserInfo().mobileMask;
            // With no masked phone the method returns early. That skips the text listeners, the
            // restore, the prefill and the delayed keyboard.
            if (CommonUtil.isEmptyString(phone)) {
                remindContainer.setVisibility(View.VISIBLE);
                return;
            } else {
                remindContainer.setVisibility(View.GONE);
                protocolLayout.setVisibility(View.GONE);
                thirdLoginTips.setVisibility(View.GONE);
                thirdLoginPanel.setVisibility(View.GONE);
            }
        } else if (showType == 1) {
            //第三方登录
            platformList = ThirdLoginUtil.filterChannels(getPlatforms());
            refreshThirdPlatforms();
            protocolLayout.setVisibility(View.VISIBLE);
            thirdLoginTips.setVisibility(View.VISIBLE);
            thirdLoginPanel.setVisibility(View.VISIBLE);
        } else {
            protocolLayout.setVisibility(View.GONE);
            thirdLoginTips.setVisibility(View.GONE);
            thirdLoginPanel.setVisibility(View.GONE);
        }
        rootLayout.setOnClickListener(this);
        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon follows the text length on every edit, whether or not the field
                // has focus.
                if (editable.length() > 0) {
                    clearPhoneImage.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneImage.setVisibility(View.GONE);
                }
            }
        });
        mobileEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus always hides the icon, even when text remains.
                if (hasFocus && mobileEditText.getText().length() > 0) {
                    clearPhoneImage.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneImage.setVisibility(View.GONE);
                }
            }
        });
        restoreActivityData();
        mobileEditText.setText(mobile);
        if (!CommonUtil.isEmptyString(mobile)) {
            // Moves the cursor to the end of the prefilled number.
            mobileEditText.setSelection(mobile.length());
        }
        // The keyboard opens 150 ms later, and only if the activity is still valid then. onDestroy
        // clears this callback if it is still pending.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!CommonViewUtil.isActivityInvalid(RegisterOrFindPwdActivity.this)) {
                    toggleKeyboard(mobileEditText, true);
                }
            }

        }, 150);
    }

    @Override
    public void showVerifyResult(int isSuc, String msg, int maxNum) {
        // 1014 gets a dialog only in sign-up mode for loginSdkApi.isAGroup(); otherwise a toast
        // with the error title.
        if (isSuc == 1014) {
            if (showType == 1 && loginSdkApi.isAGroup()) {
                Map eventParams = null;
                DataReportManager.getInstance().reportEvent("signup_phoneerror_popup_show", eventParams);
                showPhoneErrorDialog(msg);
            } else {
                Map eventParams = null;
                DataReportManager.getInstance().reportEvent("signup_phoneerror_toast_show", eventParams);
                ToastUtil.showShortText("[" + isSuc + "]" + ResourceUtils.getString2(R.string.login_phone_error_popup_title));
            }
        } else {
            ToastUtil.showShortText(formatError(isSuc, msg));
        }
        // Cleared on every failure so the user can send again.
        sendingCode = false;
        Map eventParams = new HashMap();
        String result = null;
        // Maps the code to the event value. For example, 210003 gives "too_many_mistakes" and
        // 12345 gives "other[12345]".
        switch (isSuc) {
            case 2002:
                result = "already_registered";
                break;
            case 50003:
            case 50006:
                result = "network_anomaly";
                break;
            case 210003:
                result = "too_many_mistakes";
                break;
            default:
                result = "other[" + isSuc + "]";
                break;
        }
        eventParams.put("result", result);
        if (showType == 1) {
            // 2002 in sign-up also opens the already-registered dialog on top of the toast shown
            // above.
            if (isSuc == 2002) {
                showPhoneRegisteredDialog();
            }
            DataReportManager.getInstance().reportEvent("signup_send_click", eventParams);
        } else {
            DataReportManager.getInstance().reportEvent("forgotpw_send_click", eventParams);
        }
    }

    @Override
    public void showAccounts(List accounts) {
        // A null list keeps the current platforms; a non-null one is filtered and replaces them.
        if (accounts != null) {
            platformList = ThirdLoginUtil.filterChannels(accounts);
            refreshThirdPlatforms();
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard before the window closes, whatever path calls finish.
        toggleKeyboard(mobileEditText, false);
        super.finish();
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The code-input page returned. RESULT_OK is passed back and this page closes.
        if (requestCode == 3002) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(resultCode);
                finish();
            } else {
                if (data != null) {
                    // A cancel flagged from the code-input page keeps this page open so the user
                    // can edit the number. Any other non-OK result closes it with that code.
                    if (data.getBooleanExtra("cancel_from_input_code", false)) {
                        return;
                    }
                }
                setResult(resultCode);
                finish();
            }
        } else if (requestCode == 3001) {
            if (data != null) {
                String areaCode = data.getStringExtra("area_code");
                String countryCode = data.getStringExtra("country_code");
                // The picker result is applied only when both codes are non-empty, so a partial
                // result leaves the current pair as it is.
                if (!TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(countryCode)) {
                    this.areaCode = areaCode;
                    this.countryCode = countryCode;
                    refreshAreaCodeView();
                }
            }
        } else {
            // All other request codes are forwarded to the third-party login SDK, with data or,
            // with null data, only for request 140 with resultCode 0.
            if (data != null) {
                loginSdkApi.onActivityResultForThirdLogin(requestCode, resultCode, data);
            } else {
                if (requestCode == 140 && resultCode == 0)
                    loginSdkApi.onActivityResultForThirdLogin(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back event is reported only in sign-up mode.
        if (showType == 1) {
            Map eventParams = new HashMap();
            eventParams.put("from", "phonenumber");
            DataReportManager.getInstance().reportEvent("back_click", eventParams);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Tapping the background hides the keyboard only if the number field has focus.
        if (view == rootLayout) {
            if (mobileEditText.isFocused()) {
                toggleKeyboard(mobileEditText, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup is skipped when the base class's killed flag is set.
        if (!killed) {
            AreaCodeUtil.removeCountryCodeListener(countryCodeListener);
            countryCodeListener = null;
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Called after a third-party login succeeds. Both events carry a mode only for the five named
     * platforms; any other platform sends it without one. Then it returns RESULT_OK and closes.
     */
    @Override
    public void onLoginSuccess() {
        ToastUtil.showShortResource(R.string.logged_in);
        Map eventParams = new HashMap();
        Map eventPrams = new HashMap();
        eventPrams.put("from", "signup_phone");
        if ("google".equals(platformName)) {
            eventParams.put("mode", "Google");
            eventPrams.put("mode", "Google");
        } else if ("facebook".equals(platformName)) {
            eventParams.put("mode", "Facebook");
            eventPrams.put("mode", "Facebook");
        } else if ("twitter".equals(platformName)) {
            eventParams.put("mode", "Twitter");
            eventPrams.put("mode", "Twitter");
        } else if ("line".equals(platformName)) {
            eventParams.put("mode", "Line");
            eventPrams.put("mode", "Line");
        } else if ("instagram".equals(platformName)) {
            eventParams.put("mode", "Instagram");
            eventPrams.put("mode", "Instagram");
        }
        DataReportManager.getInstance().reportEvent("signup_phone_platform_success", eventParams);
        DataReportManager.getInstance().reportEvent("all_platform_success", eventPrams);
        setResult(Activity.RESULT_OK);
        finish();
    }

    void openChangePassword() {
        Bundle bundle = new Bundle();
        // Opens BindPhoneActivity in mode 4 with from=change_pw. This page stays open below it.
        bundle.putInt("show_type", 4);
        bundle.putString("from", "change_pw");
        navigateTo(BindPhoneActivity.class, bundle);
    }

    void onFirstPlatformClick() {
        toggleKeyboard(mobileEditText, false);
        // Each platform button checks the list size before reading its index: 0 here, 2 and 1 in
        // the next two handlers.
        if (platformList != null && platformList.size() >= 1) {
            loginWithPlatform(((PlatformInfo) platformList.get(0)).getType(), 2);
        }
    }

    void onThirdPlatformClick() {
        toggleKeyboard(mobileEditText, false);
        if (platformList != null && platformList.size() >= 3) {
            loginWithPlatform(((PlatformInfo) platformList.get(2)).getType(), 2);
        }
    }

    @Override
    public void showAccountError(String msg) {

    }

    void onSecondPlatformClick() {
        toggleKeyboard(mobileEditText, false);
        if (platformList != null && platformList.size() >= 2) {
            loginWithPlatform(((PlatformInfo) platformList.get(1)).getType(), 2);
        }
    }

    void requestLocationAndPickArea() {
        // Both location permissions must already be granted to open the picker.
        boolean hasPermission = PermissionUtils.checkPermissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!hasPermission) {
            // The answer arrives through the granted listener. On grant, only the country code is
            // refreshed, so the user must tap again to open the picker.
            PermissionCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    });
        } else {
            String urlChooseArea = LoginSdk.instance.getActivityClassName("CHOOSE_AREA_CODE");
            // The picker's result comes back to onActivityResult under 3001.
            PageFly.startPageForResult(this, urlChooseArea, 3001);
        }
    }

    @Override
    public void showTip(String msg) {
        // 发验证码成功，跳入输入验证码页面
        sendingCode = false;
        ToastUtil.showShortResource(R.string.send_code_success);
        Map eventParams = new HashMap();
        eventParams.put("result", "success");
        // Events are reported for modes 1 and 2 only, but the navigation below runs in any mode.
        if (showType == 1) {
            DataReportManager.getInstance().reportEvent("signup_send_click", eventParams);
        } else if (showType == 2) {
            DataReportManager.getInstance().reportEvent("forgotpw_send_click", eventParams);
        }
        Bundle bundle = new Bundle();
        // Passes the raw field text, not the digits-only form that was sent. The code-input page
        // answers under 3002.
        bundle.putString("mobile", mobileEditText.getText().toString());
        bundle.putString("area_code", areaCode);
        bundle.putString("country_code", countryCode);
        bundle.putInt("show_type", showType);
        bundle.putString("from", defaultPlatform);
        navigateForResult(VerificationCodeInputActivity.class, 3002, bundle);
    }

    void onLocationGranted() {
        // Re-notifies the country-code listeners so the listener from initView can fill the area
        // code.
        loadCountryCode();
    }
}

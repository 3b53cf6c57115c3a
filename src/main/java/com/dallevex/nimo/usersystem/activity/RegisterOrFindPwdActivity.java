/*
 * Screen where a user enters a phone number to start sign-up (showType 1), password recovery
 * (showType 2) or a bind-phone reminder flow (showType 3). It holds the chosen area and country
 * codes, which start from the launch extras and are updated by a location-based lookup listener, a
 * picker screen and permission callbacks. Tapping send asks the presenter to send or check a code,
 * with a busy flag that blocks repeated taps. The presenter answers through showMessage, which
 * opens the code-entry screen, or through showErrorWithCode. Sign-up mode also offers third-party
 * login buttons, reports each result to analytics, and passes results back to the caller on
 * finish.
 */
package com.dallevex.nimo.usersystem.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.bean.UserLoginInfoBean;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatInteractBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.usersystem.activity.base.BaseAccountActivity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.AbsAccountPresenter;
import com.dallevex.nimo.usersystem.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.usersystem.util.ABTestUtil;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.MobileNumberUtil;
import com.dallevex.nimo.usersystem.widget.ThirdPlatformBottomDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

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

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Location permission results reach the package-private onLocation* methods below through the
 * companion dispatcher class, which matches the same two-permission array.
 */
@ActivityPermission
public class RegisterOrFindPwdActivity extends BaseAccountActivity implements View.OnClickListener {
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.iv_clear_phone_text)
    ImageView mIvClearText;
    @BindView(R.id.rb_protocol)
    CheckBox mRbProtocol;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.ln_protocol)
    LinearLayout mLnProtocol;
    @BindView(R.id.ln_third_login_panel)
    LinearLayout mLnThirdLoginPanel;
    @BindView(R.id.ln_remind_container)
    LinearLayout mLnRemindContainer;
    @BindView(R.id.btn_bind_now)
    TextView mBtnBindNow;
    @BindView(R.id.btn_one)
    Button mBtnOne;
    @BindView(R.id.btn_two)
    Button mBtnTwo;
    @BindView(R.id.btn_three)
    Button mBtnThree;
    @BindView(R.id.btn_more)
    Button mBtnMore;
    @BindView(R.id.tv_third_login_tips)
    TextView mTvThirdLoginTips;
    @BindView(R.id.tv_area_code)
    TextView mTvAreaCode;
    @BindView(R.id.iv_flag)
    ImageView mIvFlag;
    @BindView(R.id.ln_area_code)
    LinearLayout mLnAreaCode;

    /**
     * Initial phone number, taken from the launch extras and possibly replaced by
     * restoreMobileFromLivingRoom; it is written into the input field once during view setup.
     */
    private String mobile;
    private AreaCodeUtil.OnGetCountryCodeListener areaCodeListener;
    /**
     * Busy flag for a code request: set just before a presenter call and cleared by showMessage or
     * showErrorWithCode, so taps in between are ignored.
     */
    private boolean sending = false;
    /**
     * Third-party platforms in display order; the first three fill the fixed buttons and any
     * beyond index 2 go to the more dialog.
     */
    private List<PlatformInfo> platformList;
    /**
     * Default area and country codes; replaced by extras, by the lookup listener or by the picker
     * result, and always updated together before updateAreaCodeView.
     */
    private String areaCode = "62";
    private String countryCode = "ID";
    /**
     * Bound to the main looper so delayed UI work runs on the UI thread; its pending callbacks are
     * removed in onDestroy.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * When area_code is missing or empty, both codes revert to the defaults, and any country_code
     * in the extras is discarded with it.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mobile = extras.getString("mobile");
        areaCode = extras.getString("area_code");
        countryCode = extras.getString("country_code");
        if (CommonUtil.isEmpty(areaCode)) {
            areaCode = "62";
            countryCode = "ID";
        }
    }

    /**
     * The subscription is bound to the DESTROY event, so it stops with the activity and does not
     * hold it after destruction.
     */
    @Override
    protected void loadData() {
        //监听所有的直播间浮层控制的发布和订阅
        LivingRoomManager.getInstance().getFloatInteractProperty()
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    LivingFloatInteractBean bean = (LivingFloatInteractBean) o;
                    if (!CommonViewUtil.isValidActivity(RegisterOrFindPwdActivity.this)) {
                        if (!bean.isFloatingClosePress()) {//直播间未关闭，存储用户信息
                            UserLoginInfoBean userLoginInfoBean = new UserLoginInfoBean();
                            // In sign-up mode the typed number goes into the register fields; in
                            // any other mode it goes into the forgot-password fields. The existing
                            // user phone and password are copied across because the whole info
                            // object is replaced.
                            if (showType == 1) {
                                userLoginInfoBean.setRegisterPage(true);
                                userLoginInfoBean.setRegisterPhone(mEtMobile.getText().toString());
                            } else {
                                userLoginInfoBean.setForgetPwdPage(true);
                                userLoginInfoBean.setForgetPwd(mEtMobile.getText().toString());
                            }
                            userLoginInfoBean.setUserPhone(LivingRoomManager.getInstance().getUserLoginInfo().getUserPhone());
                            userLoginInfoBean.setUserPwd(LivingRoomManager.getInstance().getUserLoginInfo().getUserPwd());
                            LivingRoomManager.getInstance().setUserLoginInfo(userLoginInfoBean);
                            toggleSoftInput(mEtMobile, false);
                        }
                    }
                });

        // The account load runs only when a presenter was attached; without one the screen shows
        // no account data.
        if (null != presenter)
            ((AbsAccountPresenter) presenter).loadAccount();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_or_findpwd;
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    /**
     * The steps run in order: the area view first shows the codes from the extras, the lookup
     * listener is registered before the country code is requested, and the location permission is
     * asked for.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        updateAreaCodeView();
        CommonUtil.setTextViewRTL(mEtMobile);
        areaCodeListener = new AreaCodeUtil.OnGetCountryCodeListener() {
            @Override
            public void onGetCountryCode(String newAreaCode, String newCountryCode) {
                // Empty lookup results, and results arriving after the activity is no longer
                // valid, are ignored, so the current codes stay in place.
                if (!CommonUtil.isEmpty(newAreaCode) && CommonViewUtil.isValidActivity(RegisterOrFindPwdActivity.this)) {
                    areaCode = newAreaCode;
                    countryCode = newCountryCode;
                    updateAreaCodeView();
                }
            }
        };
        AreaCodeUtil.addCountryCodeListener(areaCodeListener);
        // Grant, denial, rationale and never-ask outcomes arrive later through the annotated
        // onLocation* methods.
        PermissionCompat.requestPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        AreaCodeUtil.requestCountryCode(this);
        // In mode 3, when the user already has a masked mobile, the extra panels are hidden.
        // Without one, only the reminder is shown and the method returns early, so the text
        // watcher, focus listener, root click and number restore are never set up.
        if (showType == 3) {
            if (!CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
                mLnRemindContainer.setVisibility(View.GONE);
                mLnProtocol.setVisibility(View.GONE);
                mTvThirdLoginTips.setVisibility(View.GONE);
                mLnThirdLoginPanel.setVisibility(View.GONE);
            } else {
                mLnRemindContainer.setVisibility(View.VISIBLE);
                return;
            }

        } else if (showType == 1) {
            // Starts from the local platform list; showPlatforms may replace it later with the
            // presenter's list.
            platformList = getPlatforms();
            refreshPlatformButtons();
            mLnProtocol.setVisibility(View.VISIBLE);
            mTvThirdLoginTips.setVisibility(View.VISIBLE);
            mLnThirdLoginPanel.setVisibility(View.VISIBLE);
        } else {
            mLnProtocol.setVisibility(View.GONE);
            mTvThirdLoginTips.setVisibility(View.GONE);
            mLnThirdLoginPanel.setVisibility(View.GONE);
        }

        mLnRoot.setOnClickListener(this);

        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon follows the text length: visible for one or more characters,
                // hidden when the field is emptied.
                if (editable.length() > 0) {
                    mIvClearText.setVisibility(View.VISIBLE);
                } else {
                    mIvClearText.setVisibility(View.GONE);
                }
            }
        });

        mEtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus always hides the clear icon; gaining focus shows it only if the
                // field already has text.
                if (hasFocus && mEtMobile.getText().length() > 0) {
                    mIvClearText.setVisibility(View.VISIBLE);
                } else {
                    mIvClearText.setVisibility(View.GONE);
                }
            }
        });
        // The restore runs before setText, so a number saved from the live-room float replaces the
        // one from the extras.
        restoreMobileFromLivingRoom();
        mEtMobile.setText(mobile);
        if (!CommonUtil.isEmpty(mobile)) {
            // Puts the cursor after the last digit; this is skipped for a null or empty number.
            mEtMobile.setSelection(mobile.length());
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!CommonViewUtil.isValidActivity(RegisterOrFindPwdActivity.this)) {
                    toggleSoftInput(mEtMobile, true);
                }

            }
        }, 150);

    }


    @OnClick(R.id.iv_clear_phone_text)
    void onClearClick() {
        mEtMobile.setText("");
    }

    /**
     * The number is normalized by formatNumber before the empty check. An empty result shows a
     * toast and logs no_phone under the event for the current mode. In sign-up mode the protocol
     * box must be checked, and returning for an unchecked box logs nothing. Mode 2 checks the
     * number instead of sending, and any other mode sends no request at all.
     */
    @OnClick(R.id.tv_send_sms)
    void sendSmsCodeClick() {
        if (sending) {
            return;
        }
        String mobile = mEtMobile.getText().toString();
        mobile = MobileNumberUtil.formatNumber(mobile);
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort(R.string.mobile_phone);
            Map<String, String> map = new HashMap<>();
            map.put("result", "no_phone");
            if (showType == 1) {
                DataTrackerManager.getInstance().onEvent("signup_send_click", map);
            } else {
                DataTrackerManager.getInstance().onEvent("forgotpw_send_click", map);
            }
            return;
        }
        if (showType == 1) {
            if (!mRbProtocol.isChecked()) {
                ToastUtil.showShort(R.string.toast_protocol);
                return;
            } else {
                // The flag is set before the call, so a second tap while the request is pending
                // returns at the top.
                sending = true;
                ((AbsAccountPresenter) presenter).sendVerificationCode(areaCode, mobile, 0);
            }
        } else if (showType == 2) {
            sending = true;
            ((AbsAccountPresenter) presenter).checkVerifyCode(areaCode, mobile, 0);
        }
    }

    /**
     * Opens the bind screen in show_type 4, tagged as coming from a password change.
     */
    @OnClick(R.id.btn_bind_now)
    void BindNowClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("show_type", 4);
        bundle.putString("from", "change_pw");
        readyGo(BindPhoneActivity.class, bundle);
    }

    @OnClick(R.id.ln_area_code)
    void chooseAreaCodeClick() {
        // Request code 1 is handled by the picker branch of onActivityResult.
        readyGoForResult(ChooseAreaCodeActivity.class, 1);
    }

    @OnClick(R.id.tv_protocol)
    void protocolClick() {
        // The protocol page is chosen by the current region's code, passed as a query parameter.
        String url = Constant.WEB_ARTICLE_STATIC_URL + "default/userprotocol.html?_country=" + RegionHelper.getInstance().getCurrentRegion().getRegionCode();
        WebBrowserActivity.launch(this, url, getString(R.string.register_agreement));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the code-entry screen opened by showMessage. RESULT_OK is passed
        // upward and this screen closes.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                setResult(resultCode);
                finish();
            } else {
                // Any other result also closes this screen unless the child set
                // cancel_from_input_code to true. For example, backing out of code entry with that
                // flag keeps the user here to edit the number, while a result with no data closes
                // the screen.
                if (data == null || !data.getBooleanExtra("cancel_from_input_code", false)) {
                    setResult(resultCode);
                    finish();
                }
            }
        } else if (requestCode == 1) {
            // The picker result is applied only when both codes are non-empty, so a half-filled or
            // canceled result leaves the current pair unchanged.
            if (data != null) {
                String newAreaCode = data.getStringExtra("area_code");
                String newCountryCode = data.getStringExtra("country_code");
                if (!TextUtils.isEmpty(newAreaCode) && !TextUtils.isEmpty(newCountryCode)) {
                    areaCode = newAreaCode;
                    countryCode = newCountryCode;
                    updateAreaCodeView();
                }
            }
        } else {
            // Other results go to the third-party login helper whenever data is present. A result
            // with null data is forwarded only for these two request codes, and only when it was
            // canceled.
            if (data != null) {
                ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 64725 || requestCode == 140) {
                if (resultCode == RESULT_CANCELED) {
                    ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * The flag image is looked up from both codes, so areaCode and countryCode must be updated
     * together before this is called.
     */
    private void updateAreaCodeView() {
        mTvAreaCode.setText(areaCode);
        int flag = AreaCodeUtil.getFlagResId(areaCode, countryCode);
        mIvFlag.setImageResource(flag);
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationShowRationale() {
    }

    /**
     * Once granted, the country code is requested again, and the registered listener applies the
     * result.
     */
    @OnGranted({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationGranted() {
        loadAreaCodes();
    }

    /**
     * On denial the dialog explains why location is needed. Its positive button asks for
     * permission again, and outside taps cannot dismiss it.
     */
    @OnDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationDenied() {
        new CommonTextDialog(this).setContent(ResourceUtils.getString(R.string.signupin_areacode_rquire)
                .concat("\n")
                .concat(ResourceUtils.getString(R.string.power_location_require)))
                .setPositiveText(ResourceUtils.getString(R.string.power_popup_use))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog helper, View v) {
                        helper.dismissDialog();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog helper, View v) {
                        PermissionCompat.requestPermission(RegisterOrFindPwdActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                        helper.dismissDialog();
                    }
                }).setCancelOutside(false).showDialog();
    }

    /**
     * Even when the system will no longer prompt, the country code is still requested, and a toast
     * tells the user that location access is needed.
     */
    @OnNeverAsk({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationNeverAsk() {
        loadAreaCodes();
        ToastUtil.showShort(ResourceUtils.getString(R.string.location_nomorenotice_remind).concat(ResourceUtils.getString(R.string.power_location_require)));
    }

    private void loadAreaCodes() {
        AreaCodeUtil.requestCountryCode(RegisterOrFindPwdActivity.this);
    }


    @Override
    public void setLoginEnabled(boolean visible) {

    }

    /**
     * Error code 1014 in sign-up mode shows the detailed dialog only when the A/B setting returns
     * 1; otherwise, and in any other mode, it shows a toast. All other codes show the mapped error
     * message.
     */
    @Override
    public void showErrorWithCode(int code, String message, int errorType) {
        if (code == 1014) {
            if (showType == 1 && ABTestUtil.getPhoneErrorTipType() == 1) {
                DataTrackerManager.getInstance().onEvent("signup_phoneerror_popup_show", null);
                showPhoneErrorDialog(message);
            } else {
                DataTrackerManager.getInstance().onEvent("signup_phoneerror_toast_show", null);
                ToastUtil.showShort(ResourceUtils.getString(R.string.login_phone_error_popup_title));
            }
        } else {
            ToastUtil.showShort(getErrorMessage(code, message));
        }
        // Cleared after every error so the send button works again.
        sending = false;
        String eventLabel;
        Map<String, String> map = new HashMap<>();
        // Maps the code to an analytics label; an unlisted code keeps its number, for example 1234
        // becomes other[1234].
        switch (code) {
            case 210003:
                eventLabel = "too_many_mistakes";
                break;
            case 2002:
                eventLabel = "already_registered";
                break;
            case 50003:
            case 50004:
                eventLabel = "network_anomaly";
                break;
            default:
                eventLabel = "other[" + code + "]";
        }
        map.put("result", eventLabel);
        if (showType == 1) {
            // In sign-up mode, code 2002 also offers to go to sign-in with the already-registered
            // dialog.
            if (code == 2002) {
                showAlreadyRegisteredDialog();
            }
            DataTrackerManager.getInstance().onEvent("signup_send_click", map);
        } else {
            DataTrackerManager.getInstance().onEvent("forgotpw_send_click", map);
        }
    }

    /**
     * The positive button returns RESULT_OK to the caller with the area code, country code, raw
     * typed number and result_code 1, so the caller can move to sign-in with the number filled in.
     * Outside taps cannot dismiss this dialog.
     */
    private void showAlreadyRegisteredDialog() {
        DataTrackerManager.getInstance().onEvent("signup_phone_already_registered_popup", null);
        new CommonTextDialog(this).setContent(ResourceUtils.getString(R.string.me_signin_done))
                .setPositiveText(ResourceUtils.getString(R.string.me_signin_go))
                .setNegativeText(ResourceUtils.getString(R.string.cancel))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog helper, View v) {
                        DataTrackerManager.getInstance().onEvent("signup_phone_popup_cancel_click", null);
                        helper.dismissDialog();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog helper, View v) {
                        helper.dismissDialog();
                        Intent intent = new Intent();
                        intent.putExtra("area_code", areaCode);
                        intent.putExtra("country_code", countryCode);
                        intent.putExtra("mobile", mEtMobile.getText().toString());
                        intent.putExtra("result_code", 1);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }).setCancelOutside(false).showDialog();
    }

    @Override
    public void showToast(String message) {

    }

    /**
     * Called on a successful send or check. It clears the busy flag, logs success only for modes 1
     * and 2, then opens code entry with request code 100, passing the number, both codes and the
     * current mode.
     */
    @Override
    public void showMessage(String message) {
        sending = false;
        ToastUtil.showShort(R.string.send_code_success);
        Map<String, String> map = new HashMap<>();
        map.put("result", "success");
        if (showType == 1) {
            DataTrackerManager.getInstance().onEvent("signup_send_click", map);
        } else if (showType == 2) {
            DataTrackerManager.getInstance().onEvent("forgotpw_send_click", map);
        }
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mEtMobile.getText().toString());
        bundle.putString("area_code", areaCode);
        bundle.putString("country_code", countryCode);
        bundle.putInt("show_type", showType);
        readyGoForResult(VerificationCodeInputActivity.class, 100, bundle);
    }

    /**
     * A null list is ignored, so the earlier list and buttons stay in place.
     */
    @Override
    public void showPlatforms(List<PlatformInfo> platformInfos) {
        if (platformInfos != null) {
            platformList = platformInfos;
            refreshPlatformButtons();
        }
    }

    /**
     * A warning only re-applies the current list to the buttons; it shows no message.
     */
    @Override
    public void showWarning(int code, String message) {
        refreshPlatformButtons();
    }

    /**
     * With 5 platforms, More is shown and buttons one to three take the backgrounds of items 0 to
     * 2. With exactly 3, More is hidden and all three are styled. With 2, More is hidden and no
     * background is changed, so the buttons keep their layout defaults.
     */
    public void refreshPlatformButtons() {
        if (null == platformList) return;
        if (platformList.size() <= 3) {
            mBtnMore.setVisibility(View.GONE);
        } else {
            mBtnMore.setVisibility(View.VISIBLE);
        }
        if (platformList.size() >= 3) {
            mBtnOne.setBackgroundResource(getPlatformBackgroundRes(platformList.get(0).getType()));
            mBtnTwo.setBackgroundResource(getPlatformBackgroundRes(platformList.get(1).getType()));
            mBtnThree.setBackgroundResource(getPlatformBackgroundRes(platformList.get(2).getType()));
        }
    }

    /**
     * Unregistering the lookup listener and clearing the handler stops callbacks into a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AreaCodeUtil.removeCountryCodeListener(areaCodeListener);
        areaCodeListener = null;

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * The keyboard is hidden before every finish path, including result-driven ones.
     */
    @Override
    public void finish() {
        toggleSoftInput(mEtMobile, false);
        super.finish();
    }

    /**
     * Tapping the background dismisses the keyboard, but only while the number field has focus.
     */
    @Override
    public void onClick(View v) {
        if (v == mLnRoot) {
            if (mEtMobile.isFocused()) {
                toggleSoftInput(mEtMobile, false);
            }
        }
    }

    /**
     * The size check keeps a tap from indexing past the end while the list is short or not yet
     * loaded; buttons two and three check for 2 and 3 items in the same way.
     */
    @OnClick(R.id.btn_one)
    void btnOneClick() {
        toggleSoftInput(mEtMobile, false);
        if (platformList != null && platformList.size() >= 1) {
            thirdLogin(platformList.get(0).getType(), 2);
        }
    }

    @OnClick(R.id.btn_two)
    void btnTwoClick() {
        toggleSoftInput(mEtMobile, false);
        if (platformList != null && platformList.size() >= 2) {
            thirdLogin(platformList.get(1).getType(), 2);
        }
    }

    @OnClick(R.id.btn_three)
    void btnThreeClick() {
        toggleSoftInput(mEtMobile, false);
        if (platformList != null && platformList.size() >= 3) {
            thirdLogin(platformList.get(2).getType(), 2);
        }
    }

    /**
     * The dialog lists items from index 3 onward, for example items 3 and 4 of a five-item list. A
     * tap dismisses the dialog before starting that platform's login; a null item is ignored.
     */
    @OnClick(R.id.btn_more)
    void morePlatformClick() {
        toggleSoftInput(mEtMobile, false);
        if (platformList != null) {
            if (platformList.size() > 3) {
                ThirdPlatformBottomDialog dialog = new ThirdPlatformBottomDialog(RegisterOrFindPwdActivity.this);
                dialog.show(platformList.subList(3, platformList.size()), new BaseRcvAdapter.OnItemClickListener<PlatformInfo>() {
                    @Override
                    public void onItemClick(View view, PlatformInfo data, int pos) {
                        if (data != null) {
                            dialog.dismissIfShowing();
                            thirdLogin(data.getType(), 2);
                        }
                    }
                });
            }
        }
    }

    /**
     * Called after a third-party login succeeds. The platform key is turned into a display label
     * for both events; an unlisted key leaves mode out. The screen then closes with RESULT_OK.
     */
    @Override
    public void hideLoading3() {
        ToastUtil.showShort(R.string.logged_in);
        Map<String, String> map = new HashMap<>();
        Map<String, String> source = new HashMap<>();
        source.put("from", "signup_phone");
        if ("google".equals(currentPlatform)) {
            map.put("mode", "Google");
            source.put("mode", "Google");
        } else if ("facebook".equals(currentPlatform)) {
            map.put("mode", "Facebook");
            source.put("mode", "Facebook");
        } else if ("twitter".equals(currentPlatform)) {
            map.put("mode", "Twitter");
            source.put("mode", "Twitter");
        } else if ("line".equals(currentPlatform)) {
            map.put("mode", "Line");
            source.put("mode", "Line");
        } else if ("instagram".equals(currentPlatform)) {
            map.put("mode", "Instagram");
            source.put("mode", "Instagram");
        } else if ("zalo".equals(currentPlatform)) {
            map.put("mode", "Zalo");
            source.put("mode", "Zalo");
        }
        DataTrackerManager.getInstance().onEvent("signup_phone_platform_success", map);
        DataTrackerManager.getInstance().onEvent("all_platform_success", source);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Toast priority: an empty message shows the generic failure, codes 50003, 50004 and 59999
     * show try-again, code 2017 shows nothing, and any other code shows the server message.
     */
    @Override
    public void showFailure(int code, String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtil.showShort(R.string.third_login_failed);
        } else if (code == 50003
                || code == 50004
                || code == 59999) {
            ToastUtil.showShort(R.string.try_again);
        } else if (code != 2017) {
            ToastUtil.showShort(message);
        }

        Map map = new HashMap<>();
        Map source = new HashMap<>();
        map.put("result", "[" + code + "]" + message);
        source.put("result", "[" + code + "]" + message);
        source.put("from", "signup_phone");
        String eventId;
        String allId;
        // Any platform value not listed, including null, falls through to the last pair of event
        // ids.
        if ("google".equals(currentPlatform)) {
            eventId = "signup_phone_google_fail";
            allId = "all_google_fail";
        } else if ("twitter".equals(currentPlatform)) {
            eventId = "signup_phone_twitter_fail";
            allId = "all_twitter_fail";
        } else if ("facebook".equals(currentPlatform)) {
            eventId = "signup_phone_facebook_fail";
            allId = "all_facebook_fail";
        } else if ("line".equals(currentPlatform)) {
            eventId = "signup_phone_line_fail";
            allId = "all_line_fail";
        } else if ("instagram".equals(currentPlatform)) {
            eventId = "signup_phone_ins_fail";
            allId = "all_ins_fail";
        } else {
            eventId = "signup_phone_zalo_fail";
            allId = "all_zalo_fail";
        }
        DataTrackerManager.getInstance().onEvent(eventId, map);
        DataTrackerManager.getInstance().onEvent(allId, source);
    }

    /**
     * One confirm button with the negative button hidden. The server message is shown
     * start-aligned under a fixed title and subtitle.
     */
    private void showPhoneErrorDialog(String errorMsg) {
        new CommonTextDialog(this).setTitleText(ResourceUtils.getString(R.string.login_phone_error_popup_title))
                .setSubTitleText(ResourceUtils.getString(R.string.login_phone_error_popup_title2))
                .setContentGravity(Gravity.START).setContent(errorMsg)
                .setPositiveGravity(Gravity.START)
                .setNegativeVisible(false)
                .setPositiveText(ResourceUtils.getString(R.string.confirm))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog helper, View v) {
                        helper.dismissDialog();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog helper, View v) {
                        helper.dismissDialog();
                    }
                }).setCancelOutside(false).showDialog();

    }

    @Override
    public void onBackPressed() {
        // Back presses are logged only in sign-up mode; other modes go straight to the default
        // back handling.
        if (showType == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("from", "phonenumber");
            DataTrackerManager.getInstance().onEvent("back_click", map);
        }
        super.onBackPressed();
    }

    /**
     * 从直播间恢复手机号信息
     */
    private void restoreMobileFromLivingRoom() {
        // Reads the current float state directly instead of subscribing, so only the state at
        // setup time counts.
        LivingFloatInteractBean data = (LivingFloatInteractBean) LivingRoomManager.getInstance().getFloatInteractProperty().getPropertiesValue();
        boolean ret = data.isFloatingContentPress() || data.isFloatingFullScreenPress();
        // Both press flags are cleared and the saved number is blanked once read, so a later
        // screen does not restore it again. If neither flag is set, mobile keeps its value from
        // the extras.
        if (ret) {
            data.setFloatingFullScreenPress(false);
            data.setFloatingContentPress(false);
            if (showType == 1) {
                LivingRoomManager.getInstance().getUserLoginInfo().setRegisterPage(false);
                mobile = LivingRoomManager.getInstance().getUserLoginInfo().getRegisterPhone();
                LivingRoomManager.getInstance().getUserLoginInfo().setRegisterPhone("");
            } else {
                LivingRoomManager.getInstance().getUserLoginInfo().setForgetPwdPage(false);
                mobile = LivingRoomManager.getInstance().getUserLoginInfo().getForgetPwd();
                LivingRoomManager.getInstance().getUserLoginInfo().setForgetPwd("");
            }
        }
    }
}

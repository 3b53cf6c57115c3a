/*
 * Shared base for account screens: it picks the toolbar title from showType, starts third-party
 * logins by platform name, formats error text, lists the supported platforms with their icons, and
 * shows or hides the soft keyboard. Every IAccountView callback here is an empty default, so
 * subclasses override only the ones they need, and createPresenter supplies an
 * AccountPresenterImpl. The login API feature is looked up before the base onCreate and again on
 * resume if it is still missing, and disposables is disposed and cleared in onDestroy.
 */
package com.dallevex.nimo.account.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.account.ui.presenter.AccountPresenterImpl;
import com.dallevex.nimo.account.ui.view.IAccountView;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.base.BaseShareActivity;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帐号相关
 */

public abstract class BaseAccountActivity extends BaseShareActivity<IAccountView, AbsAccountPresenter<IAccountView>> implements IAccountView {

    /**
     * Platform names accepted by loginWithPlatform and getPlatformIcon and used in getPlatforms;
     * comparisons are exact and case-sensitive.
     */
    protected static final String GOOGLE = "google";
    protected static final String TWITTER = "twitter";
    protected static final String FACEBOOK = "facebook";
    protected static final String LINE = "line";
    protected static final String INSTAGRAM = "instagram";
    protected static final String APPLE = "apple";
    protected static final String HUAWEI = "huawei";

    /**
     * Selects the title in initView; values 1 to 7 are handled, and the value is restored from the
     * "show_type" saved-state key.
     */
    protected int showType;
    protected String defaultPlatform = "";
    /**
     * Set by loginWithPlatform to the platform whose login was last started.
     */
    protected String platformName;
    protected ILoginSdkApi loginSdkApi;

    protected CompositeDisposable disposables;

    @Override
    protected void initView2() {

    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Only a recreated activity restores showType; a fresh start keeps whatever value was set
        // before, 0 by default.
        if (savedInstanceState != null) {
            showType = savedInstanceState.getInt("show_type");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        // Values 5 and 6 share the rebind title; 0 or any value outside 1 to 7 calls
        // setTitleResource not at all.
        switch (showType) {
            case 1:
                setTitleResource(R.string.register);
                break;
            case 2:
                setTitleResource(R.string.retrieve_password);
                break;
            case 3:
                setTitleResource(R.string.modify_password);
                break;
            case 4:
                setTitleResource(R.string.bind_phone);
                break;
            case 5:
                setTitleResource(R.string.rebind);
                break;
            case 6:
                setTitleResource(R.string.rebind);
                break;
            case 7:
                setTitleResource(R.string.login);
                break;
        }
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int state) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    public void showAccounts(List accounts) {
    }

    @Override
    public void showTip(String tip) {

    }

    @Override
    public void dismissLoading2() {

    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public void showCodeError(int errorCode, String msg) {

    }

    @Override
    public void showLoginError(int errorCode, String msg) {

    }

    @Override
    public void showAreaCodes(List areaCodes) {

    }

    @Override
    public void showPhoneError(int errorCode, String msg) {

    }

    @Override
    public void showEmailError(String error) {

    }

    @Override
    public AbsAccountPresenter<IAccountView> createPresenter() {
        return new AccountPresenterImpl();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Looked up before super.onCreate so the field is already set while the base class creates
        // the screen.
        loginSdkApi = FeatureManager.getFeature(ILoginSdkApi.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field may never have been assigned, hence the null check; clearing it afterwards
        // keeps a second call from disposing again.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * 平台登陆
     */
    protected void loginWithPlatform(String platformName, int from) {
        // A name that CommonUtil.isEmptyString rejects returns before anything is started or
        // reported.
        if (CommonUtil.isEmptyString(platformName)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Each known platform records its name, tags the report params, starts the third-party
        // login through ThirdLoginUtil, and tells the presenter which OpenType was opened. An
        // unknown non-empty name starts nothing but still reaches the reports below with empty
        // params.
        if (GOOGLE.equals(platformName)) {
            this.platformName = GOOGLE;
            params.put("platform", "google");
            ThirdLoginUtil.getInstance().loginWith(this, 0);
            mPresenter.openPlatform(OpenType.GG);
        } else if (TWITTER.equals(platformName)) {
            this.platformName = TWITTER;
            params.put("platform", "twitter");
            ThirdLoginUtil.getInstance().loginWith(this, 2);
            mPresenter.openPlatform(OpenType.TW);
        } else if (FACEBOOK.equals(platformName)) {
            this.platformName = FACEBOOK;
            params.put("platform", "facebook");
            ThirdLoginUtil.getInstance().loginWith(this, 1);
            mPresenter.openPlatform(OpenType.FB);
        } else if (LINE.equals(platformName)) {
            this.platformName = LINE;
            params.put("platform", "line");
            ThirdLoginUtil.getInstance().loginWith(this, 14);
            mPresenter.openPlatform(OpenType.LINE);
        } else if (INSTAGRAM.equals(platformName)) {
            this.platformName = INSTAGRAM;
            params.put("platform", "instagram");
            ThirdLoginUtil.getInstance().loginWith(this, 3);
            mPresenter.openPlatform(OpenType.INS);
        } else if (APPLE.equals(platformName)) {
            this.platformName = APPLE;
            params.put("platform", "apple");
            ThirdLoginUtil.getInstance().loginWith(this, 24);
            mPresenter.openPlatform(OpenType.APPLE);
        } else if (HUAWEI.equals(platformName)) {
            this.platformName = HUAWEI;
            params.put("platform", "huawei");
            ThirdLoginUtil.getInstance().loginWith(this, 20);
            mPresenter.openPlatform(OpenType.HUAWEI);
        }
        //不同渠道登陆事件打点
        if (from == 1) {
            //登录页
            DataReportManager.getInstance().reportEvent("login_platform_click", params);
        } else if (from == 2) {
            //从手机号码注册页过来的
            DataReportManager.getInstance().reportEvent("signup_phone_platform_click", params);
        } else if (from == 3) {
            DataReportManager.getInstance().reportEvent("signup_code_platform_click", params);
        }

        //登录打点从哪个页面进入登录页面的
        Map<String, String> paramsOther = new HashMap<>();
        // from values 1, 2 and 3 pick both the platform event above and the "from" value here. Any
        // other from skips the platform event and sends all_platform_click with an empty map.
        // Example: loginWithPlatform("line", 2) reports signup_phone_platform_click with
        // platform=line, then all_platform_click with from=signup_phone.
        if (from == 1) {
            paramsOther.put("from", "login");
        } else if (from == 2) {
            //从手机号码注册页过来的
            paramsOther.put("from", "signup_phone");
        } else if (from == 3) {
            paramsOther.put("from", "signup_code");
        }
        //登录，所有平台
        DataReportManager.getInstance().reportEvent("all_platform_click", paramsOther);
    }

    protected String formatError(int errCode, String errMessage) {
        // These four codes replace the server message with the generic try-again string; other
        // codes keep errMessage. Example: formatError(500, "x") gives "[500]" plus the try_again
        // text, and formatError(123, "Bad") gives "[123]Bad".
        if (errCode == 50003 || errCode == 50006 || errCode == 500 || errCode == 59999) {
            return "[" + errCode + "]" + ResourceUtils.getString2(R.string.try_again);
        }
        return "[" + errCode + "]" + errMessage;
    }

    /**
     * Returns a new list on each call, with seven entries in a fixed order, pairing each platform
     * name with the number shown; google and instagram both carry 3.
     */
    public List getPlatforms() {
        List<PlatformInfo> platforms = new ArrayList<>();
        platforms.add(new PlatformInfo(FACEBOOK, 1));
        platforms.add(new PlatformInfo(TWITTER, 2));
        platforms.add(new PlatformInfo(GOOGLE, 3));
        platforms.add(new PlatformInfo(INSTAGRAM, 3));
        platforms.add(new PlatformInfo(APPLE, 4));
        platforms.add(new PlatformInfo(LINE, 5));
        platforms.add(new PlatformInfo(HUAWEI, 6));
        return platforms;
    }

    /**
     * Returns -1 for a null or unrecognised name, since each equals is called on a constant.
     */
    protected int getPlatformIcon(String name) {
        if (GOOGLE.equals(name)) {
            return R.drawable.bg_google;
        }
        if (TWITTER.equals(name)) {
            return R.drawable.bg_twitter;
        }
        if (FACEBOOK.equals(name)) {
            return R.drawable.bg_facebook;
        }
        if (LINE.equals(name)) {
            return R.drawable.bg_line;
        }
        if (INSTAGRAM.equals(name)) {
            return R.drawable.bg_instagram;
        }
        if (APPLE.equals(name)) {
            return R.drawable.bg_apple;
        }
        if (HUAWEI.equals(name)) {
            return R.drawable.bg_huawei;
        }
        return -1;
    }

    protected void toggleKeyboard(EditText editText, boolean show) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) NiMoAppApi.application.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (show) {
                // The field is made focusable first because requestFocus has no effect on a view
                // that cannot take focus. The input method is then toggled and asked to show the
                // keyboard for this field.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();

                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            } else {
                // Hiding needs the field's window token. A null editText skips both branches.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                editText.clearFocus();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the onCreate lookup when that lookup returned null, so a feature that becomes
        // available later is picked up on resume.
        if (loginSdkApi == null) {
            loginSdkApi = FeatureManager.getFeature(ILoginSdkApi.class);
        }
    }
}

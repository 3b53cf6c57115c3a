/*
 * A settings screen that shows and edits account, night-mode, floating-window, language, cache,
 * push and privacy options, working with SettingPresenterImpl through the ISettingView callbacks.
 * initView sets up each row from the current login state and the managers' stored values and
 * routes taps to onClick. onClick dispatches by view id to small open/show/toggle helpers. Pages
 * started for a result come back through onActivityResult, where the request code picks the
 * follow-up. Several pieces of state are shared across these methods: needRestartHome, which the
 * night toggle flips and the exit paths read; logoutPending and rememberLogout, which the logout
 * dialog writes; and the disposables container, which initView creates and onDestroy releases.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager;
import com.dallevex.nimo.common.base.BaseShareActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.utils.ViewUtilExtensionKt;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ReqLoginProtectionStatusEvent;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.homepage.ui.activity.SplashShowManager;
import com.dallevex.nimo.homepage.util.RegionUtils;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.LoginSdk;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.MultiUserMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.presenter.SettingPresenterImpl;
import com.dallevex.nimo.mine.ui.reporter.LoginProtectionReport;
import com.dallevex.nimo.mine.ui.view.ISettingView;
import com.dallevex.nimo.mine.ui.viewmodel.LoginProtectionUtil;
import com.dallevex.nimo.mine.ui.widget.FloatCellView;
import com.dallevex.nimo.mine.ui.widget.LogOutAccountDialog;
import com.dallevex.nimo.repository.home.api.AreaServiceNS;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.FloatLivingReporter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.AreaView;
import com.calnorel.wup.nimo_buss.GetAreasReq;
import com.calnorel.wup.nimo_buss.RegionListView;
import com.calnorel.wup.nimo_buss.RegionView;

import huya.com.libcommon.CommonApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Acts as its own click listener for every row, so each tap goes through the single id switch in
 * onClick rather than through per-row lambdas.
 */
public class SettingActivity extends BaseShareActivity<ISettingView, SettingPresenterImpl> implements ISettingView,View.OnClickListener {
    /**
     * Rows and their divider views are bound by ButterKnife from activity_setting; the code shows
     * or hides each row together with the divider bound just below it in the field list.
     */
    @BindView(com.dallevex.nimo.R.id.setting_root)
    LinearLayout mLnRoot;
    @BindView(com.dallevex.nimo.R.id.item_apply_permission)
    FloatCellView itemApplyPermission;
    @BindView(com.dallevex.nimo.R.id.item_apply_night)
    ItemCellView itemApplyNight;
    @BindView(com.dallevex.nimo.R.id.item_im_notifi)
    ItemCellView item_im_notifi;
    @BindView(com.dallevex.nimo.R.id.item_language)
    ItemCellView itemLanguage;
    @BindView(com.dallevex.nimo.R.id.item_resource_language)
    ItemCellView itemResourceLanguage;
    @BindView(com.dallevex.nimo.R.id.item_change_password)
    ItemCellView itemChangePassword;
    @BindView(com.dallevex.nimo.R.id.item_logout)
    ItemCellView itemLogout;
    @BindView(com.dallevex.nimo.R.id.item_account)
    ItemCellView accountItemLayout;
    @BindView(com.dallevex.nimo.R.id.item_bind_phone)
    ItemCellView bindPhoneLayout;
    @BindView(com.dallevex.nimo.R.id.item_clear_cache)
    ItemCellView itemClearCache;
    @BindView(com.dallevex.nimo.R.id.item_about_me)
    ItemCellView itemAboutMe;
    @BindView(com.dallevex.nimo.R.id.item_all_push_manager)
    ItemCellView itemAllPushManager;
    @BindView(com.dallevex.nimo.R.id.item_login_protection)
    ItemCellView itemLoginProtection;
    @BindView(com.dallevex.nimo.R.id.item_multi_account)
    ItemCellView itemMultiAccount;
    @BindView(com.dallevex.nimo.R.id.item_permission_manager)
    ItemCellView itemPermissionManager;

    @BindView(com.dallevex.nimo.R.id.privacy_item)
    ItemCellView itemPrivacy;

    /**
     * Dividers are switched with the row they follow so that a hidden row leaves no stray
     * separator line.
     */
    @BindView(com.dallevex.nimo.R.id.div_apply_permission)
    View divApplyPermission;
    @BindView(com.dallevex.nimo.R.id.div_night)
    View divNight;
    @BindView(com.dallevex.nimo.R.id.div_im_notice)
    View divIMNotice;
    @BindView(com.dallevex.nimo.R.id.div_change_password)
    View divChangePassword;
    @BindView(com.dallevex.nimo.R.id.div_account)
    View divAccount;
    @BindView(com.dallevex.nimo.R.id.div_bind_phone)
    View divBindPhone;
    @BindView(com.dallevex.nimo.R.id.div_clear_cache)
    View divClearCache;
    @BindView(com.dallevex.nimo.R.id.div_login_protection)
    View divLoginProtection;
    @BindView(com.dallevex.nimo.R.id.div_language)
    View divLanguage;
    @BindView(com.dallevex.nimo.R.id.div_push_manager)
    View divPushManager;
    @BindView(com.dallevex.nimo.R.id.div_resource_language)
    View divResourceLanguage;
    @BindView(com.dallevex.nimo.R.id.div_permission_manager)
    View divPermissionManager;
    @BindView(com.dallevex.nimo.R.id.div_logout)
    View divLogout;

    @BindView(com.dallevex.nimo.R.id.div_privacy)
    View divPrivacy;

    private TextView titleTextView;
    private ImageView backButton;
    /**
     * Created in initView and disposed in onDestroy; it holds the area request started by
     * loadResourceLanguage, so any use of it must come after initView has run.
     */
    private CompositeDisposable disposables;
    /**
     * Set only in the logout dialog's logout branch when a user is logged in; the dialog's
     * onDismiss reads it to decide whether to close this screen.
     */
    private boolean logoutPending = false;
    /**
     * Written only by the logout dialog's checkbox listener; the logout branch reads it to choose
     * between logoutWithCache and logout and to store the choice for next time.
     */
    private boolean rememberLogout = false;
    /**
     * Restored from the saved-state key "hiddenNightMode" in initData3 and read in initView to
     * hide the night row and its divider together.
     */
    private boolean nightModeHidden = false;

    /**
     * Registered in initView with this activity as lifecycle owner, so login protection status
     * changes reach the row text while the screen is active and stop when it is destroyed.
     */
    private final Observer<Boolean> loginProtectionObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            updateLoginProtectionText(aBoolean);
        }
    };

    /**
     * Always returns true, which opts this screen into the base class's night-shift handling;
     * onNightModeChanged below is where the rows react.
     */
    @Override
    public boolean isNightShiftEnabled() {
        return true;
    }

    /**
     * Part of ISettingView; this screen takes no action for it.
     */
    @Override
    public void hideSettingLoading() {

    }

    @Override
    public void showLogoutDone() {

    }

    /**
     * Builds the logout confirmation. The positive button is the cancel action and the negative
     * button performs the logout. The checkbox starts from the stored "remember_logout_info"
     * preference. Logging out stores the checkbox choice, clears the user through AccountMgr (with
     * or without cache), clears MultiUserMgr and sets logoutPending. Dismissal then closes the
     * screen. When no user info exists, the logout button only tracks the tap and dismisses the
     * dialog, and the screen stays open.
     */
    private void showLogoutDialog() {
        DataTrackerManager.getInstance().track("click/app_exit", null);

        boolean rememberedLogout = SharedPreferenceManager.getBoolean("preference_setting", "remember_logout_info", false);
        CommonTextDialog commonTextDialog = new CommonTextDialog(this);
        commonTextDialog.setPositiveText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.cancel))
                        .setNegativeText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.login_out_button_text))
                        .setTitleText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.new_logout_title))
                        .setMessage(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.new_logout_text))
                        .setCheckBoxVisible(true)
                        .setCheckBoxText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.new_logout_remember_text))
                        .setCheckBoxListener(new BaseCommonDialog.DialogCheckBoxListener() {
                            @Override
                            public void onCheckChanged(boolean check) {
                                rememberLogout = check;
                            }
                        })
                        .setChecked(rememberedLogout)
                        .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                                Map<String, String> trackMap = new HashMap<>();
                                trackMap.put("result", "cancel");
                                DataTrackerManager.getInstance().track("logout", trackMap);
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                                Map<String, String> trackMap = new HashMap<>();
                                trackMap.put("result", "logout");
                                // The tracking value is "1" when remember was checked and "0"
                                // otherwise, and it is sent even if no user is logged in.
                                if (rememberLogout) {
                                    trackMap.put("is_remember", "1");
                                } else {
                                    trackMap.put("is_remember", "0");
                                }

                                DataTrackerManager.getInstance().track("logout", trackMap);
                                // The preference is written before the logout call, so the next
                                // time the dialog opens its checkbox reflects this choice.
                                if (UserMgr.getInstance().hasUserInfo()) {
                                    SharedPreferenceManager.putBoolean("preference_setting", "remember_logout_info", rememberLogout);
                                    if (rememberLogout) {
                                        AccountMgr.getInstance().logoutWithCache();
                                    } else {
                                        AccountMgr.getInstance().logout();
                                    }
                                    MultiUserMgr.getInstance().clear();
                                    // Finishing is deferred to onDismiss rather than done here, so
                                    // the dialog is dismissed first and the activity closes as a
                                    // result of that dismissal.
                                    logoutPending = true;
                                }
                                dialog.dismiss();
                            }
                        })
                        .setStateListener(new BaseDialog.DialogShowStateListener() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {
                                // Cancelling or tapping outside also dismisses the dialog, but
                                // those paths leave logoutPending false, so the screen stays.
                                if (logoutPending) {
                                    finish();
                                }
                            }
                        })
                        .setCancelable(true).show();
    }

    /**
     * Reports the current switch status, mapping a null LiveData value to false, then opens the
     * protection page with request code 3009. onActivityResult treats RESULT_OK for 3009 as a
     * reason to log out and go to the login page.
     */
    private void openLoginProtection() {
        LoginProtectionUtil protectionUtil = LoginProtectionUtil.INSTANCE;
        boolean isOpen = Boolean.TRUE.equals(protectionUtil.getSwitchStatusLiveData().getValue());
        LoginProtectionReport.INSTANCE.reportSignProtectEntranceClick(isOpen);
        Bundle extras = new Bundle();
        extras.putString("from", "com.dallevex.nimo.mine.ui.SettingActivity");
        PageFly.startPageForResultWithExtras(this, "com.dallevex.nimo.mine.ui.LoginProtectionActivity", extras, 3009);
    }

    /**
     * Request code 3012 is matched in onActivityResult, where any result for it, including cancel,
     * finishes this screen.
     */
    private void openSwitchAccount() {
        Bundle extras = new Bundle();
        extras.putString("from", "other");
        LoginUtil.openMultiAccount(this, extras, 3012);
        DataTrackerManager.getInstance().track("click/exchange_account_entra", null);
    }

    private void openAbout() {
        DataTrackerManager.getInstance().track("me_about_click", null);
        PageFly.startPage(this, "com.dallevex.nimo.mine.ui.AboutActivity");
    }


    /**
     * The dialog fragment receives the current user's UDB id and is added under the tag
     * "LogOutAccountDialog".
     */
    private void showLogOutAccountDialog() {
        LogOutAccountDialog.Companion.newInstance(UserMgr.getInstance().getUdbUserId()).show(getSupportFragmentManager(),"LogOutAccountDialog");
        DataTrackerManager.getInstance().track("click/logout_account_entrance",null);
    }

    /**
     * The "from" extra is "1" when the chooser is opened from settings; the page reports changes
     * back only through events such as code 4000 handled in onEventReceived.
     */
    private void openResourceLanguageChoose() {
        trackClick("usr/click/setting_content_preference_entrance");
        Bundle args = new Bundle();
        args.putString("from", "1");
        PageFly.startPageWithExtras(this, "com.dallevex.nimo.home.ui.ResourceLanguageChooseActivity", args);
    }

    private void openAppLanguageChoose() {
        PageFly.startPage(this, "com.dallevex.nimo.mine.ui.AppLanguageChooseActivity");
    }

    /**
     * Does nothing when no user is logged in. Otherwise it passes the masked mobile number to the
     * modify-password page under request code 3002, the same code the bind and rebind pages use.
     */
    private void openModifyPassword() {
        if (UserMgr.getInstance().hasUserInfo()) {

            Bundle bundle = new Bundle();
            bundle.putInt("show_type", 3);
            bundle.putString("number", UserMgr.getInstance().getUserInfo().mobileMask);
            PageFly.startPageForResultWithExtras(this, LoginSdk.INSTANCE.getActivityClassName("MODIFY_PASSWORD"), bundle, 3002);
        }

    }

    private void openPermissionManager() {
        PageFly.startPage(this, "com.dallevex.nimo.mine.ui.PermissionManagerActivity");
    }

    /**
     * Chooses the page by the masked number. An empty mask opens bind phone with show_type 4. A
     * non-empty mask opens rebind with show_type 5 and passes the mask. Both use request code
     * 3002. A result of RESULT_OK logs out, and -1000 refreshes the row text.
     */
    private void openBindPhone() {
        if (UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            if (CommonUtil.isEmptyString(UserMgr.getInstance().getUserInfo().mobileMask)) {
                bundle.putInt("show_type", 4);
                bundle.putString("from", "me_info");
                PageFly.startPageForResultWithExtras(this, LoginSdk.INSTANCE.getActivityClassName("BIND_PHONE"), bundle, 3002);
            } else {

                bundle.putString("number", UserMgr.getInstance().getUserInfo().mobileMask);
                bundle.putInt("show_type", 5);
                PageFly.startPageForResultWithExtras(this, LoginSdk.INSTANCE.getActivityClassName("REBIND_PHONE"), bundle, 3002);
            }
        }
    }

    private void openPrivacy() {
        Intent intent = new Intent(this, PrivacyActivity.class);
        startActivity(intent);
    }

    private void openPushSetting() {
        PageFly.startPage(this, "com.dallevex.nimo.features.push.ui.PushSettingActivity");
        DataTrackerManager.getInstance().track("usr/click/setting/notification", null);
    }


    /**
     * The back button id looked up in initView is the same numeric literal that onClick compares
     * for the back action, so changing the toolbar layout means changing both.
     */
    @Override
    protected int getToolbarLayoutId() {
        return 2131493617;
    }

    /**
     * Resets needRestartHome so a fresh screen never restarts home until the night row is toggled.
     * It then wires every row to onClick, sets initial values from the managers, and shows the
     * account-related rows only for a logged-in user.
     */
    @Override
    protected void initView() {
        disposables = new CompositeDisposable();

        needRestartHome = false;

        titleTextView = toolbar.findViewById(2131300020);
        backButton = toolbar.findViewById(2131297613);
        titleTextView.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.setting));
        backButton.setOnClickListener(this);
        itemAllPushManager.setOnClickListener(this);

        //night
        itemApplyNight.setVisibility(nightModeHidden ? View.GONE : View.VISIBLE);
        divNight.setVisibility(nightModeHidden ? View.GONE : View.VISIBLE);

        itemPrivacy.setOnClickListener(this);

        //about
        itemAboutMe.setOnClickListener(this);

        itemLoginProtection.setOnClickListener(this);


        // The logout row is shown only when user info exists; it is recomputed each time initView
        // runs.
        if (!UserMgr.getInstance().hasUserInfo()) {
            itemLogout.setVisibility(View.GONE);
            divLogout.setVisibility(View.GONE);
        } else {
            itemLogout.setVisibility(View.VISIBLE);
            divLogout.setVisibility(View.VISIBLE);
        }

        //悬浮窗
        itemApplyPermission.rightSwitch.setVisibility(View.GONE);

        //夜间模式
        itemApplyNight.rightSwitch.setClickable(false);
        itemApplyNight.rightSwitch.setEnabled(false);
        itemApplyNight.setRightSwitchState(NightShiftManager.getInstance().isNightMode());



        //悬浮窗
        if (LivingFloatingMediaManager.getInstance().isFloatingEnabled()) {
            itemApplyPermission.setFloatSwitchState(LivingFloatingMediaManager.getInstance().checkFloatPermission2());
        }

        itemApplyPermission.setNoPerSwitchView(ABTestManager.getInstance().isFloatInAppDisabled());
        itemApplyPermission.setNoPerSwitchState(LivingFloatingMediaManager.getInstance().isFloatingPreferenceSet());
        itemApplyPermission.setTipState(LivingFloatingMediaManager.getInstance().checkFloatPermission2());


        //app language
        itemLanguage.setRightText(LanguageUtil.getLanguageDisplayName(LanguageUtil.getCurrentLanguage()));
        itemLanguage.setOnClickListener(this);

        itemResourceLanguage.setOnClickListener(this);

        //clear cache
        itemClearCache.setRightText("0.0M");
        itemClearCache.setOnClickListener(this);

        //change password
        itemChangePassword.setRightText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.click_edit));
        itemChangePassword.setOnClickListener(this);

        //account
        accountItemLayout.setOnClickListener(this);
        accountItemLayout.setRightText("");

        //bindphone or change bindphone
        bindPhoneLayout.setOnClickListener(this);
        bindPhoneLayout.setRightText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.user_profile_setting_nophone));

        // The inner switch and tip views of the floating row get this activity as their listener
        // as well, and onClick tells them apart by id.
        itemApplyPermission.noPerSwitch.setOnClickListener(this);
        itemApplyPermission.floatSwitchToggle.setOnClickListener(this);

        itemApplyPermission.tipLayout.setOnClickListener(this);
        itemPermissionManager.setOnClickListener(this);
        itemApplyNight.setOnClickListener(this);
        itemLogout.setOnClickListener(this);

        itemMultiAccount.setOnClickListener(this);

        // The login protection row is filled from the LiveData's current value before the observer
        // is registered. This gives the row text even if the value is null, which maps to false.
        setupImNotice();
        updateBindPhoneText();
        updateLoginProtectionText(Boolean.TRUE.equals(LoginProtectionUtil.INSTANCE.getSwitchStatusLiveData().getValue()));

        trackClick("sys/show/setting_content_preference_entrance");
        LoginProtectionUtil.INSTANCE.getSwitchStatusLiveData().observe(this, loginProtectionObserver);

        // The password, privacy, bind phone, login protection and multi-account rows follow the
        // same logged-in rule as the logout row.
        if (UserMgr.getInstance().hasUserInfo()) {
            itemChangePassword.setVisibility(View.VISIBLE);
            divChangePassword.setVisibility(View.VISIBLE);
            itemPrivacy.setVisibility(View.VISIBLE);
            divPrivacy.setVisibility(View.VISIBLE);
            bindPhoneLayout.setVisibility(View.VISIBLE);
            divBindPhone.setVisibility(View.VISIBLE);

            ViewUtilExtensionKt.setVisible(itemLoginProtection);
            ViewUtilExtensionKt.setVisible(divLoginProtection);
            ViewUtilExtensionKt.setVisible(itemMultiAccount);

        } else {
            itemChangePassword.setVisibility(View.GONE);
            divChangePassword.setVisibility(View.GONE);
            itemPrivacy.setVisibility(View.GONE);
            divPrivacy.setVisibility(View.GONE);
            bindPhoneLayout.setVisibility(View.GONE);
            divBindPhone.setVisibility(View.GONE);

            ViewUtilExtensionKt.setGone(itemLoginProtection);
            ViewUtilExtensionKt.setGone(divLoginProtection);
            ViewUtilExtensionKt.setGone(itemMultiAccount);
        }

        EventBusManager.postIfHasSubscriber(new ReqLoginProtectionStatusEvent("setting"));
    }

    /**
     * Reads only when there is saved state; on a first launch nightModeHidden stays false.
     */
    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        if (savedInstanceState != null) {
            nightModeHidden = savedInstanceState.getBoolean("hiddenNightMode");
        }
    }


    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    /**
     * Starts the presenter's country and cancel-account checks and the resource language lookup.
     * It relies on disposables, which initView creates.
     */
    @Override
    protected void initView2() {
        mPresenter.loadCountry();
        mPresenter.checkCancelAccountCountry(new CancelAccountCountryRequest());
        mPresenter.loadCancelWhiteList(RepositoryUtil.buildBaseParam());
        loadResourceLanguage();
    }

    /**
     * Uses the cached (lcid, region name) pair when its lcid matches the saved lcid. Otherwise it
     * requests the area list off the main thread and applies the result on the main thread. For
     * example, a cache of ("A", "N") with saved lcid "A" shows "N" at once, while saved lcid "B"
     * triggers the network request.
     */
    private void loadResourceLanguage() {
        if (itemResourceLanguage != null) {
            Pair<String, String> resourceLanguage = RegionUtils.getLanguageFilePair();
            String currentLanguage = LanguageUtil.getSavedLcid();
            if (null != resourceLanguage && TextUtils.equals(currentLanguage, resourceLanguage.getFirst())) {
                LogUtil.info("Bright.contentPreference", "Local cache, set directly");
                itemResourceLanguage.setRightText(resourceLanguage.getSecond());
            } else {
                LogUtil.info("Bright.contentPreference", "No local cache, fetch data to display");
                GetAreasReq getAreaReq = new GetAreasReq();
                getAreaReq.baseParam = RepositoryUtil.buildBaseParam();
                getAreaReq.language = LanguageUtil.getCurrentLanguage();
                disposables.add(NS.get(AreaServiceNS.class)
                        .loadAreas(getAreaReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> applyResourceLanguageResponse(response),
                                error -> onResourceLanguageError(error)));
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.activity_setting;
    }

    /**
     * The clear-cache row text changes only through this callback; confirming the dialog does not
     * touch the row itself.
     */
    @Override
    public void showClearCacheDone() {
        itemClearCache.setRightText("0.0kB  ");
    }

    /**
     * The version name is written into the clear-cache row, replacing whatever size text it
     * showed.
     */
    @Override
    public void showVersionName(String versionName) {
        itemClearCache.setRightText(versionName + "  ");
    }

    /**
     * Only ever makes rows visible; a null or empty list, or a country that is empty or absent
     * from the list, leaves the rows at their current visibility. contains uses equals, so the
     * list entries must be Strings for a match.
     */
    @Override
    public void showSettingItems(List countryList) {
        if (countryList != null && countryList.size() > 0) {
            String country = UserMgr.getInstance().getCountry();
            if (!CommonUtil.isEmptyString(country) && countryList.contains(country)) {
                itemPermissionManager.setVisibility(View.VISIBLE);
                divPermissionManager.setVisibility(View.VISIBLE);
            }

            if (!CommonUtil.isEmptyString(country) && countryList.contains(country)) {
                accountItemLayout.setVisibility(View.VISIBLE);
                divAccount.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // These ids are the same literals used in the @BindView fields, such as com.dallevex.nimo.R.id.item_apply_night for
        // itemApplyNight. A layout id change has to be made in both places.
        int i = v.getId();
        // Both the tip area and the show-anywhere switch lead to the same toggle, which asks for
        // overlay permission when it is missing.
        if (i == com.dallevex.nimo.R.id.lay_tips || i == com.dallevex.nimo.R.id.switch_show_any_place) {
            // floating window switch
            toggleFloatingSwitch();

        } else if (i == com.dallevex.nimo.R.id.item_apply_night) {
            // In the lite flavor or special UI mode, while night mode is on, day mode is recorded
            // before the toggle; the toast is shown only in the special UI mode case.
            if (("lite".equals(FlavorManager.getFlavorConfig().getFlavorName()) || CommonUtil.isSpecialUiMode(CommonApplication.getContext()))
                    && NightShiftManager.getInstance().isNightMode()) {
                if (CommonUtil.isSpecialUiMode(CommonApplication.getContext()))
                    ToastUtil.showLongTextToast("Your phone system is in dark mode. If you turn off dark mode on Nimo TV, display issues might occur.");
                NightShiftSwitchManager.getInstance().setDayMode(true);
            }
            // Flipping rather than setting means two toggles cancel out: after an even number of
            // taps, leaving the screen does not restart home.
            needRestartHome = !needRestartHome;
            // The lite flavor stores the inverse of the displayed switch state and kills and
            // relaunches the app after 1500 ms, so the switch itself is not updated here.
            if ("lite".equals(FlavorManager.getFlavorConfig().getFlavorName())) {
                CommonApplication.getContext().getSharedPreferences("them_day_night", MODE_PRIVATE).edit()
                        .putBoolean("them_day_night", !itemApplyNight.getRightSwitchState()).apply();
                ToastUtil.showLongTextToast("ReStarting, please wait.");
                itemApplyNight.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        restartApplication(CommonApplication.getContext());
                    }
                }, 1500);

            } else {
                // The switch is set from NightShiftManager after applyCurrentMode, so it shows the
                // mode actually applied rather than the opposite of its previous state.
                NightShiftSwitchManager.getInstance().setClickStatus(true);
                NightShiftManager.getInstance().applyCurrentMode(this);
                itemApplyNight.setRightSwitchState(NightShiftManager.getInstance().isNightMode());

                SplashShowManager.INSTANCE.updateNotSplashReason(101, "night switch");

                // Tracks 1 for night and 2 for day, read after the mode was applied.
                int type = NightShiftManager.getInstance().isNightMode() ? 1 : 2;

                trackWithParam("setting_nightmodeswitch_click", "type", type + "");
            }


        } else if (i == 2131297613) {
            finishWithHomeIfNeeded();
        } else if (i == com.dallevex.nimo.R.id.item_clear_cache) {
            showClearCacheDialog();
        } else if (i == com.dallevex.nimo.R.id.item_resource_language) {
            openResourceLanguageChoose();
        } else if (i == com.dallevex.nimo.R.id.item_language) {
            trackLanguageChoose();
            openAppLanguageChoose();
        } else if (i == com.dallevex.nimo.R.id.item_change_password) {
            openModifyPassword();
        } else if (i == com.dallevex.nimo.R.id.item_permission_manager) {
            openPermissionManager();
        } else if (i == com.dallevex.nimo.R.id.item_bind_phone) {
            openBindPhone();
        } else if (i == com.dallevex.nimo.R.id.item_account) {
            showLogOutAccountDialog();
        } else if (i == com.dallevex.nimo.R.id.privacy_item) {
            openPrivacy();
        } else if (i == com.dallevex.nimo.R.id.item_logout) {
            showLogoutDialog();
            // The elapsed time is reset when the dialog opens, before the user confirms or
            // cancels.
            LivingConstant.elapsedTime = 0;
        } else if (i == com.dallevex.nimo.R.id.item_about_me) {
            openAbout();
        } else if (i == com.dallevex.nimo.R.id.item_all_push_manager) {
            openPushSetting();
        } else if (i == com.dallevex.nimo.R.id.item_login_protection) {
            openLoginProtection();
        } else if (i == com.dallevex.nimo.R.id.item_multi_account) {
            openSwitchAccount();
        } else if (i == com.dallevex.nimo.R.id.switch_no_per) {
            // in-app floating switch, works without overlay permission
            boolean switchStatus = LivingFloatingMediaManager.getInstance().isFloatingPreferenceSet();
            itemApplyPermission.setNoPerSwitchState(!switchStatus);
            LivingFloatingMediaManager.getInstance().setFloatingPreferenceSet(!switchStatus);
            FloatLivingReporter.INSTANCE.reportInAppSetting(!switchStatus);
        }
    }

    /**
     * Disposing first cancels a pending area request, so its callbacks cannot set text on this
     * screen's rows after destruction.
     */
    @Override
    protected void onDestroy() {
        if (null != disposables) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public SettingPresenterImpl createPresenter() {
        return new SettingPresenterImpl();
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Event code 4000 reloads the resource language row, skipped when the activity is no longer
     * valid.
     */
    @Override
    protected void onEventReceived(EventCenter eventCenter) {
        if (eventCenter.getCode() == 4000) {
            if (!CommonViewUtil.isActivityInvalid(this)) {
                loadResourceLanguage();
            }
        }
    }

    @Override
    protected void onNetworkStateChanged(int status) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Reapplies row colors and switch drawables so they resolve for the new mode. It recolors the
     * status bar only when getStatusBarColor is not -1, and asks for dark status bar icons when
     * the new mode is day.
     */
    @Override
    public void onNightModeChanged(boolean isNightMode) {
        super.onNightModeChanged(isNightMode);
        applyTextColors();
        if (getStatusBarColor() != -1) {
            StatusBarUtil.setStatusBarColorWithAlpha(this, getResources().getColor(getStatusBarColor()), 0);
        }
        StatusBarUtil.setStatusBarDarkModeIfSupported(this, !isNightMode);

    }

    /**
     * 4022 comes from the overlay permission request and is handled for any result code. For 3002
     * and 3009, RESULT_OK is checked first, so a 3002 result of -1000 reaches the bind phone
     * branch only because it is not RESULT_OK. 3012 finishes for any result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.infoFormat("RxBaseActivity", "onActivityResult requestCode=%s, resultCode=%s", requestCode, resultCode);
        if (requestCode == 4022) {
            onFloatingPermissionResult();
        } else if ((requestCode == 3002 ||
                requestCode == 3009) && resultCode == RESULT_OK) {
            if (UserMgr.getInstance().hasUserInfo()) {
                AccountMgr.getInstance().logout();
            }
            finish();
            PageFly.startPage(this, LoginUtil.loginPage);

        } else if (requestCode == 3002 && resultCode == -1000) {
            LogUtil.info("SettingActivity", "SettingActivity : onActivityResult bind phone success");
            // The masked number is re-read from UserMgr after binding, and the row is styled the
            // same way as in updateBindPhoneText.
            String numberMask = UserMgr.getInstance().getUserInfo().mobileMask;
            if (bindPhoneLayout != null) {
                if (!CommonUtil.isEmptyString(numberMask)) {
                    bindPhoneLayout.setRightTextColor(huya.com.libcommon.R.color.common_btn_stroke_text_color);
                    bindPhoneLayout.setRightTextLimited(numberMask, false, DensityUtil.dip2px(bindPhoneLayout.getContext(), 108f));
                } else {
                    bindPhoneLayout.setRightTextColor(huya.com.libcommon.R.color.common_text_color_light_grey);
                    bindPhoneLayout.setRightTextLimited(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.user_profile_setting_nophone), false, DensityUtil.dip2px(accountItemLayout.getContext(), 108f));
                }
            }
        } else if (requestCode == 3012){
            finish();
        }
    }

    /**
     * The base class handles back first; finishWithHomeIfNeeded then restarts home when the night
     * mode was toggled an odd number of times.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithHomeIfNeeded();
    }

    /**
     * Decides success by floating video availability after returning from the permission screen
     * rather than by the result code. On success it turns the switch and tip on and enables
     * floating. On failure it turns them off and shows a toast. Both paths track the outcome as
     * the string "true" or "false".
     */
    private void onFloatingPermissionResult() {
        LogUtil.debug("RxBaseActivity", "OnOpenPermission");
        Map<String, String> map = new HashMap<>();

        if (LivingFloatingMediaManager.getInstance().isFloatingVideoAvailable()) {
            LogUtil.info("RxBaseActivity", "checkFloatingDialogStateInside succeed to floating permission");
            //设置开关状态
            if (itemApplyPermission != null) {
                itemApplyPermission.setFloatSwitchState(true);
                itemApplyPermission.setTipState(true);
            }
            map.put("type", "true");
            LivingFloatingMediaManager.getInstance().setFloatingEnabled(true);
        } else {
            LogUtil.info("RxBaseActivity", "checkFloatingDialogStateInside Failed to floating permission");
            if (itemApplyPermission != null) {
                itemApplyPermission.setFloatSwitchState(false);
                itemApplyPermission.setTipState(false);
            }
            map.put("type", "false");
            ToastUtil.showShortText(CommonApplication.getContext().getResources().getString(com.dallevex.nimo.libpayment.R.string.common_living_float_fail_tips));
        }

        FloatLivingReporter.INSTANCE.reportOpenResult(LivingFloatingMediaManager.getInstance().isFloatingVideoAvailable());
        DataTrackerManager.getInstance().track("live_float_switch_click", map);
    }

    /**
     * Declared here but shared across the class: initView resets it, the night toggle flips it,
     * and finishWithHomeIfNeeded reads it.
     */
    private boolean needRestartHome = false;

    /**
     * NEW_TASK with CLEAR_TASK discards the existing task and starts HomeActivity anew, so home is
     * rebuilt under the changed night mode. This screen finishes in either case.
     */
    private void finishWithHomeIfNeeded() {
        if (needRestartHome) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.dallevex.nimo.home.ui.HomeActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Shown only for a logged-in user. A non-empty mask is shown in the stroke color. An empty
     * mask shows the no-phone string in light grey. In both cases the text is limited to a width
     * of 108dp converted to pixels for the device.
     */
    private void updateBindPhoneText() {
        if (UserMgr.getInstance().hasUserInfo() && bindPhoneLayout != null) {
            String numberMask = UserMgr.getInstance().getUserInfo().mobileMask;
            CommonUtil.setLtrText(bindPhoneLayout.rightText);
            if (!CommonUtil.isEmptyString(numberMask)) {
                bindPhoneLayout.setRightTextColor(huya.com.libcommon.R.color.common_btn_stroke_text_color);
                bindPhoneLayout.setRightTextLimited(numberMask, false, DensityUtil.dip2px(bindPhoneLayout.getContext(), 108f));
            } else {
                bindPhoneLayout.setRightTextColor(huya.com.libcommon.R.color.common_text_color_light_grey);
                bindPhoneLayout.setRightTextLimited(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.user_profile_setting_nophone), false, DensityUtil.dip2px(accountItemLayout.getContext(), 108f));
            }
        }
    }

    /**
     * true selects login_protection3 and false selects login_protection2. Callers pass false for a
     * null LiveData value.
     */
    private void updateLoginProtectionText(boolean isOpen) {
        if (isOpen) {
            itemLoginProtection.setRightText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.login_protection3));
        } else {
            itemLoginProtection.setRightText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.login_protection2));
        }
    }

    /**
     * Hides the row first, then shows it only for a logged-in user. The switch state is set before
     * the listener is attached, so that initial value does not send an update to the presenter.
     * Each later change sends 1 for on and 0 for off.
     */
    private void setupImNotice() {
        item_im_notifi.setVisibility(View.GONE);
        divIMNotice.setVisibility(View.GONE);
        if (UserMgr.getInstance().hasUserInfo()) {
            item_im_notifi.setVisibility(View.VISIBLE);
            divIMNotice.setVisibility(View.VISIBLE);
            item_im_notifi.setRightSwitchState(MsgCenterNotifyManager.getInstance().isChatPushEnabled());
            item_im_notifi.setRightSwitchOnCheckedListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mPresenter.updateMsgNotify(isChecked ? 1 : 0);
                }
            });
        }
    }

    /**
     * Resets the same colors and switch drawables on each mode change so that the resources are
     * looked up again under the current night mode.
     */
    private void applyTextColors() {
        itemApplyPermission.setLeftTextColor(huya.com.libcommon.R.color.common_text_color_dark_grey);
        itemApplyNight.setLeftTextColor(huya.com.libcommon.R.color.common_text_color_dark_grey);
        itemApplyNight.setRightSwitchDrawable(com.dallevex.nimo.libpayment.R.drawable.bg_switch);
        item_im_notifi.setLeftTextColor(huya.com.libcommon.R.color.common_text_color_dark_grey);
        item_im_notifi.setRightSwitchDrawable(com.dallevex.nimo.libpayment.R.drawable.bg_switch);
        itemLanguage.setLeftTextColor(huya.com.libcommon.R.color.common_text_color_dark_grey);
        itemLanguage.setRightTextColor(huya.com.libcommon.R.color.common_text_color_dark_grey);

        itemClearCache.setLeftTextColor(huya.com.libcommon.R.color.common_text_color_dark_grey);
        itemClearCache.setRightTextColor(huya.com.libcommon.R.color.common_text_color_dark_grey);
        itemResourceLanguage.setLeftTextColor(huya.com.libcommon.R.color.common_text_color_dark_grey);
        itemResourceLanguage.setRightTextColor(huya.com.libcommon.R.color.common_text_color_dark_grey);
        itemPermissionManager.setLeftTextColor(huya.com.libcommon.R.color.common_text_color_dark_grey);
        itemPermissionManager.setRightTextColor(huya.com.libcommon.R.color.common_text_color_dark_grey);
    }

    private void trackClick(String event) {
        DataTrackerManager.getInstance().track(event, null);
    }

    /**
     * Starts the app's launch activity and then kills the current process, so the relaunch reads
     * the "them_day_night" preference written just before.
     */
    private void restartApplication(Context context) {
        final Intent intent = context.getPackageManager().
                getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Returns without a dialog when the activity is no longer valid. Confirming tracks "clear" and
     * asks the presenter to clear the cache. Any other button tracks "cancel". Both close the
     * dialog.
     */
    private void showClearCacheDialog() {
        if (CommonViewUtil.isActivityInvalid(this)) {
            return;
        }
        new CommonTextDialog(this)
                .setMessage(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.clear_cache_title))
                .setPositiveText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.confirm))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("result", "clear");
                        DataTrackerManager.getInstance().track("clear_cache_click", map);
                        mPresenter.clearCache();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("result", "cancel");
                        DataTrackerManager.getInstance().track("clear_cache_click", map);
                        dialog.dismiss();
                    }
                })
                .setCancelable(true).show();
    }

    /**
     * With overlay permission, it flips the switch from its displayed state, stores the new value,
     * and tracks and reports it. Without permission it requests it under 4022, and
     * onActivityResult passes that result to onFloatingPermissionResult.
     */
    private void toggleFloatingSwitch() {
        if (LivingFloatingMediaManager.getInstance().checkFloatPermission2()) {
            //当前开关 true  false
            boolean currentFloatStatus = itemApplyPermission.getFloatSwitchState();
            itemApplyPermission.setFloatSwitchState(!currentFloatStatus);
            Map<String, String> trackMap = new HashMap<>();
            trackMap.put("type", !currentFloatStatus + "");
            DataTrackerManager.getInstance().track("live_float_switch_click", trackMap);
            LivingFloatingMediaManager.getInstance().setFloatingEnabled(!currentFloatStatus);
            FloatLivingReporter.INSTANCE.reportOutAppSetting(!currentFloatStatus);
        } else {
            LogUtil.info("RxBaseActivity", "tryShowFloatingViewInsideApp floating Permission: false");
            LivingFloatingMediaManager.getInstance().requestOverlayPermission(this, 4022, false, null);
        }
    }

    private void trackWithParam(String event, String paramkey, String paramValue) {
        Map<String, String> map = new HashMap<>();
        map.put(paramkey, paramValue);
        DataTrackerManager.getInstance().track(event, map);
    }

    private void trackLanguageChoose() {
        DataTrackerManager.getInstance().track("language_choose_click", null);
    }

    /**
     * Ignores responses with a non-zero code or no data, leaving the row as it was. Hot areas are
     * searched first and the first region whose code equals the country code wins and returns.
     * Otherwise every region in every area is checked without stopping, so the last match wins.
     * Each match also caches (saved lcid, name), so the next loadResourceLanguage can skip the
     * request. For example, code "X" present in hot areas as "N" shows "N" and caches it.
     */
    private void applyResourceLanguageResponse(NSResponse<RegionListView> response) {
        if (response.getCode() == 0 && null != response.getData()) {

            if (null != response.getData().getHotArea()) {
                for (RegionView region : response.getData().getHotArea()) {
                    if (TextUtils.equals(region.getCode(), RegionProvider.getCountryCode())) {
                        itemResourceLanguage.setRightText(region.getName());
                        RegionUtils.setLanguageFile(LanguageUtil.getSavedLcid(), region.getName());
                        return;
                    }
                }
            }

            if (null != response.getData().getAreaViews()) {
                for (AreaView areaView : response.getData().getAreaViews()) {
                    if (null != areaView.getRegionViewList() && areaView.getRegionViewList().size() > 0) {
                        for (RegionView region : areaView.getRegionViewList()) {
                            if (TextUtils.equals(region.getCode(), RegionProvider.getCountryCode())) {
                                itemResourceLanguage.setRightText(region.getName());
                                RegionUtils.setLanguageFile(LanguageUtil.getSavedLcid(), region.getName());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Blanks the row text on failure and does not update the cache, so the next load requests
     * again.
     */
    private void onResourceLanguageError(Throwable throwable) {
        LogUtil.info("Bright.contentPreference", "No local cache, fetch data failed. error msg:" + throwable.getLocalizedMessage());
        itemResourceLanguage.setRightText("");
    }
}

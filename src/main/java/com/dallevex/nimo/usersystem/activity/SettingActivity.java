/*
 * Runs the settings screen: initViewsAndEvents binds each row (app and resource language, cache,
 * floating-window permission, night mode, follow and official notices, IM notices, logout) to its
 * current state and to click or switch handlers, and loadData asks SettingPresenterImpl for push
 * status, settings and country data. The ISettingView callbacks such as setSwitch, showVersion and
 * showOptions then update rows from those results. Switch changes are written to
 * SharedPreferenceManager and, for pushes, sent through the presenter, with tracking events going
 * to DataTrackerManager. The nightModeToggled flag is shared between the night row click and
 * handleQuit, and floating permission requests use request code 10001, which comes back through
 * onActivityResult.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager;
import com.dallevex.nimo.common.floating.FloatingPermissionActivity;
import com.dallevex.nimo.common.push.manager.MessagePushManager;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseDialog;
import com.dallevex.nimo.homepage.ui.activity.HomeActivity;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.udp.impl.UdbModelImpl;
import com.dallevex.nimo.usersystem.presenter.impl.SettingPresenterImpl;
import com.dallevex.nimo.usersystem.serviceapi.request.CancelAccountCountryRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ChangePushSwitchStatusRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ObtainPushSwitchStatusRequest;
import com.dallevex.nimo.usersystem.view.ISettingView;
import com.dallevex.nimo.usersystem.widget.ItemCellView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.Lock;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.StatusBarUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libdatabase.bean.Language;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends FloatingPermissionActivity implements View.OnClickListener, ISettingView {
    private ImageView toolbarBack;
    private TextView toolbarTitle;
    @BindView(R.id.item_language)
    ItemCellView itemLanguage;
    @BindView(R.id.item_resource_language)
    ItemCellView itemResourceLanguage;
    @BindView(R.id.item_clear_cache)
    ItemCellView itemClearCache;
    @BindView(R.id.item_apply_permission)
    ItemCellView itemApplyPermission;
    @BindView(R.id.item_permission_manager)
    ItemCellView itemPermissionManager;
    @BindView(R.id.item_apply_night)
    ItemCellView itemApplyNight;
    @BindView(R.id.item_follow_push_remind)
    ItemCellView itemFollowPushRemind;
    @BindView(R.id.item_official_remind)
    ItemCellView itemOfficialRemind;
    @BindView(R.id.setting_root)
    LinearLayout mLnRoot;
    @BindView(R.id.div)
    View div;
    @BindView(R.id.btn_logout)
    LinearLayout btnLogout;
    @BindView(R.id.llt_im_notifi)
    LinearLayout llt_im_notifi;
    @BindView(R.id.item_im_notifi)
    ItemCellView item_im_notifi;

    /**
     * Set only on the logout confirm path when a user was logged in; the dialog's onDismiss reads
     * it to decide whether to close the screen.
     */
    private boolean logoutConfirmed = false;

    /**
     * Request objects are created once in initViewsAndEvents and reused; the change request's
     * status and platform are overwritten before every send.
     */
    private ChangePushSwitchStatusRequest changePushSwitchRequest;
    private ObtainPushSwitchStatusRequest obtainPushSwitchRequest;
    /**
     * Initial follow-push state for logged-in users, read from preferences with a default of true.
     */
    private boolean pushSwitchStatus;
    /**
     * While true, the follow-push listener's switch-on branch sends nothing; the confirm dialog's
     * cancel sets it before restoring the switch, and its confirm clears it.
     */
    private boolean ignoreSwitchCallback = false;

    /**
     * Taken from the "hiddenNightMode" extra; true hides the night mode row. Bundle.getBoolean
     * yields false when the key is absent.
     */
    private boolean hiddenNightMode = false;

    /**
     * The latest official-notice subscription task handed to NiMoLoaderManager, kept so a quick
     * second toggle can remove it before it runs.
     */
    private Runnable officialNoticeTask = null;

    /**
     * Flipped on each night row click, so it is true only after an odd number of toggles;
     * handleQuit reads it to decide whether to reopen HomeActivity.
     */
    private boolean nightModeToggled = false;

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // For event code 4000 the resource-language row is refreshed with the same three-way rule
        // used in initViewsAndEvents: blank text when the region's final language is "1000", the
        // saved name when one exists, otherwise an async lookup.
        if (eventCenter.getEventCode() == 4000) {
            if (!CommonViewUtil.isValidActivity(this)) {
                if (RegionHelper.getInstance().getCurrentRegion().getFinalLan().equals("1000")) {
                    itemResourceLanguage.setRightText("");
                } else {
                    String saveResourceLanguageName = LanguageUtil.getSaveResourceLanguageName();
                    if (!CommonUtil.isEmpty(saveResourceLanguageName)) {
                        itemResourceLanguage.setRightText(saveResourceLanguageName);
                    } else {
                        RegionHelper.getInstance().queryLanguage(RegionHelper.getInstance().getCurrentRegion().getFinalLan(), new RegionHelper.OnResultReadyCallback<Language>() {
                            @Override
                            public void onResultReady(Observable<Language> industryListObservable) {
                                // The lookup result is observed on the main thread because it
                                // updates a view; a null language leaves the row text unchanged.
                                industryListObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Language>() {
                                    @Override
                                    public void accept(Language language) throws Exception {
                                        handleLanguage(language);
                                    }

                                    private void handleLanguage(Language language) throws Exception {
                                        if (language != null) {
                                            itemResourceLanguage.setRightText(language.getLanguageName());
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }
        }
    }

    @Override protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected boolean isFloatingEnabled() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    public void onChanged(boolean isNight) {
        // Called when night mode changes; the super call runs first, then rows and status bar are
        // restyled for the new mode.
        super.onChanged(isNight);
        applyItemColors();
        // A value of -1 from getStatusColor means no custom status color, so the status bar color
        // is left alone.
        if (getStatusColor() != -1) {
            StatusBarUtil.setColor(this, getResources().getColor(getStatusColor()), 0);
        }
        // Immersion mode is enabled in day mode and disabled in night mode.
        StatusBarUtil.setImmersionMode(this, !isNight);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            // Missing extras leave hiddenNightMode at its field default of false, so the night row
            // stays visible.
            hiddenNightMode = extras.getBoolean("hiddenNightMode");
        }
    }

    @Override protected View getLoadingTargetView() {
        return this.mLnRoot;
    }

    @Override protected int getCustomToolBar() {
        return R.layout.mine_toolbar_personal;
    }

    @Override protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Reset during setup so handleQuit reacts only to night mode toggles made on this screen
        // instance.
        nightModeToggled = false;
        changePushSwitchRequest = new ChangePushSwitchStatusRequest();
        obtainPushSwitchRequest = new ObtainPushSwitchStatusRequest();
        // These views come from the custom toolbar layout given by getCustomToolBar, so they are
        // looked up on mToolbar instead of being bound with BindView.
        toolbarTitle = (TextView) mToolbar.findViewById(R.id.tv_toolbar_title);
        toolbarBack = (ImageView) mToolbar.findViewById(R.id.iv_toolbar_back);
        toolbarTitle.setText(ResourceUtils.getString(R.string.setting));
        toolbarBack.setOnClickListener(this);

        itemApplyNight.setVisibility(hiddenNightMode ? View.GONE : View.VISIBLE);

        // The follow-push row and the divider start hidden; both are shown only on the logged-in
        // branch below.
        itemFollowPushRemind.setVisibility(View.GONE);

        div.setVisibility(View.GONE);
        if (!UserMgr.getInstance().isLoggedIn()) {
            btnLogout.setVisibility(View.GONE);
        } else {
            div.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);

            // Local value only; loadData later asks the server, and setSwitch overwrites both this
            // preference and the switch with the result.
            pushSwitchStatus =
                SharedPreferenceManager.ReadBooleanPreferences("pushMessageSwitchStatus", "pushMessageSwitchStatus", true);

            if (UserMgr.getInstance().isLoggedIn()) {
                itemFollowPushRemind.setVisibility(View.VISIBLE);
                itemFollowPushRemind.setRightSwitchState(pushSwitchStatus);
                itemFollowPushRemind.setRightSwitchOnCheckedListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        LogManager.d("settingActivity", "itemFollowPushRemind" + isChecked);
                        Map<String, String> params = new HashMap<>();
                        // Every change is tracked as open or close before deciding whether to send
                        // anything.
                        params.put("result", isChecked ? "open" : "close");
                        DataTrackerManager.getInstance().onEvent("anchor_live_switch_click", params);
                        // Turning pushes off first needs the confirmation dialog; turning them on
                        // sends at once unless ignoreSwitchCallback is set, as it is after the
                        // dialog's cancel puts the switch back on.
                        if (!isChecked) {
                            showFollowPushDialog(isChecked);
                        } else {
                            if (!ignoreSwitchCallback) {
                                // Status is 1 for on and 0 for off, with platform fixed at 1; on
                                // this branch isChecked is true, so status is always 1.
                                changePushSwitchRequest.setStatus(isChecked ? 1 : 0);
                                changePushSwitchRequest.setPlatform(1);
                                ((SettingPresenterImpl) presenter).changePushSwitch(changePushSwitchRequest);
                                SharedPreferenceManager.WriteBooleanPreferences("pushMessageSwitchStatus", "pushMessageSwitchStatus", isChecked);
                            }
                        }
                    }
                });
            }
        }

        itemOfficialRemind.setVisibility(View.VISIBLE);
        // The official notices row is always visible, and its initial state comes from
        // TopSubscriptionConfig.
        boolean officialRemind = TopSubscriptionConfig.isFirebaseNotificationReminderEnabled();
        itemOfficialRemind.setRightSwitchState(officialRemind);
        itemOfficialRemind.setRightSwitchOnCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggled again within 3s: drop the still pending subscription task
                if (!Lock.tryLock(3000L)) {
                    if (officialNoticeTask != null) {
                        NiMoLoaderManager.getInstance().removeRunAsync(officialNoticeTask);
                        officialNoticeTask = null;
                    }
                }
                // The preference is written right away on every toggle, so it always matches the
                // last switch state, while the actual subscription change runs later in the task.
                SharedPreferenceManager.WriteBooleanPreferences("firebaseNotificationReminder", "firebaseNotificationReminder", isChecked);
                // The task captures this toggle's isChecked, so it applies and reports that state;
                // removing a pending task also drops its tracking event.
                officialNoticeTask = new Runnable() {
                    @Override
                    public void run() {
                        // 开/关Firebase消息订阅
                        MessagePushManager.getInstance().switchOfficialPush(isChecked, null, null, 0);
                        reportOfficialNoticeSwitch(isChecked);
                    }
                };
                // Scheduled through NiMoLoaderManager with the same 3000L value as the lock window
                // above, so a toggle inside that window can still find this task pending.
                NiMoLoaderManager.getInstance().execute(officialNoticeTask, 3000L);
            }
        });

        // The permission and night switches cannot be clicked directly; only the row clicks in
        // onClick change them, so each switch is set from the real permission or night state.
        itemApplyPermission.rightSwitch.setClickable(false);
        itemApplyPermission.rightSwitch.setEnabled(false);

        itemApplyNight.rightSwitch.setClickable(false);
        itemApplyNight.rightSwitch.setEnabled(false);

        // The night switch mirrors NightShiftManager's current mode rather than any stored
        // preference.
        itemApplyNight.setRightSwitchState(NightShiftManager.getInstance().isNightMode());

        if(LivingFloatingMediaManager.getInstance().isFloatingSupported()){ //判断是否支持悬浮窗
            // When floating windows are not supported, the permission switch keeps its layout
            // default.
            itemApplyPermission.setRightSwitchState(LivingFloatingMediaManager.getInstance().hasFloatingPermission()); //判断权限
        }

        // Shows the display name for the app's current language id; tapping opens the app language
        // chooser.
        itemLanguage.setRightText(LanguageUtil.getLanguageNameByLCID(LanguageUtil.getAppLanguageId()));
        itemLanguage.setOnClickListener(this);

        if ("1000".equals(RegionHelper.getInstance().getCurrentRegion().getFinalLan())) {
            itemResourceLanguage.setRightText("");
        } else {
            String saveResourceLanguageName = LanguageUtil.getSaveResourceLanguageName();
            if (!CommonUtil.isEmpty(saveResourceLanguageName)) {
                itemResourceLanguage.setRightText(saveResourceLanguageName);
            } else {
                RegionHelper.getInstance().queryLanguage(RegionHelper.getInstance().getCurrentRegion().getFinalLan(), new RegionHelper.OnResultReadyCallback<Language>() {
                    @Override
                    public void onResultReady(Observable<Language> industryListObservable) {
                        industryListObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Language>() {
                            @Override
                            public void accept(Language language) throws Exception {
                                handleLanguage(language);
                            }

                            private void handleLanguage(Language language) throws Exception {
                                if (language != null) {
                                    itemResourceLanguage.setRightText(language.getLanguageName());
                                }
                            }
                        });
                    }
                });
            }
        }
        itemResourceLanguage.setOnClickListener(this);

        // Placeholder text; showVersion and showLogoutDone later overwrite this row's right text.
        itemClearCache.setRightText("0.0M");
        itemClearCache.setOnClickListener(this);

        itemApplyPermission.setOnClickListener(this);
        itemPermissionManager.setOnClickListener(this);
        itemApplyNight.setOnClickListener(this);
        btnLogout.setOnClickListener(this);

        // Set up last, after the other rows, using its own visibility rule based on login state.
        setupImNotifySwitch();
    }

    /**
     * Hidden for guests; for logged-in users the switch starts from MsgCenterNotifyManager, and
     * each change is passed to changeSettingItem as 1 for on and 0 for off.
     */
    private void setupImNotifySwitch() {
        llt_im_notifi.setVisibility(View.GONE);
        if (UserMgr.getInstance().isLoggedIn()) {
            llt_im_notifi.setVisibility(View.VISIBLE);
            item_im_notifi.setRightSwitchState(MsgCenterNotifyManager.getInstance().isNotifyEnabled());
            item_im_notifi.setRightSwitchOnCheckedListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    ((SettingPresenterImpl) presenter).changeSettingItem(isChecked ? 1 : 0);
                }
            });
        }
    }

    /**
     * Tracks official_notice_switch_click with result open or close; it runs inside the scheduled
     * task, so only toggles whose task actually runs are reported.
     */
    private void reportOfficialNoticeSwitch(Boolean isChecked) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("result", isChecked ? "open" : "close");
        DataTrackerManager.getInstance().onEvent("official_notice_switch_click", eventMap);
    }

    /**
     * Confirmation used only when follow pushes are turned off; it cannot be closed by the back
     * key or an outside touch, so one of the two buttons always settles the switch.
     */
    private void showFollowPushDialog(boolean isChecked) {
        new CommonTextDialog(this).setTitle(ResourceUtils.getString(NiMoApplication.getContext(), R.string.miss_streamers)).
            setConfirmText(ResourceUtils.getString(NiMoApplication.getContext(), R.string.confirm)).
            setCancelText(ResourceUtils.getString(NiMoApplication.getContext(), R.string.cancel)).
            setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onCancelClick(BaseCommonDialog dialog, View view) {
                    // The flag is set before restoring the switch so that, if the restore calls
                    // the listener again with true, that call sends no request and writes no
                    // preference.
                    ignoreSwitchCallback = true;
                    itemFollowPushRemind.setRightSwitchState(!isChecked);
                    dialog.dismiss();
                }

                @Override
                public void onConfirmClick(BaseCommonDialog dialog, View view) {
                    ignoreSwitchCallback = false;
                    // Here isChecked is false, so the request goes out with status 0 and the
                    // stored preference becomes false.
                    changePushSwitchRequest.setStatus(isChecked ? 1 : 0);
                    changePushSwitchRequest.setPlatform(1);
                    ((SettingPresenterImpl) presenter).changePushSwitch(changePushSwitchRequest);
                    SharedPreferenceManager.WriteBooleanPreferences("pushMessageSwitchStatus", "pushMessageSwitchStatus", isChecked);
                    dialog.dismiss();
                }
            }).setCanceledOnTouchOutside(false).setCancelable(false).show();
    }

    @Override
    protected void loadData() {
        // Push status is only requested for logged-in users; settings and the country request are
        // loaded for everyone.
        if (UserMgr.getInstance().isLoggedIn()) {
            ((SettingPresenterImpl) presenter).obtainPushSwitch(obtainPushSwitchRequest);
        }
        ((SettingPresenterImpl) presenter).loadSettings();
        // Sent with its default fields; no values are set on it here.
        CancelAccountCountryRequest request = new CancelAccountCountryRequest();
        ((SettingPresenterImpl) presenter).cancelCountry(request);
    }

    public SettingPresenterImpl newPresenter() {
        return new SettingPresenterImpl();
    }

    @Override protected void onNetworkConnected(int type) {

    }

    @Override protected void onNetworkDisConnected() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogManager.i("FloatingPermissionActivity", "onActivityResult requestCode=%s, resultCode=%s", requestCode, resultCode);
        // 10001 is the request code passed by toggleFloatingPermission, so only that permission
        // flow is handled here.
        if (requestCode == 10001) {
            handleFloatingPermissionResult();
        }
    }

    /**
     * Rechecks the permission after the user returns: on success the switch goes on and floating
     * is enabled, on failure the switch goes off and a failure toast is shown. Either way
     * live_float_switch_click is tracked with type "true" or "false".
     */
    private void handleFloatingPermissionResult() {
        LogManager.d("FloatingPermissionActivity", "OnOpenPermission");
        Map<String, String> params = new HashMap<>();

        if (LivingFloatingMediaManager.getInstance().checkFloatingPermission()) {
            LogManager.i("FloatingPermissionActivity", "checkFloatingDialogStateInside succeed to floating permission");
            // Views are checked for null before use, since this result can arrive from outside the
            // normal click flow.
            if (itemApplyPermission != null) {
                itemApplyPermission.setRightSwitchState(true);
            }
            params.put("type", "true");
            LivingFloatingMediaManager.getInstance().setFloatingEnabled(true);
        } else {
            LogManager.i("FloatingPermissionActivity", "checkFloatingDialogStateInside Failed to floating permission");
            if (itemApplyPermission != null) {
                itemApplyPermission.setRightSwitchState(false);
            }
            params.put("type", "false");
            ToastUtil.showShort(NiMoApplication.getContext().getResources().getString(R.string.common_living_float_fail_tips));
        }
        DataTrackerManager.getInstance().onEvent("live_float_switch_click", params);
    }

    @Override public void onBackPressed() {
        // The super call runs first and handleQuit then calls finish, so the night mode check
        // still happens on back navigation.
        super.onBackPressed();
        handleQuit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_language:
                trackLanguageChooseClick();
                openAppLanguageChooser();
                break;
            case R.id.item_resource_language:
                openResourceLanguageChooser();
                break;
            case R.id.item_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.iv_toolbar_back:
                handleQuit();
                break;
            case R.id.item_apply_permission:
                toggleFloatingPermission();
                break;
            case R.id.item_permission_manager:
                openPermissionManager();
                break;
            case R.id.item_apply_night:
                // The flag flips before the toggle, and the switch is then read back from
                // NightShiftManager rather than assumed; for example switching into night tracks
                // type "1", switching back to day tracks "2".
                nightModeToggled = !nightModeToggled;
                NightShiftManager.getInstance().toggleNightMode(this);
                // Records that the change came from the user, as opposed to any automatic
                // switching.
                NightShiftSwitchManager.getInstance().setSwitchedByUser(true);
                itemApplyNight.setRightSwitchState(NightShiftManager.getInstance().isNightMode());
                trackEvent("setting_nightmodeswitch_click", "type", NightShiftManager.getInstance().isNightMode() ? 1 + "" : 2 + "");
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Example: toggling night mode twice leaves nightModeToggled false, so the screen just
     * finishes; toggling once brings HomeActivity forward with CLEAR_TOP and NEW_TASK before
     * finishing.
     */
    private void handleQuit() {
        Log.d("dq-setting", "handleQuit=" + nightModeToggled);
        if (nightModeToggled) {
            Intent intent = new Intent(SettingActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    private void openPermissionManager() {
        readyGo(permissionManagerActivity.class);
    }

    private void trackLanguageChooseClick() {
        DataTrackerManager.getInstance().onEvent("language_choose_click", null);
    }

    private void toggleFloatingPermission(){
        // With permission already granted, a row click flips the switch and the floating-enabled
        // flag together, and tracks the new state as the string "true" or "false".
        if(LivingFloatingMediaManager.getInstance().hasFloatingPermission()){ //已经开启悬浮窗权限
            boolean isOpen = itemApplyPermission.getRightSwitchState();
            itemApplyPermission.setRightSwitchState(!isOpen);
            Map params = new HashMap<String, String>();
            params.put("type", !isOpen + "");
            DataTrackerManager.getInstance().onEvent("live_float_switch_click", params);
            LivingFloatingMediaManager.getInstance().setFloatingEnabled(!isOpen);
        }else{
            LogManager.i("FloatingPermissionActivity", "tryShowFloatingViewInsideApp floating Permission: false");
            // Without permission the system request is started with 10001; the outcome is handled
            // in onActivityResult and handleFloatingPermissionResult.
            LivingFloatingMediaManager.getInstance().requestFloatingPermission(this, 10001, false, null);
        }
    }

    /**
     * Sends an event with exactly one key and value.
     */
    private void trackEvent(String eventName, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        DataTrackerManager.getInstance().onEvent(eventName, params);
    }

    private void openResourceLanguageChooser() {
        Bundle bundle = new Bundle();
        // The "from" extra is set to "1" for ResourceLanguageChooseActivity.
        bundle.putString("from","1");
        readyGo(ResourceLanguageChooseActivity.class, bundle);
    }

    /**
     * Both buttons track a logout event with result cancel or logout. Confirm clears the login
     * cache only when a user is logged in and then sets logoutConfirmed before calling dismiss, so
     * the onDismiss listener sees the flag and closes the screen; cancel or other dismissals leave
     * the screen open.
     */
    private void showLogoutDialog() {
        new CommonTextDialog(this).
            setConfirmText(ResourceUtils.getString(R.string.login_out_button_text)).
            setCancelText(ResourceUtils.getString(R.string.cancel)).
            setTitle(ResourceUtils.getString(R.string.exit_account_title)).
            setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onCancelClick(BaseCommonDialog dialog, View view) {
                    Map<String, String> params = new HashMap<>();
                    params.put("result", "cancel");
                    DataTrackerManager.getInstance().onEvent("logout", params);
                    dialog.dismiss();
                }

                @Override
                public void onConfirmClick(BaseCommonDialog dialog, View view) {
                    Map<String, String> params = new HashMap<>();
                    params.put("result", "logout");
                    DataTrackerManager.getInstance().onEvent("logout", params);

                    if (UserMgr.getInstance().isLoggedIn()) {
                        new UdbModelImpl().clearLoginCache();
                        logoutConfirmed = true;
                    }
                    dialog.dismiss();
                }
            }).
            setShowStateListener(new BaseDialog.DialogShowStateListener() {
                @Override public void onShow() {
                }

                @Override public void onDismiss() {
                    if (logoutConfirmed) {
                        finish();
                    }
                }
            }).
            setCancelable(true).
            show();
    }

    private void openAppLanguageChooser() {
        readyGo(AppLanguageChooseActivity.class);
    }

    private void showClearCacheDialog() {
        if (CommonViewUtil.isValidActivity(this)) {
            return;
        }

        // Cancel and confirm both track clear_cache_click; only confirm asks the presenter to
        // clear the cache. No cancel text is set on this dialog.
        new CommonTextDialog(this)
            .setTitle(ResourceUtils.getString(R.string.clear_cache_title))
            .setConfirmText(ResourceUtils.getString(R.string.confirm))
            .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onCancelClick(BaseCommonDialog dialog, View view) {
                    Map<String, String> params = new HashMap<>();
                    params.put("result", "cancel");
                    DataTrackerManager.getInstance().onEvent("clear_cache_click", params);
                    dialog.dismiss();

                }

                @Override
                public void onConfirmClick(BaseCommonDialog dialog, View view) {
                    Map<String, String> params = new HashMap<>();
                    params.put("result", "clear");
                    DataTrackerManager.getInstance().onEvent("clear_cache_click", params);
                    ((SettingPresenterImpl) presenter).clearCache();
                    dialog.dismiss();
                }
            })

            .setCancelable(true)

            .show();

    }

    /**
     * Called from onChanged after each mode switch, reapplying text colors and switch drawables to
     * every row so they reload these resources for the new mode.
     */
    private void applyItemColors() {
        itemApplyPermission.setLeftTextColor(R.color.common_text_color_dark_grey);
        itemApplyPermission.setRightSwitchDrawable(R.drawable.bg_switch);
        itemApplyNight.setLeftTextColor(R.color.common_text_color_dark_grey);
        itemApplyNight.setRightSwitchDrawable(R.drawable.bg_switch);
        itemFollowPushRemind.setLeftTextColor(R.color.common_text_color_dark_grey);
        itemFollowPushRemind.setRightSwitchDrawable(R.drawable.bg_switch);
        itemOfficialRemind.setLeftTextColor(R.color.common_text_color_dark_grey);
        itemOfficialRemind.setRightSwitchDrawable(R.drawable.bg_switch);
        item_im_notifi.setLeftTextColor(R.color.common_text_color_dark_grey);
        item_im_notifi.setRightSwitchDrawable(R.drawable.bg_switch);
        itemLanguage.setLeftTextColor(R.color.common_text_color_dark_grey);
        itemLanguage.setRightTextColor(R.color.common_text_color_dark_grey);
        itemClearCache.setLeftTextColor(R.color.common_text_color_dark_grey);
        itemClearCache.setRightTextColor(R.color.common_text_color_dark_grey);
        itemResourceLanguage.setLeftTextColor(R.color.common_text_color_dark_grey);
        itemResourceLanguage.setRightTextColor(R.color.common_text_color_dark_grey);
        itemPermissionManager.setLeftTextColor(R.color.common_text_color_dark_grey);
        itemPermissionManager.setRightTextColor(R.color.common_text_color_dark_grey);
    }


    @Override public void showVersion(String versionStr) {
        // The version string is shown in the cache row's right text, followed by two spaces of
        // padding.
        itemClearCache.setRightText(versionStr + "  ");
    }

    @Override
    public void showCancelDone() {

    }

    @Override
    public void showClearCacheDone() {

    }

    @Override
    public void showUpdateTip() {

    }

    @Override
    public void showLogoutDone() {
        // Resets the cache row text, with the same two-space padding as showVersion.
        itemClearCache.setRightText("0.0kB  ");
    }

    @Override
    public void showPrivacyPolicy() {

    }

    @Override
    public void setSwitch(boolean status) {
        // Stores the server's push status first, so the preference stays updated even for guests,
        // whose row is not touched.
        LogManager.d("settingActivity", "obtainPushSwitchStatusSuccess:result=%b", status);
        SharedPreferenceManager.WriteBooleanPreferences("pushMessageSwitchStatus", "pushMessageSwitchStatus", status);
        if (UserMgr.getInstance().isLoggedIn()) {
            itemFollowPushRemind.setVisibility(View.VISIBLE);
            itemFollowPushRemind.setRightSwitchState(status);
        }
    }

    @Override
    public void showOptions(List<String> list) {
        // Shows the permission manager row only when the list is non-empty and contains the user's
        // nationality; for example list ["A","B"] with nationality "B" shows it, while an empty
        // nationality or list leaves it as it was. This method never hides the row.
        if (list != null && list.size() > 0) {
            String ipCountry = UserMgr.getInstance().getNationality();
            if (!CommonUtil.isEmpty(ipCountry) && list.contains(ipCountry)) {
                if (itemPermissionManager != null) {
                    itemPermissionManager.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showCacheSize(int size) {

    }
}

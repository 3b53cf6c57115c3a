/*
 * Keeps this device's push registration in step with the server through one instance that listens
 * on the event bus. Language, login and auto-login events, plus direct calls such as
 * refreshPushState and onRegisterIdChanged, drive three kinds of request: a device bind with the
 * registration id from the ROM-specific or Firebase provider, a user bind or unbind of the current
 * push id, and a report of the notification-reminder switch with the current and previous region
 * and language. Two in-memory flags, deviceBound and officialSwitchBound, are set only by
 * successful responses and let refreshPushState skip requests that already succeeded in this
 * process.
 */
package com.dallevex.nimo.common.push.manager;

import android.os.Build;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.dallevex.nimo.common.push.utils.PushMessageHelper;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.event.OnLanguageChangedEvent;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.serviceapi.api.PushMessageBindService;
import com.dallevex.nimo.usersystem.serviceapi.request.BindPushRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.DeviceBindRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.OfficialSwitchStatusRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UnBindPushRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.DeviceBindResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.OfficialPushSwitchStateResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.PushBindResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.PushUnBindResponse;
import com.xiaomi.mipush.sdk.MiPushClient;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.config.BuildChannel;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.AutoLoginStateEvent;
import huya.com.libcommon.eventbus.bean.LoginStateEvent;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.property.JsonPreference;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.RomUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class MessagePushManager {
    private static final String LOG_TAG = "PushLog";

    /**
     * Scratch values written by fetchRegisterId, bindPushToServer and bindPushForUser just before
     * use; appVersionCode holds the result of PushMessageHelper.getPushType, not an app version.
     * registerTokenId is also read later by the bind callbacks for logging, so a newer call may
     * overwrite it before those callbacks run.
     */
    private String registerId, registerTokenId, pushRegisterId, languageId;
    private int appVersionCode;
    /**
     * Created on first use by getPushMessageBindService and reused for every request afterwards.
     */
    private PushMessageBindService pushMessageBindService;
    /**
     * Stays null until refreshPushState first runs, since that is the only place it is created. It
     * holds the registration id last acknowledged by a successful switch report, which
     * refreshPushState and onRegisterIdChanged compare with the current id.
     */
    private JsonPreference<String> pushIdPreference;

    // firebase推送设置开关绑定状态
    private boolean officialSwitchBound = false;
    // 设备绑定状态
    private boolean deviceBound = false;

    private MessagePushManager() {
        EventBusManager.register(this);
        this.officialSwitchBound = false;
        this.deviceBound = false;
    }

    /**
     * The JVM initializes SingletonHolder once, on this first call, so concurrent first callers
     * still get the same instance without explicit locking.
     */
    public static MessagePushManager getInstance() {
        return MessagePushManager.SingletonHolder.instance;
    }

    /**
     * ava中的静态内部类
     * 不会发生并发的情况.
     */
    private static class SingletonHolder {
        private static final MessagePushManager instance = new MessagePushManager();
    }

    /**
     * Synchronized so that two threads arriving at the same time cannot each create a Retrofit
     * service; both get the cached one.
     */
    public synchronized PushMessageBindService getPushMessageBindService() {
        if (pushMessageBindService == null) {
            pushMessageBindService = RetrofitManager.getInstance().get(PushMessageBindService.class);
        }
        return pushMessageBindService;
    }

    /**
     * Runs the steps in order: device bind (only while deviceBound is false), a region or language
     * change check, a user bind, and finally a switch report if the reminder is on and not yet
     * acknowledged. The device bind and the requests are asynchronous, so this method returns
     * before any of them finishes.
     */
    public void refreshPushState() {
        if (!this.deviceBound) {
            fetchRegisterId();
        }
        checkRegionOrLanguageChange();
        bindPushToServer();
        // Created here and nowhere else, so the switch-report callback can only save the
        // acknowledged id once this method has run.
        if (pushIdPreference == null) {
            pushIdPreference = new JsonPreference<>(null, "pushIdFile", String.class);
        }

        //推送消息提醒开关打开且尚未同步时，通知服务器开关状态
        if (TopSubscriptionConfig.isFirebaseNotificationReminderEnabled()
                && !this.officialSwitchBound) {
            // forceRefresh is 0 when the stored id equals the current push id and 1 otherwise. On
            // a first run the preference is empty, so the report goes out with 1; after a
            // successful report with id "abc" and no id change, later reports send 0.
            if (!CommonUtil.isEmpty(pushIdPreference.get())
                    && pushIdPreference.get().equals(PushMessageHelper.getPushRegId())) {
                switchOfficialPush(TopSubscriptionConfig.isFirebaseNotificationReminderEnabled(), null, null, 0);
            } else {
                switchOfficialPush(TopSubscriptionConfig.isFirebaseNotificationReminderEnabled(), null, null, 1);
            }
        }
    }

    /**
     * 获取本地保存的值，用于比较firebase推送的registerId是否需要更新
     */
    public JsonPreference<String> getPushIdPreference() {
        // Returns null before refreshPushState has run; callers must check for that, as
        // onRegisterIdChanged does.
        if (pushIdPreference == null) {
            return null;
        }
        return pushIdPreference;
    }

    /**
     * 注册语言切换事件
     */
    @Subscribe
    public void onLanguageChanged(OnLanguageChangedEvent event) {
        // A new language changes what the device bind sends, so the id is fetched and the device
        // bound again. The switch report carries the language and country stored by the last
        // successful report as the old values; an empty stored language becomes null and is left
        // out of the request.
        fetchRegisterId();
        if (TopSubscriptionConfig.isFirebaseNotificationReminderEnabled()
                && event != null) {
            String oldLanguageId = TopSubscriptionConfig.getDeviceBindLanguageLcid();
            switchOfficialPush(TopSubscriptionConfig.isFirebaseNotificationReminderEnabled(),
                    CommonUtil.isEmpty(oldLanguageId) ? null : Integer.parseInt(oldLanguageId),
                    TopSubscriptionConfig.getDeviceBindCountryCode(), 0);
        }
        bindPushToServer();
    }

    /**
     * 地域/语言变化时重新通知推送开关状态
     */
    public void checkRegionOrLanguageChange() {
        // Does nothing until a switch report has succeeded, because both stored values must be
        // non-empty. Example: stored region "X" with language "10", current region "X" with
        // language "20"; the languages differ, so a report is sent with old language 10, old
        // region "X" and forceRefresh 0, if the reminder is enabled.
        String old_region_code = TopSubscriptionConfig.getDeviceBindCountryCode();
        String old_language_id = TopSubscriptionConfig.getDeviceBindLanguageLcid();
        String region_code = RegionHelper.getInstance().getCurrentRegion().getRegionCode();
        String language_id = LanguageUtil.getAppLanguageId();
        // The stored language must be numeric, since it is parsed as an Integer for the
        // old-language field below.
        if (!CommonUtil.isEmpty(old_region_code) && !CommonUtil.isEmpty(old_language_id)) {
            if (!old_region_code.equals(region_code) || !old_language_id.equals(language_id)) {
                if (TopSubscriptionConfig.isFirebaseNotificationReminderEnabled()) {
                    switchOfficialPush(TopSubscriptionConfig.isFirebaseNotificationReminderEnabled(),
                            Integer.parseInt(old_language_id), old_region_code, 0);
                }
            }
        }
    }

    @Subscribe
    public void onLoginEvent(LoginStateEvent event) {
        // Logged in: bind the current user to this push id. Logged out with a known previous user
        // id: bindPushForUser unbinds that user. A logged-out event whose previous id is -1 does
        // nothing.
        if (event != null && UserMgr.getInstance().isLoggedIn()) {
            bindPushToServer();
        } else if (event != null && !UserMgr.getInstance().isLoggedIn() && event.getLastUdbId() != -1) {
            bindPushForUser(event.getLastUdbId());
        }
    }

    @Subscribe
    public void onAutoLoginEvent(AutoLoginStateEvent event) {
        // When the event carries a previous user id, that user is unbound from this device's push
        // id.
        if (event != null && event.getLastUdbId() != -1) {
            bindPushForUser(event.getLastUdbId());
        }
    }

    /**
     * 推送registerId修改了
     * 1.重新bind
     * 2.通知推送开关状态
     */
    public void onRegisterIdChanged(String registerId) {
        // Re-fetches the id and binds the device again. The switch report is forced (forceRefresh
        // 1) only when the stored id is missing or differs from the new one. If refreshPushState
        // has never run, the preference is null and no report is sent here.
        fetchRegisterId();
        if (getPushIdPreference() != null) {
            JsonPreference preference = getPushIdPreference();
            if (preference.get() == null || !preference.get().equals(registerId)) {
                switchOfficialPush(TopSubscriptionConfig.isFirebaseNotificationReminderEnabled(),
                        null, null, 1);
            }
        }
        bindPushToServer();
    }

    /**
     * 退出登录调用解绑接口
     */
    public void bindPushForUser(Long udbUserId) {
        // Despite its name this sends an unbind request. It needs a user id other than -1 and a
        // non-empty push id; otherwise nothing is sent. udbUserId is unboxed for the comparison,
        // so it must not be null.
        pushRegisterId = PushMessageHelper.getPushRegId();
        if (udbUserId != -1 && !CommonUtil.isEmpty(pushRegisterId)) {
            languageId = LanguageUtil.getAppLanguageId();
            appVersionCode = PushMessageHelper.getPushType();
            unbindPushFromServer(pushRegisterId, appVersionCode, languageId, udbUserId);
        }
    }

    /**
     * 获取推送registerId并绑定设备
     */
    public void fetchRegisterId() {
        try {
            // The provider is chosen in this order: a MIUI ROM uses the Xiaomi id with type 2, a
            // Huawei push ROM uses the stored Huawei id with type 4, and any other device asks
            // Firebase and uses type 1. An empty id means no bind, so deviceBound stays false and
            // refreshPushState tries again.
            if (RomUtil.checkIsMiUiRom()) {
                //xiaomi
                registerId = MiPushClient.getRegId(CommonApplication.getContext());
                if (!CommonUtil.isEmpty(registerId)) {
                    bindDevice(registerId, 2);
                }
            } else if (RomUtil.isHuaWeiPushVersion()) {
                //huawei
                registerId = TopSubscriptionConfig.getHuaweiPushRegId();
                if (!CommonUtil.isEmpty(registerId)) {
                    bindDevice(registerId, 4);
                }
            } else {
                //fireBase
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // A failed token request is only logged; the device stays unbound until
                        // the next fetch.
                        if (!task.isSuccessful()) {
                            LogManager.d(LOG_TAG, "MessagePushManager->deviceInfoPushBind()->getInstanceId exception=%s", task.getException());
                            return;
                        }

                        registerId = task.getResult().getToken();
                        if (!CommonUtil.isEmpty(registerId)) {
                            SharedPreferenceManager.WriteStringPreferences("fireBaseToken", "fireBaseToken", registerId);
                            bindDevice(registerId, 1);
                        }
                    }
                });
            }
        } catch (Exception exception) {
            LogManager.d(LOG_TAG, "deviceInfoPushBind:%s", exception.getMessage());
        }
    }

    /**
     * 语言修改或者地域修改，需要重新绑定
     */
    public void bindPushToServer() {
        // Binds the push id to the logged-in user. It returns silently when there is no push id or
        // the user id is -1.
        try {
            LogManager.d(LOG_TAG, "MessagePushManager->MessagePushToServerBind()->pushBindResponse.udbID=%s", UserMgr.getInstance().getUdbId());

            registerTokenId = PushMessageHelper.getPushRegId();
            appVersionCode = PushMessageHelper.getPushType();
            if (CommonUtil.isEmpty(registerTokenId) || UserMgr.getInstance().getUdbId() == -1) {
                return;
            }

            BindPushRequest request = new BindPushRequest();
            request.setRegistrationId(registerTokenId);
            request.setAppId(1);
            request.setCountryCode(RegionHelper.getInstance().getCurrentRegion().getRegionCode());
            // The app language id is parsed as an integer; a non-numeric value throws here, the
            // outer catch logs it and no request is sent.
            request.setLanguageLcid(Integer.parseInt(LanguageUtil.getAppLanguageId()));
            request.setDeviceId(CommonUtil.getAndroidId(CommonApplication.getContext()));
            // versionCode carries the Android SDK level of the device.
            request.setVersionCode(Build.VERSION.SDK_INT);
            request.setPushType(appVersionCode);

            // retry(2) resubscribes after an error up to two more times, so a failing bind makes
            // at most three attempts before the error consumer runs.
            getPushMessageBindService().pushMessageBind(request)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .retry(2)
                    .subscribe(new Consumer<PushBindResponse>() {
                        @Override
                        public void accept(PushBindResponse pushBindResponse) throws Exception {
                            handleBindResponse(pushBindResponse);
                        }

                        // Only code 200 counts as success, and it changes no state. Any other code
                        // is tracked as a PushUserMapBindFailure event with that code.
                        public void handleBindResponse(PushBindResponse pushBindResponse) throws Exception {
                            if (pushBindResponse.code == 200 && pushBindResponse != null) {
                                if (BuildChannel.isDevEnvironmentChannel()) {
                                    ToastUtil.showShort("MessagePushToServerBind-code=200");
                                }
                                LogManager.d(LOG_TAG, "MessagePushManager->MessagePushToServerBind()" +
                                                "->pushBindResponse.code=%d,registerTokenId=%s,RegionCode=%s,languageLcid=%s",
                                        pushBindResponse.code, registerTokenId, RegionHelper.getInstance().getCurrentRegion().getRegionCode(),
                                        LanguageUtil.getAppLanguageId());
                            } else {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("ResponseCode", "" + (pushBindResponse != null ? pushBindResponse.code : "unknown"));
                                DataTrackerManager.getInstance().onEvent("PushUserMapBindFailure", map);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleBindError(throwable);
                        }

                        // Runs after all retries have failed. It logs the current id, region and
                        // language, and tracks a failure with response code "unknown".
                        public void handleBindError(Throwable throwable) throws Exception {
                            if (BuildChannel.isDevEnvironmentChannel()) {
                                ToastUtil.showShort("MessagePushToServerBind-fail-throwable");
                            }

                            LogManager.e(LOG_TAG, "MessagePushManager->MessagePushToServerBind()" +
                                            "-throwable=%s,registerTokenId=%s,RegionCode=%s,languageLcid=%s",
                                    throwable.toString(), registerTokenId, RegionHelper.getInstance().getCurrentRegion().getRegionCode(),
                                    LanguageUtil.getAppLanguageId());
                            Observable.error(throwable);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("ResponseCode", "unknown");
                            DataTrackerManager.getInstance().onEvent("PushUserMapBindFailure", map);
                        }
                    });
        } catch (Exception exception) {
            // Catches exceptions raised while building or sending the request, such as a failed
            // language parse.
            LogManager.e(LOG_TAG, "MessagePushToServerBind:%s", exception.getMessage());
        }
    }

    /**
     * registerId:换机更新registerId后还会存留，用于解绑(注销登录|换机)
     * udbUserId：用于解绑(注销登录|换机)
     */
    public void unbindPushFromServer(final String registrationId, final int appVersionCode,
                                     final String languageId, final long udbUserId) {
        // Language, push type and id come from the caller, who read them just before, but region,
        // device id and SDK level are read now. A non-numeric languageId throws in parseInt, which
        // the catch logs.
        try {
            final UnBindPushRequest UnBindPushRequest = new UnBindPushRequest();
            UnBindPushRequest.setRegistrationId(registrationId);
            UnBindPushRequest.setUdbUserId(udbUserId);
            UnBindPushRequest.setAppId(1);
            UnBindPushRequest.setCountryCode(RegionHelper.getInstance().getCurrentRegion().getRegionCode());
            UnBindPushRequest.setLanguageLcid(Integer.parseInt(languageId));
            UnBindPushRequest.setDeviceId(CommonUtil.getAndroidId(CommonApplication.getContext()));
            UnBindPushRequest.setVersionCode(Build.VERSION.SDK_INT);
            UnBindPushRequest.setPushType(appVersionCode);

            // Up to three attempts in total, as for the bind request.
            getPushMessageBindService().pushMessageUnBind(UnBindPushRequest)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .retry(2)
                    .subscribe(new Consumer<PushUnBindResponse>() {
                        @Override
                        public void accept(PushUnBindResponse pushUnBindResponse) throws Exception {
                            handleUnbindResponse(pushUnBindResponse);
                        }

                        // Logs every response code. Success only shows a toast on dev builds, and
                        // other codes change no state and track nothing.
                        public void handleUnbindResponse(PushUnBindResponse UnpushBindResponse) throws Exception {
                            LogManager.d(LOG_TAG, "MessagePushManager>MessagePushToServerUnBind()" +
                                            "->UnBindResponse.code=%d,registrationId=%s,udbUserId=%d",
                                    UnpushBindResponse.code, registrationId, udbUserId);
                            if (UnpushBindResponse.code == 200 && UnpushBindResponse != null) {
                                if (BuildChannel.isDevEnvironmentChannel()) {
                                    ToastUtil.showShort("用户解绑-code=200");
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleUnbindError(throwable);
                        }

                        // Logs the failure with the id and user that were being unbound; nothing
                        // is tracked or stored.
                        public void handleUnbindError(Throwable throwable) throws Exception {
                            if (BuildChannel.isDevEnvironmentChannel()) {
                                ToastUtil.showShort("MessagePushToServerUnBind_throwable-fail");
                            }
                            LogManager.e(LOG_TAG, "MessagePushManager->MessagePushToServerUnBind()" +
                                            "->throwable=%s,registrationId=%s,udbUserId=%d",
                                    throwable.toString(), registrationId, udbUserId);
                            Observable.error(throwable);
                        }
                    });

        } catch (Exception exception) {
            LogManager.e(LOG_TAG, "MessagePushToServerUnBind:%s", exception.getMessage());
        }
    }

    /**
     * 解绑绑定异常,记录登录用户解绑异常
     */
    private void saveUnbindExceptionRecord(String languageId, long udbUserId, String registrationId) {
        // Writes the given language id, user id and push id, plus a false flag, under the one
        // preferences file "android_push_unbind_exception_record".
        SharedPreferenceManager.WriteStringPreferences("android_push_unbind_exception_record",
                "android_push_unbind_language_id", languageId);
        SharedPreferenceManager.WriteLongPreferences("android_push_unbind_exception_record",
                "android_push_unbind_exception_udb_id", udbUserId);
        SharedPreferenceManager.WriteStringPreferences("android_push_unbind_exception_record",
                "android_push_unbind_exception_register_token", registrationId);
        SharedPreferenceManager.WriteBooleanPreferences("android_push_unbind_exception_record",
                "android_push_unBind_Exception", false);
    }

    /**
     * 设备绑定：设备信息|地域|语言等
     *
     * @param registrationId
     * @param pushType       1：fireBaseToken  2：xiaomiPush  4：huaweiPush
     */
    public void bindDevice(String registrationId, int pushType) {
        // Registers device details with the server for a provider id. Language and region are read
        // at call time, and a non-numeric language id throws in parseInt, caught below.
        try {
            final DeviceBindRequest deviceBindRequest = new DeviceBindRequest();
            deviceBindRequest.setDeviceId(CommonUtil.getAndroidId(CommonApplication.getContext()));
            deviceBindRequest.setRegistrationId(registrationId);
            deviceBindRequest.setLanguageLcid(Integer.parseInt(LanguageUtil.getAppLanguageId()));
            deviceBindRequest.setCountryCode(RegionHelper.getInstance().getCurrentRegion().getRegionCode());
            deviceBindRequest.setVersionCode(Build.VERSION.SDK_INT);
            deviceBindRequest.setAppId(1);
            deviceBindRequest.setPushType(pushType);

            // Up to three attempts, as with the user bind.
            getPushMessageBindService().pushDeviceBind(deviceBindRequest)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .retry(2)
                    .subscribe(new Consumer<DeviceBindResponse>() {
                        @Override
                        public void accept(DeviceBindResponse deviceBindResponse) throws Exception {
                            handleDeviceBindResponse(deviceBindResponse);
                        }

                        // Only code 200 sets deviceBound, which stops refreshPushState from
                        // fetching and binding again in this process. Other codes are tracked as
                        // PushDeviceMapBindFailure with the code and leave the flag false.
                        public void handleDeviceBindResponse(DeviceBindResponse deviceBindResponse) throws Exception {
                            if (deviceBindResponse.code == 200) {
                                if (BuildChannel.isDevEnvironmentChannel()) {
                                    ToastUtil.showShort("设备bind success");
                                }
                                deviceBound = true;

                                LogManager.d(LOG_TAG, "MessagePushManager->devicePushBind()" +
                                                "->code=%d,registerTokenId=%s,RegionCode=%s,languageLcid=%s,version_code=%s",
                                        deviceBindResponse.code, registrationId, RegionHelper.getInstance().getCurrentRegion().getRegionCode(),
                                        LanguageUtil.getAppLanguageId(),
                                        String.valueOf(deviceBindRequest.getVersionCode()));
                            } else {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("ResponseCode", "" + (deviceBindResponse != null ? deviceBindResponse.code : "unknown"));
                                DataTrackerManager.getInstance().onEvent("PushDeviceMapBindFailure", map);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleDeviceBindError(throwable);
                        }

                        // Leaves deviceBound false, so the next refreshPushState tries the bind
                        // again, and tracks a failure with code "unknown".
                        public void handleDeviceBindError(Throwable throwable) throws Exception {
                            LogManager.e(LOG_TAG, "MessagePushManager->devicePushBind()" +
                                            "-throwable=%s,registerTokenId=%s,RegionCode=%s,languageLcid=%s,version_code=%s",
                                    throwable.toString(), registrationId, RegionHelper.getInstance().getCurrentRegion().getRegionCode(),
                                    LanguageUtil.getAppLanguageId(),
                                    String.valueOf(deviceBindRequest.getVersionCode()));
                            if (BuildChannel.isDevEnvironmentChannel()) {
                                ToastUtil.showShort("devicePushBind-throwable");
                            }
                            HashMap<String, String> map = new HashMap<>();
                            map.put("ResponseCode", "unknown");
                            DataTrackerManager.getInstance().onEvent("PushDeviceMapBindFailure", map);
                        }
                    });
        } catch (Exception exception) {
            LogManager.e(LOG_TAG, "devicePushBind:%s", exception.getMessage());
        }
    }

    /**
     * 保存设备绑定信息到本地
     */
    private void saveDeviceStatusRecord(DeviceBindRequest deviceBindRequest, String registrationId) {
        // Stores the request's SDK level, the region and language read now, and the given id under
        // "local_device_status_record".
        SharedPreferenceManager.WriteStringPreferences("local_device_status_record", "local_version_code",
                String.valueOf(deviceBindRequest.getVersionCode()));
        SharedPreferenceManager.WriteStringPreferences("local_device_status_record", "country_code",
                RegionHelper.getInstance().getCurrentRegion().getRegionCode());
        SharedPreferenceManager.WriteStringPreferences("local_device_status_record", "language_LCID",
                LanguageUtil.getAppLanguageId());
        SharedPreferenceManager.WriteStringPreferences("local_device_status_record", "local_register_id",
                registrationId);
    }

    /**
     * 推送开关状态通知服务器，附带：
     * 1.地域
     * 2.语言
     */
    public void switchOfficialPush(Boolean officialSwitchStatus, Integer oldLanguageId,
                                   String oldCountryCode, Integer forceRefresh) {
        // The user id sent is the logged-in id, else the uid from the last saved login data, else
        // 0. The method returns before any request when there is no push id.
        final String registrationId = PushMessageHelper.getPushRegId();
        int pushType = PushMessageHelper.getPushType();
        final OfficialSwitchStatusRequest officialSwitchStatusRequest = new OfficialSwitchStatusRequest();
        // officialSwitchStatus is unboxed here, so callers must not pass null.
        officialSwitchStatusRequest.setOfficialSwitch(officialSwitchStatus ? 1 : 0);
        if (UserMgr.getInstance().isLoggedIn()) {
            officialSwitchStatusRequest.setUdbUserId(UserMgr.getInstance().getUdbId());
        } else {
            AppLoginData appLoginData = UserMgr.getInstance().getAppLoginData();
            if (appLoginData != null) {
                officialSwitchStatusRequest.setUdbUserId(appLoginData.uid);
            } else {
                officialSwitchStatusRequest.setUdbUserId(0L);
            }
        }
        officialSwitchStatusRequest.setDeviceId(CommonUtil.getAndroidId(CommonApplication.getContext()));
        if (CommonUtil.isEmpty(registrationId)) {
            return;
        }
        officialSwitchStatusRequest.setRegistrationId(registrationId);
        // Callers pass 0 or 1 for forceRefresh; it is sent unchanged.
        officialSwitchStatusRequest.setForceRefresh(forceRefresh);
        officialSwitchStatusRequest.setPushType(pushType);
        officialSwitchStatusRequest.setAppId(1);
        // Language and region are captured in finals so the success callback saves exactly what
        // was sent, even if either changes while the request is in flight.
        final String languageId = LanguageUtil.getAppLanguageId();
        officialSwitchStatusRequest.setLanguageLcid(Integer.parseInt(languageId));
        final String regionCode = RegionHelper.getInstance().getCurrentRegion().getRegionCode();
        officialSwitchStatusRequest.setCountryCode(regionCode);
        // The old values are optional; a null language or empty country leaves those fields unset.
        if (oldLanguageId != null) {
            officialSwitchStatusRequest.setOldLanguageId(oldLanguageId);
        }
        if (!CommonUtil.isEmpty(oldCountryCode)) {
            officialSwitchStatusRequest.setOldCountryCode(oldCountryCode);
        }

        LogManager.d(LOG_TAG, "请求接口MessagePushManager->officialSwitchStateChange():registerId=%s," +
                        "regionCode=%s,languageId=%s,oldCountryCode=%s,oldLanguageId=%s,UdbUserId=%d,forceRefresh=%d,",
                PushMessageHelper.getPushRegId(), RegionHelper.getInstance().getCurrentRegion().getRegionCode(),
                LanguageUtil.getAppLanguageId(), oldCountryCode, oldLanguageId,
                officialSwitchStatusRequest.getUdbUserId(), forceRefresh);
        // Unlike the bind requests this has no retry, so one failure ends the attempt.
        getPushMessageBindService().officialPushSwitchState(officialSwitchStatusRequest)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<OfficialPushSwitchStateResponse>() {
                    @Override
                    public void accept(OfficialPushSwitchStateResponse
                                               switchStateResponse) throws Exception {
                        handleSwitchResponse(switchStateResponse);
                    }

                    public void handleSwitchResponse(OfficialPushSwitchStateResponse
                                                             switchStateResponse) throws Exception {
                        // On code 200 the acknowledged id goes into pushIdPreference, so the next
                        // refreshPushState sends forceRefresh 0 while the id is unchanged. The
                        // region and language that were sent are saved under
                        // "device_bind_code_record". Other codes change nothing.
                        if (switchStateResponse.code == 200) {
                            if (BuildChannel.isDevEnvironmentChannel()) {
                                ToastUtil.showShort("officialSwitchStateChange-code=200");
                            }
                            //如果推送registerId有变化，更新registerId
                            if (pushIdPreference != null) {
                                pushIdPreference.set(registrationId);
                            }
                            SharedPreferenceManager.WriteStringPreferences("device_bind_code_record",
                                    "country_code", regionCode);
                            SharedPreferenceManager.WriteStringPreferences("device_bind_code_record",
                                    "language_LCID", languageId);
                            // Stops refreshPushState from reporting again in this process;
                            // language changes, region changes and id changes still report.
                            officialSwitchBound = true;
                            LogManager.d(LOG_TAG, "MessagePushManager->officialSwitchStateChange()成功-registrationId=%s", registrationId);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleSwitchError(throwable);
                    }

                    // Leaves officialSwitchBound false, so the next refreshPushState reports
                    // again.
                    public void handleSwitchError(Throwable throwable) throws Exception {
                        LogManager.e(LOG_TAG, "MessagePushManager->officialSwitchStateChange()" +
                                "-Error=%s,registrationId=%s", throwable.toString(), registrationId);
                        if (BuildChannel.isDevEnvironmentChannel()) {
                            ToastUtil.showShort("officialSwitchStateChange-throwable");
                        }
                    }
                });
    }

    /**
     * 保存推送开关状态信息
     */
    private void saveOfficialStatusRecord(OfficialSwitchStatusRequest officialSwitchStatusRequest, String registrationId) {
        // Reads region and language at call time rather than from the request, and writes them to
        // two preference files; the SDK level is taken from the request.
        SharedPreferenceManager.WriteStringPreferences("local_Official_status_record",
                "country_code", RegionHelper.getInstance().getCurrentRegion().getRegionCode());
        SharedPreferenceManager.WriteStringPreferences("local_Official_status_record",
                "language_LCID", LanguageUtil.getAppLanguageId());
        SharedPreferenceManager.WriteStringPreferences("local_Official_status_record", "local_version_code",
                String.valueOf(officialSwitchStatusRequest.getVersionCode()));
        SharedPreferenceManager.WriteStringPreferences("local_Official_status_record", "local_register_id",
                registrationId);


        SharedPreferenceManager.WriteStringPreferences("android_country_code_record",
                "country_code", RegionHelper.getInstance().getCurrentRegion().getRegionCode());
        SharedPreferenceManager.WriteStringPreferences("android_country_code_record", "language_LCID",
                LanguageUtil.getAppLanguageId());
    }
}

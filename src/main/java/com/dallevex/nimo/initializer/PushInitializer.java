/*
 * Sets up the push manager at startup and keeps it tied to the logged-in user. The manager is
 * initialised with the current user id, started fifteen seconds later on an RxJava timer, and
 * given a listener. That listener sends pushes to tracking and monitoring, to notification display
 * and living-room handling, and to page navigation. Login state changes register, refresh or
 * unregister the websocket push notice, and bind or unbind the push user id. On logout the user id
 * is reset to -1.
 */
package com.dallevex.nimo.initializer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.websocket.PushNoticeUtil;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.livingroom.floating.push.message.LivingPushMessageManager;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.MultiProcessInvoker;
import com.dallevex.nimo.push.MessagePushManager;
import com.dallevex.nimo.push.model.OnNimoPushListener;
import com.dallevex.nimo.push.model.PushFailedInfo;
import com.dallevex.nimo.push.model.PushNotificationInfo;
import com.dallevex.nimo.push.utils.PushMessageHelper;
import com.dallevex.nimo.tracker.PushTracker;
import com.dallevex.nimo.features.push.PushNotificationManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.VersionUtil;

import huya.com.libmonitor.LivingMonitorManager;
import huya.com.libmonitor.NiMoMonitorManager;
import huya.com.libmonitor.NimoAnchorBroadCastPushCollector;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PushInitializer implements Initializer, LoginStateObserver {

    @Override
    public void initialize(Context context) {
        // init must come before setUserId and the delayed start, because both act on the
        // initialised manager.
        MessagePushManager.getInstance().init();
        long uid = UserMgr.getInstance().getUserId();
        MessagePushManager.getInstance().setUserId(uid);
        // The delay only defers start(). The listener registered next is in place well before the
        // timer fires.
        scheduleDelayedPushStart();
        registerPushListener();
    }

    @Override
    public void onLoginStateChanged(int state) {
        // State 1 binds the new user id and then falls into case 2, so register and refresh run a
        // second time. State 2 only registers and refreshes. State 0 unregisters, unbinds and
        // clears the id to -1. Any other value does nothing.
        switch (state) {
            case 1:
                PushNoticeUtil.getInstance().register();
                PushNoticeUtil.getInstance().refresh();
                long uid = UserMgr.getInstance().getUserId();
                MessagePushManager.getInstance().setUserId(uid);
                MessagePushManager.getInstance().bindUser(uid);
                // fall through
            case 2:
                PushNoticeUtil.getInstance().register();
                PushNoticeUtil.getInstance().refresh();
                break;
            case 0:
                PushNoticeUtil.getInstance().unregister();
                MessagePushManager.getInstance().unbindUser();
                MessagePushManager.getInstance().setUserId(-1L);
                break;
            default:
                break;
        }
    }

    private void scheduleDelayedPushStart() {
        // Observable.timer emits a single 0L after the delay on RxJava's computation scheduler by
        // default. The emitted value is ignored by delayedPushStart.
        Consumer<Long> consumer = aLong -> delayedPushStart(aLong);
        Observable.timer(15L, TimeUnit.SECONDS).subscribe(consumer);
    }

    private static void delayedPushStart(Long aLong) throws Exception {
        MessagePushManager.getInstance().start();
    }

    public static void registerPushListener() {
        MessagePushManager.getInstance().setPushListener(new OnNimoPushListener() {
            @Override
            public void onPushNotificationReceived(PushNotificationInfo pushNotificationInfo) {
                LogUtil.info("dq-push_received", "onPushNotificationReceived=%s", pushNotificationInfo);
                if (pushNotificationInfo != null) {
                    String url = pushNotificationInfo.getUrl();
                    // An empty string replaces a null or empty url because Uri.parse throws on
                    // null. The uid is then read from whatever the parsed Uri holds.
                    Uri uri = Uri.parse(TextUtils.isEmpty(url) ? "" : url);
                    String uid = PushMessageHelper.getUid(uri);
                    String pushId = pushNotificationInfo.getPushId();
                    String serviceType = pushNotificationInfo.getServiceType();
                    int pushStyle = pushNotificationInfo.getPushStyle();
                    int pushBanner = pushNotificationInfo.getPushBanner();
                    String kind = pushNotificationInfo.getKind();
                    String content = pushNotificationInfo.getContent();
                    int messageType = pushNotificationInfo.getMessageType();
                    // The same fields feed both the monitor collector and the receive tracker. The
                    // tracker also gets the track extra and track flag.
                    reportPushMonitor(pushId, uid, serviceType, pushStyle,
                            pushBanner, kind, content, messageType);

                    PushTracker.reportPushReceive(pushId, uid, serviceType, pushNotificationInfo.getTrackExtra(), pushNotificationInfo.getTrackFlag(),
                            pushStyle, pushBanner, kind, content, messageType);
                }
            }

            @Override
            public void onPushNotificationShowing(PushNotificationInfo pushNotificationInfo) {
                LogUtil.info("dq-push_show", "onPushNotificationShowing=%s", pushNotificationInfo);
                if (pushNotificationInfo != null) {
                    PushNotificationManager.getInstance().handleNotification(pushNotificationInfo);
                }
            }

            @Override
            public void onPushNotificationClicked(PushNotificationInfo pushNotificationInfo) {
                // Unlike the other callbacks, there is no null check here. The toString call and
                // the click report both assume a non-null info.
                LogUtil.info("dq-push_click", "onPushNotificationClicked=%s", pushNotificationInfo.toString());
                PushTracker.reportPushClick(pushNotificationInfo);
            }

            @Override
            public void onPushFailed(PushFailedInfo pushFailedInfo) {
                PushTracker.reportPushFailed(pushFailedInfo);
            }

            @Override
            public void doPageFlyTo(String action, int messageType) {
                LogUtil.info("dq-push", "doPageFlyTo action=%s,messageType=%s ", action, messageType);
                if (!CommonUtil.isEmpty(action)) {
                    String uri = action;
                    if (!action.contains("from")) {
                        uri = uri + (action.contains("?") ? "&" : "?") + "from" + "=" + "push";
                    }
                    // A fresh dispatcher built on the application context is used for each push.
                    // The message type goes to it as a decimal string, such as 3 becoming "3".
                    new PageDispatcher.Builder().setContext(AppProvider.getContext()).build().dispatch(Uri.parse(uri), messageType + "");
                }
            }

            @Override
            public void onLivingPushReceived(PushNotificationInfo pushNotificationInfo) {
                if (pushNotificationInfo != null) {
                    LivingPushMessageManager.getInstance().handlePushMessage(pushNotificationInfo);
                }
            }
        });
    }

    /**
     * 设置推送监控的维度参数
     */
    public static void reportPushMonitor(String pushId, String uid, String serviceType, int pushStyle, int pushBanner, String kind, String content, int messagetype) {

        // Builds the dimension map handed to the anchor broadcast push collector. Values are
        // strings and may be null when the push fields are null.
        Map dimensionParams = new HashMap<String, String>();
        dimensionParams.put("uid", uid);
        dimensionParams.put("push_id", pushId);
        // Style 2 maps to "small_image", 3 to "big_image", and any other value to "system_style".
        dimensionParams.put("push_style", pushStyle == 2 ? "small_image" : (pushStyle == 3 ? "big_image" : "system_style"));
        dimensionParams.put("pushid", pushId);
        dimensionParams.put("kind", kind);
        dimensionParams.put("pushBanner", pushBanner + "");
        dimensionParams.put("content", content);
        dimensionParams.put("messagetype", messagetype + "");
        dimensionParams.put("service_type", serviceType);

        Context context = AppProvider.getContext();

        // This is the logged-in user's id from UserMgr, separate from the uid parsed from the push
        // url.
        dimensionParams.put("udb_user_id", UserMgr.getInstance().getUserId() + "");
        dimensionParams.put("device_id", CommonUtil.getDeviceId(context));
        dimensionParams.put("push_background", MultiProcessInvoker.isAppInBackground() ? "1" : "0");
        // Joins name and code with an underscore. For example, name "1.2" with code 12 gives
        // "1.2_12".
        dimensionParams.put("version_num", VersionUtil.getVersionName(context) + "_" + VersionUtil.getVersionCode(context));
        try {
            String countryFlg = RegionProvider.getCountryCode();
            // An empty or missing country code is recorded as "other" in the living monitor's
            // common values.
            if (CommonUtil.isEmpty(countryFlg)) {
                countryFlg = "other";
            }
            LivingMonitorManager.getInstance().putCommonValue("country_flg", countryFlg);
            // The collector is looked up by name and cast. If none is registered, the map is
            // simply dropped. Any exception here, a failed cast included, is logged and swallowed.
            NimoAnchorBroadCastPushCollector nimoMonitorCollector = (NimoAnchorBroadCastPushCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NimoAnchorBroadCastPushCollector");
            if (nimoMonitorCollector != null) {
                nimoMonitorCollector.setDimensionParams(dimensionParams);
            }
        } catch (Exception e) {
            LogUtil.error("dq-push", "push collector error " + e);
        }
    }

}

/*
 * Handles a click on a push notification: it clears the stored icon push count, records analytics
 * events about the push, and then opens the screen the push points to. onReceive first copies the
 * extras into fields, and trackPushMessageClick, routeByMessageType and openTarget all read that
 * shared state, so they run in that order after it. The servicetype extra decides which extra
 * events are reported, while messagetype decides how the target is opened. While the application
 * still needs its splash screen, every push goes to SplashActivity with its extras instead.
 */
package com.dallevex.nimo.common.push.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.push.utils.PushMessageHelper;
import com.dallevex.nimo.common.update.event.UpdateAppEvent;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.homepage.ui.activity.HomeActivity;
import com.dallevex.nimo.homepage.ui.activity.SplashActivity;
import com.dallevex.nimo.livingroom.utils.LivingConstant;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.RomUtil;
import com.dallevex.nimo.BaseAppManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:
 * <p>
 * 引导跳转逻辑
 */

public class NotificationClickReceiver extends BroadcastReceiver {

    /**
     * These fields hold the state of the current broadcast so the helper methods can share it;
     * each onReceive call overwrites them.
     */
    private Bundle extras;
    private Context context;
    private Intent launchIntent;
    private PageDispatcher pageDispatcher;
    private String action;
    private int messageType;
    private String isShowPush;
    String TAG = "NotificationClickReceiver";
    private String pushId;
    private String serviceType;

    @Override
    public void onReceive(Context context_, Intent intent) {
        LogManager.d("push1002", "NotificationClickReceiver-CALL");

        // Kept in a field because openTarget starts activities from it.
        context = context_;

        // Runs on every click, even without extras, and sets the stored icon push count back to
        // zero.
        SharedPreferenceManager.WriteIntPreferences("icon_push_record", "Icon_push_num", 0);

        // A new dispatcher is built for each broadcast. NEW_TASK is needed because activities are
        // started from a receiver context rather than from an activity.
        pageDispatcher = new PageDispatcher.Builder()
                .setContext(context)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .build();

        if (intent.getExtras() != null) {
            extras = intent.getExtras();
            pushId = extras.getString("pushId");
            serviceType = extras.getString("servicetype");
            isShowPush = extras.getString("isShowPush");
            // Integer.valueOf throws NumberFormatException when messagetype is missing or not a
            // number, which stops the handler before any event is tracked.
            messageType = Integer.valueOf(extras.getString("messagetype"));
            action = extras.getString("action");

            trackPushMessageClick();
            routeByMessageType(serviceType, pushId);
            openTarget(messageType);
        }
    }

    /**
     * Builds the push_messageid_click event. On MIUI ROMs a Xiaomi message id takes priority;
     * otherwise a Google message id marks the push as firebase. If neither id is present, the
     * event carries only type and way.
     */
    private void trackPushMessageClick() {
        HashMap<String, String> map = new HashMap<>();
        if (RomUtil.checkIsMiUiRom() && !CommonUtil.isEmpty(extras.getString("push_xiaomi_message_id"))) {
            map.clear();
            map.put("from", extras.getString("push_xiaomi_message_id"));
            map.put("mode", "xiaomi");
        } else if (!CommonUtil.isEmpty(extras.getString("push_google_message_id"))) {
            map.clear();
            map.put("mode", "firebase");
            map.put("from", extras.getString("push_google_message_id"));
        }

        if (!CommonUtil.isEmpty(pushId)) {
            map.put("type", pushId);
        }

        // way is starshow only when isShowPush is exactly "1"; null, empty or any other value
        // gives game.
        if (!CommonUtil.isEmpty(isShowPush) && isShowPush.equals("1")) {
            map.put("way", "starshow");
        } else {
            map.put("way", "game");
        }

        DataTrackerManager.getInstance().onEvent("push_messageid_click", map);
    }

    /**
     * Reports the click per service type.
     */
    private void routeByMessageType(String serviceType, String pushId) {
        HashMap<String, String> map = new HashMap<>();
        // Switching on a String throws NullPointerException when servicetype was absent from the
        // extras. Every branch first sends push_notification_click, and most branches then reuse
        // the same map, so their second event also carries uid, way and result.
        switch (serviceType) {
            case "1":
            case "2":
            case "3":
            case "4":
                map.clear();
                trackNotificationClick(pushId, map, serviceType);
                break;
            case "5":
            case "6":
            case "7":
            case "8":
                map.clear();
                trackNotificationClick(pushId, map, serviceType);
                // This sets type to the service type it already holds; for example, with "5" and
                // pushId "p1", both events get type=5 and result=p1.
                map.put("type", serviceType);
                DataTrackerManager.getInstance().onEvent("defdeeplink_push_click", map);
                break;
            case "9":
                map.clear();
                trackNotificationClick(pushId, map, serviceType);
                map.put("type", serviceType);
                DataTrackerManager.getInstance().onEvent("push_3daysauto_click", map);
                break;
            case "10":
                map.clear();
                trackNotificationClick(pushId, map, serviceType);
                map.put("type", serviceType);
                DataTrackerManager.getInstance().onEvent("raff_push_click", map);
                break;
            case "11":
            case "12":
            case "13":
            case "14":
            case "15":
            case "16":
                map.clear();
                trackNotificationClick(pushId, map, serviceType);
                map.put("type", serviceType);
                DataTrackerManager.getInstance().onEvent("invite_push_click", map);
                break;
            case "20":
            case "21":
            case "22":
            case "23":
                map.clear();
                trackNotificationClick(pushId, map, serviceType);
                map.put("type", serviceType);
                DataTrackerManager.getInstance().onEvent("streamer_invite_push_click", map);
                break;
            case "17":
            case "24":
                map.clear();
                trackNotificationClick(pushId, map, serviceType);
                break;
            case "37":
                map.clear();
                trackNotificationClick(pushId, map, serviceType);
                // extend maps 0 to type 3, 1 to type 2 and 2 to type 1. A missing or non-numeric
                // value leaves index at 0 and so gives type 3, while any other number leaves type
                // unset.
                int index = 0;
                try {
                     index = Integer.parseInt(extras.getString("extend"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A separate map is used here, so the streamer event carries only type and
                // streamer, not the fields sent with push_notification_click.
                HashMap<String, String> detailMap = new HashMap<>();
                if (index == 0) {
                    detailMap.put("type", "3");
                } else if (index == 1) {
                    detailMap.put("type", "2");
                } else if (index == 2) {
                    detailMap.put("type", "1");
                }
                if (!CommonUtil.isEmpty(action)) {
                    String uid = PushMessageHelper.parseUid(Uri.parse(action));
                    if (!CommonUtil.isEmpty(uid)) {
                        detailMap.put("streamer", uid);
                    }
                }
                DataTrackerManager.getInstance().onEvent(LivingConstant.EVENT_STREAMER_PUSH_CLICK, detailMap);
                break;
            default:
                map.clear();
                trackNotificationClick(pushId, map, serviceType);
                break;
        }
    }

    /**
     * Callers pass the push id first and the service type third, so the parameter named
     * serviceType is recorded as result and the one named messageType as type. The uid is parsed
     * from the action URI and is added only when it is non-empty.
     */
    private void trackNotificationClick(String serviceType, Map<String, String> map, String messageType) {
        if (!CommonUtil.isEmpty(action)) {
            String uid = PushMessageHelper.parseUid(Uri.parse(action));
            if (!CommonUtil.isEmpty(uid))
                map.put("uid", uid);
        }

        if (!CommonUtil.isEmpty(isShowPush) && isShowPush.equals("1")) {
            map.put("way", "starshow");
        } else {
            map.put("way", "game");
        }
        map.put("type", messageType);
        map.put("result", serviceType);
        DataTrackerManager.getInstance().onEvent("push_notification_click", map);
    }

    /**
     * The argument is the messagetype extra read in onReceive.
     */
    private void openTarget(int messageSource) {

        if (!NiMoApplication.needLaunchSplash) {
            // 1 opens the web browser activity with all push extras; 2 dispatches the action URI
            // together with the service type; 3, 4, 6 and 8 dispatch the action URI alone; 7 and
            // any unlisted value open nothing.
            if (messageSource == 1) {
                launchIntent = new Intent(context, WebBrowserActivity.class);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.putExtras(extras);
                context.startActivity(launchIntent);
            } else if (messageSource == 2) {
                // Re-reads the action extra, which holds the same value already read in onReceive.
                action = extras.getString("action");
                pageDispatcher.dispatchWithServiceType(Uri.parse(action), serviceType);
            } else if (messageSource == 3) {
                action = extras.getString("action");
                pageDispatcher.dispatch(Uri.parse(action));
            } else if (messageSource == 4) {
                action = extras.getString("action");
                pageDispatcher.dispatch(Uri.parse(action));
            } else if (messageSource == 5) {
                // If the last activity tracked by BaseAppManager is HomeActivity, an update event
                // is posted for it to handle. Otherwise a bean is built for this package's store
                // listing, with a market URI, a Play Store web page and the Play Store package
                // name, and passed to UpdateUtil.goToMarket.
                Activity mActivity = BaseAppManager.getInstance().getTailElement();
                if(mActivity!=null && mActivity instanceof HomeActivity) {
                    EventBusManager.post(new UpdateAppEvent(7, true));
                } else {
                    UpdateAppDataBean updateAppDataBean = new UpdateAppDataBean();
                    updateAppDataBean.setProtocolUrl("market://details?id=" + NiMoApplication.getContext().getPackageName());
                    updateAppDataBean.setHomePageUrl("https://play.google.com/store/apps/details?id=" + NiMoApplication.getContext().getPackageName());
                    updateAppDataBean.setMarketPackageName("com.android.vending");
                    UpdateUtil.goToMarket(updateAppDataBean);
                }
            } else if (messageSource == 6 || messageSource == 8) {
                action = extras.getString("action");
                pageDispatcher.dispatch(Uri.parse(action));
            }
        } else {
            if (NiMoApplication.needLaunchSplash) {
                // NEW_TASK with CLEAR_TOP brings SplashActivity forward, and all extras are passed
                // along so the push data reaches the splash screen.
                launchIntent = new Intent(context, SplashActivity.class);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntent.putExtras(extras);
                context.startActivity(launchIntent);
            }
        }
    }

}

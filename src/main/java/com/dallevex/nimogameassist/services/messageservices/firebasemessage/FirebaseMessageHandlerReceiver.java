/*
 * Handles the broadcast sent when the user taps a push notification built by
 * MyFirebaseMessagingService. onReceive takes the PushCustomMessageData parcel from the extras,
 * reports click statistics and routes on the numeric message type. Type 1 opens PushWebActivity,
 * type 5 opens the splash screen and checks the app version, and type 6 opens the message center
 * for a matching action URL. Other types fall back to SplashActivity. The web and message-center
 * routes also need a non-empty activity stack and a logged-in user, and otherwise fall back to
 * SplashActivity with the push data. The helpers read the context and the push fields set during
 * onReceive, so they only work after onReceive has filled them.
 */
package com.dallevex.nimogameassist.services.messageservices.firebasemessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.bean.UrlData;
import com.dallevex.nimogameassist.bean.push.PushCustomMessageData;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.SplashActivity;
import com.dallevex.nimogameassist.ui.appsetting.MsgCenterActivity;
import com.dallevex.nimogameassist.ui.appsetting.PushWebActivity;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.version.CheckAppVersion;

import java.util.HashMap;

public class FirebaseMessageHandlerReceiver extends BroadcastReceiver {

    /**
     * Set on every onReceive. Each helper uses it to start activities.
     */
    private Context context;
    private String content ,action;
    private String serviceType;
    private String messageType;
    private String messageId;
    private String pushId;
    /**
     * If parsing fails, the switch sees whatever this field already held, which is 0 in a new
     * instance and matches no case but the default.
     */
    private int messageTypeNum ;
    private int serviceTypeNum;

    /**
     * Read by putWebExtras, goToDefault2 and goToMsgCenter. A null parcel stops onReceive before
     * any of them runs.
     */
    private PushCustomMessageData pushData;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.b("quill FirebaseMessageHandlerReceiver onReceive");
        this.context = context;
        if(intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey(MyFirebaseMessagingService.EXTRA_PUSH_DATA)) {
                pushData = (PushCustomMessageData) intent.getExtras().get(MyFirebaseMessagingService.EXTRA_PUSH_DATA);
                if(pushData != null){
                    LogUtils.b(pushData );
                    // Statistics are sent before navigation, so a tap is counted even if no screen
                    // opens.
                    reportClickStatistics(pushData);
                    handleNotificationClick(pushData);
                }
            }
        }
    }

    private void handleNotificationClick(PushCustomMessageData push) {
        content = push.getContent();
        serviceType = push.getServicetype();
        messageType = push.getMessagetype();
        messageId = push.getMessageId();
        pushId = push.getPushId();
        action = push.getAction();

        // An empty message type opens nothing. Only the statistics are reported.
        if(!TextUtils.isEmpty(messageType)) {
            try {
                // If messageType parses but serviceType does not, messageTypeNum already holds the
                // new value. If messageType fails, both fields keep their old values.
                messageTypeNum = Integer.valueOf(messageType);
                serviceTypeNum = Integer.valueOf(serviceType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            LogUtils.b("quill handleNotificationClick messageTypeNum : " + messageTypeNum);

            switch (messageTypeNum) {
                case MESSAGE_TYPE_1: //H5
                    goToH52(MESSAGE_TYPE_1);
                    break;
                case MESSAGE_TYPE_5: //app更新
                    goToUpdate2();
                    break;
                case MESSAGE_TYPE_6:
                    UrlData urlData = parseUrl(action);
                    if (urlData != null && SCHEME.equals(urlData.getScheme()) && MESSAGE_CENTER_HOST.equals(urlData.getLastPathSegment())) {
                        goToMsgCenter(urlData);
                    }
                    break;
                default:
                    // Types 2, 3 and 4, and any unknown number, open the splash screen with the
                    // push data.
                    goToDefault2();
                    break;
            }
        }
    }
    /**
     * These codes are compared with the parsed messagetype field here and in
     * MyFirebaseMessagingService.
     */
    public static final int MESSAGE_TYPE_1 = 1;
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_3 = 3;
    public static final int MESSAGE_TYPE_4 = 4;
    public static final int MESSAGE_TYPE_5 = 5;
    public static final int MESSAGE_TYPE_6 = 6;

    public static final int SERVICE_TYPE_24 = 24;

    public static final String SCHEME = "nimo";
    public static final String MESSAGE_CENTER_HOST = "message_center";
    public static final String MESSAGE_ID_PARAM = "message_id";
    public static final String SESSION_ID_PARAM = "sessionId";

    /**
     * Missing fields are reported as "server_return_null" so every key has a value.
     */
    private void reportClickStatistics(PushCustomMessageData push) {
        // Reported once per tap, with no extra fields.
        StatisticsEvent.reportEvent(0L, "push_notification_click","");

        if(push != null){
            HashMap<String, String> extraMap = new HashMap<>();

            String sdkPushType = "server_return_null";
            if(push.getSdkPushType() != null) {
                sdkPushType = push.getSdkPushType();
            }

            // A missing field is replaced with "server_return_null", so every key in this map has
            // a value.
            extraMap.put("type", push.getMessageId() != null ? push.getMessageId() : "server_return_null");
            extraMap.put("type1", push.getPushId() != null ? push.getPushId() : "server_return_null");
            extraMap.put("from", sdkPushType);

            StatisticsEvent.reportEventWithMap(0L, "push_notification_click_dev", extraMap);
        }

        HashMap<String, String> map = new HashMap<>();
        // Unlike the map above, this map takes the getters' values directly, so a null id is
        // stored as null when push is present.
        map.put("type", push != null ? push.getMessageId() : "server_return_null");
        map.put("type1", push != null ? push.getPushId() : "server_return_null");
        StatisticsEvent.reportEventWithMap(0L, "push_message_click", map);
    }

    /**
     * A null or empty url returns null, and type 6 treats that as no match.
     */
    private UrlData parseUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            return SystemUtil.toUrlData(Uri.parse(url));
        }
        return null;
    }

    private void goToH52(int messageTypeNum) {
        LogUtils.b("quill handleNotificationClick goToH5()");
        // An empty activity stack is treated as the app not running, so the splash screen is
        // opened instead.
        boolean empty = BaseAppManager.getInstance().getActivityStack().size() <= 0 ; // app is destroy
        if(!empty){
            Bundle push_Web = new Bundle();
            if(UserMgr.getInstance().isLoggedIn()){
                Intent push_web = new Intent(context,PushWebActivity.class);
                switch (messageTypeNum){
                    case MESSAGE_TYPE_1:
                        putWebExtras(push_Web,push_web);
                        context.startActivity(push_web);
                        break;
                    default:
                        putWebExtras(push_Web,push_web);
                        context.startActivity(push_web);
                        break;
                }
            }else{
                //not login go to login default()
                goToDefault2();
            }
        }else{
            //app is destroy go to default
            goToDefault2();
        }
    }

    /**
     * The title and the content (used as the page URL) are nested under "web_content".
     * FLAG_ACTIVITY_NEW_TASK is required because the context here is not an Activity.
     */
    private void putWebExtras(Bundle push_Web, Intent push_web) {
        push_Web.putString("web_title",pushData.getTitle());
        push_Web.putString("web_url",content);
        push_web.putExtra("web_content",push_Web);
        push_web.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }


    /**
     * When the app is running, opens the splash screen and then calls CheckAppVersion.check on the
     * application context. When the stack is empty, only the splash screen opens.
     */
    private void goToUpdate2() {
        LogUtils.b("quill handleNotificationClick goToUpdate()");
        boolean empty = BaseAppManager.getInstance().getActivityStack().size() <= 0 ; // app is destroy
        if(!empty){
            goToDefault2();

            CheckAppVersion.check(App.getContext(), true, null);
        }else{
            goToDefault2();
        }

    }

    /**
     * Passes pushData as a parcelable extra, so the splash screen gets the same push that was
     * tapped.
     */
    private void goToDefault2() {
        LogUtils.b("quill handleNotificationClick goToDefault()");
        Intent i = new Intent(context,SplashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(MyFirebaseMessagingService.EXTRA_PUSH_DATA, pushData);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    private void noOp() {

    }

    private void goToMsgCenter(UrlData urlData) {
        boolean empty = BaseAppManager.getInstance().getActivityStack().size() <= 0 ; // app is destroy
        if(!empty){
            if(UserMgr.getInstance().isLoggedIn()){
                try {
                    // A missing or non-numeric parameter throws here, is caught, and opens
                    // nothing. For message_id=5 and sessionId=9, it calls start with sessionId 9
                    // first, then messageId 5 and the user id stored in the push.
                    long messageId = Long.valueOf(urlData.getUri().getQueryParameter(MESSAGE_ID_PARAM));
                    long sessionId = Long.valueOf(urlData.getUri().getQueryParameter(SESSION_ID_PARAM));
                    LogUtils.b("quill goToMsgCenter actionMessageId : " + messageId + "   sessionId : " + sessionId);
                    MsgCenterActivity.start(context, sessionId, messageId , pushData.getMyUdbUserId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                //not login to default login
                goToDefault2();
            }
        }else{
            goToDefault2();
        }
    }

}

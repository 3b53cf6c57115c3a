/*
 * Receives Firebase Cloud Messaging messages and acts on the data payload. It parses the data map
 * into PushCustomMessageData, adding the FCM message id and the signed-in user's udb id. For
 * message types 1, 5 and 6 it posts a notification whose tap broadcasts the parsed data to
 * FirebaseMessageHandlerReceiver. It reports receive statistics for every message that parsed. The
 * pushData field carries the parse result to the later steps, so parsing must come first. A failed
 * fallback parse sets pushData to null, which skips both the notification and the statistics.
 */
package com.dallevex.nimogameassist.services.messageservices.firebasemessage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.apkfuns.logutils.LogUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.push.PushCustomMessageData;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private NotificationManager notificationManager;
    /**
     * Replaced on each notification. Each notification keeps its own PendingIntent after this
     * field changes.
     */
    private PendingIntent pendingIntent;

    public static final String EXTRA_PUSH_DATA = "push_data";
    public static final String ACTION_PUSH_MESSAGE = "nimo_streamer_push_message_action";
    public static final String CHANNEL_ID = "channel_1";

    /**
     * Builds an android.resource URI from the package name and the raw resource id, when the
     * service is created.
     */
    private Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
            + "://"
            + App.getContext().getPackageName() + "/" + R.raw.br_nimo_push_sound);
    private PushCustomMessageData pushData;
    private Bitmap largeIcon;
    private Gson gson;
    private JSONObject jsonData;
    private Intent clickIntent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogUtils.b("quill onMessageReceived from : " + remoteMessage.getFrom());
        LogUtils.b("quill onMessageReceived messageId : " + remoteMessage.getMessageId());
        // Only messages with data entries are parsed and shown.
        if (remoteMessage.getData().size() > 0) {
            LogUtils.b("quill onMessageReceived remoteMessage : " + remoteMessage.getMessageId());
            LogUtils.b(remoteMessage.getData());
            handleRemoteMessage(remoteMessage);
        }

        // The notification payload is only logged. No notification is built from it here.
        if (remoteMessage.getNotification() != null) {
            LogUtils.b("quill onMessageReceived getNotification : " + remoteMessage.getNotification().getBody());
        }

    }

    /**
     * Reporting runs after parsing because reportReceiveStatistics reads pushData, and it also
     * triggers the notification.
     */
    private void handleRemoteMessage(RemoteMessage remoteMessage) {
        parseWithGson(remoteMessage);
        reportReceiveStatistics();
    }

    private void sendToNotificationAndReceiver() {
        if(pushData != null){
            Bundle extras = new Bundle();
            extras.putParcelable(EXTRA_PUSH_DATA, pushData);

            // The intent names the receiver class directly, so the tap is delivered to
            // FirebaseMessageHandlerReceiver with the push parcel under EXTRA_PUSH_DATA.
            clickIntent = new Intent(this, FirebaseMessageHandlerReceiver.class);
            clickIntent.setAction(ACTION_PUSH_MESSAGE);
            clickIntent.putExtras(extras);

            if (!TextUtils.isEmpty(pushData.getIcon())) {
                // A non-empty icon URL is loaded through PicassoUtils.loadBitmapSync, and the log
                // records whether this runs on the main thread. Without an icon, a bundled
                // drawable is used.
                largeIcon = PicassoUtils.loadBitmapSync(pushData.getIcon());
                LogUtils.b("quill sendToNotificationAndReceiver is main : " + (Thread.currentThread() == Looper.getMainLooper().getThread()));
            } else {
                largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.br_nimo_login);
            }
            showNotification(clickIntent, largeIcon);
        }
    }


    private void reportReceiveStatistics() {

        if(pushData != null){
            try {
                // A null or non-numeric messagetype throws, is caught, and posts no notification.
                // The statistics below are still sent. Types 2, 3 and 4 also post nothing.
                int messageType = Integer.valueOf(pushData.getMessagetype());
                switch (messageType){
                    case FirebaseMessageHandlerReceiver.MESSAGE_TYPE_1:
                        sendToNotificationAndReceiver();
                        break;

                    case FirebaseMessageHandlerReceiver.MESSAGE_TYPE_5:
                        sendToNotificationAndReceiver();
                        break;

                    case FirebaseMessageHandlerReceiver.MESSAGE_TYPE_6:
                        sendToNotificationAndReceiver();
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("result", pushData.getPushId() == null ? "server_return_null" : pushData.getPushId());
            // For example, servicetype "24" with push id "p1" reports {result: p1, type: im}, and
            // servicetype "4" adds from=1.
            if ("4".equals(pushData.getServicetype())) {
                map.put("from", "1");
            }

            if("24".equals(pushData.getServicetype())){
                map.put("type", "im");
                LogUtils.b("quill FirebaseMessageHandlerReceiver.TYPE_24 content : " + pushData.getContent());
            }

            StatisticsEvent.reportEventWithMap(0L, "push_notification_receive", map);



            // Each null field is replaced with "server_return_null". The servicetype is reported
            // as the platform.
            HashMap<String, String> extraMap = new HashMap<>();
            String sdkPushType = pushData.getSdkPushType();

            extraMap.put("type", pushData.getMessageId() != null ? pushData.getMessageId() : "server_return_null");
            extraMap.put("type1", pushData.getPushId() != null ? pushData.getPushId() : "server_return_null");
            extraMap.put("from", sdkPushType != null ? sdkPushType : "server_return_null");
            extraMap.put("platform", pushData.getServicetype() != null ? pushData.getServicetype() : "server_return_null");
            StatisticsEvent.reportEventWithMap(0L, "push_notification_receive_dev", extraMap);
        }
    }

    private void showNotification(Intent intent, Bitmap bitmap) {
        // Using the current milliseconds as the request code gives each broadcast its own
        // PendingIntent, so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier
        // notification. Two pushes in the same millisecond would share one.
        pendingIntent = PendingIntent.getBroadcast(this, (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,CHANNEL_ID);
        notificationBuilder
                .setContentTitle(pushData.getTitle())
                .setContentText(pushData.getBody())
                .setSound(soundUri)
                .setSmallIcon(R.drawable.br_nimo_notification)
                .setColor(getResources().getColor(R.color.br_notification_small_icon_bg))
                .setLargeIcon(bitmap)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // From Android O on, a notification needs an existing channel. This creates or reuses
        // "channel_1" on every notification.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Broadcast Alerts",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // A millisecond-based id shows each push as a separate notification instead of replacing
        // the last one.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());

    }

    /**
     * Turns the data map into a JSON string and reads it into PushCustomMessageData, so
     * {"messagetype":"1"} fills the messagetype field. Any exception falls through to
     * parseWithJson.
     */
    private void parseWithGson(RemoteMessage remoteMessage) {
        try {
            if(remoteMessage == null || remoteMessage.getData() == null) return;
            gson = new Gson();
            String gsonHandle = gson.toJson(remoteMessage.getData());
            LogUtils.b("quill push gsonHandle : " + gsonHandle);
            if (!TextUtils.isEmpty(gsonHandle)) {
                pushData = gson.fromJson(gsonHandle, PushCustomMessageData.class);
                // The FCM message id replaces any messageId value carried in the data.
                pushData.setMessageId(remoteMessage.getMessageId());
                if(UserMgr.getInstance().getUserInfo() != null) {
                    // The signed-in user's udb id is attached so that the receiver can open the
                    // message center for that user.
                    pushData.setMyUdbUserId(UserMgr.getInstance().getUserInfo().udbUserId);
                    LogUtils.b("quill messagecenter push gsonHandle udbId : " + pushData.getMyUdbUserId());
                }

                LogUtils.b("quill gsonHandle");
                LogUtils.b(pushData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            parseWithJson(remoteMessage);
        }
    }

    /**
     * A second attempt that builds the JSON through JSONObject. If this also fails, pushData
     * becomes null, so no notification or statistics follow.
     */
    private void parseWithJson(RemoteMessage remoteMessage) {
        try {
            if(remoteMessage == null || remoteMessage.getData() == null) return;
            // This local Gson instance shadows the gson field, which is left untouched.
            Gson gson = new Gson();
            jsonData = new JSONObject(remoteMessage.getData());
            LogUtils.b("quill push jsonHandle : " + jsonData.toString());
            if (!TextUtils.isEmpty(jsonData.toString())) {
                pushData = gson.fromJson(jsonData.toString(), PushCustomMessageData.class);
                pushData.setMessageId(remoteMessage.getMessageId());
                if(UserMgr.getInstance().getUserInfo() != null) {
                    pushData.setMyUdbUserId(UserMgr.getInstance().getUserInfo().udbUserId);
                    LogUtils.b("quill messagecenter push jsonHandle udbId : " + pushData.getMyUdbUserId());
                }
                LogUtils.b("quill jsonHandle");
                LogUtils.b(pushData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            pushData = null;
        }
    }

}

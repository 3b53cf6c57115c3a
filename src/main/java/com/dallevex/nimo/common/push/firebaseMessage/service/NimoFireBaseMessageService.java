/*
 * Firebase messaging service that passes data messages to a dispatcher and relays refreshed
 * registration tokens to a receiver in the same app. A message with a non-empty data map goes to a
 * PushMessageDispatcher built from it, which loads an icon and notifies, while a message without
 * data is dropped. A new token goes out as an explicit broadcast under key_new_token, addressed by
 * package plus receiver class name.
 */
package com.dallevex.nimo.common.push.firebaseMessage.service;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dallevex.nimo.common.push.PushMessageDispatcher;

import huya.com.libcommon.log.LogManager;

public class NimoFireBaseMessageService extends FirebaseMessagingService {
    private static final String LOG_TAG = "PushLog";

    String newTokenReceiverClassName = "com.dallevex.nimo.common.push.broadcast.FireBaseNewTokenReceiver";

    /**
     * @description 数据消息交给 PushMessageDispatcher 处理
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if(!remoteMessage.getData().isEmpty() && remoteMessage.getData().size() > 0){
            try{
                new PushMessageDispatcher.Builder().setRemoteMessage(remoteMessage).build().loadIconAndNotify();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        try {
            LogManager.d(LOG_TAG, "NimoFireBaseMessageService->key_new_token=%s", token);
            Intent broadCastIntent = new Intent();
            broadCastIntent.putExtra("key_new_token", token);
            broadCastIntent.setClassName(getPackageName(), newTokenReceiverClassName);
            sendBroadcast(broadCastIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Stand-in for com.huawei.hms.push.HmsMessageService (Huawei Mobile Services, which Maven Central does not serve).
 * No push service runs here, so no message or token arrives.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that gets push messages and tokens; subclasses handle them. */
public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String messageId) {
    }

    public void onSendError(String messageId, Exception exception) {
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception exception) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

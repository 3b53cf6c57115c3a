/*
 * Huawei messaging service whose only working path is token refresh: the new token is saved in
 * shared preferences and the push manager is asked to refresh its state. Received messages are
 * ignored, and send callbacks are only logged.
 */
package com.dallevex.nimo.common.push.huaweipush;

import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.dallevex.nimo.common.push.manager.MessagePushManager;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;

public class HmsPushService extends HmsMessageService {
    private static final String LOG_TAG = "HmsPushService";

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        Log.e(LOG_TAG, "onMessageSent=%s" + s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        LogManager.d(LOG_TAG, "onSendError=%s Exception=%s", s, e);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public void onNewToken(String token) {
        Log.e(LOG_TAG, "onNewToken=" + token);
        // The token is saved under android_huaweipush_record / android_huaweipush_reg_id before
        // the push state refresh runs.
        SharedPreferenceManager.WriteStringPreferences("android_huaweipush_record", "android_huaweipush_reg_id", token);
        MessagePushManager.getInstance().refreshPushState();
    }
}

/*
 * Receives a broadcast that carries a refreshed push token under "key_new_token". When the token
 * is non-empty, it logs the token with the current process name and saves it to shared preferences
 * under the name fireBaseToken. It then passes the token to MessagePushManager.
 */
package com.dallevex.nimo.common.push.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.nimo.common.push.manager.MessagePushManager;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ProcessUtil;

public class FireBaseNewTokenReceiver extends BroadcastReceiver {

    private Bundle extras;
    private static final String TAG = "push1002";
    private String token;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no extras is ignored. With extras, onRegisterIdChanged still runs when
        // the token is null or empty; only the log and the save are skipped.
        if (intent.getExtras() != null) {
            extras = intent.getExtras();
            token = extras.getString("key_new_token");
            if (!CommonUtil.isEmpty(token)) {
                LogManager.d(TAG, "FireBasePushIntentService->refreshedToken=%s,processName=%s",
                        token, ProcessUtil.getCurrentProcessName(context));
                SharedPreferenceManager.WriteStringPreferences("fireBaseToken", "fireBaseToken", token);
            }
            MessagePushManager.getInstance().onRegisterIdChanged(token);
        }
    }
}

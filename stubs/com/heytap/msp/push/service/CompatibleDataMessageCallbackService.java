/*
 * Stand-in for com.heytap.msp.push.service.CompatibleDataMessageCallbackService (OPPO's push SDK,
 * which Maven Central does not serve). No push service runs here, so no message arrives.
 */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

/** The service that gets pass-through messages of older OS versions; subclasses handle them. */
public class CompatibleDataMessageCallbackService extends Service {

    public void processMessage(Context context, DataMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.dallevex.nimo.common.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The application registers the screen receiver: with the app in the background, turning the
 * screen on reposts, 8 s later, the most important recent push still in the tray; turning it off
 * within those 8 s drops the repost.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenOnReshowTest {

    @Test
    public void screenOnRepostsTheMostImportantPush() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        post(app, manager, 1, "push-low", 3);
        post(app, manager, 2, "push-high", 1);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(ScreenStatusReceiver.Companion.containsPushId("push-high"));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(ScreenStatusReceiver.Companion.containsPushId("push-high"));
        assertFalse(ScreenStatusReceiver.Companion.containsPushId("push-low"));
    }

    private static void post(Application app, NotificationManager manager, int id, String pushId, int priority) {
        Bundle extras = new Bundle();
        extras.putString("pushId", pushId);
        extras.putInt("businessPriority", priority);
        manager.notify(id, new NotificationCompat.Builder(app, "live_channel")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(pushId)
                .setWhen(System.currentTimeMillis())
                .addExtras(extras)
                .build());
    }
}

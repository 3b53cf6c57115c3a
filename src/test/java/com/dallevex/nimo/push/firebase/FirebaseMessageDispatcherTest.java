package com.dallevex.nimo.push.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tap on a notification reaches the dispatcher as an intent wrapping the open intent, which holds
 * the pending intent to start and the action that says the notification was opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseMessageDispatcherTest {

    @After
    public void tearDown() {
        FirebaseMessageDispatcher.Companion.getInstance().setReceiver(null);
    }

    @Test
    public void notificationOpenStartsItsPageAndReportsTheOpen() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> opened = new ArrayList<>();
        FirebaseMessageDispatcher.Companion.getInstance().setReceiver(new FirebaseMessageDispatcher.MessageDispatchReceiver() {
            @Override public void onMessage(RemoteMessage message) { }
            @Override public void onSendError(String msgId, Exception exception) { }
            @Override public void onNewToken(Context context, String token) { }
            @Override public void onNotificationDismissed(Context context, Bundle bundle) { }
            @Override public void onDeletedMessages() { }
            @Override public void onNotificationOpened(Context context, Bundle bundle) {
                opened.add(bundle.getString("google.message_id"));
            }
            @Override public void onSendEvent(String msgId) { }
        });
        Intent page = new Intent(Intent.ACTION_VIEW).setPackage(app.getPackageName());
        Intent open = new Intent("com.google.firebase.messaging.NOTIFICATION_OPEN")
                .putExtra("google.message_id", "m1")
                .putExtra("pending_intent", PendingIntent.getActivity(app, 0, page, PendingIntent.FLAG_IMMUTABLE));

        FirebaseMessageDispatcher.Companion.getInstance().dispatch(app, new Intent().putExtra("wrapped_intent", open));

        assertEquals(1, opened.size());
        assertEquals("m1", opened.get(0));
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }
}

package com.dallevex.nimo.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A push that comes over the app's own channel (NS, push type 5) is parsed from its JSON and handed
 * to the push process's listener as a pass-through NS message, which the notification side tells
 * apart by nsPush.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NsPushDeliveryTest {

    @Test
    public void nsPushReachesTheListenerAsAnNsPassThroughMessage() {
        List<PushMessage> received = new ArrayList<>();
        List<PushMessage> passedThrough = new ArrayList<>();
        PushServiceManager.INSTANCE.initInPushProcess(new PushReceiveListener() {
            @Override
            public void onPassThroughMessage(PushMessage pushMessage) {
                passedThrough.add(pushMessage);
            }

            @Override
            public void onMessageReceived(PushMessage pushMessage) {
                received.add(pushMessage);
            }
        });

        PushContent content = new Gson().fromJson("{\"pushId\":\"p1\",\"servicetype\":\"7\",\"messagetype\":\"2\","
                + "\"isShowPush\":\"1\",\"title\":\"Live now\",\"body\":\"Come in\",\"action\":\"room?id=5\","
                + "\"theme\":3,\"priority\":1}", PushContent.class);
        PushServiceManager.INSTANCE.sendPassThrough(5, true, content);

        assertEquals(1, received.size());
        assertEquals(1, passedThrough.size());
        PushMessage message = passedThrough.get(0);
        assertTrue(message.getNsPush());
        assertEquals(5, message.getPushType());
        assertEquals(7, message.getServiceType());
        assertEquals(2, message.getMessageType());
        assertEquals(1, message.getRoomType());
        assertEquals("Come in", message.getContent());
        assertEquals("room?id=5", message.getAction());
    }
}

package com.dallevex.nimo.common.websocket;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.nimo.event.WishNotifyEvent;
import com.duowan.NimoStreamer.ItemTallyMessage;
import com.duowan.taf.jce.JceOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A message pushed on the long link, as PushNoticeUtil hands it on, reaches the app's subscribers as
 * the event its uri names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageDispatchTest {

    @Test
    public void pushedWishTallyReachesSubscribers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        WishSubscriber subscriber = new WishSubscriber();
        EventBus.getDefault().register(subscriber);
        JceOutputStream out = new JceOutputStream();
        new ItemTallyMessage(new ArrayList<>(), 1234L).writeTo(out);
        MessageDispatchManager.getInstance().onSignalMessage(new NSLongLinkApi.HySignalMessage(10604, out.toByteArray()));

        subscriber.received.await(5, TimeUnit.SECONDS);
        EventBus.getDefault().unregister(subscriber);
        assertEquals(1234L, subscriber.timestamp.get());
    }

    public static class WishSubscriber {
        final CountDownLatch received = new CountDownLatch(1);
        final AtomicLong timestamp = new AtomicLong();

        @Subscribe
        public void onWish(WishNotifyEvent event) {
            timestamp.set(event.getItemTallyMessage().lTimestamp);
            received.countDown();
        }
    }
}

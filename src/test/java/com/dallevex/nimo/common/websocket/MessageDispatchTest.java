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
import java.util.concurrent.LinkedBlockingQueue;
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

    /** Leaving a room clears the queue too, so the next push is handled, not one queued before. */
    @Test
    public void pushAfterClearCallbacksIsNotAnOlderQueuedOne() throws Exception {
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
        HoldingWishSubscriber subscriber = new HoldingWishSubscriber();
        EventBus.getDefault().register(subscriber);
        MessageDispatchManager manager = MessageDispatchManager.getInstance();
        try {
            manager.onSignalMessage(wish(1L));
            assertEquals(Long.valueOf(1L), subscriber.timestamps.poll(5, TimeUnit.SECONDS));
            manager.onSignalMessage(wish(2L));
            manager.clearCallbacks();
        } finally {
            subscriber.release.countDown();
        }
        manager.onSignalMessage(wish(3L));
        Long next = subscriber.timestamps.poll(5, TimeUnit.SECONDS);
        EventBus.getDefault().unregister(subscriber);
        assertEquals(Long.valueOf(3L), next);
    }

    private static NSLongLinkApi.HySignalMessage wish(long timestamp) {
        JceOutputStream out = new JceOutputStream();
        new ItemTallyMessage(new ArrayList<>(), timestamp).writeTo(out);
        return new NSLongLinkApi.HySignalMessage(10604, out.toByteArray());
    }

    /** Holds the dispatch thread on the first push until released, as a slow subscriber would. */
    public static class HoldingWishSubscriber {
        final LinkedBlockingQueue<Long> timestamps = new LinkedBlockingQueue<>();
        final CountDownLatch release = new CountDownLatch(1);

        @Subscribe
        public void onWish(WishNotifyEvent event) throws InterruptedException {
            timestamps.add(event.getItemTallyMessage().lTimestamp);
            release.await(5, TimeUnit.SECONDS);
        }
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

package com.dallevex.nimo.homepage.splash;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.calnorel.wup.nimo_buss.FlashListView;
import com.calnorel.wup.nimo_buss.FlashView;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.config.serviceapi.response.SplashConfigBean;

import com.dallevex.nimo.host.LocalWupServer;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The splash asks the server for its flash list ("flashViews"): a type-3 entry is the slot handed
 * to an ad and comes back as the fallback when no operation splash can show; an empty list answers
 * null, so the splash goes straight on to the home page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashFlashListTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void adEntryIsTheFallbackAndAnEmptyListAnswersNull() throws Exception {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        FlashView expired = flash(5, 1);
        expired.endTime = 1L;
        FlashView ad = flash(9, 3);
        ad.skipType = "rooms";
        ArrayList<FlashView> list = new ArrayList<>();
        list.add(expired);
        list.add(ad);
        serve(list);

        SplashConfigBean chosen = request();
        assertNotNull(chosen);
        assertEquals(9, chosen.getFlashId());
        assertEquals(3, chosen.getType());
        assertEquals("rooms", chosen.getSkipType());

        server.close();
        serve(new ArrayList<>());
        assertNull(request());
    }

    private SplashConfigBean request() throws Exception {
        BlockingQueue<Object[]> results = new ArrayBlockingQueue<>(1);
        SplashManager.getInstance().requestFlashListWithCallback("test", config -> results.add(new Object[]{config}));
        Object[] result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = results.poll(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("the splash list was answered", result != null);
        return (SplashConfigBean) result[0];
    }

    private static FlashView flash(int id, int type) {
        FlashView view = new FlashView();
        view.flashId = id;
        view.type = type;
        view.status = 1;
        view.endTime = Long.MAX_VALUE;
        return view;
    }

    private void serve(ArrayList<FlashView> flashes) throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            FlashListView rsp = new FlashListView();
            rsp.flashList = flashes;
            reply.put("tRsp", rsp);
        });
    }
}

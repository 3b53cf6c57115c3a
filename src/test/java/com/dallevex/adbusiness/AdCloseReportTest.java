package com.dallevex.adbusiness;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.nimo.host.LocalWupServer;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;

import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Closing an ad through HyAdBusinessSdk sends the ad's track token to the ad tracking servant,
 * answered by a WUP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdCloseReportTest {

    private LocalWupServer server;
    private final BlockingQueue<String> received = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            TrackReq in = request.getByClass("tReq", new TrackReq());
            received.add(request.getFuncName() + ":" + in.e + ":" + in.env);
            reply.put("tRsp", new TrackRsp());
        });
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void closeSendsTrackTokenAndEnv() throws Exception {
        HyAdBusinessSdk.reportEvent("{\"id\":\"7\",\"e\":\"tok-1\"}", Collections.singletonMap("scene", "splash"));

        assertEquals("close:tok-1:{scene=splash}", received.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void unparsableConfigSendsNothing() throws Exception {
        HyAdBusinessSdk.reportEvent("not json", null);

        assertTrue(received.poll(1, TimeUnit.SECONDS) == null);
    }
}

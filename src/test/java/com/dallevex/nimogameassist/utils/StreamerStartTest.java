package com.dallevex.nimogameassist.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.api.AnchorApi;
import com.dallevex.nimogameassist.common.monitor.LiveProcessReportManager;
import com.dallevex.wrapper.HYSdkApplication;
import com.duowan.NimoStreamer.GetHuyaSdkTokenRsp;
import com.duowan.jce.wup.UniPacket;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.taf.jce.JceOutputStream;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The streamer part's start (AnchorApi.intAnchorApplication, as the app's StreamerInitializer
 * runs it) for a signed-in anchor: it starts the monitor, so a live's report reaches the monitor's
 * report server, and the media SDK, which asks the WUP server for the SDK token and hands it to
 * the SDK. Both servers are one server on 127.0.0.1 here, set through the settings monitor.server
 * and streamer.server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamerStartTest {

    private final BlockingQueue<UniPacket> received = new LinkedBlockingQueue<>();
    private HttpServer server;
    private String monitorServer;
    private String streamerServer;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(readAll(exchange.getRequestBody()));
            received.add(request);
            UniPacket answer = new UniPacket(true);
            answer.setServantName(request.getServantName());
            answer.setFuncName(request.getFuncName());
            answer.put("", 0);
            if ("getHuyaSdkToken".equals(request.getFuncName())) {
                answer.put("tRsp", new GetHuyaSdkTokenRsp("sdk-token", 3600));
            }
            byte[] bytes = answer.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        monitorServer = System.setProperty("monitor.server", url);
        streamerServer = System.setProperty("streamer.server", url);

        // As the application and PreInitializer do at the start.
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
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
        // The anchor is signed in: the app hands over the login data (JCE bytes) and the user.
        HYSdkApplication.getInstance().setUserToken(0, null);
        AnchorApi.clearLoginData();
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie();
        JceOutputStream loginBytes = new JceOutputStream();
        login.writeTo(loginBytes);
        AnchorApi.setLoginData(loginBytes.toByteArray());
        AnchorApi.setUserInfo("{\"udbUserId\":4242,\"userId\":4242,\"nickName\":\"anchor\"}");
    }

    @After
    public void tearDown() {
        server.stop(0);
        restore("monitor.server", monitorServer);
        restore("streamer.server", streamerServer);
        HYSdkApplication.getInstance().setUserToken(0, null);
        AnchorApi.clearLoginData();
    }

    @Test
    public void liveReportReachesTheMonitorServer() throws Exception {
        AnchorApi.intAnchorApplication(RuntimeEnvironment.getApplication(), false);

        LiveProcessReportManager.getInstance().reportLivebroken(3, 1, "timeout");

        MetricDetail detail;
        do {
            detail = next("reportMetricDetail").getByClass("tReq", new MetricDetail());
        } while (!"anchor.livebroken".equals(detail.sMetricName));
        assertEquals("3", dimension(detail, "ret_code"));
        assertEquals("timeout", dimension(detail, "msg"));
    }

    @Test
    public void sdkTokenFromTheServerSignsTheAnchorIn() throws Exception {
        assertFalse(HYSdkApplication.getInstance().isHysdkActive());

        AnchorApi.intAnchorApplication(RuntimeEnvironment.getApplication(), false);

        assertNotNull(next("getHuyaSdkToken"));
        long deadline = System.currentTimeMillis() + 10_000;
        while (!HYSdkApplication.getInstance().isHysdkActive() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(HYSdkApplication.getInstance().isHysdkActive());
    }

    private UniPacket next(String function) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        UniPacket packet;
        do {
            packet = received.poll(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        } while (packet != null && !function.equals(packet.getFuncName()));
        assertNotNull("no " + function + " reached the server", packet);
        return packet;
    }

    private static String dimension(MetricDetail detail, String name) {
        for (Dimension dimension : detail.vDimension) {
            if (name.equals(dimension.sName)) {
                return dimension.sValue;
            }
        }
        return null;
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

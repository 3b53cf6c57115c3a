package com.dallevex.nimogameassist.ui.appsetting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.api.AnchorApi;
import com.duowan.taf.jce.JceOutputStream;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The streamer's settings screen and its IM push switch, fed by the push service (a server on
 * 127.0.0.1, set through streamer.server) for a signed-in anchor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImPushSwitchTest {

    private HttpServer server;
    private String streamerServer;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String result = path.endsWith("/obtainIMPushSwitch") ? "{\"IMPushStatus\":0}"
                    : path.endsWith("/changeIMPushSwitchStatus") ? "{\"isSuccess\":true}" : "{}";
            byte[] bytes = ("{\"code\":200,\"message\":\"ok\",\"data\":{\"result\":" + result + "}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        streamerServer = System.setProperty("streamer.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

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
        AnchorApi.intAnchorApplication(app, false);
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
        if (streamerServer == null) {
            System.clearProperty("streamer.server");
        } else {
            System.setProperty("streamer.server", streamerServer);
        }
        AnchorApi.clearLoginData();
    }

    @Test
    public void tappingTheSwitchTheServerReportsOffTurnsItOn() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View on = settings.findViewById(R.id.br_im_switch_button_true);
        waitFor(on, View.GONE);

        settings.findViewById(R.id.br_im_switch_rl).performClick();
        waitFor(on, View.VISIBLE);
        assertEquals(View.VISIBLE, on.getVisibility());
    }

    private static void waitFor(View view, int visibility) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (view.getVisibility() != visibility && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}

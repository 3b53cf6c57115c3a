package com.dallevex.nimogameassist.ui.appsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * The streamer's "my videos" screen, opened through the app's streamer entry for a signed-in
 * anchor: it asks the video service (a server on 127.0.0.1, set through streamer.server) for the
 * anchor's clips and lists them, with the empty view left hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyVideoActivityTest {

    private HttpServer server;
    private volatile String path;
    private String streamerServer;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            byte[] bytes = ("{\"code\":200,\"message\":\"ok\",\"data\":{\"result\":{\"liveVideoViewList\":["
                    + "{\"id\":\"1\",\"title\":\"Clutch round\",\"videoStreamStatus\":5,\"playNum\":12},"
                    + "{\"id\":\"2\",\"title\":\"Opening duel\",\"videoStreamStatus\":4}]}}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        streamerServer = System.setProperty("streamer.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        // As the application and PreInitializer do at the start, then the app's streamer entry.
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
    public void servedClipsAreListedWithTheEmptyViewHidden() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AnchorApi.luanchMyVideoActivity());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MyVideoActivity.class.getName(), started.getComponent().getClassName());
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!shows(root, "Opening duel") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(path, path.endsWith("/v1/liveVideo/personal/list-1-20"));
        assertTrue(shows(root, "Clutch round"));
        assertTrue(shows(root, "Opening duel"));
        assertEquals(View.GONE, activity.findViewById(R.id.video_emtry).getVisibility());
    }

    /** Text on screen: shown, laid out with a size, and inside the window. */
    private static boolean shows(View view, String text) {
        Rect rect = new Rect();
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(rect)
                && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

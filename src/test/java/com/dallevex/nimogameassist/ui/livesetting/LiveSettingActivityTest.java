package com.dallevex.nimogameassist.ui.livesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.api.AnchorApi;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceOutputStream;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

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
 * The streamer's live-setting screen, opened as the app opens it for a signed-in anchor: it asks
 * the room service (a WUP server on 127.0.0.1 here) for the anchor's room and shows the room's
 * title in the game page's title field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveSettingActivityTest {

    private HttpServer server;
    private volatile String servedFunction;

    @Before
    public void setUp() throws Exception {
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
        // As the app's streamer entry hands over: the plug-in application, the login data (JCE
        // bytes) and the user (JSON).
        AnchorApi.intAnchorApplication(app, false);
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie();
        JceOutputStream loginBytes = new JceOutputStream();
        login.writeTo(loginBytes);
        AnchorApi.setLoginData(loginBytes.toByteArray());
        AnchorApi.setUserInfo("{\"udbUserId\":4242,\"userId\":4242,\"nickName\":\"anchor\"}");

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(readAll(exchange.getRequestBody()));
            UniPacket answer = new UniPacket(true);
            answer.useVersion3();
            answer.setServantName(request.getServantName());
            answer.setFuncName(request.getFuncName());
            answer.put("", 0);
            if ("getLiveRoomInfoByAnchorId".equals(request.getFuncName())) {
                servedFunction = request.getFuncName();
                LiveRoomView room = new LiveRoomView();
                room.id = 77;
                room.anchorId = 4242;
                room.roomTheme = "Evening stream";
                answer.put("tRsp", room);
            }
            byte[] bytes = answer.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        NimoWupProtocol protocol = new NimoWupProtocol();
        NS.f(WupProtocol.class, protocol);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        protocol.setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String getUrl(String servantName, String funcName) {
                return url;
            }
        });
        protocol.addCallAdapterFactory(new NSRxCallAdapterFactory());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void roomTitleFromTheServerIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AnchorApi.launchAnchorLiveSetting(app, 0));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveSettingActivity.class.getName(), started.getComponent().getClassName());
        LiveSettingActivity activity = Robolectric.buildActivity(LiveSettingActivity.class, started).setup().get();
        EditText title = activity.findViewById(R.id.live_setting_entertitle);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!"Evening stream".equals(title.getText().toString()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("getLiveRoomInfoByAnchorId", servedFunction);
        assertEquals("Evening stream", title.getText().toString());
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

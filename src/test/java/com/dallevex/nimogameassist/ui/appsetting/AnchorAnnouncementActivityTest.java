package com.dallevex.nimogameassist.ui.appsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.api.AnchorApi;
import com.duowan.NimoStreamer.LiveRoomParam;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceOutputStream;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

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
 * The anchor's announcement page, opened as the app's profile opens it: it asks the room service (a
 * WUP server on 127.0.0.1 here) for the signed-in anchor's room and shows the room's announcement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnchorAnnouncementActivityTest {

    private HttpServer server;
    private volatile long askedAnchorId;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        AppProvider.init(app);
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

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            UniPacket request = new UniPacket(true);
            request.decode(body.toByteArray());
            UniPacket answer = new UniPacket(true);
            answer.useVersion3();
            answer.setServantName(request.getServantName());
            answer.setFuncName(request.getFuncName());
            answer.put("", 0);
            if ("getLiveRoomInfoByAnchorId".equals(request.getFuncName())) {
                askedAnchorId = request.getByClass("tReq", new LiveRoomParam()).getAnchorId();
                LiveRoomView room = new LiveRoomView();
                room.id = 77;
                room.anchorId = 4242;
                room.anchorAnnouncement = "Live every night at nine";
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
        NS.setProtocol(WupProtocol.class, protocol);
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
    public void roomAnnouncementFromTheServerIsShown() throws Exception {
        AnchorAppJumpUtil.navToAnchorAnnouncement(77);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnchorAnnouncementActivity.class.getName(), started.getComponent().getClassName());
        AnchorAnnouncementActivity activity = Robolectric.buildActivity(AnchorAnnouncementActivity.class, started).setup().get();
        TextView announcement = activity.findViewById(R.id.tv_anchor_announcement);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!"Live every night at nine".equals(announcement.getText().toString()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4242L, askedAnchorId);
        assertEquals("Live every night at nine", announcement.getText().toString());
        // The served announcement is in the window, with a size.
        ShadowLooper.idleMainLooper();
        List<String> lost = WindowCheck.lost(activity.getWindow().getDecorView());
        assertFalse(lost.toString(), lost.stream().anyMatch(text -> text.startsWith("'Live every night at nine'")));
    }
}

package com.dallevex.nimo.features.push.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.calnorel.wup.nimo_buss.SwitchStatusView;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.router.PageFly;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The push settings page opens as the settings screen opens it, asks the server for the switch
 * states and shows each switch as the server reports it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushSettingStatusTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void switchesShowTheServerStatus() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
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
        SwitchStatusView status = new SwitchStatusView();
        status.setInteractivePushSwitch(1);
        status.setChatPushSwitch(1);
        status.setOfficialPushSwitch(-1);
        serve(status);
        PageFly.startPage(app, "com.dallevex.nimo.features.push.ui.PushSettingActivity");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PushSettingActivity.class.getName(), started.getComponent().getClassName());

        PushSettingActivity activity = Robolectric.buildActivity(PushSettingActivity.class, started).setup().get();
        for (int i = 0; i < 100 && !activity.itemChatPush.getRightSwitchState(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(activity.itemInteractionPush.getRightSwitchState());
        assertTrue(activity.itemChatPush.getRightSwitchState());
        assertFalse(activity.itemOfficialPush.getRightSwitchState());
    }

    /**
     * Every request is answered with the given switch status.
     */
    private void serve(SwitchStatusView status) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            UniPacket reply = new UniPacket(true);
            reply.useVersion3();
            reply.setServantName(request.getServantName());
            reply.setFuncName(request.getFuncName());
            reply.put("", 0);
            reply.put("tRsp", status);
            byte[] bytes = reply.encode();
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
}

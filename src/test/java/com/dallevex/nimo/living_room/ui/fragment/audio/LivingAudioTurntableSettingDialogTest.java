package com.dallevex.nimo.living_room.ui.fragment.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.turntableservant.StartTurntableReq;
import com.calnorel.wup.turntableservant.StartTurntableRsp;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.R;
import com.dallevex.nimo.base.NiMoAppApi;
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
 * Starting the lucky turntable sends the room, the anchor and the shown pay amount and
 * participant count to the servant; any answer closes the setting dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingAudioTurntableSettingDialogTest {

    private HttpServer server;
    private volatile StartTurntableReq received;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void startSendsTheShownSettingsAndCloses() throws Exception {
        serve();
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
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LivingAudioTurntableSettingDialog dialog = LivingAudioTurntableSettingDialog.Companion.newInstance(8L, 9L, "lc");
        dialog.show(activity.getSupportFragmentManager(), "LivingAudioTurntableSettingDialog");
        ShadowLooper.idleMainLooper();

        dialog.requireView().findViewById(R.id.id_turntable_dialog_start).performClick();
        long end = System.currentTimeMillis() + 10000;
        while ((received == null || dialog.isAdded()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(9L, received.lRoomId);
        assertEquals(8L, received.lAnchorUid);
        assertEquals(2, received.tSettingInfo.iParticipantNum);
        assertEquals(100, received.tSettingInfo.tPayInfo.iPayNum);
        assertFalse(dialog.isAdded());
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            received = request.getByClass("tReq", new StartTurntableReq());
            StartTurntableRsp rsp = new StartTurntableRsp();
            rsp.iErrCode = 3001;
            UniPacket answer = new UniPacket(true);
            answer.useVersion3();
            answer.setServantName(request.getServantName());
            answer.setFuncName(request.getFuncName());
            answer.put("", 0);
            answer.put("tRsp", rsp);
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
}

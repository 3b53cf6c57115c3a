package com.dallevex.nimo.living_room.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;
import com.calnorel.wup.nimobase.QueryLotteryEventListRsp;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The lottery record page asks the servant for the room's draws through its presenter and lists
 * the ones the servant returns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LotteryRecordFragmentTest {

    private HttpServer server;
    private volatile long requestedRoom = -1;

    @After
    public void tearDown() {
        server.stop(0);
        LivingRoomManager.getInstance().setRoomInfo(0, 0);
    }

    @Test
    public void recordPageListsTheDrawsOfTheRoom() throws Exception {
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
        LivingRoomManager.getInstance().setRoomInfo(321, 9);
        LivingRoomManager.getInstance().getLivePlayingProperty().setPropertiesValue(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LotteryRecordFragment fragment = new LotteryRecordFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        long end = System.currentTimeMillis() + 10000;
        while (fragment.adapter.getItemCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(321, requestedRoom);
        assertEquals(2, fragment.adapter.getItemCount());
    }

    private static LotteryEventData event(int status) {
        LotteryEventData event = new LotteryEventData();
        event.iEventStatus = status;
        event.vWinners = new ArrayList<>();
        return event;
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            QueryLotteryEventListReq req = request.getByClass("tReq", new QueryLotteryEventListReq());
            requestedRoom = req.lRoomId;
            QueryLotteryEventListRsp rsp = new QueryLotteryEventListRsp();
            rsp.vData = new ArrayList<>();
            rsp.vData.add(event(1));
            rsp.vData.add(event(2));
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

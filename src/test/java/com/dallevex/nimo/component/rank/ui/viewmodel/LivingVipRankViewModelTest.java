package com.dallevex.nimo.component.rank.ui.viewmodel;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.base.NiMoAppApi;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import com.duowan.NimoStreamer.VipBarItem;
import com.duowan.NimoStreamer.VipBarListReq;
import com.duowan.NimoStreamer.VipBarListRsp;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;

import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The room's VIP list asks for one page of the VIP bar over Wup; the reply becomes an audience
 * list page, each VIP a row that keeps its super-VIP level and icon, guardian level and badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingVipRankViewModelTest {

    private HttpServer server;
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void vipBarPageBecomesAudienceRows() throws Exception {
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
        serve();
        LivingVipRankViewModel model = new LivingVipRankViewModel();

        model.loadVipRank(88L, 2);
        for (int i = 0; i < 100 && model.rankEvent.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("getVipBarList:88:2:20", requests.take());
        GetRoomAudienceListRsp page = (GetRoomAudienceListRsp) model.rankEvent.getValue();
        assertEquals(88L, page.lRoomId);
        assertEquals(5, page.iMaxPage);
        assertEquals(42, page.lTotalAudienceNum);
        assertEquals(2, page.vUserList.size());
        RoomListUserInfo first = page.vUserList.get(0);
        assertEquals("first", first.sNickName);
        assertEquals(3, first.getISVipLevel());
        assertEquals("svip.png", first.getSSVipIcon());
        assertEquals(4, first.iGuardianLv);
        assertEquals("left.png", first.sLeftBadgeIconV2);
        assertEquals("second", page.vUserList.get(1).sNickName);
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            VipBarListReq req = request.getByClass("tReq", new VipBarListReq());
            requests.add(request.getFuncName() + ":" + req.lRoomId + ":" + req.iPage + ":" + req.iPageSize);
            UniPacket out = new UniPacket(true);
            out.useVersion3();
            out.setServantName(request.getServantName());
            out.setFuncName(request.getFuncName());
            out.put("", 0);
            VipBarItem first = new VipBarItem();
            first.setSNickName("first");
            first.iSVipLevel = 3;
            first.sSVipIcon = "svip.png";
            first.iGuardianLv = 4;
            first.sLeftBadgeIconV2 = "left.png";
            VipBarItem second = new VipBarItem();
            second.setSNickName("second");
            ArrayList<VipBarItem> items = new ArrayList<>();
            items.add(first);
            items.add(second);
            out.put("tRsp", new VipBarListRsp(88L, 42, 20, 2, 5, items));
            byte[] bytes = out.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(bytes);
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

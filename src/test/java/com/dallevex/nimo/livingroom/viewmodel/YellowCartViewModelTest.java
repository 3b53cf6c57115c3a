package com.dallevex.nimo.livingroom.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.calnorel.wup.yellowcartservant.GetAnchorShelfGoodsListReq;
import com.calnorel.wup.yellowcartservant.GetAnchorShelfGoodsListRsp;
import com.calnorel.wup.yellowcartservant.ShelfGoods;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The anchor's shelf goods come from the yellow-cart servant; only goods on the shelf whose
 * window holds the server's time are shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YellowCartViewModelTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void onlyGoodsOnTheShelfInTheirWindowAreShown() throws Exception {
        serve();
        YellowCartViewModel model = new YellowCartViewModel();
        model.loadShelfGoods(77);

        long end = System.currentTimeMillis() + 10000;
        while (model.getShelfGoodsList().getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        List<ShelfGoods> shown = model.getShelfGoodsList().getValue();
        assertEquals(2, shown.size());
        assertEquals(100, shown.get(0).startTime);
        assertEquals(150, shown.get(1).startTime);
        assertTrue(model.isWhiteList());
    }

    private static ShelfGoods goods(int status, int start, int end) {
        ShelfGoods goods = new ShelfGoods();
        goods.shelfStatus = status;
        goods.startTime = start;
        goods.endTime = end;
        return goods;
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            GetAnchorShelfGoodsListReq in = request.getByClass("tReq", new GetAnchorShelfGoodsListReq());
            GetAnchorShelfGoodsListRsp rsp = new GetAnchorShelfGoodsListRsp();
            rsp.systemTime = 150;
            rsp.isWhiteList = in.pid == 77 ? 1 : 0;
            rsp.shelfGoods = new ArrayList<>();
            rsp.shelfGoods.add(goods(1, 100, 200));
            rsp.shelfGoods.add(goods(0, 100, 200));
            rsp.shelfGoods.add(goods(1, 150, 300));
            rsp.shelfGoods.add(goods(1, 50, 150));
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

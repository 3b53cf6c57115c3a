package com.dallevex.nimo.livingroom.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnorel.wup.yellowcartservant.GetAnchorShelfGoodsListReq;
import com.calnorel.wup.yellowcartservant.GetAnchorShelfGoodsListRsp;
import com.calnorel.wup.yellowcartservant.ShelfGoods;

import com.dallevex.nimo.host.LocalWupServer;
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

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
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
        server = LocalWupServer.start((request, reply) -> {
            GetAnchorShelfGoodsListReq in = request.getByClass("tReq", new GetAnchorShelfGoodsListReq());
            GetAnchorShelfGoodsListRsp rsp = new GetAnchorShelfGoodsListRsp();
            rsp.systemTime = 150;
            rsp.isWhiteList = in.pid == 77 ? 1 : 0;
            rsp.shelfGoods = new ArrayList<>();
            rsp.shelfGoods.add(goods(1, 100, 200));
            rsp.shelfGoods.add(goods(0, 100, 200));
            rsp.shelfGoods.add(goods(1, 150, 300));
            rsp.shelfGoods.add(goods(1, 50, 150));
            reply.put("tRsp", rsp);
        });
    }
}

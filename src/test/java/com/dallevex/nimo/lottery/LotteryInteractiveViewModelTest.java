package com.dallevex.nimo.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.calnorel.wup.giftluckybagservant.BagLottery;
import com.calnorel.wup.giftluckybagservant.GetGiftLuckyBagReq;
import com.calnorel.wup.giftluckybagservant.GetGiftLuckyBagRsp;
import com.calnorel.wup.giftluckybagservant.GiftLuckyBagStatusUpdateNotice;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.lotterybag.LotteryUiStatus;
import com.dallevex.nimo.provider.AppProvider;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The room's lucky bag: the bag the server reports for the room starts its countdown, a push for
 * another bag leaves it alone, and the opening push for it turns it to opened a second later.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LotteryInteractiveViewModelTest {

    private LocalWupServer server;
    private volatile String funcName;
    private volatile GetGiftLuckyBagReq received;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theRoomsBagCountsDownAndOpensOnlyOnItsOwnPush() throws Exception {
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
        AppProvider.init(app);
        LotteryInteractiveViewModel model = new LotteryInteractiveViewModel();
        model.requestGiftLuckyBag(77L);

        long end = System.currentTimeMillis() + 10000;
        while (model.getStatusLiveData().getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("getGiftLuckyBag", funcName);
        assertEquals(77L, received.lRoomId);
        LotteryUiStatus status = model.getStatusLiveData().getValue();
        assertTrue(status instanceof LotteryUiStatus.Running);
        assertEquals("bag-1", status.getBagId());
        assertEquals(30, ((LotteryUiStatus.Running) status).getTime());

        EventBusManager.post(notice("bag-2", 3));
        assertTrue(model.getStatusLiveData().getValue() instanceof LotteryUiStatus.Running);

        EventBusManager.post(notice("bag-1", 3));
        assertTrue(model.getStatusLiveData().getValue() instanceof LotteryUiStatus.Complete);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        status = model.getStatusLiveData().getValue();
        assertTrue(status instanceof LotteryUiStatus.Finish);
        assertEquals("bag-1", status.getBagId());
    }

    private static GiftLuckyBagStatusUpdateNotice notice(String bagId, int type) {
        GiftLuckyBagStatusUpdateNotice notice = new GiftLuckyBagStatusUpdateNotice();
        notice.lRoomId = 77L;
        notice.sBagId = bagId;
        notice.iNoticeType = type;
        return notice;
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            funcName = request.getFuncName();
            received = request.getByClass("tReq", new GetGiftLuckyBagReq());
            BagLottery bag = new BagLottery();
            bag.sBagId = "bag-1";
            bag.iCountDownSec = 30;
            GetGiftLuckyBagRsp rsp = new GetGiftLuckyBagRsp();
            rsp.tBagLottery = bag;
            reply.put("tRsp", rsp);
        });
    }
}

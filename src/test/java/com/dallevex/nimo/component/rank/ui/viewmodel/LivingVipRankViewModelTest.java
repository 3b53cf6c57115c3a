package com.dallevex.nimo.component.rank.ui.viewmodel;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import com.duowan.NimoStreamer.VipBarItem;
import com.duowan.NimoStreamer.VipBarListReq;
import com.duowan.NimoStreamer.VipBarListRsp;

import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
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

    private LocalWupServer server;
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);

    @After
    public void tearDown() {
        server.close();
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
        server = LocalWupServer.start((request, reply) -> {
            VipBarListReq req = request.getByClass("tReq", new VipBarListReq());
            requests.add(request.getFuncName() + ":" + req.lRoomId + ":" + req.iPage + ":" + req.iPageSize);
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
            reply.put("tRsp", new VipBarListRsp(88L, 42, 20, 2, 5, items));
        });
    }
}

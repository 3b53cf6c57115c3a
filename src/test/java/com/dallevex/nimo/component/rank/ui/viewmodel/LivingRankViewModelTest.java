package com.dallevex.nimo.component.rank.ui.viewmodel;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.calnorel.wup.nimorank.CurrentLiveRankReq;
import com.calnorel.wup.nimorank.CurrentLiveRankRsp;
import com.calnorel.wup.nimorank.FanCard;
import com.calnorel.wup.nimorank.UserRankInfo;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.rank.repository.bean.RankBean;
import com.dallevex.nimo.host.LocalWupServer;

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
 * The room's rank panel asks for the current live rank over Wup; each ranked viewer becomes a row
 * with name, score and fan badge, and the reply's own entry becomes the viewer's rank.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingRankViewModelTest {

    private LocalWupServer server;
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void currentLiveRankBecomesRowsWithBadgesAndTheOwnRank() throws Exception {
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
        LivingRankViewModel model = new LivingRankViewModel();

        model.loadCurrentLiveRank();
        for (int i = 0; i < 100 && model.getCurrentRankLiveData().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("retrieveCurrentLiveRank:20", requests.take());
        RankBean rank = model.getCurrentRankLiveData().getValue();
        assertNotNull(rank);
        assertEquals(2, rank.data.getRanks().size());
        RankBean.Data.Rank first = (RankBean.Data.Rank) rank.data.getRanks().get(0);
        assertEquals("first", first.getNickName());
        assertEquals(1, first.getRank());
        assertEquals(900L, first.getConsumption());
        assertEquals(7, first.getFanCard().getLevel());
        assertEquals("club", first.getFanCard().getBadgeName());
        assertEquals(1, first.getIsMystery());
        assertEquals("second", ((RankBean.Data.Rank) rank.data.getRanks().get(1)).getNickName());
        assertEquals(2, model.getPersonalInfoLiveData().getValue().rank);
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            CurrentLiveRankReq req = request.getByClass("tReq", new CurrentLiveRankReq());
            requests.add(request.getFuncName() + ":" + req.pageLimit);
            CurrentLiveRankRsp rsp = new CurrentLiveRankRsp();
            rsp.ranks = new ArrayList<>();
            rsp.ranks.add(entry("first", 1, 900, true));
            UserRankInfo second = entry("second", 2, 500, false);
            rsp.ranks.add(second);
            rsp.personalInfo = second;
            reply.put("tRsp", rsp);
        });
    }

    private static UserRankInfo entry(String name, int rank, int score, boolean badge) {
        UserRankInfo info = new UserRankInfo();
        info.nickName = name;
        info.rank = rank;
        info.score = score;
        info.isMystery = badge ? 1 : 0;
        if (badge) {
            info.fanCard = new FanCard("club", 7, "icon", "", "left");
        }
        return info;
    }
}

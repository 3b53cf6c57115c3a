package com.dallevex.nimo.living_room.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import com.calnorel.wup.nimobase.JoinFansLotteryRsp;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.provider.AppProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Joining a room's lottery answers on joinResult, a failed join as null, and the lottery shown
 * stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LotteryViewModelTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aFailedJoinReachesJoinResultAndKeepsTheLottery() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            throw new IllegalStateException("join refused");
        });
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
        LotteryViewModel model = new LotteryViewModel();
        LotteryEventData event = new LotteryEventData();
        model.getLotteryEvent().setValue(event);
        List<JoinFansLotteryRsp> results = new ArrayList<>();
        model.getJoinResult().observeForever(results::add);
        model.joinFansLottery(7);

        long end = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(1, results.size());
        assertNull(results.get(0));
        assertSame(event, model.getLotteryEvent().getValue());
    }
}

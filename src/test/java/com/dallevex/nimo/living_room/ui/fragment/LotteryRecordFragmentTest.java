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
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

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

    private LocalWupServer server;
    private volatile long requestedRoom = -1;

    @After
    public void tearDown() {
        server.close();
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
        server = LocalWupServer.start((request, reply) -> {
            QueryLotteryEventListReq req = request.getByClass("tReq", new QueryLotteryEventListReq());
            requestedRoom = req.lRoomId;
            QueryLotteryEventListRsp rsp = new QueryLotteryEventListRsp();
            rsp.vData = new ArrayList<>();
            rsp.vData.add(event(1));
            rsp.vData.add(event(2));
            reply.put("tRsp", rsp);
        });
    }
}

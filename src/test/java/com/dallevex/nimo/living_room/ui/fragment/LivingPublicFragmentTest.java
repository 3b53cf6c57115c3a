package com.dallevex.nimo.living_room.ui.fragment;

import static org.junit.Assert.assertEquals;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.nimobase.QueryMultiNodeLotteryReq;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.living_room.ui.widget.show.LivingRoomMoreButton;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.duowan.NimoStreamer.LotteryNodeData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game room's public screen asks the lottery servant for the current room's multi-node draw
 * and shows the draw's progress and award.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingPublicFragmentTest {

    private LocalWupServer server;
    private volatile long requestedRoom = -1;

    @After
    public void tearDown() {
        server.close();
        LivingRoomManager.getInstance().setRoomInfo(0, 0);
    }

    @Test
    public void publicScreenShowsTheRoomsMultiNodeLottery() throws Exception {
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
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LivingPublicFragment fragment = LivingPublicFragment.newInstance(false);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        long end = System.currentTimeMillis() + 10000;
        while ((fragment.multiLotteryView == null || fragment.multiLotteryView.getVisibility() != View.VISIBLE)
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(321, requestedRoom);
        assertEquals(View.VISIBLE, fragment.multiLotteryView.getVisibility());
        // 12 of 48 gathered: the count shows 12 and the award reads as its amount
        assertEquals("12", fragment.lotteryCountText.getText().toString());
        assertEquals("*30", fragment.awardTextView.getText().toString());
    }

    @Test
    public void moreButtonStillChangesAfterItWentBackToTheDefaultIcon() throws Exception {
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
        LivingPublicFragment fragment = LivingPublicFragment.newInstance(false);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        LivingRoomMoreButton more = fragment.mMoreFunctionBtn;
        View redPoint = more.findViewById(com.dallevex.nimo.living_room.R.id.no_deal_msg_count_view);
        int unread = com.dallevex.nimo.libpayment.R.drawable.ic_show_room_more_message_big;

        // an unread message changes the icon; 3 s later the button goes back to the default icon
        more.showMoreNewFunctionAnimation(null, unread, true, 1);
        ShadowLooper.idleMainLooper(10, SECONDS);
        more.setRedPointVisible(false);

        // the next unread message changes the icon again and shows the red point
        more.showMoreNewFunctionAnimation(null, unread, true, 1);
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals(View.VISIBLE, redPoint.getVisibility());
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if ("queryMultiNodeLotteryFront".equals(request.getFuncName())) {
                QueryMultiNodeLotteryReq req = request.getByClass("tReq", new QueryMultiNodeLotteryReq());
                requestedRoom = req.lRoomId;
                QueryMultiNodeLotteryRsp rsp = new QueryMultiNodeLotteryRsp();
                rsp.lRoomId = req.lRoomId;
                rsp.lSeqId = 7;
                rsp.iNodeNum = 3;
                LotteryNodeData node = new LotteryNodeData();
                node.iLotteryCond = 2;
                node.lAimCount = 48;
                node.lAddCount = 12;
                node.iAwardType = 2;
                node.lAwardAmount = 30;
                rsp.tLotteryNode = node;
                reply.put("tRsp", rsp);
            }
        });
    }
}

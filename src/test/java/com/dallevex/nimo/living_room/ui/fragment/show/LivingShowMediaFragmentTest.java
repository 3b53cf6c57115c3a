package com.dallevex.nimo.living_room.ui.fragment.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.living_room.ui.widget.show.MultiLinkContainerLayout;
import com.dallevex.nimo.living_room.ui.widget.show.ShowRoomVideoContainerLayout;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LivingRoomStatus;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.LiveRoomInfo;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The show room's media fragment plays the room that the room service (a WUP server on 127.0.0.1
 * here) describes: after the room's pull-info request, a live public room is stored as the room's
 * info and the room is marked living.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingShowMediaFragmentTest {

    private static final long ROOM_ID = 1001L;
    private static final long ANCHOR_ID = 2002L;

    private LocalWupServer server;

    @Before
    public void setUp() throws Exception {
        // As the application and PreInitializer do at the start.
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
        server = LocalWupServer.start((request, reply) -> {
            if ("GetLiveRoomInfo".equals(request.getFuncName())) {
                GetLiveRoomInfoRsp rsp = new GetLiveRoomInfoRsp();
                rsp.lRoomId = ROOM_ID;
                LiveRoomInfo info = new LiveRoomInfo();
                info.lPid = ANCHOR_ID;
                info.iLiveStatus = 1;
                info.iLiveType = 0;
                rsp.tLiveRoomInfo = info;
                reply.put("tRsp", rsp);
            }
        });
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void livePublicRoomFromTheServerStartsPlayback() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As the room screen does: the room becomes current, and the portrait fragment hands the
        // media fragment its containers before adding it.
        LivingRoomManager.getInstance().setCurrentRoom(ROOM_ID, ANCHOR_ID);
        LivingShowMediaFragment fragment = LivingShowMediaFragment.newInstance(ROOM_ID, ANCHOR_ID, false, false, false, 0);
        fragment.setLinkContainer(new MultiLinkContainerLayout(activity));
        fragment.setVideoContainer(new ShowRoomVideoContainerLayout(activity));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class).requestRoomPullInfo(ANCHOR_ID, false);
        long deadline = System.currentTimeMillis() + 10_000;
        while (LivingRoomManager.getInstance().getLiveRoomInfo() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        GetLiveRoomInfoRsp played = LivingRoomManager.getInstance().getLiveRoomInfo();
        assertNotNull(played);
        assertEquals(ROOM_ID, played.lRoomId);
        assertEquals(LivingRoomStatus.LIVING, LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue());
    }

    @Test
    public void lineChangeReplayedBeforeTheLinesLoadKeepsTheRoomOpen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LivingRoomManager.getInstance().setCurrentRoom(ROOM_ID, ANCHOR_ID);
        LivingRoomManager.getInstance().getLivingMultiLineBeans().setPropertiesValue(null);
        // A line picked on the slow-load view stays on the bus for the next media view.
        NiMoMessageBus.getInstance().getOrCreateObservable("living_show_multi_change", Integer.class).setValue(2);
        try {
            LivingShowMediaFragment fragment = LivingShowMediaFragment.newInstance(ROOM_ID, ANCHOR_ID, false, false, false, 0);
            fragment.setLinkContainer(new MultiLinkContainerLayout(activity));
            fragment.setVideoContainer(new ShowRoomVideoContainerLayout(activity));
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            ShadowLooper.idleMainLooper();

            assertTrue(fragment.isResumed());
        } finally {
            NiMoMessageBus.getInstance().getOrCreateObservable("living_show_multi_change", Integer.class).setValue(null);
        }
    }
}

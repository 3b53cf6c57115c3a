package com.dallevex.nimo.living_room.ui.shortplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.calnorel.wup.dramaservant.DramaEpisodeDetail;
import com.calnorel.wup.dramaservant.DramaInfo;
import com.calnorel.wup.dramaservant.GetAnchorDramaListRsp;
import com.calnorel.wup.dramaservant.GetDramaEpisodeReq;
import com.calnorel.wup.dramaservant.GetDramaEpisodeRsp;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A show room entered from a drama opens that drama's episode; the room then switches between the
 * anchor's live stream and the drama as the anchor goes on and off air.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShortPlayRoomViewModelTest {

    private LocalWupServer server;
    private volatile GetDramaEpisodeReq episodeReq;

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void entryFromADramaOpensItsFirstEpisodeInDramaMode() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("SHORT_PLAY_FROM_FLAG", true);
        intent.putExtra("SHORT_PLAY_DRAMA_ID", "8");
        ShortPlayRoomViewModel model = new ShortPlayRoomViewModel();
        model.initialize(intent, room());

        long end = System.currentTimeMillis() + 10000;
        while (model.getUiState().getValue().getCurrentEpisode() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShortPlayRoomUiState state = model.getUiState().getValue();
        assertNotNull(state.getCurrentEpisode());
        assertEquals(8, episodeReq.lDramaId);
        assertEquals(42, episodeReq.lAnchorUid);
        assertEquals(1, episodeReq.iEpisodeNum);
        assertEquals("Second", state.getDrama().getDramaName());
        assertEquals(ShortPlayPlaybackSource.DIRECT_ENTRY, state.getDrama().getPlaybackSource());
        assertEquals(ShortPlayMode.DRAMA, state.getMode());
        assertEquals("http://video/8/1", state.getCurrentEpisode().getPlayUrl());
        assertFalse(state.isLoading());
        assertFalse(model.isActive());
        assertTrue(state.isCanAutoPlayNextEpisode());
    }

    @Test
    public void anchorGoingOffAirShowsTheDramaAndComingBackKeepsItUntilSwitched() {
        ShortPlayRoomViewModel model = resolvedModel(true, 0);
        assertEquals(ShortPlayMode.LIVE, model.getUiState().getValue().getMode());
        assertTrue(model.getUiState().getValue().isShowLeftSwitchCard());

        model.syncRoomStatus(false, false, false);
        assertEquals(ShortPlayMode.DRAMA, model.getUiState().getValue().getMode());
        assertFalse(model.getUiState().getValue().isShowLeftSwitchCard());
        assertTrue(model.shouldDeferOffline());

        model.syncRoomStatus(true, true, true);
        assertEquals(ShortPlayMode.DRAMA, model.getUiState().getValue().getMode());
        model.onSwitchCardClicked();
        assertEquals(ShortPlayMode.LIVE, model.getUiState().getValue().getMode());
    }

    @Test
    public void anOfflineRoomWithoutADramaMovesOn() {
        ShortPlayRoomViewModel model = new ShortPlayRoomViewModel();
        model.updateRoom(room());
        assertNull(model.getAutoNextLiveData().getValue());

        model.onDramaResolved(null, false);
        assertFalse(model.isActive());
        assertFalse(model.shouldDeferOffline());
        assertNotNull(model.getAutoNextLiveData().getValue());
    }

    @Test
    public void aFinishedEpisodeWithNoNextReturnsALiveAnchorsRoomToLive() {
        ShortPlayRoomViewModel model = resolvedModel(true, 0);
        model.onSwitchCardClicked();
        assertEquals(ShortPlayMode.DRAMA, model.getUiState().getValue().getMode());
        model.onEpisodeFinished();
        assertEquals(ShortPlayMode.LIVE, model.getUiState().getValue().getMode());
    }

    @Test
    public void aLockedEpisodeAsksForItsUnlockPageOnce() {
        ShortPlayRoomViewModel model = resolvedModel(false, 0);
        assertTrue(model.getUiState().getValue().getCurrentEpisode().getLocked());
        model.refreshEpisodeState();
        assertFalse(model.getOpenUnlockLiveData().getValue().isEmpty());
        model.consumeUnlockRequest();
        assertTrue(model.getOpenUnlockLiveData().getValue().isEmpty());
    }

    @Test
    public void progressIsKeptPerEpisodeAndAFinishedEpisodeStartsOver() {
        ShortPlayRoomViewModel model = resolvedModel(true, 0);
        model.syncPlaybackProgress(30000, 120000, "hide");
        ShortPlayDrama drama = model.getUiState().getValue().getDrama();
        model.onEpisodeLoaded(drama, 1, ShortPlayMode.DRAMA, episodeRsp(8, 1, "http://video/8/1", 0));
        assertEquals(30000, model.getUiState().getValue().getCurrentEpisode().getResumePositionMs());

        model.onPlaybackProgress(120000, 120000);
        model.onEpisodeLoaded(drama, 1, ShortPlayMode.DRAMA, episodeRsp(8, 1, "http://video/8/1", 0));
        assertEquals(0, model.getUiState().getValue().getCurrentEpisode().getResumePositionMs());
    }

    /** A live anchor's room with drama 8 resolved and its first episode loaded. */
    private static ShortPlayRoomViewModel resolvedModel(boolean withUrl, int next) {
        ShortPlayRoomViewModel model = new ShortPlayRoomViewModel();
        model.updateRoom(room());
        model.syncRoomStatus(true, true, true);
        model.onDramaResolved(drama(8, "Second"), false);
        ShortPlayDrama drama = model.getUiState().getValue().getDrama();
        model.onEpisodeLoaded(drama, 1, ShortPlayMode.LIVE, episodeRsp(8, 1, withUrl ? "http://video/8/1" : "", next));
        return model;
    }

    private static RoomBean room() {
        RoomBean room = new RoomBean();
        room.setId(5);
        room.setAnchorId(42);
        return room;
    }

    private static DramaInfo drama(long id, String title) {
        DramaInfo info = new DramaInfo();
        info.lDramaId = id;
        info.sMainTitle = title;
        info.iTotalEpisodes = 10;
        return info;
    }

    private static GetDramaEpisodeRsp episodeRsp(long dramaId, int num, String url, int next) {
        GetDramaEpisodeRsp rsp = new GetDramaEpisodeRsp();
        rsp.tEpisode = new DramaEpisodeDetail();
        rsp.tEpisode.lDramaId = dramaId;
        rsp.tEpisode.iEpisodeNum = num;
        rsp.tEpisode.sVideoUrl = url;
        rsp.iNextEpisodeNum = next;
        return rsp;
    }

    /** Every test's requests go to a local server, so none reaches an unset protocol. */
    @Before
    public void serve() throws Exception {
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
        server = LocalWupServer.start((request, reply) -> {
            if ("getAnchorDramaList".equals(request.getFuncName())) {
                GetAnchorDramaListRsp rsp = new GetAnchorDramaListRsp();
                rsp.vDramaList = new ArrayList<>();
                rsp.vDramaList.add(drama(7, "First"));
                rsp.vDramaList.add(drama(8, "Second"));
                reply.put("tRsp", rsp);
            } else {
                episodeReq = request.getByClass("tReq", new GetDramaEpisodeReq());
                reply.put("tRsp", episodeRsp(episodeReq.lDramaId, episodeReq.iEpisodeNum,
                        "http://video/" + episodeReq.lDramaId + "/" + episodeReq.iEpisodeNum, 2));
            }
        });
    }
}

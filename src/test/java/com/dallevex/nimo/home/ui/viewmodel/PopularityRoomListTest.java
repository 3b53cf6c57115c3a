package com.dallevex.nimo.home.ui.viewmodel;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.PageControlView;
import com.calnorel.wup.nimo_buss.ShowNewUserParam;
import com.dallevex.nimo.base.NiMoAppApi;

import com.dallevex.nimo.host.LocalWupServer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The popularity tab of the home page loads its rooms page by page from the "showNewUserRoomList"
 * call; the page whose index equals the page count is the last one, and a failed call still posts
 * an (empty) list so the tab stops loading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopularityRoomListTest {

    private LocalWupServer server;
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void pagesOfRoomsAreLoadedAndTheLastPageIsKnown() throws Exception {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        serve(true);
        PopularityViewModel model = new PopularityViewModel();

        model.loadRooms(1, 5L, 2);
        List<?> rooms = (List<?>) await(model);
        assertEquals("showNewUserRoomList:2:20:5", requests.take());
        assertEquals(2, rooms.size());
        assertEquals(11L, ((LiveRoomView) rooms.get(0)).id);
        assertFalse(PopularityViewModel.Companion.isLastPage());

        model.loadRooms(1, 5L, 3);
        await(model);
        assertTrue(PopularityViewModel.Companion.isLastPage());

        server.close();
        serve(false);
        model.loadRooms(1, 5L, 1);
        assertTrue(((List<?>) await(model)).isEmpty());
    }

    private static Object await(PopularityViewModel model) throws Exception {
        model.getRoomListLiveData().setValue(null);
        for (int i = 0; i < 100 && model.getRoomListLiveData().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.getRoomListLiveData().getValue();
    }

    private void serve(boolean answer) throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if (!answer) {
                throw new IllegalStateException("no answer");
            }
            ShowNewUserParam in = request.getByClass("tReq", new ShowNewUserParam());
            requests.add(request.getFuncName() + ":" + in.pageNum + ":" + in.size + ":" + in.gameType);
            LiveRoomPageView rsp = new LiveRoomPageView();
            rsp.liveRoomViewList = new ArrayList<>();
            for (long id : new long[]{11, 12}) {
                LiveRoomView room = new LiveRoomView();
                room.id = id;
                rsp.liveRoomViewList.add(room);
            }
            rsp.pageControlView = new PageControlView();
            rsp.pageControlView.pageIndex = in.pageNum;
            rsp.pageControlView.pageCount = 3;
            reply.put("tRsp", rsp);
        });
    }
}

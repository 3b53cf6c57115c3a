package com.dallevex.nimo.home.ui.viewmodel;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.PageControlView;
import com.calnorel.wup.nimo_buss.ShowNewUserParam;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.home.ui.PopularityActivity;
import com.dallevex.nimo.host.WindowCheck;

import com.dallevex.nimo.host.LocalWupServer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The popularity tab of the home page loads its rooms page by page from the "showNewUserRoomList"
 * call; the page whose index equals the page count is the last one, and a failed call still posts
 * an (empty) list so the tab stops loading. The page, opened as a home tab opens it, shows each
 * room's card with its anchor and theme in the window.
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

    @Test
    public void popularityPageShowsEachRoomsAnchorAndTheme() throws Exception {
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
        serve(true);
        // As a home tab's popular area opens the page.
        PopularityActivity.Companion.setRoomType(5L);
        PopularityActivity.Companion.setInitialPage(0);
        PopularityActivity activity = Robolectric.buildActivity(PopularityActivity.class,
                new Intent(app, PopularityActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 300 && count(root, "Popular Theme 1-12") == 0; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        // The first page's cards (its first sort) show their anchor and theme inside the card, in
        // the window; the other page is not selected.
        assertTrue(count(root, "Popular Anchor 1-11") > 0);
        assertTrue(count(root, "Popular Anchor 1-12") > 0);
        for (String lost : WindowCheck.lost(root)) {
            assertFalse(lost, lost.contains("Popular Anchor 1-") || lost.contains("Popular Theme 1-"));
        }
    }

    /** Texts in the tree, shown, holding the given text. */
    private static int count(View view, String text) {
        int found = view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += count(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return found;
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
            requests.offer(request.getFuncName() + ":" + in.pageNum + ":" + in.size + ":" + in.gameType);
            LiveRoomPageView rsp = new LiveRoomPageView();
            rsp.liveRoomViewList = new ArrayList<>();
            for (long id : new long[]{11, 12}) {
                LiveRoomView room = new LiveRoomView();
                room.id = id;
                room.anchorName = "Popular Anchor " + in.sortType + "-" + id;
                room.roomTheme = "Popular Theme " + in.sortType + "-" + id;
                rsp.liveRoomViewList.add(room);
            }
            rsp.pageControlView = new PageControlView();
            rsp.pageControlView.pageIndex = in.pageNum;
            rsp.pageControlView.pageCount = 3;
            reply.put("tRsp", rsp);
        });
    }
}

package com.dallevex.nimo.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.PageControlView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.TopTabView;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.router.FragmentFactory;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A game tab of the home page, made as the home page's pager makes it from the tab the server
 * lists, asks for the first page of that game's rooms and shows them, each card with its anchor
 * and theme in the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeTabListTest {

    private LocalWupServer server;
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(16);

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void gameTabAsksForItsGamesRoomsAndShowsThem() throws Exception {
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
        TopTabView tab = new TopTabView();
        tab.roomType = 33;
        tab.gameName = "Chess";
        Bundle bundle = new Bundle();
        bundle.putParcelable("tabView", tab);
        Fragment fragment = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.home.ui.HomeTabFragment", bundle);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 15000;
        while (!shows(root, "Tab Room") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals("page 1 of game 33", requests.poll(1, TimeUnit.SECONDS));
        assertTrue(shows(root, "Tab Room Anchor"));
        assertTrue(shows(root, "Tab Room Title"));
        // The card holds its anchor and theme inside itself, in the window.
        for (String lost : WindowCheck.lost(root)) {
            assertFalse(lost, lost.contains("Tab Room"));
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if ("categoryLiveChannelListWithRegion".equals(request.getFuncName())) {
                LiveChannelWithRegionParam req = request.getByClass("tReq", new LiveChannelWithRegionParam());
                requests.add("page " + req.pageNum + " of game " + req.gameType);
                LiveRoomView room = new LiveRoomView();
                room.id = 501;
                room.roomType = 33;
                // The compact cover, which a game tab lists as a game card.
                room.coverStyle = 2;
                room.anchorName = "Tab Room Anchor";
                room.roomTheme = "Tab Room Title";
                room.roomScreenshots = new ArrayList<>();
                room.roomScreenshots.add(new RoomScreenshotsView());
                LiveChannelListView list = new LiveChannelListView();
                list.liveRoomViewList = new ArrayList<>();
                list.liveRoomViewList.add(room);
                list.pageControlView = new PageControlView();
                list.pageControlView.pageIndex = 1;
                list.pageControlView.pageCount = 2;
                reply.put("tRsp", list);
            }
            // The tab's other requests (labels, banners) get an answer with every field left at
            // its default.
        });
    }
}

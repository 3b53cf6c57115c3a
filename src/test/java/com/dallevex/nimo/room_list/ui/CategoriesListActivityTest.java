package com.dallevex.nimo.room_list.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.featureapi.impl.LoginSdkApiImpl;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.room_list.ui.adapter.CategoriesRecyclerViewAdapter;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.router.Pages;
import com.calnorel.wup.nimo_buss.EntertainmentLable;
import com.calnorel.wup.nimo_buss.GameTypeLiveRoomRsp;
import com.calnorel.wup.nimo_buss.GetEntertainmentLableRsp;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;
import com.calnorel.wup.nimo_buss.LiveRoomPKInfo;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.PageControlView;

import java.util.ArrayList;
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
 * A category opened from the live list, as the list opens it, asks for the rooms of that game and
 * shows them under its label row, each card with its anchor and theme in the window, with the PK
 * pair served on top and the recommend header once the page runs short; picking a label lists that
 * label's rooms, and the label row scrolled to its end still shows its last label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CategoriesListActivityTest {

    private LocalWupServer server;
    private volatile long askedGameType = -1;

    @After
    public void tearDown() {
        RegionProvider.setRegionCode("");
        server.close();
    }

    @Test
    public void categoryListsTheRoomsOfItsGame() throws Exception {
        CategoriesListActivity activity = open();
        View root = activity.getWindow().getDecorView();
        CategoriesRecyclerViewAdapter rooms = (CategoriesRecyclerViewAdapter)
                ((SnapPlayRecyclerView) activity.findViewById(R.id.living_list)).getRecycleViewAdapter();
        waitFor(root, "Room Found");
        waitFor(root, "Pk Right");

        assertEquals(3, askedGameType);
        assertTrue(lists(rooms, "Room Found"));
        // The label row leads, its labels on screen, the PK pair follows with both names.
        assertEquals("LabelItem", rooms.getItems().get(0).getClass().getSimpleName());
        assertTrue(shows(root, "All"));
        assertTrue(shows(root, "Label Twelve"));
        assertTrue(shows(root, "Pk Left"));
        // Scrolled under the PK pair, each room's card (show, voice and game) holds its anchor and
        // theme inside the card, in the window.
        ((SnapPlayRecyclerView) activity.findViewById(R.id.living_list)).scrollBy(0, 250);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(shows(root, "Theme of Show Anchor"));
        assertTrue(shows(root, "Theme of Voice Anchor"));
        assertTrue(shows(root, "Theme of Room Found"));
        for (String lost : WindowCheck.lost(root)) {
            assertFalse(lost, lost.contains("Anchor") || lost.contains("Room Found"));
        }
        // The short page turns the list to the recommended rooms, under their header.
        waitFor(root, "Room Recommended");
        assertTrue(shows(root, activity.getString(R.string.nm_catagory_live_recommend)));
    }

    @Test
    public void pickingALabelListsItsRooms() throws Exception {
        CategoriesListActivity activity = open();
        View root = activity.getWindow().getDecorView();
        waitFor(root, "Label Twelve");

        View label = find(root, "Label Twelve");
        while (!(label.getParent() instanceof SnapPlayRecyclerView)) {
            label = (View) label.getParent();
        }
        // Scrolled to its end, the label row still shows its last label: its load-more row takes
        // no room while it is off.
        ((SnapPlayRecyclerView) label.getParent()).scrollBy(10000, 0);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(shows(root, "Label Twelve"));
        label.performClick();
        waitFor(root, "Twelve Room");

        assertTrue(shows(root, "Twelve Room"));
    }

    private CategoriesListActivity open() throws Exception {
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
        // As the start's region task sets it when no content language is chosen: the recommended
        // rooms' request carries it as a number.
        RegionProvider.setRegionCode("1000");
        // As the app's ComponentFeatureInitialTask registers it: the PK row's flags ask it.
        FeatureManager.addFeatureImplClass(LoginSdkApiImpl.class);
        server = LocalWupServer.start((request, reply) -> {
            if ("getEntertainmentLabelV2".equals(request.getFuncName())) {
                GetEntertainmentLableRsp rsp = new GetEntertainmentLableRsp();
                rsp.lables = new ArrayList<>();
                rsp.lables.add(label(0, "All"));
                rsp.lables.add(label(11, "Label Eleven"));
                rsp.lables.add(label(12, "Label Twelve"));
                reply.put("tRsp", rsp);
            } else if ("categoryLiveChannelListWithRegion".equals(request.getFuncName())) {
                LiveChannelWithRegionParam param = request.getByClass("tReq", new LiveChannelWithRegionParam());
                askedGameType = param.gameType;
                LiveChannelListView rsp = new LiveChannelListView();
                rsp.gameName = "Game";
                rsp.pageControlView = page();
                rsp.liveRoomViewList = new ArrayList<>();
                if (param.entertainmentLabel == 12) {
                    rsp.liveRoomViewList.add(room(12, "Twelve Room"));
                } else {
                    rsp.liveRoomViewList.add(room(41, "Show Anchor"));
                    rsp.liveRoomViewList.get(0).templateType = 2;
                    rsp.liveRoomViewList.add(room(42, "Voice Anchor"));
                    rsp.liveRoomViewList.get(1).templateType = 3;
                    rsp.liveRoomViewList.add(room(9, "Room Found"));
                    LiveRoomPKInfo pk = new LiveRoomPKInfo();
                    pk.liveRoomViewA = room(21, "Pk Left");
                    pk.liveRoomViewB = room(22, "Pk Right");
                    pk.pkScoreA = 30;
                    pk.pkScoreB = 10;
                    rsp.liveRoomPKInfos = new ArrayList<>();
                    rsp.liveRoomPKInfos.add(pk);
                }
                reply.put("tRsp", rsp);
            } else if ("gameTypeLiveRoomList".equals(request.getFuncName())) {
                GameTypeLiveRoomRsp rsp = new GameTypeLiveRoomRsp();
                rsp.pageControlView = page();
                rsp.liveRoomViewList = new ArrayList<>();
                rsp.liveRoomViewList.add(room(31, "Room Recommended"));
                reply.put("tRsp", rsp);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", "3");
        bundle.putInt("from", 7);
        bundle.putString("gameName", "Game");
        bundle.putString("toLivingFrom", "live_card_tag");
        bundle.putInt("templateType", 0);
        PageFly.startPageWithExtras(app, Pages.RoomList.categoriesListActivity, bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoriesListActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CategoriesListActivity.class, started).setup().get();
    }

    private static EntertainmentLable label(int id, String name) {
        EntertainmentLable label = new EntertainmentLable();
        label.id = id;
        label.lableName = name;
        return label;
    }

    private static LiveRoomView room(long id, String anchorName) {
        LiveRoomView room = new LiveRoomView();
        room.id = id;
        room.anchorId = id;
        room.anchorName = anchorName;
        room.roomTheme = "Theme of " + anchorName;
        // A game room.
        room.templateType = 1;
        return room;
    }

    private static PageControlView page() {
        PageControlView page = new PageControlView();
        page.pageIndex = 1;
        page.pageCount = 1;
        page.pageSize = 20;
        return page;
    }

    private static void waitFor(View root, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!shows(root, text) && System.currentTimeMillis() < end) {
            // Time moves on, so the frames that lay the list out come.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean lists(CategoriesRecyclerViewAdapter rooms, String anchorName) {
        for (Object item : rooms.getItems()) {
            if (item instanceof RoomBean && anchorName.equals(((RoomBean) item).getAnchorName())) {
                return true;
            }
        }
        return false;
    }
}

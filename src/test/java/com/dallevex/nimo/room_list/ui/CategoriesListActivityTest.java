package com.dallevex.nimo.room_list.ui;

import static org.junit.Assert.assertEquals;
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
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.room_list.ui.adapter.CategoriesRecyclerViewAdapter;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.router.Pages;
import com.calnorel.wup.nimo_buss.EntertainmentLable;
import com.calnorel.wup.nimo_buss.GetEntertainmentLableRsp;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.PageControlView;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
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
 * puts the rooms that come back in its list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CategoriesListActivityTest {

    private HttpServer server;
    private volatile long askedGameType = -1;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void categoryListsTheRoomsOfItsGame() throws Exception {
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
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", "3");
        bundle.putInt("from", 7);
        bundle.putString("gameName", "Game");
        bundle.putString("toLivingFrom", "live_card_tag");
        bundle.putInt("templateType", 0);
        PageFly.startPageWithExtras(app, Pages.RoomList.categoriesListActivity, bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoriesListActivity.class.getName(), started.getComponent().getClassName());

        CategoriesListActivity activity = Robolectric.buildActivity(CategoriesListActivity.class, started).setup().get();
        SnapPlayRecyclerView list = activity.findViewById(R.id.living_list);
        CategoriesRecyclerViewAdapter rooms = (CategoriesRecyclerViewAdapter) list.getRecycleViewAdapter();
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 10000;
        while (!shows(root, "Room Found") && System.currentTimeMillis() < end) {
            // Time moves on, so the frames that lay the list out come.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        assertEquals(3, askedGameType);
        assertTrue(lists(rooms, "Room Found"));
        // The list has room: the label row above the rooms binds its labels, the room shows.
        assertEquals("LabelItem", rooms.getItems().get(0).getClass().getSimpleName());
        assertTrue(shows(root, "Room Found"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().toString().contains(text)) {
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

    private static boolean lists(CategoriesRecyclerViewAdapter rooms, String anchorName) {
        for (Object item : rooms.getItems()) {
            if (item instanceof RoomBean && anchorName.equals(((RoomBean) item).getAnchorName())) {
                return true;
            }
        }
        return false;
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            UniPacket reply = new UniPacket(true);
            reply.useVersion3();
            reply.setServantName(request.getServantName());
            reply.setFuncName(request.getFuncName());
            reply.put("", 0);
            if ("getEntertainmentLabelV2".equals(request.getFuncName())) {
                EntertainmentLable all = new EntertainmentLable();
                all.lableName = "All";
                GetEntertainmentLableRsp rsp = new GetEntertainmentLableRsp();
                rsp.lables = new ArrayList<>();
                rsp.lables.add(all);
                reply.put("tRsp", rsp);
            } else if ("categoryLiveChannelListWithRegion".equals(request.getFuncName())) {
                askedGameType = request.getByClass("tReq", new LiveChannelWithRegionParam()).gameType;
                LiveRoomView room = new LiveRoomView();
                room.id = 9;
                room.anchorId = 9;
                room.anchorName = "Room Found";
                room.roomTheme = "Playing";
                // A game room.
                room.templateType = 1;
                PageControlView page = new PageControlView();
                page.pageIndex = 1;
                page.pageCount = 1;
                page.pageSize = 20;
                LiveChannelListView rsp = new LiveChannelListView();
                rsp.gameName = "Game";
                rsp.pageControlView = page;
                rsp.liveRoomViewList = new ArrayList<>();
                rsp.liveRoomViewList.add(room);
                reply.put("tRsp", rsp);
            } else {
                // The page's other requests (banners, events, operations) get an answer with
                // every field left at its default.
                reply.put("tRsp", new JceStruct() {
                    @Override
                    public void writeTo(JceOutputStream os) {
                    }

                    @Override
                    public void readFrom(JceInputStream is) {
                    }
                });
            }
            byte[] bytes = reply.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        NimoWupProtocol protocol = new NimoWupProtocol();
        NS.f(WupProtocol.class, protocol);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        protocol.setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String getUrl(String servantName, String funcName) {
                return url;
            }
        });
        protocol.addCallAdapterFactory(new NSRxCallAdapterFactory());
    }
}

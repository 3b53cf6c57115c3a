package com.dallevex.nimo.home.ui.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.CardList;
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp;
import com.calnorel.wup.nimo_buss.GetFeedHomeReq;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.router.FragmentFactory;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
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
 * The home page's first tab, made as the home page's pager makes it by class name, asks for the
 * first page of the recommended feed and shows its live cards, each room once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFeedTest {

    private HttpServer server;
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(16);

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void firstFeedPageShowsItsLiveCardsOnce() throws Exception {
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
        Fragment fragment = FragmentFactory.createFragment("com.dallevex.nimo.home.ui.newhome.HomeNewFragment");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The home pager marks its current page visible; the page loads then.
        fragment.setUserVisibleHint(true);
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 15000;
        while (!shows(root, "Feed Room 2") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals("getFeedHome gesture 1", requests.poll(1, TimeUnit.SECONDS));
        assertTrue(shows(root, "Feed Room 1"));
        assertTrue(shows(root, "Feed Room 2"));
        assertEquals(2, count(root, "Feed Room"));
    }

    private static int count(View view, String text) {
        int found = view instanceof TextView && view.isShown()
                && ((TextView) view).getText().toString().contains(text) ? 1 : 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found += count(group.getChildAt(i), text);
            }
        }
        return found;
    }

    private static Card liveCard(long id) {
        LiveRoomView room = new LiveRoomView();
        room.id = id;
        room.anchorName = "Feed Room " + id;
        // The cover style the feed lists as a game card.
        room.coverStyle = 2;
        room.roomScreenshots = new ArrayList<>();
        room.roomScreenshots.add(new RoomScreenshotsView());
        Card card = new Card();
        card.cardType = 1;
        card.liveRoomView = new ArrayList<>();
        card.liveRoomView.add(room);
        return card;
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
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            UniPacket reply = new UniPacket(true);
            reply.useVersion3();
            reply.setServantName(request.getServantName());
            reply.setFuncName(request.getFuncName());
            reply.put("", 0);
            if ("getFeedHome".equals(request.getFuncName())) {
                GetFeedHomeReq req = request.getByClass("tReq", new GetFeedHomeReq());
                requests.add("getFeedHome gesture " + req.gesture);
                ArrayList<Card> cards = new ArrayList<>();
                cards.add(liveCard(1));
                cards.add(liveCard(2));
                cards.add(liveCard(1));
                GetFeedHomeListRsp rsp = new GetFeedHomeListRsp();
                rsp.dataList = new CardList(cards);
                rsp.context = "page-2";
                reply.put("tRsp", rsp);
            } else {
                // The page's other requests get an answer with every field left at its default.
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

package com.dallevex.nimo.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.repository.LivingHostUrl;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.router.Pages;
import com.dallevex.nimo.search.presenter.SchedulePresenter;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.tafsearchuimodel.DataRsp;
import com.calnorel.wup.tafsearchuimodel.SearchCompleteReq;
import com.calnorel.wup.tafsearchuimodel.SearchCompleteRsp;
import com.calnorel.wup.tafsearchuimodel.SearchNimoUser;
import com.calnorel.wup.tafsearchuimodel.SearchUiAllRsp;
import com.duowan.NimoAnalysis.ResultRsp;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The search page opens through the router as the app opens it, sends the typed word to the
 * search servant and lists the streamers that come back, each row with its avatar, name, follower
 * count and follow button apart, and the live rooms found, each card with its anchor and theme in
 * the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchActivityTest {

    private LocalWupServer server;
    private final AtomicReference<String> askedFunc = new AtomicReference<>();

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void typedWordShowsTheStreamersAnswered() throws Exception {
        SearchActivity activity = openSearch();
        ShadowLooper.idleMainLooper();
        EditText input = activity.findViewById(R.id.etInput);
        input.setText("streamer");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 10000;
        while (!shows(root, "Streamer Found") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals("allV5", askedFunc.get());
        assertTrue(shows(root, "Streamer Found"));
        // The row shows the avatar, the name, the follower count and the follow button, none over
        // another.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        View row = find(root, "Streamer Found");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(((TextView) row.findViewById(R.id.followers_text)).getText().toString().contains("4321"));
        Rect[] parts = {inWindow(row.findViewById(R.id.avatar_view)), inWindow(row.findViewById(R.id.name_text)),
                inWindow(row.findViewById(R.id.followers_text)), inWindow(row.findViewById(R.id.img_follow))};
        for (int i = 0; i < parts.length; i++) {
            assertFalse(parts[i].isEmpty());
            for (int j = i + 1; j < parts.length; j++) {
                assertFalse(Rect.intersects(parts[i], parts[j]));
            }
        }
        // The live room found lies below the streamers: scrolled to, its card shows its anchor
        // and theme.
        ((RecyclerView) row.getParent()).scrollBy(0, 10000);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(shows(root, "Live Streamer Found"));
        assertTrue(shows(root, "Theme Found"));
        for (String lost : WindowCheck.lost(root)) {
            assertFalse(lost, lost.contains("Live Streamer Found") || lost.contains("Theme Found"));
        }
    }

    @Test
    public void emptySectionsHideWithTheirLists() throws Exception {
        SearchActivity activity = openSearch();
        View recommendList = activity.findViewById(R.id.rlv_recommend_living);
        long end = System.currentTimeMillis() + 10000;
        while ((recommendList.getParent() == null || !recommendList.isShown()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // The served rooms show their section; the hot videos came back empty, so their section
        // and its list are hidden.
        assertTrue(recommendList.isShown());
        assertEquals(1, ((RecyclerView) recommendList).getAdapter().getItemCount());
        assertFalse(activity.findViewById(R.id.rcv_hot_videos).isShown());
        assertFalse(activity.findViewById(R.id.searchHot).isShown());
    }

    @Test
    public void aWordWithoutSuggestionsClearsTheEarlierOnes() throws Exception {
        SearchActivity activity = openSearch();
        ShadowLooper.idleMainLooper();
        EditText input = activity.findViewById(R.id.etInput);
        View root = activity.getWindow().getDecorView();
        input.setText("stream");
        long end = System.currentTimeMillis() + 10000;
        while (!shows(root, "Suggested Word") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(shows(root, "Suggested Word"));

        // The next word has no suggestions, so the list no longer offers those of the word before.
        input.setText("nothing");
        end = System.currentTimeMillis() + 10000;
        while (shows(root, "Suggested Word") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertFalse(shows(root, "Suggested Word"));
    }

    @Test
    public void reserveOnAScheduleSendsAReservation() throws Exception {
        setUpApp();
        BlockingQueue<String> paths = new ArrayBlockingQueue<>(4);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            paths.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        http.start();
        try {
            HttpUrl local = HttpUrl.get("http://127.0.0.1:" + http.getAddress().getPort() + "/");
            RetrofitManager.initRetrofit(new RetrofitConfig.Builder()
                    .baseUrl(LivingHostUrl.SERVER_API_DOMAIN)
                    .requestInterceptor(request -> request.newBuilder()
                            .url(request.url().newBuilder().scheme("http").host(local.host()).port(local.port()).build())
                            .build())
                    .build());

            new SchedulePresenter().reserveCompetition(5, 0);

            assertEquals("/oversea/live/api/v2/reservation/reserveEvent", paths.poll(10, TimeUnit.SECONDS));
        } finally {
            http.stop(0);
        }
    }

    private SearchActivity openSearch() throws Exception {
        Application app = setUpApp();
        serve();
        Bundle bundle = new Bundle();
        bundle.putString("hot_word_to_search", "");
        PageFly.startPageWithExtras(app, Pages.Search.searchActivity, bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    }

    private static Application setUpApp() {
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
        return app;
    }

    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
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

    private static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if ("allV5".equals(request.getFuncName())) {
                askedFunc.set(request.getFuncName());
                SearchNimoUser user = new SearchNimoUser();
                user.udbUserId = 77;
                user.userId = 77;
                user.nickName = "Streamer Found";
                user.followers = 4321;
                ResultRsp result = new ResultRsp();
                result.anchors = new ArrayList<>();
                result.anchors.add(user);
                LiveRoomView room = new LiveRoomView();
                room.id = 78;
                room.anchorId = 78;
                room.anchorName = "Live Streamer Found";
                room.roomTheme = "Theme Found";
                room.templateType = 1;
                result.liveRoomViewList = new ArrayList<>();
                result.liveRoomViewList.add(room);
                DataRsp data = new DataRsp();
                data.result = result;
                SearchUiAllRsp rsp = new SearchUiAllRsp();
                rsp.code = 200;
                rsp.data = data;
                reply.put("tRsp", rsp);
            } else if ("getSearchRecommend".equals(request.getFuncName())) {
                LiveRoomView room = new LiveRoomView();
                room.id = 5;
                room.anchorId = 5;
                room.anchorName = "Recommended Streamer";
                room.roomTheme = "Playing";
                LiveRoomListView rooms = new LiveRoomListView();
                rooms.liveRoomViewList = new ArrayList<>();
                rooms.liveRoomViewList.add(room);
                reply.put("tRsp", rooms);
            } else if ("searchComplete".equals(request.getFuncName())) {
                SearchCompleteRsp rsp = new SearchCompleteRsp();
                rsp.searchWord = request.getByClass("tReq", new SearchCompleteReq()).searchWord;
                rsp.anchors = new ArrayList<>();
                rsp.hots = new ArrayList<>();
                if ("stream".equals(rsp.searchWord)) {
                    rsp.hots.add("Suggested Word");
                }
                reply.put("tRsp", rsp);
            }
            // The page's other requests (hot words, hot videos) get an answer with
            // every field left at its default.
        });
    }
}

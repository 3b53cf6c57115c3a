package com.dallevex.nimo.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimo_buss.VisitHistoryInfo;
import com.calnorel.wup.nimo_buss.VisitHistoryListView;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.router.PageFly;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Watch history opens as the mine tab and the follow tab open it (by the router's class name),
 * asks the server for its first page at once and shows the visited rooms under a date row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatchHistoryActivityTest {

    private LocalWupServer server;
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void openingAsksForTheFirstPageAndShowsTheRooms() throws Exception {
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
        PageFly.startPage(app, "com.dallevex.nimo.mine.ui.WatchHistoryActivity");
        Intent started = shadowOf(app).getNextStartedActivity();
        WatchHistoryActivity activity = Robolectric.buildActivity(WatchHistoryActivity.class, started).setup().get();

        RecyclerView list = activity.findViewById(R.id.history_list);
        long end = System.currentTimeMillis() + 10000;
        while (text(list, R.id.anchorNameText).isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals("[getVisitHistory]", asked.toString());
        assertEquals("[Ann, Bob]", text(list, R.id.anchorNameText).toString());
        assertEquals(1, text(list, R.id.titleText).size());
        assertTrue(list.getHeight() > 0);
    }

    @Test
    public void refreshShowsTheNewFirstPageThoughAnOlderPageAnswersFirst() throws Exception {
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
            if ("getVisitHistory".equals(request.getFuncName())) {
                asked.add(request.getFuncName());
                ArrayList<VisitHistoryInfo> visits = new ArrayList<>();
                visits.add(asked.size() == 1 ? visit(1, "Ann") : visit(2, "Cid"));
                reply.put("tRsp", new VisitHistoryListView(visits));
            }
        });
        WatchHistoryActivity activity = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_list);
        waitForRows(list, "[Ann]");

        // The user refreshes while a later page is still loading, and that older page answers
        // first.
        activity.onRefresh();
        ArrayList<VisitHistoryInfo> older = new ArrayList<>();
        older.add(visit(3, "Old"));
        activity.showHistoryList(new VisitHistoryListView(older), 1);
        waitForRows(list, "[Cid]");

        assertEquals("[Cid]", text(list, R.id.anchorNameText).toString());
    }

    @Test
    public void followingAnAnchorHidesTheFollowButtonOnEachOfItsRows() throws Exception {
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
        // The same anchor was watched twice.
        server = LocalWupServer.start((request, reply) -> {
            if ("getVisitHistory".equals(request.getFuncName())) {
                ArrayList<VisitHistoryInfo> visits = new ArrayList<>();
                visits.add(visit(1, "Ann"));
                visits.add(visit(2, "Ann"));
                for (VisitHistoryInfo visit : visits) {
                    visit.anchorId = 5;
                }
                reply.put("tRsp", new VisitHistoryListView(visits));
            }
        });
        WatchHistoryActivity activity = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_list);
        waitForRows(list, "[Ann, Ann]");
        assertEquals(2, text(list, R.id.followButton).size());

        // The follow request's answer, as the follow helper posts it.
        EventBusManager.post(new LivingFollowStatusEvent(5, 1));
        long end = System.currentTimeMillis() + 10000;
        while (!text(list, R.id.followButton).isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals(0, text(list, R.id.followButton).size());
    }

    private static void waitForRows(RecyclerView list, String rows) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!rows.equals(text(list, R.id.anchorNameText).toString()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static List<String> text(RecyclerView list, int id) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(id);
            if (row instanceof TextView && row.isShown()) {
                shown.add(((TextView) row).getText().toString());
            }
        }
        return shown;
    }

    private static VisitHistoryInfo visit(long id, String anchor) {
        VisitHistoryInfo info = new VisitHistoryInfo();
        info.id = id;
        info.anchorName = anchor;
        info.visitTime = System.currentTimeMillis();
        return info;
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if ("getVisitHistory".equals(request.getFuncName())) {
                asked.add(request.getFuncName());
                ArrayList<VisitHistoryInfo> visits = new ArrayList<>();
                visits.add(visit(1, "Ann"));
                visits.add(visit(2, "Bob"));
                reply.put("tRsp", new VisitHistoryListView(visits));
            }
        });
    }
}

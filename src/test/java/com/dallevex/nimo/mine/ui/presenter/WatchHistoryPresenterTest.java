package com.dallevex.nimo.mine.ui.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.mine.ui.view.WatchHistoryView;
import com.calnorel.wup.nimo_buss.VisitHistoryInfo;
import com.calnorel.wup.nimo_buss.VisitHistoryInfoParam;
import com.calnorel.wup.nimo_buss.VisitHistoryListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Mine tab's watch history: a page is asked by its item range, and each day in the answer
 * starts with a date row (id -1) before that day's rooms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatchHistoryPresenterTest {

    private LocalWupServer server;
    private final AtomicReference<VisitHistoryInfoParam> asked = new AtomicReference<>();

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void firstPageGetsADateRowBeforeEachDay() throws Exception {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        serve(visit(1, 2, 10), visit(2, 2, 9), visit(3, 1, 20));
        AtomicReference<VisitHistoryListView> shown = new AtomicReference<>();
        WatchHistoryPresenter presenter = new WatchHistoryPresenter();
        presenter.attachView(new ShownList(shown));

        presenter.loadHistory(0, 20);
        long end = System.currentTimeMillis() + 10000;
        while (shown.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals(0, asked.get().startVisit);
        assertEquals(19, asked.get().endVisit);
        long[] ids = new long[shown.get().visitHistoryInfoList.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = shown.get().visitHistoryInfoList.get(i).id;
        }
        assertEquals("[-1, 1, 2, -1, 3]", java.util.Arrays.toString(ids));
    }

    private static VisitHistoryInfo visit(long id, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.JANUARY, day, hour, 0, 0);
        VisitHistoryInfo info = new VisitHistoryInfo();
        info.id = id;
        info.visitTime = calendar.getTimeInMillis();
        return info;
    }

    private void serve(VisitHistoryInfo... visits) throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            asked.set(request.getByClass("tReq", new VisitHistoryInfoParam()));
            ArrayList<VisitHistoryInfo> list = new ArrayList<>();
            java.util.Collections.addAll(list, visits);
            reply.put("tRsp", new VisitHistoryListView(list));
        });
    }

    private static class ShownList implements WatchHistoryView {
        private final AtomicReference<VisitHistoryListView> shown;

        ShownList(AtomicReference<VisitHistoryListView> shown) {
            this.shown = shown;
        }

        @Override
        public void showHistoryList(VisitHistoryListView visitHistoryListView, int erasePos) {
            shown.set(visitHistoryListView);
        }

        @Override
        public void showClearResult(Boolean isErase) {
        }

        @Override
        public void showHistoryEmpty() {
        }

        @Override
        public void showLoading(String msg) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showEmptyView() {
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public void showError(String errorMsg) {
        }

        @Override
        public void hideError() {
        }

        @Override
        public void hideToast() {
        }
    }
}

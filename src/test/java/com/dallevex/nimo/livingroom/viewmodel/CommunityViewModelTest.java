package com.dallevex.nimo.livingroom.viewmodel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnorel.wup.nimo_buss.CommunityTabPostListRsp;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.personal.bean.CommunityPostListBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A community page that the server answers with no post list is published as an empty last page,
 * not as a failed load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommunityViewModelTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void pageWithoutPostsIsAnEmptyLastPage() throws Exception {
        server = LocalWupServer.start((request, reply) -> reply.put("tRsp", new CommunityTabPostListRsp()));
        CommunityViewModel model = new CommunityViewModel();
        AtomicInteger published = new AtomicInteger();
        model.getPostListResult().observeForever(value -> published.incrementAndGet());
        model.loadPostList(3, null, 1, true);

        long end = System.currentTimeMillis() + 10000;
        while (published.get() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        CommunityPostListBean page = model.getPostListResult().getValue();
        assertNotNull(page);
        assertTrue(page.getList().isEmpty());
        assertTrue(model.getReachedEnd());
    }
}

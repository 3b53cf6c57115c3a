package com.dallevex.nimo.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnorel.wup.nimo_buss.FollowListWithFriendReq;
import com.calnorel.wup.nimo_buss.FollowListWithFriendRsp;
import com.calnorel.wup.nimo_buss.PageControlView;
import com.calnorel.wupbean.nimo_buss.FollowInfo;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.router.PageFly;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The message tab's "my follows" entry opens the follows page (as MessageCenterFragment opens it),
 * which asks for the first page of the user's follows and lists them to chat with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImFollowsTest {

    private LocalWupServer server;
    private final AtomicReference<FollowListWithFriendReq> asked = new AtomicReference<>();

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void followsPageListsTheFirstPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        serve();
        Bundle bundle = new Bundle();
        bundle.putInt("display_type", 0);
        PageFly.startPageWithExtras(app, "com.dallevex.nimo.im.ui.ImFollowsActivity", bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ImFollowsActivity.class.getName(), started.getComponent().getClassName());
        ImFollowsActivity activity = Robolectric.buildActivity(ImFollowsActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 200 && !shows(root, "Friend Two"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, asked.get().pageIndex);
        assertTrue(shows(root, "Friend One"));
        assertTrue(shows(root, "Friend Two"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    private static FollowInfo follow(long id, String name) {
        FollowInfo info = new FollowInfo();
        info.udbUserId = id;
        info.name = name;
        return info;
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if ("followListWithFriend".equals(request.getFuncName())) {
                asked.set(request.getByClass("tReq", new FollowListWithFriendReq()));
                FollowListWithFriendRsp rsp = new FollowListWithFriendRsp();
                rsp.totalCount = 2;
                rsp.followInfos = new ArrayList<>();
                rsp.followInfos.add(follow(11, "Friend One"));
                rsp.followInfos.add(follow(12, "Friend Two"));
                rsp.pageControlView = new PageControlView();
                rsp.pageControlView.pageCount = 1;
                reply.put("tRsp", rsp);
            }
        });
    }
}

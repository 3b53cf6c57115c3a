package com.dallevex.nimo.mine.ui.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.PersonalSdk;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.common.PersonalFollowDataBean;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.router.PageFly;
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq;
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp;
import com.calnorel.wupbean.nimo_buss.FollowInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Mine tab's follower count opens the follow list page (as MineFragment opens it), which asks
 * for the user's fans and shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalFollowListActivityTest {

    private LocalWupServer server;
    private final AtomicLong askedUser = new AtomicLong();

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void followerListOpensAndShowsTheFansAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        serve();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalFollowData", new PersonalFollowDataBean(0, 4242L, 4242L, "me", true, true));
        PageFly.startPageWithExtras(app, PersonalSdk.INSTANCE.getActivityClassForTag("PERSONAL_FOLLOW_LIST"), bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalFollowListActivity.class.getName(), started.getComponent().getClassName());

        PersonalFollowListActivity activity = Robolectric.buildActivity(PersonalFollowListActivity.class, started).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 10000;
        while (!shows(root, "Fan One") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals(4242L, askedUser.get());
        ShadowLooper.idleMainLooper();
        // The window shows them: each has a size inside the window and its parents.
        List<String> lost = WindowCheck.lost(root);
        for (String text : new String[] {"Fan One", "Fan Two"}) {
            assertTrue(text, shows(root, text));
            assertTrue(lost.toString(), lost.stream().noneMatch(entry -> entry.startsWith("'" + text + "'")));
        }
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

    private static FollowInfo fan(long id, String name) {
        FollowInfo info = new FollowInfo();
        info.udbUserId = id;
        info.name = name;
        return info;
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            askedUser.set(request.getByClass("tReq", new GetAnchorFollowOrFanListReq()).targetUdbUserId);
            GetAnchorFollowOrFanListRsp rsp = new GetAnchorFollowOrFanListRsp();
            rsp.fanCount = 2;
            rsp.pos = -1;
            rsp.followInfos = new ArrayList<>();
            if ("getAnotherAnchorFollowList".equals(request.getFuncName())) {
                // The following tab's page, beside the selected followers page.
                rsp.followInfos.add(fan(3, "Star Followed"));
            } else {
                rsp.followInfos.add(fan(1, "Fan One"));
                rsp.followInfos.add(fan(2, "Fan Two"));
            }
            reply.put("tRsp", rsp);
        });
    }
}

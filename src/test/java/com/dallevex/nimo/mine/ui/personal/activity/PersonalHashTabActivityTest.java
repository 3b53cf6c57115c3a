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
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.router.PageFly;
import com.calnorel.wup.nimo_buss.CommunityHashTagView;
import com.calnorel.wup.nimo_buss.CommunityHashTagViewList;
import com.calnorel.wup.nimo_buss.GetCommunityHashTagByCountryReq;
import com.calnorel.wup.nimo_buss.GetCommunityHashTagByCountryRsp;
import com.calnorel.wup.nimo_buss.GetFollowedHashTagRsp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The community's "more hashtags" opens the hashtag page, whose hot tab asks for the country's
 * hashtags and lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalHashTabActivityTest {

    private LocalWupServer server;
    private final AtomicInteger askedSize = new AtomicInteger();

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void hotTabListsTheCountryHashTagsAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        serve();
        Bundle bundle = new Bundle();
        bundle.putLong("udbUserId", 4242L);
        bundle.putInt("from", 1);
        PageFly.startPageWithExtras(app, PersonalSdk.INSTANCE.getActivityClassForTag("PERSONAL_HASH_TAG_ACTIVITY"), bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalHashTabActivity.class.getName(), started.getComponent().getClassName());

        PersonalHashTabActivity activity = Robolectric.buildActivity(PersonalHashTabActivity.class, started).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 10000;
        while (!shows(root, "travel") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals(20, askedSize.get());
        ShadowLooper.idleMainLooper();
        // The window shows them: each has a size inside the window and its parents.
        List<String> lost = WindowCheck.lost(root);
        for (String text : new String[] {"travel", "music"}) {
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

    private static CommunityHashTagView tag(String id, String name) {
        CommunityHashTagView view = new CommunityHashTagView();
        view.hashId = id;
        view.hashName = name;
        return view;
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if ("getCommunityHashTagByCountry".equals(request.getFuncName())) {
                askedSize.set(request.getByClass("tReq", new GetCommunityHashTagByCountryReq()).size);
                GetCommunityHashTagByCountryRsp rsp = new GetCommunityHashTagByCountryRsp();
                rsp.hashTagViewList = new CommunityHashTagViewList();
                rsp.hashTagViewList.communityHashTagViews = new ArrayList<>();
                rsp.hashTagViewList.communityHashTagViews.add(tag("11", "travel"));
                rsp.hashTagViewList.communityHashTagViews.add(tag("12", "music"));
                reply.put("tRsp", rsp);
            } else {
                reply.put("tRsp", new GetFollowedHashTagRsp());
            }
        });
    }
}

package com.dallevex.nimo.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.SetUserProfileReq;
import com.calnorel.wup.nimobase.SetUserProfileRsp;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.router.PageFly;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * The chat settings page, opened as the message settings menu opens it (no level in the extras),
 * asks the message servant for the user's profile and shows in its window the stranger switch and
 * the lowest level strangers need from it; turning the switch on saves AcceptStrangersMessages "1".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImSettingMessageTest {

    private LocalWupServer server;
    private final AtomicReference<Map<String, String>> saved = new AtomicReference<>();
    private volatile boolean refuseSave;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void profileIsShownAndTheStrangerSwitchIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        serve();
        Bundle bundle = new Bundle();
        bundle.putInt("display_type", 0);
        bundle.putBoolean("AcceptStrangersMessages", false);
        PageFly.startPageWithExtras(app, "com.dallevex.nimo.im.ui.ImSettingMessageActivity", bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ImSettingMessageActivity.class.getName(), started.getComponent().getClassName());
        ImSettingMessageActivity activity = Robolectric.buildActivity(ImSettingMessageActivity.class, started).setup().get();
        ItemCellView level = activity.findViewById(R.id.item_user_level);
        String level30 = String.format(activity.getString(R.string.im_message_setting_5), "30");
        for (int i = 0; i < 200 && !level30.equals(level.getRightText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(level30, level.getRightText());
        // The row list under the toolbar shows the served level and the switch row's title.
        ShadowLooper.idleMainLooper();
        List<String> lost = WindowCheck.lost(activity.getWindow().getDecorView());
        assertTrue(lost.toString(), lost.stream().noneMatch(entry -> entry.startsWith("'" + level30 + "'")
                || entry.startsWith("'" + activity.getString(R.string.im_setting_stranger_messages) + "'")));

        ItemCellView stranger = activity.findViewById(R.id.item_stranger_msg);
        assertEquals(false, stranger.getRightSwitchState());
        stranger.rightSwitch.performClick();
        for (int i = 0; i < 200 && saved.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("1", saved.get().get("AcceptStrangersMessages"));
    }

    @Test
    public void refusedSaveTurnsTheStrangerSwitchBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        refuseSave = true;
        serve();
        Bundle bundle = new Bundle();
        bundle.putBoolean("AcceptStrangersMessages", false);
        bundle.putInt("AcceptStrangerUserLevel", 30);
        Intent intent = new Intent(app, ImSettingMessageActivity.class).putExtras(bundle);
        ImSettingMessageActivity activity = Robolectric.buildActivity(ImSettingMessageActivity.class, intent).setup().get();
        ItemCellView stranger = activity.findViewById(R.id.item_stranger_msg);
        stranger.rightSwitch.performClick();
        for (int i = 0; i < 200 && (saved.get() == null || stranger.getRightSwitchState()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("1", saved.get().get("AcceptStrangersMessages"));
        assertEquals(false, stranger.getRightSwitchState());
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if ("getUserProfile".equals(request.getFuncName())) {
                Map<String, String> profile = new HashMap<>();
                profile.put("AcceptStrangersMessages", "0");
                profile.put("AcceptStrangerUserLevel", "30");
                reply.put("tRsp", new GetUserProfileRsp(0, profile));
            } else if ("setUserProfile".equals(request.getFuncName())) {
                SetUserProfileReq req = request.getByClass("tReq", new SetUserProfileReq());
                saved.set(req.mUserProfile);
                SetUserProfileRsp rsp = new SetUserProfileRsp();
                rsp.iCode = refuseSave ? 1 : 0;
                rsp.mUserProfile = req.mUserProfile;
                reply.put("tRsp", rsp);
            }
        });
    }
}

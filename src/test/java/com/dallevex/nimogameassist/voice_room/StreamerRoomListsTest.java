package com.dallevex.nimogameassist.voice_room;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.api.AnchorApi;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveParam;
import com.dallevex.nimogameassist.voice_room.activity.VoiceRoomActivity;
import com.duowan.NimoStreamer.BeginLiveRsp;
import com.duowan.auk.ArkValue;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import com.duowan.taf.jce.JceOutputStream;

import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The streamer's room lists, opened from a room that a begin-live opened, with a local server as
 * the streamer's servers (streamer.server): each list has room where it sits and shows the served
 * rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h780dp")
public class StreamerRoomListsTest {

    private LocalWupServer server;
    private String streamerServer;
    private ActivityController<? extends Activity> room;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the application and PreInitializer do at the start.
        NiMoAppApi.setApplication(app);
        ArkValue.init(app);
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
        AnchorApi.intAnchorApplication(app, false);
        // As the app's streamer entry hands over: the login data (JCE bytes) and the user (JSON).
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie();
        JceOutputStream loginBytes = new JceOutputStream();
        login.writeTo(loginBytes);
        AnchorApi.setLoginData(loginBytes.toByteArray());
        AnchorApi.setUserInfo("{\"udbUserId\":4242,\"userId\":4242,\"nickName\":\"anchor\",\"countryCode\":\"US\"}");
        server = LocalWupServer.start((request, answer) -> {
            if ("GetShowRoomAudienceList".equals(request.getFuncName())) {
                ArrayList<RoomListUserInfo> users = new ArrayList<>();
                for (String name : new String[] {"Guest One", "Guest Two"}) {
                    RoomListUserInfo user = new RoomListUserInfo();
                    user.sNickName = name;
                    user.lUserId = users.size() + 500;
                    users.add(user);
                }
                answer.put("tRsp", new GetRoomAudienceListRsp(77, 2, 0, 20, 1, 1, users));
            }
        });
        streamerServer = System.setProperty("streamer.server", server.url());
    }

    @After
    public void tearDown() {
        if (room != null) {
            room.pause().stop().destroy();
        }
        if (server != null) {
            server.close();
        }
        if (streamerServer == null) {
            System.clearProperty("streamer.server");
        } else {
            System.setProperty("streamer.server", streamerServer);
        }
    }

    @Test
    public void voiceRoomSeatInvitesFromTheServedAudience() throws Exception {
        BeginLiveRsp started = new BeginLiveRsp();
        started.lRoomId = 77;
        Activity setting = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceRoomActivity.startVoiceRoom(setting, new BeginLiveParam(started));
        room = Robolectric.buildActivity(VoiceRoomActivity.class, shadowOf(setting).getNextStartedActivity()).setup();
        shadowOf(getMainLooper()).idle();

        // An empty seat offers to invite a viewer; the invite lists the room's audience.
        ViewGroup seats = room.get().findViewById(R.id.sg_guests);
        seats.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                room.get().getString(R.string.br_voice_invite)));
        shadowOf(getMainLooper()).idle();
        Dialog audience = ShadowDialog.getLatestDialog();
        View root = audience.getWindow().getDecorView();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!shows(root, "Guest Two") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(audience.findViewById(R.id.recycler_view).getHeight() > 0);
        assertTrue(shows(root, "Guest One"));
        assertTrue(shows(root, "Guest Two"));
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Text on screen: shown, laid out with a size, and inside the window. */
    private static boolean shows(View view, String text) {
        Rect rect = new Rect();
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(rect)
                && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

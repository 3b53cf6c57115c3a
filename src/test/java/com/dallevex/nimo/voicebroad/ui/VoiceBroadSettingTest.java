package com.dallevex.nimo.voicebroad.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calnorel.wup.livemeetingserverbase.BeginMeetingReq;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingRsp;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.LiveBroadcastProvider;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.router.PageFly;
import com.duowan.NimoStreamer.BeginLiveRsp;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The audio-room dashboard, opened as the web bridge opens it (entryMyAudioRoomDashboard), shows the
 * anchor's room title and language that the server holds; confirming starts the meeting with that
 * title and language, and the room it is answered opens in the live room screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceBroadSettingTest {

    private LocalWupServer server;
    private final AtomicReference<BeginMeetingReq> begun = new AtomicReference<>();
    private int roomLcid = 1033;
    private String roomLcidText = "English";

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
        RegionProvider.setRegionCode("");
        server.close();
    }

    @Test
    public void confirmStartsTheMeetingAndOpensTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        serve();
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        UserMgr.getInstance().applyUserInfo(user);
        // RegionInitialTask's default content language (all languages), as the app's start sets it.
        RegionProvider.setRegionCode("1000");

        PageFly.startPageWithExtras(app, "com.dallevex.nimo.voicebroad.ui.VoiceBroadSettingActivity", new Bundle());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceBroadSettingActivity.class.getName(), started.getComponent().getClassName());
        VoiceBroadSettingActivity activity = Robolectric.buildActivity(VoiceBroadSettingActivity.class, started).setup().get();
        TextView title = activity.findViewById(R.id.tvRoomTitleEmpty);
        TextView language = activity.findViewById(R.id.tv_language_choose);
        for (int i = 0; i < 200 && !"Night Talk".contentEquals(title.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Night Talk", title.getText().toString());
        assertEquals("English", language.getText().toString());

        activity.findViewById(R.id.btnConfirm).performClick();
        Intent room = null;
        for (int i = 0; i < 200 && room == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            room = shadowOf(app).getNextStartedActivity();
        }

        assertEquals("Night Talk", begun.get().tBeginLiveReq.sRoomTheme);
        assertEquals(1033, begun.get().tBeginLiveReq.iLiveLcid);
        assertEquals("com.dallevex.nimo.living_room.ui.LivingRoomActivity", room.getComponent().getClassName());
        assertEquals(55L, room.getLongExtra("roomId", 0));
    }

    @Test
    public void confirmWithoutLanguageShowsTheLanguageChosenOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        roomLcid = -1;
        roomLcidText = "";
        serve();
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        UserMgr.getInstance().applyUserInfo(user);
        RegionProvider.setRegionCode("1000");
        VoiceBroadSettingActivity activity = Robolectric.buildActivity(VoiceBroadSettingActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tvRoomTitleEmpty);
        for (int i = 0; i < 200 && !"Night Talk".contentEquals(title.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        activity.findViewById(R.id.btnConfirm).performClick();
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4034, page.requestCode);
        // The language page stores the choice and returns OK.
        LiveBroadcastProvider.INSTANCE.saveBroadcastLcidData("English", 1033);
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, null);

        assertEquals("English", ((TextView) activity.findViewById(R.id.tv_language_choose)).getText().toString());
    }

    private void serve() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The settings stores are this app's own, as on a new install: a broadcast language saved
        // for this user by an earlier test would skip the language page.
        MMKV.initialize(app);
        // The app's start gives the network layer its context; without it the first request fails.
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
            if ("getLiveRoomInfoByAnchorId".equals(request.getFuncName())) {
                LiveRoomView room = new LiveRoomView();
                room.id = 55;
                room.roomTheme = "Night Talk";
                room.lcid = roomLcid;
                room.lcidText = roomLcidText;
                reply.put("tRsp", room);
            } else if ("beginMeeting".equals(request.getFuncName())) {
                begun.set(request.getByClass("tReq", new BeginMeetingReq()));
                BeginMeetingRsp rsp = new BeginMeetingRsp();
                rsp.tBeginLiveRsp = new BeginLiveRsp();
                rsp.tBeginLiveRsp.lRoomId = 55;
                reply.put("tRsp", rsp);
            }
        });
    }
}

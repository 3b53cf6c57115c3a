package com.dallevex.nimogameassist.ui.openlive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calnorel.wup.nimobase.ContentFormat;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.ai.HYHumanActionNative;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NSEasy;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.jce.SenderInfo;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.api.AnchorApi;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveParam;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.view.LevelIconView;
import com.duowan.NimoStreamer.AnchorLevelDetail;
import com.duowan.NimoStreamer.AnchorLevelDetailRsp;
import com.duowan.NimoStreamer.BeginLiveRsp;
import com.duowan.NimoStreamer.StreamPushAddr;
import com.duowan.auk.ArkValue;
import com.duowan.taf.jce.JceOutputStream;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import huya.com.network.ns.NSConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The streamer's camera live, opened as the live setting's go-live opens it with the begin-live
 * answer: once the media SDK reports the channel join and the begin animation has played, the live
 * page is on screen with the gift total that the streamer's server (streamer.server) sends and the
 * anchor's level that the level service sends, and a pushed chat row shows in its chat; WindowCheck
 * finds none of them lost.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.dallevex.ai",
        shadows = OpenLiveRoomActivityTest.ShadowHYHumanActionNative.class)
public class OpenLiveRoomActivityTest {

    /**
     * The host has no native face-detect library (libhuya_face, which a device's build carries):
     * its front class loads none, and its native calls answer as a library that found no model.
     */
    @Implements(HYHumanActionNative.class)
    public static class ShadowHYHumanActionNative {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    private LocalWupServer server;
    private String streamerServer;
    private ActivityController<OpenLiveRoomActivity> room;

    @Before
    public void setUp() throws Exception {
        // As the application and PreInitializer do at the start, and the app's streamer entry
        // hands over the login data and the user.
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        // As the start's network task does: the app context and the long link's start.
        ArkValue.init(app);
        NSEasy.a(NSConfig.createHalConfig(new NSUserInfoApi.NSUserInfo.Builder().a(), new HashMap<>(), new HashMap<>()), true, false);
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
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie();
        JceOutputStream loginBytes = new JceOutputStream();
        login.writeTo(loginBytes);
        AnchorApi.setLoginData(loginBytes.toByteArray());
        AnchorApi.setUserInfo("{\"udbUserId\":4242,\"userId\":4242,\"nickName\":\"anchor\",\"countryCode\":\"US\"}");
        // The bus's main-thread poster may wait for a message an earlier test's end dropped.
        ReflectionHelpers.setField(ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster"), "handlerActive", false);
        // The streamer's server (streamer.server stands for every host of its requests): the
        // anchor's level (WUP) and the room's gift total.
        server = LocalWupServer.start((request, answer) -> {
            if ("getAnchorLevelDetail".equals(request.getFuncName())) {
                answer.put("tRsp", new AnchorLevelDetailRsp(0, new AnchorLevelDetail(4242, 12, 30)));
            }
        });
        server.http().createContext("/consume/total", exchange -> {
            byte[] bytes = "{\"code\":200,\"message\":\"ok\",\"data\":{\"result\":{\"gifts\":1200}}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        streamerServer = System.setProperty("streamer.server", server.url());
    }

    @After
    public void tearDown() {
        if (room != null) {
            room.destroy();
        }
        server.close();
        if (streamerServer == null) {
            System.clearProperty("streamer.server");
        } else {
            System.setProperty("streamer.server", streamerServer);
        }
    }

    @Test
    public void livePageShowsPushedChatAndGiftTotal() throws Exception {
        BeginLiveRsp started = new BeginLiveRsp();
        started.lRoomId = 77;
        StreamPushAddr push = new StreamPushAddr();
        push.sUrlBase = "rtmp://push.local/live/";
        push.sStreamKey = "key77";
        started.vPushAddr = new ArrayList<>(Collections.singletonList(push));
        Activity setting = Robolectric.buildActivity(Activity.class).setup().get();
        OpenLiveRoomActivity.openLiveRoom(setting, new BeginLiveParam(started), 2);
        Intent intent = shadowOf(setting).getNextStartedActivity();
        room = Robolectric.buildActivity(OpenLiveRoomActivity.class, intent).setup().visible();
        waitFor(() -> room.get().getSupportFragmentManager().findFragmentByTag(OpenLiveRoomActivity.FRAGMENT_LIVE_TAG) != null);

        MessageNotice chat = new MessageNotice();
        chat.tUserInfo = new SenderInfo();
        chat.tUserInfo.lUid = 31;
        chat.tUserInfo.sNickName = "Ann";
        chat.tFormat = new ContentFormat();
        chat.sContent = "hello room";
        HandlerMessage.getInstance().dispatchOnMain(1400, chat);
        View root = room.get().getWindow().getDecorView();
        LevelIconView level = room.get().findViewById(R.id.open_room_level_icon);
        waitFor(() -> holds(root, "hello room") && holds(root, "1200") && level.isShown()
                && "12".contentEquals(level.getLevelText().getText()));
        ShadowLooper.idleMainLooper();

        List<String> lost = WindowCheck.lost(root);
        for (String text : lost) {
            assertFalse(lost.toString(), text.contains("hello room") || text.contains("'1200'") || text.startsWith("'12'"));
        }
        assertNotNull(room.get().findViewById(R.id.open_live_ranking_text));
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(done.call());
    }

    /** The tree holds a visible text view showing this text. */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (holds(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

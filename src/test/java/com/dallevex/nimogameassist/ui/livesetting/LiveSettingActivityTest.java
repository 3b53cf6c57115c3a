package com.dallevex.nimogameassist.ui.livesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimobase.BeginLiveReq;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.api.AnchorApi;
import com.dallevex.nimogameassist.common.monitor.helper.StartLiveTrackerHelper;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveParam;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.util.CaptureActivityTool;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomActivity;
import com.duowan.NimoStreamer.BeginLiveRsp;
import com.duowan.NimoStreamer.StreamPushAddr;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceOutputStream;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/**
 * The streamer's live-setting screen, opened as the app opens it for a signed-in anchor: it asks
 * the room service (a WUP server on 127.0.0.1 here) for the anchor's room and shows the room's
 * title in the game page's title field; its start button begins the live through the same server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveSettingActivityTest {

    private HttpServer server;
    private volatile String servedFunction;
    private volatile BeginLiveReq beginLiveRequest;

    @Before
    public void setUp() throws Exception {
        // As the application and PreInitializer do at the start.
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
        // As the app's streamer entry hands over: the plug-in application, the login data (JCE
        // bytes) and the user (JSON).
        AnchorApi.intAnchorApplication(app, false);
        // No host lifecycle: one that an earlier app start set up watches another application and
        // calls this one background, which sends the go-live down the background path.
        AnchorApi.setLifecycleApi(null);
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie();
        JceOutputStream loginBytes = new JceOutputStream();
        login.writeTo(loginBytes);
        AnchorApi.setLoginData(loginBytes.toByteArray());
        AnchorApi.setUserInfo("{\"udbUserId\":4242,\"userId\":4242,\"nickName\":\"anchor\"}");

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(readAll(exchange.getRequestBody()));
            UniPacket answer = new UniPacket(true);
            answer.useVersion3();
            answer.setServantName(request.getServantName());
            answer.setFuncName(request.getFuncName());
            answer.put("", 0);
            if ("getLiveRoomInfoByAnchorId".equals(request.getFuncName())) {
                servedFunction = request.getFuncName();
                LiveRoomView room = new LiveRoomView();
                room.id = 77;
                room.anchorId = 4242;
                room.roomTheme = "Evening stream";
                answer.put("tRsp", room);
            }
            if ("beginLive".equals(request.getFuncName())) {
                beginLiveRequest = request.getByClass("tReq", new BeginLiveReq());
                BeginLiveRsp started = new BeginLiveRsp();
                started.lRoomId = 77;
                StreamPushAddr push = new StreamPushAddr();
                push.sUrlBase = "rtmp://push.local/live/";
                push.sStreamKey = "key77";
                started.vPushAddr = new ArrayList<>(Collections.singletonList(push));
                answer.put("tRsp", started);
            }
            byte[] bytes = answer.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        NimoWupProtocol protocol = new NimoWupProtocol();
        NS.f(WupProtocol.class, protocol);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        protocol.setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String getUrl(String servantName, String funcName) {
                return url;
            }
        });
        protocol.addCallAdapterFactory(new NSRxCallAdapterFactory());
    }

    @After
    public void tearDown() {
        server.stop(0);
        StartLiveTrackerHelper.stopTracking();
        Rtmp.getInstance().release();
    }

    @Test
    public void roomTitleFromTheServerIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AnchorApi.launchAnchorLiveSetting(app, 0));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveSettingActivity.class.getName(), started.getComponent().getClassName());
        LiveSettingActivity activity = Robolectric.buildActivity(LiveSettingActivity.class, started).setup().get();
        EditText title = activity.findViewById(R.id.live_setting_entertitle);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!"Evening stream".equals(title.getText().toString()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("getLiveRoomInfoByAnchorId", servedFunction);
        assertEquals("Evening stream", title.getText().toString());
    }

    /**
     * Go live: with a game and a stream language picked, the microphone granted and overlays
     * allowed, the start button asks for screen capture; once that is granted the begin-live
     * request goes out with the title and game, and the live room opens with the server's room and
     * push address.
     */
    @Test
    public void startButtonBeginsLiveAndOpensTheLiveRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the game picker and the stream-language picker store them.
        LiveConfigProperties.setLastChannelLabelData("Chess", 5, "", "");
        LiveConfigProperties.setRoomLcidData("English", 1033);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        Rtmp.getInstance().setResultCode(Activity.RESULT_CANCELED);
        assertTrue(AnchorApi.launchAnchorLiveSetting(app, 0));
        LiveSettingActivity activity = Robolectric.buildActivity(LiveSettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EditText title = activity.findViewById(R.id.live_setting_entertitle);
        waitFor(() -> "Evening stream".equals(title.getText().toString()));

        GameLiveFragment game = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameLiveFragment) {
                game = (GameLiveFragment) fragment;
            }
        }
        game.getConfigContainer().getStartLiveButton().performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivityTool.REQUEST_CODE_SCREEN_CAPTURE, capture.requestCode);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());

        Intent[] room = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (LiveRoomActivity.class.getName().equals(next.getComponent().getClassName())) {
                    room[0] = next;
                }
            }
            return room[0] != null;
        });
        assertEquals("Evening stream", beginLiveRequest.getSRoomTheme());
        assertEquals(5L, beginLiveRequest.getLRoomType());
        assertEquals(5L, room[0].getLongExtra("live_game_id_key", 0));
        BeginLiveParam param = (BeginLiveParam) room[0].getSerializableExtra("push_url_param_key");
        assertEquals(77L, param.getBeginLiveInfo().lRoomId);
        assertEquals("key77", param.getBeginLiveInfo().vPushAddr.get(0).sStreamKey);
        assertEquals("77", LiveConfigProperties.getRoomId());
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

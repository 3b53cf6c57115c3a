package com.dallevex.nimogameassist.ui.livesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimobase.BeginLiveReq;
import com.calnorel.wup.nimobase.ContentFormat;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NSEasy;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.jce.SenderInfo;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.api.AnchorApi;
import com.dallevex.nimogameassist.common.monitor.helper.StartLiveTrackerHelper;
import com.dallevex.nimogameassist.core.definition.DefinitionManager;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveParam;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.util.CaptureActivityTool;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomActivity;
import com.dallevex.nimogameassist.ui.openlive.OpenLiveRoomActivity;
import com.dallevex.nimogameassist.view.LevelIconView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.duowan.NimoStreamer.AnchorLevelDetail;
import com.duowan.NimoStreamer.AnchorLevelDetailRsp;
import com.duowan.NimoStreamer.BeginLiveRsp;
import com.duowan.auk.ArkValue;
import com.duowan.NimoStreamer.StreamPushAddr;
import com.duowan.taf.jce.JceOutputStream;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import huya.com.network.ns.NSConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/**
 * The streamer's live-setting screen, opened as the app opens it for a signed-in anchor: it asks
 * the room service (a WUP server on 127.0.0.1 here) for the anchor's room and shows the room's
 * title in the game page's title field; its start button begins the live through the same server.
 * The game picker lists the games that the streamer's HTTP server (streamer.server) sends; the
 * tools row's clarity and share buttons open their pickers; the show page's Go live opens the camera live.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveSettingActivityTest {

    private LocalWupServer server;
    private ActivityController<OpenLiveRoomActivity> room;
    private String streamerServer;
    private volatile String servedFunction;
    private volatile BeginLiveReq beginLiveRequest;

    @Before
    public void setUp() throws Exception {
        // As the application and PreInitializer do at the start.
        Application app = RuntimeEnvironment.getApplication();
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
        // As the app's streamer entry hands over: the plug-in application, the login data (JCE
        // bytes) and the user (JSON).
        AnchorApi.intAnchorApplication(app, false);
        // No host lifecycle: one that an earlier app start set up watches another application and
        // calls this one background, which sends the go-live down the background path.
        AnchorApi.setLifecycleApi(null);
        // The clarity tip was shown before: its popup would outlive the test's window.
        SharedConfig.getInstance(app).putBoolean("speed_tips", false);
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie();
        JceOutputStream loginBytes = new JceOutputStream();
        login.writeTo(loginBytes);
        AnchorApi.setLoginData(loginBytes.toByteArray());
        AnchorApi.setUserInfo("{\"udbUserId\":4242,\"userId\":4242,\"nickName\":\"anchor\",\"countryCode\":\"US\"}");

        server = LocalWupServer.start((request, answer) -> {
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
            if ("getAnchorLevelDetail".equals(request.getFuncName())) {
                answer.put("tRsp", new AnchorLevelDetailRsp(0, new AnchorLevelDetail(4242, 12, 30)));
            }
        });
        // The streamer's HTTP requests (streamer.server stands for every host) go to the same server:
        // the game lists and the room's gift total as JSON, the rest (the anchor's level) as WUP.
        serveJson("/oversea/nimo/api/", "{\"code\":200,\"message\":\"ok\",\"data\":{\"result\":{\"gameDetailList\":["
                + "{\"id\":5,\"name\":\"Served Chess\"},{\"id\":6,\"name\":\"Served Racing\"}]}}}");
        serveJson("/consume/total", "{\"code\":200,\"message\":\"ok\",\"data\":{\"result\":{\"gifts\":1500}}}");
        streamerServer = System.setProperty("streamer.server", server.url());
    }

    private void serveJson(String path, String json) {
        server.http().createContext(path, exchange -> {
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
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
        DefinitionManager.getInstance().clearGame();
        DefinitionManager.getInstance().clearShow();
        LiveConfigProperties.setShowLivePermission("");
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
        // The title field and the game page's resolution are in the window, with a size.
        TextView clarity = activity.findViewById(R.id.live_setting_select_clarity);
        assertEquals("480P", clarity.getText().toString());
        ShadowLooper.idleMainLooper();
        List<String> lost = WindowCheck.lost(activity.getWindow().getDecorView());
        assertFalse(lost.toString(), lost.stream().anyMatch(text -> text.startsWith("'Evening stream'") || text.startsWith("'480P'")));
    }

    /**
     * The show page: the live setting adds it when the server's live modes include show live (2),
     * as the streamer's start stores them. Its tab selects it; the page shows the room's title,
     * the kind that the server lists first and the show definition, with Go live on screen.
     */
    @Test
    public void showPageShowsTitleKindAndClarity() throws Exception {
        LiveConfigProperties.setShowLivePermission("1,2,");
        // The show definitions, as SreManager hands them from the dynamic config.
        DefinitionManager.getInstance().loadShow("2|0|540|960|800|1000|1200|24|Show 540P");
        LiveSettingActivity activity = openLiveSetting();
        View root = activity.getWindow().getDecorView();
        assertTrue(click(root, activity.getString(R.string.br_main_tab_entertainment)));
        // Frames as the device draws them: the pager's smooth scroll to the show page advances on each draw.
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            root.draw(frame);
        }
        EditText title = activity.findViewById(R.id.open_live_setting_entertitle);
        TextView kind = activity.findViewById(R.id.open_live_setting_streamer_kind);
        waitFor(() -> "Served Chess".equals(kind.getText().toString()));
        assertEquals("Evening stream", title.getText().toString());
        List<String> lost = WindowCheck.lost(root);
        // The game page is not selected: its texts (the same title among them) lie left of the window.
        lost.removeIf(text -> text.matches("'[^']*' at -\\d+,.*"));
        assertFalse(lost.toString(), lost.stream().anyMatch(text -> text.startsWith("'Evening stream'")
                || text.startsWith("'Served Chess'") || text.startsWith("'Show 540P'") || text.startsWith("'Go live'")));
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

    /**
     * The camera live: on the show page, with a language picked and camera and microphone granted,
     * a title and Go live begin the live through the server, and the live room that the app opens
     * shows its live page with the gift total and the anchor's level that the streamer's server
     * sends and a pushed chat row, none of them lost in the window.
     */
    @Test
    public void showPageGoLiveOpensTheLivePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the start's network task does: the long link's start.
        NSEasy.a(NSConfig.createHalConfig(new NSUserInfoApi.NSUserInfo.Builder().build(), new HashMap<>(), new HashMap<>()), true, false);
        LiveConfigProperties.setShowLivePermission("1,2,");
        DefinitionManager.getInstance().loadShow("2|0|540|960|800|1000|1200|24|Show 540P");
        LiveConfigProperties.setRoomLcidData("English", 1033);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveSettingActivity activity = openLiveSetting();
        assertTrue(click(activity.getWindow().getDecorView(), activity.getString(R.string.br_main_tab_entertainment)));
        TextView kind = activity.findViewById(R.id.open_live_setting_streamer_kind);
        waitFor(() -> "Served Chess".equals(kind.getText().toString()));
        EditText title = activity.findViewById(R.id.open_live_setting_entertitle);
        title.setText("Camera night");
        activity.findViewById(R.id.open_live_setting_startlive).performClick();

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent live = shadowOf(app).getNextStartedActivity();
        assertEquals("Camera night", beginLiveRequest.getSRoomTheme());
        assertEquals(OpenLiveRoomActivity.class.getName(), live.getComponent().getClassName());
        room = Robolectric.buildActivity(OpenLiveRoomActivity.class, live).setup().visible();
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
        waitFor(() -> shows(root, chatRow -> chatRow.contains("hello room")) && shows(root, "1500") && "12".contentEquals(level.getLevelText().getText()));
        List<String> lost = WindowCheck.lost(root);
        assertFalse(lost.toString(), lost.stream().anyMatch(text -> text.contains("hello room")
                || text.startsWith("'1500'") || text.startsWith("'12'")));
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.call());
    }

    private LiveSettingActivity openLiveSetting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AnchorApi.launchAnchorLiveSetting(app, 0));
        LiveSettingActivity activity = Robolectric.buildActivity(LiveSettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EditText title = activity.findViewById(R.id.live_setting_entertitle);
        waitFor(() -> "Evening stream".equals(title.getText().toString()));
        return activity;
    }

    /** The game picker, opened from the game page, lists the games the server sent. */
    @Test
    public void gamePickerListsTheServedGames() throws Exception {
        LiveSettingActivity activity = openLiveSetting();
        activity.findViewById(R.id.live_setting_selectgame_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameSelectActivity.class.getName(), next.getComponent().getClassName());
        GameSelectActivity picker = Robolectric.buildActivity(GameSelectActivity.class, next).setup().get();
        View root = picker.getWindow().getDecorView();
        waitFor(() -> shows(root, "Served Chess") && shows(root, "Served Racing"));
    }

    /**
     * The clarity button lists the stream definitions that the dynamic config loaded (as SreManager
     * hands them to DefinitionManager); a pick is stored for the live and shown on the button.
     */
    @Test
    public void clarityPickerListsTheDefinitionsAndStoresThePick() throws Exception {
        DefinitionManager.getInstance().loadGame("4|0|1080|1920|3000|4000|5000|30|1080P");
        DefinitionManager.getInstance().loadGame("1|0|480|854|600|800|1000|20|480P");
        LiveConfigProperties.setDefinitionState(1);
        LiveSettingActivity activity = openLiveSetting();
        activity.findViewById(R.id.setting_speed_layout).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        View root = dialog.getWindow().getDecorView();
        waitFor(() -> shows(root, "1080P") && shows(root, "480P"));
        assertEquals(2, list.getAdapter().getItemCount());

        list.getLayoutManager().findViewByPosition(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4, LiveConfigProperties.getDefinitionState());
        TextView clarity = activity.findViewById(R.id.live_setting_speed_text);
        assertEquals("1080P", clarity.getText().toString());
    }

    /** The share button opens the share sheet with its platforms on screen. */
    @Test
    public void shareButtonListsThePlatforms() throws Exception {
        LiveSettingActivity activity = openLiveSetting();
        activity.findViewById(R.id.setting_share_layout).performClick();
        ShadowLooper.idleMainLooper();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> shows(root, "facebook") && shows(root, "more"));
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            boolean clicked = clickable.performClick();
            ShadowLooper.idleMainLooper();
            return clicked;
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
        return shows(view, (java.util.function.Predicate<String>) text::equals);
    }

    private static boolean shows(View view, java.util.function.Predicate<String> text) {
        Rect rect = new Rect();
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(rect)
                && text.test(((TextView) view).getText().toString())) {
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
}

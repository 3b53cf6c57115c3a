package com.dallevex.nimogameassist.ui.liveroom;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.api.AnchorApi;
import com.dallevex.nimogameassist.endlive.LiveEndWebActivity;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveParam;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.handlerpacket.HandlerPool;
import com.duowan.NimoStreamer.BeginLiveRsp;
import com.duowan.NimoStreamer.WS_JServerPacket;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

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
 * The game live room, opened with what a successful begin-live hands it: the server's gift-total
 * packet updates the room's ranking label, and the close button, once confirmed, ends the live and
 * opens the live-end page; the ranking label opens the weekly ranking, listing the ranks that the
 * streamer's server (streamer.server) sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomActivityTest {

    private ActivityController<LiveRoomActivity> room;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // As the application and PreInitializer do at the start.
        NiMoAppApi.setApplication(app);
        AnchorApi.intAnchorApplication(app, false);
        BeginLiveRsp started = new BeginLiveRsp();
        started.lRoomId = 77;
        Activity setting = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomActivity.startLiveRoom(setting, new BeginLiveParam(started), "Chess", 5, "normal");
        room = Robolectric.buildActivity(LiveRoomActivity.class, shadowOf(setting).getNextStartedActivity()).setup();
    }

    @Test
    public void giftTotalPacketUpdatesTheRankingLabel() {
        HandlerPool.init();
        HandlerMessage.getInstance().dispatchOnMain(1401, new WS_JServerPacket("TransDownGiftsChangeRsp", "{\"gifts\":1200}"));
        shadowOf(getMainLooper()).idle();

        TextView ranking = room.get().findViewById(R.id.open_live_ranking_text);
        assertEquals("1200", ranking.getText().toString());
        // The served total is in the window's top bar, with a size.
        List<String> lost = WindowCheck.lost(room.get().getWindow().getDecorView());
        assertFalse(lost.toString(), lost.stream().anyMatch(text -> text.startsWith("'1200'")));
        room.destroy();
    }

    @Test
    public void confirmedCloseEndsTheLiveAndOpensTheEndPage() {
        room.get().findViewById(R.id.live_room_close_btn).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.two_btn_msg_dialog_confirm).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(room.get().isFinishing());
        Intent end = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveEndWebActivity.class.getName(), end.getComponent().getClassName());
        assertTrue(end.getBundleExtra("web_content").getString("web_url").contains("/act/live-end?"));
        room.destroy();
    }

    @Test
    public void rankingLabelOpensTheServedWeeklyRanks() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = ("{\"code\":200,\"message\":\"ok\",\"data\":{\"result\":{\"ranks\":["
                    + "{\"rank\":1,\"nickName\":\"Top Fan\",\"consumption\":900},"
                    + "{\"rank\":2,\"nickName\":\"Second Fan\",\"consumption\":300}]}}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String previous = System.setProperty("streamer.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            room.get().findViewById(R.id.open_live_ranking_layout).performClick();
            shadowOf(getMainLooper()).idle();
            View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            long deadline = System.currentTimeMillis() + 10_000;
            while (!(shows(root, "Top Fan") && shows(root, "300")) && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
            }
            assertTrue(shows(root, "Top Fan"));
            assertTrue(shows(root, "Second Fan"));
            assertTrue(shows(root, "300"));
        } finally {
            server.stop(0);
            if (previous == null) {
                System.clearProperty("streamer.server");
            } else {
                System.setProperty("streamer.server", previous);
            }
            room.destroy();
        }
    }

    /** Text on screen: shown, laid out with a size, and inside the window. */
    private static boolean shows(View view, String text) {
        Rect rect = new Rect();
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(rect)
                && ((TextView) view).getText().toString().equals(text)) {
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

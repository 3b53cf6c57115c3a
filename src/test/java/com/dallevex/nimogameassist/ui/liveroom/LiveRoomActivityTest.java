package com.dallevex.nimogameassist.ui.liveroom;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.api.AnchorApi;
import com.dallevex.nimogameassist.endlive.LiveEndWebActivity;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveParam;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.handlerpacket.HandlerPool;
import com.duowan.NimoStreamer.BeginLiveRsp;
import com.duowan.NimoStreamer.WS_JServerPacket;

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
 * opens the live-end page.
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
}

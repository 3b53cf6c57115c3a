package com.dallevex.nimo.living_room.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.messagehis.GetRoomHistoryMsgInfo;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgReq;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.websocket.AudiencePublicMessageParse;
import com.dallevex.nimo.common.websocket.MessageDispatchManager;
import com.dallevex.nimo.entity.jce.SenderInfo;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.notice.ChatGiftBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game room's public screen makes a row for each common message kind: the room's chat history
 * fetched over WUP, the live-start system line, a gift broadcast and a user entering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingPublicChatRowsTest {

    private LocalWupServer server;
    private volatile long requestedRoom = -1;

    @After
    public void tearDown() {
        server.close();
        LivingRoomManager.getInstance().getHostRoomProperty().setPropertiesValue(new RoomBean());
        LivingRoomManager.getInstance().setRoomInfo(0, 0);
    }

    @Test
    public void publicScreenMakesRowsForChatSystemGiftAndUserEnter() throws Exception {
        serve();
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
        LivingRoomManager.getInstance().setRoomInfo(654, 9);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LivingPublicFragment fragment = LivingPublicFragment.newInstance(false);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        // The room's data arrives: the chat view model asks for the room's history.
        RoomBean room = new RoomBean();
        room.id = 654;
        room.anchorName = "Kai";
        room.templateType = 2;
        LivingRoomManager.getInstance().getHostRoomProperty().setPropertiesValue(room);
        long asked = System.currentTimeMillis() + 10000;
        while (requestedRoom != 654 && System.currentTimeMillis() < asked) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        // A viewer enters (push 1516, decoded by the audience parser) and a gift is posted as the
        // parser posts a gift broadcast.
        NewUserEnterRoomNotice enter = new NewUserEnterRoomNotice();
        enter.sNick = "Cyra";
        enter.lRoomId = 654;
        enter.bIsShowContent = 1;
        new AudiencePublicMessageParse().onPushMessage(new DOWN_PACKET(1516, enter.toByteArray()));
        SendItemSubBroadcastPacket packet = new SendItemSubBroadcastPacket();
        packet.sSenderNick = "Boris";
        packet.iItemCount = 5;
        MessageDispatchManager.getInstance().postEvent(new LivingRoomMessageEvent<>(3, new ChatGiftBean(packet, "", 1f)));

        List<String> rows = new ArrayList<>();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // The chat model flushes on a 500 ms tick of the main looper's clock.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            rows = rowTexts(fragment.mListView);
            if (find(rows, "System info") != null && find(rows, "Boris") != null && find(rows, "Cyra") != null) {
                break;
            }
        }
        assertEquals(654, requestedRoom);
        assertTrue(rows.toString(), find(rows, "Ana") != null && find(rows, "Ana").contains("hello room"));
        assertTrue(rows.toString(), find(rows, "System info") != null);
        assertTrue(rows.toString(), find(rows, "Boris") != null && find(rows, "Boris").contains("5"));
        assertTrue(rows.toString(), find(rows, "Cyra") != null);
    }

    private static String find(List<String> rows, String part) {
        for (String row : rows) {
            if (row.contains(part)) {
                return row;
            }
        }
        return null;
    }

    /** One string per visible row: the text of all its text views, in order. */
    private static List<String> rowTexts(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            collect(list.getChildAt(i), text);
            rows.add(text.toString());
        }
        return rows;
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, answer) -> {
            if ("getRoomHistoryMsg".equals(request.getFuncName())) {
                GetRoomHistoryMsgReq req = request.getByClass("tReq", new GetRoomHistoryMsgReq());
                requestedRoom = req.lRoomId;
                MessageNotice chat = new MessageNotice();
                chat.tUserInfo = new SenderInfo();
                chat.tUserInfo.lUid = 77;
                chat.tUserInfo.sNickName = "Ana";
                chat.sContent = "hello room";
                chat.lRoomId = req.lRoomId;
                GetRoomHistoryMsgInfo info = new GetRoomHistoryMsgInfo();
                info.type = 1;
                info.tContentMsg = chat;
                GetRoomHistoryMsgRsp rsp = new GetRoomHistoryMsgRsp();
                rsp.lRoomId = req.lRoomId;
                rsp.vContentList = new ArrayList<>();
                rsp.vContentList.add(info);
                answer.put("tRsp", rsp);
            }
        });
    }
}

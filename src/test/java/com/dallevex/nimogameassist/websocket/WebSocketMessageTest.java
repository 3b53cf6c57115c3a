package com.dallevex.nimogameassist.websocket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;
import com.dallevex.nimogameassist.websocket.packet.TubePacket;
import com.duowan.NimoStreamer.WS_NoticeBan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A ban notice pushed on the long link: the tube frame (uri 301) carries a DOWN_PACKET whose
 * inner uri 8100 the service's handlers decode to WS_NoticeBan and hand to its subscriber on the
 * main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebSocketMessageTest {

    @Test
    public void pushedBanNoticeReachesItsSubscriber() {
        Robolectric.buildService(WebSocketService.class).create();
        final List<String> received = new ArrayList<>();
        IDistribute subscriber = new IDistribute() {
            @Override
            public void distribute(long uri, Object packet, Result result) {
                WS_NoticeBan ban = (WS_NoticeBan) packet;
                received.add(uri + " " + ban.getLUid() + " " + ban.getLRoomId() + " " + ban.getBAction());
            }

            @Override
            public int getPriority(String name) {
                return 0;
            }
        };
        HandlerMessage.register(WS_NoticeBan.class, subscriber);
        try {
            TubePacket frame = new TubePacket();
            frame.uri = 301;
            frame.data = new DOWN_PACKET(8100, new WS_NoticeBan(42L, 7L, true, 3).toByteArray()).toByteArray();
            WebSocketChannel.getInstance().onMessage(ByteBuffer.wrap(frame.getByteBuffer().array()));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            HandlerMessage.unregister(subscriber);
        }

        assertEquals(1, received.size());
        assertEquals("8100 42 7 true", received.get(0));
    }
}

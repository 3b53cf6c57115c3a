package com.dallevex.nimogameassist.services;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.duowan.NimoStreamer.WS_JServerPacket;
import com.dallevex.nimogameassist.bean.transparent.TransDownPacketRspContent;
import com.dallevex.nimogameassist.bean.transparent.TransDownRankTopRsp;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;
import com.dallevex.nimogameassist.websocket.handler.handlerpacket.HandlerPool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The streamer's server packets (uri 1401) carry JSON named by their protocol: once the handler pool
 * is set up, such a packet reaches its listeners as the bean of that name, and a list of notices
 * hands on only the one with the lowest priority value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerPacketHandlerTest {

    private final List<Object> received = new ArrayList<>();
    private final IDistribute listener = new IDistribute() {
        @Override
        public void distribute(long uri, Object packet, Result result) {
            received.add(packet);
        }

        @Override
        public int getPriority(String name) {
            return 0;
        }
    };

    @After
    public void tearDown() {
        HandlerMessage.unregister(listener);
    }

    @Test
    public void serverPacketArrivesAsItsNamedBean() {
        HandlerPool.init();
        HandlerMessage.register(TransDownRankTopRsp.class, listener);

        HandlerMessage.getInstance().dispatchOnMain(1401, new WS_JServerPacket("TransDownRankTopRsp",
                "{\"udbUserId\":42,\"nickName\":\"fan\",\"rank\":3}"));
        shadowOf(getMainLooper()).idle();

        assertEquals(1, received.size());
        TransDownRankTopRsp rsp = (TransDownRankTopRsp) received.get(0);
        assertEquals("fan", rsp.getNickName());
        assertEquals(Integer.valueOf(3), rsp.getRank());
        assertEquals("TransDownRankTopRsp", rsp.getTransType());
    }

    /** Notices carry their penalty id, as the streamer's ban handler (registered once the streamer has started) reads it. */
    @Test
    public void onlyTheFirstPriorityNoticeIsHandedOn() {
        ServerPacketHandler handler = new ServerPacketHandler();
        HandlerMessage.register(TransDownPacketRspContent.class, listener);

        handler.handlePacket(new WS_JServerPacket("TransDownPacketRsp",
                "{\"transDownPacketRspContent\":[{\"priority\":3,\"penaltiesReason\":\"c\",\"penaltyInformationIdV2\":5},"
                        + "{\"priority\":1,\"penaltiesReason\":\"a\",\"penaltyInformationIdV2\":5},"
                        + "{\"priority\":2,\"penaltiesReason\":\"b\",\"penaltyInformationIdV2\":5}]}"));
        shadowOf(getMainLooper()).idle();
        HandlerMessage.unregister(handler);

        assertEquals(1, received.size());
        assertEquals("a", ((TransDownPacketRspContent) received.get(0)).getPenaltiesReason());
    }
}

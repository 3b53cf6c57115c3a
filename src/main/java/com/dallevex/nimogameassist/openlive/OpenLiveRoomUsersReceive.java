/*
 * Lazily created singleton that registers itself with HandlerMessage for RoomOnlineUsersChgNotice
 * bodies when constructed. distribute forwards only notices with uri 2009 to EventBus as
 * EBMessage.OpenLiveUsersReceive, without logging, and ignores everything else.
 */
package com.dallevex.nimogameassist.openlive;

import com.duowan.NimoStreamer.RoomOnlineUsersChgNotice;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

/**
 * 在线用户更新广播
 */
public class OpenLiveRoomUsersReceive implements IDistribute
{
    private static OpenLiveRoomUsersReceive sOpenLiveRoomUsersReceive;

    public OpenLiveRoomUsersReceive()
    {
        HandlerMessage.register(RoomOnlineUsersChgNotice.class, this);
    }

    public static OpenLiveRoomUsersReceive getInstance()
    {
        if (sOpenLiveRoomUsersReceive == null)
        {
            sOpenLiveRoomUsersReceive = new OpenLiveRoomUsersReceive();
        }
        return sOpenLiveRoomUsersReceive;
    }

    public static void ensureRegistered()
    {
        // Only the first call constructs the instance and so registers it with HandlerMessage;
        // later calls do nothing.
        getInstance();
    }

    @Override
    public void distribute(long uri, Object o, Result result)
    {
        if (o instanceof RoomOnlineUsersChgNotice)
        {
            RoomOnlineUsersChgNotice body = (RoomOnlineUsersChgNotice) o;
            if (uri == 2009L)
            {
                EventBusUtil.post(new EBMessage.OpenLiveUsersReceive(body));
            }
        }
    }

    @Override
    public int getPriority(String s)
    {
        // Returns 0 whatever the key.
        return 0;
    }
}

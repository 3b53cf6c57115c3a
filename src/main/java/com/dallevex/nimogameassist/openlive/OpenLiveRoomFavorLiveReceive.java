/*
 * Lazily created singleton that registers itself with HandlerMessage for FavorLiveNotice bodies
 * when constructed. distribute logs each such notice that arrives with uri 1402 and posts it to
 * EventBus wrapped in EBMessage.OpenLiveFavorLove. Other uris and body types are ignored.
 */
package com.dallevex.nimogameassist.openlive;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.FavorLiveNotice;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

public class OpenLiveRoomFavorLiveReceive implements IDistribute
{
    private static OpenLiveRoomFavorLiveReceive instance;

    public OpenLiveRoomFavorLiveReceive()
    {
        HandlerMessage.register(FavorLiveNotice.class, this);
    }

    public static OpenLiveRoomFavorLiveReceive getInstance()
    {
        if (instance == null)
        {
            instance = new OpenLiveRoomFavorLiveReceive();
        }
        return instance;
    }

    public static void ensureRegistered()
    {
        // Creating the instance is what registers it, so this must be called before notices can be
        // delivered here.
        getInstance();
    }

    @Override
    public void distribute(long uri, Object o, Result result)
    {
        if (o instanceof FavorLiveNotice)
        {
            FavorLiveNotice body = (FavorLiveNotice) o;
            if (uri == 1402L)
            {
                LogUtils.b(body);
                EventBusUtil.post(new EBMessage.OpenLiveFavorLove(body));
            }
        }
    }

    @Override
    public int getPriority(String s)
    {
        // Returns the same priority, 0, for any key.
        return 0;
    }
}

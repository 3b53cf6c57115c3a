/*
 * Bridges the long-link push service to the app's packet handling and manages push topic
 * subscriptions. connect builds a DownPacketHandler and adds this object as a push listener. After
 * that, onPush wraps each pushed message in a DOWN_PACKET for that handler. bindUser, subscribe
 * and their counterparts build topic strings of the form nimo:<type>_<ids> and pass them to
 * registerTopics or unregisterTopics, which call the register service and report outcomes through
 * log lines and optional callbacks. init and start only detach this object from push delivery.
 */
package com.dallevex.nimogameassist.nspush;

import android.content.Context;

import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.api.BizPushApi;
import com.dallevex.nimogameassist.api.IConnectStateListener;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.handlerpacket.DownPacketHandler;
import com.calnorel.wup.front.TSubRsp;

import java.util.ArrayList;
import java.util.Locale;

public class NSPushImpl implements NSLongLinkApi.PushListener, BizPushApi
{
    /**
     * Topic included in both the subscribe and unsubscribe lists, next to the per-id topics.
     */
    public final static String ALL_TOPIC = "nimo:all";
    public final static String TOPIC_FORMAT_SINGLE = "nimo:%d_%s";
    public final static String TOPIC_FORMAT_1 = "nimo:%d_%s";
    public final static String TOPIC_FORMAT_2 = "nimo:%d_%s_%s";
    public final static String TOPIC_FORMAT_3 = "nimo:%d_%s_%s_%s";

    private final static String TAG = "NSPush";
    /**
     * Created in connect, the same method that adds this object as a push listener; onPush uses it
     * without a null check, so connect must run before pushes arrive.
     */
    private DownPacketHandler packetHandler;

    @Override
    public void init(Context context)
    {
        KLog.info(TAG, "stop");
        // Detaches this object from push delivery, so pushes stop reaching the packet handler
        // until connect adds it back.
        NS.get(NSLongLinkApi.class).removePushListener(NSPushImpl.this);
    }

    @Override
    public void start()
    {
        KLog.info(TAG, "destroy");
        NS.get(NSLongLinkApi.class).removePushListener(NSPushImpl.this);
    }

    @Override
    public void stop()
    {
    }

    @Override
    public void connect(Context context, IConnectStateListener listener)
    {
        KLog.info(TAG, "start");

        packetHandler = new DownPacketHandler();
		packetHandler.init();

        // The remove-then-add pair lets connect be called again after init or start have detached
        // this object.
        NS.get(NSLongLinkApi.class).removePushListener(this);
        NS.get(NSLongLinkApi.class).addPushListener(this);
        addConnectStateListener(listener);
    }

    @Override
    public void addConnectStateListener(IConnectStateListener listener)
    {
        // The listener is not stored; a non-null listener is told onConnected at once, and a null
        // one is ignored.
        if (listener != null)
        {
            listener.onConnected();
        }
    }

    @Override
    public void removeConnectStateListener(IConnectStateListener listener)
    {
    }

    /**
     * Sends the topics as one group request. On success a non-null callback gets onConnected, and
     * on failure it gets onDisconnected, so callers may pass null when they need no result.
     */
    public void registerTopics(ArrayList<String> topics, IConnectStateListener callback)
    {
        NS.get(NSRegisterApi.class).registerGroup(topics, new NSRegisterApi.RegisterPushMsgListener()
        {
            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo)
            {
                KLog.info(TAG, "onRegisterSucceed groupId: " + registResultInfo.getGroupId() + " status:" + registResultInfo.getResultCode());
                if (callback != null)
                {
                    callback.onConnected();
                }
            }

            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo)
            {
                KLog.info(TAG, "onRegisterFailed groupId: " + registResultInfo.getGroupId() + " status:" + registResultInfo.getResultCode());
                if (callback != null)
                {
                    callback.onDisconnected();
                }
            }
        });
    }

    public void unregisterTopics(ArrayList<String> topics, IConnectStateListener listener)
    {
        // Outcomes of unregistering are only written to the log.
        NS.get(NSRegisterApi.class).unRegisterGroup(topics, new NSRegisterApi.UnRegisterPushMsgListener()
        {
            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo)
            {
                KLog.info(TAG, "onUnRegisterSucceed groupId: " + registResultInfo.getGroupId() + " status:" + registResultInfo.getResultCode());
            }

            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo)
            {
                KLog.info(TAG, "onUnRegisterFailed groupId: " + registResultInfo.getGroupId() + " status:" + registResultInfo.getResultCode());
            }
        });
    }

    @Override
    public void bindUser(long uid)
    {
        ArrayList<String> topics = new ArrayList<>();
        // Locale.ENGLISH keeps %d as ASCII digits whatever the device locale; for uid 42 this
        // gives the topic nimo:1_42.
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_SINGLE, 1, String.valueOf(uid)));
        registerTopics(topics, new IConnectStateListener()
        {
            @Override
            public void onConnected()
            {
                // Once the user topic is registered, an empty TSubRsp is dispatched on the main
                // thread with uri 0 through HandlerMessage.
                HandlerMessage.getInstance().dispatchOnMain(0L, new TSubRsp());
            }

            @Override
            public void onDisconnected()
            {
            }
        });
    }

    @Override
    public void unbindUser(long uid)
    {
        ArrayList<String> topics = new ArrayList<>();
        // Builds the same topic string as bindUser so that the matching registration is removed.
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_SINGLE, 1, String.valueOf(uid)));
        unregisterTopics(topics, null);
    }

    @Override
    public void subscribe(String uid, String gameId,String presenterUid)
    {
        ArrayList<String> topics = new ArrayList<>();
        // With uid u, gameId g and presenterUid p, the list becomes nimo:all, nimo:4_u, nimo:2_g,
        // nimo:5_g_u, nimo:7_u_p, nimo:6_g_u_p and nimo:3_p.
        topics.add(ALL_TOPIC);
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_SINGLE, 4, uid));
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_SINGLE, 2, gameId));
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_2, 5, gameId, uid));
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_2, 7, uid,presenterUid));
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_3, 6, gameId, uid,presenterUid));
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_SINGLE, 3, presenterUid));
        registerTopics(topics, null);
    }

    @Override
    public void unsubscribe(String uid, String gameId, String presenterUid)
    {
        ArrayList<String> topics = new ArrayList<>();
        // Builds the same seven topics as subscribe in a different order, so a call with the same
        // arguments names exactly what subscribe registered.
        topics.add(ALL_TOPIC);
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_SINGLE, 4, uid));
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_SINGLE, 2, gameId));
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_SINGLE, 3, presenterUid));
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_2, 5, gameId, uid));
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_3, 6, gameId, uid,presenterUid));
        topics.add(String.format(Locale.ENGLISH, TOPIC_FORMAT_2, 7, uid,presenterUid));
        unregisterTopics(topics, null);
    }

    @Override
    public void onLinkStateChange(int i)
    {
        KLog.info(TAG, "onLinkStateChange : " + i);
    }

    @Override
    public void onPush(NSLongLinkApi.HySignalMessage hySignalMessage)
    {
        // Each pushed message's iUri and sMsg go unchanged into a DOWN_PACKET for the handler
        // created in connect.
        packetHandler.handlePacket(new DOWN_PACKET(hySignalMessage.iUri, hySignalMessage.sMsg));
    }
}

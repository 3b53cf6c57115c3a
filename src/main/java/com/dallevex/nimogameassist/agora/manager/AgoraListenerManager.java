/*
 * Receives HYInteractiveLiveProxy SDK callbacks and fans each one out two ways: to typed listener
 * entities kept in a map keyed by listener interface, and to a list of SimpleAgoraEvent handlers
 * that see the raw callback. addListener places an object in every entity whose interface it
 * implements. The notify methods let other code push quality, first-frame and interaction-mode
 * events into the same entities. The constructor registers the per-user network entity as a
 * listener so it joins the INetworkListener entity, and release empties both the entities and the
 * handler list.
 */
package com.dallevex.nimogameassist.agora.manager;

import android.util.Log;

import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.interaction.ShowInteraction;
import com.dallevex.nimogameassist.agora.listener.IAgoraErrorListener;
import com.dallevex.nimogameassist.agora.listener.IChannelListener;
import com.dallevex.nimogameassist.agora.listener.ICloudStreamTaskResListener;
import com.dallevex.nimogameassist.agora.listener.IFirstVideoFrameListener;
import com.dallevex.nimogameassist.agora.listener.IListener;
import com.dallevex.nimogameassist.agora.listener.INetworkListener;
import com.dallevex.nimogameassist.agora.listener.IOnRemoteVideoStateChangedListener;
import com.dallevex.nimogameassist.agora.listener.IReChannelListener;
import com.dallevex.nimogameassist.agora.listener.IRemoteVideoChanageListener;
import com.dallevex.nimogameassist.agora.listener.IRtcStatsListener;
import com.dallevex.nimogameassist.agora.listener.IStreamQualityListener;
import com.dallevex.nimogameassist.agora.listener.IStreamStateListener;
import com.dallevex.nimogameassist.agora.listener.ISwitchInteractionStateListener;
import com.dallevex.nimogameassist.agora.listener.IUserNetworkListener;
import com.dallevex.nimogameassist.agora.listenerEntity.AgoraErroListenerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.ChannelListenerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.FirstVideoFrameListenerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.ListenerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.NetworkListenerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.OnRemoteVideoStateChangedListenerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.ReChannelListenerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.RemoteVideoChanageListenerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.RtcStatsListenerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.SimpleAgoraEvent;
import com.dallevex.nimogameassist.agora.listenerEntity.StreamQualityListnerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.StreamStateListenerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.SwitchInteractionStateListenerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.UserNetworkListenerEntity;
import com.dallevex.nimogameassist.agora.utils.StreamPublishedUtils;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.constant.RtmpPublishStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AgoraListenerManager extends HYInteractiveLiveProxy.EventHandler {

    private static final String TAG = "AgoraHelper";

    /**
     * CopyOnWriteArrayList lets callbacks iterate while other threads add or remove handlers; each
     * loop works on the list as it was when the loop began.
     */
    private CopyOnWriteArrayList<SimpleAgoraEvent> eventHandlers = new CopyOnWriteArrayList<>();
    //key:监听，value:实体
    private Map<Class<? extends IListener>, ListenerEntity> listenerEntities = new HashMap<Class<? extends IListener>, ListenerEntity>();
    /**
     * Read only in onStreamPublished to compute the publish state; when it is null, that step is
     * skipped.
     */
    private SDKHelper sdkHelper;

    public AgoraListenerManager(SDKHelper helper) {
        listenerEntities.put(IStreamQualityListener.class, new StreamQualityListnerEntity());
        listenerEntities.put(IUserNetworkListener.class, new UserNetworkListenerEntity());
        listenerEntities.put(INetworkListener.class, new NetworkListenerEntity());
        listenerEntities.put(IChannelListener.class, new ChannelListenerEntity());
        listenerEntities.put(IStreamStateListener.class, new StreamStateListenerEntity());
        listenerEntities.put(IStreamQualityListener.class, new StreamQualityListnerEntity());
        listenerEntities.put(IRtcStatsListener.class, new RtcStatsListenerEntity());
        listenerEntities.put(IOnRemoteVideoStateChangedListener.class, new OnRemoteVideoStateChangedListenerEntity());
        listenerEntities.put(IRemoteVideoChanageListener.class, new RemoteVideoChanageListenerEntity());
        listenerEntities.put(IFirstVideoFrameListener.class, new FirstVideoFrameListenerEntity());
        listenerEntities.put(ISwitchInteractionStateListener.class, new SwitchInteractionStateListenerEntity());
        listenerEntities.put(IAgoraErrorListener.class, new AgoraErroListenerEntity());
        listenerEntities.put(IReChannelListener.class, new ReChannelListenerEntity());
        // This must follow the puts above, because addListener only reaches entities already in
        // the map. The per-user entity is an INetworkListener, so it is added to
        // NetworkListenerEntity's listeners.
        addListener((UserNetworkListenerEntity) listenerEntities.get(IUserNetworkListener.class));
        sdkHelper = helper;
    }

    /**
     * This is a single slot rather than a list: setting it again replaces the earlier listener,
     * and null stops forwarding in onCloudStreamTaskRes.
     */
    private ICloudStreamTaskResListener cloudStreamTaskResListener;

    public void setCloudStreamTaskResListener(ICloudStreamTaskResListener listener) {
        this.cloudStreamTaskResListener = listener;
    }

    /**
     * Null and a handler already in the list (by equals) are ignored, so one handler object is
     * called at most once per event.
     */
    public void addEventHandler(SimpleAgoraEvent handler) {
        if (handler != null && !eventHandlers.contains(handler)) {
            eventHandlers.add(handler);
        }
    }

    /**
     * Removing a handler that is not in the list does nothing.
     */
    public void removeEventHandler(SimpleAgoraEvent handler) {
        eventHandlers.remove(handler);
    }

    /**
     * Every registered interface is tested with isInstance, so an object implementing several of
     * them joins each matching entity. For example, an object implementing both IChannelListener
     * and IAgoraErrorListener ends up in two entities. An object that matches none is ignored
     * without an error.
     */
    public void addListener(IListener listener) {
        for (Class<? extends IListener> iface : listenerEntities.keySet()) {
            if (iface.isInstance(listener)) {
                ListenerEntity entity = listenerEntities.get(iface);
                if (entity != null) {
                    entity.addListener(listener);
                }
            }
        }
    }

    /**
     * Adds or replaces the entity for an interface. Listeners held by a replaced entity are not
     * carried over to the new one.
     */
    public void putListenerEntity(Class<? extends IListener> iface, ListenerEntity entity) {
        synchronized (listenerEntities) {
            listenerEntities.put(iface, entity);
        }
    }

    /**
     * After removal, callbacks for this interface find no entity and skip that step, and
     * addListener no longer registers objects for it.
     */
    public void removeListenerEntity(Class<? extends IListener> iface) {
        synchronized (listenerEntities) {
            listenerEntities.remove(iface);
        }
    }

    /**
     * Removes the object from each entity whose interface it implements; entities for other
     * interfaces are untouched.
     */
    public void removeListener(IListener listener) {
        for (Class<? extends IListener> iface : listenerEntities.keySet()) {
            if (iface.isInstance(listener)) {
                ListenerEntity entity = listenerEntities.get(iface);
                if (entity != null) {
                    entity.removeListener(listener);
                }
            }
        }
    }


    /**
     * The (T) cast is unchecked, so a mismatch shows up as a ClassCastException where the result
     * is used. Here it is called only with IRtcStatsListener and IReChannelListener.
     */
    private <T extends IListener> T getListenerEntity(Class<T> iface) {
        ListenerEntity entity = listenerEntities.get(iface);
        if (entity != null) {
            return (T) entity;
        }
        return null;
    }


    /**
     * Whatever the status, the network entity gets onNetworkChanged(2) before the handlers see the
     * status.
     */
    @Override
    public void onRtmpPublishStatus(RtmpPublishStatus status) {
        INetworkListener listenerEntity = (INetworkListener) listenerEntities.get(INetworkListener.class);
        if (listenerEntity != null) {
            listenerEntity.onNetworkChanged(2);
        }
        for (SimpleAgoraEvent eventHandler : eventHandlers) {
            eventHandler.onRtmpPublishStatus(status);
        }
    }

    @Override
    public void onLastmileQuality(int quality, int intervalBitrateKB) {
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onLastmileQuality(quality, intervalBitrateKB);
        }
        Log.e(TAG, "onLastmileQuality quality=" + quality);
    }

    /**
     * The channel entity receives a fixed 0 as its third argument.
     */
    @Override
    public void onJoinChannelSuccess(String channel, long uid) {
        IChannelListener entity = (IChannelListener) listenerEntities.get(IChannelListener.class);
        if (entity != null) {
            entity.onChannelJoined(channel, uid, 0);
        }
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onJoinChannelSuccess(channel, uid);
        }
    }

    /**
     * The uid is narrowed to int for the network entity, so 4294967296L becomes 0, while handlers
     * still get the long.
     */
    @Override
    public void onNetworkQuality(long uid, int txQuality, int rxQuality) {
        INetworkListener listenerEntity = (INetworkListener) listenerEntities.get(INetworkListener.class);
        if (listenerEntity != null) {
            listenerEntity.onNetworkStats((int) uid, txQuality, rxQuality);
        }
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    /**
     * state and reason go into onNetworkQuality's first and second slots, which are named uid and
     * quality in the listener. No SimpleAgoraEvent handler is notified of this callback.
     */
    @Override
    public void onConnectionStateChanged(int state, int reason) {
        INetworkListener listenerEntity = (INetworkListener) listenerEntities.get(INetworkListener.class);
        if (listenerEntity != null) {
            listenerEntity.onNetworkQuality(state, reason);
        }
    }

    /**
     * The order is the stream-state entity, then the network entity with a state that
     * StreamPublishedUtils.getPublishState computes from the proxy, then the handlers. The network
     * step is skipped when sdkHelper is null.
     */
    @Override
    public void onStreamPublished(String url, int error) {
        IStreamStateListener entity = (IStreamStateListener) listenerEntities.get(IStreamStateListener.class);
        if (entity != null) {
            entity.onStreamStarted(url, error);
        }
        INetworkListener listenerEntity = (INetworkListener) listenerEntities.get(INetworkListener.class);
        if (listenerEntity != null && sdkHelper != null) {
            listenerEntity.onNetworkChanged(StreamPublishedUtils.getPublishState(sdkHelper.getInteractiveProxy()));
        }
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onStreamPublished(url, error);
        }
    }

    /**
     * errorCode is always 0 on this path.
     */
    @Override
    public void onStreamUnpublished(String url) {
        IStreamStateListener entity = (IStreamStateListener) listenerEntities.get(IStreamStateListener.class);
        if (entity != null) {
            entity.onStreamStopped(url, 0);
        }
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onStreamUnpublished(url);
        }
    }

    @Override
    public void onUserJoined(long uid) {
        Log.e(TAG, "----onUserJoined------uid=" + uid);
        IChannelListener entity = (IChannelListener) listenerEntities.get(IChannelListener.class);
        if (entity != null) {
            entity.onUserJoined(uid, 0);
        }
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onUserJoined(uid);
        }
    }

    @Override
    public void onUserOffline(long uid) {
        IChannelListener entity = (IChannelListener) listenerEntities.get(IChannelListener.class);
        if (entity != null) {
            entity.onUserLeft(uid, 0);
        }
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onUserOffline(uid);
        }
    }

    /**
     * Handlers see the raw state first. The state-changed entity then gets it unchanged, and the
     * remote-video entity maps 1 to onRemoteVideoEnabled and every other value, such as 0 or 2, to
     * onRemoteVideoDisabled.
     */
    @Override
    public void onRemoteVideoStateChanged(long uid, int state) {
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onRemoteVideoStateChanged(uid, state);
        }
        IOnRemoteVideoStateChangedListener entity = (IOnRemoteVideoStateChangedListener) listenerEntities.get(IOnRemoteVideoStateChangedListener.class);
        if (entity != null) {
            entity.onRemoteVideoStateChanged(uid, state);
        }
        IRemoteVideoChanageListener remoteEntity = (IRemoteVideoChanageListener) listenerEntities.get(IRemoteVideoChanageListener.class);
        if (remoteEntity != null) {
            if (state == 1) {
                remoteEntity.onRemoteVideoEnabled(uid);
            } else {
                remoteEntity.onRemoteVideoDisabled(uid);
            }
        }
        LogManager.info(5, TAG, "onRemoteVideoStateChanged uid=" + uid + ",state=" + state);
    }

    /**
     * Warnings go only to the log and to the handlers; no entity receives them.
     */
    @Override
    public void onWarning(int warn) {
        LogManager.info(5, TAG, "onWarning warn=" + warn);
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onWarning(warn);
        }
    }

    /**
     * The error is logged first, then given to the error entity, then to each handler.
     */
    @Override
    public void onError(int err) {
        LogManager.info(5, TAG, "onError err=" + err);
        IAgoraErrorListener listener = (IAgoraErrorListener) listenerEntities.get(IAgoraErrorListener.class);
        if (listener != null) {
            listener.onError(err);
        }
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onError(err);
        }
    }

    @Override
    public void onLocalVideoStats(HYInteractiveLiveProxy.LocalVideoStats stats) {
        IRtcStatsListener listener = getListenerEntity(IRtcStatsListener.class);
        if (listener != null) {
            listener.onLocalVideoStats(stats);
        }
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onLocalVideoStats(stats);
        }
    }

    /**
     * Volume reports reach only the handlers; no entity gets them.
     */
    @Override
    public void onVolumeIndication(HYInteractiveLiveProxy.AudioVolumeInfo[] sppe, int totalVolume) {
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onVolumeIndication(sppe, totalVolume);
        }
    }

    /**
     * Upstream quality is delivered through the entity's onRemoteStreamQuality, and
     * notifyDownstreamQuality uses onLocalStreamQuality.
     */
    public void notifyUpstreamQuality(int state, int networkQuality, int rtt, int packetLossRate) {
        IStreamQualityListener entity = (IStreamQualityListener) listenerEntities.get(IStreamQualityListener.class);
        if (entity != null) {
            entity.onRemoteStreamQuality(state, networkQuality, rtt, packetLossRate);
        }
    }

    public void notifyDownstreamQuality(int state, int networkQuality, int rtt, int packetLossRate) {
        IStreamQualityListener entity = (IStreamQualityListener) listenerEntities.get(IStreamQualityListener.class);
        if (entity != null) {
            entity.onLocalStreamQuality(state, networkQuality, rtt, packetLossRate);
        }
    }

    /**
     * The stats entity gets only duration and txKBitRate, while handlers get all three values.
     */
    @Override
    public void onRtcStats(int duration, int txKBitRate, int transLinkQuality) {
        IRtcStatsListener statsListener = (IRtcStatsListener) listenerEntities.get(IRtcStatsListener.class);
        if (statsListener != null) {
            statsListener.onRtcStats(duration, txKBitRate);
        }
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onRtcStats(duration, txKBitRate, transLinkQuality);
        }
    }

    /**
     * The entry is cast to FirstVideoFrameListenerEntity, so a different ListenerEntity installed
     * for this key through putListenerEntity would throw ClassCastException here.
     */
    public void notifyFirstVideoFrame(int w, int h, int elapsed) {
        ListenerEntity vListener = listenerEntities.get(IFirstVideoFrameListener.class);
        if (vListener != null) {
            ((FirstVideoFrameListenerEntity) vListener).onFirstFrame(w, h, elapsed);
        }
    }

    /**
     * The SDK callback carries only a uid, so the entity receives width, height and elapsed as 0.
     */
    @Override
    public void onUserFirstVideoFrame(long uid) {
        ListenerEntity vListener = listenerEntities.get(IFirstVideoFrameListener.class);
        if (vListener != null) {
            ((FirstVideoFrameListenerEntity) vListener).onFirstUserFrame(uid, 0, 0, 0);
        }
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onUserFirstVideoFrame(uid);
        }
    }

    /**
     * The re-join callback has no channel data, so the entity gets an empty channel name and two
     * zeros.
     */
    @Override
    public void onRejoinChannelSuccess() {
        IReChannelListener listener = getListenerEntity(IReChannelListener.class);
        if (listener != null) {
            listener.onReChannel("", 0, 0);
        }
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onRejoinChannelSuccess();
        }
    }

    public void handleReservedEvent(int first, int second, short third, short fourth) {

    }

    public void notifyInteractionModeChanged(ShowInteraction.InteractionMode mode) {
        ISwitchInteractionStateListener interactionStateListener = (ISwitchInteractionStateListener) listenerEntities.get(ISwitchInteractionStateListener.class);
        if (interactionStateListener != null) {
            interactionStateListener.onInteractionModeChanged(mode);
        }
    }

    @Override
    public void onLeaveChannel() {
        IChannelListener entity = (IChannelListener) listenerEntities.get(IChannelListener.class);
        if (entity != null) {
            entity.onChannelLeft();
        }
        for (SimpleAgoraEvent handler : eventHandlers) {
            handler.onLeaveChannel();
        }
    }

    /**
     * The base class runs first, then the single task listener if one is set. SimpleAgoraEvent
     * handlers never get this callback.
     */
    @Override
    public void onCloudStreamTaskRes(String cmd, int errCode, int statusCode, Map<String, String> data) {
        super.onCloudStreamTaskRes(cmd, errCode, statusCode, data);
        if (cloudStreamTaskResListener != null) {
            cloudStreamTaskResListener.onTaskResult(cmd, errCode, statusCode, data);
        }
    }


    /**
     * Each entity's listeners are cleared before the map is emptied, so an entity still referenced
     * elsewhere stops notifying them. Afterwards addListener and every entity or handler step do
     * nothing until putListenerEntity adds entities again. The cloud task listener and sdkHelper
     * are kept.
     */
    public void release() {
        for (ListenerEntity entity : listenerEntities.values()) {
            entity.clearListenersQuietly();
        }
        eventHandlers.clear();
        listenerEntities.clear();
    }
}

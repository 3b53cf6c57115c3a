/*
 * Forwards each channel reconnection, with its room id, reason and isPullUrl value, to every
 * registered IReChannelListener under the entity's lock.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.IReChannelListener;

/**
 * Description : 频道重连监听
 */

public class ReChannelListenerEntity extends ListenerEntity<IReChannelListener> implements IReChannelListener {
    @Override
    public void onReChannel(String roomId, int reason, int isPullUrl) {
        synchronized (this){
            for (IReChannelListener rtcStatsListener:listeners){
                rtcStatsListener.onReChannel(roomId,reason,isPullUrl);
            }
        }
    }
}

package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.IChannelListener;

/**
 * Description : 频道监听entity
 */

public class ChannelListenerEntity extends ListenerEntity<IChannelListener> implements IChannelListener {

    @Override
    public void onChannelJoined(String channel, long uid, int elapsed) {
        synchronized (this) {
            for (IChannelListener listener : listeners) {
                listener.onChannelJoined(channel, uid, elapsed);
            }
        }
    }

    @Override
    public void onUserJoined(long uid, int elapsed) {
        synchronized (this) {
            for (IChannelListener listener : listeners) {
                listener.onUserJoined(uid, elapsed);
            }
        }
    }

    @Override
    public void onUserLeft(long uid, int reason) {
        synchronized (this) {
            for (IChannelListener listener : listeners) {
                listener.onUserLeft(uid, reason);
            }
        }
    }

    @Override
    public void onChannelLeft() {
        synchronized (this) {
            for (IChannelListener listener : listeners) {
                listener.onChannelLeft();
            }
        }
    }
}

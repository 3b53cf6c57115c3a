/*
 * Relays stream start and stop events to each registered listener in turn, holding this entity's
 * lock so the listener loop does not overlap other code synchronized on it.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.IStreamStateListener;

public class StreamStateListenerEntity extends ListenerEntity<IStreamStateListener>  implements
        IStreamStateListener {

    @Override
    public void onStreamStarted(String rtmpUrl, int errorCode) {
        synchronized (this) {
            for (IStreamStateListener listener : this.listeners) {
                listener.onStreamStarted(rtmpUrl, errorCode);
            }
        }
    }

    /**
     * From AgoraListenerManager.onStreamUnpublished this always receives errorCode 0.
     */
    @Override
    public void onStreamStopped(String rtmpUrl, int errorCode) {
        synchronized (this) {
            for (IStreamStateListener listener : this.listeners) {
                listener.onStreamStopped(rtmpUrl, errorCode);
            }
        }
    }

}

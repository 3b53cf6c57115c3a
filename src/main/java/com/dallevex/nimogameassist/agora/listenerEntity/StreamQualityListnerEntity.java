/*
 * Fans the two stream-quality callbacks out to each listener in the inherited listeners
 * collection. It holds this entity's monitor for the whole loop, so the loop never interleaves
 * with other code that synchronizes on the same entity. A listener that throws ends the loop, and
 * the listeners after it miss that event.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.IStreamQualityListener;

public class StreamQualityListnerEntity extends ListenerEntity<IStreamQualityListener>  implements
        IStreamQualityListener {

    @Override
    public void onLocalStreamQuality(int state, int networkQuality, int rtt, int preLoseRate) {
        synchronized (this) {
            for (IStreamQualityListener listener : this.listeners) {
                listener.onLocalStreamQuality(state, networkQuality, rtt, preLoseRate);
            }
        }
    }

    /**
     * AgoraListenerManager.notifyUpstreamQuality lands here, while notifyDownstreamQuality lands
     * in onLocalStreamQuality.
     */
    @Override
    public void onRemoteStreamQuality(int state, int networkQuality, int rtt, int preLoseRate) {
        synchronized (this) {
            for (IStreamQualityListener listener : this.listeners) {
                listener.onRemoteStreamQuality(state, networkQuality, rtt, preLoseRate);
            }
        }
    }

}

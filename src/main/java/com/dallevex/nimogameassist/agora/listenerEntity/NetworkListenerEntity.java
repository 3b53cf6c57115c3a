/*
 * Relays network stats, quality and change events to each registered INetworkListener. Stats and
 * quality are dispatched under the entity's lock. onNetworkChanged takes no lock, so it can run
 * while listeners are being added or removed, and it iterates the snapshot of the list taken when
 * its loop starts.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.INetworkListener;

/**
 * Description : 网络监听entity
 */

public class NetworkListenerEntity extends ListenerEntity<INetworkListener> implements INetworkListener {

    @Override
    public void onNetworkStats(int send, int received, int delay) {
        synchronized (this) {
            for (INetworkListener networkListener : listeners) {
                networkListener.onNetworkStats(send, received, delay);
            }
        }
    }

    @Override
    public void onNetworkQuality(int quality, int type) {
        synchronized (this) {
            for (INetworkListener networkListener : listeners) {
                networkListener.onNetworkQuality(quality, type);
            }
        }
    }

    @Override
    public void onNetworkChanged(int history) {
        for (INetworkListener networkListener : listeners) {
            networkListener.onNetworkChanged(history);
        }
    }
}

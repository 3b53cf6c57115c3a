/*
 * Routes per-user network stats to the listener stored under the string form of a uid. add and
 * remove compute the key from listener.getUid(), and onNetworkStats rebuilds it from the incoming
 * int uid. The class implements INetworkListener, so AgoraListenerManager's constructor registers
 * it with the INetworkListener entity; its quality and change callbacks do nothing.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.INetworkListener;
import com.dallevex.nimogameassist.agora.listener.IUserNetworkListener;

public class UserNetworkListenerEntity extends ListenerEntity<IUserNetworkListener> implements INetworkListener {

    @Override
    public synchronized void addListener(IUserNetworkListener listener) {
        // The key is String.valueOf(getUid()); for example uid 1234 becomes "1234", and
        // onNetworkStats must produce the same string to find the listener.
        putListener(String.valueOf(listener.getUid()), listener);
    }

    @Override
    public synchronized void removeListener(IUserNetworkListener listener) {
        removeListenerByKey(String.valueOf(listener.getUid()));
    }

    @Override
    public synchronized void onNetworkStats(int uid, int rxQuality, int txQuality) {
        // The manager casts the SDK's long uid to int before calling here, so 4294967295L arrives
        // as -1 and is looked up under "-1".
        IUserNetworkListener listener = listenerMap.get(String.valueOf(uid));
        if (null != listener) {
            listener.onUserNetworkStats(uid, rxQuality, txQuality);
        }
    }

    @Override
    public synchronized void onNetworkQuality(int uid, int quality) {
    }

    @Override
    public void onNetworkChanged(int status) {
    }

}

/*
 * Forwards remote video enable and disable events for a uid to every registered listener. Each
 * dispatch holds the entity's lock, so registration changes wait until it ends.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.IRemoteVideoChanageListener;

/**
 * Description : 远端视频操作返回
 */

public class RemoteVideoChanageListenerEntity extends ListenerEntity<IRemoteVideoChanageListener> implements IRemoteVideoChanageListener {

    @Override
    public void onRemoteVideoEnabled(long uid) {
        synchronized (this) {
            for (IRemoteVideoChanageListener stateListener : listeners) {
                stateListener.onRemoteVideoEnabled(uid);
            }
        }
    }

    @Override
    public void onRemoteVideoDisabled(long uid) {
        synchronized (this) {
            for (IRemoteVideoChanageListener stateListener : listeners) {
                stateListener.onRemoteVideoDisabled(uid);
            }
        }
    }
}

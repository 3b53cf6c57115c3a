/*
 * Forwards each remote video state change, with its uid and state, to every registered listener
 * while holding the entity's lock.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.IOnRemoteVideoStateChangedListener;

/**
 * Description : 视频状态改变监听
 */

public class OnRemoteVideoStateChangedListenerEntity extends ListenerEntity<IOnRemoteVideoStateChangedListener> implements IOnRemoteVideoStateChangedListener {
    @Override
    public void onRemoteVideoStateChanged(long uid,int state) {
        synchronized (this) {
            for (IOnRemoteVideoStateChangedListener stateChangedListener : listeners) {
                stateChangedListener.onRemoteVideoStateChanged(uid,state);
            }
        }
    }
}

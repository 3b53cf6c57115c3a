package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.IAgoraErrorListener;

/**
 * Description : SDK错误监听entity
 */

public class AgoraErroListenerEntity extends ListenerEntity<IAgoraErrorListener> implements IAgoraErrorListener {

    @Override
    public void onError(int err) {
        synchronized (this) {
            for (IAgoraErrorListener listener : listeners) {
                listener.onError(err);
            }
        }
    }
}

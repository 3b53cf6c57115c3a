package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.IFirstVideoFrameListener;

/**
 * Description : 首帧监听entity
 */

public class FirstVideoFrameListenerEntity extends ListenerEntity<IFirstVideoFrameListener> implements IFirstVideoFrameListener {

    @Override
    public void onFirstFrame(int width, int height, int elapsed) {
        synchronized (this) {
            for (IFirstVideoFrameListener listener : listeners) {
                listener.onFirstFrame(width, height, elapsed);
            }
        }
    }

    @Override
    public void onFirstUserFrame(long uid, int width, int height, int elapsed) {
        synchronized (this) {
            for (IFirstVideoFrameListener listener : listeners) {
                listener.onFirstUserFrame(uid, width, height, elapsed);
            }
        }
    }
}

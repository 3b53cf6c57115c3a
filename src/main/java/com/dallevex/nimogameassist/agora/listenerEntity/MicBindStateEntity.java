/*
 * Forwards each mic binding event to every registered MicBindStateListener while holding the
 * entity's lock, so registration changes wait until the dispatch is done. A listener added during
 * a dispatch is not called in that round, because the copy-on-write list iterates a snapshot.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.MicBindStateListener;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;

/**
 * Description : 连麦绑定的entity
 */

public class MicBindStateEntity extends ListenerEntity<MicBindStateListener> implements MicBindStateListener {


    @Override
    public void onMicPositionBound(MicPositionParam param) {
        synchronized (this) {
            for (MicBindStateListener stateListener : listeners) {
                stateListener.onMicPositionBound(param);
            }
        }
    }

    @Override
    public void onMicBound(int globalIndex, long uid, long streamKey) {
        synchronized (this) {
            for (MicBindStateListener stateListener : listeners) {
                stateListener.onMicBound(globalIndex,uid,streamKey);
            }
        }
    }
}

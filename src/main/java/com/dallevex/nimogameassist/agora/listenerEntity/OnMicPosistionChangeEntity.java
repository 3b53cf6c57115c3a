/*
 * Relays mic position changes and show-state changes, with their state and param, to the
 * registered listeners under the entity's lock, so addListener and removeListener wait until the
 * loop ends.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.OnMicPosistionChange;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;

/**
 * Description : 麦位改变的entity
 */

public class OnMicPosistionChangeEntity extends ListenerEntity<OnMicPosistionChange> implements OnMicPosistionChange {

    @Override
    public void onMicPositionChanged(MicConts.MIC_SHOW_STATE state, MicConts.MIC_SEQUENCE sequence, com.dallevex.nimogameassist.agora.model.MicPositionParam param) {
        synchronized (this) {
            for (OnMicPosistionChange stateListener : listeners) {
                // Null entries are skipped instead of called; addListener does not reject null, so
                // the list can hold them.
                if (null!=stateListener)
                stateListener.onMicPositionChanged(state,sequence,param);
            }
        }
    }

    @Override
    public void onMicShowStateChanged(MicConts.MIC_SHOW_STATE state,com.dallevex.nimogameassist.agora.model.MicPositionParam param) {
        synchronized (this) {
            for (OnMicPosistionChange stateListener : listeners) {
                if (null!=stateListener)
                stateListener.onMicShowStateChanged(state,param);
            }
        }
    }
}

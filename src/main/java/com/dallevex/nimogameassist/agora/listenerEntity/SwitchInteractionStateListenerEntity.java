/*
 * Broadcasts an interaction-mode change to every registered listener while holding this entity's
 * lock. In AgoraListenerManager it is reached only through notifyInteractionModeChanged.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.interaction.ShowInteraction;
import com.dallevex.nimogameassist.agora.listener.ISwitchInteractionStateListener;

public class SwitchInteractionStateListenerEntity extends ListenerEntity<ISwitchInteractionStateListener>  implements
        ISwitchInteractionStateListener {

    @Override
    public void onInteractionModeChanged(ShowInteraction.InteractionMode mode) {
        synchronized (this) {
            for (ISwitchInteractionStateListener listener : this.listeners) {
                listener.onInteractionModeChanged(mode);
            }
        }
    }

}

package com.dallevex.nimogameassist.agora.listener;

import com.dallevex.nimogameassist.agora.interaction.ShowInteraction;

/**
 * The interaction mode of the show changed.
 */
public interface ISwitchInteractionStateListener extends IListener {
    void onInteractionModeChanged(ShowInteraction.InteractionMode mode);
}

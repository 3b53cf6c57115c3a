package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import android.os.Bundle;

/**
 * One part of the player's UI or logic. It is bound to a group, gets the player's events and
 * sends its own through the group's listener.
 */
public interface IConsumer {
    void bindGroup(IConsumerGroup group);

    void bindConsumerEventListener(OnConsumerEventListener listener);

    void bindStateGetter(PlayerStateGetter stateGetter);

    void onReceiverBind();

    void onReceiverUnBind();

    void onPlayerEvent(int eventCode, Bundle bundle);

    void onErrorEvent(int eventCode, Bundle bundle);

    void onReceiverEvent(int eventCode, Bundle bundle);

    Bundle onPrivateEvent(int eventCode, Bundle bundle);

    void onProducerData(String key, Object data);
}

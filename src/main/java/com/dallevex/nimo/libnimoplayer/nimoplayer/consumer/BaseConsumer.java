package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import android.content.Context;
import android.os.Bundle;

import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.OnAssistPlayEventHandler;

/**
 * A consumer without a view. Its events reach the group's other consumers, then the listener
 * that the player manager binds (requests to the player, events for the page); private events
 * go straight to the consumer of the group under the given key.
 */
public abstract class BaseConsumer implements IConsumer {
    private final Context context;
    private IConsumerGroup group;
    private OnConsumerEventListener eventListener;
    private PlayerStateGetter stateGetter;

    public BaseConsumer(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Names the consumer in logs.
     */
    public Object getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void bindGroup(IConsumerGroup group) {
        this.group = group;
    }

    @Override
    public void bindConsumerEventListener(OnConsumerEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void bindStateGetter(PlayerStateGetter stateGetter) {
        this.stateGetter = stateGetter;
    }

    public GroupValue getGroupValue() {
        return group != null ? group.getGroupValue() : null;
    }

    public PlayerStateGetter getPlayerStateGetter() {
        return stateGetter;
    }

    @Override
    public void onReceiverBind() {
    }

    @Override
    public void onReceiverUnBind() {
    }

    @Override
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        return null;
    }

    @Override
    public void onProducerData(String key, Object data) {
    }

    /**
     * The other consumers of the group get the event first, then the player manager.
     */
    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (group != null) {
            for (IConsumer consumer : group.getConsumers()) {
                if (consumer != this) {
                    consumer.onReceiverEvent(eventCode, bundle);
                }
            }
        }
        if (eventListener != null) {
            eventListener.onReceiveConsumerEvent(eventCode, bundle);
        }
    }

    /**
     * Returns what the consumer under key answers, or null when the group has no such consumer.
     */
    protected final Bundle notifyReceiverPrivateEvent(String key, int eventCode, Bundle bundle) {
        IConsumer consumer = group != null ? group.getConsumer(key) : null;
        return consumer != null ? consumer.onPrivateEvent(eventCode, bundle) : null;
    }

    protected final void requestPause(Bundle bundle) {
        notifyReceiverEvent(OnAssistPlayEventHandler.REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyReceiverEvent(OnAssistPlayEventHandler.REQUEST_RESUME, bundle);
    }

    /**
     * The position goes in "int_data".
     */
    protected final void requestSeek(Bundle bundle) {
        notifyReceiverEvent(OnAssistPlayEventHandler.REQUEST_SEEK, bundle);
    }

    protected final void requestRetry(Bundle bundle) {
        notifyReceiverEvent(OnAssistPlayEventHandler.REQUEST_RETRY, bundle);
    }

    protected final void requestReplay(Bundle bundle) {
        notifyReceiverEvent(OnAssistPlayEventHandler.REQUEST_REPLAY, bundle);
    }

    /**
     * The DataSource goes in "serializable_data".
     */
    protected final void requestPlayDataSource(Bundle bundle) {
        notifyReceiverEvent(OnAssistPlayEventHandler.REQUEST_PLAY_DATA_SOURCE, bundle);
    }
}

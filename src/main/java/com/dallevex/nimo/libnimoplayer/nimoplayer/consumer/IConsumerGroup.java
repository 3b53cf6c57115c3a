package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import java.util.List;

/**
 * Consumers kept by key, sharing one GroupValue.
 */
public interface IConsumerGroup {
    void addConsumer(String key, IConsumer consumer);

    IConsumer getConsumer(String key);

    List<IConsumer> getConsumers();

    GroupValue getGroupValue();

    void setOnConsumerAddListener(OnConsumerAddListener listener);

    void destroy();

    interface OnConsumerAddListener {
        void onConsumerAdded(String key, IConsumer consumer);
    }
}

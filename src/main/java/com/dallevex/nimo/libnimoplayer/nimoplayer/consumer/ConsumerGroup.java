package com.dallevex.nimo.libnimoplayer.nimoplayer.consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Consumers in the order they were added, under their keys. A null GroupValue gets a new one.
 * A consumer added under a key already in use replaces the old one.
 */
public class ConsumerGroup implements IConsumerGroup {
    private final Map<String, IConsumer> consumers = new LinkedHashMap<>();
    private final GroupValue groupValue;
    private OnConsumerAddListener addListener;

    public ConsumerGroup(GroupValue groupValue) {
        this.groupValue = groupValue != null ? groupValue : new GroupValue();
    }

    @Override
    public void addConsumer(String key, IConsumer consumer) {
        IConsumer old = consumers.remove(key);
        if (old != null) {
            old.onReceiverUnBind();
        }
        consumer.bindGroup(this);
        consumers.put(key, consumer);
        consumer.onReceiverBind();
        if (addListener != null) {
            addListener.onConsumerAdded(key, consumer);
        }
    }

    @Override
    public IConsumer getConsumer(String key) {
        return consumers.get(key);
    }

    @Override
    public List<IConsumer> getConsumers() {
        return new ArrayList<>(consumers.values());
    }

    @Override
    public GroupValue getGroupValue() {
        return groupValue;
    }

    @Override
    public void setOnConsumerAddListener(OnConsumerAddListener listener) {
        this.addListener = listener;
    }

    @Override
    public void destroy() {
        for (IConsumer consumer : getConsumers()) {
            consumer.onReceiverUnBind();
        }
        consumers.clear();
        groupValue.clearListeners();
        addListener = null;
    }
}

/*
 * A singleton factory builds consumer groups for the player. Each group is created around the
 * given group value and gets five consumers, each built with the caller's context and registered
 * under a fixed string key. Those keys are what later lookups by key, such as getConsumer in
 * AbsBasePlayer, must use.
 */
package com.dallevex.nimo.demand.manager;

import android.content.Context;

import com.dallevex.nimo.demand.consumer.CompleteUiConsumer;
import com.dallevex.nimo.demand.consumer.ControllerUiConsumer;
import com.dallevex.nimo.demand.consumer.DataUploadConsumer;
import com.dallevex.nimo.demand.consumer.ErrorUiConsumer;
import com.dallevex.nimo.demand.consumer.LoadingUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.ConsumerGroup;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.GroupValue;

public class ConsumerGroupManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile ConsumerGroupManager instance;

    private ConsumerGroupManager() {
    }

    public static ConsumerGroupManager getInstance() {
        if (instance == null) {
            synchronized (ConsumerGroupManager.class) {
                if (instance == null) {
                    instance = new ConsumerGroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Passes a null group value straight to the ConsumerGroup constructor; this code does not
     * choose a default value.
     */
    public ConsumerGroup createDefaultConsumerGroup(Context context) {
        return createConsumerGroup(context, null);
    }

    /**
     * Every call builds a new group with new consumer instances, so groups are never shared
     * between players.
     */
    public ConsumerGroup createConsumerGroup(Context context, GroupValue groupValue) {
        ConsumerGroup consumerGroup = new ConsumerGroup(groupValue);
        consumerGroup.addConsumer("loading_ui_consumer", new LoadingUiConsumer(context));//loading
        consumerGroup.addConsumer("controller_ui_consumer", new ControllerUiConsumer(context));//control
        consumerGroup.addConsumer("complete_ui_consumer", new CompleteUiConsumer(context));//complete
        consumerGroup.addConsumer("error_ui_consumer", new ErrorUiConsumer(context));//error
        consumerGroup.addConsumer("upload_data_consumer", new DataUploadConsumer(context));//upload
        return consumerGroup;
    }

}

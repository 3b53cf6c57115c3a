/*
 * Subscribes the device to a Firebase Cloud Messaging topic, storing a true flag under the topic's
 * name in the android_push_theme preference store and skipping topics already flagged.
 */
package com.dallevex.nimo.push.model;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class TopicSubscribe {

    private static TopicSubscribe instance;

    private TopicSubscribe() {
    }

    /**
     * Double-checked lazy singleton. The instance carries no state of its own.
     */
    public static TopicSubscribe getInstance() {
        if (instance == null) {
            synchronized (TopicSubscribe.class) {
                if (instance == null) {
                    instance = new TopicSubscribe();
                }
            }
        }
        return instance;
    }

    private boolean isSubscribed(String topic) {
        return SharedPreferenceManager.getBoolean("android_push_theme", topic, false);
    }

    private void markSubscribed(String topic) {
        SharedPreferenceManager.putBoolean("android_push_theme", topic, true);
    }

    public void subscribe(String topic) {
        if (!isSubscribed(topic)) {
            // The flag is written right after the request is issued and does not depend on its
            // result, so a flagged topic is never requested again.
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
            markSubscribed(topic);
            LogUtil.info("TopicSubscribe", "subscribe to topic: " + topic);
        }
    }
}

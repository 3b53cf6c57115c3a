/*
 * Defines a push-messaging client: init, start and stop control its lifecycle. Subscriptions are
 * keyed by topic, sub-path and tag; connection-state listeners are registered; a numeric user id
 * is bound or unbound.
 */
package com.dallevex.nimogameassist.api;

import android.content.Context;

public interface BizPushApi {

    void init(Context context);

    void start();

    void stop();

    void subscribe(String topic, String subPath, String tag);

    void unsubscribe(String topic, String subPath, String tag);

    void connect(Context context, IConnectStateListener listener);

    void addConnectStateListener(IConnectStateListener listener);

    void removeConnectStateListener(IConnectStateListener listener);

    void bindUser(long uid);

    void unbindUser(long uid);
}

/*
 * Fans long-link push messages out to registered watchers, and also offers static wrappers that
 * register and unregister push message names through NSRegisterApi. One shared push listener is
 * added to NSLongLinkApi when the first watcher arrives and removed when the last one leaves, so
 * the long-link subscription exists only while watchers exist. Adding, removing and dispatching
 * all lock the watchers list.
 */
package com.dallevex.oak.miniapp.net;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description: 长链推送
 */
public class PushService {

    private static final String TAG = "PushService";

    private static class Holder {
        private static final PushService instance = new PushService();
    }

    private final NSLongLinkApi.PushListener pushListener = new NSLongLinkApi.PushListener() {
        @Override
        public void onPush(NSLongLinkApi.HySignalMessage message) {
            synchronized (watchers) {
                // Iterating over a copy lets a watcher add or remove watchers during onPush
                // without a ConcurrentModificationException; the lock is reentrant, so such calls
                // from the same thread do not block.
                for (IPushWatcher watcher : new ArrayList<IPushWatcher>(watchers)) {
                    try {
                        watcher.onPush(message.iUri, message.sMsg);
                    } catch (Exception ignored) {
                        // 单个监听者出错不影响其他监听者
                    }
                }
            }
        }

        @Override
        public void onLinkStateChange(int state) {
            // Only whether state equals 4 is logged, not the raw state value.
            HyExtLogger.d(TAG, "onLinkStateChange=%s", (state == 4));
        }
    };

    /** 注册推送消息 */
    public static synchronized void registerPushMsg(
            ArrayList<String> msgNames, NSRegisterApi.RegisterPushMsgListener listener) {
        NS.get(NSRegisterApi.class).registerGroup(msgNames, listener);
    }

    /**
     * 取消注册
     */
    public static synchronized void unregisterPushMsg(
            ArrayList<String> msgNames, NSRegisterApi.UnRegisterPushMsgListener listener) {
        NS.get(NSRegisterApi.class).unRegisterGroup(msgNames, listener);
    }

    public static PushService getInstance() {
        return Holder.instance;
    }

    private final List<IPushWatcher> watchers = Collections.synchronizedList(new ArrayList<IPushWatcher>());

    public void addWatcher(IPushWatcher watcher) {
        synchronized (watchers) {
            // Checked before adding, so the listener is registered when the list goes from empty
            // to non-empty; adding a watcher already present changes nothing.
            if (watchers.isEmpty()) {
                registerLongLink();
            }
            if (!watchers.contains(watcher)) {
                watchers.add(watcher);
            }
        }
    }

    public void removeWatcher(IPushWatcher watcher) {
        synchronized (watchers) {
            watchers.remove(watcher);
            if (watchers.isEmpty()) {
                unregisterLongLink();
            }
        }
    }

    private void registerLongLink() {
        NS.get(NSLongLinkApi.class).addPushListener(pushListener);
    }

    private void unregisterLongLink() {
        NS.get(NSLongLinkApi.class).removePushListener(pushListener);
    }

    public interface IPushWatcher {
        void onPush(int type, byte[] body);
    }
}

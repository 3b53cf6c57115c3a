/*
 * Stand-in for the start of the long link (the maker's HySignal SDK, which is not in the tree and
 * no registry serves). No link to the signal server is made here: push listeners are kept and get
 * no pushes, group registrations, token verifications and long-link calls answer as failed, and
 * the device's guid is the one the configuration gives.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.hysignal.core.Call;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSVerifyApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/** Starts the long link with its configuration. */
public final class NSEasy {
    /** Result code of everything that needs the link. */
    private static final int NO_LINK = -1;

    private NSEasy() {
    }

    public static synchronized void a(HalConfigWrapper config, boolean autoStart, boolean debug) {
        NS.register(NSLongLinkApi.class, new LongLink());
        NS.register(NSRegisterApi.class, new Register());
        NS.register(NSVerifyApi.class, new Verify());
        final String guid = config.guid == null ? "" : config.guid;
        NS.register(NSLaunchApi.class, new NSLaunchApi() {
            @Override
            public String getGuid() {
                return guid;
            }
        });
    }

    private static final class LongLink implements NSLongLinkApi {
        private final CopyOnWriteArraySet<PushListener> listeners = new CopyOnWriteArraySet<>();
        private final Map<String, String> config = new ConcurrentHashMap<>();

        @Override
        public void addPushListener(PushListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removePushListener(PushListener listener) {
            listeners.remove(listener);
        }

        @Override
        public Call newCall(final Request request) {
            return callback -> callback.onResponse(null, NO_LINK, NO_LINK);
        }

        @Override
        public void updateConfig(Map<String, String> config) {
            this.config.putAll(config);
        }
    }

    private static final class Register implements NSRegisterApi {
        @Override
        public void registerGroup(List<String> groups, RegisterPushMsgListener listener) {
            if (listener != null) {
                for (String group : groups) {
                    listener.onRegisterFailed(new RegistResultInfo(group, NO_LINK));
                }
            }
        }

        @Override
        public void unRegisterGroup(List<String> groups, UnRegisterPushMsgListener listener) {
            if (listener != null) {
                for (String group : groups) {
                    listener.onUnRegisterFailed(new RegistResultInfo(group, NO_LINK));
                }
            }
        }
    }

    private static final class Verify implements NSVerifyApi {
        @Override
        public void unVerifyTokenIfNeed(VerifyBizListener listener) {
            listener.onResult(false, "no long link");
        }

        @Override
        public void verifyTokenIfNeed(VerifyBizListener listener) {
            listener.onResult(false, "no long link");
        }

        @Override
        public void verifyTokenV2(VerifyBizListenerV2 listener) {
            listener.onResult(false, NO_LINK, "no long link");
        }
    }
}

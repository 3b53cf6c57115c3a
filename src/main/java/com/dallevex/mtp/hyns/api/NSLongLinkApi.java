package com.dallevex.mtp.hyns.api;

import com.dallevex.hysignal.core.Call;

import java.util.Map;

/**
 * The long link: pushes from the server reach the push listeners, requests go out through
 * newCall.
 */
public interface NSLongLinkApi {
    void addPushListener(PushListener listener);

    void removePushListener(PushListener listener);

    Call newCall(Request request);

    /**
     * Hands the experiment configuration to the link.
     */
    void updateConfig(Map<String, String> config);

    interface PushListener {
        void onPush(HySignalMessage message);

        default void onLinkStateChange(int state) {
        }
    }

    /**
     * A push: its uri and payload.
     */
    class HySignalMessage {
        public final int iUri;
        public final byte[] sMsg;

        public HySignalMessage(int iUri, byte[] sMsg) {
            this.iUri = iUri;
            this.sMsg = sMsg;
        }

        public int getIUri() {
            return iUri;
        }

        public byte[] getSMsg() {
            return sMsg;
        }
    }
}

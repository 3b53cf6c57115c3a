package com.dallevex.mtp.hyns.api;

import java.util.List;

/**
 * Registers push groups with the long link; the listener, which may be null, gets each group's
 * result.
 */
public interface NSRegisterApi {
    void registerGroup(List<String> groups, RegisterPushMsgListener listener);

    void unRegisterGroup(List<String> groups, UnRegisterPushMsgListener listener);

    interface RegisterPushMsgListener {
        default void onRegisterSucceed(RegistResultInfo info) {
        }

        default void onRegisterFailed(RegistResultInfo info) {
        }
    }

    interface UnRegisterPushMsgListener {
        default void onUnRegisterSucceed(RegistResultInfo info) {
        }

        default void onUnRegisterFailed(RegistResultInfo info) {
        }
    }

    /**
     * A group and the server's result code for it.
     */
    class RegistResultInfo {
        private final String group;
        private final int resultCode;

        public RegistResultInfo(String group, int resultCode) {
            this.group = group;
            this.resultCode = resultCode;
        }

        public String getGroup() {
            return group;
        }

        public String getGroupId() {
            return group;
        }

        public int getResultCode() {
            return resultCode;
        }
    }
}

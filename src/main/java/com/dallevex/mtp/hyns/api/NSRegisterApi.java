package com.dallevex.mtp.hyns.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers push groups with the long link; the listener, which may be null, gets each group's
 * result. The a overloads are the short names of registerGroup and unRegisterGroup.
 */
public interface NSRegisterApi {
    void registerGroup(List<String> groups, RegisterPushMsgListener listener);

    void unRegisterGroup(List<String> groups, UnRegisterPushMsgListener listener);

    default void a(ArrayList<String> groups, RegisterPushMsgListener listener) {
        registerGroup(groups, listener);
    }

    default void a(ArrayList<String> groups, UnRegisterPushMsgListener listener) {
        unRegisterGroup(groups, listener);
    }

    /**
     * a and b are the short names of onRegisterSucceed and onRegisterFailed: a listener overrides
     * one name of each pair.
     */
    interface RegisterPushMsgListener {
        default void onRegisterSucceed(RegistResultInfo info) {
            a(info);
        }

        default void onRegisterFailed(RegistResultInfo info) {
            b(info);
        }

        default void a(RegistResultInfo info) {
        }

        default void b(RegistResultInfo info) {
        }
    }

    /**
     * a and b are the short names of onUnRegisterSucceed and onUnRegisterFailed.
     */
    interface UnRegisterPushMsgListener {
        default void onUnRegisterSucceed(RegistResultInfo info) {
            a(info);
        }

        default void onUnRegisterFailed(RegistResultInfo info) {
            b(info);
        }

        default void a(RegistResultInfo info) {
        }

        default void b(RegistResultInfo info) {
        }
    }

    /**
     * A group and the server's result code for it; a and b are the short names of the two.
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

        public String a() {
            return group;
        }

        public int b() {
            return resultCode;
        }
    }
}

package com.dallevex.mtp.hyns.api;

import java.util.Map;

/**
 * The signed-in user as the long link knows it.
 */
public interface NSUserInfoApi {
    /**
     * Replaces entries of the user's extra configuration.
     */
    void updateConfig(Map<String, String> config);

    class NSUserInfo {
        public final long uid;

        private NSUserInfo(Builder builder) {
            uid = builder.uid;
        }

        public static class Builder {
            private long uid;

            public Builder uid(long uid) {
                this.uid = uid;
                return this;
            }

            public NSUserInfo build() {
                return new NSUserInfo(this);
            }
        }
    }
}

/*
 * Holds options for HYSVideoEditSdk.start, which copies each field into VideoProperties. The
 * Builder changes only activityClass, enabledB and timeout, and build returns the same instance.
 */
package com.dallevex.live.videoeditsdk.simple;

/**
 * 视频编辑启动参数
 */
public class HYSVideoEditStartParam {

    Class activityClass;
    boolean enabledA = true;
    boolean enabledB = true;
    boolean enabledD = false;
    /**
     * Defaults to 5 * 60 * 1000 = 300000 milliseconds.
     */
    long timeout = 5 * 60 * 1000;

    public static class Builder {

        HYSVideoEditStartParam params;

        public Builder() {
            params = new HYSVideoEditStartParam();
        }

        public HYSVideoEditStartParam build() {
            return params;
        }

        public Builder setActivityClass(Class activityClass) {
            params.activityClass = activityClass;
            return this;
        }

        /**
         * Sets enabledB only; enabledA stays true and enabledD stays false.
         */
        public Builder setEnabled(boolean enabledB) {
            params.enabledB = enabledB;
            return this;
        }

        public Builder setTimeout(long timeoutMillis) {
            params.timeout = timeoutMillis;
            return this;
        }
    }
}

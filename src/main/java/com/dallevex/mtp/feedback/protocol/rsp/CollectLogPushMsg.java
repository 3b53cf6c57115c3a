package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * A pushed log request: which app and feedback it is for, the log time range, a client command and
 * the largest log zip the server takes.
 */
public class CollectLogPushMsg {
    private Detail details;
    private long maxFileSize;

    public Detail getDetails() {
        return details;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public static class Detail {
        private String appId;
        private String fbId;
        private String clientCmd;
        private long logBeginTime;
        private long logEndTime;

        public String getAppId() {
            return appId;
        }

        public String getFbId() {
            return fbId;
        }

        public String getClientCmd() {
            return clientCmd;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }
    }
}

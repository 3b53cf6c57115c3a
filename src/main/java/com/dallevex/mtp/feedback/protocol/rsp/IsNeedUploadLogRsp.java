package com.dallevex.mtp.feedback.protocol.rsp;

import java.util.List;

/**
 * Reply to the query for pending log requests: the feedbacks that want logs and the size limit.
 */
public class IsNeedUploadLogRsp {
    private boolean isRequireLog;
    private long maxFileSize;
    private List<FeedbackData> feedback;

    public boolean isRequireLog() {
        return isRequireLog;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public List<FeedbackData> getFeedback() {
        return feedback;
    }

    public static class FeedbackData {
        private String fbId;
        private boolean isRequireSupplementary;
        private String clientCmd;
        private long logBeginTime;
        private long logEndTime;

        public String getFbId() {
            return fbId;
        }

        public boolean isRequireSupplementary() {
            return isRequireSupplementary;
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

        @Override
        public String toString() {
            return "FeedbackData{fbId=" + fbId + ", isRequireSupplementary=" + isRequireSupplementary
                    + ", clientCmd=" + clientCmd + ", logBeginTime=" + logBeginTime + ", logEndTime=" + logEndTime + "}";
        }
    }
}

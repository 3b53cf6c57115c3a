package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * Reply to a new feedback: its id, whether logs are wanted ("1"), for which time range and up to
 * what size.
 */
public class AddFeedBackRsp {
    private String result;
    private String isRequireLog;
    private String fbId;
    private long logBeginTime;
    private long logEndTime;
    private long maxFileSize;
    private String description;

    public String getResult() {
        return result;
    }

    public String getIsRequireLog() {
        return isRequireLog;
    }

    public String getFbId() {
        return fbId;
    }

    public long getLogBeginTime() {
        return logBeginTime;
    }

    public long getLogEndTime() {
        return logEndTime;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AddFeedBackRsp{result=" + result + ", isRequireLog=" + isRequireLog + ", fbId=" + fbId
                + ", logBeginTime=" + logBeginTime + ", logEndTime=" + logEndTime
                + ", maxFileSize=" + maxFileSize + ", description=" + description + "}";
    }
}

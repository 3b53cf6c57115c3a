package com.dallevex.mtp.feedback.api;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The feedback SDK's entry: setup, log collection settings and sending a feedback with its logs.
 */
public interface IFeedbackManager {
    void addExperimentData(Map data);

    void executeUploadLog(String id, boolean isRequireLog, String ticket, long l, long l1, long l2);

    void init(FeedbackInitCallback callback);

    boolean isCollectAllLogs();

    void queryIsNeedUploadLog();

    void sendFeedback(String fbType, String fbDetails, String fileType, String extra, IProgressListener progressListener);

    void setClientCmdCallback(IClientCmdCallback callback);

    void setCollectAllLogs(boolean isCollect);

    void setCustomLogs(IGetLog getLog);

    void setExecutor(Executor executor);

    void setFileListCallback(IFeedbackFileListCallback callback);

    void setLogFileTimeLength(long timeMillis);

    void setSpeedRate(int speed);

    void sendFeedback(String fbType, String fbDetails, String fileType, int speedRate, String extra, IProgressListener progressListener);

    void sendFeedback(String fbType, String fbDetails, String fileType, int speedRate, String extra, IProgressListener progressListener, IFbIdCallback fbIdCallback);

    void sendFeedback(String fbType, String fbDetails, String fileType, String extra, int speedRate, boolean isNeedLog, IProgressListener progressListener);

    void sendFeedback(String fbType, String fbDetails, String fileType, long startTime, long endTime, String extra, int speedRate, boolean isNeedLog, IProgressListener listener, IFbIdCallback idCallback);

    void sendFeedback(Map params, long startTime, long endTime, boolean useZmqS, int speedRate, String extra, IProgressListener listener, IFbIdCallback fbIdCallback);

}

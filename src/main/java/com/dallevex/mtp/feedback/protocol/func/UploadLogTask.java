package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.http.BoundaryFunction;
import com.dallevex.mtp.feedback.http.FeedbackBoundaryFunction;
import com.dallevex.mtp.feedback.protocol.CommandInfo;
import com.dallevex.mtp.feedback.utils.FeedbackStatusPoster;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.feedback.utils.LogHelper;
import com.dallevex.mtp.feedback.utils.ZipFileState;
import com.dallevex.mtp.utils.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Uploads a feedback's logs: on the instance's feedback thread the logs of the time window are
 * zipped (within maxFileSize when it is positive) and posted as a file to the log server's
 * /uploadLog with the feedback id, uid, gid and appId. The listener hears the outcome and the
 * result is reported as a metric.
 */
public class UploadLogTask {

    private final String instanceKey;
    private final String fbId;
    private final long beginTime;
    private final long endTime;
    private final long maxFileSize;
    private final boolean useZmqS;
    private final int speedRate;
    private final String extra;
    private final CommandInfo commandInfo;
    private IProgressListener progressListener;

    public UploadLogTask(String instanceKey, String fbId, long beginTime, long endTime, long maxFileSize,
                         CommandInfo commandInfo) {
        this(instanceKey, fbId, beginTime, endTime, maxFileSize, true, 0, null, commandInfo);
    }

    public UploadLogTask(String instanceKey, String fbId, long beginTime, long endTime, long maxFileSize,
                         boolean useZmqS, int speedRate, String extra) {
        this(instanceKey, fbId, beginTime, endTime, maxFileSize, useZmqS, speedRate, extra, null);
    }

    private UploadLogTask(String instanceKey, String fbId, long beginTime, long endTime, long maxFileSize,
                          boolean useZmqS, int speedRate, String extra, CommandInfo commandInfo) {
        this.instanceKey = instanceKey;
        this.fbId = fbId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.maxFileSize = maxFileSize;
        this.useZmqS = useZmqS;
        this.speedRate = speedRate;
        this.extra = extra;
        this.commandInfo = commandInfo;
    }

    public void setProgressListener(IProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void start() {
        FeedbackTransfer.getInstance(instanceKey).execute(this::upload);
    }

    private void upload() {
        final long startTime = System.currentTimeMillis();
        final ZipFileState zipFileState = new ZipFileState();
        long limit = maxFileSize > 0 ? maxFileSize : Long.MAX_VALUE;
        final File zip = LogHelper.createFeedbackZip(instanceKey, fbId, beginTime, endTime, limit, true, extra,
                commandInfo, zipFileState);
        if (zip == null) {
            fail(zipFileState, startTime, 30001, "feedback log zip failed");
            return;
        }
        final long size = zip.length();
        if (size > limit) {
            final IProgressListener listener = progressListener;
            if (listener != null) {
                ThreadUtils.runOnMainThread(() -> listener.onLogFileSizeTooLarge(size));
            }
        }
        BoundaryFunction.RequestParams params = new BoundaryFunction.RequestParams();
        params.getStringParams().put("fbId", fbId);
        params.getStringParams().put("uid", FeedbackUtils.getUid(instanceKey));
        params.getStringParams().put("gid", FeedbackUtils.getGid(instanceKey));
        params.getStringParams().put("appId", FeedbackUtils.getAppId(instanceKey));
        try {
            params.addFile("file", new FileInputStream(zip), zip.getName(), "application/zip");
        } catch (IOException e) {
            fail(zipFileState, startTime, 30001, "feedback log zip unreadable: " + e.getMessage());
            return;
        }
        new FeedbackBoundaryFunction(params) {
            @Override
            protected String getServerUrl() {
                return FeedbackUtils.getLogServerUrl(instanceKey) + "/uploadLog";
            }

            @Override
            public boolean shouldDeliverInBackground() {
                return true;
            }

            @Override
            public void onResponse(Object response, boolean isCache) {
                MTPApi.LOGGER.info("UploadLogTask", "upload log done fbId=" + fbId + " size=" + size);
                zipFileState.setUploadResult(1);
                zipFileState.setCost(System.currentTimeMillis() - startTime);
                zipFileState.reportMetric(fbId);
                final IProgressListener listener = progressListener;
                if (listener != null) {
                    ThreadUtils.runOnMainThread(() -> {
                        listener.onProgress(size, size);
                        listener.onSuccess();
                    });
                }
            }

            @Override
            public void onError(DataException e) {
                fail(zipFileState, startTime, 20002, "upload log onFail msg=" + e);
            }
        }.execute();
    }

    private void fail(ZipFileState zipFileState, long startTime, int code, String msg) {
        MTPApi.LOGGER.error("UploadLogTask", msg);
        zipFileState.setUploadResult(-1);
        zipFileState.setReason(msg);
        zipFileState.setCost(System.currentTimeMillis() - startTime);
        zipFileState.reportMetric(fbId);
        FeedbackStatusPoster.postFail(progressListener, msg);
        FeedbackStatusPoster.postError(progressListener, code, msg);
    }
}

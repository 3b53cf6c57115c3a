package com.dallevex.mtp.feedback.utils;

import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.IClientCmdCallback;
import com.dallevex.mtp.feedback.api.IFeedbackFileListCallback;
import com.dallevex.mtp.feedback.api.IGetLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Holds what the app handed to one feedback instance (by instance key; null is the default one):
 * its callbacks, custom logs and the executor its work runs on.
 */
public class FeedbackTransfer {
    private static final Map<String, FeedbackTransfer> instances = new HashMap<>();

    private FeedbackInitCallback initCallback;
    private IClientCmdCallback clientCmdCallback;
    private IFeedbackFileListCallback fileListCallback;
    private IGetLog logGetter;
    private Executor executor;

    public static synchronized FeedbackTransfer getInstance(String instanceKey) {
        FeedbackTransfer transfer = instances.get(instanceKey);
        if (transfer == null) {
            transfer = new FeedbackTransfer();
            instances.put(instanceKey, transfer);
        }
        return transfer;
    }

    public FeedbackInitCallback getInitCallback() {
        return initCallback;
    }

    public void setInitCallback(FeedbackInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    public IClientCmdCallback getClientCmdCallback() {
        return clientCmdCallback;
    }

    public IClientCmdCallback getCommandListener() {
        return clientCmdCallback;
    }

    public void setClientCmdCallback(IClientCmdCallback clientCmdCallback) {
        this.clientCmdCallback = clientCmdCallback;
    }

    public IFeedbackFileListCallback getFileListCallback() {
        return fileListCallback;
    }

    public void setFileListCallback(IFeedbackFileListCallback fileListCallback) {
        this.fileListCallback = fileListCallback;
    }

    public IGetLog getLogGetter() {
        return logGetter;
    }

    public void setCustomLogs(IGetLog logGetter) {
        this.logGetter = logGetter;
    }

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Runs on the executor the app set, else on one background thread of this instance.
     */
    public synchronized void execute(Runnable runnable) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(runnable);
    }
}

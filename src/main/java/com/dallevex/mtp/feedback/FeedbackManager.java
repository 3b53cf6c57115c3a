/*
 * Sends user feedback and uploads matching log files, either when the app asks or when a server
 * push requests logs. A caller first runs init, which stores the instance key, hands the callback
 * to FeedbackTransfer and registers a long-link push listener; the send and query methods refuse
 * to run before that. The sendFeedback overloads fill in defaults and funnel into the map-based
 * variant, which posts AddFeedBack and, on a reply that requires logs, starts an UploadLogTask
 * with a computed time window and speed. Pushes go through onUploadUdbNotify, which checks the app
 * id, registers device details and then uploads.
 */
package com.dallevex.mtp.feedback;

import android.text.TextUtils;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;
import com.dallevex.mtp.feedback.api.IClientCmdCallback;
import com.dallevex.mtp.feedback.api.IFbIdCallback;
import com.dallevex.mtp.feedback.api.IFeedbackFileListCallback;
import com.dallevex.mtp.feedback.api.IFeedbackManager;
import com.dallevex.mtp.feedback.api.IGetLog;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.protocol.CommandInfo;
import com.dallevex.mtp.feedback.protocol.Range;
import com.dallevex.mtp.feedback.protocol.func.AddDeviceDetails;
import com.dallevex.mtp.feedback.protocol.func.AddFeedBack;
import com.dallevex.mtp.feedback.protocol.func.QueryIsNeedUploadLog;
import com.dallevex.mtp.feedback.protocol.func.UploadLogTask;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;
import com.dallevex.mtp.feedback.protocol.rsp.CollectLogPushMsg;
import com.dallevex.mtp.feedback.protocol.rsp.JalroNorNotify;
import com.dallevex.mtp.feedback.utils.FeedbackStatusPoster;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.feedback.utils.ZipFileState;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FeedbackManager implements IFeedbackManager {

    /**
     * Managers keyed by a caller-chosen key: each non-empty key gets its own manager, created on
     * the first request and reused afterwards.
     */
    private static final Map instances = new HashMap();
    /**
     * Extra key/value pairs merged last into every feedback request, so they override fbType,
     * fileType or any other key with the same name.
     */
    private HashMap experimentData = new HashMap();
    private boolean collectAllLogs = false;
    /**
     * When positive, replaces the server's log window with one that ends shortly after now; see
     * the response handling in sendFeedback.
     */
    private long logFileTimeLength;
    /**
     * Fallback upload speed, used when a sendFeedback call passes a rate of zero or less;
     * setSpeedRate only accepts values from 16 up.
     */
    private int speedRate;

    private FeedbackManager() {
    }

    private static FeedbackManager instance;

    public static IFeedbackManager getInstance() {
        return getInstance(null);
    }

    public static IFeedbackManager getInstance(String ownInstanceKey) {
        // A null or empty key maps to the single default instance; other keys go through the
        // instances map under its lock. For example, getInstance("a") called twice returns one
        // object, distinct from getInstance().
        if (TextUtils.isEmpty(ownInstanceKey)) {
            if (instance == null) {
                instance = new FeedbackManager();
            }
            return instance;
        } else {
            synchronized (instances) {
                if (!instances.containsKey(ownInstanceKey)) {
                    FeedbackManager ownFb = new FeedbackManager();
                    instances.put(ownInstanceKey, ownFb);
                    return ownFb;
                } else {
                    return (IFeedbackManager) instances.get(ownInstanceKey);
                }
            }
        }
    }

    @Override
    public void addExperimentData(Map data) {
        if (data != null) {
            experimentData.putAll(data);
        }
    }

    @Override
    public void executeUploadLog(String id, boolean isRequireLog, String ticket, long l, long l1, long l2) {
        // Passes instanceKey as it is currently set; init is what assigns it.
        QueryIsNeedUploadLog.requestUpload(instanceKey, id, isRequireLog, ticket, l, l1, l2);
    }

    @Override
    public void init(FeedbackInitCallback callback) {
        // A second call returns at once, so only the first callback's key and listener take
        // effect.
        if (initialized) return;
        // The key is read from the callback before the FeedbackTransfer lookup, since that lookup
        // is per key. A null callback throws before anything is registered or marked initialised.
        if (callback != null) {
            instanceKey = callback.getInstanceKey();
            FeedbackTransfer.getInstance(instanceKey).setInitCallback(callback);
        } else {
            throw new RuntimeException("params FeedbackInitCallback cannot be null");
        }
        ((NSLongLinkApi) NS.get(NSLongLinkApi.class)).addPushListener(new NSLongLinkApi.PushListener() {
            @Override
            public void onPush(final NSLongLinkApi.HySignalMessage message) {
                if (message.getIUri() == 10220051) {
                    final JalroNorNotify notify = new JalroNorNotify();
                    // The payload is JCE-decoded into a JalroNorNotify, and pushes with any other
                    // URI are ignored.
                    notify.readFrom(new JceInputStream(message.getSMsg()));
                    onUploadUdbNotify(notify);
                }
            }

            @Override
            public void onLinkStateChange(int i) {
                MTPApi.LOGGER.info("FeedbackManager", "onLinkStateChange status=" + i);
            }
        });
        // Set last, so if any step above throws, the manager stays uninitialised and init can be
        // retried.
        initialized = true;
    }

    public void onUploadUdbNotify(final JalroNorNotify notify) {
        MTPApi.LOGGER.info("FeedbackManager", "onReceiveUploadUdbNotify = " + notify.toString());
        // The work runs on this key's FeedbackTransfer executor, not on the push thread.
        FeedbackTransfer.getInstance(instanceKey).execute(new Runnable() {
            @Override
            public void run() {
                CollectLogPushMsg notify2 = (CollectLogPushMsg) FeedbackUtils.parseMessage(notify.getSMsg(), CollectLogPushMsg.class);
                // The inner message is parsed from the notify's payload; if parsing yields null,
                // the push is dropped without a report.
                if (notify2 != null) {
                    final CollectLogPushMsg.Detail details = notify2.getDetails();
                    // Reads the callback stored by init for the same key, so this path relies on
                    // init having run.
                    FeedbackInitInfo initInfo = FeedbackTransfer.getInstance(instanceKey).getInitCallback().getInitInfo();
                    MTPApi.LOGGER.info("FeedbackManager", "init appId = " + initInfo.appId + " server appId = " + details.getAppId());
                    // Pushes addressed to another app id are ignored.
                    if (initInfo.appId.equals(details.getAppId())) {
                        CommandInfo tmpCommandInfo = null;
                        try {
                            // The client-command callback receives the raw command before it is
                            // parsed. Any exception from either step is swallowed and leaves
                            // commandInfo null, and the upload still goes ahead without a command.
                            if (!TextUtils.isEmpty(details.getClientCmd())) {
                                if (FeedbackTransfer.getInstance(instanceKey).getClientCmdCallback() != null) {
                                    FeedbackTransfer.getInstance(instanceKey).getClientCmdCallback().onCommand(details.getClientCmd(), details.getFbId());
                                }
                                tmpCommandInfo = FeedbackUtils.parseCommand(details.getClientCmd());
                            }
                        } catch (Exception e) {

                        }
                        // Copied into a final local so the anonymous response handler below can
                        // capture it.
                        final CommandInfo commandInfo = tmpCommandInfo;

                        // When the details call for no upload, a failure metric with result -1 is
                        // reported for this fbId instead.
                        if (FeedbackUtils.isNeedUploadLog(details)) {
                            new AddDeviceDetails(instanceKey, details.getFbId()) {
                                @Override
                                public void onResponse(final AddDeviceDetailsRsp addDeviceDetailsRsp, boolean isCache) {
                                    MTPApi.LOGGER.info("FeedbackManager", "addDeviceDetailsRsp = " + addDeviceDetailsRsp.toString());
                                    // Logs are uploaded only after the server confirms the device
                                    // details were added; otherwise the server's description is
                                    // reported as the failure reason.
                                    if (addDeviceDetailsRsp.isAddSucceed()) {
                                        // Window priority: a range stored for this fbId by
                                        // sendFeedback wins. Otherwise collectAllLogs leaves both
                                        // ends at 0, or else the push's begin and end times are
                                        // used. For example, with no stored range, collectAllLogs
                                        // false and push times 1000 and 5000, the window is 1000
                                        // to 5000.
                                        Range range = FeedbackUtils.getLogRange(details.getFbId());
                                        long startTime = 0;
                                        long endTime = 0;
                                        if (range != null) {
                                            startTime = range.beginTime;
                                        } else {
                                            if (!FeedbackManager.this.isCollectAllLogs()) {
                                                startTime = details.getLogBeginTime();
                                            }
                                        }
                                        if (range != null) {
                                            endTime = range.endTime;
                                        } else {
                                            if (!FeedbackManager.this.isCollectAllLogs()) {
                                                endTime = details.getLogEndTime();
                                            }
                                        }
                                        // maxFileSize comes from the outer push message, not from
                                        // the details.
                                        new UploadLogTask(instanceKey, details.getFbId(),
                                                startTime, endTime,
                                                notify2.getMaxFileSize(), commandInfo).start();
                                    } else {
                                        MTPApi.LOGGER.info("FeedbackManager", addDeviceDetailsRsp.getDescription());
                                        final ZipFileState zipFileState = new ZipFileState();
                                        zipFileState.setUploadResult(-1);
                                        zipFileState.setReason(addDeviceDetailsRsp.getDescription());
                                        zipFileState.reportMetric(details.getFbId());
                                    }
                                }
                            }.execute();
                        } else {
                            MTPApi.LOGGER.info("FeedbackManager", "isNeedUploadLog  false");
                            final ZipFileState zipFileState = new ZipFileState();
                            zipFileState.setUploadResult(-1);
                            zipFileState.setReason("no need update beacause its not match");
                            zipFileState.reportMetric(details.getFbId());
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean isCollectAllLogs() {
        return collectAllLogs;
    }

    @Override
    public void queryIsNeedUploadLog() {

        // Requires init so that instanceKey is set. Without it, the call logs, crashes in debug
        // builds and returns.
        if (!initialized) {
            MTPApi.LOGGER.error("FeedbackManager", "FeedbackManager no init,cannot call queryIsNeedUploadLog method");
            MTPApi.DEBUGGER.crashIfDebug("FeedbackManager no init,cannot call sendFeedback method");
            return;
        }

        new QueryIsNeedUploadLog(instanceKey).execute();
    }

    @Override
    public void sendFeedback(String fbType, String fbDetails, String fileType, String extra, IProgressListener progressListener) {
        // A rate of 0 here makes the upload fall back to the stored speedRate.
        sendFeedback(fbType, fbDetails, fileType, 0, extra, progressListener);
    }

    @Override
    public void setClientCmdCallback(IClientCmdCallback callback) {
        // This and the other forwarding setters look up FeedbackTransfer by instanceKey, which
        // init assigns, so they belong after init.
        FeedbackTransfer.getInstance(instanceKey).setClientCmdCallback(callback);
    }

    @Override
    public void setCollectAllLogs(boolean isCollect) {
        this.collectAllLogs = isCollect;
    }

    @Override
    public void setCustomLogs(IGetLog getLog) {
        FeedbackTransfer.getInstance(instanceKey).setCustomLogs(getLog);
    }

    @Override
    public void setExecutor(Executor executor) {
        if (executor != null) {
            FeedbackTransfer.getInstance(instanceKey).setExecutor(executor);
        }
    }

    @Override
    public void setFileListCallback(IFeedbackFileListCallback callback) {
        FeedbackTransfer.getInstance(instanceKey).setFileListCallback(callback);
    }

    @Override
    public void setLogFileTimeLength(long timeMillis) {
        // No range check: zero or a negative value turns the rolling window in sendFeedback off.
        this.logFileTimeLength = timeMillis;
    }

    @Override
    public void setSpeedRate(int speed) {
        // Values below 16 are ignored and the previous rate is kept; for example, setSpeedRate(8)
        // after setSpeedRate(32) leaves 32.
        if (speed < 16) {
            return;
        }
        this.speedRate = speed;
    }

    @Override
    public void sendFeedback(String fbType, String fbDetails, String fileType, int speedRate, String extra, final IProgressListener progressListener) {
        sendFeedback(fbType, fbDetails, fileType, speedRate, extra, progressListener, null);
    }

    @Override
    public void sendFeedback(String fbType, String fbDetails, String fileType, int speedRate, String extra, final IProgressListener progressListener, final IFbIdCallback fbIdCallback) {
        // An empty fileType becomes "log". Start and end times of 0 mean no caller range, so the
        // server's window applies.
        if (TextUtils.isEmpty(fileType)) {
            fileType = "log";
        }
        HashMap params = new HashMap();
        params.put("fbType", fbType);
        params.put("fbDetails", fbDetails);
        params.put("fileType", fileType);
        // The wrapper overloads always pass useZmqS as true.
        sendFeedback(params, 0, 0, true, speedRate, extra, progressListener, fbIdCallback);

    }


    @Override
    public void sendFeedback(String fbType, String fbDetails, String fileType, String extra, int speedRate, boolean isNeedLog, final IProgressListener progressListener) {
        sendFeedback(fbType, fbDetails, fileType, 0, 0, extra, speedRate, isNeedLog, progressListener, null);
    }

    @Override
    public void sendFeedback(String fbType, String fbDetails, String fileType, final long startTime, final long endTime, String extra, int speedRate, boolean isNeedLog, final IProgressListener listener, final IFbIdCallback idCallback) {
        if (TextUtils.isEmpty(fileType)) {
            fileType = "log";
        }
        HashMap params = new HashMap();
        params.put("fbType", fbType);
        params.put("fbDetails", fbDetails);
        params.put("fileType", fileType);
        // needLog is added only when no log is wanted; without the key, the server's default
        // applies.
        if (!isNeedLog) {
            params.put("needLog", "NO");
        }
        sendFeedback(params, startTime, endTime, true, speedRate, extra, listener, idCallback);
    }

    @Override
    public void sendFeedback(Map params, final long startTime, final long endTime, boolean useZmqS, final int speedRate, final String extra, final IProgressListener listener, final IFbIdCallback fbIdCallback) {

        if (!initialized) {
            MTPApi.LOGGER.error("FeedbackManager", "FeedbackManager no init,cannot call sendFeedback method");
            MTPApi.DEBUGGER.crashIfDebug("FeedbackManager no init,cannot call sendFeedback method");
            return;
        }

        // The caller's map is modified in place: defaults and experiment data are written into it.
        if (params == null || params.size() == 0) {
            MTPApi.LOGGER.error("FeedbackManager", "params map cannot be null");
            return;
        }

        // A missing or empty fileType defaults to "log", and fbType to "other".
        if (TextUtils.isEmpty((CharSequence) params.get("fileType"))) {
            params.put("fileType", "log");
        }

        if (TextUtils.isEmpty((CharSequence) params.get("fbType"))) {
            params.put("fbType", "other");
        }

        // Merged after the defaults, so experiment entries with the same keys replace them.
        params.putAll(experimentData);
        new AddFeedBack(instanceKey, params) {
            @Override
            public void onResponse(AddFeedBackRsp addFeedBackRsp, boolean z) {
                if (addFeedBackRsp != null) {
                    // Both fields must equal "1". Any other reply, including a successful one that
                    // needs no log, goes to the failure branch with code 10001.
                    if (addFeedBackRsp.getResult().equals("1") && addFeedBackRsp.getIsRequireLog().equals("1")) {
                        MTPApi.LOGGER.info("FeedbackManager", "AddFeedBack onResponse fbId:" + addFeedBackRsp.getFbId());
                        MTPApi.LOGGER.info("FeedbackManager", addFeedBackRsp.toString());
                        String fbId = addFeedBackRsp.getFbId();
                        // The caller receives the id before the upload starts.
                        if (fbIdCallback != null) {
                            fbIdCallback.onFbId(fbId);
                        }
                        long logBeginTime = addFeedBackRsp.getLogBeginTime();
                        long logEndTime = addFeedBackRsp.getLogEndTime();
                        long maxFileSize = addFeedBackRsp.getMaxFileSize();
                        // collectAllLogs zeroes the server window, but a caller range or
                        // logFileTimeLength below can still replace it.
                        if (FeedbackManager.this.isCollectAllLogs()) {
                            logBeginTime = 0;
                            logEndTime = 0;
                        }
                        long uploadBeginTime;
                        long uploadEndTime;
                        // caller-given range wins over the server's one
                        if (startTime > 0 && endTime > 0) {
                            // Stored under the fbId so that the push path's getLogRange can reuse
                            // this range for later uploads of the same feedback.
                            FeedbackUtils.saveLogRange(fbId, startTime, endTime);
                            uploadBeginTime = startTime;
                            uploadEndTime = endTime;
                        } else {
                            if (logFileTimeLength > 0) {
                                // For example, logFileTimeLength 600000 gives a window from ten
                                // minutes before now to five minutes (300000 ms) after.
                                logBeginTime = System.currentTimeMillis() - logFileTimeLength;
                                logEndTime = System.currentTimeMillis() + 5 * 60 * 1000;
                            }
                            uploadBeginTime = logBeginTime;
                            uploadEndTime = logEndTime;
                        }


                        // For example, a call rate of 0 with a stored speedRate of 32 gives 32,
                        // while a call rate of 64 gives 64.
                        int rate = speedRate <= 0 ? FeedbackManager.this.speedRate : speedRate;

                        UploadLogTask uploadLogTask = new UploadLogTask(instanceKey, fbId, uploadBeginTime, uploadEndTime, maxFileSize, useZmqS, rate, extra);
                        if (listener != null) {
                            uploadLogTask.setProgressListener(listener);
                        }
                        uploadLogTask.start();
                        return;
                    } else {
                        String msgError = "AddFeedBack onResponse， result is 0, onFail;description:" + addFeedBackRsp.getDescription();
                        // The listener receives both a fail and an error with code 10001.
                        FeedbackStatusPoster.postFail(listener, msgError);
                        FeedbackStatusPoster.postError(listener, 10001, msgError);
                        MTPApi.LOGGER.error("FeedbackManager", msgError);
                        MTPApi.LOGGER.info("FeedbackManager", addFeedBackRsp.toString());
                    }
                } else {
                    // A null reply is reported with code 10002.
                    FeedbackStatusPoster.postFail(listener, "AddFeedBack onResponse，addFeedBackRsp is null");
                    FeedbackStatusPoster.postError(listener, 10002, "AddFeedBack onResponse，addFeedBackRsp is null");
                    MTPApi.LOGGER.error("AddFeedBack onResponse，addFeedBackRsp is null");
                }
            }


            @Override
            public void onError(DataException exception, Transporter param) {
                // Transport failures are reported with code 20001 and then passed on to the base
                // class's handling.
                String errorMsg = "AddFeedBack onFail msg=" + exception.toString();
                FeedbackStatusPoster.postFail(listener, errorMsg);
                FeedbackStatusPoster.postError(listener, 20001, errorMsg);
                MTPApi.LOGGER.error("FeedbackManager", "AddFeedBack onFail msg=" + exception.toString());
                super.onError(exception, param);
            }
        }.execute();
    }

    /**
     * Volatile flag, written once by init and checked by the send and query methods.
     */
    private volatile boolean initialized = false;
    /**
     * Set by init from the callback, and passed to every request and FeedbackTransfer lookup.
     */
    private String instanceKey;
}

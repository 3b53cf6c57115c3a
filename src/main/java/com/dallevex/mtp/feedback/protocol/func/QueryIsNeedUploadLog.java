/*
 * Asks the feedback server whether logs should be uploaded for this app's user and device. For
 * each feedback entry in the reply, it starts an upload. onResponse passes the reply to
 * processFeedbacks, which calls the static requestUpload once per entry. requestUpload notifies
 * any command listener and parses the client command. It then settles the time window and runs
 * UploadLogTask, either directly or after AddDeviceDetails succeeds when supplementary data is
 * requested.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.CommandInfo;
import com.dallevex.mtp.feedback.protocol.Range;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.protocol.rsp.IsNeedUploadLogRsp;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.feedback.utils.ZipFileState;

import java.util.HashMap;

/**
 * 查询是否需要上报日志
 */

public class QueryIsNeedUploadLog extends FeedbackJsonFunction<IsNeedUploadLogRsp> {

    private String appKey;
    /**
     * Only identity fields are sent: no feedback id, since the server reply supplies the ids.
     */
    public QueryIsNeedUploadLog(String appKey) {
        super(new HashMap<String, String>());
        this.appKey = appKey;
        getParams().put("uid", FeedbackUtils.getUid(appKey));
        getParams().put("gid", FeedbackUtils.getGid(appKey));

        getParams().put("deviceType", FeedbackUtils.getDeviceType(appKey));
        getParams().put("appId", FeedbackUtils.getAppId(appKey));
        getParams().put("appVersion", FeedbackUtils.getAppVersion());
        getParams().put("appVersionCode", FeedbackUtils.getAppVersionCode());

    }

    /**
     * Static, so it can be called without a query instance. It needs only the app key to reach the
     * per-key singletons.
     */
    public static void requestUpload(final String appKey, final String fbId, boolean supplementary, final String clientCmd,
                                     final long beginTime, final long endTime, final long maxFileSize){
        CommandInfo commandInfo = null;
        // Parse or listener exceptions are swallowed, so the upload still goes ahead with a null
        // CommandInfo. The listener is told of the command before parsing, so it sees it even when
        // parsing fails.
        try {
            if(!TextUtils.isEmpty(clientCmd)){
                if (null != FeedbackTransfer.getInstance(appKey).getCommandListener()) {
                    FeedbackTransfer.getInstance(appKey).getCommandListener().onCommand(clientCmd, fbId);
                }
                commandInfo = FeedbackUtils.parseCommandInfo(clientCmd);
            }
        }catch(Exception e){
        }
        // Final copy so the anonymous AddDeviceDetails subclass can capture it.
        final CommandInfo commandInfo1 = commandInfo;

        long tempBeginTime = beginTime;
        long tempEndTime = endTime;
        // Window precedence: a stored range for the id wins. Otherwise collect-all mode forces 0.
        // Otherwise the passed values stay, for example no range, collect-all off and beginTime
        // 100 keep 100.
        Range range = FeedbackUtils.getUploadRange(fbId);
        if(null != range ){
            tempBeginTime = range.beginTime;
        }else if(FeedbackManager.getInstance(appKey).isCollectAllLogs()){
            tempBeginTime = 0L;
        }
        if(null != range ){
            tempEndTime = range.endTime;
        }else if(FeedbackManager.getInstance(appKey).isCollectAllLogs()){
            tempEndTime = 0L;
        }

        final long finalBeginTime = tempBeginTime;
        final long finalEndTime = tempEndTime;
        // Supplementary entries must register device details first. The upload starts only if the
        // server reports success.
        if(supplementary){
            new AddDeviceDetails(appKey,fbId) {
                @Override
                public void onResponse(AddDeviceDetailsRsp addDeviceDetailsRsp, boolean isCache) {
                    if (addDeviceDetailsRsp.isAddSucceed()) {
                        new UploadLogTask(appKey, fbId, finalBeginTime, finalEndTime, maxFileSize, commandInfo1).start();
                    } else {
                        MTPApi.LOGGER.info("QueryIsNeedUploadLog", addDeviceDetailsRsp.getDescription());
                        // A rejected registration is reported as a metric with upload result -1
                        // and the server description as the reason.
                        ZipFileState zipFileState = new ZipFileState();
                        zipFileState.setUploadResult(-1);
                        zipFileState.setReason(addDeviceDetailsRsp.getDescription());
                        zipFileState.reportMetric(fbId);
                    }
                }

            }.execute();
        }else{
            new UploadLogTask(appKey, fbId, finalBeginTime, finalEndTime, maxFileSize, commandInfo1).start();
        }
    }

    /**
     * Runs only on a successful reply. It assumes rsp is not null.
     */
    private void processFeedbacks(IsNeedUploadLogRsp rsp) {
        // A missing feedback list or requireLog false ends processing, with no uploads started.
        if(null == rsp.getFeedback() || !rsp.isRequireLog()){
            MTPApi.LOGGER.info("QueryIsNeedUploadLog", "QueryIsNeedUploadLog sucess need not upload");
            return;
        }
        for (IsNeedUploadLogRsp.FeedbackData feedbackData : rsp.getFeedback()) {
            MTPApi.LOGGER.info("QueryIsNeedUploadLog", "QueryIsNeedUploadLog onSuccess feedbackData : %s", feedbackData);
            // Collect-all mode sends 0 for both times, though requestUpload may still replace them
            // with a stored range. Every entry shares the reply's single maxFileSize.
            requestUpload(appKey, feedbackData.getFbId(), feedbackData.isRequireSupplementary(), feedbackData.getClientCmd(),
                    FeedbackManager.getInstance(appKey).isCollectAllLogs() ? 0L : feedbackData.getLogBeginTime(),
                    FeedbackManager.getInstance(appKey).isCollectAllLogs() ? 0L: feedbackData.getLogEndTime(), rsp.getMaxFileSize());
        }
    }

    @Override
    public void onResponse(IsNeedUploadLogRsp isNeedUploadLogRsp, boolean isCache) {
        // Cached and fresh replies are handled the same way.
        processFeedbacks(isNeedUploadLogRsp);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }

    @Override
    protected String getFuncPath() {
        return "";
    }

    @Override
    protected String getServerUrl() {
        return FeedbackUtils.getFeedbackServerUrl(appKey) + "/isNeedUploadLog";
    }

    @Override
    public void onError(DataException msg, boolean isCache) {
        // The base error handling runs first, then the failure is logged. No upload is attempted.
        super.onError(msg, isCache);
        MTPApi.LOGGER.error("QueryIsNeedUploadLog", "QueryIsNeedUploadLog onFail msg=" + msg.toString());
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }


}

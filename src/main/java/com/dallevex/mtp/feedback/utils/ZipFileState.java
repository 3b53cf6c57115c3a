/*
 * Collects the outcome of a feedback upload and sends it as one monitor metric. The three state
 * fields and cost are static, so every instance shares them and a later setter call overwrites
 * earlier values from any instance; only reason belongs to the instance. All three states start at
 * 1.
 */
package com.dallevex.mtp.feedback.utils;

import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.MTPApi;

public class ZipFileState {
    private static int zipFileState = 1; //反馈zip文件状态
    private static int subZipFileState = 1; //压缩zip包数量状态
    private static int uploadResult = 1; //反馈zip文件上传结果状态
    private static long cost; //反馈整个过程耗时
    private String reason; //反馈过程产生的错误信息

    public void setZipFileState(int zipFileState) {
        ZipFileState.zipFileState = zipFileState;
    }

    public void setSubZipFileState(int subZipFileState) {
        ZipFileState.subZipFileState = subZipFileState;
    }

    public void setUploadResult(int uploadResult) {
        ZipFileState.uploadResult = uploadResult;
    }

    public void setCost(long cost) {
        ZipFileState.cost = cost;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Sends reason, the current time and cost as string dimensions, and the three states plus the
     * bid as fields; is_debug is 1.0 when FeedbackUtils.isDebug(null) is true, otherwise 2.0.
     */
    public void reportMetric(String qimei36) {
        MTPApi.LOGGER.info("reportFeedkbackMetric", "fbId = " + qimei36);
        MonitorReqData data = new MonitorReqData();
        data.metricName = "mtp.feedback.upload.metric";
        // Reason stays null until setReason is called on this instance.
        data.dimensions.add(new MonitorReqData.DimensionWrapper("reason", reason));
        data.dimensions.add(new MonitorReqData.DimensionWrapper("report_time", String.valueOf(System.currentTimeMillis())));
        data.dimensions.add(new MonitorReqData.DimensionWrapper("cost", String.valueOf(cost)));
        data.fields.add(new MonitorReqData.FieldWrapper("zip_file_state", zipFileState));
        data.fields.add(new MonitorReqData.FieldWrapper("sub_zip_file_state", subZipFileState));
        data.fields.add(new MonitorReqData.FieldWrapper("upload_result", uploadResult));
        data.fields.add(new MonitorReqData.FieldWrapper("_bid", FeedbackUtils.getBid(qimei36, 0)));

        if (FeedbackUtils.isDebug(null)) {
            data.fields.add(new MonitorReqData.FieldWrapper("is_debug", 1.0));
        } else{
            data.fields.add(new MonitorReqData.FieldWrapper("is_debug", 2.0));
        }

        MTPApi.MONITOR.request(data);
    }
}

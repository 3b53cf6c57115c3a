/*
 * Request body for the log-upload call: taskId, fullPathName and md5 are set through the setters,
 * and toMap flattens them into a fresh map under the same three key names.
 */
package com.dallevex.nimo.common.update.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class UploadLogRequest extends BaseRequest {
    private long taskId;
    private String fullPathName;
    private String md5;

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on every call. Unset strings go in as null values and an unset taskId
        // goes in as 0, boxed to Long.
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("fullPathName", fullPathName);
        params.put("md5", md5);
        return params;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getFullPathName() {
        return fullPathName;
    }

    public void setFullPathName(String fullPathName) {
        this.fullPathName = fullPathName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}

/*
 * Request for a log upload: taskId, fullPathName and md5 are filled through setters, and toMap
 * returns them in a new map on each call.
 */
package com.dallevex.nimo.repository.home.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class UploadLogRequest extends BaseRequest {

    private long taskId;
    private String fullPathName;
    private String md5;

    @Override
    public Map<String, Object> toMap() {
        // All three keys are always present; unset fields yield 0 for taskId and null for the two
        // strings, which HashMap accepts as values.
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("fullPathName", fullPathName);
        map.put("md5", md5);

        return map;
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

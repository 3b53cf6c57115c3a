/*
 * Request that sends two int arrays, dotType and status, as body parameters through the base
 * account request's setParams hook.
 */
package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * 请求打点数据
 */


public class CutPointListReq extends BaseAccountRequest {

    private int[] dotType;
    private int[] status;

    @Override
    protected void setParams(Map<String, Object> body) {
        body.put("dotType", dotType);
        body.put("status", status);
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    public int[] getDotType() {
        return dotType;
    }

    public void setDotType(int[] dotType) {
        this.dotType = dotType;
    }

    public int[] getStatus() {
        return status;
    }

    public void setStatus(int[] status) {
        this.status = status;
    }
}

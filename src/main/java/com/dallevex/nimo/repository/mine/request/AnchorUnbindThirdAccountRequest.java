/*
 * Sends a single account type entry on top of the base parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class AnchorUnbindThirdAccountRequest extends AccountBaseRequest {

    /** 绑定账号类型：1-Twitch */
    private int bindAccountType;

    public int getBindAccountType() {
        return bindAccountType;
    }

    /**
     * bindAccountType is written unconditionally, so a value that was never set goes out as 0.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("bindAccountType", this.bindAccountType);
    }

    public void setBindAccountType(int bindAccountType) {
        this.bindAccountType = bindAccountType;
    }
}

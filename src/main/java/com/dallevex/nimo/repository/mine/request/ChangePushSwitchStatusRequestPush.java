/*
 * Carries a platform and a status for a push switch on top of the account base parameters, with
 * both fields private behind getters and setters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class ChangePushSwitchStatusRequestPush extends AccountBaseRequest {

    /**
     * Both ints default to 0 when their setter is not called, and that 0 is then sent as is.
     */
    private int platform;

    private int status;

    public int getPlatform() {
        return platform;
    }

    public int getStatus() {
        return status;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        // super runs first, so platform and status override any base keys with the same names.
        super.putParams(params);
        params.put("platform", platform);
        params.put("status", status);
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Holds an account type and a display switch value, and writes both into the request map after the
 * base parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class AnchorThirdAccountDisplaySwitchRequest extends AccountBaseRequest {

    /**
     * 绑定账号类型：
     * 1-Twitch
     */
    private int bindAccountType;

    /**
     * 切换状态
     * 1：显示
     * 2：不显示
     */
    private int displayStatus;

    public int getBindAccountType() {
        return bindAccountType;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }

    /**
     * Both ints are written even when unset, in which case each goes out as 0, since displayStatus
     * has no default here.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("bindAccountType", this.bindAccountType);
        params.put("displayStatus", this.displayStatus);
    }

    public void setBindAccountType(int bindAccountType) {
        this.bindAccountType = bindAccountType;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }
}

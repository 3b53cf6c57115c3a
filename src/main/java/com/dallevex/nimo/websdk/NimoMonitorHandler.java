/*
 * Answers monitoring queries with fixed values 3000 and 8000 for the redirect interval and report
 * delay, with CpuUtil's process CPU percent, and with the current user's sGuid for both GUID and
 * UUID.
 */
package com.dallevex.nimo.websdk;

import com.dallevex.hybrid.webview.core.IMonitorHandler;
import com.dallevex.nimo.base.NiMoAppApi;

public class NimoMonitorHandler implements IMonitorHandler {
    @Override
    public long getHrefRedirectTimeInterval() {
        return 3000;
    }

    @Override
    public long getReportDelay() {
        return 8000;
    }

    @Override
    public String getGUID() {
        return NiMoAppApi.getUserId().sGuid;
    }

    @Override
    public float getTotalCpuPercent() {
        return CpuUtil.getCpuPercent();
    }

    @Override
    public String getUUID() {
        return NiMoAppApi.getUserId().sGuid;
    }
}

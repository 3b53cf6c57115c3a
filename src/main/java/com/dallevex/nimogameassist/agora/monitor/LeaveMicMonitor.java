/*
 * Reports show_leave with only the common room, app, business type, supplier and user dimensions.
 * Because getParamClass returns false, the manager's timed flush skips this monitor, so its
 * entries go out only on a direct flushParams call.
 */
package com.dallevex.nimogameassist.agora.monitor;

import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.monitor.param.LeaveMicParam;

public class LeaveMicMonitor extends BaseShowMonitor<LeaveMicParam, Long> {
    public static final String monitorName = "showLeave";

    private static final String showEventName = "show_leave";

    public LeaveMicMonitor(LocalUserInfoParam infoParam) {
        super(new LeaveMicParam(), infoParam);
    }

    @Override
    protected String getRegistrationName() {
        return monitorName;
    }

    @Override
    protected void addExtraTags(LeaveMicParam param) {
    }

    @Override
    public boolean getParamClass() {
        return false;
    }

    @Override
    protected String getEventName() {
        return showEventName;
    }
}

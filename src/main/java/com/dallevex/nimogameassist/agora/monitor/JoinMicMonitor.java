/*
 * Reports show_join with only the common room, app, business type, supplier and user dimensions.
 * Because getParamClass returns false, the manager's timed flush skips this monitor, so its
 * entries go out only on a direct flushParams call.
 */
package com.dallevex.nimogameassist.agora.monitor;

import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.monitor.param.JoinMicParam;

public class JoinMicMonitor extends BaseShowMonitor<JoinMicParam, Long> {
    public static final String monitorName = "showJoin";

    private static final String showEventName = "show_join";

    public JoinMicMonitor(LocalUserInfoParam infoParam) {
        super(new JoinMicParam(), infoParam);
    }

    @Override
    protected String getRegistrationName() {
        return monitorName;
    }

    @Override
    protected void addExtraTags(JoinMicParam param) {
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

package com.dallevex.hybrid.react.event;

import java.util.Locale;

/**
 * <p>
 * JS 请求容器禁止(或恢复)拦截手势, instanceId 为所属 ReactInstanceManager 的 toString()
 *
 */
public class ContainerGestureEvent {

    public final String instanceId;

    public final boolean disallowIntercept;

    public ContainerGestureEvent(String instanceId, boolean disallowIntercept) {
        this.instanceId = instanceId;
        this.disallowIntercept = disallowIntercept;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "ContainerGestureEvent{instanceId=%s, disallowIntercept=%s}", instanceId, disallowIntercept);
    }
}

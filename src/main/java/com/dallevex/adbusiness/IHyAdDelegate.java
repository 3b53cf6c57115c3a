package com.dallevex.adbusiness;

import java.util.concurrent.ThreadFactory;

/**
 * Host-supplied environment for the ad SDK.
 */
public interface IHyAdDelegate
{

    public abstract ThreadFactory createThreadFactory();

    public abstract String getAndroidId();

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getAppVersion();

    public abstract String getChannel();

    public abstract void onRelease();

    /**
     * The signed-in user's uid sent with ad requests; a host that keeps none sends "".
     */
    default String getHostUid() {
        return "";
    }

    /**
     * The device guid the host gave it; "" when it has none.
     */
    default String getHostGuid() {
        return "";
    }
}

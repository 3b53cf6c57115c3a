/*
 * Application identity for monitor setup; MonitorManager.start reads only productName, appId and
 * appSecret from it.
 */
package com.dallevex.nimogameassist.common.model;

public class MonitorInfo {

    public String productName = "nimo";
    public String appId;
    public String appSecret;
    public long userId;
    public String deviceId;
    public String appVersion;
}

/*
 * Carries the outcome of one stream API call for monitoring. This includes the success flag,
 * return and business codes, a timing value, the request path and domain, the country, and stream
 * SDK details. Int fields stay 0 and strings stay null until set. StartLiveInfoMonitor reads these
 * getters to build its dimensions and metric value. The version accessors override those of Param
 * and keep the value in this class's own field.
 */
package com.dallevex.nimogameassist.monitor.param;

import com.dallevex.nimogameassist.common.monitor.param.Param;

public class BaseStreamApiParam extends Param {

    /**
     * Reported as the "api_success" dimension; the class places no limit on its values.
     */
    private int apiSuccess;
    private int apiRetcode;
    private int apiBusscode;
    /**
     * Used as the metric's value, in milliseconds, by StartLiveInfoMonitor.
     */
    private int metricValue;
    private String useTag;
    private String path;
    private String domain;
    private String countryFlag;

    private int bizType;
    /**
     * Only this field backs the overridden getVersion and setVersion.
     */
    private String version;
    private int streamSdk;
    private int connectingFinish;          //连接是否完成

    public int getApiSuccess() {
        return apiSuccess;
    }

    public void setApiSuccess(int apiSuccess) {
        this.apiSuccess = apiSuccess;
    }

    public int getApiRetcode() {
        return apiRetcode;
    }

    public void setApiRetcode(int apiRetcode) {
        this.apiRetcode = apiRetcode;
    }

    public int getApiBusscode() {
        return apiBusscode;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setApiBusscode(int apiBusscode) {
        this.apiBusscode = apiBusscode;
    }

    public int getMetricValue() {
        return metricValue;
    }

    public void setCountryFlag(String countryFlag) {
        this.countryFlag = countryFlag;
    }

    public void setMetricValue(int metricValue) {
        this.metricValue = metricValue;
    }

    public String getUseTag() {
        return useTag;
    }

    public void setUseTag(String useTag) {
        this.useTag = useTag;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getDomain() {
        return domain;
    }

    public void setStreamSdk(int streamSdk) {
        this.streamSdk = streamSdk;
    }

    public String getPath() {
        return path;
    }

    public void setConnectingFinish(int connectingFinish) {
        this.connectingFinish = connectingFinish;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    public int getStreamSdk() {
        return streamSdk;
    }

    public int getConnectingFinish() {
        return connectingFinish;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}

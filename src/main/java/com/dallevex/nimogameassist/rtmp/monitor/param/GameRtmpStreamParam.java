/*
 * Mutable record of one start-live API call and its stream connection, set field by field.
 * GameRtmpInfoMonitor reads it, sending elapsedTime as the metric value and every other field
 * except version and connectingTime as a dimension string.
 */
package com.dallevex.nimogameassist.rtmp.monitor.param;

import com.dallevex.nimogameassist.common.monitor.param.Param;

public class GameRtmpStreamParam extends Param {
    private int apiSuccess;
    private int apiRetcode;
    private int apiBusscode;  //接口返回业务码,
    /**
     * Sent as the metric value itself, so it should be set before reporting; it defaults to 0.
     */
    private int elapsedTime;
    private String useTag;
    private String domain;
    private String path; //接口地址,
    private int bizType;
    private String countryFlag; //国家标识,
    private String version;
    /**
     * Not read by GameRtmpInfoMonitor, which reports connectingFinish but not this time.
     */
    private int connectingTime;
    /**
     * Reported as its raw int under connecting_finish, with no conversion to a flag.
     */
    private int connectingFinish;//流连接是否成功
    private int streamCdn;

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

    public void setApiBusscode(int apiBusscode) {
        this.apiBusscode = apiBusscode;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getUseTag() {
        return useTag;
    }

    public void setUseTag(String useTag) {
        this.useTag = useTag;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public void setCountryFlag(String countryFlag) {
        this.countryFlag = countryFlag;
    }

    /**
     * Overrides Param's accessor to read this class's own version field, so getVersion on this
     * type returns what setVersion stored here.
     */
    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    public int getConnectingTime() {
        return connectingTime;
    }

    public void setConnectingTime(int connectingTime) {
        this.connectingTime = connectingTime;
    }

    public int getConnectingFinish() {
        return connectingFinish;
    }

    public void setConnectingFinish(int connectingFinish) {
        this.connectingFinish = connectingFinish;
    }

    public int getStreamCdn() {
        return streamCdn;
    }

    public void setStreamCdn(int streamCdn) {
        this.streamCdn = streamCdn;
    }
}

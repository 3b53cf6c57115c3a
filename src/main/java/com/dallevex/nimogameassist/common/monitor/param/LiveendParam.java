package com.dallevex.nimogameassist.common.monitor.param;

/**
 * The end of a live, as LiveendInstance keeps it (also saved as JSON, to report an unexpected
 * exit on the next start) and LiveendCollector reports it: the stream, the SDK, the result codes
 * and message, whether it ended normally, and the network.
 */
public class LiveendParam extends Param {
    private String streamUuid;
    private int bizType;
    private int streamSdkType;
    private int retCode;
    private int second_code;
    private String msg;
    private int success;
    private String network;

    public String getStreamUuid() {
        return streamUuid;
    }

    public void setStreamUuid(String streamUuid) {
        this.streamUuid = streamUuid;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getStreamSdkType() {
        return streamSdkType;
    }

    public void setStreamSdkType(int streamSdkType) {
        this.streamSdkType = streamSdkType;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public int getSecond_code() {
        return second_code;
    }

    public void setSecond_code(int second_code) {
        this.second_code = second_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }
}

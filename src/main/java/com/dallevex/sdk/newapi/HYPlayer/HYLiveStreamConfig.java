package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for a settings bean of the native live media SDK (the media engine is not part of this
 * build): how a live stream is pulled.
 */
public class HYLiveStreamConfig extends HYStreamConfig {

    private long anchorUid;
    private long subSid;
    private int coderate;
    private int clientType;
    private int lineId;
    private int loginModel;
    private List<String> ipList;
    private Map<String,String> map;
    private boolean autoBitrate;
    private boolean useNewStreamManagement;
    private boolean carryNewwStreamPackage;
    private long streamPackageStartTime;
    private long streamPackageEndTime;
    private long startPlayTime;
    private long wrapperStartPlayTime;
    private boolean isFreeData;
    private boolean flac;
    private boolean forceFlv;
    private boolean openHDR;
    private boolean resolutionSwitched;
    private boolean firstJoin;
    private String jsonConfig;
    private boolean fastHighPlay;
    private boolean isUsingReUrl;
    private long pvAbLiveId;
    private String pvAbOexp;
    private Integer gameId;
    private HYConstant.STREAM_MODE_TYPE streamType;

    public long getAnchorUid() {
        return anchorUid;
    }

    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }

    public void setCoderate(int coderate) {
        this.coderate = coderate;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public void setLoginModel(int loginModel) {
        this.loginModel = loginModel;
    }

    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    public void setMap(Map<String,String> map) {
        this.map = map;
    }

    public void setAutoBitrate(boolean autoBitrate) {
        this.autoBitrate = autoBitrate;
    }

    public void setUseNewStreamManagement(boolean useNewStreamManagement) {
        this.useNewStreamManagement = useNewStreamManagement;
    }

    public void setCarryNewwStreamPackage(boolean carryNewwStreamPackage) {
        this.carryNewwStreamPackage = carryNewwStreamPackage;
    }

    public void setStreamPackageStartTime(long streamPackageStartTime) {
        this.streamPackageStartTime = streamPackageStartTime;
    }

    public void setStreamPackageEndTime(long streamPackageEndTime) {
        this.streamPackageEndTime = streamPackageEndTime;
    }

    public void setStartPlayTime(long startPlayTime) {
        this.startPlayTime = startPlayTime;
    }

    public void setWrapperStartPlayTime(long wrapperStartPlayTime) {
        this.wrapperStartPlayTime = wrapperStartPlayTime;
    }

    public void setIsFreeData(boolean isFreeData) {
        this.isFreeData = isFreeData;
    }

    public void setFlac(boolean flac) {
        this.flac = flac;
    }

    public void setForceFlv(boolean forceFlv) {
        this.forceFlv = forceFlv;
    }

    public void setOpenHDR(boolean openHDR) {
        this.openHDR = openHDR;
    }

    public void setResolutionSwitched(boolean resolutionSwitched) {
        this.resolutionSwitched = resolutionSwitched;
    }

    public void setFirstJoin(boolean firstJoin) {
        this.firstJoin = firstJoin;
    }

    public void setJsonConfig(String jsonConfig) {
        this.jsonConfig = jsonConfig;
    }

    public void setFastHighPlay(boolean fastHighPlay) {
        this.fastHighPlay = fastHighPlay;
    }

    public void setIsUsingReUrl(boolean isUsingReUrl) {
        this.isUsingReUrl = isUsingReUrl;
    }

    public void setPvAbLiveId(long pvAbLiveId) {
        this.pvAbLiveId = pvAbLiveId;
    }

    public void setPvAbOexp(String pvAbOexp) {
        this.pvAbOexp = pvAbOexp;
    }

    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    public void setStreamType(HYConstant.STREAM_MODE_TYPE streamType) {
        this.streamType = streamType;
    }
}

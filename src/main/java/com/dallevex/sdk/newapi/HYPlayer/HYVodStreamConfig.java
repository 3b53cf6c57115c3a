/*
 * Holds mutable settings for a VOD stream on top of HYStreamConfig: cache limits, IP list and IPv6
 * flag, logging, recording directory and length, code rate, start and seek positions, live-VOD
 * mode and domain, source and line ids, and first-TS details. Each private field has a plain
 * getter and setter with no checks, so any value, including null or a negative number, is kept
 * exactly as given. A config used without setters carries the defaults declared below.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HyVodPlayerTsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VOD stream configuration
 */
public class HYVodStreamConfig extends HYStreamConfig {
    /**
     * Public field with no getter or setter, so callers read and write it directly; toString still
     * reports it.
     */
    public int minCacheTimeInMs = 500;
    private int maxCacheTimeInMs = -1;
    /**
     * The list and the map both start empty, so their getters return non-null until a setter
     * stores null.
     */
    private List<String> ipList = new ArrayList<>();
    private boolean isForceIpv6 = false;
    private boolean enableVODLogOutput = true;
    private Map<String, String> map = new HashMap<>();

    private String recorderCacheDir = "";
    private int max_record_seconds = 100;
    private int defaultCodeRate = 0;
    private long startTime = 0;
    private String preloadStr = "";

    /** 是否直播点播模式 */
    private boolean liveVodMode = false;
    
    private long seekPosition = 0;
    private String liveVodDomain = "";
    private long videoSourceId = 0;
    private boolean isFreeData = false;
    private long lineId = 99999;
    private int gameId = 0;
    private String firstTSUrl = "";
    private String firstTSRange = "";
    /**
     * Has no default and stays null until setTsInfo is called.
     */
    private HyVodPlayerTsInfo tsInfo;

    public HyVodPlayerTsInfo getTsInfo() {
        return tsInfo;
    }

    public void setTsInfo(HyVodPlayerTsInfo tsInfo) {
        this.tsInfo = tsInfo;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getFirstTSUrl() {
        return firstTSUrl;
    }

    public void setFirstTSUrl(String firstTSUrl) {
        this.firstTSUrl = firstTSUrl;
    }

    public String getFirstTSRange() {
        return firstTSRange;
    }

    public void setFirstTSRange(String firstTSRange) {
        this.firstTSRange = firstTSRange;
    }

    public int getDefaultCodeRate() {
        return defaultCodeRate;
    }

    public void setDefaultCodeRate(int defaultCodeRate) {
        this.defaultCodeRate = defaultCodeRate;
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public boolean getIsFreeData() {
        return isFreeData;
    }

    public void setIsFreeData(boolean freeData) {
        isFreeData = freeData;
    }

    public long getVideoSourceId() {
        return videoSourceId;
    }

    public void setVideoSourceId(long videoSourceId) {
        this.videoSourceId = videoSourceId;
    }

    public String getLiveVodDomain() {
        return liveVodDomain;
    }

    public void setLiveVodDomain(String liveVodDomain) {
        this.liveVodDomain = liveVodDomain;
    }

    public String getPreloadStr() {
        return preloadStr;
    }

    public void setPreloadStr(String preloadStr) {
        this.preloadStr = preloadStr;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public long getSeekPosition() {
        return seekPosition;
    }

    public void setSeekPosition(long seekPosition) {
        this.seekPosition = seekPosition;
    }

    public void setLiveVodMode(boolean liveVodMode){this.liveVodMode = liveVodMode;}
    public boolean getLiveVodMode(){return this.liveVodMode;}

    public boolean isEnableVODLogOutput() {
        return enableVODLogOutput;
    }

    public void setEnableVODLogOutput(boolean enableVODLogOutput) {
        this.enableVODLogOutput = enableVODLogOutput;
    }

    public String getRecorderCacheDir() {
        return recorderCacheDir;
    }

    public void setRecorderCacheDir(String recorderCacheDir) {
        this.recorderCacheDir = recorderCacheDir;
    }

    public int getMaxRecordSeconds() {
        return max_record_seconds;
    }

    public void setMaxRecordSeconds(int max_record_seconds) {
        this.max_record_seconds = max_record_seconds;
    }

    /**
     * Returns the held map itself rather than a copy, so changes the caller makes are seen by this
     * config.
     */
    public Map<String, String> getMap() {
        return map;
    }

    /**
     * Stores the given reference without copying; passing null replaces the default empty map.
     */
    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public int getMaxCacheTimeInMs() {
        return maxCacheTimeInMs;
    }

    public void setMaxCacheTimeInMs(int cacheTimeInMs) {
        this.maxCacheTimeInMs = cacheTimeInMs;
    }

    public boolean isForceIpv6() {
        return isForceIpv6;
    }

    public void setForceIpv6(boolean forceIpv6) {
        this.isForceIpv6 = forceIpv6;
    }

    /**
     * Like getMap, returns the stored list itself, so callers can add or remove entries in place.
     */
    public List<String> getIpList() {
        return ipList;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show up here too.
     */
    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    /**
     * Reports only the cache times, IP list, IPv6 flag, live-VOD mode, seek position, domain,
     * source id and free-data flag; the recorder, map, code rate, start time, preload and TS
     * fields are left out.
     */
    @Override
    public String toString() {
        return "HYVODPlayerConfig{" +
                "minCacheTimeInMs=" + minCacheTimeInMs +
                "maxCacheTimeInMs=" + maxCacheTimeInMs +
                ", ipList=" + ipList +
                ", isForIpv6=" + isForceIpv6 +
                ", liveVodMode=" + liveVodMode +
                ", seekPosition=" + seekPosition +
                ", liveVodDomain=" + liveVodDomain +
                ", videoSourceId=" + videoSourceId +
                ", isFreeData=" + isFreeData +
                '}';
    }
}

package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

/**
 * What a player is asked to play: the stream url or the lines of a room (resolution list or stream
 * package), the definition wanted and how to play it.
 */
public class NiMoVideoUri {
    private String url;
    private long uriId;
    private long roomId;
    private long anchorId;
    private long channelId;
    private int multiCode;
    private int realMultiCode;
    private java.util.List<Resolution> resolutionList;
    private byte[] streamPkg;
    private long seekPosition;
    private long videoPosition;
    private boolean testMode;
    private boolean changeMultiLine;
    private boolean useHttps;
    private boolean loopPlay;
    private boolean preview;
    private boolean lowDelay;
    private boolean demand;
    private boolean resolutionSwitched;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUriId() {
        return uriId;
    }

    public void setUriId(long uriId) {
        this.uriId = uriId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public int getMultiCode() {
        return multiCode;
    }

    public void setMultiCode(int multiCode) {
        this.multiCode = multiCode;
    }

    public int getRealMultiCode() {
        return realMultiCode;
    }

    public void setRealMultiCode(int realMultiCode) {
        this.realMultiCode = realMultiCode;
    }

    public java.util.List<Resolution> getResolutionList() {
        return resolutionList;
    }

    public void setResolutionList(java.util.List<Resolution> resolutionList) {
        this.resolutionList = resolutionList;
    }

    public byte[] getStreamPkg() {
        return streamPkg;
    }

    public void setStreamPkg(byte[] streamPkg) {
        this.streamPkg = streamPkg;
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    public void setSeekPosition(long seekPosition) {
        this.seekPosition = seekPosition;
    }

    public long getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(long videoPosition) {
        this.videoPosition = videoPosition;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public boolean isChangeMultiLine() {
        return changeMultiLine;
    }

    public void setChangeMultiLine(boolean changeMultiLine) {
        this.changeMultiLine = changeMultiLine;
    }

    public boolean isUseHttps() {
        return useHttps;
    }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    public boolean isLoopPlay() {
        return loopPlay;
    }

    public void setLoopPlay(boolean loopPlay) {
        this.loopPlay = loopPlay;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public boolean isLowDelay() {
        return lowDelay;
    }

    public void setLowDelay(boolean lowDelay) {
        this.lowDelay = lowDelay;
    }

    public boolean isDemand() {
        return demand;
    }

    public void setDemand(boolean demand) {
        this.demand = demand;
    }

    public boolean isResolutionSwitched() {
        return resolutionSwitched;
    }

    public void setResolutionSwitched(boolean resolutionSwitched) {
        this.resolutionSwitched = resolutionSwitched;
    }
}

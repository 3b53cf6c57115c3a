/*
 * Collects the details of one live-stream interruption and turns them into the dimensions of a
 * monitor report. The tracker writes per-link counters and the break type and reason through the
 * setters, and toDimensions then emits five dimensions. These are the app background flag, read
 * from the LiveMonitor singleton at call time, the switching flag, the break type, the reason, and
 * a bitmask of which counters are positive. reset clears only the reason, type and extra info, so
 * counters and flags carry over into the next report until they are set again.
 */
package com.dallevex.nimogameassist.common.monitor.liveinterrupt;

import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.dallevex.nimogameassist.common.monitor.base.IParam;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;

import java.util.ArrayList;

public class LiveInterruptParam implements IParam {

    private boolean initiativeBreak = false;//是否主动断开
    private boolean switching = false;
    private int rtmpQuality = 0;
    private int udpQuality = 0;
    private int linkMicCut = 0;
    private int serverNotify = 0;
    private int rtmpException = 0;
    private int udpException = 0;
    private int linkbreakType = 0;
    /**
     * Goes into the report exactly as set, so whatever string the tracker passes becomes the
     * linkbreak_reason dimension.
     */
    private String linkbreakReason = "";
    private String extraInfo = "";

    public boolean getInitiativeBreak() {
        return initiativeBreak;
    }

    public void setInitiativeBreak(boolean initiativeBreak) {
        this.initiativeBreak = initiativeBreak;
    }

    public void setSwitching(boolean switching) {
        this.switching = switching;
    }

    public int getRtmpQuality() {
        return rtmpQuality;
    }

    public void setRtmpQuality(int rtmpQuality) {
        this.rtmpQuality = rtmpQuality;
    }

    public int getUdpQuality() {
        return udpQuality;
    }

    public void setUdpQuality(int udpQuality) {
        this.udpQuality = udpQuality;
    }

    public int getLinkMicCut() {
        return linkMicCut;
    }

    public void setLinkMicCut(int linkMicCut) {
        this.linkMicCut = linkMicCut;
    }

    public int getServerNotify() {
        return serverNotify;
    }

    public void setServerNotify(int serverNotify) {
        this.serverNotify = serverNotify;
    }

    public int getRtmpException() {
        return rtmpException;
    }

    public void setRtmpException(int rtmpException) {
        this.rtmpException = rtmpException;
    }

    public int getUdpException() {
        return udpException;
    }

    public void setUdpException(int udpException) {
        this.udpException = udpException;
    }

    public int getLinkbreakType() {
        return linkbreakType;
    }

    public void setLinkbreakType(int linkbreakType) {
        this.linkbreakType = linkbreakType;
    }

    public String getLinkbreakReason() {
        return linkbreakReason;
    }

    public void setLinkbreakReason(String linkbreakReason) {
        this.linkbreakReason = linkbreakReason;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public ArrayList<Dimension> toDimensions(IResultCode resultCode) {
        ArrayList<Dimension> dimensions = new ArrayList<>();

        //是否前后台
        dimensions.add(new Dimension("is_background",
                LiveMonitor.getInstance().isAppBackground() ? "1" : "0"));

        //是否切流
        dimensions.add(new Dimension("is_switching", switching ? "1" : "0"));

        //上报断流类型
        dimensions.add(new Dimension("linkbreak_type",
                String.valueOf(linkbreakType)));

        //上报断流原因
        dimensions.add(new Dimension("linkbreak_reason",
                linkbreakReason));

        //最终状态
        dimensions.add(new Dimension("final_state",
                buildFinalState()));
        return dimensions;
    }

    /**
     * 最终状态标记，每种断流计数占一位
     */
    private String buildFinalState() {
        // Bits from the lowest up are rtmpQuality 1, udpQuality 2, linkMicCut 4, serverNotify 8,
        // rtmpException 16 and udpException 32; a counter that is zero or negative leaves its bit
        // clear.
        int state = 0x00000000;//32位，从低位往高位填充
        if (rtmpQuality > 0) {
            state = state | 1;
        }
        if (udpQuality > 0) {
            state = state | 0x00000002;
        }
        if (linkMicCut > 0) {
            state = state | 0x00000004;
        }
        if (serverNotify > 0) {
            state = state | 0x00000008;
        }
        if (rtmpException > 0) {
            state = state | 0x00000010;
        }
        if (udpException > 0) {
            state = state | 0x00000020;
        }

        // Returned as binary text without leading zeros: rtmpQuality 2, linkMicCut 1 and
        // udpException 3 give 1|4|32 = 37, reported as "100101"; with no positive counter the
        // result is "0".
        return Integer.toBinaryString(state);
    }

    @Override
    public ArrayList<Field> getFields() {
        return null;
    }

    /**
     * Called by the tracker after each report so the next break starts without an old type or
     * reason; the quality and exception counters keep their values until their setters overwrite
     * them.
     */
    public void reset() {
        linkbreakReason = "";
        linkbreakType = 0;
        extraInfo = "";
    }

}

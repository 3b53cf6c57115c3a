/*
 * Mutable holder for a parsed client command: a begin and end time plus two raw lists of extra
 * prefixes and suffixes. QueryIsNeedUploadLog gets one from FeedbackUtils.parseCommandInfo and
 * hands it, possibly null, to UploadLogTask. The toString labels the lists with an "m" prefix that
 * the fields lack.
 */
package com.dallevex.mtp.feedback.protocol;

import java.util.List;

public class CommandInfo{


    private long     beginTime;
    private long     endTime;

    /**
     * Raw List with no element type, so what it holds is up to the parser that fills it.
     */
    private List     extraPrefix;
    private List     extraSuffix;

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List getExtraPrefix() {
        return extraPrefix;
    }

    public List getExtraSuffix() {
        return extraSuffix;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExtraPrefix(List extraPrefix) {
        this.extraPrefix = extraPrefix;
    }

    public void setExtraSuffix(List extraSuffix) {
        this.extraSuffix = extraSuffix;
    }

    @Override
    public String toString() {
        return "CommandInfo{" +
                "mExtraPrefix=" + extraPrefix +
                ", mExtraSuffix=" + extraSuffix +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                '}';
    }
}

/*
 * Holds the statistics of one window of sent video frame counts for the stream-switch check, plus
 * the switch reason and CDN type, and turns them into monitor dimensions and fields. The tracker
 * fills it through the setters, snapshots it with copy and empties it with reset between windows.
 * Both toDimensions and getFields return null while the sample list is null or empty, so a window
 * with no samples reports nothing of its own.
 */
package com.dallevex.nimogameassist.common.monitor.streamswitch;

import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.common.monitor.base.IParam;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 切流检测参数
 **/

public class StreamSwitchParam implements IParam {
    /**
     * Raw samples of the window; copy passes on the same list object, so reset on one param
     * empties the list seen by its copies.
     */
    public List<Integer> videoSentCounts;
    /**
     * -1 until setReason is called, and reset puts it back to -1.
     */
    private int reason = -1; // 切流原因
    private float avgVideoSentCount;
    private float varianceVideoSentCount;
    private int totalVideoSentCount;
    /**
     * Same -1 default as reason, also restored by reset.
     */
    private int cdnType = -1;

    public void setVideoSentCounts(List<Integer> videoSentCounts) {
        this.videoSentCounts = videoSentCounts;
    }

    public void setAvgVideoSentCount(float avgVideoSentCount) {
        this.avgVideoSentCount = avgVideoSentCount;
    }

    public void setVarianceVideoSentCount(float varianceVideoSentCount) {
        this.varianceVideoSentCount = varianceVideoSentCount;
    }

    public void setTotalVideoSentCount(int totalVideoSentCount) {
        this.totalVideoSentCount = totalVideoSentCount;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setCdnType(int cdnType) {
        this.cdnType = cdnType;
    }

    public float getAvgVideoSentCount() {
        return avgVideoSentCount;
    }

    public float getVarianceVideoSentCount() {
        return varianceVideoSentCount;
    }

    @Override
    public ArrayList<Dimension> toDimensions(IResultCode resultCode) {
        // Null rather than an empty list, so callers must handle null.
        if(FP.empty(videoSentCounts)){
            return null;
        }
        ArrayList<Dimension> list = new ArrayList<>();
        // Sent as the bracketed list text, e.g. samples 30 and 28 give "[30, 28]".
        list.add(new Dimension("video_sent_cnt", Arrays.toString(videoSentCounts.toArray())));
        list.add(new Dimension("reson", reason + ""));
        list.add(new Dimension("cdn_type", cdnType + ""));
        return list;
    }

    @Override
    public ArrayList<Field> getFields() {
        if (FP.empty(videoSentCounts)) {
            return null;
        }
        ArrayList<Field> list = new ArrayList<>();
        list.add(new Field("total_sent_video_cnt", totalVideoSentCount));
        list.add(new Field("avg_video_sent_cnt", avgVideoSentCount));
        list.add(new Field("variance_video_sent_cnt", varianceVideoSentCount));
        return list;
    }

    /**
     * Only the list reference and the three statistics are carried over; reason and cdnType stay
     * at -1 in the copy.
     */
    public StreamSwitchParam copy() {
        StreamSwitchParam param = new StreamSwitchParam();
        param.avgVideoSentCount = this.avgVideoSentCount;
        param.varianceVideoSentCount = this.varianceVideoSentCount;
        param.videoSentCounts = this.videoSentCounts;
        param.totalVideoSentCount = this.totalVideoSentCount;
        return param;
    }

    /**
     * Empties the list in place instead of dropping the reference.
     */
    public void reset() {
        if (null != videoSentCounts) {
            videoSentCounts.clear();
        }
        avgVideoSentCount = 0;
        varianceVideoSentCount = 0;
        totalVideoSentCount = 0;
        reason = -1;
        cdnType = -1;
    }

    public boolean hasVideoSentCounts() {
        return !FP.empty(videoSentCounts);
    }

    @Override
    public String toString() {
        if (hasVideoSentCounts()) {
            return "StreamSwitchParam mVideoSentCount = " + Arrays.toString(videoSentCounts.toArray()) + String.format("mAvgVideoSentCount = %f, mVarianceVideoSentCount = %f, mVideoTotalSentCount=%d",
                    avgVideoSentCount, varianceVideoSentCount, totalVideoSentCount);
        }
        return String.format("StreamSwitchParam mAvgVideoSentCount = %f, mVarianceVideoSentCount = %f, mVideoTotalSentCount=%d",
                avgVideoSentCount, varianceVideoSentCount, totalVideoSentCount);
    }
}

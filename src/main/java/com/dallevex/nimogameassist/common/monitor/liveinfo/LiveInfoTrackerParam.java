/*
 * Holds one reporting period's live-stream samples, one list per video or audio metric plus the
 * last encoder error, and turns them into monitor dimensions and fields. The record methods append
 * under this object's lock; getFields averages each list, toDimensions adds string tags, and reset
 * empties the lists so the next period starts fresh. The enabled flag is fixed at construction and
 * only read back through isEnabled.
 */
package com.dallevex.nimogameassist.common.monitor.liveinfo;

import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.common.monitor.base.IParam;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LiveInfoTrackerParam implements IParam {
    /**
     * Written by the setters, but only switching is read in this class; toDimensions takes
     * background and linking from LiveMonitor.
     */
    private boolean background = false;
    private boolean switching = false;
    private boolean linking = false;
    /**
     * Sample lists grow with each record call and are emptied only by reset.
     */
    private ArrayList<Integer> captureRates = new ArrayList<>();
    private ArrayList<Integer> encodeInputRates = new ArrayList<>();
    private ArrayList<Integer> encodeOutputRates = new ArrayList<>();
    private ArrayList<Integer> sentRates = new ArrayList<>();
    private ArrayList<Integer> sentBitrates = new ArrayList<>();
    private ArrayList<Integer> encodeTimes = new ArrayList<>();
    private ArrayList<Integer> renderTimes = new ArrayList<>();
    private ArrayList<Integer> beautyTimes = new ArrayList<>();
    private ArrayList<Integer> faceDetectTimes = new ArrayList<>();

    private ArrayList<Integer> audioCaptureRates = new ArrayList<>();
    private ArrayList<Integer> audioSentRates = new ArrayList<>();
    private ArrayList<Integer> audioSentBitrates = new ArrayList<>();
    private ArrayList<Integer> audioRenderVolumes = new ArrayList<>();
    /**
     * Set only by the constructor; the tracker skips its no-video check when false.
     */
    private boolean enabled = true;

    /**
     * The last encoder error since the previous report: 0 and empty when there was none.
     */
    private int encodeErrorCode = 0;
    /**
     * Can be set to null by recordEncodeErrorDescription, which toDimensions reports as an empty
     * string.
     */
    private String encodeErrorDescription = "";


    public LiveInfoTrackerParam(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The flag setters write without the lock that the record methods and reset use.
     */
    public void setBackground(boolean background) {
        this.background = background;
    }

    public void setSwitching(boolean switching) {
        this.switching = switching;
    }

    public void setLinking(boolean linking) {
        this.linking = linking;
    }

    /**
     * Each record method appends one sample, with no bound on list size between resets.
     */
    public void recordCaptureRate(int fps) {
        synchronized (this) {
            captureRates.add(fps);
        }
    }

    /**
     * 视频编码输入帧率
     *
     * @param fps 帧率
     */
    public void recordEncodeInputRate(int fps) {
        synchronized (this) {
            encodeInputRates.add(fps);
        }
    }

    /**
     * 视频编码输出帧率
     *
     * @param fps 帧率
     */
    public void recordEncodeOutputRate(int fps) {
        synchronized (this) {
            encodeOutputRates.add(fps);
        }
    }

    public void recordSentRate(int fps) {
        synchronized (this) {
            sentRates.add(fps);
        }
    }

    /**
     * Returns the list itself, so a caller sees later additions and an emptied list after reset.
     */
    public List<Integer> getSentRates() {
        synchronized (this) {
            return sentRates;
        }
    }

    public void recordSentBitrate(int bitrate) {
        synchronized (this) {
            sentBitrates.add(bitrate);
        }
    }

    public void recordEncodeErrorCode(int errorCode) {
        synchronized (this) {
            encodeErrorCode = errorCode;
        }
    }

    public void recordEncodeErrorDescription(String description) {
        synchronized (this) {
            encodeErrorDescription = description;
        }
    }

    public void recordEncodeTime(int timeMs) {
        synchronized (this) {
            encodeTimes.add(timeMs);
        }
    }

    public void recordRenderTime(int timeMs) {
        synchronized (this) {
            renderTimes.add(timeMs);
        }
    }

    /**
     * 美颜处理时间
     *
     * @param timeMs 处理时间
     */
    public void recordBeautyTime(int timeMs) {
        synchronized (this) {
            beautyTimes.add(timeMs);
        }
    }

    /**
     * 音频采集帧率
     *
     * @param fps 帧率
     */
    public void recordAudioCaptureRate(int fps) {
        synchronized (this) {
            audioCaptureRates.add(fps);
        }
    }

    /**
     * 音频发送帧率
     *
     * @param fps 帧率
     */
    public void recordAudioSentRate(int fps) {
        synchronized (this) {
            audioSentRates.add(fps);
        }
    }

    /**
     * 音频发送码率
     *
     * @param bitrate 码率
     */
    public void recordAudioSentBitrate(int bitrate) {
        synchronized (this) {
            audioSentBitrates.add(bitrate);
        }
    }

    /**
     * 接收的音频音量
     *
     * @param volume 音量
     */
    public void recordAudioRenderVolume(int volume) {
        synchronized (this) {
            audioRenderVolumes.add(volume);
        }
    }

    /**
     * 人脸识别时间
     *
     * @param timeMs 识别时间
     */
    public void recordFaceDetectTime(int timeMs) {
        synchronized (this) {
            faceDetectTimes.add(timeMs);
        }
    }

    /**
     * is_background and is_linking come from the LiveMonitor singleton and is_switching from this
     * object's own flag, each as "1" or "0"; the error code and description are read together
     * under the lock, and with no error since reset they are "0" and "".
     */
    @Override
    public ArrayList<Dimension> toDimensions(IResultCode resultCode) {
        ArrayList<Dimension> dimensions = new ArrayList<>();
        dimensions.add(new Dimension("is_background", LiveMonitor.getInstance().isBackground() ? "1" : "0"));
        dimensions.add(new Dimension("is_switching", switching ? "1" : "0"));
        dimensions.add(new Dimension("is_linking", LiveMonitor.getInstance().isLinking() ? "1" : "0"));
        synchronized (this) {
            dimensions.add(new Dimension("encode_error_code", String.valueOf(encodeErrorCode)));
            dimensions.add(new Dimension("encode_error_desc", encodeErrorDescription == null ? "" : encodeErrorDescription));
        }
        return dimensions;
    }

    /**
     * Thirteen fields, one per sample list, averaged under the lock so no sample lands
     * mid-calculation; the two bitrate lists go through averageKbps and every other list through
     * average, and an empty list reports 0.
     */
    @Override
    public ArrayList<Field> getFields() {
        ArrayList<Field> fields = new ArrayList<>();
        synchronized (this) {
            fields.add(new Field("video_capture_rate", average(captureRates)));
            fields.add(new Field("video_encode_input_rate", average(encodeInputRates)));
            fields.add(new Field("video_encode_output_rate", average(encodeOutputRates)));
            fields.add(new Field("video_sent_rate", average(sentRates)));
            fields.add(new Field("video_sent_bitrate", averageKbps(sentBitrates)));
            fields.add(new Field("video_encode_time", average(encodeTimes)));
            fields.add(new Field("video_render_time", average(renderTimes)));
            fields.add(new Field("beauty_time", average(beautyTimes)));
            fields.add(new Field("audio_capture_rate", average(audioCaptureRates)));
            fields.add(new Field("audio_sent_rate", average(audioSentRates)));
            fields.add(new Field("audio_sent_bitrate", averageKbps(audioSentBitrates)));
            fields.add(new Field("audio_render_volume", average(audioRenderVolumes)));
            fields.add(new Field("face_detect_time", average(faceDetectTimes)));
        }
        return fields;
    }

    /**
     * Float mean of the samples, 0 for an empty list; [24, 30, 27] gives 27.0.
     */
    private float average(List<Integer> avgList) {
        if (FP.empty((Collection<?>) avgList)) {
            return 0;
        }
        int sum = 0;
        for (int num : avgList) {
            sum += num;
        }
        return 1.0f * sum / avgList.size();
    }

    private float averageKb(List<Integer> avgList) {
        if (FP.empty((Collection<?>) avgList)) {
            return 0;
        }
        int sum = 0;
        for (int byteNum : avgList) {
            sum += byteNum;
        }
        return 1.0f * sum / 1024 / avgList.size();
    }

    /**
     * Treats each sample as a byte count: sum times 8, over 1024, divided by the sample count.
     * Example: [1024, 3072] sums to 4096, times 8 is 32768, over 1024 is 32, over 2 samples gives
     * 16.0.
     */
    private float averageKbps(List<Integer> avgList) {
        if (FP.empty((Collection<?>) avgList)) {
            return 0;
        }
        int sum = 0;
        for (int bit : avgList) {
            sum += bit;
        }
        return 1.0f * sum * 8 / 1024 / avgList.size();
    }

    /**
     * Clears the sample lists and the last encoder error. The switching, background and linking
     * flags and enabled stay as they are.
     */
    public void reset() {
        // Runs under the same lock as the record methods and getFields, so getFields sees either
        // all lists before the clear or all after it.
        synchronized (this) {
            captureRates.clear();
            encodeInputRates.clear();
            encodeOutputRates.clear();
            sentRates.clear();
            sentBitrates.clear();
            encodeTimes.clear();
            renderTimes.clear();
            beautyTimes.clear();
            audioCaptureRates.clear();
            audioSentRates.clear();
            audioSentBitrates.clear();
            audioRenderVolumes.clear();
            faceDetectTimes.clear();
            encodeErrorCode = 0;
            encodeErrorDescription = "";
        }
    }
}

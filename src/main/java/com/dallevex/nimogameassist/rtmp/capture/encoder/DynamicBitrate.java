/*
 * Suggests a video bitrate from congestion events. An increase event raises the suggestion by a
 * capped step. A decrease event, when the queue size is large enough, lowers it toward the
 * measured real bitrate and starts a cooldown. Both directions start from videoBitrate, not from
 * the previous suggestion, with limits loaded by initParams. Each adjustBitrate call also feeds
 * videoBitrate into a Statistics object that reports min, max, average and change counts to a
 * listener every 20 s.
 */
package com.dallevex.nimogameassist.rtmp.capture.encoder;

import android.os.SystemClock;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.rtmp.model.LivingOptions;
import com.dallevex.nimogameassist.rtmp.model.LivingParams;

public class DynamicBitrate {


    private static final double MAX_STEP_RATIO = 0.1; //每次拉的时候拉的比率
    private static final int MAX_STEP = 200 * 1000; //每次拉比率带来的最大码率step
    /**
     * The number of adjustBitrate calls skipped after a decrease.
     */
    private static final int COOLDOWN_COUNT = 4;
    private static final int MAX_DROP = 200 * 3 * 1000; //最大下降600k


    private static final int EVENT_DECREASE = 0;
    private static final int EVENT_INCREASE = 1;


    public interface OnStatisticsListener {
        void onStatistics(int lastValue, int minValue, int maxValue, int increaseCount, int decreaseCount);
    }

    public static class Statistics {

        private int sum;
        private int count;
        private int average;
        private int maxValue;
        private int minValue;
        private int lastValue;
        private int encoderBitrate;
        private int increaseCount;
        private int decreaseCount;


        private int realBitrate;

        private int reserved1;
        private int reserved2;

        private static final int STAT_INTERVAL_MS = 20 * 1000;//20秒，累加统计一次
        private long windowStartMs;

        public Statistics() {
            sum = 0;
            count = 0;
            average = 0;
            maxValue = 0;
            minValue = 0;
            lastValue = 0;
            increaseCount = 0;
            decreaseCount = 0;
            encoderBitrate = 0;
            realBitrate = 0;
            reserved1 = 0;
            reserved2 = 0;
            windowStartMs = 0;

            reset();
        }

        /**
         * min and max start again from the last value, not from zero; average is left as is until
         * the next add recomputes it.
         */
        private void reset() {
            count = 0;
            sum = 0;
            minValue = lastValue;
            maxValue = lastValue;
            increaseCount = 0;
            decreaseCount = 0;

        }


        private void report(OnStatisticsListener listener) {
            long now = SystemClock.uptimeMillis();
            // The first call only starts the window; the listener fires on the first call at least
            // 20 s later, so report timing depends on how often adjustBitrate runs.
            if (windowStartMs == 0) {
                windowStartMs = now;
            }
            if (now - windowStartMs >= STAT_INTERVAL_MS) {
                if (listener != null) {
                    listener.onStatistics(average, minValue, maxValue, increaseCount, decreaseCount);
                }
                reset();
                windowStartMs = now;
            }
        }

        public void addBitrate(int bitrate) {
            // lastValue 0 means no sample yet; adding a bitrate of 0 leaves it that way.
            if (lastValue == 0) {
                //第一次
                lastValue = bitrate;
                minValue = bitrate;
                maxValue = bitrate;
            }

            if (bitrate < minValue || minValue == 0) {
                minValue = bitrate;
            }
            if (bitrate > maxValue) {
                maxValue = bitrate;
            }
            if (bitrate > lastValue) {
                increaseCount++;
            } else if (bitrate < lastValue) {
                decreaseCount++;
            }
            sum += bitrate;
            count++;
            if (count != 0) {
                average = sum / count;
            }
            lastValue = bitrate;
        }

        public void setEncoderBitrate(int vkBitrate) {
            // Only logged by adjustBitrate; realBitrate, set through setRealBitrate, is what
            // drives the decrease test.
            encoderBitrate = vkBitrate;
        }

        public void setRealBitrate(int realBitrate) {
            this.realBitrate = realBitrate;
        }
    }

    //原始主播设置的参数
    private int videoWidth = 0;//视频宽度
    private int videoHeight = 0;//视频高度
    private int videoFrameRate = 0;//视频帧率
    private int videoBitrate = 0;//视频编码码率
    private int minVideoBitrate = 0;//视频最小编码码率
    private int maxVideoBitrate = 0;//视频最大编码码率

    private int suggestedBitrate = 0;

    private boolean enabled = true;
    private int cooldown = 0;

    private static DynamicBitrate instance;

    private OnStatisticsListener statisticsListener;
    private Statistics statistics = new Statistics();

    public DynamicBitrate() {
    }


    public void initParams() {

        // videoBitrate read here is the base for every adjustment until setVideoBitrate changes
        // it.
        LivingParams param = LivingOptions.getLivingParams();
        videoWidth = param.getVideoWidth();
        videoHeight = param.getVideoHeight();
        videoFrameRate = param.getVideoFrameRate();
        videoBitrate = param.getVideoBitrate();
        minVideoBitrate = param.getMinVideoBitrate();
        maxVideoBitrate = param.getMaxVideoBitrate();

    }


    public void adjustBitrate(int spanSize,int queueSize) {
        if (enabled) {

            // During cooldown no change is made, but statistics are still recorded.
            if (cooldown > 0) {
                --cooldown;
            } else {
                if (spanSize == EVENT_INCREASE) {//溢出
                    // Example: videoBitrate 1,500,000 gives a step of 150,000 and suggests
                    // 1,650,000; at 3,000,000 the step is capped at 200,000. The result never
                    // exceeds maxVideoBitrate.
                    int inc_step = (int)(videoBitrate * MAX_STEP_RATIO);
                    inc_step = Math.min(inc_step, MAX_STEP);
                    suggestedBitrate = Math.min(videoBitrate + inc_step, maxVideoBitrate);

                    KLog.error("DynamicBitrate","bitrate:"+videoBitrate + " suggestedBitrate: " + suggestedBitrate);

                } else if (spanSize == EVENT_DECREASE && queueSize > 0){  //下降,如果过大的话，就等待均值下滑了


                    // 避免虚假下降


                    if (statistics.realBitrate < videoBitrate && videoBitrate-statistics.realBitrate < queueSize){

                        // Only reached when the real bitrate is below videoBitrate by less than
                        // queueSize. Example: video 2,000,000, real 1,800,000, queue 400,000 gives
                        // max(1,700,000, 1,400,000) = 1,700,000, then the floor at minVideoBitrate
                        // is applied.
                        int newBitrate = Math.max(statistics.realBitrate - queueSize / COOLDOWN_COUNT, videoBitrate - MAX_DROP);
                        suggestedBitrate = Math.max(newBitrate, minVideoBitrate);
                        cooldown = COOLDOWN_COUNT;   //降低后设置冷却计数

                        KLog.error("DynamicBitrate","bitrate:"+videoBitrate + " suggestedBitrate: " + suggestedBitrate);
                    }


                }
            }

            // Records the configured videoBitrate, not the suggestion, on every enabled call.
            statistics.addBitrate(videoBitrate);
            statistics.report(statisticsListener);

            KLog.info("DBStatistics","bitrate:"+statistics.lastValue + " encoderBitrate:"+statistics.encoderBitrate + " realBitrate:"+statistics.realBitrate+" queueBitrate:"+queueSize);

        }
    }


    public void setVideoBitrate(int bitRate) {//重新restart，请重新设置这个值

        videoBitrate = bitRate;

    }


    public int getSuggestedBitrate() {
        // 0 means there is no suggestion yet, or it was cleared by setEnabled(false), so the
        // configured bitrate is returned.
        return suggestedBitrate == 0 ? videoBitrate : suggestedBitrate;
    }


    public void setEnabled(boolean enable) {
        // Only changes of state act: disabling clears the suggestion, and both directions reload
        // the limits and videoBitrate from LivingOptions, replacing any value from
        // setVideoBitrate.
        if (this.enabled && !enable) {
            this.enabled = false;
            this.suggestedBitrate = 0;
            initParams();
        } else if (!this.enabled && enable) {
            this.enabled = true;
            initParams();
        }
    }

    public Statistics getStatistics() {
        return statistics;
    }


    public static DynamicBitrate getInstance() {
        if (instance == null) {
            instance = new DynamicBitrate();
        }
        return instance;
    }

    public void setOnStatisticsListener(OnStatisticsListener listener) {
        statisticsListener = listener;
    }

}

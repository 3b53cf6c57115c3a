/*
 * Paces chunked transfers. After one chunk is timed with markStart and markEnd, computeSleepTime
 * returns how long to wait so that the chunk takes at least the time the rate allows, reading the
 * rate in KB per second of bytes.
 */
package com.dallevex.mtp.feedback.utils;

import com.dallevex.mtp.api.LogApi;
import com.dallevex.mtp.api.MTPApi;

public class SpeedRateCalculator {

    private int speedRate;
    private int chunkSize;

    private long startTime;
    private long endTime;

    public SpeedRateCalculator(int speedRate, int chunkSize) {
        this.speedRate = speedRate;
        this.chunkSize = chunkSize;
    }

    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public void markEnd() {
        endTime = System.currentTimeMillis();
    }

    public long computeSleepTime() {
        LogApi logger = MTPApi.LOGGER;
        logger.debug("SpeedRateCalculator", "mChunkSize: " + chunkSize + "   mSpeedRate: " + speedRate + "   mStartTime: " + startTime + "   mEndTime: " + endTime);
        //不限速
        if (speedRate == 0) {
            return 0;
        }

        // Returns 0 when the end is not after the start, which includes the case where the marks
        // were never set.
        if (endTime <= startTime) {
            return 0;
        }

        long elapse = endTime - startTime;
        // Example: a 65,536-byte chunk at rate 32 gives 65,536,000 / 32,768 = 2000 ms; after 500
        // ms of work the sleep is 1500.
        long targetElapse = chunkSize * 1000 / (speedRate * 1024);
        logger.debug("SpeedRateCalculator", "elapse: " + elapse + "   targetElapse: " + targetElapse);
        if (elapse < targetElapse) {
            long sleep = targetElapse - elapse;
            logger.debug("SpeedRateCalculator", "sleep: " + sleep);
            return sleep;
        }

        logger.debug("SpeedRateCalculator", "sleep: 0");
        return 0;
    }

}

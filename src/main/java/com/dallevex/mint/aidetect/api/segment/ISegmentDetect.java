/*
 * Abstract base for segmentation detectors: a subclass keeps the shared listener and running flag,
 * takes frames through segment and reports one HYSegmentInfo per result.
 */
package com.dallevex.mint.aidetect.api.segment;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class ISegmentDetect {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SegmentDetectType {
        /**
         * On NONE the manager creates no segmentation detector.
         */
        int NONE = -1;
        int DEFAULT = 0;
        int FIRST = 1;
    }

    public interface Listener {
        void onResult(HYSegmentInfo segmentInfo);
    }

    protected Listener listener;
    protected boolean running = false;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public abstract void start(Context context);

    public abstract void stop();

    /**
     * The manager passes the orientation, 0 to 3, as format.
     */
    public abstract void segment(byte[] data, int format, int width, int height);

    public abstract void release();
}

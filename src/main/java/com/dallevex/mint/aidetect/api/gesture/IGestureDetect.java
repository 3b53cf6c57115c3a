/*
 * Abstract base for hand-gesture detectors: a subclass keeps the shared listener and running flag
 * and reports hands through Listener.onResult. The calls run start, then detect for each frame,
 * then stop or release.
 */
package com.dallevex.mint.aidetect.api.gesture;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class IGestureDetect {
    @Retention(RetentionPolicy.SOURCE)
    public @interface GestureDetectType {
        /**
         * The manager compares the configured type with NONE and skips creating a gesture detector
         * on -1. SOURCE retention means the annotation itself is gone after compilation.
         */
        int NONE = -1;
        int DEFAULT = 0;
        int FIRST = 1;
    }

    public interface Listener {
        void onResult(HYHandInfo[] handInfos);
    }

    protected Listener listener;
    protected boolean running = false;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public abstract void start(Context context);

    public abstract void stop();

    /**
     * The manager calls this overload with the frame's orientation, 0 to 3, in the format
     * position.
     */
    public abstract void detect(byte[] data, int format, int width, int height);

    public abstract void detect(byte[] data, HYDetectCommonNative.DataFormatType dataFormatType, int format, int width, int height);

    public abstract void release();
}

/*
 * Base class for an expression detector that works from face detection results and reports through
 * its Listener. Subclasses implement init with a Context, detect, start and stop, and share the
 * listener and a detecting flag that starts false.
 */
package com.dallevex.mint.aidetect.api.expression;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

abstract public class IExpressionDetect {
    protected Listener listener;
    protected boolean detecting = false;
    public interface Listener {
        void onDetectInfo(HYDetectInfo detectInfo);
    }

    /**
     * Type codes: -1 marks an unknown expression, and the known ones count up from 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExpressionDetectType {
        int TYPE_UNKNOWN = -1;
        int TYPE_NEUTRAL = 0;
        int TYPE_SMILE   = 1;
    }

    public abstract void init(Context ctx);

    /**
     * 表情具体检测
     * @param faceInfo 和人脸检测的faceinfo相关联，如果基于人脸检测的话
     */
    public abstract void detect(HYFaceInfo[] faceInfo, int width, int height);

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public abstract void start();

    public abstract void stop();
}

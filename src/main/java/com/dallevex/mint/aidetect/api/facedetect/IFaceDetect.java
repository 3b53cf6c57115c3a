/*
 * Base class for a face detector. A subclass is initialized with a Context, then fed frames
 * through detect as image bytes with their format, frame size and timestamp, and reports through
 * Listener.onFaceDetected with the frame data and timestamp. The initialized and detecting flags
 * start false and are left to subclasses to maintain; stop and release are separate abstract
 * steps.
 */
package com.dallevex.mint.aidetect.api.facedetect;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

abstract public class IFaceDetect {

    protected Listener listener;
    protected boolean  initialized = false;    // 是否已经初始化
    protected boolean  detecting = false;

    /**
     * Face detector type codes, also accepted by DetectProvider.createFaceDetect through this
     * annotation; -1 marks an unknown type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FaceDetectType {
        int TYPE_UNKNOWN  = -1;
        int TYPE_SINGLE   = 0;
        int TYPE_MULTI    = 1;
        int TYPE_TRACK    = 2;
        int TYPE_LANDMARK = 3;
    }

    public abstract void init(final Context ctx);

    public abstract void detect(byte[] fboImage, HYDetectCommonNative.DataFormatType format, final int frameWidth, final int frameHeight, int timeStamp);

    /**
     * 设置检测类型
     */
    public abstract void setDetectMode(int detectType);

    public abstract void setTrackingEnabled(boolean enabled);


    public abstract void stop();

    public abstract void release();

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    public interface Listener {
        /**
         * @param detectInfo 检测信息，需要特别注意的是人脸的点位信息需要 sourceHeight-y 转换成下面坐标系
         * 0-------w
         * |
         * |
         * h
         * @param data 预览的数据 byte[]
         */
        void onFaceDetected(HYDetectInfo detectInfo,
                            byte[] data,
                            int timeStamp);
    }

}

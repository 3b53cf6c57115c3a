/*
 * Base class for a detection manager that reports face, hand, segmentation and combined detection
 * results through a Listener and can build its detectors through a DetectProvider. Subclasses
 * implement setup with init or initWithProvider, then start, mode changes and the running check.
 * The listener and provider fields are shared with subclasses; only the listener has a setter
 * here, so a provider reaches the manager through initWithProvider.
 */
package com.dallevex.mint.aidetect.api;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.mint.aidetect.api.expression.IExpressionDetect;
import com.dallevex.mint.aidetect.api.facedetect.IFaceDetect;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.aidetect.api.gesture.IGestureDetect;
import com.dallevex.mint.aidetect.api.segment.ISegmentDetect;

public abstract class IAiDetectManager {
    protected Listener          listener;
    protected DetectProvider    detectProvider;

    /**
     * Receives each kind of result; onFaceInfo also carries the detector's wrapped face data, a
     * 4x4 pose matrix and the off-screen render size.
     */
    public interface Listener {
        void onFaceInfo(HYFaceInfo[] infoArray,            // 人脸信息
                        STFaceData stFaceData,             // 算法检测封装的人脸数据
                        float[] poseMatrix,                // 坐标系变化的矩阵4x4
                        float offScreenRenderWidth,
                        float offScreenRenderHeight);
        void onHandInfo(HYHandInfo[] inf1Array);    // 手势信息
        // 手势检测到的信息、分割遮罩纹理信息、表情检测到的信息

        void onDetectInfo(HYDetectInfo detectInfo);

        void onSegmentInfo(HYSegmentInfo segmentInfo);     // 分割的信息
    }

    /**
     * Factory for the individual detectors, each chosen by an int type code; the face detector's
     * code uses the IFaceDetect.FaceDetectType values.
     */
    public interface DetectProvider {
        IFaceDetect createFaceDetect(@IFaceDetect.FaceDetectType int detectType);
        IGestureDetect createGestureDetect(int detectType);
        ISegmentDetect createSegmentDetect(int detectType);
        IExpressionDetect createExpressionDetect(int detectType);
    }

    /**
     * Replaces any earlier listener; results are delivered to whichever one is set at that time.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * @param aiDetectConfig 检测配置
     */
    public abstract void init(AiDetectConfig aiDetectConfig);

    public abstract void initWithProvider(AiDetectConfig aiDetectConfig, DetectProvider provider);

    public abstract void start();

    public abstract void setDetectMode(int detectMode);

    public abstract boolean isRunning();
}

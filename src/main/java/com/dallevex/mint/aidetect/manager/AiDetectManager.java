/*
 * Coordinates four optional detectors, for face, gesture, segmentation and expression, on one
 * frame source. initWithProvider builds an offscreen EGL surface and a DataTransformer that scales
 * frames to 640 on the long side, and creates each configured detector. On every frame,
 * setDetectMode draws the given texture into the transformer, reads back its pixels, applies any
 * enable changes that init recorded in dirtyFlags, and feeds the same buffer to each enabled
 * detector. The result callbacks map coordinates from the small frame back to the full frame
 * before passing them to the listener. start tears everything down and zeroes the frame size so
 * that the next initWithProvider rebuilds it.
 */
package com.dallevex.mint.aidetect.manager;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.EGLSurface;
import android.util.Log;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFace106;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.aidetect.api.IAiDetectManager;
import com.dallevex.mint.aidetect.api.expression.IExpressionDetect;
import com.dallevex.mint.aidetect.api.facedetect.IFaceDetect;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.aidetect.api.facedetect.SenseUtils;
import com.dallevex.mint.aidetect.api.gesture.IGestureDetect;
import com.dallevex.mint.aidetect.api.segment.ISegmentDetect;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.Accelerometer;
import com.dallevex.mint.common.utils.SystemUI;

public class AiDetectManager extends IAiDetectManager
        implements IExpressionDetect.Listener, IFaceDetect.Listener, IGestureDetect.Listener, ISegmentDetect.Listener {
    private static final String TAG = "AiDetectManager";

    /**
     * getWidth and getHeight give the downscaled size. The callbacks divide the frame size by
     * these to get scale ratios.
     */
    private DataTransformer transformer;
    private IFaceDetect faceDetect;
    private IGestureDetect gestureDetect;
    private ISegmentDetect segmentDetect;
    private IExpressionDetect expressionDetect;
    private EglCore eglCore;
    private EGLSurface eglSurface;
    /**
     * Bits mark pending changes: 1 face, 2 gesture, 4 segmentation, 8 expression. init sets them,
     * and setDetectMode clears each bit when it applies that change.
     */
    private int dirtyFlags;

    private AiDetectConfig config;
    private Accelerometer accelerometer;

    /**
     * Zero means no transformer has been built for the current size, and start resets it to zero.
     */
    private int frameWidth = 0;
    private int frameHeight = 0;

    @Override
    public void initWithProvider(AiDetectConfig config, DetectProvider provider) {
        // A null provider returns before config is stored, which leaves init and setDetectMode as
        // no-ops.
        if (provider == null) {
            MintLog.e(TAG, "detectProvider is null");
            return;
        }

        this.config = config;

        // The transformer and EGL surface are rebuilt only when the size changes, so calling again
        // with the same size keeps them.
        if (frameWidth != config.width || frameHeight != config.height) {
            frameWidth = config.width;
            frameHeight = config.height;

            if (config.eglContext != null) {
                initEgl(config);
            }

            releaseTransformer();

            final boolean isLandscape = frameWidth > frameHeight;
            // The long side becomes 640 and the other side is scaled with integer division. For
            // example, 1280x720 gives 640x360, 1080x1920 gives 360x640, and a square 720x720 falls
            // into the portrait branch and gives 640x640.
            final int targetWidth = isLandscape ? 640 : (640 * frameWidth / frameHeight);
            final int targetHeight = isLandscape ? (640 * frameHeight / frameWidth) : 640;

            MintLog.info(TAG, "width:%d, height:%d", targetWidth, targetHeight);

            transformer = new DataTransformer(targetWidth, targetHeight, frameWidth, frameHeight);
            transformer.init();
        }

        Context context = config.contextRef.get();

        if (accelerometer == null) {
            accelerometer = new Accelerometer(context);
            accelerometer.start();
        }

        // Detectors are created even when disabled, so a later enable through init and dirtyFlags
        // can start them.
        if (config.faceDetectType != -1) {
            faceDetect = provider.createFaceDetect(config.faceDetectType);
            if (faceDetect != null) {
                faceDetect.setListener(this);
                if (config.faceDetectEnabled) {
                    // init runs before the two settings because both implementations drop settings
                    // until init has created their tools or worker.
                    faceDetect.init(context);

                    faceDetect.setTrackingEnabled(config.faceTrackEnabled);
                    faceDetect.setDetectMode(config.faceDetectMode);
                }
            }
        }

        if (config.gestureDetectType != IGestureDetect.GestureDetectType.NONE) {
            gestureDetect = provider.createGestureDetect(config.gestureDetectType);
            if (gestureDetect != null) {
                gestureDetect.setListener(this);
                if (config.gestureDetectEnabled) {
                    gestureDetect.start(context);
                }
            }
        }

        if (config.segmentDetectType != ISegmentDetect.SegmentDetectType.NONE) {
            segmentDetect = provider.createSegmentDetect(config.segmentDetectType);
            if (segmentDetect != null) {
                segmentDetect.setListener(this);
                if (config.segmentDetectEnabled) {
                    segmentDetect.start(context);
                }
            }
        }

        if (config.expressionDetectType != -1) {
            expressionDetect = provider.createExpressionDetect(config.expressionDetectType);
            if (expressionDetect != null) {
                expressionDetect.setListener(this);
                if (config.expressionDetectEnabled) {
                    expressionDetect.init(context);
                }
            }
        }
    }

    private void initEgl(AiDetectConfig config) {
        try {
            releaseEgl();

            // The surface is created from the shared context in config and made current on the
            // calling thread. An exception is logged, not thrown.
            eglCore = new EglCore(config.eglContext, 1);
            eglSurface = eglCore.createOffscreenSurface(config.width, config.height);
            eglCore.makeCurrent(eglSurface);
        } catch (Exception e) {
            MintLog.error(TAG, e);
        }
    }

    private void releaseEgl() {
        if (eglCore != null) {
            // The context is detached before its surface is released.
            eglCore.makeNothingCurrent();
            if (eglSurface != null) {
                eglCore.releaseSurface(eglSurface);
                eglSurface = null;
            }
            eglCore.release();
            eglCore = null;
        }
    }

    @Override
    public void start() {
        if (accelerometer != null) {
            accelerometer.stop();
            accelerometer = null;
        }

        // Zeroing the size forces the next initWithProvider to rebuild the transformer and EGL
        // even if the size is the same. config and dirtyFlags are kept.
        releaseTransformer();
        frameWidth = 0;
        frameHeight = 0;

        if (faceDetect != null) {
            faceDetect.release();
            faceDetect = null;
        }

        if (gestureDetect != null) {
            gestureDetect.release();
            gestureDetect = null;
        }

        if (segmentDetect != null) {
            segmentDetect.release();
            segmentDetect = null;
        }

        if (expressionDetect != null) {
            // The expression detector is stopped here, while the other three are released.
            expressionDetect.stop();
            expressionDetect = null;
        }

        releaseEgl();
    }

    private void releaseTransformer() {

        if (transformer != null) {
            transformer.destroy();
            transformer = null;
        }
    }

    @Override
    public void setDetectMode(int txtureId) {
        // Both fields are set only by initWithProvider, so frames that arrive earlier are skipped.
        if (transformer == null || config == null) {
            MintLog.e(TAG, "draw mDataTransformer or mAiDetectConfig is null.");
            return;
        }

        Context context = null;
        if (config.contextRef != null) {
            context = config.contextRef.get();
        }

        long start = System.currentTimeMillis();

        //根据屏幕方向修正方向值，保持在0~3
        int orientation;
        if (SystemUI.isPortrait(context)) {
            // For example, in portrait a direction of 0 gives -1, which wraps to 3, and 2 gives 1.
            // In landscape the direction is used as it is.
            orientation = Accelerometer.getDirection() - 1;
        } else {
            orientation = Accelerometer.getDirection();
        }
        if (orientation < 0) {
            orientation += 4;
        }

        try {
            transformer.draw(txtureId);
        } catch (Exception e) {
            // A draw failure is only logged, and detection still runs on whatever getPixelData
            // returns.
            MintLog.error(TAG, e);
        }
        byte[] i420bytes = transformer.getPixelData();

        // All detectors get the downscaled size, not the full frame size.
        int width = transformer.getWidth();
        int height = transformer.getHeight();

        boolean enableChangeFlags;

        if (faceDetect != null) {
            enableChangeFlags = (dirtyFlags & 1) != 0;
            // A pending change is applied before this frame's detect. A change to tracking or mode
            // alone also sets bit 1 and re-runs init, which returns early when already detecting,
            // before the new settings are applied.
            if (enableChangeFlags) {
                dirtyFlags &= ~1;
                if (config.faceDetectEnabled) {
                    faceDetect.init(context);

                    faceDetect.setTrackingEnabled(config.faceTrackEnabled);
                    faceDetect.setDetectMode(config.faceDetectMode);
                } else {
                    faceDetect.stop();
                }
            }

            if (config.faceDetectEnabled) {
                // The orientation goes in the format position, and the pixel data is declared as
                // RGBA8888.
                faceDetect.detect(i420bytes, HYDetectCommonNative.DataFormatType.FORMAT_RGBA8888, orientation, width, height);
            }
        }

        if (gestureDetect != null) {
            enableChangeFlags = (dirtyFlags & 2) != 0;
            if (enableChangeFlags) {
                dirtyFlags &= ~2;
                if (config.gestureDetectEnabled) {
                    gestureDetect.start(context);
                } else {
                    gestureDetect.stop();
                }
            }

            if (config.gestureDetectEnabled) {
                gestureDetect.detect(i420bytes, orientation, width, height);
            }
        }

        if (segmentDetect != null) {
            enableChangeFlags = (dirtyFlags & 4) != 0;
            if (enableChangeFlags) {
                dirtyFlags &= ~4;
                if (config.segmentDetectEnabled) {
                    segmentDetect.start(context);
                } else {
                    segmentDetect.stop();
                }
            }

            if (config.segmentDetectEnabled) {
                segmentDetect.segment(i420bytes, orientation, width, height);
            }
        }

        // Only start and stop are applied here. The expression detector gets its input from
        // onFaceDetected.
        if (expressionDetect != null) {
            enableChangeFlags = (dirtyFlags & 8) != 0;
            if (enableChangeFlags) {
                dirtyFlags &= ~8;
                if (config.expressionDetectEnabled) {
                    expressionDetect.init(context);
                } else {
                    expressionDetect.stop();
                }
            }
        }

        // The cost covers drawing, readback and each detector call. With AsyncFaceDetect, face
        // detection is only queued within this time.
        long duration = System.currentTimeMillis() - start;
        ApmTrackerCore.getInstance().reportAiDetectCost(duration);
    }

    @Override
    public void init(AiDetectConfig config) {
        // This needs a config already stored by initWithProvider. Changes are compared against it,
        // and copyFrom updates that same instance.
        if (config == null || this.config == null) {
            return;
        }

        //记录变化的地方，由绘制线程启动或者停止对应的算法模块
        if (config.faceDetectEnabled != this.config.faceDetectEnabled) {
            // Bits are only ever set here, so toggling a detector on and off before the next frame
            // still leaves the bit set, and the frame applies whatever the config holds then.
            dirtyFlags |= 1;
        }

        if (config.faceTrackEnabled != this.config.faceTrackEnabled) {
            dirtyFlags |= 1;
        }

        if (config.faceDetectMode != this.config.faceDetectMode) {
            dirtyFlags |= 1;
        }

        if (config.gestureDetectEnabled != this.config.gestureDetectEnabled) {
            dirtyFlags |= 2;
        }

        if (config.segmentDetectEnabled != this.config.segmentDetectEnabled) {
            dirtyFlags |= 4;
        }

        if (config.expressionDetectEnabled != this.config.expressionDetectEnabled) {
            dirtyFlags |= 8;
        }

        this.config.copyFrom(config);
    }

    @Override
    public void onFaceDetected(HYDetectInfo detectInfo, byte[] data, int bufferId) {
        // This runs on whichever thread the face detector reports from: mainHandler's thread for
        // AsyncFaceDetect, or the detect caller's thread for HYFaceDetect.
        HYFaceInfo[] faces = null;
        if(detectInfo != null){
            faces = detectInfo.faces;
        }
        if (transformer == null) {
            Log.e(TAG, "onResult, mDataTransformer == null");
            return;
        }

        int smallWidth = transformer.getWidth();
        int smallHeight = transformer.getHeight();

        // For example, a 1280x720 frame downscaled to 640x360 gives ratioW = ratioH = 2.
        float ratioW = frameWidth * 1.0f / smallWidth * 1.0f;
        float ratioH = frameHeight * 1.0f / smallHeight * 1.0f;

        float yaw = 0;
        float pitch = 0;
        float roll = 0;
        float span = 0;
        HYPoint2f[] point2fs = null;
        HYPoint2f[] extraPoints = null;
        RectF faceRect = null;
        float[] i420s = null;

        if (faces != null && faces.length > 0) {
            HYFace106 hyFace106 = faces[0].getFace106();

            //将第一张人脸的点归一化，y轴翻转
            i420s = SenseUtils.toFloatArray(hyFace106.getPoints());
            // This reads the points before the loop below rescales them in place. For example,
            // (320, 90) in a 640x360 frame becomes (0.5, 0.75).
            for (int i = 0, len = i420s.length / 2; i < len; i++) {
                i420s[2 * i] /= smallWidth;
                i420s[2 * i + 1] = 1 - i420s[2 * i + 1] / smallHeight;
            }

            // Every face's points and extra points are changed in place to full-frame coordinates
            // with y flipped. With a ratio of 2 in a 720-high frame, (320, 90) becomes (640, 540).
            for (HYFaceInfo face : faces) {
                HYPoint2f[] hyPoint2fs = face.getFace106().getPoints();
                for (HYPoint2f point : hyPoint2fs) {
                    point.x *= ratioW;
                    point.y = frameHeight - point.y * ratioH;
                }

                HYPoint2f[] extras = face.extraPoints;
                if (extras != null) {
                    for (HYPoint2f point : extras) {
                        point.x *= ratioW;
                        point.y = frameHeight - point.y * ratioH;
                    }
                }
            }

            yaw = hyFace106.getYaw();
            pitch = hyFace106.getPitch();
            roll = hyFace106.getRoll();
            span = hyFace106.getSpan();
            // This is the same array that was just rescaled, so toPointFs receives full-frame
            // coordinates. The rectangle below is never rescaled in place and is scaled by
            // scaleRect instead.
            point2fs = hyFace106.getPoints();
            extraPoints = faces[0].extraPoints;

            HYRect hyRect = hyFace106.getRect();
            faceRect = new RectF(hyRect.left, hyRect.top, hyRect.right, hyRect.bottom);
        }

        if (listener != null) {
            // With no faces the listener still gets a call, with null points and a null rectangle
            // and zero angles, so the last argument is 360. A roll of 30 gives 330.
            listener.onFaceInfo(faces,
                    STFaceData.create(
                            frameWidth, frameHeight,
                            STFaceData.scaleRect(faceRect, ratioW, ratioH),
                            yaw,
                            pitch,
                            roll,
                            STFaceData.toPointFs(point2fs, frameHeight),
                            STFaceData.computeLeftEyeRatio(extraPoints),
                            STFaceData.computeRightEyeRatio(extraPoints)
                    ),
                    i420s,
                    ratioW * span, 360 - roll
            );
        }

        if (expressionDetect != null && config.expressionDetectEnabled) {
            // The faces passed on carry points that were already rescaled to the full frame, but
            // the width and height given are the downscaled ones.
            expressionDetect.detect(faces, smallWidth, smallHeight);
        }
    }

    @Override
    public void onResult(HYHandInfo[] handInfo) {
        if (transformer == null) {
            Log.e(TAG, "onGestureDetectResult, mDataTransformer == null");
            return;
        }

        // Precondition: a non-null array has at least one element. Only the first hand's rectangle
        // and first key point are scaled, and y is not flipped, unlike face points.
        if (handInfo != null && handInfo[0] != null) {
            int smallWidth = transformer.getWidth();
            int smallHeight = transformer.getHeight();

            float ratioW = frameWidth * 1.0f / smallWidth * 1.0f;
            float ratioH = frameHeight * 1.0f / smallHeight * 1.0f;

            handInfo[0].rect.left *= ratioW;
            handInfo[0].rect.right *= ratioW;
            handInfo[0].rect.top *= ratioH;
            handInfo[0].rect.bottom *= ratioH;
            handInfo[0].keyPoints[0].x *= ratioW;
            handInfo[0].keyPoints[0].y *= ratioH;
        }

        if (listener != null) {
            listener.onHandInfo(handInfo);
        }
    }

    @Override
    public void onResult(HYSegmentInfo segmentInfo) {
        if (listener != null) {
            listener.onSegmentInfo(segmentInfo);
        }
    }

    @Override
    public void onDetectInfo(HYDetectInfo hyDetectInfo) {
        if (listener != null) {
            listener.onDetectInfo(hyDetectInfo);
        }
    }

    @Override
    public boolean isRunning() {
        return false;
    }
}

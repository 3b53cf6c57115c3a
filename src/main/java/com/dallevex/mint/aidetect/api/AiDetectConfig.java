/*
 * Holds the settings for AI detection: an enable flag and a type code for each of face, gesture,
 * segmentation and expression, plus a weakly held Context, an EGLContext and the frame size. One
 * constructor sets only the detection settings and the other only the environment. copyFrom copies
 * just the detection settings, so an instance built with the environment constructor can take them
 * from one built with the other while keeping its own context, EGL context, size and
 * detectEnabled.
 */
package com.dallevex.mint.aidetect.api;

import android.content.Context;
import android.opengl.EGLContext;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class AiDetectConfig {

    /**
     * Held weakly so the Context can still be collected; get() may return null once it is gone.
     */
    public WeakReference<Context> contextRef;
    public EGLContext eglContext;

    public int     width;
    public int     height;

    /**
     * These defaults remain when the environment constructor is used: face detection on with type
     * 0 and mode 1, tracking and every other detector off.
     */
    public boolean faceDetectEnabled = true;
    public int     faceDetectType = 0;
    public int     faceDetectMode = 1;
    public boolean faceTrackEnabled = false;
    public boolean gestureDetectEnabled = false;
    public int     gestureDetectType = 1;
    public boolean segmentDetectEnabled = false;
    public int     segmentDetectType = 1;
    public boolean expressionDetectEnabled = false;
    public int     expressionDetectType = 0;
    /**
     * No constructor and not copyFrom sets this flag, so it stays false unless assigned directly.
     */
    public boolean detectEnabled;

    /**
     * Each flag is a separate bit, so flags can be OR-combined, e.g. FLAG_FACE | FLAG_SEGMENT is
     * 0x05; SOURCE retention means the annotation is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetectFlg {
        int FLAG_FACE              = 0x01;
        int FLAG_GESTURE           = 0x01 << 1;
        int FLAG_SEGMENT           = 0x01 << 2;
        int FLAG_EXPRESSION        = 0x01 << 3;
    }

    /**
     * Leaves contextRef and eglContext null and width and height at 0.
     */
    public AiDetectConfig(int faceDetectType, boolean faceDetectEnabled, int faceDetectMode, boolean faceTrackEnabled,
                          int gestureDetectType, boolean gestureDetectEnabled, int segmentDetectType,
                          boolean segmentDetectEnabled, int expressionDetectType, boolean expressionDetectEnabled) {
        this.faceDetectType = faceDetectType;
        this.faceDetectEnabled = faceDetectEnabled;
        this.faceDetectMode = faceDetectMode;
        this.faceTrackEnabled = faceTrackEnabled;
        this.gestureDetectType = gestureDetectType;
        this.gestureDetectEnabled = gestureDetectEnabled;
        this.segmentDetectType = segmentDetectType;
        this.segmentDetectEnabled = segmentDetectEnabled;
        this.expressionDetectType = expressionDetectType;
        this.expressionDetectEnabled = expressionDetectEnabled;
    }

    public AiDetectConfig(Context ctx, EGLContext eglContext, int width, int height) {
        this.contextRef = new WeakReference<>(ctx);
        this.eglContext = eglContext;
        this.width = width;
        this.height = height;
    }

    /**
     * A null source is ignored; contextRef, eglContext, width, height and detectEnabled are never
     * copied.
     */
    public void copyFrom(AiDetectConfig aiDetectConfig) {
        if (aiDetectConfig == null) {
            return;
        }
        this.faceDetectType = aiDetectConfig.faceDetectType;
        this.faceDetectEnabled = aiDetectConfig.faceDetectEnabled;
        this.faceDetectMode = aiDetectConfig.faceDetectMode;
        this.faceTrackEnabled = aiDetectConfig.faceTrackEnabled;
        this.gestureDetectType = aiDetectConfig.gestureDetectType;
        this.gestureDetectEnabled = aiDetectConfig.gestureDetectEnabled;
        this.segmentDetectType = aiDetectConfig.segmentDetectType;
        this.segmentDetectEnabled = aiDetectConfig.segmentDetectEnabled;
        this.expressionDetectType = aiDetectConfig.expressionDetectType;
        this.expressionDetectEnabled = aiDetectConfig.expressionDetectEnabled;
    }

    /**
     * Prints only the four type codes, not the enable flags, face mode or size.
     */
    @Override
    public String toString() {
        return "AiDetectConfig{" +
                "faceDetectType=" + faceDetectType +
                ", gestureDetectType=" + gestureDetectType +
                ", segmentDetectType=" + segmentDetectType +
                ", expressionDetect=" + expressionDetectType +
                '}';
    }
}

package com.dallevex.nimo.scan_code;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dallevex.nimo.scan_code.camera.CameraManager;

/**
 * Drawn over the camera preview: the screen outside the scan frame is dimmed, the frame is outlined
 * and, while scanning, a line sweeps down the frame.
 */
public final class ViewfinderView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator scanAnimator = ValueAnimator.ofFloat(0f, 1f);
    private CameraManager cameraManager;
    private Rect defaultFrame;
    private float linePosition;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        linePaint.setColor(0xFF2EE1A6);
        linePaint.setStrokeWidth(4f);
        scanAnimator.setDuration(2000L);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addUpdateListener(animation -> {
            linePosition = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void setDefaultFrame(Rect frame) {
        defaultFrame = frame;
        invalidate();
    }

    /** Starts the sweeping line. */
    public void resume() {
        if (!scanAnimator.isStarted()) {
            scanAnimator.start();
        }
    }

    /** Stops the line where it is (a result is showing). */
    public void pause() {
        scanAnimator.cancel();
    }

    public void stopScanAnimation() {
        scanAnimator.cancel();
        scanAnimator.removeAllUpdateListeners();
    }

    private Rect frame() {
        Rect framing = cameraManager != null ? cameraManager.getFramingRect() : null;
        return framing != null ? framing : defaultFrame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = frame();
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        canvas.drawRect(frame, framePaint);
        if (scanAnimator.isRunning()) {
            float y = frame.top + frame.height() * linePosition;
            canvas.drawLine(frame.left, y, frame.right, y, linePaint);
        }
    }
}

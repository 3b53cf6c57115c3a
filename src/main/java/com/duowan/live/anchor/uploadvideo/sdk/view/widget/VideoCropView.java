package com.duowan.live.anchor.uploadvideo.sdk.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop frame over the crop screen's player. The frame is kept as a rect in 0..1 of the view's
 * size (the form ClipInfo.getCropRectF stores); a ratio mode fits the largest centred frame of that
 * ratio, free mode the whole view.
 */
public class VideoCropView extends View {

    public enum CropModeEnum {
        FREE(0, 0f),
        RATIO_16_9(1, 16f / 9f),
        RATIO_9_16(2, 9f / 16f),
        RATIO_1_1(3, 1f),
        RATIO_4_3(4, 4f / 3f);

        private final int id;
        private final float ratio;

        CropModeEnum(int id, float ratio) {
            this.id = id;
            this.ratio = ratio;
        }

        public int getID() {
            return id;
        }
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF(0f, 0f, 1f, 1f);
    private CropModeEnum cropMode = CropModeEnum.FREE;

    public VideoCropView(Context context) {
        this(context, null);
    }

    public VideoCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(4f);
    }

    public void setCropMode(CropModeEnum mode) {
        cropMode = mode;
        frame.set(0f, 0f, 1f, 1f);
        int width = getWidth();
        int height = getHeight();
        if (mode.ratio > 0 && width > 0 && height > 0) {
            float frameWidth = Math.min(width, height * mode.ratio) / width;
            float frameHeight = Math.min(height, width / mode.ratio) / height;
            frame.set((1f - frameWidth) / 2f, (1f - frameHeight) / 2f, (1f + frameWidth) / 2f, (1f + frameHeight) / 2f);
        }
        invalidate();
    }

    public CropModeEnum getCropMode() {
        return cropMode;
    }

    public RectF getCropRect() {
        return new RectF(frame);
    }

    public void setFrameRectf(RectF rect) {
        frame.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(frame.left * getWidth(), frame.top * getHeight(), frame.right * getWidth(), frame.bottom * getHeight(), framePaint);
    }
}

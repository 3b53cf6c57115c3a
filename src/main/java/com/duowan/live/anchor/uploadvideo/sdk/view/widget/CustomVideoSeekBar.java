package com.duowan.live.anchor.uploadvideo.sdk.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The player's play progress bar (layout id play_progressBar), moved with the seek bar; it can
 * show marks at given times of the video (setVideoData).
 */
public class CustomVideoSeekBar extends SeekBar {

    public CustomVideoSeekBar(Context context) {
        super(context);
    }

    public CustomVideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private VideoViewData videoData;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setVideoData(VideoViewData videoData) {
        this.videoData = videoData;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (videoData == null || videoData.duration <= 0) {
            return;
        }
        tickPaint.setColor(Color.WHITE);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float half = getResources().getDisplayMetrics().density * 3;
        for (Long time : videoData.tickTimes) {
            float x = getPaddingLeft() + width * time / videoData.duration;
            canvas.drawRect(x - 1, centerY - half, x + 1, centerY + half, tickPaint);
        }
    }
}

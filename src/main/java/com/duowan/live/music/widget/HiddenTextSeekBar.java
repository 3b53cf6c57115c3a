/*
 * Draws a custom seek bar, horizontal or vertical, with a stroked track, a colored progress
 * segment, an optional thumb drawable and a progress label drawn either inside a text-thumb
 * drawable or as plain text beside the thumb. onMeasure derives the track ends, the track's
 * cross-axis center and the thumb radius from padding and drawable sizes. onDraw and onTouchEvent
 * both read those values, so pixel positions and touch mapping rely on a measure pass having run.
 * Touch positions are turned into progress through the min..max range; setProgress clamps the
 * value and redraws, and the listener hears each drag move and the release or cancel.
 */
package com.duowan.live.music.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.live.common.ui.R;

public class HiddenTextSeekBar extends View {

    /**
     * Callback for progress changes; onTouchEvent passes false on each ACTION_MOVE and true on
     * ACTION_UP or ACTION_CANCEL.
     */
    public interface SeekBarProgressListener {
        void onProgressChanged(HiddenTextSeekBar seekBar, int progress, boolean fromUser);
    }

    /**
     * Track color behind the progress segment; the setter stores it without calling invalidate, so
     * it shows on the next redraw.
     */
    private int backgroundColor = Color.GRAY;
    private Drawable thumb;
    private Drawable textThumb;
    private int progressColor = Color.RED;
    /**
     * When true, the label is tied to the pressed state: with a text thumb it shows only while
     * pressed in both orientations, while without one the horizontal bar still draws plain text at
     * all times.
     */
    private boolean pressToShowText;
    /**
     * Lets ACTION_DOWN move the progress straight to the touched spot.
     */
    private boolean allowClickChangeProgress;
    private int max = 100;
    private int min = 0;

    private int progress = 80;
    private Paint trackPaint;
    /**
     * Gap in pixels between the thumb edge and a plain-text label, and below a horizontal text
     * thumb when space is reserved in onMeasure.
     */
    private int textMargin = 10;

    private float textSize = 40;
    private int textColor = Color.BLACK;
    private float progressWidth = 10;

    private Paint textPaint;
    private boolean vertical;
    private Rect textBounds;


    /**
     * Suffix appended to the number in the horizontal label and in the sample text used for
     * measuring.
     */
    private String textTag = "";

    private PaintFlagsDrawFilter drawFilter;
    /**
     * When true, a press only counts if it lands inside the thumb's last drawn bounds; otherwise
     * any press marks the thumb pressed.
     */
    private boolean seekOnlyPressThumb = false;
    /**
     * Master switch for any label; when false the horizontal layout also reserves no space above
     * the track.
     */
    private boolean showTextThumb = true;
    /**
     * Vertical bar only: clears a circle of track under the thumb before the thumb is drawn.
     */
    private boolean splitTrack;

    private SeekBarProgressListener progressListener;

    /**
     * Zero means not yet known; onMeasure then fills these from the drawables' intrinsic sizes, so
     * explicit setter values made before measuring take priority.
     */
    private int thumbWidth;
    private int thumbHeight;
    private int textThumbWidth;
    private int textThumbHeight;

    /**
     * In horizontal mode trackStart is the left end and trackEnd the right end; in vertical mode
     * trackStart is the bottom (larger y) and trackEnd the top, so min sits at the bottom.
     */
    private int trackStart;
    private int trackEnd;
    private int trackCenter;
    /**
     * Half the thumb width, used to inset the track ends so the thumb stays inside the view at min
     * and max.
     */
    private int thumbRadius;
    /**
     * Pressed state drives label visibility; it is changed through setThumbPressed so a change
     * triggers a redraw.
     */
    private boolean thumbPressed;

    public HiddenTextSeekBar(Context context) {
        this(context, null);
    }

    public HiddenTextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HiddenTextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Places the text thumb centered over thumbX at the top padding and draws the label inside it;
     * the baseline is the drawable's vertical middle plus a quarter of the text height, which
     * roughly centers the digits.
     */
    private void drawHorizontalTextThumb(Canvas canvas, int thumbX, String progressText) {
        int textThumbLeft = thumbX - textThumbWidth / 2;
        int textThumbTop = getPaddingTop();
        textThumb.setBounds(textThumbLeft, textThumbTop, textThumbLeft + textThumbWidth,
                textThumbTop + textThumbHeight);
        textThumb.draw(canvas);
        canvas.drawText(progressText, thumbX, textThumbTop + textThumbHeight / 2 + Math.abs(textBounds.height()) / 4,
                textPaint);
    }

    /**
     * Draws the background track, then the progress segment, then the thumb, then the label, so
     * each layer covers the one before it.
     */
    private void drawHorizontal(Canvas canvas) {
        String progressText = progress + textTag;
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        trackPaint.setColor(backgroundColor);
        canvas.drawLine(trackStart, trackCenter, trackEnd, trackCenter, trackPaint);
        int thumbX = trackStart + getProgressX();
        // Progress 0 draws no segment.
        if (progress != 0) {
            trackPaint.setColor(progressColor);
            // With a negative min the segment runs from the value-zero point to the thumb, in
            // either direction; e.g. min -50, max 50 and a 200 px track put zero at trackStart +
            // 50/100*200 = trackStart + 100.
            if (min < 0) {
                int x = trackStart + (int) (Math.abs(min) * 1f / getProgressRange() * (trackEnd-trackStart));
                canvas.drawLine(Math.min(x, thumbX), trackCenter, Math.max(x, thumbX), trackCenter, trackPaint);
            } else {
                canvas.drawLine(trackStart, trackCenter, thumbX, trackCenter, trackPaint);
            }
        }
        if (thumb != null) {
            // The thumb is centered on thumbX and on the track center line using the radius, while
            // its size comes from thumbWidth and thumbHeight.
            int thumbLeft = thumbX - thumbRadius;
            int thumbTop = trackCenter - thumbRadius;
            thumb.setBounds(thumbLeft, thumbTop, thumbLeft + thumbWidth, thumbTop + thumbHeight);
            thumb.draw(canvas);
        }
        if (showTextThumb) {
            // Without a text thumb this branch still draws plain text above the thumb regardless
            // of press state.
            if (pressToShowText) {
                if (textThumb != null) {
                    if (thumbPressed) {
                        drawHorizontalTextThumb(canvas, thumbX, progressText);
                    }
                } else {
                    canvas.drawText(progressText, thumbX, trackCenter - thumbRadius - textMargin, textPaint);
                }
            } else {
                // When the label is not press-bound, a text thumb replaces the plain text only
                // while pressed.
                if (thumbPressed && textThumb != null) {
                    drawHorizontalTextThumb(canvas, thumbX, progressText);
                } else {
                    canvas.drawText(progressText, thumbX, trackCenter - thumbRadius - textMargin, textPaint);
                }
            }
        }
    }

    /**
     * Vertical counterpart of drawHorizontal; the label here is the bare progress number, without
     * textTag.
     */
    private void drawVertical(Canvas canvas) {
        String progressText = String.valueOf(this.progress);
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        trackPaint.setColor(backgroundColor);
        canvas.drawLine(trackCenter, trackStart, trackCenter, trackEnd, trackPaint);
        // y grows downward, so the offset is subtracted from the bottom end; with min 0, max 100,
        // a 200 px track and progress 25, thumbY = trackStart - 50.
        int thumbY = trackStart - getProgressX();
        if (progress != 0) {
            trackPaint.setColor(progressColor);
            if (min < 0) {
                // Zero point for a negative min, measured up from the bottom with the track length
                // taken as a positive span.
                int y = trackStart - (int) (Math.abs(min) * 1f / getProgressRange() * ((Math.max(trackEnd, trackStart)) - (Math
                        .min(trackEnd, trackStart))));
                canvas.drawLine(trackCenter, Math.max(y, thumbY), trackCenter, Math.min(y, thumbY), trackPaint);
            } else {
                canvas.drawLine(trackCenter, trackStart, trackCenter, thumbY, trackPaint);
            }
        }

        if (thumb != null) {
            int thumbLeft = trackCenter - thumbRadius;
            int thumbTop = thumbY - thumbRadius;
            // The CLEAR mode erases a thumb-sized circle of the already drawn track, then the mode
            // is reset so later track strokes paint normally.
            if (splitTrack) {
                trackPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawCircle(trackCenter, thumbY, thumbRadius, trackPaint);
                trackPaint.setXfermode(null);
            }
            thumb.setBounds(thumbLeft, thumbTop, thumbLeft + thumbWidth, thumbTop + thumbHeight);
            thumb.draw(canvas);
        }
        if (showTextThumb) {
            if (pressToShowText) {
                if (thumbPressed) {
                    if (textThumb != null) {
                        drawVerticalTextThumb(canvas, thumbY, progressText);
                    } else {
                        // Plain text sits left of the track; the half-width shift is needed
                        // because textPaint is center-aligned.
                        canvas.drawText(progressText, trackCenter - textMargin - thumbRadius - textBounds.width() / 2,
                                thumbY + textBounds.height() / 2, textPaint);
                    }
                }
            } else {
                if (textThumb != null) {
                    drawVerticalTextThumb(canvas, thumbY, progressText);
                } else {
                    canvas.drawText(progressText, trackCenter - textMargin - thumbRadius - textBounds.width() / 2,
                            thumbY + textBounds.height() / 2, textPaint);
                }
            }
        }
    }

    /**
     * Puts the text thumb at the left padding, vertically centered on thumbY, matching the space
     * onMeasure reserves to the left of the track.
     */
    private void drawVerticalTextThumb(Canvas canvas, int thumbY, String progressText) {
        int textThumbLeft = getPaddingLeft();
        int textThumbTop = thumbY - textThumbHeight / 2;
        textThumb.setBounds(textThumbLeft, textThumbTop, textThumbLeft + textThumbWidth,
                textThumbTop + textThumbHeight);
        textThumb.draw(canvas);
        canvas.drawText(progressText, textThumbLeft + textThumbWidth / 2 - Math.abs(textBounds.width()) / 8, thumbY
                + textBounds.height() / 2, textPaint);
    }

    /**
     * Reads styled attributes, keeping field defaults for any attribute not set, then builds the
     * paints with the final sizes and colors.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HyzsHiddenTextSeekBar, defStyleAttr, 0);

        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.HyzsHiddenTextSeekBar_text_seek_thumb) {
                this.thumb = a.getDrawable(attr);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_text_seek_text_thumb) {
                this.textThumb = a.getDrawable(attr);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_text_seek_background_color) {
                this.backgroundColor = a.getColor(attr, Color.GRAY);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_text_seek_progress_color) {
                this.progressColor = a.getColor(attr, Color.RED);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_text_seek_text_color) {
                this.textColor = a.getColor(attr, Color.WHITE);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_text_seek_text_offset) {
                this.textMargin = a.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_text_seek_text_size) {
                this.textSize = a.getDimensionPixelSize(attr, 10);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_text_seek_max) {
                this.max = a.getInteger(attr, 100);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_text_seek_min) {
                this.min = a.getInteger(attr, 0);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_text_seek_progress) {
                this.progress = a.getInteger(attr, 50);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_text_seek_progress_width) {
                this.progressWidth = a.getDimensionPixelSize(attr, 10);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_text_seek_Vertical) {
                this.vertical = a.getBoolean(attr, false);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_press_to_show_text) {
                this.pressToShowText = a.getBoolean(attr, true);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_show_text_thumb) {
                this.showTextThumb = a.getBoolean(attr, true);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_allow_click_change_progress) {
                this.allowClickChangeProgress = a.getBoolean(attr, true);
            } else if (attr == R.styleable.HyzsHiddenTextSeekBar_splitTrack) {
                this.splitTrack = a.getBoolean(attr, false);
            }
        }
        a.recycle();

        trackPaint = new Paint();
        trackPaint.setStrokeWidth(progressWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG);


        textBounds = new Rect();

        // A hardware layer gives the view its own drawing buffer, so the CLEAR circle drawn in
        // drawVertical erases only this view's track pixels.
        setLayerType(View.LAYER_TYPE_HARDWARE, trackPaint);
    }

    /**
     * Hit test against the bounds the thumb received in the last draw; with no thumb drawable, no
     * press counts as on the thumb.
     */
    private boolean isTouchOnThumb(MotionEvent event) {
        if (thumb != null) {
            Rect thumbRect = thumb.getBounds();
            return thumbRect.contains((int) event.getX(), (int) event.getY());
        }
        return false;
    }

    /**
     * Redraws only when the state actually flips, avoiding repeat invalidates on each event.
     */
    private void setThumbPressed(boolean thumbPressed) {
        if (thumbPressed != this.thumbPressed) {
            this.thumbPressed = thumbPressed;
            invalidate();
        }
    }

    /**
     * Divisor for all value-to-pixel and pixel-to-value mapping, so it is expected to be positive.
     */
    private int getProgressRange() {
        return max - min;
    }

    /**
     * Pixel offset of the thumb from trackStart along the track; e.g. min -50, max 50, progress 30
     * and a 200 px track give 80/100*200 = 160, and the absolute span makes it work for the
     * reversed vertical ends.
     */
    private int getProgressX() {
        return (int) (Math.abs(progress - min) * 1f / getProgressRange() * (Math.max(trackEnd, trackStart) - Math.min(
                trackEnd, trackStart)));
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return this.progress;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextMargin() {
        return textMargin;
    }

    public float getTextSize() {
        return textSize;
    }

    public Drawable getThumb() {
        return thumb;
    }

    /**
     * The draw filter turns on anti-aliasing and bitmap filtering for everything drawn on the
     * canvas, then dispatches by orientation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        if (vertical) {
            drawVertical(canvas);
        } else {
            drawHorizontal(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (thumbWidth == 0) {
            thumbWidth = thumb != null ? thumb.getIntrinsicWidth() : 0;
        }
        if (thumbHeight == 0) {
            thumbHeight = thumb != null ? thumb.getIntrinsicHeight() : 0;
        }
        // Radius comes from width only, so the thumb is treated as round for insets and the clear
        // circle.
        thumbRadius = thumbWidth / 2;

        if (textThumbWidth == 0) {
            textThumbWidth = textThumb != null ? textThumb.getIntrinsicWidth() : 0;
        }
        if (textThumbHeight == 0) {
            textThumbHeight = textThumb != null ? textThumb.getIntrinsicHeight() : 0;
        }

        // Sizes the label space with a four-character sample, so the reserved area does not change
        // as the number changes.
        final String progressText = "-100" + textTag;
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        if (vertical) {
            // Vertical ends: e.g. height 300, thumb 40 px and no padding give trackStart 280
            // (bottom) and trackEnd 20 (top).
            trackStart = getMeasuredHeight() - thumbRadius - getPaddingBottom() ;
            trackEnd = thumbRadius + getPaddingTop();
            // The track is pushed right by the label width, or by the text-thumb width when one
            // exists.
            int wOffset = textThumb != null ? textThumbWidth : Math.abs(textBounds.width()) + textMargin;
            trackCenter = getPaddingLeft() + wOffset + thumbRadius;
        } else {
            trackStart = getPaddingLeft() + thumbRadius ;
            trackEnd = getMeasuredWidth() - thumbRadius - getPaddingRight();
            // Space above the track is the text-thumb height or text height plus textMargin, or
            // none when labels are off.
            int hOffset = showTextThumb ?
                    (textThumb != null ? textThumbHeight + textMargin : Math.abs(textBounds.height()) + textMargin) : 0;

            trackCenter = getPaddingTop() + thumbRadius + hOffset;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        switch (action) {
            // A tap can jump the progress to the touch position before the drag starts.
            case MotionEvent.ACTION_DOWN:
                if (allowClickChangeProgress) {
                    if (vertical) {
                        int y = (int) event.getY();
                        setProgress((int) (this.min + (trackStart - y) * 1f / (trackStart - trackEnd) * getProgressRange()));
                    } else {
                        int x = (int) event.getX();
                        setProgress((int) (this.min + (x - trackStart) * 1f / (trackEnd - trackStart) * getProgressRange()));
                    }
                }
                // Returning false here declines the gesture, so later MOVE and UP events for it
                // are not delivered to this view.
                if (seekOnlyPressThumb) {
                    boolean pressedOnThumb = isTouchOnThumb(event);
                    setThumbPressed(pressedOnThumb);
                    return pressedOnThumb;
                } else {
                    setThumbPressed(true);
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                int progress;
                if (vertical) {
                    // With min -50, max 50 and a 200 px track, a touch at the track middle yields
                    // 0.
                    int y = (int) event.getY();
                    // Touches past either end clamp to min or max, so dragging off the track holds
                    // the end value.
                    if (y > trackStart) {
                        progress = this.min;
                    } else if (y < trackEnd) {
                        progress = this.max;
                    } else {
                        progress = (int) (this.min + (this.trackStart - event.getY()) / (this.trackStart - trackEnd) * getProgressRange());
                    }
                } else {
                    int x = (int) event.getX();
                    if (x <= trackStart) {
                        progress = this.min;
                    } else if (x >= trackEnd) {
                        progress = this.max;
                    } else {
                        // Example: trackStart 20, trackEnd 280, min 0, max 100 and x 150 give
                        // 130/260*100 = 50.
                        progress = (int) (min + (x - trackStart) * 1f / (trackEnd - trackStart) * getProgressRange());
                    }
                }
                // setProgress clamps again, but the listener receives the unclamped local value
                // computed above.
                setProgress(progress);
                if (progressListener != null) {
                    progressListener.onProgressChanged(this, progress, false);
                }
                break;

            // Release and cancel clear the pressed state and report the stored progress.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setThumbPressed(false);
                if (progressListener != null) {
                    progressListener.onProgressChanged(this, this.progress, true);
                }
                break;
        }
        return true;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setIsShowTextThumb(boolean isShowTextThumb) {
        this.showTextThumb = isShowTextThumb;
    }

    /**
     * Bounds are stored only; the current progress is not re-clamped and no redraw is requested.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * A value below min becomes min. For example, with min -50 a value of -70 becomes -50 and 30
     * stays 30. The value is then capped at max.
     */
    public void setProgress(int progress) {
        if (this.min < 0) {
            progress = progress < this.min ? this.min : progress;
        } else {
            progress = progress < this.min ? this.min : progress;
        }
        progress = progress > this.max ? this.max : progress;
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setProgressListener(SeekBarProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Updates the paint too, since the stroke width is otherwise fixed when the view is created.
     */
    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
        trackPaint.setStrokeWidth(progressWidth);
    }

    public void setSeekOnlyPressThumb(boolean seekOnlyPressThumb) {
        this.seekOnlyPressThumb = seekOnlyPressThumb;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
    }

    public void setTextMargin(int textMargin) {
        this.textMargin = textMargin;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
    }

    public void setTextTag(String tag) {
        this.textTag = tag;
    }

    /**
     * Takes effect on the next onMeasure, as the track layout is computed there.
     */
    public void setTextThumbHeight(int textThumbHeight) {
        this.textThumbHeight = textThumbHeight;
    }

    public void setTextThumbWidth(int textThumbWidth) {
        this.textThumbWidth = textThumbWidth;
    }

    /**
     * The new drawable's intrinsic size is not read when thumbWidth is already set, because
     * onMeasure only fills zero sizes.
     */
    public void setThumb(Drawable thumb) {
        this.thumb = thumb;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    /**
     * Changes orientation for drawing and touch, but track ends stay as last measured until the
     * next onMeasure.
     */
    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

}

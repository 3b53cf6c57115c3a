/*
 * Custom seek bar view that draws a straight track, a filled progress segment, an optional thumb
 * drawable and the current value, either as plain text or inside a bubble drawable, laid out
 * horizontally or vertically. initAttributes reads the XML attributes and builds the paints.
 * onMeasure derives the track's start, end and cross-axis position from the view size, padding,
 * thumb size and a measured sample label, and onDraw places everything from those values. Touch
 * moves turn a pointer coordinate into a value in [min, max], store it through setProgress and
 * report it to the listener, while press and release toggle the label's visibility.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.component.base.ui.R;

public class TextSeekBar extends View {
    // padding + thumbHalf + textMargin + textThumb/textBounds size = trackPosition;
    private boolean textShown;
    /**
     * start and end are the track's end coordinates along its axis, and trackPosition is its
     * coordinate on the other axis; all three are set in onMeasure. In vertical mode start is the
     * bottom y and end the top y, so start is larger than end.
     */
    private int start, end, trackPosition;
    // track
    private Paint trackPaint;
    private int backgroundColor = Color.GRAY, progressColor = Color.RED;
    /**
     * Drawing assumes max is above min and progress lies between them, which setProgress enforces.
     */
    private int max = 100, min = 0, progress = 80;
    // text
    private Paint textPaint;
    private int textMargin = 10;
    private float textSize = 40;
    private int textColor = Color.BLACK;
    private float progressWidth = 10;
    /**
     * Suffix appended to the horizontal label and to the sample measured in onMeasure; the
     * vertical label leaves it out.
     */
    private String textTag = "";
    // draw with filter
    private PaintFlagsDrawFilter drawFilter;
    // thumb
    private Drawable thumb, textThumb;
    /**
     * Zero means unset: onMeasure replaces zeros with the drawable's intrinsic size, so sizes
     * given through the setters before the first measure win. thumbHalf is half the width and is
     * used as the offset on both axes.
     */
    private int thumbWidth, thumbHeight, thumbHalf;
    private int textThumbWidth, textThumbHeight;
    private boolean pressToShowText, vertical, showOrigin;

    private Rect textBounds;
    private SeekBarProgressListener progressListener;
    /**
     * When true, a press starts a drag only if it lands inside the thumb's last drawn bounds.
     */
    private boolean seekOnlyPressThumb = false;
    /**
     * Suppresses every label while the track and thumb still draw.
     */
    private boolean hideText = false;

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The bubble is pinned to the top padding and centered on the thumb. The baseline sits at the
     * bubble's middle plus a quarter of the text height, which pulls the center-aligned text
     * toward the vertical middle.
     */
    private void drawHorizontalTextThumb(Canvas canvas, int centerX, String progressStr) {
        int left = centerX - textThumbWidth / 2;
        final int top = getPaddingTop();
        textThumb.setBounds(left, top, left + textThumbWidth, top + textThumbHeight);
        textThumb.draw(canvas);
        canvas.drawText(progressStr, centerX, top + textThumbHeight / 2 + Math.abs(textBounds.height()) / 4, textPaint);
    }

    private void drawHorizontal(Canvas canvas) {
        // get text and measure it.
        final String progressStr = progress + textTag;
        // textBounds is a reused scratch rect whose size the label helpers read, so it must be
        // measured before they are called.
        textPaint.getTextBounds(progressStr, 0, progressStr.length(), textBounds);
        // draw track
        trackPaint.setColor(backgroundColor);
        canvas.drawLine(start, trackPosition, end, trackPosition, trackPaint);
        // draw progress
        int totalPxLen = getProgressX();
        int left = start + totalPxLen;
        // At zero no segment is drawn; with a negative min that is exactly the origin, where the
        // segment would be empty anyway.
        if (progress != 0) {
            trackPaint.setColor(progressColor);
            if (min < 0) {
                // When the range crosses zero, the segment runs from the x of value 0 to the thumb
                // in either direction. In the example above the origin is 20 + 50/100*260 = 150,
                // so the segment spans 150 to 215, and a negative value draws to the left of 150.
                int originPointX = start + (int) ((1f * Math.abs(min) / getProgressRange()) * (end - start));
                canvas.drawLine(Math.min(originPointX, left), trackPosition, Math.max(originPointX, left), trackPosition, trackPaint);
            } else {
                canvas.drawLine(start, trackPosition, left, trackPosition, trackPaint);
            }
        }
        if (showOrigin && min < 0) {
            trackPaint.setColor(backgroundColor);
            float originPointX = start + ((1f * Math.abs(min) / getProgressRange()) * Math.abs(end - start));
            // The origin marker is a dot 5 dp across, drawn in the track color over the segment.
            canvas.drawCircle(originPointX, trackPosition, dpToPx(getContext(), 5) / 2, trackPaint);
        }
        // draw thumb
        if (thumb != null) {
            // The thumb is centered on the value point, using the width-based half on both axes.
            int thumbLeft = left - thumbHalf;
            final int thumbTop = trackPosition - thumbHalf;
            thumb.setBounds(thumbLeft, thumbTop, thumbLeft + thumbWidth, thumbTop + thumbHeight);
            thumb.draw(canvas);
        }
        if (hideText) {
            return;
        }
        // With pressToShowText, a bubble appears only while pressed, but without a bubble drawable
        // the plain label is drawn at all times. Otherwise the bubble shows while pressed and the
        // plain label the rest of the time.
        if (pressToShowText) {
            if (textThumb != null) {
                if (textShown) {
                    drawHorizontalTextThumb(canvas, left, progressStr);
                }
            } else {
                // Text is center-aligned, so this centers it on the thumb with its baseline
                // textMargin above the thumb's top edge.
                canvas.drawText(progressStr, left, trackPosition - thumbHalf - textMargin, textPaint);
            }
        } else {
            if (textShown && textThumb != null) {
                drawHorizontalTextThumb(canvas, left, progressStr);
            } else {
                canvas.drawText(progressStr, left, trackPosition - thumbHalf - textMargin, textPaint);
            }
        }
    }


    /**
     * Vertical counterpart of drawHorizontal: the value grows upward from start at the bottom, and
     * the label sits left of the track without textTag.
     */
    private void drawVertical(Canvas canvas) {
        // get text and measure it.
        final String progressStr = String.valueOf(progress);
        textPaint.getTextBounds(progressStr, 0, progressStr.length(), textBounds);
        // draw track
        trackPaint.setColor(backgroundColor);
        canvas.drawLine(trackPosition, start, trackPosition, end, trackPaint);
        // draw progress
        int totalPxLen = getProgressX();
        // Screen y grows downward, so the offset is subtracted from the bottom end.
        int bottom = start - totalPxLen;
        if (progress != 0) {
            trackPaint.setColor(progressColor);
            if (min < 0) {
                // Uses the same origin formula measured upward from start; e.g. min=-50, max=50,
                // start=220 and end=20 put value 0 at y=120.
                int originPointY = (int) (start - ((1f * Math.abs(min) / getProgressRange()) * (Math.max(end, start) - Math.min(end, start))));
                canvas.drawLine(trackPosition, Math.max(originPointY, bottom), trackPosition, Math.min(originPointY, bottom), trackPaint);
            } else {
                canvas.drawLine(trackPosition, start, trackPosition, bottom, trackPaint);
            }
        }
        if (showOrigin && min < 0) {
            trackPaint.setColor(backgroundColor);
            float originPointY = (float) (start - ((1f * Math.abs(min) / getProgressRange()) * Math.abs(end - start)));
            canvas.drawCircle(trackPosition, originPointY, dpToPx(getContext(), 5) / 2, trackPaint);
        }
        // draw thumb
        if (thumb != null) {
            final int thumbTop = bottom - thumbHalf;
            int thumbLeft = trackPosition - thumbHalf;
            thumb.setBounds(thumbLeft, thumbTop, thumbLeft + thumbWidth, thumbTop + thumbHeight);
            thumb.draw(canvas);
        }
        if (hideText) {
            return;
        }
        // Here pressToShowText hides every label until pressed. Otherwise a label is always drawn,
        // as a bubble when a bubble drawable exists.
        if (pressToShowText) {
            if (textShown) {
                if (textThumb != null) {
                    drawVerticalTextThumb(canvas, bottom, progressStr);
                } else {
                    // The text is center-aligned, so its right edge lands textMargin plus half a
                    // thumb left of the track. Adding half the text height to the baseline roughly
                    // centers it on the thumb.
                    canvas.drawText(progressStr, trackPosition - textMargin - thumbHalf - textBounds.width() / 2, /* 垂直居中 */
                            bottom + textBounds.height() / 2, textPaint);
                }
            }
        } else {
            if (textThumb != null) {
                drawVerticalTextThumb(canvas, bottom, progressStr);
            } else {
                canvas.drawText(progressStr, trackPosition - textMargin - thumbHalf - textBounds.width() / 2, /* 垂直居中 */
                        bottom + textBounds.height() / 2, textPaint);
            }
        }
    }

    /**
     * The bubble is pinned to the left padding and vertically centered on the thumb, with the text
     * shifted left of the bubble's middle by an eighth of its width.
     */
    private void drawVerticalTextThumb(Canvas canvas, int bottom, String progressStr) {
        final int top = bottom - textThumbHeight / 2;
        final int left = getPaddingLeft();
        textThumb.setBounds(left, top, left + textThumbWidth, top + textThumbHeight);
        textThumb.draw(canvas);
        canvas.drawText(progressStr, left + textThumbWidth / 2 - Math.abs(textBounds.width()) / 8, bottom + textBounds.height() / 2, textPaint);
    }

    /**
     * Only attributes actually set are visited, so a missing one keeps its field initializer, e.g.
     * progress 80 and pressToShowText false.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.HyzsTextSeekBar, defStyleAttr, 0);
        int count = attributes.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = attributes.getIndex(i);
            if (index == R.styleable.HyzsTextSeekBar_text_seek_thumb) {
                thumb = attributes.getDrawable(index);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_text_thumb) {
                textThumb = attributes.getDrawable(index);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_background_color) {
                backgroundColor = attributes.getColor(index, Color.GRAY);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_progress_color) {
                progressColor = attributes.getColor(index, Color.RED);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_text_color) {
                textColor = attributes.getColor(index, Color.WHITE);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_text_offset) {
                textMargin = attributes.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_text_size) {
                textSize = attributes.getDimensionPixelSize(index, 10);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_max) {
                max = attributes.getInteger(index, 100);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_min) {
                min = attributes.getInteger(index, 0);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_progress) {
                progress = attributes.getInteger(index, 50);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_progress_width) {
                progressWidth = attributes.getDimensionPixelSize(index, 10);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_Vertical) {
                vertical = attributes.getBoolean(index, false);
            } else if (index == R.styleable.HyzsTextSeekBar_press_to_show_text) {
                pressToShowText = attributes.getBoolean(index, true);
            } else if (index == R.styleable.HyzsTextSeekBar_show_origin) {
                showOrigin = attributes.getBoolean(index, false);
            } else if (index == R.styleable.HyzsTextSeekBar_text_seek_hide_text) {
                hideText = attributes.getBoolean(index, false);
            }
        }
        // Every value is copied into fields before the TypedArray is recycled, and nothing reads
        // it afterwards.
        attributes.recycle();
        // track paint
        trackPaint = new Paint();
        // The paints are built from the values read above; the setters for width, size and color
        // update them too.
        trackPaint.setStrokeWidth(progressWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        // text paint
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // drawFilter
        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        // cache
        textBounds = new Rect();
    }

    /**
     * Uses the bounds set during the last draw. Before any draw they are empty, so the result is
     * false, and without a thumb a press never starts a drag in seekOnlyPressThumb mode.
     */
    private boolean isTouchOnThumb(MotionEvent event) {
        if (thumb != null) {
            return thumb.getBounds().contains((int) event.getX(), (int) event.getY());
        } else {
            return false;
        }
    }

    private int getProgressRange() {
        return max - min;
    }

    private int getProgressX() {
        // Pixel distance from start to the value point, truncated to int. The track length is
        // taken as a positive span, so it works whether start lies above or below end.
        return (int) ((Math.abs(progress - min) * 1f / getProgressRange()) * (Math.max(end, start) - Math.min(end, start)));
    }

    private void setTextShown(boolean show) {
        // Invalidates only on a real change, so repeated press events do not redraw.
        if (show != textShown) {
            textShown = show;
            invalidate();
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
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
        // Only a zero size is filled in, so a size set earlier through a setter is kept; without a
        // drawable the size stays 0.
        if (thumbWidth == 0) {
            thumbWidth = thumb != null ? thumb.getIntrinsicWidth() : 0;
        }
        if (thumbHeight == 0) {
            thumbHeight = thumb != null ? thumb.getIntrinsicHeight() : 0;
        }
        thumbHalf = thumbWidth / 2;
        if (textThumbWidth == 0) {
            textThumbWidth = textThumb != null ? textThumb.getIntrinsicWidth() : 0;
        }
        if (textThumbHeight == 0) {
            textThumbHeight = textThumb != null ? textThumb.getIntrinsicHeight() : 0;
        }
        // The label room is sized from the sample "-100" plus textTag rather than the current
        // value, so the layout does not shift as the value changes.
        final String progressStr = -100 + textTag;
        textPaint.getTextBounds(progressStr, 0, progressStr.length(), textBounds);
        if (vertical) {
            // Vertical example: height 300, no padding and a thumb 40 wide give start 280 and end
            // 20, with the track x placed after the label column.
            start = getMeasuredHeight() - thumbHalf - getPaddingBottom();    // y
            end = getPaddingTop() + thumbHalf; // y
            // With a bubble the column is the bubble width alone; plain text adds textMargin to
            // its width.
            int textLen = (textThumb != null ? textThumbWidth : Math.abs(textBounds.width()) + textMargin);
            trackPosition = getPaddingLeft() + thumbHalf + textLen; // x
        } else {
            // Horizontal example: width 300, no padding and a thumb 40 wide give start 20 and end
            // 280, with the track y below the label row (bubble or text height) plus textMargin.
            start = getPaddingLeft() + thumbHalf; // x
            end = getMeasuredWidth() - thumbHalf - getPaddingRight(); // x
            int textLen = (textThumb != null ? textThumbHeight : Math.abs(textBounds.height())) + textMargin;
            trackPosition = getPaddingTop() + thumbHalf + textLen; // y
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled lets the event pass to the parent.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            // A press only shows the label. The value changes on move events, so a tap without
            // movement leaves it unchanged.
            case MotionEvent.ACTION_DOWN: {
                if (seekOnlyPressThumb) {
                    boolean isTouchOnThumb = isTouchOnThumb(event);
                    setTextShown(isTouchOnThumb);
                    // Returning false for a press off the thumb means this view receives no
                    // further events of that gesture.
                    return isTouchOnThumb;
                }
                setTextShown(true);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                int progress;
                if (vertical) {
                    int y = (int) event.getY();
                    // Linear map from the bottom, e.g. min=-50, max=50, start=220, end=20 and
                    // y=120 give 0.
                    if (y > start) {
                        progress = min;
                    } else if (y < end) {
                        progress = max;
                    } else {
                        progress = (int) (min + (start - event.getY()) / (float) (start - end) * getProgressRange());
                    }
                } else {
                    int x = (int) event.getX();
                    // Example: min=0, max=100, start=20, end=280 and x=150 give 130/260*100 = 50.
                    // Points beyond either end clamp to min or max.
                    if (x <= start) {
                        progress = min;
                    } else if (x >= end) {
                        progress = max;
                    } else {
                        progress = (int) (min + ((float) (x - start) / (float) (end - start)) * getProgressRange());
                    }
                }
                // setProgress clamps and redraws. The listener then gets the local value, already
                // inside [min, max], with false as the last argument.
                setProgress(progress);
                if (progressListener != null) {
                    progressListener.onProgress(TextSeekBar.this, progress, false);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            // Release and cancel hide the label and report the stored value with true as the last
            // argument.
            case MotionEvent.ACTION_UP: {
                setTextShown(false);
                if (progressListener != null) {
                    progressListener.onProgress(TextSeekBar.this, progress, true);
                }
                break;
            }
        }
        return true;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * The current value is not clamped to a new max or min until the next setProgress call.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * A value below min is raised to min. Either way it is then capped at max.
     */
    public void setProgress(int progress) {

        if (min < 0) {
            if (progress < min) {
                progress = min;
            }
        } else {
            progress = progress < min ? min : progress;
        }
        progress = progress > max ? max : progress;
        this.progress = progress;
        // No listener call here; only touch input notifies progressListener.
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setProgressListener(SeekBarProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
        // Updates the live paint as well, because draws read the stroke width from it.
        trackPaint.setStrokeWidth(progressWidth);
    }

    public void setSeekOnlyPressThumb(boolean force) {
        this.seekOnlyPressThumb = force;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
    }

    /**
     * Read in onMeasure, so it changes the layout only after the next measure pass.
     */
    public void setTextMargin(int textMargin) {
        this.textMargin = textMargin;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
    }

    public void setTextTag(String textTag) {
        this.textTag = textTag;
    }

    /**
     * A value set before the first measure replaces the bubble's intrinsic size. Its effect on the
     * track position appears at the next measure.
     */
    public void setTextThumbHeight(int textThumbHeight) {
        this.textThumbHeight = textThumbHeight;
    }

    public void setTextThumbWidth(int textThumbWidth) {
        this.textThumbWidth = textThumbWidth;
    }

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
     * start, end and trackPosition depend on orientation and are recomputed only in onMeasure, so
     * a switch needs a new layout pass to draw correctly.
     */
    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    /**
     * Called on each drag step with false and on release or cancel with true as the last argument.
     */
    public interface SeekBarProgressListener {
        void onProgress(TextSeekBar seekBar, int progress, boolean fromUser);
    }
}

/*
 * A seek bar that draws its progress number above the thumb and a mark at markProgress, and can
 * stand upright. For the vertical mode it swaps width and height in measuring and sizing, rotates
 * the canvas 90 degrees to draw the track, and maps touch Y to progress. Start and stop of
 * tracking are forwarded to changeListener, and each draw reports the thumb's current offset
 * through onDragProgress.
 */
package com.dallevex.nimogameassist.view.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.dallevex.nimogameassist.R;

/**
 * 美颜设置度数控件
 */
public class BeautySeekBar extends AppCompatSeekBar {

    private boolean vertical;

    public static interface OnBeautySeekBarChangeListener {

        void onStartTrackingTouch2(SeekBar seekBar);

        void onDragProgress(SeekBar seekBar, int position, float displayX);

        void onStopTrackingTouch2(SeekBar seekBar);
    }

    private Paint textPaint;
    private Drawable markDrawable;
    private Rect textBounds = new Rect();
    /**
     * Half of this is used as left and right padding, so the thumb's centre can reach both ends of
     * the track without being clipped.
     */
    private int thumbWidth = dpToPx(50);
    /**
     * Equal to thumbWidth, so the (maxWidth - thumbWidth) / 2 term in onDraw is currently 0.
     */
    private int maxWidth = dpToPx(50);

    private int bgColor = 0x33FFFFFF;       //默认半透明白色
    private int foregroundColor = 0XFFFFC000;
    private int textColor = 0xFFFFFFFF;
    /**
     * Progress value at which the mark drawable is drawn; 0 hides the mark.
     */
    private int markProgress = 50;

    public BeautySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BeautySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public BeautySeekBar(Context context) {
        this(context, null);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.br_beautySeekBar);
            bgColor = typedArray.getColor(R.styleable.br_beautySeekBar_br_seekBarBgColor, bgColor);
            foregroundColor = typedArray.getColor(R.styleable.br_beautySeekBar_br_seekBarFornkColor, foregroundColor);
            // The text colour is read from the same attribute as the foreground colour.
            textColor = typedArray.getColor(R.styleable.br_beautySeekBar_br_seekBarFornkColor, textColor);
            vertical = typedArray.getBoolean(R.styleable.br_beautySeekBar_br_isVertical, false);
            typedArray.recycle();
        }
    }

    private OnBeautySeekBarChangeListener changeListener;

    private void init(AttributeSet attrs) {
        readAttributes(attrs);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(spToPx(14));
        // Text size is set in sp, so it scales with the user's font setting.
        setPadding(thumbWidth / 2, 0, thumbWidth / 2, 0);
        markDrawable = getContext().getDrawable(R.drawable.br_beautyseek_mark);

        // This claims the single platform listener slot, so outside callers should use
        // changeListener rather than setOnSeekBarChangeListener.
        this.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch2(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch2(seekBar);
                }
            }
        });
    }

    public void setMarkProgress(int markProgress) {
        this.markProgress = markProgress;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (vertical) {
            // Vertical mode passes swapped sizes so the base class lays out its track along the
            // view's height.
            super.onSizeChanged(h, w, oldh, oldw);
        } else {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (vertical) {
            // Measures as if lying flat, then swaps the result so the view comes out tall and
            // narrow.
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        //旋转
        if (vertical) {
            canvas.save();
            // Rotating 90 degrees about the origin moves drawing off to the left, and translating
            // by -getWidth brings it back inside the view.
            canvas.rotate(90);
            canvas.translate(0, -getWidth());
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }

        //绘制进度值
        String text = getProgress() + "";
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float thumbX = getProgress() / (float) getMax();
        // The label is centred over the thumb, whose centre runs from thumbWidth/2 to width -
        // thumbWidth/2. With thumbWidth 50, text 16 wide, progress 50 of 100 and width 400: v1 =
        // 17 - 25 = -8, so x = -8 + 200 = 192.
        final float v1 = (thumbWidth - textBounds.width()) / 2 - thumbWidth * thumbX;
        float x = v1 + getWidth() * thumbX;
        float y = getHeight() / 2f - textBounds.height() - dpToPx(5);       //往上偏移5
        if (vertical) {
            // When vertical, the label sits left of the centre line by its own width plus 15dp and
            // is centred vertically, so it does not follow the thumb.
            x = getWidth() / 2 - textBounds.width() - dpToPx(15);
            y = getHeight() / 2f + textBounds.height() / 2;
        }
        textPaint.setColor(textColor);
        canvas.drawText(text, x, y, textPaint);


        //绘制标记
        float mThumbPosX = markProgress / (float) getMax();
        // The mark is centred on markProgress/max of the full width, so with width 400, mark 50
        // and max 100 it is centred at x 200.
        int l = (int) (getWidth() * mThumbPosX - markDrawable.getIntrinsicWidth() / 2);
        int t = (int) (getHeight() / 2f - markDrawable.getIntrinsicHeight() / 2);
        if (markDrawable != null && mThumbPosX != 0) {
            markDrawable.setBounds(l, t, l + markDrawable.getIntrinsicWidth(), t + markDrawable.getIntrinsicHeight());
            markDrawable.draw(canvas);
        }

        //拖拽监听
        if (null != changeListener) {
            float dragPosX = getProgress() / (float) getMax();
            // With maxWidth equal to thumbWidth, displayX reduces to (width - thumbWidth) *
            // fraction, the thumb's left edge measured from the start of the padding; 400 wide at
            // half progress gives 175.
            final float basePosX = (getWidth() * dragPosX) - (maxWidth - thumbWidth) / 2;        //起点坐标
            float displayX = basePosX - thumbWidth * dragPosX;
            // This fires on every redraw while a listener is set, not only while the thumb is
            // being dragged.
            changeListener.onDragProgress(this, getProgress(), displayX);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //旋转处理
        if (!vertical) {
            // Horizontal bars keep the platform's drag handling and its tracking callbacks; the
            // vertical path below does not call them.
            return super.onTouchEvent(event);
        }
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Progress follows the finger's Y position, for example Y 300 in a 400-high view
                // with max 100 sets 75.
                setProgress((int) (getMax() * event.getY() / getHeight()));
                break;
            default:
                break;
        }
        return true;
    }


    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        if (vertical) {
            // Rerunning the swapped size pass makes the base class place the track and thumb again
            // for the new progress.
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
    }

    public int dpToPx(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int spToPx(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}

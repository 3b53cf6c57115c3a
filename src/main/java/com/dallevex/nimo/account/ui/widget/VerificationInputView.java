/*
 * Edit field for a verification code of a fixed number of digits. The built-in background and
 * cursor are hidden, and the field draws one rounded box per digit, with the typed characters
 * centred in their boxes. Layout runs right to left when shouldRTL is set and the locale is RTL.
 * Size comes from onMeasure, which divides the width into equal boxes. The field listens to its
 * own text: it cuts extra characters, reports completion once per time the length reaches the
 * digit count, and clears the error state when the text gets shorter. Setters change the drawing
 * state and request a redraw.
 */
package com.dallevex.nimo.account.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.utils.CommonUtil;

/**
 * 验证码输入框
 *
 * 1、支持RTL模式
 */
public class VerificationInputView extends AppCompatEditText implements TextWatcher {

    /**
     * Number of digit boxes (4 if not set in XML); also the maximum text length kept by
     * afterTextChanged.
     */
    private int figures;

    /**
     * Right-to-left box order needs both this flag and an RTL locale.
     */
    private boolean shouldRtl;

    private int verCodeMargin;

    private int normalBoundColor;

    private int errorBoundColor;

    private int itemBackgroundColor;

    private int strokeWidth;


    private Paint fillPaint, strokePaint;

    private boolean isError = false;

    // 验证码的输入监听
    private OnVerificationCodeChangedListener listener;

    /**
     * One reusable rectangle per box, refilled on each draw so no objects are allocated while
     * drawing.
     */
    private RectF[] rectFs;

    /**
     * Guards onCompleted so it fires only once until the text drops below the digit count again.
     */
    private boolean completed = false; //state indicating whether input is finished.

    private int textLength = 0;

    /**
     * Width of one box, computed in onMeasure; drawing depends on measurement having run first.
     */
    private int itemWidth = 0; //input item width

    /**
     * Stroke width in pixels, copied from strokeWidth when the paints are built; it insets the box
     * edges and adds to the measured height.
     */
    private int strokeWidthPx;

    public VerificationInputView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute.
        this(context, attrs, -1);
    }

    public VerificationInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent)); // make the backgroud to be transparent.
        initPaints();
        setCursorVisible(false);
        setFocusableInTouchMode(true);
        // Registers the view as its own text watcher, which the three TextWatcher methods below
        // depend on.
        super.addTextChangedListener(this);
    }

    public VerificationInputView(Context context) {
        this(context, (AttributeSet)null);
    }


    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,getResources().getDisplayMetrics());
    }

    private int getColorCompat(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    /**
     * Falls back to the full display width when the parent gives no exact width.
     */
    static int getScreenWidth(Context context) {
        DisplayMetrics displatMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displatMetrics);
        return displatMetrics.widthPixels;
    }

    private void initAttributes(AttributeSet attrs) {
        // Attributes not set in XML fall back to the defaults here: 4 digits, no RTL, 0 margin,
        // the listed colour resources, and a 1dp stroke.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.VerCodeEditText);
        this.figures = typedArray.getInteger(R.styleable.VerCodeEditText_figures, 4);
        this.shouldRtl = typedArray.getBoolean(R.styleable.VerCodeEditText_shouldRTL, false);
        this.verCodeMargin = (int)typedArray.getDimension(R.styleable.VerCodeEditText_verCodeMargin, 0.0F);
        this.normalBoundColor = typedArray.getColor(R.styleable.VerCodeEditText_normalBoundColor, this.getColorCompat(R.color.color_f0f0f0));
        this.errorBoundColor = typedArray.getColor(R.styleable.VerCodeEditText_errorBoundColor, this.getColorCompat(R.color.color_ff0000));
        this.itemBackgroundColor = typedArray.getColor(R.styleable.VerCodeEditText_itemBackgroundColor, this.getColorCompat(R.color.color_fafafa));
        this.strokeWidth = typedArray.getDimensionPixelSize(R.styleable.VerCodeEditText_strokeWidth, dpToPx(1));

        typedArray.recycle();
        // Sized to the figures value from XML; setFigures grows the array later if needed.
        this.rectFs = new RectF[this.figures];

        for(int i = 0; i < this.figures; ++i) {
            this.rectFs[i] = new RectF();
        }

    }

    private void initPaints() {
        this.fillPaint = new Paint();
        this.strokePaint = new Paint();
        fillPaint.setColor(this.itemBackgroundColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokeWidthPx = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidthPx);
        // isError is still false during construction, so the stroke starts in the normal colour.
        if(this.isError) {
            strokePaint.setColor(this.errorBoundColor);
        } else {
            strokePaint.setColor(this.normalBoundColor);
        }

    }

    public void afterTextChanged(Editable editable) {
        textLength = getText().length();
        postInvalidate();
        // 如果输入长度等于验证码长度  表示完成输入;设置已完成状态，调用完成监听。
        if(getText().length() == figures) {
            // Completion is reported only on the change that first reaches the digit count, not on
            // later edits that keep the same length.
            if(!completed) {
                completed = true;
                if(listener != null) {
                    listener.onCompleted(getText());
                }
            }
        } else if(getText().length() > figures) {
            // Extra characters are cut back to figures. The delete re-enters this method at
            // exactly figures, which reports completion unless it was already reported.
            getText().delete(figures, getText().length());
        } else if(getText().length() < figures) {
            // Going below the digit count arms completion again and turns off the error border, so
            // editing after an error clears the red outline.
            completed = false;
            this.setIsError(false);
        }

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        textLength = getText().length();
        postInvalidate();
    }

    protected void onDraw(Canvas canvas) {
        textLength = getText().length();
        int i;
        if (CommonUtil.isRtlSupported())
        {
            i = itemWidth - getPaddingStart() - getPaddingEnd();
        }
        else
        {
            i = itemWidth - getPaddingLeft() - getPaddingRight();
        }

        // Box width is itemWidth minus the view's horizontal padding, using start and end padding
        // where RTL is supported.
        int vCodeWidth = i;
        int vCodeHeight = this.getHeight();

        for(i = 0; i < figures; ++i) {
            canvas.save();
            int top = strokeWidthPx / 2;
            int left;
            int right;
            // Boxes are inset by the stroke width so the outline stays inside the view's bounds.
            int bottom = vCodeHeight - strokeWidthPx;
            if ( shouldRtl && CommonUtil.isRtlLocale() )
            {
                // RTL mirrors the LTR layout from the right edge. For box i, with width w, margin
                // m and stroke s, the LTR left edge is i*(w+m) + s/2; in RTL the right edge is
                // getWidth() - i*(w+m) - s/2.
                left = getWidth() - i * vCodeWidth - i * verCodeMargin - vCodeWidth + strokeWidthPx / 2;
                right = getWidth() - i * vCodeWidth - i * verCodeMargin - strokeWidthPx / 2;
            }
            else
            {
                left = i * vCodeWidth + i * verCodeMargin + strokeWidthPx / 2;
                right = vCodeWidth + i * vCodeWidth + i * verCodeMargin - strokeWidthPx / 2;
            }
            // Scroll offsets are added because an EditText canvas is translated by its scroll
            // position; this keeps the boxes in place if the text scrolls.
            rectFs[i].set(left + getScrollX(), top + getScrollY(), right + getScrollX(), bottom + getScrollY());
            // Fill is drawn before stroke, so the border stays visible on top of the background.
            canvas.drawRoundRect(rectFs[i], dpToPx(4) , dpToPx(4) , fillPaint);
            canvas.drawRoundRect(rectFs[i], dpToPx(4) , dpToPx(4) , strokePaint);
            canvas.restore();
        }

        String text = getText().toString();
        char[] chars = text.toCharArray();

        // Loops over the actual characters, which afterTextChanged keeps at no more than figures.
        for(i = 0; i < chars.length; ++i) {
            canvas.save();
            float centerX;
            if ( shouldRtl && CommonUtil.isRtlLocale() )
            {
                // Centres the character in box i, measuring from the right edge in RTL and from
                // the left otherwise.
                centerX = (float)((int)((float)this.getWidth() - (float)i*(float)vCodeWidth - (float)i*(float)verCodeMargin) - vCodeWidth / 2);
            }
            else
            {
                centerX = (float)((int)((float)i*(float)vCodeWidth + (float)i*(float)verCodeMargin) + vCodeWidth / 2);
            }
            // Reuses the view's own text paint, so the characters keep the configured font, size
            // and text colour.
            Paint paint = this.getPaint();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(this.getCurrentTextColor());
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Centres the glyph vertically: it takes half the space left after the font height
            // (bottom - top) and subtracts top, which is negative, to get the baseline.
            float baseline = ((float)vCodeHeight - fontMetrics.bottom + fontMetrics.top) / 2.0F - fontMetrics.top;
            canvas.drawText(String.valueOf(chars[i]), centerX + (float)this.getScrollX(), baseline, paint);
            canvas.restore();
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if(widthMode != MeasureSpec.EXACTLY) {
            width = getScreenWidth(this.getContext());
        }

        // Boxes share the width after the gaps between them. Example: width 1080, margin 24, 4
        // digits gives (1080 - 3*24) / 4 = 252.
        this.itemWidth = (width - this.verCodeMargin * (this.figures - 1)) / this.figures;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if(heightMode != MeasureSpec.EXACTLY) {
            // Without an exact height the boxes come out square; the stroke width is then added so
            // the bottom outline is not clipped.
            height = this.itemWidth;
        }

        this.setMeasuredDimension(width, height + this.strokeWidthPx);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.textLength = getText().length();
        this.postInvalidate();
        if(this.listener != null) {
            // Forwards every edit to the listener with the full current text, not only the changed
            // slice.
            this.listener.onTextChanged2(this.getText(), start, before, count);
        }

    }

    /**
     * Declared final and always passes false, so the cursor stays hidden whatever a caller asks
     * for.
     */
    public final void setCursorVisible(boolean visible) {
        super.setCursorVisible(false);
    }

    public void setErrorBoundColor(int errorBoundColor) {
        this.errorBoundColor = errorBoundColor;
        this.postInvalidate();
    }

    public void setFigures(int figures) {
        this.figures = figures;
        // one rect per figure is drawn, so the array has to grow with it
        if (figures > this.rectFs.length) {
            this.rectFs = new RectF[figures];
            for (int i = 0; i < figures; ++i) {
                this.rectFs[i] = new RectF();
            }
        }
        this.postInvalidate();
    }

    public void setIsError(boolean isError) {
        // Only the stroke colour changes; the boxes are redrawn with the error or normal border.
        this.isError = isError;
        if(isError) {
            this.strokePaint.setColor(this.errorBoundColor);
        } else {
            this.strokePaint.setColor(this.normalBoundColor);
        }

        this.postInvalidate();
    }

    public void setItemBackgroundColor(int itemBackgroundColor) {
        this.itemBackgroundColor = itemBackgroundColor;
        this.postInvalidate();
    }

    public void setNormalBoundColor(int normalBoundColor) {
        this.normalBoundColor = normalBoundColor;
        this.postInvalidate();
    }

    /**
     * A null listener turns off both the per-edit and the completion callbacks.
     */
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.postInvalidate();
    }

    public void setVerCodeMargin(int verCodeMargin) {
        this.verCodeMargin = verCodeMargin;
        this.postInvalidate();
    }

    /**
     * onTextChanged2 fires on every edit; onCompleted fires once each time the length reaches the
     * digit count.
     */
    public interface OnVerificationCodeChangedListener {

        void onTextChanged2(CharSequence text, int start, int before, int count);

        void onCompleted(CharSequence text);
    }
}

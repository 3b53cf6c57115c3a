/*
 * An edit text that draws its own content: a row of figureCount rounded boxes, each filled and
 * outlined, with one typed character centred in each box. It listens to its own text changes,
 * requests a redraw on each one and passes them to an optional listener. When the length reaches
 * figureCount it reports completion once, and it cuts off any extra characters. A shorter text
 * clears the completion flag and the error outline. Styled attributes supply the count, spacing,
 * colours, stroke and right-to-left handling, while the cursor stays hidden and the background
 * transparent so only the drawn boxes show.
 */
package com.dallevex.nimo.usersystem.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.dallevex.nimo.R;

import huya.com.libcommon.utils.CommonUtil;

public class VerificationInputView extends AppCompatEditText implements
        TextWatcher {

    private int figureCount;

    private int verCodeMargin; // px  验证码间距

    private Paint boundPaint;

    private Paint fillPaint;

    /**
     * Chooses which of the two bound colours boundPaint uses for the outlines.
     */
    private boolean isError = false;

    private int normalBoundColor;
    private int errorBoundColor;
    private int itemBackgroundColor;
    /**
     * Raw stroke value, taken from the attribute in pixels or from the setStrokeWidth argument.
     */
    private int strokeWidthPx;

    /**
     * Stroke width the paint and all layout maths use, in pixels.
     */
    private int strokeWidth;

    /**
     * Boxes are laid out from the right only when this flag is set and the layout is
     * right-to-left.
     */
    private boolean rtlEnabled;

    private OnVerificationCodeChangedListener codeChangedListener;


    /**
     * One rect per box, reused on every draw. After setFigures lowers the count, the array can be
     * longer than figureCount.
     */
    private RectF[] boxRects;
    /**
     * Set when the text first reaches figureCount so onCodeCompleted fires once per completion. It
     * is cleared when the text gets shorter.
     */
    private boolean codeCompleted = false;
    private int textLength = 0;
    /**
     * Width of one box slot, computed in onMeasure and read by onDraw.
     */
    private int itemWidth = 0;

    public VerificationInputView(Context context) {
        this(context, null);
    }

    public VerificationInputView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VerificationInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //设置属性
        readAttributes(attrs);
        // The normal background is hidden so only the boxes drawn in onDraw show.
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        //设置外观
        initPaints();

        setCursorVisible(false);
        // Lets a touch give the view focus, so typing can start on tap even with the cursor
        // hidden.
        setFocusableInTouchMode(true);
        //设置文字改变监听
        super.addTextChangedListener(this);
    }

    private void initPaints() {
        fillPaint = new Paint();
        boundPaint = new Paint();
        fillPaint.setColor(itemBackgroundColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        boundPaint.setStyle(Paint.Style.STROKE);
        boundPaint.setAntiAlias(true);
        // The attribute is read in pixels, so it is used as is. For example, the default of 1 dp
        // at density 3 gives a 3 px stroke.
        strokeWidth = strokeWidthPx;
        boundPaint.setStrokeWidth(strokeWidth);
        if (isError) {
            boundPaint.setColor(errorBoundColor);
        } else {
            boundPaint.setColor(normalBoundColor);
        }
    }


    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerCodeEditText);
        // Indices refer to the VerCodeEditText styleable. The defaults are 4 figures, no
        // right-to-left, no margin, a 1 dp stroke and three colour resources.
        figureCount = typedArray.getInteger(1, 4);
        rtlEnabled = typedArray.getBoolean(4, false);
        verCodeMargin = (int) typedArray.getDimension(6, 0);
        normalBoundColor = typedArray.getColor(3, getColorFromRes(R.color.color_f0f0f0));
        errorBoundColor = typedArray.getColor(0, getColorFromRes(R.color.color_ff0000));
        itemBackgroundColor = typedArray.getColor(2, getColorFromRes(R.color.color_fafafa));
        strokeWidthPx = typedArray.getDimensionPixelSize(5, dpToPx(1));

        typedArray.recycle();
        // The array is sized once here, so setFigures has to grow it when the count rises.
        boxRects = new RectF[figureCount];
        for (int i = 0; i < figureCount; i++) {
            boxRects[i] = new RectF();
        }
    }

    @Override
    public final void setCursorVisible(boolean visible) {
        // The argument is ignored, so every caller, including the constructor, leaves the cursor
        // hidden. Being final, this cannot be overridden in a subclass.
        super.setCursorVisible(false);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact width the view takes the full screen width rather than the parent's
        // limit.
        if (specModeWidth != MeasureSpec.EXACTLY) {
            specSizeWidth = getScreenWidth(getContext());
        }
        // Each slot gets an equal share of the width left after the gaps. With 1000 px, 4 figures
        // and a 20 px margin, that is (1000 − 60) / 4 = 235 px, and integer division drops any
        // remainder.
        itemWidth = (specSizeWidth - verCodeMargin * (figureCount - 1)) / figureCount;
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int totalHeight;
        // An exact height gets the stroke added. Otherwise the boxes are square: the slot width
        // plus the stroke.
        if (specModeHeight == MeasureSpec.EXACTLY) {
            totalHeight = specSizeHeight + strokeWidth;
        } else {
            totalHeight = itemWidth + strokeWidth;
        }
        setMeasuredDimension(specSizeWidth, totalHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        textLength = getText().length();
        int itemW = 0;
        if (CommonUtil.isAboveAndroid_JELLY_BEAN()) {
            // Box width is the slot width minus the start and end padding. The positions below
            // also step by this reduced width plus the margin, so padding narrows the whole row.
            itemW = itemWidth - getPaddingStart() - getPaddingEnd();
        } else {
            itemW = itemWidth - getPaddingLeft() - getPaddingRight();
        }
        int itemH = getHeight();
        // draw
        for (int i = 0; i < figureCount; i++) {
            canvas.save();
            // Half a stroke at the top and a full stroke at the bottom keep the centred outline
            // inside the view.
            int startY = strokeWidth / 2;
            int stopY = itemH - strokeWidth;
            int startX, stopX;
            if (rtlEnabled && CommonUtil.isLayoutRTL()) {
                // Slot i is mirrored from the right edge. With a width of 1000, itemW 235 and
                // margin 20, box 0 spans 765 to 1000 and box 1 spans 510 to 745, before the
                // half-stroke inset.
                startX = getWidth() - i * itemW - verCodeMargin * i - itemW + strokeWidth / 2;
                stopX = getWidth() - i * itemW - verCodeMargin * i - strokeWidth / 2;
            } else {
                startX = itemW * i + verCodeMargin * i + strokeWidth / 2;
                stopX = itemW * i + verCodeMargin * i + itemW - strokeWidth / 2;
            }
            // The scroll offset is added so the boxes stay in place when the edit text scrolls its
            // content.
            boxRects[i].set(startX + getScrollX(), startY + getScrollY(), stopX + getScrollX(), stopY + getScrollY());
            // The fill is drawn first and then the outline on the same rect, both with a 4 dp
            // corner radius, so the stroke lies on top.
            canvas.drawRoundRect(boxRects[i], dpToPx(4), dpToPx(4), fillPaint);
            canvas.drawRoundRect(boxRects[i], dpToPx(4), dpToPx(4), boundPaint);
            canvas.restore();
        }
        String text = getText().toString();
        TextPaint textPaint;
        Paint.FontMetrics fm;
        float baseline, x;
        // draw text
        for (int i = 0; i < text.length(); i++) {
            canvas.save();
            if (rtlEnabled && CommonUtil.isLayoutRTL()) {
                x = getWidth() - i * itemW - verCodeMargin * i - (itemW / 2);
            } else {
                // x is the centre of slot i. It matches the box because the paint aligns text to
                // CENTER.
                x = (i * itemW + verCodeMargin * i) + (itemW / 2);
            }

            textPaint = getPaint();
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(getCurrentTextColor());
            fm = textPaint.getFontMetrics();
            // This centres the glyph vertically. With itemH 100, top −40 and bottom 10, (100 − 10
            // − 40) / 2 = 25, then subtracting top gives a baseline at 65, so the glyph spans 25
            // to 75.
            baseline = (itemH - fm.bottom + fm.top) / 2 - fm.top;
            canvas.drawText(String.valueOf(text.charAt(i)), x + getScrollX(), baseline, textPaint);
            canvas.restore();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Before and during a change, the view only refreshes the cached length and schedules a
        // redraw from any thread.
        textLength = getText().length();
        postInvalidate();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        textLength = getText().length();
        postInvalidate();
        // This fires for every edit, including the trailing delete made in afterTextChanged.
        if (codeChangedListener != null) {
            codeChangedListener.onCodeChanged(getText(), start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        textLength = getText().length();
        postInvalidate();
        if (getText().length() == figureCount) {
            if (!codeCompleted) {
                codeCompleted = true;
                if (codeChangedListener != null) {
                    codeChangedListener.onCodeCompleted(getText());
                }
            }
        } else if (getText().length() > figureCount) {
            // The delete calls afterTextChanged again with exactly figureCount characters. That
            // call reports completion unless it was already reported.
            getText().delete(figureCount, getText().length());
        } else if (getText().length() < figureCount) {
            // Dropping below full length re-arms completion and resets the outline, so editing a
            // code marked wrong drops the error colour.
            codeCompleted = false;
            setIsError(false);
        }
    }

    public void setFigures(int figures) {
        // Only a redraw is requested. itemWidth keeps the slot width from the last measure pass
        // until the view is laid out again.
        this.figureCount = figures;
        // grow the box array so onDraw has a rect for every figure
        if (figures > boxRects.length) {
            RectF[] rects = new RectF[figures];
            for (int i = 0; i < figures; i++) {
                rects[i] = new RectF();
            }
            boxRects = rects;
        }
        postInvalidate();
    }

    public void setVerCodeMargin(int verCodeMargin) {
        // onDraw uses the new gap at once, but the slot width still comes from the last measure
        // pass.
        this.verCodeMargin = verCodeMargin;
        postInvalidate();
    }

    public void setIsError(boolean error) {
        // This recolours only the outline. The next edit that leaves the code short resets it to
        // false.
        isError = error;
        if (isError) {
            boundPaint.setColor(errorBoundColor);
        } else {
            boundPaint.setColor(normalBoundColor);
        }
        postInvalidate();
    }

    public void setNormalBoundColor(int color) {
        normalBoundColor = color;
        if (!isError) {
            boundPaint.setColor(normalBoundColor);
        }
        postInvalidate();
    }

    public void setErrorBoundColor(int color) {
        errorBoundColor = color;
        if (isError) {
            boundPaint.setColor(errorBoundColor);
        }
        postInvalidate();
    }

    public void setItemBackgroundColor(int color) {
        itemBackgroundColor = color;
        fillPaint.setColor(itemBackgroundColor);
        postInvalidate();
    }

    public void setStrokeWidth(int strokeSize) {
        strokeWidthPx = strokeSize;
        // Here the argument is treated as dp and converted, so 2 at density 3 gives a 6 px stroke.
        strokeWidth = dpToPx(strokeWidthPx);
        boundPaint.setStrokeWidth(strokeWidth);
        postInvalidate();
    }

    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener codeChangedListener) {
        this.codeChangedListener = codeChangedListener;
    }

    private int getColorFromRes(@ColorRes int resColor) {
        return ContextCompat.getColor(getContext(), resColor);
    }


    // convert from dp to px.
    private int dpToPx(int dp) {
        // The cast truncates: at density 1.5, 1 dp gives 1 px and 4 dp gives 6 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    static int getScreenWidth(Context ctx) {
        // Reads the default display's width in pixels. onMeasure uses it when the parent does not
        // fix the width.
        DisplayMetrics DM = new DisplayMetrics();
        ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(DM);
        return DM.widthPixels;
    }


    /**
     * onCodeChanged fires on every edit, while onCodeCompleted fires only when the length first
     * reaches figureCount.
     */
    public interface OnVerificationCodeChangedListener {

        void onCodeCompleted(CharSequence code);

        void onCodeChanged(CharSequence code, int start, int before, int count);
    }
}

/*
 * Draws its text twice, first as a solid-color outline and then as a vertically gradient fill on
 * top, giving outlined gradient text. Callers set up the two paints through setStrokeGradient, or
 * through configurePaints directly, and may add a shadow with setShadow. onDraw then uses those
 * paints instead of the normal TextView rendering, centering the text horizontally on the view's
 * baseline.
 */
package com.dallevex.nimo.livingroom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

@SuppressLint("AppCompatCustomView")
public class StorkeTextView extends TextView {
    /**
     * Paint for the outline pass; setShadow attaches its shadow only to this paint.
     */
    private Paint strokePaint = new Paint();
    private Paint fillPaint = new Paint();

    public StorkeTextView(Context context) {
        super(context);
    }

    public StorkeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StorkeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StorkeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Parses the three color strings with Color.parseColor, converts the stroke width and gradient
     * height from dp to px, then builds a top-to-bottom gradient over that height for the fill.
     */
    public void setStrokeGradient(String strokeColor, String gradientStartColor, String gradientEndColor, float strokeWidth, int height) {
        int mStrokeColor = Color.parseColor(strokeColor);
        int mSolidColorStart = Color.parseColor(gradientStartColor);
        int mSolidColorEnd = Color.parseColor(gradientEndColor);
        float mTextStrokeWidth = dpToPx(getContext(), strokeWidth);
        int mHeight = dpToPx(getContext(), height);
        // The gradient runs from y=0 to mHeight px, and CLAMP keeps the end colors past that band.
        Shader shader = new LinearGradient(0, 0, 0, mHeight, new int[]{mSolidColorStart, mSolidColorEnd}, null, Shader.TileMode.CLAMP);
        configurePaints(mStrokeColor, mTextStrokeWidth, shader);
    }


    public void configurePaints(int color, float textStrokeWidth, Shader shader) {

        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setFilterBitmap(true);
        strokePaint.setStrokeWidth(textStrokeWidth);
        strokePaint.setColor(color);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setFilterBitmap(true);

        fillPaint.setShader(shader);

        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The text size is copied when this runs, so a later setTextSize reaches these paints only
        // after another configure call.
        float mTextSize = getTextSize();
        strokePaint.setTextSize(mTextSize);
        fillPaint.setTextSize(mTextSize);
    }


    public void setShadow(float radius, float dx, float dy, String shadowColor) {
        strokePaint.setShadowLayer(radius, dx, dy, Color.parseColor(shadowColor));//设置阴影
    }

    /**
     * Rounds to the nearest pixel: 2dp at density 3.0 gives 2*3+0.5 = 6.5, which is cast to 6.
     */
    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Does not call super, so the TextView's own text rendering is skipped and only the two passes
     * below appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        int width = getMeasuredWidth();
        // Before layout has given a width, measures with unspecified specs (0) and sets the width
        // to the natural width plus twice the stroke width.
        if (width == 0) {
            measure(0, 0);
            width = (int) (getMeasuredWidth() + strokePaint.getStrokeWidth() * 2);
            setWidth(width);
        }

        float baseY = getBaseline();
        // Centers horizontally: a width of 300 and a text width of 200 give a baseX of 50.
        float baseX = (width - strokePaint.measureText(text)) / 2;

        // The outline is drawn first and the fill second, so the fill covers the inner half of the
        // stroke and the outline shows around it.
        canvas.drawText(text, baseX, baseY, strokePaint);
        canvas.drawText(text, baseX, baseY, fillPaint);
    }

}

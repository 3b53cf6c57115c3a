/*
 * Text view that paints its text twice, first as an outline with a solid stroke paint and then
 * with a fill paint that can carry a gradient, centred horizontally on the baseline.
 * setStrokeStyle configures both paints. setGradientStroke converts dp values and builds a
 * vertical gradient before handing over to it. One of them has to run before drawing gives the
 * styled look, since both paints start as defaults. onDraw does not call the superclass draw, so
 * these two drawText calls are the only text rendering.
 */
package com.dallevex.nimo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.nimo.utils.LogUtil;

@SuppressLint("AppCompatCustomView")
public class StorkeTextView extends TextView {

    private Paint strokePaint, fillPaint;
    private float  strokeWidth;

    public StorkeTextView(Context context) {
        super(context);
        strokePaint = new Paint();
        fillPaint = new Paint();
    }

    public StorkeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint();
        fillPaint = new Paint();
    }

    public StorkeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint = new Paint();
        fillPaint = new Paint();
    }

    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 2 dp at density 2.75 is 5.5 + 0.5, giving 6 px.
        return (int) (dp * density + 0.5F);
    }
    /**
     * 一些样式设置
     *
     * @param storkeColor 描边颜色
     * @param strokeWidth 描边宽度
     * @param shader      渐变色
     */
    public void setStrokeStyle(int storkeColor, float strokeWidth, Shader shader) {
        this.strokeWidth = strokeWidth;
        setTypeface(Typeface.DEFAULT_BOLD);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setFilterBitmap(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(storkeColor);
        // 这里是字体加粗，描边的另一种方式，也可以自行设置paint加粗
        strokePaint.setFakeBoldText(true);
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

        // The view's text size is copied into the paints only here, so set the text size before
        // calling this.
        float textSize = getTextSize();
        strokePaint.setTextSize(textSize);
        fillPaint.setTextSize(textSize);
    }

    /**
     * 设置渐变色的stroke
     * @param strokeColor  描边颜色
     * @param startColor   渐变色开始颜色
     * @param endColor     渐变色结束颜色
     * @param strokeWidth  描边宽度(dp)
     * @param shaderHeight 渐变高度(dp)
     */
    public void setGradientStroke(String strokeColor, String startColor, String endColor, float strokeWidth, int shaderHeight) {
        // The gradient runs from y=0 down to shaderHeight px, and CLAMP keeps the end colour below
        // that. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        setStrokeStyle(Color.parseColor(strokeColor), dpToPx(getContext(), strokeWidth), new LinearGradient(0, 0, 0, dpToPx(getContext(), shaderHeight), new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String info = getText().toString();

        int xStart = getMeasuredWidth() ;

        // With no measured width yet, the view is measured unconstrained and widened by the stroke
        // on both sides so the outline is not cut off.
        if (xStart == 0) {
            measure(0,0);

            float stroke = strokePaint.getStrokeWidth();

            int newWidth = (int) (getMeasuredWidth() + stroke * 2);
            setWidth(newWidth);
            LogUtil.debugFormat("dq-box22", "width222=%s,strokeWidth=%s", newWidth,stroke);

            xStart = newWidth;
        }

        float yStart = getBaseline();

        // Centres using the stroke paint's text width: a 300 px view and 200 px of text give x =
        // 50.
        float xFinal = (xStart - strokePaint.measureText(info)) / 2;

        // Stroke first, then fill on top, so the fill covers the inside and the stroke shows
        // around the glyph edges.
        canvas.drawText(info, xFinal, yStart, strokePaint);
        canvas.drawText(info, xFinal, yStart, fillPaint);
    }

}

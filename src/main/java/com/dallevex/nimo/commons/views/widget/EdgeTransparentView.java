/*
 * Fades each child of this FrameLayout out toward its edges. Each child is drawn into its own
 * offscreen layer, then a white-to-clear gradient is painted over it with DST_OUT, which erases
 * pixels in step with the gradient's alpha. One vertical gradient band serves all four edges: the
 * canvas is rotated about the view's center before the same rectangle is drawn. The shader and
 * cached size are set in onSizeChanged, so that must run before drawing.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.component.commons.views.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class EdgeTransparentView extends FrameLayout {
    private Paint edgePaint;

    /**
     * The gradient is opaque at the edge and clear at edgeWidth, so the outermost pixels are fully
     * erased and the fade ends where the band ends.
     */
    private final int[] gradientColors = {0xFFFFFFFF, 0x00000000};
    private final float[] gradientPositions = new float[]{0.0f, 1.0f};

    /**
     * 上下左右四个位置
     */
    private int edgePosition;
    /**
     * 边框渐变渐变宽度
     */
    private float edgeWidth;
    /**
     * 顶部边框标记
     */
    private int topEdgeFlag = 1;
    /**
     * These are bit values for edgePosition and can be combined, e.g. 1|2 = 3 fades only the top
     * and bottom.
     */
    private final int bottomEdgeFlag = 1 << 1;
    private final int startEdgeFlag = 1 << 2;
    private final int endEdgeFlag = 1 << 3;

    private int viewWidth;
    private int viewHeight;

    public EdgeTransparentView(Context context) {
        this(context, null);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps the child's pixels only where the painted source is transparent, which
        // turns the gradient into a fade-out mask.
        edgePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.EdgeTransparentView
        );
        // 0 is both the default and the value meaning all edges, so leaving out the attribute
        // fades every edge.
        edgePosition = a.getInt(R.styleable.EdgeTransparentView_edge_position, 0);
        edgeWidth = a.getDimension(
            R.styleable.EdgeTransparentView_edge_width,
            ResourceUtils.getDimension2(getContext(), R.dimen.dp20)
        );
        a.recycle();
    }

    private void updateShader() {
        // The band runs along y from 0 to edgeWidth in local coordinates, and CLAMP keeps it clear
        // beyond that; the rotations in drawChild carry it to the other edges.
        Shader shader = new LinearGradient(0, 0, 0, edgeWidth, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        edgePaint.setShader(shader);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The layer starts transparent and holds only this child, so the erasing touches just the
        // child's pixels before the layer is composited back.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        boolean more = super.drawChild(canvas, child, drawingTime);

        if (edgePosition == 0 || (edgePosition & topEdgeFlag) != 0) {
            canvas.drawRect(0, 0, viewWidth, edgeWidth, edgePaint);
        }

        if (edgePosition == 0 || (edgePosition & bottomEdgeFlag) != 0) {
            int save = canvas.save();
            // A half turn about the center moves the top band to the bottom, with its opaque end
            // at the bottom edge.
            canvas.rotate(180, viewWidth / 2f, viewHeight / 2f);
            canvas.drawRect(0, 0, viewWidth, edgeWidth, edgePaint);
            canvas.restoreToCount(save);
        }

        // Side edges reuse the top gradient rotated about the center; the offset recenters it for non-square views.
        float diffHeight = (viewHeight - viewWidth) / 2f;
        // Take a 100x300 view: diffHeight is 100. After rotate(90) about (50,150) and
        // translate(0,100), the rect x -100..200, y 0..edgeWidth lands at screen x 100 down to
        // 100-edgeWidth over the full 300 height, so 90 gives the right edge and 270 the left. In
        // RTL the start edge is the right side, which is why the angles are swapped.
        if (CommonUtil.isRtlLocale()) {
            if (edgePosition == 0 || (edgePosition & startEdgeFlag) != 0) {
                int save = canvas.save();
                canvas.rotate(90, viewWidth / 2f, viewHeight / 2f);
                canvas.translate(0, diffHeight);
                canvas.drawRect(0 - diffHeight, 0, viewWidth + diffHeight, edgeWidth, edgePaint);
                canvas.restoreToCount(save);
            }

            if (edgePosition == 0 || (edgePosition & endEdgeFlag) != 0) {
                int save = canvas.save();
                canvas.rotate(270, viewWidth / 2f, viewHeight / 2f);
                canvas.translate(0, diffHeight);
                canvas.drawRect(0 - diffHeight, 0, viewWidth + diffHeight, edgeWidth, edgePaint);
                canvas.restoreToCount(save);
            }
        } else {
            if (edgePosition == 0 || (edgePosition & startEdgeFlag) != 0) {
                int save = canvas.save();
                canvas.rotate(270, viewWidth / 2f, viewHeight / 2f);
                canvas.translate(0, diffHeight);
                canvas.drawRect(0 - diffHeight, 0, viewWidth + diffHeight, edgeWidth, edgePaint);
                canvas.restoreToCount(save);
            }

            if (edgePosition == 0 || (edgePosition & endEdgeFlag) != 0) {
                int save = canvas.save();
                canvas.rotate(90, viewWidth / 2f, viewHeight / 2f);
                canvas.translate(0, diffHeight);
                canvas.drawRect(0 - diffHeight, 0, viewWidth + diffHeight, edgeWidth, edgePaint);
                canvas.restoreToCount(save);
            }
        }

        // Restoring the layer composites the faded child onto the canvas.
        canvas.restoreToCount(saveCount);
        return more;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateShader();
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}

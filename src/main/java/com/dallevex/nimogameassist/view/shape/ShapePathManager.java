/*
 * Builds the mask shape for a shape view. Subclasses supply createPath, updatePath stores its
 * result in a reused Path, and createBitmap paints that path into a new ARGB bitmap. Border and
 * radius values are read from the NiMoShapeView given at construction on every call. updatePath
 * must run before createBitmap; otherwise the bitmap holds the previous path or an empty one.
 */
package com.dallevex.nimogameassist.view.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.dallevex.nimo.common.widget.shape.NiMoShapeView;

/**
 * 功  能：路径管理器<br>
 * 描  述：封装shape的路径
 */

public abstract class ShapePathManager implements IShapePath {
    /**
     * Reused across updates, and set by copying rather than replaced.
     */
    protected final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NiMoShapeView shapeView;


    public ShapePathManager(NiMoShapeView shapeView) {
        this.shapeView = shapeView;
    }

    /**
     * The stored path is cleared first, so a null from createPath leaves it empty and the
     * resulting mask fully transparent.
     */
    public void updatePath(int contentWidth, int contentHeight) {
        path.reset();
        // This local name shadows the field; this.path below is the stored one.
        Path path = obtainPath(contentWidth, contentHeight);
        if (path != null) {
            this.path.set(path);
        }
    }

    protected final Path obtainPath(int contentWidth, int contentHeight) {
        return createPath(contentWidth, contentHeight);
    }

    /**
     * Pixels inside the path get the paint's default opaque black and the rest stay transparent,
     * which is the alpha the mask needs. Width and height must be positive, or Bitmap.createBitmap
     * throws.
     */
    public Bitmap createBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    /**
     * 0 adds a circle and 1 adds a rounded rectangle from 0,0 to width,height. Any other value
     * leaves the path unchanged.
     */
    public void addShape(Path path, int shapeEnum, int width, int height) {
        switch (shapeEnum) {
            case 0:
                // 圆形
                addCircle(path, width, height);
                break;
            case 1:
                // 圆角矩形
                RectF rectF = new RectF();
                rectF.set(0, 0, width, height);
                int radius = shapeView.getRadius();
                // A positive uniform radius takes priority. When it is zero or less, each corner
                // uses its own radius.
                if (shapeView.getRadius() > 0) {
                    //四个角切成圆弧的
                    addRoundRect(rectF, path, radius, radius, radius, radius);
                } else {
                    //可以支持单个角切成圆弧
                    addRoundRect(rectF, path, shapeView.getTopLeftRadius(), shapeView.getTopRightRadius(), shapeView.getBottomRightRadius(), shapeView.getBottomLeftRadius());
                }
                break;

            default:
        }

    }

    @Override
    public void addCircle(Path path, int contentWidth, int contentHeight) {
        // The gap applies only when the view's border gap is positive. With border width 4 and gap
        // 2 it is 6, so a 100x80 area gets a circle centred at 50,40 with radius 40 - 6 = 34.
        int borderGap = shapeView.getBorderGap() > 0 ? shapeView.getBorderWidthPx() + shapeView.getBorderGap() : 0;
        float width = contentWidth / 2f;
        float height = contentHeight / 2f;
        float radius = Math.min(width, height) - borderGap;
        path.addCircle(width
                , height, radius, Path.Direction.CW);

    }

    @Override
    public void addRoundRect(RectF rectF, Path path, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Negative radii are clamped to zero, which gives a square corner.
        if (topLeft < 0) {
            topLeft = 0;
        }
        if (topRight < 0) {
            topRight = 0;
        }
        if (bottomLeft < 0) {
            bottomLeft = 0;
        }
        if (bottomRight < 0) {
            bottomRight = 0;
        }
        // Half the border width insets every edge; a 6 px border moves the outline 3 px in on each
        // side. Integer division drops an odd half pixel.
        int gap = shapeView.getBorderWidthPx() / 2;
        path.moveTo(rectF.left + topLeft + gap, rectF.top + gap);//定位，从左上角开始
        path.lineTo(rectF.right - topRight - gap, rectF.top + gap);
        // Each corner is a quadratic curve with its control point at the inset corner, so the
        // rounding approximates a circular arc rather than matching one exactly.
        path.quadTo(rectF.right - gap, rectF.top + gap, rectF.right - gap, rectF.top + topRight + gap);
        path.lineTo(rectF.right - gap, rectF.bottom - bottomRight - gap);
        path.quadTo(rectF.right - gap, rectF.bottom - gap, rectF.right - bottomRight - gap, rectF.bottom - gap);
        path.lineTo(rectF.left + bottomLeft + gap, rectF.bottom - gap);
        path.quadTo(rectF.left + gap, rectF.bottom - gap, rectF.left + gap, rectF.bottom - bottomLeft - gap);
        path.lineTo(rectF.left + gap, rectF.top + topLeft + gap);
        path.quadTo(rectF.left + gap, rectF.top + gap, rectF.left + topLeft + gap, rectF.top + gap);
        path.close();
    }
}

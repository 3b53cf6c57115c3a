/*
 * Builds and holds the outline path that serves as a clip mask for a NiMoShapeView. updatePath
 * stores the result of the subclass's createPath in the shared path field, and renderToBitmap
 * paints that path into a bitmap. Helper methods append a circle, a rounded rectangle or a
 * trapezoid to a path, reading radii, border width and gap from the owning view, so createPath can
 * compose them.
 */
package com.dallevex.nimo.common.widget.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * 根据形状生成对应 Path，避免重复绘制
 */
public abstract class ShapePathManager implements IShapePath {

    protected final Path path = new Path();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final NiMoShapeView shapeView;

    public ShapePathManager(NiMoShapeView shapeView) {
        this.shapeView = shapeView;
    }

    /**
     * 把 path 绘制到 Bitmap 上，用此 bitmap 进行裁剪
     */
    public Bitmap renderToBitmap(int width, int height) {
        // Draws the path as last set by updatePath with the default opaque black fill, leaving
        // pixels outside it transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    protected final Path buildPath(int width, int height) {
        return createPath(width, height);
    }


    /**
     * 添加圆形 Path
     */
    public void addCirclePath(Path outPath, int width, int height) {
        float cX = width / 2f;
        float cY = height / 2f;
        // The inset applies only with a positive gap. Example: 100x80 with border 4 and gap 2
        // gives centre (50,40) and radius 40 - 6 = 34.
        int borderGap = shapeView.getBorderGap() > 0 ? shapeView.getBorderWidthPx() + shapeView.getBorderGap() : 0;
        float radius = Math.min(cX, cY) - borderGap;
        outPath.addCircle(cX, cY, radius, Path.Direction.CW);
    }

    /**
     * 根据类型绘制对应形状的 Path：0 圆形，1 圆角矩形，2 梯形
     */
    public void addShapePath(Path outPath, int type, int width, int height) {
        // Type values other than 0, 1 and 2 add nothing to the path.
        switch (type) {
            case 0:
                addCirclePath(outPath, width, height);
                break;
            case 1:
                RectF rectF = new RectF();
                rectF.set(0, 0, width, height);
                int cornerRadius = shapeView.getRadius();
                // A positive uniform radius overrides the four per-corner radii.
                if (shapeView.getRadius() > 0) {
                    addRoundRectPath(rectF, outPath, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                } else {
                    addRoundRectPath(rectF, outPath,
                            shapeView.getTopLeftRadius(),
                            shapeView.getTopRightRadius(),
                            shapeView.getBottomRightRadius(),
                            shapeView.getBottomLeftRadius());
                }
                break;
            case 2:
                rectF = new RectF();
                rectF.set(0, 0, width, height);
                addTrapezoidPath(rectF, outPath, shapeView.getTrapezoidLeft(), shapeView.getTrapezoidRight());
                break;
        }
    }

    /**
     * 绘制圆角矩形
     */
    public void addRoundRectPath(RectF rect, Path path, float tl, float tr, float br, float bl) {
        if (tl < 0) {
            tl = 0;
        }
        if (tr < 0) {
            tr = 0;
        }
        if (bl < 0) {
            bl = 0;
        }
        if (br < 0) {
            br = 0;
        }
        // Integer division: a 5 px border gives a 2 px inset, so the outline sits about half a
        // border inside the rectangle.
        float borderWidth = shapeView.getBorderWidthPx() / 2;

        // Each corner is a quadratic curve with the rectangle corner as control point. Example: a
        // 100x50 rect with tl 10 and inset 2 starts at (12,2), and the closing top-left curve runs
        // from (2,12) back to it.
        path.moveTo(rect.left + tl + borderWidth, rect.top + borderWidth);
        path.lineTo(rect.right - tr - borderWidth, rect.top + borderWidth);
        path.quadTo(rect.right - borderWidth, rect.top + borderWidth, rect.right - borderWidth, rect.top + tr + borderWidth);
        path.lineTo(rect.right - borderWidth, rect.bottom - br - borderWidth);
        path.quadTo(rect.right - borderWidth, rect.bottom - borderWidth, rect.right - br - borderWidth, rect.bottom - borderWidth);
        path.lineTo(rect.left + bl + borderWidth, rect.bottom - borderWidth);
        path.quadTo(rect.left + borderWidth, rect.bottom - borderWidth, rect.left + borderWidth, rect.bottom - bl - borderWidth);
        path.lineTo(rect.left + borderWidth, rect.top + tl + borderWidth);
        path.quadTo(rect.left + borderWidth, rect.top + borderWidth, rect.left + tl + borderWidth, rect.top + borderWidth);
        path.close();
    }

    /**
     * 绘制梯形
     */
    public void addTrapezoidPath(RectF rect, Path path, int tl, int tr) {
        // Only the top edge is inset: with width 100, tl 20 and tr 30 the top runs from x 20 to 70
        // while the bottom spans 0 to 100.
        path.moveTo(rect.left + tl, rect.top);
        path.lineTo(rect.right - tr, rect.top);
        path.lineTo(rect.right, rect.bottom);
        path.lineTo(rect.left, rect.bottom);
        path.close();
    }

    public void updatePath(int width, int height) {
        // Resetting first means a null from createPath leaves the path empty, which renders a
        // fully transparent mask.
        path.reset();
        Path p = buildPath(width, height);
        if (p != null) {
            path.set(p);
        }
    }
}

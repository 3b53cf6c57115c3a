package com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect;

import android.graphics.PointF;

import java.util.List;

/**
 * Hit tests for the editor's frames around stickers and captions: whether a touch point lies
 * inside the polygon their (possibly rotated) corners make.
 */
public abstract class DrawRectUtil {

    /**
     * Ray casting: a horizontal ray from the point crosses the polygon's edges an odd number of
     * times exactly when the point is inside. Fewer than three corners contain nothing.
     */
    public static boolean isPointInPolygon(List<PointF> points, int x, int y) {
        if (points == null || points.size() < 3) {
            return false;
        }
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            PointF a = points.get(i);
            PointF b = points.get(j);
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * The four corners of a frame, in order around it (the rectangle may be rotated).
     */
    public static boolean isPointInRect(List<PointF> vertices, int x, int y) {
        return vertices != null && vertices.size() == 4 && isPointInPolygon(vertices, x, y);
    }
}

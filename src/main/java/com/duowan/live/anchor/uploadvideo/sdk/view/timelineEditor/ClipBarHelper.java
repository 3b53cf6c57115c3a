/*
 * Draws and drags a trim selection over a track: two rounded handles flank the range from
 * trackData.startX to trackData.endX, a stroked frame joins them, and a short grip line is centred
 * in each handle. Callers set size and padding, call init once, then call beginDrag on touch down,
 * which snapshots both edges and picks a handle. On each move they call applyDrag with the total
 * finger offset and redraw when it returns true. Positions in trackData exclude the left padding,
 * so draw adds paddingLeft and beginDrag subtracts it.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackData;
import com.dallevex.nimo.utils.DensityUtil;

public class ClipBarHelper {

    public TrackData trackData;

    public int viewWidth;

    public int viewHeight;

    public int paddingLeft;

    public int paddingTop;

    public int paddingRight;

    public int paddingBottom;

    /**
     * 拖动列表条的宽度
     */
    public int handleWidth;

    public int cornerRadius;

    /**
     * stroke width of the frame around the selected range
     */
    public int rectStrokeWidth;

    public int gripLength;

    public int gripStrokeWidth;

    public int gripColor;

    public int handleColor;

    /**
     * the minimum value of stretching
     */
    public int minGap = 10;

    /**
     * Extra pixels of tolerance on each side of a handle when hit-testing in updateDragMode.
     */
    public float touchSlop = 10;

    /**
     * if starX or endX is in touchSlop area, can drag
     * 0: none 1: left handle ,drag start  2: right handle, drag end
     */
    public int dragMode = 0;

    /**
     * The edge positions captured by beginDrag; applyDrag adds the offset to these snapshots, so
     * the offset must be measured from touch down, not from the previous move.
     */
    public float dragStartX;

    public float dragStartEndX;

    private Paint paint;

    public void init(Context context, TrackData trackData) {
        this.trackData = trackData;
        this.cornerRadius = DensityUtil.dip2px(context, 3.0f);
        this.handleWidth = DensityUtil.dip2px(context, 12.0f);
        this.rectStrokeWidth = DensityUtil.dip2px(context, 4.0f);
        this.gripStrokeWidth = DensityUtil.dip2px(context, 2.0f);
        this.gripLength = DensityUtil.dip2px(context, 8.0f);
        this.gripColor = Color.parseColor("#333333");
        this.handleColor = DEF_HANDLE_COLOR;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    private void updateDragMode(float x) {
        // only picks a handle when no drag mode has been chosen yet; the start handle wins
        if (dragMode != DRAG_MODE_NONE) {
            return;
        }
        // The start handle spans startX - handleWidth to startX; with startX 100, handleWidth 36
        // and touchSlop 10, a hit needs 54 < x < 110.
        if (x < trackData.startX + touchSlop && x > trackData.startX - handleWidth - touchSlop) {
            dragMode = DRAG_MODE_START;
        } else if (x > trackData.endX - touchSlop && x < trackData.endX + handleWidth + touchSlop) {
            dragMode = DRAG_MODE_END;
        }
    }

    public boolean applyDrag(float offsetX) {
        if (dragMode == DRAG_MODE_START) {
            float newStartX = dragStartX + offsetX;
            if (newStartX < trackData.minX) newStartX = trackData.minX;
            // The gap clamp runs after the minX clamp, so keeping minGap takes precedence: with
            // endX 50, minGap 10 and minX 45, the start ends at 40.
            if (trackData.endX - newStartX < minGap) {
                newStartX = trackData.endX - minGap;
            }
            // Returns true only when the edge really moved, so callers can skip redraws.
            if (trackData.startX != newStartX) {
                trackData.startX = newStartX;
                return true;
            }
        } else if (dragMode == DRAG_MODE_END) {
            float newEndX = dragStartEndX + offsetX;
            if (newEndX > trackData.maxX) newEndX = trackData.maxX;
            // Compares against the live startX, which stays fixed while the end handle is dragged.
            if (newEndX - trackData.startX < minGap) {
                newEndX = trackData.startX + minGap;
            }
            if (trackData.endX != newEndX) {
                trackData.endX = newEndX;
                return true;
            }
        }

        return false;
    }

    public void beginDrag(float x, int offset) {
        // Cleared so the guard in updateDragMode lets it choose; a touch outside both handles
        // leaves no mode, and applyDrag then returns false.
        dragMode = DRAG_MODE_NONE;
        dragStartX = trackData.startX;
        dragStartEndX = trackData.endX;
        // Adding offset and removing paddingLeft puts the touch into trackData's coordinate space.
        updateDragMode(x + offset - paddingLeft);
    }

    public void draw(Canvas canvas) {
        if (trackData == null) return;

        // draw handle
        paint.setColor(handleColor);
        // The start handle lies just left of startX and the end handle just right of endX, so both
        // sit outside the selected range.
        float left = trackData.startX - handleWidth + paddingLeft;
        float right = left + handleWidth;
        float top = paddingTop;
        float bottom = viewHeight - paddingBottom;
        canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint);
        left = trackData.endX + paddingLeft;
        right = left + handleWidth;
        canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint);

        // draw frame around the selected range
        paint.setStrokeWidth(rectStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(trackData.startX + paddingLeft, paddingTop, trackData.endX + paddingLeft, viewHeight - paddingBottom, paint);

        // draw  two grips
        paint.setStyle(Paint.Style.FILL);
        // drawLine uses the stroke width and cap whatever the style, and round caps lengthen each
        // grip by half gripStrokeWidth at both ends.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(gripStrokeWidth);
        paint.setColor(gripColor);
        float length = gripLength;
        float x = trackData.startX - handleWidth * 0.5f + paddingLeft;
        // Centred on the full viewHeight, not on the padded area.
        float y = viewHeight * 0.5f;
        top = y - length * 0.5f;
        bottom = top + length;
        canvas.drawLine(x, top, x, bottom, paint);
        x = trackData.endX + handleWidth * 0.5f + paddingLeft;
        canvas.drawLine(x, top, x, bottom, paint);
    }

    /**
     * draw reads viewHeight, so this must run before the first draw.
     */
    public void setSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * Opaque white.
     */
    private static final int DEF_HANDLE_COLOR = 0xFFFFFFFF;
    private static final int DRAG_MODE_NONE = 0;
    private static final int DRAG_MODE_START = 1;
    private static final int DRAG_MODE_END = 2;
}

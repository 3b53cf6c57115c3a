/*
 * Lets the user drag a picture-in-picture window by touch. The window is kept both as a normalized
 * rectangle and as a screen-pixel rectangle, and its position is clamped to a centered 16:9 or
 * 9:16 area of the screen. init must be called before touches can hit anything. updateOffsets can
 * install an inverse translation so that, in a landscape side-by-side layout, raw touches are
 * mapped into the window's coordinates before hit testing. The rectangle passed to init is mutated
 * in place and handed to the listener on each move and when a drag ends.
 */
package com.dallevex.mint.client.base.video.dualcamera;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.dallevex.mint.common.logutils.MintLog;

public class DualCameraTouchHandler {
    private static final String TAG = "DualCameraTouchHandler";

    private boolean dragging = false;
    private boolean handled = false;

    private RectF screenRect; // 这个窗口的位置
    private RectF normalizedRect;
    /**
     * Stays the whole unit square until init replaces it.
     */
    private RectF limitRect = new RectF(0,0,1, 1);

    private float lastRawX;
    private float lastRawY;

    private Matrix inverseMatrix; // 到另一个窗口的位置转换，然后可以判断点击事件是否针对了子窗口
    private Point screenSize;
    private boolean isLeftSide;
    /**
     * Horizontal pixel margin of the fitted content, used to reject touches outside it.
     */
    private float sideOffset;

    private Listener listener;
    public void setListener(Listener listener) {
        this.listener = listener;
    }
    public interface Listener{
        void onMoveEnd(RectF area);
        void onMove(RectF area);
    }

    /**
     * 居中裁剪, 比如 1.3333的图片放到 1.7777的容器中 上下裁剪
     */
    private static RectF centerCropRect(int width, int height, int screenWidth, int screenHeight) {
        // Compares aspect ratios by cross-multiplying instead of dividing; example: 16x9 on
        // 2400x1080 gives 17280 against 21600, so the else branch runs with factor 0.8 and returns
        // (0, 0.1, 1, 0.9).
        int imgProduct = width * screenHeight;
        int screenProduct = height * screenWidth;

        if (imgProduct > screenProduct) {
            float factor = height * 1.0f * screenWidth / imgProduct;
            float left = (1 - factor) / 2.0f;
            float top = 0.0f;
            return new RectF(left, top, 1 - left, 1 - top);
        } else {
            float factor = width * 1.0f * screenHeight / screenProduct;
            float left = 0.0f;
            float top = (1 - factor) / 2.0f;
            return new RectF(left, top, 1 - left, 1 - top);
        }
    }

    public void init(RectF normalizedRectF, Point screenSize) {
        MintLog.info(TAG, "init, normalizedRectF=%s, screenSize=%s", normalizedRectF, screenSize);

        this.normalizedRect = normalizedRectF;
        this.screenSize = screenSize;

        boolean landscap = screenSize.x > screenSize.y; // 直播的画面长宽比为16:9

        // Chooses a 16:9 limit area on a landscape screen and 9:16 on a portrait one.
        limitRect = centerCropRect( landscap ? 16 : 9 ,  landscap ? 9 : 16, screenSize.x, screenSize.y);
        // The caller's rectangle is clamped before screenRect is derived from it.
        clampToLimit();

        screenRect = new RectF(normalizedRect.left * this.screenSize.x,
                normalizedRect.top * this.screenSize.y,
                normalizedRect.right * this.screenSize.x, normalizedRect.bottom * this.screenSize.y);
    }

    /**
     * 更新图像的位置，和 图像的裁剪区域
     */
    public void updateOffsets(int screenWidth, int screenHeight, Rect mainRegion, Rect subRegion) {
        if (null == screenSize) {
            return;
        }

        // Cleared first so that portrait mode or missing regions leave hit testing untransformed.
        inverseMatrix = null;

        boolean landscape = screenSize.x > screenSize.y;
        if (landscape && null != mainRegion && null != subRegion) {

            // The main region counts as the left side if its right edge is within half the width
            // plus one pixel.
            isLeftSide = mainRegion.right <= screenWidth / 2 + 1;
            // Example: screenSize 2400x1080 with 1920x1080 content gives (2400-1920)/2 = 240
            // pixels.
            sideOffset = (screenSize.x - screenWidth * 1.0f / screenHeight * screenSize.y) / 2.0f;

            // 计算正规化的底图偏移值， 到超出屏幕的位置
            float mainLeftF = mainRegion.left * 1.0f / screenWidth * screenSize.x;
            // Converts region x values from content width into screen pixels.
            float subLeftF = subRegion.left * 1.0f / screenWidth * screenSize.x;
            float offsetX = isLeftSide ? sideOffset : 0.0f;

            Matrix matrix = new Matrix();
            matrix.setTranslate( offsetX + mainLeftF - subLeftF, 0);
            inverseMatrix = new Matrix();
            // The matrix shifts the window's space onto the screen, so its inverse maps a raw
            // touch back into the window's space.
            matrix.invert(inverseMatrix);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        // handled is decided on ACTION_DOWN and returned for every later event of the same
        // gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (isTouchInside(event.getRawX(), event.getRawY())) {
                    dragging = true;
                    handled = true;
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                } else {
                    handled = false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Deltas are measured from the previous event, not from the down point.
                    float dx = event.getRawX() - lastRawX;
                    float dy = event.getRawY() - lastRawY;
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    moveBy(dx, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onMoveEnd fires only when the gesture started inside the window.
                if (dragging) {
                    if (null != listener) {
                        MintLog.info(TAG, "onFinishTouchReport");
                        listener.onMoveEnd(normalizedRect);
                    }
                }
                dragging = false;
                break;
        }

        return handled;
    }

    private boolean isTouchInside(float x, float y) {
        float[] dst = new float[] { x, y  };
        // The side checks and the mapping apply only after updateOffsets has installed a matrix.
        if (null != inverseMatrix && null != screenSize) {
            if (isLeftSide) {
                // On the left side a touch must fall between the margin and the screen middle, or
                // it is rejected before any mapping.
                if (x <= sideOffset || x >= screenSize.x / 2.0f) {
                    return false;
                }
            } else {
                if (x > screenSize.x - sideOffset || x < screenSize.x / 2.0f) {
                    return false;
                }
            }

            inverseMatrix.mapPoints(dst);
        }

        // Returns false before init because screenRect is still null.
        return screenRect != null && screenRect.contains(dst[0], dst[1]);
    }

    /**
     * 调整窗口左上角的位置到 限制区域范围内
     */
    private void clampToLimit() {
        // Only position changes and the size is kept; each axis adjusts one edge, so a rectangle
        // larger than the limit stays larger than it.
        float width = normalizedRect.width();
        float height = normalizedRect.height();
        if (normalizedRect.left < limitRect.left) {
            normalizedRect.left = limitRect.left;
            normalizedRect.right = normalizedRect.left + width;
        } else if (normalizedRect.right > limitRect.right) {
            normalizedRect.right = limitRect.right;
            normalizedRect.left = normalizedRect.right - width;
        }

        if (normalizedRect.top < limitRect.top) {
            normalizedRect.top = limitRect.top;
            normalizedRect.bottom = normalizedRect.top + height;
        } else if (normalizedRect.bottom > limitRect.bottom) {
            normalizedRect.bottom = limitRect.bottom;
            normalizedRect.top = normalizedRect.bottom - height;
        }

        Log.i(TAG, "adjustNormalizedRectF, mNormalizedRectF=" + normalizedRect);
    }

    private void moveBy(float dx, float dy) {

        if (normalizedRect == null) {
            MintLog.e(TAG, "moveBy, mNormalizedRectF == null");
            return;
        }
        if (screenRect == null) {
            MintLog.e(TAG, "moveBy, mScreenRectF == null");
            return;
        }

        // Pixel deltas become fractions of the screen size to match the normalized rectangle.
        float tdx = (dx / screenSize.x);
        float tdy = (dy / screenSize.y);

        if (Float.isNaN(tdx)) {
            tdx = 0;
        } else if (Float.isNaN(tdy)) {
            tdy = 0;
        }

        normalizedRect.offset(tdx, tdy);
        clampToLimit();
        // screenRect is rebuilt after clamping so the next hit test uses the clamped position.
        screenRect.set(normalizedRect.left * screenSize.x,
                normalizedRect.top * screenSize.y,
                normalizedRect.right * screenSize.x, normalizedRect.bottom * screenSize.y);
        if (null != listener) {
            listener.onMove(normalizedRect);
        }
    }

}

package com.dallevex.link.linklayout;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.WindowManager;

import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.SystemUI;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * <pre>
 * 布局辅助类:
 *      全部要把pixel相关的像素调整成偶数
 * </pre>
 */
public abstract class LinkLayoutHelper {
    /**
     * Cached by getTopOffset. A value of 0 means "not computed yet", and any non-zero value
     * assigned here is returned as is.
     */
    public static int topOffset = 0;

    /**
     * 输出根宽高比符合给定画面大小.
     *
     * @param rootWidth   给定整个区域的宽度
     * @param rootHeight  给定整个区域的高度
     * @param imageWidth  图像宽度
     * @param imageHeight 图像高度
     * @return 合理区域
     */
    public static Rect getAspectFitRect(int rootWidth, int rootHeight, int imageWidth, int imageHeight) {
        // Aspect ratios are compared by cross-multiplying, so no division happens here. All four
        // sizes are expected to be positive.
        if (rootWidth * imageHeight == rootHeight * imageWidth) {
            // 根据整体宽高和图像宽高比, 都是一样的, 整个区域就应该与图像区域一致
            return new Rect(0, 0, rootWidth, rootHeight);
        }
        if (rootWidth * imageHeight > rootHeight * imageWidth) {
            // 整体宽高比相比于图像宽高比更加宽, 以高度为准, 左右留边
            double ratio = rootHeight * imageWidth * 1.0 / (rootWidth * imageHeight);
            int left = (int) (rootWidth * (1.0 - ratio) / 2);
            int right = (int) (rootWidth * (1.0 + ratio) / 2);
            return new Rect(left, 0, right, rootHeight);
        } else {
            // 整体宽高比相比于图像宽高比更加高, 以宽度为准, 上下留边
            double ratio = rootWidth * imageHeight * 1.0 / (rootHeight * imageWidth);
            // Example: root 1080x1920 with a 16x9 image gives ratio 9720/30720 = 0.3164, top 656
            // and bottom 1263, a band about 607 pixels high in the middle.
            int top = (int) (rootHeight * (1.0 - ratio) / 2);
            int bottom = (int) (rootHeight * (1.0 + ratio) / 2);
            return new Rect(0, top, rootWidth, bottom);
        }
    }

    /**
     * 相对大小转化为绝对大小.
     *
     * @param displaySize 绝对大小
     * @param relative    相对大小
     * @return 绝对大小
     */
    public static Rect toPixelRect(Point displaySize, RectF relative) {
        // Each edge is scaled and then raised to an even pixel. A width of 1080 with right 0.5
        // gives 540; 0.3 of 1085 gives 325, which becomes 326.
        return new Rect(toEvenPixels(displaySize.x, relative.left),
                toEvenPixels(displaySize.y, relative.top),
                toEvenPixels(displaySize.x, relative.right),
                toEvenPixels(displaySize.y, relative.bottom));
    }

    /**
     * 获取上层布局的位置, 在屏幕中居中.
     *
     * @param displaySize 上层画面的大小, 决定宽高比
     * @param screenSize  屏幕大小, 为空或为0时取实际屏幕大小
     * @return 上层布局, 宽高比与屏幕一致时为null
     */
    public static Rect getLayoutRect(Point displaySize, Point screenSize) {
        // A null or zero-sized screenSize falls back to the real display size.
        if (screenSize == null || screenSize.x == 0 || screenSize.y == 0) {
            screenSize = getScreenSize();
        }
        // Null when the screen already has the display's aspect ratio.
        return getCenteredRect(screenSize.x, screenSize.y, displaySize.x, displaySize.y);
    }

    /**
     * 获取预览的位置
     *
     * @param displaySize 上层画面的大小, 决定宽高比
     * @param screenSize  屏幕大小, 为空或为0时取实际屏幕大小
     * @return 预览的位置
     */
    public static Rect getPreviewRect(Point displaySize, Point screenSize) {
        int y = getTopOffset();
        if (screenSize == null || screenSize.x == 0 || screenSize.y == 0) {
            screenSize = getScreenSize();
        }

        int screenWidth = screenSize.x;
        // The multiply runs before the integer divide: 1080 wide with a 16x9 display gives
        // 1080*9/16 = 607. displaySize.x must not be 0. The rect starts below getTopOffset.
        int height = screenWidth * displaySize.y / displaySize.x;

        return new Rect(0, y, screenWidth, y + height);
    }

    /**
     * 获取距离顶部的距离, 是 状态栏高度 + 79dp 的大小.
     */
    public static int getTopOffset() {
        // A computed result of 0 is not kept, so it is recomputed on every call.
        if (topOffset == 0) {
            topOffset = SystemUI.getStatusBarHeight() + DensityUtil.dpToPx(MintConfig.getInstance().getApplication(), 79f);
        }
        return topOffset;
    }

    /**
     * 获取屏幕大小.
     *
     * @return 屏幕大小
     */
    public static Point getScreenSize() {
        Point point = new Point();
        // On any failure the point stays (0, 0), and callers needing a size must check for zero.
        try {
            Context context = MintConfig.getInstance().getApplication();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // getRealSize includes the system bars.
            wm.getDefaultDisplay().getRealSize(point);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MintLog.infoFormat("LinkLayoutHelper", "screenSize screenWidth=%d, screenHeight=%d", point.x, point.y);
        return point;
    }

    /**
     * 输出根宽高比是特定比例.
     *
     * @param rootWidth   给定整个区域的宽度
     * @param rootHeight  给定整个区域的高度
     * @param ratioWidth  比例宽度
     * @param ratioHeight 比例高度
     * @return 合理区域
     */
    public static Rect getCenteredRect(int rootWidth, int rootHeight, int ratioWidth, int ratioHeight) {
        int resultHeight, resultWidth;
        // The same aspect returns null here, unlike getAspectFitRect, which returns the full area.
        if (rootHeight * ratioWidth == rootWidth * ratioHeight) {
            // 根据整体宽高和图像宽高比, 都是一样的, 整个区域就应该与图像区域一致
            return null;
        } else if (rootHeight * ratioWidth > rootWidth * ratioHeight) {
            // 整体宽高比相比于图像宽高比更加高, 以宽度为准
            resultHeight = rootWidth * ratioHeight / ratioWidth;
            resultWidth = rootWidth;
            // Example: root 1080x1920 with ratio 16:9 gives height 607, top 656 and bottom 1263.
            int top = (rootHeight - resultHeight) / 2;
            int bottom = top + resultHeight;
            return new Rect(0, top, resultWidth, bottom);
        } else {
            // 整体宽高比相比于图像宽高比更加矮, 以高度为准
            resultHeight = rootHeight;
            resultWidth = rootHeight * ratioWidth / ratioHeight;
            int left = (rootWidth - resultWidth) / 2;
            int right = left + resultWidth;
            return new Rect(left, 0, right, resultHeight);
        }
    }

    /**
     * 将点数换算为像素, 奇数向上调整为偶数.
     *
     * @param pointSize 点数
     * @param scale     比例
     * @return 像素
     */
    public static int toEvenPixels(int pointSize, float scale) {
        int temp = (int) (pointSize * scale);
        // Only non-negative odd values are raised. Java's % gives -1 for negative odd values,
        // which stay odd.
        if (temp % 2 == 1) {
            ++temp;
        }
        return temp;
    }

    /**
     * 对齐分辨率, 宽高都是32像素的整数倍.
     *
     * @param totalPixels 原始像素数量
     * @param ratioWidth  比例宽度
     * @param ratioHeight 比例高度
     * @return 返回的对齐分辨率, 无法对齐时为null
     */
    public static Point getAlignedSize(int totalPixels, int ratioWidth, int ratioHeight) {
        int baseWidth = ratioWidth * 32;
        int baseHeight = ratioHeight * 32;
        // Example: 921600 pixels at 16:9 gives a 512x288 base and 921600/147456 = 6.25. Its sqrt
        // is 2.5, which rounds to 3, so the result is 1536x864.
        long base = Math.round(Math.sqrt(totalPixels * 1.0 / (baseWidth * baseHeight)));
        // A zero ratio makes the quotient infinite, and Math.round returns Long.MAX_VALUE. A
        // negative total gives NaN, which rounds to 0. Less than a quarter of one base block also
        // rounds to 0.
        if (base == Long.MAX_VALUE || base == Long.MIN_VALUE || base == 0L) {
            return null;
        }

        return new Point((int) (baseWidth * base), (int) (baseHeight * base));
    }
}

/*
 * Provides pixel geometry for a floating button panel and moves a WindowManager-hosted view while
 * keeping it on screen. moveView adds a drag offset to the window's layout params, passes the
 * result through clampToScreen and applies it with updateViewLayout. computeAnchorRect relies on
 * computeTopOffset, which builds on computeOffset, and computeBounds adds the shared panel sizes
 * to a given anchor. The sizes are fixed dp values converted once at class load, and
 * horizontalPadding is a mutable static shared by all callers.
 */
package com.dallevex.nimogameassist.rtmp.util;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dallevex.nimogameassist.core.util.CommonUtil;

public class LiveToolHelper {

    private static final String TAG = "LiveToolHelper";

    public static final int panelHeight = UiUtil.dpToPx(222.0F); //展开面板高度

    public static final int buttonHeight = UiUtil.dpToPx(40.0F); //按钮高度

    public static final int maxWidth = UiUtil.dpToPx(255.0F); //悬浮窗最大宽度

    /**
     * Starts equal to maxWidth; because it is public and non-final, any change alters the panel
     * width computeBounds returns for every caller.
     */
    public static int horizontalPadding = maxWidth; //内容宽度（除头像）

    public static Rect computeAnchorRect(View button, boolean relative) {
        Rect anchorRect = new Rect();
        if (button == null) {
            return anchorRect;
        }
        // Half the measured width goes into left for left-to-right locales and into right for
        // right-to-left ones; bottom is always 0, and measured sizes are 0 before layout.
        int buttonWidth = button.getMeasuredWidth() / 2;
        int buttonHeight = button.getMeasuredHeight();
        if (!CommonUtil.isRtlLocale()) {//left to right
            anchorRect.left = buttonWidth;
            anchorRect.top = computeTopOffset(buttonHeight, true);
            anchorRect.right = 0;
            anchorRect.bottom = 0;
        } else {//right to left
            anchorRect.left = 0;
            anchorRect.top = computeTopOffset(buttonHeight, true);
            anchorRect.right = buttonWidth;
            anchorRect.bottom = 0;

        }
        return anchorRect;
    }

    /**
     * 展开状态时计算锚点的纵向偏移，否则为 0
     */
    public static int computeTopOffset(int itemHeight, boolean isFullState) {
        return isFullState ? computeOffset(itemHeight) + (itemHeight - UiUtil.dpToPx(31.0F)) / 2 : 0;
    }

    /**
     * A zero height returns 0 early. Otherwise, with a 40 px item, buttonHeight 40 and dpToPx(31)
     * giving 31: (40 - 31) / 2 is 4 by integer division, plus 40 - 40, gives 4, and
     * computeTopOffset then adds another 4 for 8.
     */
    public static int computeOffset(int itemHeight) {
        if (itemHeight == 0) {
            return 0;
        }
        return (itemHeight - UiUtil.dpToPx(31.0F)) / 2 + LiveToolHelper.buttonHeight - itemHeight;
    }

    public static Rect computeBounds(View buttonController, boolean isLess, int anchorLeft, int anchorTop) {
        Rect panelRect = new Rect();
        if (buttonController == null) {
            return panelRect;
        }
        // The cast requires the controller to sit in a RelativeLayout; topMargin is read only in
        // the non-isLess branch.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) buttonController.getLayoutParams();
        // Both branches share left, top and right; isLess adds panelHeight plus half the
        // controller height to top, otherwise the full height plus topMargin.
        if (isLess) {
            panelRect.left = anchorLeft;
            panelRect.right = panelRect.left + buttonController.getMeasuredWidth() / 2 + LiveToolHelper.horizontalPadding;
            panelRect.top = anchorTop;
            panelRect.bottom = panelRect.top + panelHeight + buttonController.getMeasuredHeight() / 2;
        } else {
            panelRect.left = anchorLeft;
            panelRect.right = panelRect.left + buttonController.getMeasuredWidth() / 2 + LiveToolHelper.horizontalPadding;
            panelRect.top = anchorTop;
            panelRect.bottom = panelRect.top + buttonController.getMeasuredHeight() + linearParams.topMargin;
        }
        return panelRect;
    }

    /**
     * 移动悬浮窗
     *
     * @param offX 横坐标偏移量
     * @param offY 纵坐标偏移量
     * @param view 悬浮按钮图标
     */
    public static void moveView(int offX, int offY, ViewGroup view, WindowManager windowManager) {
        if (view == null) {
            return;
        }
        // The view must have been added through a WindowManager, since its layout params are cast
        // to WindowManager.LayoutParams.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        Point point = clampToScreen(params.x + offX, params.y + offY, view);
        params.x = point.x;
        params.y = point.y;
        windowManager.updateViewLayout(view, params);
    }

    /**
     * 恢复位置
     */
    public static void resetPosition(View layout, View buttonController, WindowManager windowManager) {
        if (buttonController == null) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) layout.getLayoutParams();
        // updateViewLayout is skipped when x is already 0; the negative half-width margin below
        // leaves half of the controller outside its parent's left edge.
        if (params.x != 0) {
            params.x = 0;
            windowManager.updateViewLayout(layout, params);
        }
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) buttonController.getLayoutParams();
        param.leftMargin = -buttonController.getMeasuredWidth() / 2;
        buttonController.setLayoutParams(param);
    }

    public static void resetLeftMargin(View buttonController) {

        if (buttonController == null) {
            return;
        }
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) buttonController.getLayoutParams();
        param.leftMargin = 0;
        buttonController.setLayoutParams(param);
    }

    /**
     * 把View 夹在在屏内
     */
    public static Point clampToScreen(int x, int y, View mCurrentView) {
        Point point = new Point(x, y);
        if (mCurrentView == null) {
            return point;
        }

        // The frame is the view's measured box at the proposed position. Left overflow is checked
        // before right overflow, so a view wider than the screen is pinned by its left edge.
        // Example: width 100, screen 1080 and x 1000 give right 1100, so x becomes 980, while x
        // -10 becomes 0. The same holds for y with top and bottom.
        Rect frame = new Rect(x, y,
                x + mCurrentView.getMeasuredWidth(),
                y + mCurrentView.getMeasuredHeight());

        Point screenSize = UiUtil.getScreenSize();

        if (frame.left < 0) {
            point.x = x - frame.left;
        } else if (frame.right > screenSize.x) {
            point.x = x - (frame.right - screenSize.x);
        }

        if (frame.top < 0) {
            point.y = y - frame.top;
        } else if (frame.bottom > screenSize.y) {
            point.y = y - (frame.bottom - screenSize.y);
        }
        return point;
    }

    public static boolean isAtScreenLeft(View view){
        if(view == null){
            return false;
        }
        // 获取在整个屏幕内的绝对坐标
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // True only when the view's left edge sits exactly at screen x 0.
        return location[0] == 0;
    }

    public static int lerp(float alpha, int from, int to) {
        // The product is truncated toward zero: alpha 0.5 from 10 to 20 gives 15, and alpha 0.25
        // from 0 to 3 gives 0.
        return from + (int) (alpha * (to - from));
    }

}

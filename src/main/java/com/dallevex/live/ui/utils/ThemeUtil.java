/*
 * Switches a window between showing and hiding its system bars, and an activity's status bar
 * between transparent and translucent. It does this by toggling window flags and decor-view system
 * UI flags.
 */
package com.dallevex.live.ui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class ThemeUtil {
    /**
     * 沉浸式
     */
    public static void setImmersiveMode(Window window, boolean isImmersive) {
        // A null window is ignored. Passing true shows the status and navigation bars; false hides
        // both and lets the layout extend beneath them.
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (isImmersive) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 显示状态栏
            // This undoes the add above, so only the false branch keeps
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);// 不隐藏导航、状态栏
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);// 隐藏导航栏和状态栏
        }
    }

    /**
     * 设置状态栏模式，透明/实体
     */
    public static void setStatusBarStyle(Activity activity, boolean isTranslucentStatusBar, boolean afterAndroidM) {
        // The activity's window is used unchecked, so the activity must be non-null.
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 让系统执行onDraw系统装饰（包括 状态栏， 打亮的话下面导航栏背景）流程（这就可以设置一些背景色）
        if (isTranslucentStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//状态栏会覆盖在顶部内容之上
            window.setStatusBarColor(Color.TRANSPARENT);//状态栏颜色
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // With afterAndroidM true on API 22, flags stay LAYOUT_FULLSCREEN | LAYOUT_STABLE,
            // without the light status bar flag.
            if (afterAndroidM && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 状态栏使用深色字体
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        } else {
            // Setting SYSTEM_UI_FLAG_VISIBLE replaces any layout or light-bar flags set by an
            // earlier call.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}

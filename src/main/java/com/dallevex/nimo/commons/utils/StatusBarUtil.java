/*
 * Controls how the status and navigation bars look and how activity content lays out beneath them.
 * setStatusBarDarkMode sets icon darkness with system UI visibility flags on API 23 and newer, and
 * otherwise tries MIUI and then Meizu reflection; its integer result tells which path worked.
 * Translucent layouts make the bar transparent, shift the content root's first child up by the
 * status bar height and add a black overlay whose opacity follows the alpha argument;
 * clearTopMargin removes the shift. setImmersiveMode instead uses AndroidX insets APIs and pads
 * the target view by the system bar insets.
 */
package com.dallevex.nimo.commons.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.dallevex.nimo.component.commons.ui.R;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Description: 状态栏相关工具
 */
public abstract class StatusBarUtil {

    /**
     * Returns true only when both Meizu fields exist on WindowManager.LayoutParams. The static
     * flag bit is set or cleared in the window's meizuFlags and the attributes are written back.
     * Any reflection failure leaves the window unchanged and returns false.
     */
    public static boolean setMeizuDarkStatusBarIcon(Window window, boolean isDark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams attributes = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt((Object) null);
                int value = meizuFlags.getInt(attributes);
                if (isDark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }

                meizuFlags.setInt(attributes, value);
                window.setAttributes(attributes);
                result = true;
            } catch (Exception ignored) {

            }
        }

        return result;
    }

    /**
     * Calls setExtraFlags(value, mask) with the MIUI dark-mode flag as the mask: passing the flag
     * as the value turns dark icons on, and passing 0 clears them. A missing class, field or
     * method makes the result false.
     */
    public static boolean setMiuiDarkStatusBarIcon(Window window, boolean isDark) {
        if (window == null) {
            return false;
        } else {
            boolean result = true;
            Class clazz = window.getClass();

            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlagValue = darkModeFlag.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                if (isDark) {
                    extraFlagField.invoke(window, Integer.valueOf(darkModeFlagValue), Integer.valueOf(darkModeFlagValue));
                } else {
                    extraFlagField.invoke(window, Integer.valueOf(0), Integer.valueOf(darkModeFlagValue));
                }
            } catch (Exception e) {
                result = false;
            }

            return result;
        }
    }

    /**
     * Returns 3 on API 23 and newer without trying the vendor paths, 1 when MIUI succeeded, 2 when
     * Meizu succeeded and 0 when nothing applied. Below API 23, Meizu is tried only after MIUI
     * fails.
     */
    public static int setStatusBarDarkMode(Activity activity, boolean isDark) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= 23) {
            if (isDark) {
                // Both integers are sets of system UI visibility flags, and each call replaces the
                // decor view's whole visibility value instead of adding to it.
                activity.getWindow().getDecorView().setSystemUiVisibility(9472);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(1280);
            }

            result = 3;
        } else if (setMiuiDarkStatusBarIcon(activity.getWindow(), isDark)) {
            result = 1;
        } else if (setMeizuDarkStatusBarIcon(activity.getWindow(), isDark)) {
            result = 2;
        }

        return result;
    }

    /**
     * Darkens each channel by the factor 1 - alpha/255, rounded. For example, color 0xFF8040 with
     * alpha 112 gives a factor of about 0.561, so R 255 becomes 143, G 128 becomes 72 and B 64
     * becomes 36, which yields 0xFF8F4824.
     */
    private static int blendColorWithAlpha(int color, int alpha) {
        float a = 1.0F - (float) alpha / 255.0F;
        int red = (int) ((float) (color >> 16 & 255) * a + 0.5D);
        int green = (int) ((float) (color >> 8 & 255) * a + 0.5D);
        int blue = (int) ((float) (color & 255) * a + 0.5D);
        // -16777216 is 0xFF000000, so the returned color is always fully opaque whatever the
        // input's alpha byte.
        return -16777216 | red << 16 | green << 8 | blue;
    }

    public static void setActivityFitsSystemWindows(Activity activity, boolean fits) {
        setContentFitsSystemWindows(activity.getWindow(), fits);
    }

    /**
     * Only leaf views that already fit system windows get the new value; ViewGroups are recursed
     * into but never changed, so in effect this can only turn the flag off.
     */
    public static void setFitsSystemWindowsRecursive(ViewGroup parent, boolean fits) {
        for (int i = 0, size = parent.getChildCount(); i < size; ++i) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                setFitsSystemWindowsRecursive((ViewGroup) child, fits);
            } else if (ViewCompat.getFitsSystemWindows(child)) {
                ViewCompat.setFitsSystemWindows(child, fits);
            }
        }

    }

    public static void setContentFitsSystemWindows(Window window, boolean fits) {
        ViewGroup content = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        setFitsSystemWindowsRecursive(content, fits);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name at runtime and returns it in
        // pixels.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(id);
    }

    public static void setActivityTranslucent(Activity activity, float alpha) {
        setWindowTranslucent(activity.getWindow(), alpha);
    }

    public static void setWindowTranslucent(Window window, float alpha) {
        // Clearing the translucent flag and enabling bar backgrounds is what lets the
        // setStatusBarColor call take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
//        设置为透明色
        window.setStatusBarColor(Color.TRANSPARENT);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // ORs the layout flags into the current visibility, so flags set earlier, such as icon
        // darkness, are kept.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | option);
        ViewGroup contentRoot = (ViewGroup) window.getDecorView();
        ViewGroup userRoot = (ViewGroup) window.getDecorView().findViewById(Window.ID_ANDROID_CONTENT);

        View contentChild = userRoot.getChildAt(0);
        int statusBarHeight = getStatusBarHeight(window.getContext());
        if (contentChild instanceof ViewGroup) {
            ViewCompat.setFitsSystemWindows(contentChild, true);
            ViewGroup contentViewGroup = (ViewGroup) contentChild;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentViewGroup.getLayoutParams();
            // The negative margin pulls the first content child up by the status bar height so it
            // starts at the top of the screen; clearTopMargin resets it to 0. The cast requires
            // that child's layout params to be MarginLayoutParams.
            params.topMargin = -statusBarHeight;
            contentViewGroup.setLayoutParams(params);
        }
        // The overlay is added to the decor view rather than the content view, so it covers the
        // status bar strip.
        addTranslucentView(contentRoot, alpha);
    }

    private static WindowInsets applyInsetsPadding(View v, WindowInsets insets) {
        WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, v);
        Insets systemInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces any existing padding with the system bar insets; the insets are returned
        // unconsumed, so child views still receive them.
        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
        return insets;
    }

    public static void clearTopMargin(Activity activity) {
        ViewGroup userRoot = (ViewGroup) activity.getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);

        View contentChild = userRoot.getChildAt(0);
        if (contentChild instanceof ViewGroup) {
            ViewGroup contentViewGroup = (ViewGroup) contentChild;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentViewGroup.getLayoutParams();
            // Skips the layout request when there is no margin to clear.
            if (params.topMargin != 0) {
                params.topMargin = 0;
                contentViewGroup.setLayoutParams(params);
            }
        }

    }

    public static void setupStatusBarTint(final Activity activity) {
        // On API 23 and newer this returns 3, so the method stops here; the rest runs only after a
        // MIUI or Meizu call succeeded.
        int type = setStatusBarDarkMode(activity, false);
        // 仅当通过 MIUI / Flyme 方式设置成功时才继续处理
        if (type != 1 && type != 2) {
            return;
        }

        final ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            SystemBarTintManager systemBarTintManager = new SystemBarTintManager(activity);
            if (activity.getActionBar() == null) {
                ViewGroup mContentChild = (ViewGroup) contentView.getChildAt(0);
                if (mContentChild != null) {
                    mContentChild.setFitsSystemWindows(true);
                }
            } else {
                contentView.setFitsSystemWindows(false);
                // With an action bar, the content view is padded by 42dp plus the tint manager's
                // top inset instead of relying on fitsSystemWindows.
                contentView.setPadding(0, DensityUtil.dip2px(activity,42F)
                        + systemBarTintManager.getConfig().getPixelInsetTop(),
                        systemBarTintManager.getConfig().getPixelInsetRight(),
                        systemBarTintManager.getConfig().getPixelInsetBottom());
            }
            contentView.setClipToPadding(true);
        }
        setTranslucentFlag(activity, false);
        new SystemBarTintManager(activity).applyTo(activity);
    }

    public static void setStatusBarColor2(final Activity activity, int color) {
        // Uses a fixed alpha of 112, which scales each channel to about 56% of its value.
        setStatusBarColorWithAlpha(activity, color, 112);
    }

    public static void setStatusBarColorWithAlpha(final Activity activity, int color, int alpha) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(blendColorWithAlpha(color, alpha));
    }

    /**
     * Adds the status bar height to the view's top padding, and to its height when that is fixed.
     *
     * @param v the view to extend under the status bar
     */
    public static void addStatusBarPadding(Context context, View v) {
        int paddingTop = StatusBarUtil.getStatusBarHeight(context);
        if (v == null || v.getLayoutParams() == null) {
            return;
        }
        // Each call adds the status bar height again to the top padding, and to a fixed height.
        if (v.getLayoutParams().height >= 0) {
            // Only a non-negative height is a fixed size; MATCH_PARENT and WRAP_CONTENT are
            // negative and are left as they are. The params object is changed in place, with no
            // call to setLayoutParams.
            v.getLayoutParams().height += paddingTop;
        }
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + paddingTop,
                v.getPaddingRight(), v.getPaddingBottom());
    }

    public static void setStatusBarDarkModeIfSupported(Activity activity, boolean isDark) {
        if (CommonViewUtil.canSetStatusBarDarkMode(activity)) {
            // The returned code telling which path applied is discarded.
            setStatusBarDarkMode(activity, isDark);
        }
    }

    public static void setTranslucentFlag(Activity activity, boolean isChecked) {
        Window win = activity.getWindow();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (isChecked) {
            win.addFlags(bits);
        } else {
            win.clearFlags(bits);
        }
    }

    private static void addTranslucentView(ViewGroup contentRoot, float alpha) {
        // Reuses the overlay found by id, so repeated calls only recolor it, and its height stays
        // the one from the first call.
        View view = contentRoot.findViewById(R.id.translucent_view);
        if (view == null) {
            view = new View(contentRoot.getContext());
            view.setId(R.id.translucent_view);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(contentRoot.getContext()));
            contentRoot.addView(view, params);
        }
        // alpha is expected in 0 to 1; for example, 0.3 gives an alpha byte of (int) 76.5 = 76 on
        // black.
        view.setBackgroundColor(Color.argb((int) (255 * alpha), 0, 0, 0));
    }

    /**
     * 为任意 View 设置沉浸式状态栏
     */
    public static void setImmersiveMode(android.app.Activity activity,
                                        View targetView, boolean hideStatus) {
        if (activity == null) {
            return;
        }

        android.view.Window window = activity.getWindow();
        if (window == null || targetView == null) {
            return;
        }

        int nightModeFlags = activity.getResources().getConfiguration().uiMode &
                android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        // Any uiMode other than night-yes, including an undefined night mode, is treated as light
        // mode.
        boolean isLightMode = nightModeFlags != android.content.res.Configuration.UI_MODE_NIGHT_YES;

        // 如果是夜间模式，默认亮色图标；如果是白天模式，默认深色图标
        boolean isStatusBarDark = isLightMode; // 白天模式为true（深色图标），夜间为false（浅色图标）
        boolean isNavigationBarDark = isLightMode; // 同上

        if (hideStatus) {
            // 内容延伸到透明的系统栏下方
            WindowCompat.setDecorFitsSystemWindows(window, false);
            // With decor fitting off, content draws behind both bars, and the padding from
            // applyInsetsPadding keeps the target view clear of them.
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, targetView);

            // 设置图标颜色（夜间模式亮色，白天模式深色）
            controller.setAppearanceLightStatusBars(isStatusBarDark);
            controller.setAppearanceLightNavigationBars(isNavigationBarDark);

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);

            // Replaces any earlier insets listener on the view; padding is recomputed each time
            // insets are dispatched.
            targetView.setOnApplyWindowInsetsListener((v, insets) -> applyInsetsPadding(v, insets));
        } else {
            // 显示状态栏
            WindowCompat.setDecorFitsSystemWindows(window, true);

            // 清除透明标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, targetView);

            // 移除Insets监听器
            targetView.setOnApplyWindowInsetsListener(null);
            // Resets all padding to zero, including any padding the view had before insets were
            // applied.
            targetView.setPadding(0, 0, 0, 0);

        }
    }

    /**
     * 为 Activity 设置沉浸式状态栏
     */
    public static void setActivityImmersiveMode(android.app.Activity activity, boolean hideStatus) {
        if (activity == null) {
            return;
        }
        // If the content view is not found, setImmersiveMode returns without changing anything.
        View rootView = activity.findViewById(android.R.id.content);
        setImmersiveMode(activity, rootView, hideStatus);
    }
}

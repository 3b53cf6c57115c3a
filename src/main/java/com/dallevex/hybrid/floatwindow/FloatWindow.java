package com.dallevex.hybrid.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 悬浮窗: 把一个 View 加到 WindowManager 上, 按 tag 保存. 窗口跟随应用的页面显示: 过滤的页面上隐藏,
 * 没有页面在前台时只有 desktopShow 的窗口继续显示
 */
public final class FloatWindow {

    private static final String TAG = "FloatWindow";
    private static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, FloatWindowImpl> WINDOWS = new HashMap<>();

    private FloatWindow() {
    }

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public static IFloatWindow get(String tag) {
        return WINDOWS.get(tag);
    }

    public static void destroy(String tag) {
        FloatWindowImpl window = WINDOWS.remove(tag);
        if (window != null) {
            window.dismiss();
        }
    }

    public static final class Builder {
        private final Context context;
        private View view;
        private String tag = DEFAULT_TAG;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int y;
        private boolean desktopShow;
        private boolean filterShow = true;
        private List<Class<?>> filterActivities;
        private ViewStateListenerAdapter viewStateListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        /**
         * @param screenType 0: 屏幕宽度, 1: 屏幕高度
         * @param ratio      占屏幕的比例
         */
        public Builder setY(int screenType, float ratio) {
            int size = screenType == 0 ? context.getResources().getDisplayMetrics().widthPixels
                    : context.getResources().getDisplayMetrics().heightPixels;
            this.y = (int) (size * ratio);
            return this;
        }

        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        /**
         * @param show       true: 只在这些页面显示, false: 在这些页面隐藏
         * @param activities 页面类
         */
        public Builder setFilter(boolean show, Class<?>... activities) {
            this.filterShow = show;
            this.filterActivities = Arrays.asList(activities);
            return this;
        }

        public Builder setViewStateListener(ViewStateListenerAdapter listener) {
            this.viewStateListener = listener;
            return this;
        }

        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("View has not been set");
            }
            if (WINDOWS.containsKey(tag)) {
                throw new IllegalArgumentException("FloatWindow of this tag has been added");
            }
            FloatWindowImpl window = new FloatWindowImpl(this);
            WINDOWS.put(tag, window);
            window.show();
        }
    }

    private static final class FloatWindowImpl implements IFloatWindow, Application.ActivityLifecycleCallbacks {
        private final Builder builder;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private boolean showing;
        private boolean hiddenByUser;
        private int startedActivities;

        FloatWindowImpl(Builder builder) {
            this.builder = builder;
            windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = builder.width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.y = builder.y;
            if (builder.context instanceof Application) {
                ((Application) builder.context).registerActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void show() {
            hiddenByUser = false;
            setShowing(true);
        }

        @Override
        public void hide() {
            hiddenByUser = true;
            setShowing(false);
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        void dismiss() {
            setShowing(false);
            if (builder.context instanceof Application) {
                ((Application) builder.context).unregisterActivityLifecycleCallbacks(this);
            }
        }

        /**
         * 显示即把 View 加到窗口上, 隐藏即移除; View 自己的可见性由使用者控制
         */
        private void setShowing(boolean show) {
            if (showing == show) {
                return;
            }
            try {
                if (show) {
                    windowManager.addView(builder.view, params);
                } else {
                    windowManager.removeViewImmediate(builder.view);
                }
            } catch (RuntimeException e) {
                // 没有悬浮窗权限时系统拒绝添加
                Log.e(TAG, "update float window failed", e);
                return;
            }
            showing = show;
            if (builder.viewStateListener != null) {
                builder.viewStateListener.onViewStateChanged();
            }
        }

        private boolean shownOn(Activity activity) {
            if (builder.filterActivities == null) {
                return true;
            }
            boolean listed = builder.filterActivities.contains(activity.getClass());
            return builder.filterShow == listed;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (!hiddenByUser) {
                setShowing(shownOn(activity));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
            if (startedActivities <= 0 && !builder.desktopShow) {
                setShowing(false);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

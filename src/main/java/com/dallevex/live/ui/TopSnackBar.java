/*
 * Shows a one-line banner that slides down from the top of the screen in its own window, added
 * through WindowManager with a `TYPE_APPLICATION_OVERLAY` (or older system) type or a token-bound
 * panel. `make` builds an instance, optional setters style it, then `show` adds the window, runs
 * the enter animation and schedules `hide` after the duration. `hide` runs the exit animation,
 * whose end calls `finishHide` to remove the window and notify the listener. Both must run on the
 * main thread. While shown, the instance is registered for app background callbacks, which fade an
 * overlay window out and back in.
 */
package com.dallevex.live.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.live.common.ui.R;
import com.dallevex.live.utils.system.StatusBarHelper;
import com.dallevex.permissions.source.ContextSource;

import java.lang.ref.WeakReference;

public class TopSnackBar implements IActivityLifecycleApi.OnAppBackgroundCallback {
    /**
     * Passing this value as the duration makes the bar stay until `hide` is called; the
     * constructor turns it into the `indefinite` flag.
     */
    public static int indefiniteDuration = -1;
    private static final String TAG = "TopSnackBar";
    /**
     * Chosen once at class load from the API level alone, whereas `getWindowType` also checks
     * overlay permission each time a window is added.
     */
    private static int windowType;
    private static int defaultDuration = 5000;

    static {
        if (Build.VERSION.SDK_INT >= 26) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= 23) {
            windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_TOAST;
        }
    }

    //状态栏超类型控制开关
    private boolean statusBarAware = false;

    private FrameLayout rootView;
    private RelativeLayout container;
    private TextView messageView;
    private TextView actionView;
    private ImageView closeView;
    /**
     * When set, it is used instead of the activity decor view's token for non-global windows.
     */
    private IBinder windowToken;
    private SnackBarListener listener;
    /**
     * Held weakly so the bar does not keep a finished activity alive; every non-global path
     * rechecks `get()` before using it.
     */
    private WeakReference activityRef;

    //true：对activity使用OverlaySystem
    private boolean isGlobal;
    private ValueAnimator enterAnimator;
    private ValueAnimator exitAnimator;

    //Toast一直显示
    private boolean indefinite = false;

    //Toast显示时长
    private int duration = defaultDuration;

    //Toast类型
    private SnackBarType type = SnackBarType.TYPE_NORMAL;

    //是否显示状态判断
    private boolean showing = false;

    //是否带动画
    private boolean animateExit = true;
    private boolean animateEnabled = true;

    //右侧关闭按钮
    private boolean showCloseButton = false;

    //toast message
    private String message;
    //custom layout
    private int customLayoutId;

    //toolbar 高度
    private int barHeight;
    private int paddingTop = 0;
    //设置Toast可点击
    private boolean touchable = false;

    /**
     * Durations of zero or below, other than -1, keep the 5000 ms default. For example, 0 gives
     * 5000, 3000 gives 3000, and -1 never auto-hides. `init` runs first, so `customLayoutId` must
     * already be assigned when it inflates.
     */
    private TopSnackBar(Activity activity, boolean isGlobal, String message, int duration, int customLayoutId) {
        this.message = message;
        this.customLayoutId = customLayoutId;

        init(activity, isGlobal);
        if (duration == indefiniteDuration) {
            this.indefinite = true;
        } else {
            if (duration > 0) {
                this.duration = duration;
            }
        }
    }

    /**
     * Returns false instead of throwing when the window cannot be added, so `show` can report
     * failure.
     */
    private boolean addToWindowManager(View view) {
        if (isGlobal) {
            // Global mode shows nothing unless the same overlay-permission check used for the window
            // type passes.
            if (!new ContextSource(ArkValue.gContext).hasOverlayPermission()) {
                return false;
            }
        } else {
            // A non-global window needs a live activity whose decor view is already attached.
            // Before first layout the token is still null, which is why the log suggests a delay.
            if (activityRef.get() == null || ((Activity) activityRef.get()).isFinishing() || ((Activity) activityRef.get()).isDestroyed()) {
                L.error(TAG, "addToWindowManager: activity is null or activity is destroyed");
                return false;
            }

            if (((Activity) activityRef.get()).getWindow().getDecorView().getWindowToken() == null) {
                L.error(TAG, "addToWindowManager: activity window token is null;suggest show toast delay");
                return false;
            }
        }

        WindowManager windowManager = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = getWindowType();
        if (!isGlobal) {
            if (windowToken != null) {
                layoutParams.token = windowToken;
            } else {
                layoutParams.token = ((Activity) activityRef.get()).getWindow().getDecorView().getWindowToken();
            }
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window starts shifted up by the full bar height, so it is off-screen until the enter
        // animation brings `y` to 0.
        layoutParams.y = -barHeight;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Without these flags the window would take key focus and block touches elsewhere. With
        // them, touches outside pass through to the app below.
        if (!touchable) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }

        // `addView` can throw, for example on a bad or expired token or a missing permission.
        // Failure is reported as false.
        try {
            windowManager.addView(view, layoutParams);
        } catch (Exception e) {
            L.error(TAG, "addToWindowManager error", e);
            return false;
        }

        return true;
    }

    /**
     * The view is hidden and the listener told before the window is removed. The background
     * callback is then unregistered, so a later background change no longer touches this view.
     */
    private void finishHide() {
        rootView.setVisibility(View.GONE);
        if (listener != null)
            listener.onDismissed();

        removeFromWindowManager(rootView);
        if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
            BaseApi.getApi(IActivityLifecycleApi.class).removeBackgroundStateCallback(this);
        }
    }

    private void startEnterAnim(final View view, final WindowManager.LayoutParams layoutParams) {
        // Animates `y` from its current value (`-barHeight` on first show) to 0 over 300 ms, after
        // a 300 ms delay. Each frame pushes the new offset to the window.
        enterAnimator = ValueAnimator.ofInt(layoutParams.y, 0);
        enterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames are skipped once a non-global activity is gone, so no layout update goes
                // to a window whose owner is being torn down.
                if (!isGlobal && (activityRef.get() == null || ((Activity) activityRef.get()).isDestroyed() || ((Activity) activityRef.get()).isFinishing())) {
                    L.error(TAG, "enterAnim: activity is null or has been destroyed");
                    return;
                }

                layoutParams.y = (int) animation.getAnimatedValue();
                updateWindowLayout(view, layoutParams);
            }
        });
        enterAnimator.setDuration(300);
        enterAnimator.setStartDelay(300);
        enterAnimator.start();
    }

    private void startExitAnim(final View view, final WindowManager.LayoutParams layoutParams) {
        if (layoutParams == null || view == null) {
            return;
        }

        // Slides from wherever the enter animation left `y` to a full view height above the top.
        exitAnimator = ValueAnimator.ofInt(layoutParams.y, -view.getHeight());
        exitAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!isGlobal && (activityRef.get() == null || ((Activity) activityRef.get()).isDestroyed() || ((Activity) activityRef.get()).isFinishing())) {
                    L.error(TAG, "exitAnim: activity is null or has been destroyed");
                    return;
                }

                layoutParams.y = (int) animation.getAnimatedValue();
                updateWindowLayout(view, layoutParams);
            }
        });

        long duration;
        if (view.getHeight() == 0) {
            duration = 300;
        } else {
            // Scales 300 ms by how much of the view is still visible. With height 100 and `y` -40,
            // it gives 300 * 60 / 100 = 180 ms, so a half-entered bar leaves proportionally
            // faster. A zero height avoids division by zero by using the full 300.
            duration = 300 * (view.getHeight() + layoutParams.y) / view.getHeight();
        }

        exitAnimator.setDuration(duration);
        exitAnimator.start();
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Listeners are stripped before `finishHide` so the animator holds no references
                // to this bar or its view afterwards.
                exitAnimator.cancel();
                exitAnimator.removeAllUpdateListeners();
                exitAnimator.removeAllListeners();

                finishHide();
            }
        });
    }

    private WindowManager getWindowManager() {
        return (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Falls back to an application panel, which is attached to a window token, when the
     * overlay-permission check fails on API 23 and above. Below API 23 the toast type is used.
     */
    private int getWindowType() {
        int type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (new ContextSource(ArkValue.gContext).hasOverlayPermission()) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (new ContextSource(ArkValue.gContext).hasOverlayPermission()) {
                type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }
        } else {
            type = WindowManager.LayoutParams.TYPE_TOAST;
        }

        return type;
    }

    /**
     * The custom layout replaces every child of the container. After this, `messageView`,
     * `actionView` and `closeView` are no longer on screen, and `show` only colors the container.
     */
    private void inflateCustomView() {
        if (customLayoutId <= 0) {
            return;
        }

        if (rootView == null) {
            return;
        }

        View customView = LayoutInflater.from(rootView.getContext()).inflate(customLayoutId, container, false);
        if (customView == null) {
            return;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        container.removeAllViews();
        container.addView(customView, params);
    }

    /**
     * Used only for the built-in layout. The same color fills the container and the message
     * background, and the close button is merely invisible when disabled, so it still takes space.
     */
    private void setupDefaultLayout(int color) {
        container.setBackgroundColor(ArkValue.gContext.getResources().getColor(color));

        messageView.setText(message);
        messageView.setBackgroundColor(ArkValue.gContext.getResources().getColor(color));

        closeView.setVisibility(showCloseButton ? View.VISIBLE : View.INVISIBLE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * For a non-global bar with no activity, nothing is inflated and `activityRef` stays null.
     * `show` then returns false at its first check.
     */
    private void init(Activity activity, boolean isGlobal) {
        this.isGlobal = isGlobal;
        if (!this.isGlobal && activity == null) {
            L.error(TAG, "init: activity is null");
            return;
        }

        LayoutInflater inflate = LayoutInflater.from(ArkValue.gContext);
        rootView = (FrameLayout) inflate.inflate(R.layout.hyzs_top_snackbar, null);
        container = rootView.findViewById(R.id.rl_toast_container);
        messageView = rootView.findViewById(R.id.tv_toast);
        actionView = rootView.findViewById(R.id.tv_action);
        closeView = rootView.findViewById(R.id.iv_close);
        activityRef = new WeakReference(activity);
        this.statusBarAware = isGlobal;

        // Base bar height in pixels. `addToWindowManager` uses it as the starting off-screen
        // offset.
        barHeight = SystemUI.dip2px(42.0F);
        if (customLayoutId > 0) {
            inflateCustomView();
        }

        if (statusBarAware) {
            // An Activity is a ContextWrapper, so either it or the shared `gContext` can supply
            // resources for the status bar height.
            ContextWrapper context = activity;
            if (activity == null) {
                context = ArkValue.gContext;
            }

            int orientation = context.getResources().getConfiguration().orientation;
            int statusBarHeight = StatusBarHelper.getStatusBarHeight(context);
            // The container grows by the status bar height and is padded down by the same amount,
            // so content sits below the status bar. For example, 84 px plus a 48 px status bar
            // gives 132 px, and the window then starts at y = -132.
            barHeight = barHeight + statusBarHeight;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();

            layoutParams.height = barHeight;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            container.setLayoutParams(layoutParams);
            container.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private boolean isAppInBackground() {
        IActivityLifecycleApi activityLifecycleApi = BaseApi.getApi(IActivityLifecycleApi.class);
        if (activityLifecycleApi != null) {
            return !activityLifecycleApi.isAppForeground();
        }
        // With no lifecycle API available, the app counts as foreground and `show` proceeds.
        return false;
    }

    /**
     * Always builds a global bar with no custom layout (-1), so it needs overlay permission to
     * appear. The activity is only used for resources.
     */
    public static TopSnackBar make(Activity activity, String message, int duration) {
        return new TopSnackBar(activity, true, message, duration, -1);
    }

    private void removeFromWindowManager(View view) {
        // `removeView` throws for a view that is not attached. The check makes repeated or early
        // removal a no-op.
        if (!view.isAttachedToWindow()) {
            return;
        }

        WindowManager windowManager = (WindowManager) (ArkValue.gContext).getSystemService(Context.WINDOW_SERVICE);
        windowManager.removeView(view);
    }

    /**
     * Exceptions are logged rather than thrown, because animation frames may still arrive after
     * the window has been removed.
     */
    private void updateWindowLayout(View view, ViewGroup.LayoutParams params) {
        try {
            WindowManager windowManager = getWindowManager();
            if (windowManager == null) {
                return;
            }

            windowManager.updateViewLayout(view, params);
        } catch (Exception e) {
            L.error(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Returns true only when an exit animation is running. Calling it again while hidden returns
     * false because `showing` is already cleared.
     */
    public boolean hide() {
        L.info(TAG, "hide snack bar");
        // With the activity gone, the window is removed directly without animation and the
        // callback unregistered, so nothing stays attached.
        if (!isGlobal && (activityRef == null || activityRef.get() == null)) {
            L.error(TAG, "hideToast : activity is null");
            removeFromWindowManager(rootView);
            if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
                BaseApi.getApi(IActivityLifecycleApi.class).removeBackgroundStateCallback(this);
            }
            return false;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            L.error(TAG, "TopSnackBar must use in UIThread");
            return false;
        }
        if (!showing) {
            return false;
        }
        showing = false;

        // The enter animator is stopped so it cannot keep pushing `y` toward 0 while the exit
        // animation moves it up.
        if (enterAnimator != null) {
            enterAnimator.cancel();
            enterAnimator.removeAllUpdateListeners();
            enterAnimator = null;
        }

        if (animateExit) {
            startExitAnim(rootView, (WindowManager.LayoutParams) rootView.getLayoutParams());
            // If no exit animator exists, teardown happens at once and false is returned.
            if (exitAnimator == null) {
                finishHide();
                return false;
            }
        } else {
            finishHide();
        }
        return true;
    }

    @Override
    public void onAppBackgroundCallback(boolean inBackground) {
        if (isGlobal) {
            return;
        }

        if (rootView == null) {
            return;
        }

        if (activityRef.get() == null || ((Activity) activityRef.get()).isDestroyed() || ((Activity) activityRef.get()).isFinishing()) {
            return;
        }

        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) rootView.getLayoutParams();
        if (layoutParams.type != WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
            return;
        }

        if (inBackground) {
            layoutParams.alpha = 0;
        } else {
            layoutParams.alpha = 1;
        }

        updateWindowLayout(rootView, layoutParams);
    }

    /**
     * Styling follows the type current at call time, so `setType` must be called before
     * `setAction` to get the red style. The click listener receives this bar, for example to call
     * `hide`.
     */
    public TopSnackBar setAction(String text, final OnActionClickListener clickListener) {
        if (actionView != null) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onActionClick(TopSnackBar.this, v);
                }
            });

            if (type == SnackBarType.TYPE_NORMAL) {
                actionView.setBackground(ArkValue.gContext.getDrawable(R.drawable.hyzs_shape_btn_toast));
                actionView.setTextColor(ArkValue.gContext.getResources().getColor(R.color.hyzs_toast_blue));
            } else {
                actionView.setBackground(ArkValue.gContext.getDrawable(R.drawable.hyzs_shape_btn_toast_red));
                actionView.setTextColor(ArkValue.gContext.getResources().getColor(R.color.hyzs_toast_red));
            }
        }

        return this;
    }

    /**
     * 设置Toast类型
     */
    public TopSnackBar setType(SnackBarType type) {
        this.type = type;
        return this;
    }

    /**
     * Returns false without showing when the activity is gone, the non-global app is in the
     * background, the call is off the main thread, or the window cannot be added.
     */
    public boolean show() {
        L.info(TAG, "show snack bar");
        if (!isGlobal && (activityRef == null || activityRef.get() == null)) {
            L.error(TAG, "showToast: activity is null");
            return false;
        }

        if (!isGlobal && isAppInBackground()) {
            return false;
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            L.error(TAG, "TopSnackBar must use in UIThread");
            return false;
        }
        // `onColorChanged` receives the transparent color before the bar appears. The bar's own
        // color is blue for `TYPE_NORMAL` and red for any other type.
        showing = true;
        if (listener != null)
            listener.onColorChanged(ArkValue.gContext.getResources().getColor(R.color.hyzs_transparent));
        int color = type == SnackBarType.TYPE_NORMAL ? R.color.hyzs_toast_blue : R.color.hyzs_toast_red;
        rootView.setVisibility(View.VISIBLE);
        if (!addToWindowManager(rootView)) {
            return false;
        }
        // Layout is filled in only after the window is added, so a failed add leaves the views
        // untouched.
        if (customLayoutId <= 0) {
            setupDefaultLayout(color);
        } else {
            container.setBackgroundColor(ArkValue.gContext.getResources().getColor(color));
        }

        startEnterAnim(rootView, (WindowManager.LayoutParams) rootView.getLayoutParams());
        // Registration happens only after a successful add. `finishHide` and the activity-gone
        // path in `hide` unregister it.
        if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
            BaseApi.getApi(IActivityLifecycleApi.class).addBackgroundStateCallback(this);
        }

        // The timed hide is posted on the container. If the bar was already hidden manually, the
        // later `hide` call finds `showing` false and does nothing.
        if (!indefinite) {
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hide();
                }
            }, duration);
        }

        return true;
    }

    /**
     * Chooses the blue or red palette for the container, message and action button.
     */
    public enum SnackBarType {
        /**
         * 标准（蓝色）
         */
        TYPE_NORMAL,
        /**
         * 警告（红色）
         */
        TYPE_WARNING,
    }

    /**
     * `onColorChanged` is called once in `show` with the transparent color, and `onDismissed` is
     * called from `finishHide`.
     */
    public interface SnackBarListener {
        /**
         * Toast消失时回调
         */
        void onDismissed();

        /**
         * statusBar颜色改变
         */
        void onColorChanged(int color);
    }

    /**
     * Receives the bar and the clicked action view.
     */
    public interface OnActionClickListener {
        void onActionClick(TopSnackBar topSnackBar, View paramView);
    }
}

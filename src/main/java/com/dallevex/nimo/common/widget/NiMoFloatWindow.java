/*
 * Floating overlay window added through the system WindowManager. The constructor first reads the
 * display metrics, then wraps the given content in a BackgroundView that centers it at two thirds
 * of the screen width, then sets up full-screen layout params. showView swaps the view while
 * showing, updatePosition moves it, and dismiss removes it and notifies a DismissListener. The
 * showing flag gates both swapping and removal.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;

/**
 * 浮窗
 */
public class NiMoFloatWindow {
    private Context context;
    private View backgroundView;//背景view 用于接收消息
    private View floatView;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private DisplayMetrics displayMetrics;

    private int screenWidth;
    /**
     * Half of the float view's measured size, used to center it on a point; halfHeight also
     * includes the status bar height.
     */
    private float halfHeight, halfWidth;

    private boolean showing;

    public interface DismissListener {
        void onDismiss(View view);
    }

    private DismissListener dismissListener;
    /**
     * Root of the overlay; it consumes the back key and up or outside touches so they skip the
     * default handling.
     */
    class BackgroundView extends RelativeLayout {
        public BackgroundView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Intercept back button
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (getKeyDispatcherState() != null) {
                    // Back is consumed in two halves: the first down press starts tracking and is
                    // swallowed, and the matching up is swallowed only if it was tracked and not
                    // canceled. Repeats and untracked ups go to the default dispatch.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                        KeyEvent.DispatcherState state = getKeyDispatcherState();
                        if (state != null) {
                            state.startTracking(event, this);
                        }
                        return true;
                    } else if (event.getAction() == KeyEvent.ACTION_UP) {
                        KeyEvent.DispatcherState state = getKeyDispatcherState();
                        if (state != null && state.isTracking(event) && !event.isCanceled()) {
                            return true;
                        }
                    }
                }
            }
            return super.dispatchKeyEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            final int action = event.getAction();
            // ACTION_OUTSIDE arrives because of FLAG_WATCH_OUTSIDE_TOUCH; it and ACTION_UP are
            // consumed, and other actions get RelativeLayout's default handling.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_OUTSIDE) {
                return true;
            }
            return super.onTouchEvent(event);
        }
    }

    public NiMoFloatWindow(Context context) {
        this(context, null);
    }

    // 获取状态栏高度
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name; returns 0 if the resource is
        // missing.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    public void setView(View view) {
        if (view != null) {
            floatView = view;
            // measure(0, 0) passes UNSPECIFIED specs, giving the natural size. With a 72 px status
            // bar and a height of 300 px, halfHeight = 72 + 150 = 222; integer division means a
            // width of 301 gives halfWidth 150.
            floatView.measure(0, 0);
            halfHeight = getStatusBarHeight(getContext()) + getFloatView().getMeasuredHeight() / 2;
            halfWidth = getFloatView().getMeasuredWidth() / 2;
        }
    }

    public static int getWindowType() {
        // API M and below use TYPE_TOAST, except on M when RomPreferenceManager reports the one
        // ROM type checked here, which keeps TYPE_PHONE. N and N_MR1 keep TYPE_PHONE, and O and
        // above use TYPE_APPLICATION_OVERLAY.
        int version = Build.VERSION.SDK_INT;
        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (version <= Build.VERSION_CODES.M) {
            String str = RomPreferenceManager.getMobileRomType();
            if (Build.VERSION_CODES.M != version || !"xiaomi".equals(str)) {
                type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        } else if (version >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        return type;
    }

    private void initLayoutParams() {
        // NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it, and
        // WATCH_OUTSIDE_TOUCH sends an ACTION_OUTSIDE to BackgroundView.
        getLayoutParams().flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        getLayoutParams().dimAmount = 0.2f;

        getLayoutParams().type = getWindowType();

        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getLayoutParams().gravity = Gravity.LEFT | Gravity.TOP;
        getLayoutParams().format = PixelFormat.RGBA_8888;
        getLayoutParams().alpha = 1;
        // Reads displayMetrics directly, so initWindowManager must run first. On a 1080 x 2340 px
        // display with a 72 px status bar, x = 1080 and y = 585 - 72 = 513.
        halfWidth = 0;
        halfHeight = getStatusBarHeight(getContext());
        getLayoutParams().x = (int) (displayMetrics.widthPixels - halfWidth);
        getLayoutParams().y = (int) (displayMetrics.heightPixels / 4 - halfHeight);
    }

    private void initWindowManager() {
        // The display metrics read here set screenWidth, which attachContent needs, so this call
        // comes first in the constructor.
        windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }

    private void showView(View view) {
        if (view != null) {
            if (isShowing()) {
                // While showing, the old view is removed before the new one is added and centered
                // on the screen; when not showing, the view is only stored.
                getWindowManager().removeView(floatView);
                setView(view);
                getWindowManager().addView(floatView, getLayoutParams());
                updatePosition(getDisplayMetrics2().widthPixels / 2, getDisplayMetrics2().heightPixels / 2, true);
            } else {
                setView(view);
            }
        }
    }

    /**
     * 外部调用设置浮窗
     */
    public void attachContent(View contentView) {
        if (contentView != null) {
            BackgroundView backgroundView = new BackgroundView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            backgroundView.setLayoutParams(layoutParams);

            // Content width is two thirds of the screen, rounded: 1080 px gives 720 px.
            RelativeLayout.LayoutParams containLayoutParams = new RelativeLayout.LayoutParams((int) (screenWidth / 1.5 + .5f), RelativeLayout.LayoutParams.WRAP_CONTENT);
            containLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            backgroundView.addView(contentView, containLayoutParams);
            this.backgroundView = backgroundView;
            showView(this.backgroundView);
        }
    }

    /**
     * 浮窗构造函数
     */
    public NiMoFloatWindow(Context context, View view) {
        this.context = context;
        initWindowManager();
        attachContent(view);
        // This comes last because initLayoutParams reads displayMetrics. The first getLayoutParams
        // call inside it creates the params and runs initLayoutParams once already, so the same
        // setup is applied twice with the same result.
        initLayoutParams();
    }

    /**
     * 设置viewPosition
     *
     * @param isCenter true以(x,y)为中心定位，false左上角定位于(x,y)
     */
    private void updatePosition(float x, float y, boolean isCenter) {
        if (getFloatView() != null) {
            if (isCenter) {//居中显示x,y
                // Centering subtracts the cached half sizes; because halfHeight includes the
                // status bar, a centered view sits higher by that amount.
                getLayoutParams().x = (int) (x - halfWidth);
                getLayoutParams().y = (int) (y - halfHeight);
            } else {
                getLayoutParams().x = (int) x;
                getLayoutParams().y = (int) y;
            }
            getWindowManager().updateViewLayout(floatView, getLayoutParams());
        }
    }

    public void dismiss() {
        if (getFloatView() != null) {
            // Acts only when a view exists and the window is marked showing; the listener gets the
            // removed view before the flag clears.
            if (isShowing()) {
                getWindowManager().removeView(getFloatView());
                if (dismissListener != null) {
                    dismissListener.onDismiss(floatView);
                }
                showing = false;
            }
        }
    }

    public View getFloatView() {
        return floatView;
    }

    public Context getContext() {
        return context;
    }

    public DisplayMetrics getDisplayMetrics2() {
        // Falls back to the resource display metrics when initWindowManager has not filled the
        // field.
        if (displayMetrics == null) {
            displayMetrics = getContext().getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            initLayoutParams();
        }
        return layoutParams;
    }

    public WindowManager getWindowManager() {
        if (windowManager == null) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    public boolean isShowing() {
        return showing;
    }
}

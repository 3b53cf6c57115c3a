/*
 * A FrameLayout that hides the soft keyboard when a touch begins outside the view that currently
 * has focus in its Activity. On each ACTION_DOWN it finds the focused view, builds that view's
 * on-screen rectangle in touchBounds, and hides the keyboard when the raw touch point falls
 * outside it. The event is then passed to normal dispatch in every case, so children still get the
 * touch that closed the keyboard.
 */
package com.dallevex.nimo.commons.views.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AutoHideKeyBoardFrameLayout extends FrameLayout {

    /**
     * 缓存的焦点view点击区域
     */
    Rect touchBounds = new Rect();

    public AutoHideKeyBoardFrameLayout(@NonNull Context ctx) {
        super(ctx);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View focusView) {
        if (focusView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was explicitly shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 判断touch绑定的view是否在当前的点击位置之外
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        // Bounds and touch point are both compared in screen coordinates, so the test holds at any
        // nesting depth.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // For example, a view at screen position (40, 300) with size 200×48 gives bounds 40..240
        // by 300..348. A raw touch at (100, 360) is outside it, so the keyboard is hidden.
        // Rect.contains treats the right and bottom edges as outside.
        touchBounds.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return !touchBounds.contains((int) event.getRawX(), (int) event.getRawY());
    }


    /**
     * 分发触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first event of a gesture is checked, so a drag or a lift never hides the
        // keyboard a second time.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Activity activity = null;
            Context context = getContext();

            // If the context is not itself an Activity, for example a wrapping context, no focus
            // lookup happens and the keyboard is never hidden.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                return super.dispatchTouchEvent(ev);
            }

            View view = activity.getCurrentFocus();
            if (view != null && isTouchOutside(view, ev)) {
                hideKeyboard(view);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    public AutoHideKeyBoardFrameLayout(@NonNull Context ctx, @Nullable AttributeSet attrs) {
        super(ctx, attrs);
    }

    public AutoHideKeyBoardFrameLayout(@NonNull Context ctx, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
    }
}

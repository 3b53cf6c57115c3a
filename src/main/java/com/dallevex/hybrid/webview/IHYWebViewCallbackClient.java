package com.dallevex.hybrid.webview;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes over the web view's scroll and touch handling; the view passes itself as the last
 * argument.
 */
public interface IHYWebViewCallbackClient {
    void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view);

    void onScrollChanged(int l, int t, int oldl, int oldt, View view);

    void computeScroll(View view);

    boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                         int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view);

    boolean onInterceptTouchEvent(MotionEvent event, View view);

    boolean onTouchEvent(MotionEvent event, View view);

    boolean dispatchTouchEvent(MotionEvent event, View view);
}

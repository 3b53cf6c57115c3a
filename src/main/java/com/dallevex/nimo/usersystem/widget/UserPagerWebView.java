/*
 * Lets a WebView sit inside a horizontally paging parent by deciding, on each touch event, whether
 * the parent may intercept. onOverScrolled records in isScrollX whether the last scroll hit a
 * horizontal edge, and onTouchEvent reads that flag on each move, so the two methods share state
 * across one gesture.
 */
package com.dallevex.nimo.usersystem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dallevex.nimo.common.widget.webview.NimoWebView;
import com.dallevex.nimo.utils.LogUtil;

/**
 * 按下时禁止父 View 拦截触摸事件；滑动时若水平方向已滑到边界（onOverScrolled() 的 clampedX），<br>
 * 则交由父 View 拦截，否则继续由 WebView 处理；抬起或取消时恢复父 View 拦截
 */
public class UserPagerWebView extends NimoWebView {
    private static final String TAG = "UserPagerWebView";

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedX is true when the horizontal scroll hit the left or right edge, which hands the
        // following moves to the parent.
        isScrollX = clampedX;
    }

    public UserPagerWebView(Context context) {
        super(context);
    }

    public UserPagerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserPagerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isScrollX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Cleared on each down, so a new gesture starts owned by the WebView whatever the
                // last one ended with.
                isScrollX = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(!isScrollX);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // getAction keeps the pointer index bits, so secondary-pointer and other actions land
            // here and also allow interception.
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The WebView still receives every event; only parent interception changes.
        return super.onTouchEvent(event);
    }



    /**
     * 滚动到最底部
     */
    public void scrollToBottom() {
        try {
            scrollTo(0, computeVerticalScrollRange());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info(TAG,"jdoe UserPagerWebView : scrollToBottom");
        }
    }
}

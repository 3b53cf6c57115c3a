/*
 * Horizontal marquee that adds items to an inflated LinearLayout; start() drives a self-posting
 * Runnable that moves that layout's scroll position one pixel per tick until it passes the content
 * width, then hides the view. Touches are ignored, so users cannot scroll it.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;

import huya.com.libcommon.utils.CommonUtil;

public class CustomMarqueeView extends HorizontalScrollView implements Runnable {

    private int scrollOffset;
    private int scrollSpeed = 10;
    private int screenWidth;
    private int contentWidth;
    private LinearLayout contentLayout;
    private Context context;

    public CustomMarqueeView(Context context) {
        this(context, null);
    }

    public CustomMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    void initView() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = CommonUtil.getScreenWidth(NiMoApplication.getContext());
        contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_marquee_view, null);
        addView(contentLayout);
    }

    /**
     * 添加跑马灯视图
     */
    public void addMarqueeItem(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        view.setLayoutParams(params);
        contentLayout.addView(view);
        view.measure(0, 0);
        // Holds only the most recently added item's width; measure(0, 0) passes UNSPECIFIED specs
        // so the item reports its natural size.
        contentWidth = view.getMeasuredWidth();
    }

    /**
     * 开始滚动
     */
    public void start() {
        // Clearing pending callbacks first keeps repeated start() calls from running two tick
        // chains.
        removeCallbacks(this);
        // Starts at minus twice the screen width: with screenWidth 1080 and contentWidth 500,
        // ticks go from -2160 to 600, 2761 in total, before stopping.
        scrollOffset = -(screenWidth + screenWidth);
        post(this);
    }


    public void stop() {
        removeCallbacks(this);
        setVisibility(GONE);
        destroyDrawingCache();
    }

    public void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    @Override
    public void run() {
        contentLayout.scrollTo(scrollOffset, 0);
        scrollOffset++;
        if (scrollOffset > contentWidth + 100) {
            stop();
            return;
        }
        // The delay is integer division in milliseconds, so the default 10 gives 5 ms, values
        // above 50 give 0, and scrollSpeed must not be 0.
        postDelayed(this, 50 / scrollSpeed);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return false;
    }

}

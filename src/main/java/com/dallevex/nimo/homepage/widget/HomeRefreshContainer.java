/*
 * A FrameLayout that meets the RefreshTrigger contract with empty callbacks, so it can act as the
 * home pull-to-refresh container while ignoring the refresh lifecycle.
 */
package com.dallevex.nimo.homepage.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dallevex.nimo.commons.views.widget.RefreshTrigger;

/**
 * 首页下拉刷新容器
 * @see com.dallevex.nimo.commons.views.widget.RefreshTrigger
 */
public class HomeRefreshContainer extends FrameLayout implements RefreshTrigger {

    public HomeRefreshContainer(@NonNull Context context) {
        super(context);
    }

    public HomeRefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The reset, start, move, refresh, complete and release callbacks all do nothing. Any reaction
     * to pull distance or refresh state would have to be added here.
     */
    @Override
    public void onReset() {

    }

    @Override
    public void onStart(boolean automatic, int refreshDuration, int scrollDuration) {

    }

    @Override
    public void onMove(boolean finished, boolean automatic, int moved) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onRelease() {

    }
}

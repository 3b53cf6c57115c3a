/*
 * A plain FrameLayout that meets the RefreshTrigger contract with empty callbacks. It can be
 * placed wherever a RefreshTrigger is expected, while every completion, refresh, reset, position
 * and state notification is ignored and its appearance never changes.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.views.widget.RefreshTrigger;

public class CommonRefreshContainer extends FrameLayout implements RefreshTrigger {

    public CommonRefreshContainer(@NonNull Context context) {
        super(context);
    }

    public CommonRefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onStartRefresh() {
    }

    @Override
    public void onReset() {
    }

    /**
     * Position updates during a pull are dropped; isComplete, y and dy are not read.
     */
    @Override
    public void onPositionChanged(boolean isComplete, int y, int dy) {
    }

    @Override
    public void onStateChanged(boolean refreshEnable, boolean isRefreshVisible, int state) {
    }
}

/*
 * FrameLayout that can be passed to code expecting a RefreshTrigger while ignoring every callback
 * it receives. All six refresh methods, onStart, onMove, onRefresh, onComplete, onRelease and
 * onReset, have empty bodies, so refresh progress reported to this container changes nothing in
 * it.
 */
package com.dallevex.nimo.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.views.widget.RefreshTrigger;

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

    @Override
    public void onRelease() {

    }

    @Override
    public void onStart(boolean isComplete, int mode, int total) {

    }

    @Override
    public void onMove(boolean isComplete, boolean isOverTop, int mode) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onRefresh() {

    }
}

package com.dallevex.nimo.livingroom.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Status and navigation bars of the player screens (live room and video on demand): hidden in
 * full screen, shown again when the player's controls show.
 */
public class LivingRoomSystemUI {

    private static final int HIDE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private final WeakReference<Activity> activityRef;

    /**
     * @param isDemand true for the video-on-demand player, false for the live room; both handle
     *                 the bars the same way.
     */
    public LivingRoomSystemUI(Activity activity, boolean isDemand) {
        this.activityRef = new WeakReference<>(activity);
    }

    private Window getWindow() {
        Activity activity = activityRef.get();
        return activity == null ? null : activity.getWindow();
    }

    public void setFullScreen(boolean fullScreen) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hide();
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            show();
        }
    }

    /**
     * Hides both bars; a swipe from the edge shows them for a moment.
     */
    public void hide() {
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(HIDE_FLAGS);
        }
    }

    private void show() {
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * The system draws the bars' own transition, so animate changes nothing here.
     */
    public void setUiVisible(boolean visible, boolean animate) {
        if (visible) {
            show();
        } else {
            hide();
        }
    }
}

package com.dallevex.nimo.commons.views.widget.guideView;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what a guide shows: the target view that stays lit, how dark the mask over the rest is
 * (0 to 255), whether any touch or only a touch on the target closes it, and the components placed
 * around the target. createGuide hands all of it to a GuideManager.
 */
public class GuideBuilder {

    View targetView;
    int targetViewId = View.NO_ID;
    int alpha = 255;
    boolean autoDismiss = true;
    boolean overlayTarget = false;
    boolean dismissOnOutsideTouch = false;
    boolean fullscreen = false;
    int horizontalPadding;
    int verticalPadding;
    int radius;
    OnVisibilityChangedListener visibilityChangedListener;
    final List<IUiComponent> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder setTargetViewId(int targetViewId) {
        this.targetViewId = targetViewId;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /**
     * True darkens the target too; false leaves a clear hole over it.
     */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /**
     * Widens the clear hole around the target on each side, in dp.
     */
    public GuideBuilder setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        return this;
    }

    public GuideBuilder setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        return this;
    }

    /**
     * Corner radius of the clear hole, in dp.
     */
    public GuideBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * True lets a tap outside the target close the guide even without auto dismiss.
     */
    public GuideBuilder setDismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
        this.dismissOnOutsideTouch = dismissOnOutsideTouch;
        return this;
    }

    /**
     * True lays the mask over the whole window, status bar area included, instead of the content.
     */
    public GuideBuilder setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.visibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder addComponent(IUiComponent component) {
        components.add(component);
        return this;
    }

    public GuideManager createGuide() {
        return new GuideManager(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        /**
         * @param id the target view id given to setTargetViewId
         */
        void onDismiss(int id);
    }
}

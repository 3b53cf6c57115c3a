package com.dallevex.nimo.commons.views.widget.guideView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a guide made by GuideBuilder over an activity's content: a dark mask with the target view
 * left clear, and each component placed beside the target.
 */
public class GuideManager {

    private final GuideBuilder builder;
    private boolean checkLocation = true;
    private boolean cancelable = true;
    private MaskView maskView;

    GuideManager(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * With the check on, a target that is not laid out yet (no size on screen) shows no guide.
     */
    public void setCheckLocation(boolean checkLocation) {
        this.checkLocation = checkLocation;
    }

    /**
     * False keeps the guide up when Back is pressed; true leaves Back to the activity.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing() || maskView != null || builder.targetView == null) {
            return;
        }
        ViewGroup content = builder.fullscreen ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        Rect target = new Rect();
        builder.targetView.getGlobalVisibleRect(target);
        if (checkLocation && target.isEmpty()) {
            return;
        }
        int[] origin = new int[2];
        content.getLocationOnScreen(origin);
        int[] targetOrigin = new int[2];
        builder.targetView.getLocationOnScreen(targetOrigin);
        target.set(targetOrigin[0] - origin[0], targetOrigin[1] - origin[1],
                targetOrigin[0] - origin[0] + builder.targetView.getWidth(),
                targetOrigin[1] - origin[1] + builder.targetView.getHeight());

        float density = activity.getResources().getDisplayMetrics().density;
        target.inset(-(int) (builder.horizontalPadding * density), -(int) (builder.verticalPadding * density));
        maskView = new MaskView(activity, target);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (IUiComponent component : builder.components) {
            View view = component.getView(inflater);
            if (view == null) {
                continue;
            }
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int[] position = place(component, target, view.getMeasuredWidth(), view.getMeasuredHeight());
            params.leftMargin = position[0] + (int) (component.getXOffset() * density);
            params.topMargin = position[1] + (int) (component.getYOffset() * density);
            maskView.addView(view, params);
        }
        content.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!cancelable) {
            maskView.setFocusableInTouchMode(true);
            maskView.requestFocus();
        }
        if (builder.visibilityChangedListener != null) {
            builder.visibilityChangedListener.onShown();
        }
    }

    /**
     * True from show until dismiss.
     */
    public boolean isShowing() {
        return maskView != null;
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (builder.visibilityChangedListener != null) {
            builder.visibilityChangedListener.onDismiss(builder.targetViewId);
        }
    }

    /**
     * Top-left corner of a component of the given size, from its anchor side and its fit along
     * that side.
     */
    static int[] place(IUiComponent component, Rect target, int width, int height) {
        int fit = component.getFitPosition();
        int alongX = fit == 32 ? target.right - width
                : fit == 48 ? target.centerX() - width / 2 : target.left;
        int alongY = fit == 32 ? target.bottom - height
                : fit == 48 ? target.centerY() - height / 2 : target.top;
        switch (component.getAnchor()) {
            case 1:
                return new int[]{target.left - width, alongY};
            case 2:
                return new int[]{alongX, target.top - height};
            case 3:
                return new int[]{target.right, alongY};
            case 4:
                return new int[]{alongX, target.bottom};
            default:
                return new int[]{alongX, alongY};
        }
    }

    private class MaskView extends FrameLayout {
        private final Rect target;
        private final Paint maskPaint = new Paint();
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, Rect target) {
            super(context);
            this.target = target;
            setWillNotDraw(false);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            maskPaint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            if (!builder.overlayTarget) {
                float radius = builder.radius * getResources().getDisplayMetrics().density;
                canvas.drawRoundRect(new RectF(target), radius, radius, holePaint);
            }
            super.onDraw(canvas);
        }

        /**
         * The mask takes every touch. With auto dismiss any tap closes it; without, a tap on the
         * target does, and a tap outside it too when the builder allows that.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (builder.autoDismiss || builder.dismissOnOutsideTouch
                    || target.contains((int) event.getX(), (int) event.getY()))) {
                dismiss();
            }
            return true;
        }

        /**
         * Holds focus only when not cancelable, and then keeps Back from reaching the activity.
         */
        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyUp(keyCode, event);
        }
    }
}

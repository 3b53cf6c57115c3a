/*
 * A clickable FrameLayout that holds one content view on a given background. A fluent Builder
 * collects the layout params, background and content, and passes them to the constructor. The
 * Builder defaults to wrap-content params anchored top-left and to SIDE_TOP. Content added without
 * its own params gets the same wrap-content, top-left placement.
 */
package com.dallevex.nimogameassist.view.floating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SubActionButton extends FrameLayout {

    /**
     * Side constants numbered clockwise from the top; the Builder starts at SIDE_TOP.
     */
    public static final int SIDE_TOP    = 0;
    public static final int SIDE_RIGHT  = 1;
    public static final int SIDE_BOTTOM = 2;
    public static final int SIDE_LEFT   = 3;

    /**
     * The single hosted child. setContent uses it to remove the old child before adding a new one;
     * it stays null until content is first set.
     */
    private View contentView = null;

    /**
     * Content is added only when a view is given. The button itself is made clickable, while
     * setContent makes the content non-clickable, so taps land on the button.
     */
    public SubActionButton(Context context, LayoutParams params, int margin, Drawable background, View contentView, LayoutParams contentParams) {
        super(context);
        setLayoutParams(params);
        setBackgroundResource(background);
        if (contentView != null) {
            setContent(contentView, contentParams);
        }
        setClickable(true);
    }

    // Replaces any previous content view; the content itself does not take clicks.
    public void setContent(View contentView, LayoutParams contentParams) {
        // Null params fall back to wrap-content at the top-left corner.
        if (contentParams == null) {
            contentParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        }

        if (this.contentView != null) {
            removeView(this.contentView);
        }
        contentView.setClickable(false);
        addView(contentView, contentParams);
        this.contentView = contentView;
    }

    public void setContentView(View contentView) {
        setContent(contentView, null);
    }

    /**
     * Uses setBackground from API 16, where it was added, and the older setBackgroundDrawable
     * below that.
     */
    private void setBackgroundResource(Drawable background) {
        if (Build.VERSION.SDK_INT >= 16) {
            this.setBackground(background);
        } else {
            //noinspection deprecation
            this.setBackgroundDrawable(background);
        }
    }

    public static class Builder {

        private Context context;
        private LayoutParams layoutParams;
        private int position;
        private Drawable background;
        private View contentView;
        private LayoutParams contentLayoutParams;

        /**
         * Background and content stay null until they are set.
         */
        public Builder(Context ctx) {
            context = ctx;
            setLayoutParams2(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
            setPosition(SIDE_TOP);
        }

        public Builder setLayoutParams2(LayoutParams params) {
            layoutParams = params;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setBackground2(Drawable drawable) {
            background = drawable;
            return this;
        }

        public Builder setContentView3(View v) {
            contentView = v;
            return this;
        }

        /**
         * Sets the content and its params together; setContentView3 sets only the view and leaves
         * any params set earlier unchanged.
         */
        public Builder setContentView2(View v, LayoutParams params) {
            contentView = v;
            contentLayoutParams = params;
            return this;
        }

        /**
         * Each call makes a new button from the current settings, so one Builder can produce
         * several buttons.
         */
        public SubActionButton build(){
            return new SubActionButton(context, layoutParams, position, background, contentView, contentLayoutParams);
        }
    }
}

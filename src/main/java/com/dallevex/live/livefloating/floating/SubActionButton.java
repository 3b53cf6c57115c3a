/*
 * Frame that holds one content view at a time: adding new content first removes the previous view.
 * The content is made non-clickable, so clicks are not consumed by it.
 */
package com.dallevex.live.livefloating.floating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 二级按钮
 */
public class SubActionButton extends FrameLayout {

    private View contentView;

    protected SubActionButton(Context context) {
        super(context);
    }

    public void addContent(View contentView, FrameLayout.LayoutParams params) {
        // Without params the content wraps its size and sits at the top-left.
        if (params == null) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        }

        if (this.contentView != null) {
            removeView(this.contentView);
        }

        contentView.setClickable(false);
        addView(contentView, params);
        this.contentView = contentView;
    }

    public void setContentView(View contentView) {
        addContent(contentView, null);
    }

    /**
     * Takes a Drawable and sets it as the background.
     */
    private void setBackgroundResource(Drawable background) {
        setBackground(background);
    }

}

/*
 * Clips everything a RelativeLayout draws, children included, to a rounded rectangle through
 * RoundViewDelegate. onLayout passes the current size to the delegate. draw() wraps the normal
 * drawing between the delegate's two mask layers and a single restore.
 */
package com.dallevex.nimogameassist.view.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * @Description 圆角ViewGroup
 */
public class RoundRelativeLayout extends RelativeLayout {

    private RoundViewDelegate delegate;

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (delegate == null) {
            delegate = new RoundViewDelegate(this, getContext());
        }
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (delegate == null) {
            delegate = new RoundViewDelegate(this, getContext());
        }
    }

    public RoundRelativeLayout(Context context) {
        super(context);
        if (delegate == null) {
            delegate = new RoundViewDelegate(this, getContext());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int w = getWidth();
        int h = getHeight();
        // Keeps the mask rectangle matching the laid-out size whenever layout runs.
        delegate.setSize(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.getSaveCount();
        // Pushes two layers; restoreToCount below pops both, compositing the content through the
        // rounded mask.
        delegate.drawRoundMask(canvas);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}

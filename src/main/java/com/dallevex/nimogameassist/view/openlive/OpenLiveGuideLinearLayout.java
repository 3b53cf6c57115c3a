/*
 * A relative layout that acts as a one-tap overlay. The first touch-down that lands while it is
 * visible hides it and reports a step to the listener. The step is 0 on the first report and 1 on
 * every later one. The touch is then passed on through the normal dispatch.
 */
package com.dallevex.nimogameassist.view.openlive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class OpenLiveGuideLinearLayout extends RelativeLayout {

    public OpenLiveGuideLinearLayout(Context context) {
        super(context);
    }

    public OpenLiveGuideLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenLiveGuideLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int clickCount = 0;
    private IClickListener clickListener;

    public void setiClickListener(IClickListener iClickListener) {
        this.clickListener = iClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN while visible counts, so the rest of the same gesture does not report
        // again once the view is gone.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN && getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            if (clickListener != null) {
                clickListener.onClick(clickCount);
                // The step advances only when a listener is set. A touch with no listener hides
                // the view but leaves the next report at 0.
                clickCount = 1;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface IClickListener {
        void onClick(int step);
    }
}

/*
 * A NimoWebView that reports each scroll change to one listener, after the base class has handled
 * it. The listener is set through setOnScrollChangeListener and receives the new and old
 * horizontal and vertical offsets in that order.
 */
package com.dallevex.nimo.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.nimo.commons.views.NimoWebView;

public class HomeWebView extends NimoWebView {

    /**
     * Only one listener is kept; setting null stops reporting.
     */
    private OnScrollChangeListener scrollListener;

    public HomeWebView(Context context) {
        super(context);
    }
    public HomeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    /**
     * Overloads View's method of the same name, which takes a different listener type; the
     * argument type selects this version.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollChangeListener {
        void onScrollChanged2(int x, int y, int oldx, int oldy);
    }
}

/*
 * Pager that reports every NimoWebView under a touch as able to scroll in any direction, whatever
 * its content, so a drag starting over web content is not taken as a page swipe; other views use
 * the superclass check.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimo.commons.views.NimoWebView;

/**
 * ViewPager包含WebView时，滑动处理类
 */

public class NiMoWebViewViewPager extends NiMoViewPager {
    public static final String TAG = "NiMoWebViewViewPager";

    public NiMoWebViewViewPager(Context context) {
        super(context);
    }

    public NiMoWebViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof NimoWebView) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}

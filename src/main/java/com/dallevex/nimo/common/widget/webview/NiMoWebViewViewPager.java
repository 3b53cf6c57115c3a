package com.dallevex.nimo.common.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimo.commons.views.widget.NiMoViewPager;

/**
 * ViewPager 嵌入 WebView 时处理滑动冲突
 */
public class NiMoWebViewViewPager extends NiMoViewPager {

    private boolean canWebScroll = false;

    public NiMoWebViewViewPager(Context context) {
        super(context);
    }

    public NiMoWebViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof NimoWebView){
            // For a NimoWebView child this returns true while canWebScroll is true, so the pager
            // does not swipe over it. With false, paging goes ahead.
            return canWebScroll;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    public void setCanWebScroll(boolean canScroll) {
        canWebScroll = canScroll;
    }

}

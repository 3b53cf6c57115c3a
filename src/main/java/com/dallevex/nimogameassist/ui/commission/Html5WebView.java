package com.dallevex.nimogameassist.ui.commission;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the streamer's H5 pages; each page sets up its own settings and clients.
 */
public class Html5WebView extends WebView {

    public Html5WebView(Context context) {
        super(context);
    }

    public Html5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Html5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

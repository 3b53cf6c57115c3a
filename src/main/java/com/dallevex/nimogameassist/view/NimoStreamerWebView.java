package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The streamer's page web view: the streamer's NGWebView, set up for its H5 pages.
 */
public class NimoStreamerWebView extends NGWebView {

    public NimoStreamerWebView(Context context) {
        super(context);
    }

    public NimoStreamerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NimoStreamerWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

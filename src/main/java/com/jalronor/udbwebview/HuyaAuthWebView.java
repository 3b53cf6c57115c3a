package com.jalronor.udbwebview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing of its own; both constructors only delegate to JalroNorBridgeWebView.
 */
public class HuyaAuthWebView extends JalroNorBridgeWebView {
    public HuyaAuthWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuyaAuthWebView(Context context) {
        super(context);
    }
}

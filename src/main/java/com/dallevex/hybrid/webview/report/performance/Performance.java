package com.dallevex.hybrid.webview.report.performance;

import com.dallevex.hybrid.webview.proguard.NoProguard;

import java.util.HashMap;
import java.util.Map;

/**
 * The page's window.performance, as its JSON gives it; only the timing points are read.
 */
public class Performance implements NoProguard {

    public Timing timing;

    public Map<String, String> toMap() {
        return timing != null ? timing.toMap() : new HashMap<>();
    }
}

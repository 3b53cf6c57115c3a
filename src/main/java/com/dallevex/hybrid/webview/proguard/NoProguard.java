package com.dallevex.hybrid.webview.proguard;

/**
 * Marks classes whose field names are read by name (json and report keys).
 */
public interface NoProguard {
}
